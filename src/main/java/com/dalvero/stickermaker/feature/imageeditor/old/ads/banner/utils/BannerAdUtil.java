/*
 * Static helpers that find an AdView in an activity's layout by id, then either start it or remove
 * its child views.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.utils;

import android.app.Activity;

import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.AdView;

public class BannerAdUtil {
    private BannerAdUtil() {
    }

    public static void initBannerAdView(Activity activity, int id) {
        AdView adView = activity.findViewById(id);
        // A missing view is skipped instead of causing a failure.
        if (adView != null)
            adView.init();
    }

    public static void destroyBannerAdView(Activity activity, int id) {
        AdView adView = activity.findViewById(id);
        adView.removeAllViews();
    }
}
