/*
 * Reads and writes boolean flags in a private SharedPreferences file, using the enum constant's
 * name as the key.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.utils;

import android.content.Context;

public class PreferenceManagerUtil {

    private static final String PREFERENCE_IMAGE_EDIT="PREFERENCE_IMAGE_EDIT";


    public static boolean getBoolValue(Context context, PreferenceManagerKeys key){
        // A flag that has never been set reads as false.
        return context.getSharedPreferences(PREFERENCE_IMAGE_EDIT,Context.MODE_PRIVATE).getBoolean(key.name(),false);
    }
    public static void setBoolValue(Context context, PreferenceManagerKeys key, boolean  value){
        // apply() stores the value in memory at once and writes it to disk in the background.
        context.getSharedPreferences(PREFERENCE_IMAGE_EDIT,Context.MODE_PRIVATE).edit().putBoolean(key.name(),value).apply();
    }


    public enum PreferenceManagerKeys{

        SHOW_CROP_TUTORIAL;
    }
}
