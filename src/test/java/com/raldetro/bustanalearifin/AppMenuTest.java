/*
 * Robolectric tests for AppMenu, each building a fresh activity. Helpers inflate a row through the
 * list adapter, read which drawable resource an icon came from, and tap a row the way a click on
 * the ListView does, returning the intent it started. The tests cover the list contents and
 * banner, where each row leads, whether a tapped row's favourite mark survives into a new AppMenu,
 * and the floating button's mini buttons.
 */
package com.raldetro.bustanalearifin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppMenuTest {
    private AppMenu menu() {
        return Robolectric.buildActivity(AppMenu.class).setup().get();
    }

    private View row(AppMenu menu, int position) {
        ListView list = menu.findViewById(R.id.listDrawer);
        // A null convertView makes the adapter build a new row, so the row shows the adapter's
        // current state.
        return list.getAdapter().getView(position, null, list);
    }

    private int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable values.
        return shadowOf(((ImageView) row.findViewById(R.id.favorite_icon)).getDrawable()).getCreatedFromResId();
    }

    private Intent tap(AppMenu menu, int position) {
        ((ListView) menu.findViewById(R.id.listDrawer)).performItemClick(row(menu, position), position, position);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuShowsRowsTitleAndBanner() {
        AppMenu menu = menu();
        ListView list = menu.findViewById(R.id.listDrawer);
        // One row per entry of the app_menu_header array.
        assertEquals(menu.getResources().getStringArray(R.array.app_menu_header).length, list.getAdapter().getCount());
        assertEquals("المقدمة", ((TextView) row(menu, 0).findViewById(R.id.tv_list)).getText().toString());
        assertEquals(R.drawable.favorite, icon(row(menu, 0)));
        assertEquals(R.drawable.unfavorite, icon(row(menu, 1)));
        assertEquals("Book Reader", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        FrameLayout frame = menu.findViewById(R.id.adview);
        // A positive height means AppMenu gave the banner an ad size and it was laid out.
        assertTrue(frame.getChildAt(0) instanceof AdView && frame.getChildAt(0).getHeight() > 0);
        // This log line shows that MobileAds initialisation reached its completion listener.
        assertTrue(ShadowLog.getLogsForTag("LoadingImage").stream().anyMatch(log -> log.msg.equals("inti admob done")));
    }

    @Test
    public void rowTapStoresRowAndOpensItsScreen() {
        AppMenu menu = menu();
        // Row 3 opens Pages with cat 3 and the row's HTML title, row 4 opens Page with data 4, and
        // row 5 opens AboutUs.
        Intent pages = tap(menu, 3);
        assertEquals(Pages.class.getName(), pages.getComponent().getClassName());
        assertEquals(3, pages.getIntExtra("cat", -1));
        assertEquals("<b>الباب الثالث</b>", pages.getStringExtra("title"));
        Intent page = tap(menu, 4);
        assertEquals(Page.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getIntExtra("data", -1));
        assertEquals(AboutUs.class.getName(), tap(menu, 5).getComponent().getClassName());

        View row = row(menu, 2);
        ((ListView) menu.findViewById(R.id.listDrawer)).performItemClick(row, 2, 2);
        assertEquals(R.drawable.favorite, icon(row));
        // A new AppMenu shows row 2 marked and row 0 no longer marked, so the choice is stored
        // outside the activity and only one row is marked.
        AppMenu restarted = menu();
        assertEquals(R.drawable.favorite, icon(row(restarted, 2)));
        assertEquals(R.drawable.unfavorite, icon(row(restarted, 0)));
    }

    @Test
    public void floatingButtonShowsAndHidesMiniButtons() {
        AppMenu menu = menu();
        View about = menu.findViewById(R.id.about_btn);
        assertEquals(View.INVISIBLE, about.getVisibility());
        menu.findViewById(R.id.add_btn).performClick();
        // Each mini button becomes visible, clickable and animated after the first press.
        for (int id : new int[] {R.id.about_btn, R.id.author_btn, R.id.link_btn}) {
            View button = menu.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.isClickable() && button.getAnimation() != null);
        }
        menu.findViewById(R.id.add_btn).performClick();
        assertEquals(View.INVISIBLE, about.getVisibility());
        assertFalse(about.isClickable());
    }

    @Test
    public void miniButtonsOpenTheirScreens() {
        AppMenu menu = menu();
        menu.findViewById(R.id.add_btn).performClick();
        menu.findViewById(R.id.about_btn).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.author_btn).performClick();
        assertEquals(Author.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.link_btn).performClick();
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Pages.class.getName(), link.getComponent().getClassName());
        // With no extras, Pages falls back to index.html.
        assertNull(link.getExtras());
    }
}
