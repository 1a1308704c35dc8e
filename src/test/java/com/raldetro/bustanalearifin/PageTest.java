/*
 * Robolectric tests for Page, Pages and Author that check which bundled HTML file each screen
 * loads for its extras. open points an extras-only intent at the screen's class, and loaded reads
 * the last URL given to the WebView's shadow. assertTitleAdsAndBack checks the toolbar title and
 * banner, lets main-looper work run and expects an Ad Loaded log. It then clicks the home item.
 */
package com.raldetro.bustanalearifin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Page (J5), Pages (J6) and Author (J7): a bundled HTML page under a toolbar title, and the back arrow. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass fills in the component, so the bare intent starts the given screen.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private String loaded(Activity screen) {
        // getLastLoadedUrl returns the URL last passed to loadUrl.
        return shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    private void assertTitleAdsAndBack(Activity screen, String title) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((FrameLayout) screen.findViewById(R.id.adview)).getChildAt(0).getHeight() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle before this runs posted main-looper work, so the Ad Loaded log line can appear.
        assertTrue(ShadowLog.getLogsForTag("LoadingImage").stream().anyMatch(log -> log.msg.equals("Ad Loaded")));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageShowsItsChapter() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class,
                new Intent(RuntimeEnvironment.getApplication(), Page.class).putExtra("data", 2).putExtra("title", "Two")).setup();
        Page page = controller.get();
        assertEquals("file:///android_asset/content/cat2.html", loaded(page));
        assertTitleAdsAndBack(page, "Two");
        controller.destroy();
        // The AdView's destroy clears its background, so null here shows that Page destroyed its
        // banner when the activity was destroyed.
        assertNull(page.adView.getBackground());
    }

    @Test
    public void pageWithoutItsOwnChapterShowsTheIntroduction() {
        // data 3 maps to no chapter file of its own, so Page loads intro.html instead, while data
        // 2 gave cat2.html.
        assertEquals("file:///android_asset/content/intro.html", loaded(open(Page.class, new Intent().putExtra("data", 3))));
    }

    @Test
    public void pagesShowsTheCategoryListAndOpensLinksInPlace() {
        Pages pages = open(Pages.class, new Intent().putExtra("cat", 1).putExtra("title", "One"));
        assertEquals("file:///android_asset/content/cat1.html", loaded(pages));
        assertEquals("One", ((TextView) pages.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = pages.findViewById(R.id.webView1);
        // false means the link loads inside this WebView rather than being handed elsewhere.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/content/cat1_1.html"));
        shadowOf(pages).clickMenuItem(android.R.id.home);
        assertTrue(pages.isFinishing());
        assertEquals("file:///android_asset/content/cat3.html", loaded(open(Pages.class, new Intent().putExtra("cat", 3))));
    }

    @Test
    public void pagesWithoutCategoryShowsEveryPage() {
        // With no cat extra the default 0 applies, so index.html loads.
        assertEquals("file:///android_asset/content/index.html", loaded(open(Pages.class, new Intent())));
    }

    @Test
    public void authorShowsTheAuthorPage() {
        Author author = open(Author.class, new Intent());
        assertEquals("file:///android_asset/content/author.html", loaded(author));
        assertTitleAdsAndBack(author, "ترجمة الإمام النووي");
    }
}
