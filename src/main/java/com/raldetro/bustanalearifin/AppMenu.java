/*
 * Shows the main menu: a list built from a string array, a banner ad, and a floating button that
 * fans out three shortcut buttons. Tapping a row saves its position in this activity's
 * preferences, changes that row's icon, and opens Pages, Page or AboutUs depending on the
 * position. The saved position is read back in the next onCreate and passed to the adapter.
 * MobileAds is initialized here before the banner is requested.
 */
package com.raldetro.bustanalearifin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AppMenu extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * This is the preference key for the last tapped row position; onCreate reads it and
     * onItemClick writes it.
     */
    public static final String LIST_NO = "list_no";

    private ListView listView;
    private MyAdapterOop_text adapter;

    /**
     * These preferences come from getPreferences, so they live in a file tied to this activity
     * rather than one shared with other screens.
     */
    SharedPreferences prefrences;
    SharedPreferences.Editor editor;

    AdView adView;
    FloatingActionButton fab1;
    Context context;
    FloatingActionButton about_btn, author_btn, link_btn;
    FrameLayout frameLayout;

    /**
     * The flag starts true, so the first tap on fab1 runs the open branch.
     */
    Boolean buttonsHidden =true;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_menu);

        // Initialization finishes asynchronously and its callback only passes a message to L.m;
        // loadBanner below is called without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                L.m("inti admob done");
            }
        });

        frameLayout = findViewById(R.id.adview);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.top_ads));
        frameLayout.addView(adView);
        loadBanner();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "elham.ttf");
        // The preferences must be ready before the adapter is built, because the adapter's third
        // argument is the stored row position, which is 0 on first launch.
        prefrences = getPreferences(Context.MODE_PRIVATE);
        editor = prefrences.edit();
        context = this;

        // The array must be filled before the adapter is built. It is a field declared further
        // down, so declaration order does not matter, only this call order.
        itemsOfListView = getResources().getStringArray(R.array.app_menu_header);

        Toolbar toolbar = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(typeface);
        toolbarTitle.setTextSize(27);

        adapter = new MyAdapterOop_text(this, itemsOfListView, prefrences.getInt(LIST_NO, 0));
        listView = findViewById(R.id.listDrawer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        fab1 = findViewById(R.id.add_btn);
        about_btn = findViewById(R.id.about_btn);
        author_btn = findViewById(R.id.author_btn);
        link_btn = findViewById(R.id.link_btn);

        // All four animations are loaded once here and captured by the fab listener, so each tap
        // reuses the same objects.
        final Animation rotateAnim = AnimationUtils.loadAnimation(this,
                R.anim.rotate_open_anim);
        final Animation rotateBackAnim = AnimationUtils.loadAnimation(this,
                R.anim.rotate_close_anim);
        final Animation Open = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        final Animation Close = AnimationUtils.loadAnimation(this, R.anim.fab_close);

        // buttonsHidden is true while the three mini buttons are hidden. Each tap swaps the
        // open/close animations, visibility and clickability, then flips the flag.
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonsHidden) {
                    fab1.startAnimation(rotateAnim);
                    about_btn.startAnimation(Open);
                    author_btn.startAnimation(Open);
                    link_btn.startAnimation(Open);

                    about_btn.setVisibility(View.VISIBLE);
                    author_btn.setVisibility(View.VISIBLE);
                    link_btn.setVisibility(View.VISIBLE);

                    about_btn.setClickable(true);
                    author_btn.setClickable(true);
                    link_btn.setClickable(true);
                    buttonsHidden = false;
                } else {
                    fab1.startAnimation(rotateBackAnim);
                    about_btn.startAnimation(Close);
                    author_btn.startAnimation(Close);
                    link_btn.startAnimation(Close);

                    // INVISIBLE keeps the hidden buttons' space in the layout, so nothing shifts
                    // when they appear again.
                    about_btn.setVisibility(View.INVISIBLE);
                    author_btn.setVisibility(View.INVISIBLE);
                    link_btn.setVisibility(View.INVISIBLE);

                    about_btn.setClickable(false);
                    author_btn.setClickable(false);
                    link_btn.setClickable(false);
                    buttonsHidden = true;
                }
            }
        });

        // Each shortcut uses the same slide transition as the list rows, and
        // overridePendingTransition is called right after startActivity so it applies to that
        // launch.
        about_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AboutUs.class));
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        });

        author_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Author.class));
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        });

        link_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages is started here without the cat and title extras that list rows 1 and 3
                // send.
                startActivity(new Intent(context, Pages.class));
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        });
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * The width is computed the same way as in AboutUs: pixel width over density, truncated. For
     * example, 720 px at density 2.0 gives a 360 dp banner.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // commit writes synchronously, so the position is stored before the next activity starts.
        editor.putInt(LIST_NO, position);
        editor.commit();
        // Only the tapped row's view is changed here; the icons of other rows are not touched.
        ImageView imageViewBtn = view.findViewById(R.id.favorite_icon);
        imageViewBtn.setImageResource(R.drawable.favorite);

        Intent myIntent;

        // Items 1 and 3 open a page list, items 0, 2 and 4 a single page, the rest the about screen
        switch (position) {
            case 1:
            case 3:
                myIntent = new Intent(context, Pages.class);
                myIntent.putExtra("cat", position);
                // The title sent is whatever the adapter returns for that position, so row 3 sends
                // cat 3 and the item at index 3.
                myIntent.putExtra("title", adapter.getItem(position).toString());
                startActivity(myIntent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                break;
            case 0:
            case 2:
            case 4:
                // Page receives the row position under "data", so row 2 sends data 2.
                myIntent = new Intent(context, Page.class);
                myIntent.putExtra("data", position);
                myIntent.putExtra("title", adapter.getItem(position).toString());
                startActivity(myIntent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                break;
            // This branch covers position 5 and any later rows.
            default:
                myIntent = new Intent(context, AboutUs.class);
                startActivity(myIntent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                break;
        }
    }
    String [] itemsOfListView;

    /**
     * Only the superclass runs here, so the list and icons are not reloaded when the activity
     * comes back.
     */
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate.
        adView.destroy();
        super.onDestroy();
    }
}
