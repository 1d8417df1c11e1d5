package com.dalvero.stickermaker.feature.imageeditor.old.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.util.DeviceProperties;

/**
 * Small helpers shared by the editor screens.
 */
public class Utils {
    private Utils() {
    }

    public static boolean isTablet(Context context) {
        return DeviceProperties.isTablet(context);
    }

    /**
     * A null activity (a detached fragment) or a window without focus is skipped.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Glide must not start a load for an activity that is finishing or destroyed.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
