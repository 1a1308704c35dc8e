// Stand-in for the AdMob SDK (not served by the registry): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Unlike the SDK's class, has no getWidth, getHeight or preset sizes.
 */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width; the height is 15% of the screen's, from 50 dp to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        return new AdSize(width, Math.max(50, Math.min(90, screenHeight * 15 / 100)));
    }
}
