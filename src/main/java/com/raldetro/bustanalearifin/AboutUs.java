/*
 * Builds the about screen. onCreate adds an adaptive banner ad to a frame, styles the toolbar and
 * two text views with asset fonts, and wires four row buttons. setBtnNavigation gives each row a
 * listener that switches on the captured view id, and those listeners open store links, a share
 * chooser from shareMethod, or an email chooser. The AdView created in onCreate is the one
 * released in onDestroy.
 */
package com.raldetro.bustanalearifin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class AboutUs extends AppCompatActivity {

    TextView toolbarTitle;
    TextView tv_about_app_header, tv_about_app_body;
    Typeface typeface, typeface_content;
    AdView adView;
    FrameLayout frameLayout;

    /**
     * Order matters here: the toolbar must be installed with setSupportActionBar before
     * getSupportActionBar is used below, or those calls would get no action bar to configure.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        frameLayout = findViewById(R.id.adview);
        adView = new AdView(this);
        // The unit id is set on the view before loadBanner runs, because the ad request there
        // needs both the unit id and the size on the view.
        adView.setAdUnitId(getString(R.string.top_ads));
        frameLayout.addView(adView);
        loadBanner();

        typeface = Typeface.createFromAsset(getAssets(), "bcompset.ttf");
        typeface_content = Typeface.createFromAsset(getAssets(), "inner.ttf");

        Toolbar toolbar = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);

        tv_about_app_header = findViewById(R.id.tv_about_app_header);
        tv_about_app_body = findViewById(R.id.tv_about_app_body);

        tv_about_app_header.setTypeface(typeface_content);
        tv_about_app_body.setTypeface(typeface_content);
        toolbarTitle.setTypeface(typeface);

        // The title is a literal escaped string, not a string resource, so it is not affected by
        // the app's resource translations.
        toolbarTitle.setText("\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This icon replaces the default up arrow, and a tap on it reaches onOptionsItemSelected
        // as android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_back_toolbar);

        // Each call finds one row and attaches its own listener; every id passed here must exist
        // in activity_about_us, or findViewById returns null and setOnClickListener throws.
        setBtnNavigation(R.id.btn_rate);
        setBtnNavigation(R.id.btn_share);
        setBtnNavigation(R.id.btn_myapps);
        setBtnNavigation(R.id.btn_suggest);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Adaptive banners take their width in dp, so the pixel width is divided by density and
     * truncated: 1080 px at density 2.625 gives 411 dp. The SDK then picks the banner height for
     * that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setBtnNavigation(final int btn) {
        LinearLayout layoutBtn = findViewById(btn);
        layoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row id captured by setBtnNavigation picks the action. Rate and my-apps first
                // try the market: scheme; if no app handles it, startActivity throws
                // ActivityNotFoundException and the same target is opened as an https Play Store
                // URL.
                switch (btn) {
                    case R.id.btn_rate:
                        try {
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        }
                        break;
                    case R.id.btn_myapps:
                        try {
                            Uri uri = Uri.parse("market://developer?q=" + "Example+Developer");
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example+Developer");
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        }
                        break;
                    case R.id.btn_share:
                        shareMethod();
                        break;
                    case R.id.btn_suggest:
                        // The message/rfc822 type limits the chooser to apps that handle mail. The
                        // subject is the app name, a dash, then the suggest string. If nothing can
                        // take the intent, the exception is caught and handed to L.m rather than
                        // ending the activity.
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "-" + getResources().getString(R.string.suggest));
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (ActivityNotFoundException e) {
                            L.m(getApplicationContext(), "There are no email clients installed");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Every activity that accepts a text/plain send is queried, and one package-bound intent is
     * built for each result, carrying the share text followed by the Play Store link. The first
     * intent becomes the chooser's main target, and the rest go in EXTRA_INITIAL_INTENTS, so all
     * of them show in one chooser.
     */
    private void shareMethod() {
        String shareBody = getResources().getString(R.string.share_app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        List<Intent> targetedShareIntents = new ArrayList<>();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Flags 0 adds no match filter; shareIntent carries no extras because it is only used to
        // find candidate activities.
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo resInfo : resInfos) {
            String packageName = resInfo.activityInfo.packageName;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            intent.setPackage(packageName);
            targetedShareIntents.add(intent);
        }
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        startActivity(chooserIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the up arrow closes this screen and returns to the activity beneath it in the
        // back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before super.onDestroy tears down the activity.
        adView.destroy();
        super.onDestroy();
    }
}
