/*
 * Sets up the toolbar with a bundled font and a back arrow, then picks an asset HTML page from the
 * "cat" extra and loads it into a WebView.
 */
package com.raldetro.bustanalearifin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the page list of the category in the "cat" extra (1 or 3), or the list of every page when
 * there is none, with the "title" extra as the toolbar title. Links open in the same WebView.
 */
public class Pages extends AppCompatActivity {
    WebView webView;
    String book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);

        // createFromAsset throws if bcompset.ttf is absent from the assets.
        Typeface arType = Typeface.createFromAsset(getAssets(), "bcompset.ttf");

        Toolbar toolbar = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setTypeface(arType);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back_toolbar);

        webView = findViewById(R.id.webView1);
        webView.setWebViewClient(new WebViewClient());
        book = "content";
        Intent intent = getIntent();
        // A missing title extra gives null, which the TextView shows as empty text.
        tv_title.setText(intent.getStringExtra("title"));

        // A missing cat extra gives 0, and any value other than 1 or 3, such as 2, loads
        // index.html.
        switch (intent.getIntExtra("cat", 0)) {
            case 1:
                webView.loadUrl("file:///android_asset/" + book + "/cat1.html");
                break;
            case 3:
                webView.loadUrl("file:///android_asset/" + book + "/cat3.html");
                break;
            default:
                webView.loadUrl("file:///android_asset/" + book + "/index.html");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home; finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
