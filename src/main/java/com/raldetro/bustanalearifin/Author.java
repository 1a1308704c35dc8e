/*
 * Shows a fixed page bundled in the app's assets in a WebView, under a toolbar whose title is a
 * fixed Arabic string in a custom font. onCreate also starts a banner ad sized to the screen
 * width, and starts loading a full-screen interstitial that is shown the moment it arrives. The
 * toolbar's back arrow closes the activity, and onDestroy releases the banner.
 */
package com.raldetro.bustanalearifin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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

public class Author extends AppCompatActivity {
    WebView webView;
    /**
     * Name of the assets subfolder that holds the HTML pages, set in onCreate before the URL is
     * built.
     */
    String book;
    AdView adView;
    FrameLayout frameLayout;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);
        frameLayout = findViewById(R.id.adview);
        // The AdView is created in code rather than in the layout, so its size can be computed
        // from the screen width in loadBanner before any request is made.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.top_ads));
        frameLayout.addView(adView);
        // Runs after the ad unit id is set and the view is attached, because loadBanner sets the
        // size and then loads at once.
        loadBanner();
        // Loading is asynchronous, so the interstitial can appear over this screen after the page
        // is already visible, or not at all if loading fails.
        loadInterstitialAd();


        // createFromAsset throws if elham.ttf is absent from the assets folder, which would stop
        // onCreate here.
        Typeface arType = Typeface.createFromAsset(getAssets(), "elham.ttf");

        Toolbar toolbar = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        // Scaled pixels make the 25-unit title follow the user's system font-size setting.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        tv_title.setTypeface(arType);
        tv_title.setText("ترجمة الإمام النووي");
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The custom icon replaces the default up arrow, but taps still reach
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_back_toolbar);

        webView = findViewById(R.id.webView1);
        book = "content";


        // With book set to "content", this resolves to assets/content/author.html inside the APK.
        webView.loadUrl("file:///android_asset/" + book + "/author.html");



    }
    /**
     * Builds a request, applies the width-based size, then loads; setAdSize has to come before
     * loadAd.
     */
    private void loadBanner(){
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

        // Converts pixels to density-independent units, and the cast truncates. For example, 1080
        // px at density 3.0 gives 360, and 1080 px at density 2.625 gives 411.43, which becomes
        // 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * On success the ad is shown straight away, and the attached full-screen callbacks only write
     * log lines. On failure the message is logged and nothing is retried, so this screen shows no
     * interstitial.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_Ads), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                L.m("Ad Loaded");
                interstitialAd.show(Author.this);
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
                // getMessage carries the SDK's reason text into the debug log under the L tag.
                L.m("Failed to Load Ad because="+loadAdError.getMessage());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items; the toolbar carries only the navigation button.
        return super.onCreateOptionsMenu(menu);
    }
    // handling toolbar item click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This id is what the toolbar's navigation button reports once display-home-as-up is
        // enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {

            // Finishing returns the user to whichever activity launched this one.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown so that it stops loading and
        // releases its resources with the activity.
        adView.destroy();
        super.onDestroy();
    }
}
