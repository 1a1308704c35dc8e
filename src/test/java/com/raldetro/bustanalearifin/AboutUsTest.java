/*
 * Robolectric tests for AboutUs that click its buttons and read the intent each click started from
 * the activity's shadow. handled registers fake apps in the shadow package manager, so share and
 * rate resolve as they would on a device. checkActivities(true) makes unresolved starts throw, so
 * the fallbacks run.
 */
package com.raldetro.bustanalearifin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.raldetro.bustanalearifin";

    /**
     * Built anew for each test, since JUnit creates a new test instance per test method.
     */
    private final AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();

    /** Installs an app that handles the intent. */
    private void handled(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private Intent click(int button) {
        about.findViewById(button).performClick();
        // getNextStartedActivity consumes the intent, so each click's intent is read in order; it
        // is null if nothing started.
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void buttonsRateShowOurAppsShareAndSuggest() {
        assertEquals("market://details?id=com.raldetro.bustanalearifin", click(R.id.btn_rate).getDataString());
        assertEquals("market://developer?q=Example+Developer", click(R.id.btn_myapps).getDataString());

        handled(new Intent(Intent.ACTION_SEND).setType("text/plain"), "chat.one");
        handled(new Intent(Intent.ACTION_SEND).setType("text/plain"), "chat.two");
        // With two apps for text sharing, the chooser wraps the first and lists the rest as
        // initial intents.
        Intent share = click(R.id.btn_share);
        Intent first = share.getParcelableExtra(Intent.EXTRA_INTENT);
        Parcelable[] rest = share.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("chat.one", first.getPackage());
        assertEquals("Read this book in Book Reader:\n" + STORE, first.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("chat.two", ((Intent) rest[0]).getPackage());
        assertEquals(1, rest.length);

        // Suggest also starts a chooser, and its wrapped intent is the mail intent.
        Intent mail = click(R.id.btn_suggest).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Book Reader-Suggestion", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateOpensTheWebStoreWithoutAStoreApp() {
        // With this on, startActivity throws when no registered app handles the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handled(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), "web.browser");
        // Only the web store link resolves, so rate falls back to it.
        assertEquals(STORE, click(R.id.btn_rate).getDataString());
    }

    @Test
    public void suggestWithoutMailAppShowsAToast() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.btn_suggest).performClick();
        // No app handles mail here, so AboutUs answers with this toast.
        assertEquals("There are no email clients installed", ShadowToast.getTextOfLatestToast());
    }
}
