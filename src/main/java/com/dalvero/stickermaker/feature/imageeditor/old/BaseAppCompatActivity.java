/*
 * Hides the soft keyboard whenever a subclassing activity is destroyed, before the framework tears
 * the activity down.
 */
package com.dalvero.stickermaker.feature.imageeditor.old;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        Utils.hideKeyboard(this);
        super.onDestroy();
    }

}
