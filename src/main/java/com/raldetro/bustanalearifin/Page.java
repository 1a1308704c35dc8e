/*
 * Shows one bundled HTML page in a WebView, chosen by the integer "data" extra of the launching
 * intent, with the intent's "title" string as the toolbar title. onCreate also attaches a banner
 * ad sized to the screen width, and starts loading an interstitial that is shown as soon as it
 * loads. The toolbar's back arrow finishes the activity, and onDestroy releases the banner.
 */
package com.raldetro.bustanalearifin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Page extends AppCompatActivity {
    WebView webView;
    /**
     * Assets subfolder name used to build every page URL in onCreate.
     */
    String book;
    AdView adView;
    FrameLayout frameLayout;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        frameLayout = findViewById(R.id.adview);
        // The AdView is built in code so that loadBanner can give it a size derived from the
        // screen width before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.top_ads));
        frameLayout.addView(adView);
        // Called only after the unit id is set and the view is attached, since loadBanner loads
        // immediately after sizing.
        loadBanner();
        // The interstitial arrives asynchronously and may cover the page after it is already
        // showing.
        loadInterstitialAd();


        // createFromAsset throws if bcompset.ttf is missing from assets, aborting onCreate.
        Typeface arType = Typeface.createFromAsset(getAssets(), "bcompset.ttf");

        Toolbar toolbar = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        // No text size is set here, so the title keeps the size from the layout, unlike the fixed
        // 25sp in Author.
        tv_title.setTypeface(arType);
        // getSupportActionBar is non-null only because the toolbar was installed as the action bar
        // just above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back_toolbar);

        webView = findViewById(R.id.webView1);
        book = "content";
        Intent intent = getIntent();
        // A missing "data" extra falls back to 0, which selects intro.html.
        int pageNo = intent.getIntExtra("data",0);
        // If "title" is absent, setText receives null and the title shows as empty.
        tv_title.setText(intent.getStringExtra("title"));

        // Only 0, 2 and 4 are mapped: 0 opens intro.html, 2 opens cat2.html and 4 opens cat4.html.
        // Any other value, for example 1 or 3, falls to the default branch and also opens
        // intro.html.
        switch (pageNo) {
            case 0:
                webView.loadUrl("file:///android_asset/" + book + "/intro.html");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/" + book + "/cat2.html");
                break;
            case 4:
                webView.loadUrl("file:///android_asset/" + book + "/cat4.html");
                break;
            default:
                webView.loadUrl("file:///android_asset/" + book + "/intro.html");
                break;

        }
    }

    /**
     * Creates the request, sets the adaptive size, then starts loading; the size must be in place
     * before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adSize to use and apply to the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density, truncated to an int. A 720 px screen at density 2.0
        // gives 360, and 1440 px at 3.5 gives 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * On success the ad is shown at once and the attached callbacks only log each event. On
     * failure only the message is logged, with no retry, so the page stays without an
     * interstitial.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_Ads), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                L.m("Ad Loaded");
                // Shown from the load callback, so the timing depends on when the network request
                // completes.
                interstitialAd.show(Page.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        L.m("Faild to show Ad");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        L.m("Ad Shown Successfully");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        L.m("Ad Dismissed / Closed");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        L.m("Ad Impression Count");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        L.m("Ad Clicked");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The SDK's reason text goes to the debug log under the L tag.
                L.m("Failed to Load Ad because=" + loadAdError.getMessage());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; the toolbar offers only its navigation button.
        return super.onCreateOptionsMenu(menu);
    }

    // handling toolbar item click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's navigation button reports android.R.id.home because display-home-as-up is
        // enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {

            // Finishing the activity returns to the list or screen that started it with the intent
            // extras.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown, so it stops work together with
        // the activity.
        adView.destroy();
        super.onDestroy();
    }
}
