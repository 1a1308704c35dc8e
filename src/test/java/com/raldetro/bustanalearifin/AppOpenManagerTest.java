/*
 * Tests the AppOpenManager that MyApplication created. Its AppOpenAd answers loads through the
 * main looper, and its show reports showed and dismissed at once. Idling the main looper delivers
 * pending loads.
 */
package com.raldetro.bustanalearifin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private final AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;

    @Test
    public void appComingToTheForegroundShowsTheLoadedAdAndLoadsTheNext() {
        // Robolectric starts no content providers on its own, so without this
        // ProcessLifecycleOwner sends no ON_START.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<AppMenu> menu = Robolectric.buildActivity(AppMenu.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        menu.pause().stop();
        // Waiting past ProcessLifecycleOwner's delay after the last stop lets ON_STOP go out, so
        // the restart counts as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.start();
        assertSame(menu.get(), manager.currentActivity);
        // The dismissal already cleared the ad and posted a new load, which the next idle
        // delivers.
        assertNull(manager.appOpenAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        menu.pause().stop().destroy();
    }

    @Test
    public void startLoadsWhenNoAdIsLoadedAndShowsNoneWhileOneIsShowing() {
        manager.onStart();
        assertNull(manager.appOpenAd);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // With the flag set, onStart returns before looking at the ad, so the ad stays the same.
        manager.isShowingAd = true;
        manager.onStart();
        assertSame(loaded, manager.appOpenAd);
    }
}
