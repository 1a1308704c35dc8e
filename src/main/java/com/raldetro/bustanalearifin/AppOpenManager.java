/*
 * Keeps one app-open ad cached and shows it when the whole app returns to the foreground. Activity
 * callbacks keep currentActivity on the latest started or resumed activity, and the process
 * ON_START calls showAdIfAvailable. That call shows the cached ad or, with none cached, only
 * starts a load, so the first ad appears on a later foreground. Dismissing an ad clears it and
 * loads the next.
 */
package com.raldetro.bustanalearifin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground.
 * ON_START reaches onStart through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application myApplication;
    /**
     * Latest activity started or resumed; it is cleared only when that same activity is destroyed,
     * and it stays null before any activity starts.
     */
    Activity currentActivity;
    /**
     * Null until a load succeeds, and null again from dismissal until the next load answers.
     */
    AppOpenAd appOpenAd;
    boolean isShowingAd = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START once when the app's first activity starts after all
        // were stopped, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    private void fetchAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the app_open_ads string resource; a failed load is only
        // logged, and appOpenAd keeps its old value.
        AppOpenAd.load(myApplication, myApplication.getString(R.string.app_open_ads), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                L.m("App open Ad Loaded");
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                L.m("Failed to Load App open Ad because=" + loadAdError.getMessage());
            }
        });
    }

    // A loaded ad is shown over the current activity, unless one is showing; without one, one is loaded.
    private void showAdIfAvailable() {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the used ad means it is shown only once, and the new load readies one
                // for the next foreground.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The identity check keeps a newer current activity from being cleared when an older one
        // is destroyed later.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
