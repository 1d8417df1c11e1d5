/*
 * Builds and shows a centered, untitled, cancelable dialog with a tutorial picture, description
 * text and a button that closes it. showDialog inflates the layout, keeps references to its three
 * views, shows the dialog and then fills those views. The setup methods depend on those
 * references, so they only work after showDialog has run. Dismissing the dialog in any way stores
 * true under the crop tutorial preference key.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.crop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.PreferenceManagerUtil;

public final class CropTutorialDialog {

    private final Activity activity;
    private final AnalyticsService logService;
    /**
     * Null until showDialog runs, and each call to showDialog replaces it with a new dialog.
     */
    private Dialog dialog;
    private Button actionButton;
    private TextView descriptionText;
    private ImageView imageView;

    public CropTutorialDialog(Activity activity, AnalyticsService logService) {
        this.activity = activity;
        this.logService = logService;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.crop_tutorial_dialog, null, false);
        Window window = dialog.getWindow();

        actionButton = view.findViewById(R.id.action_button);
        descriptionText = view.findViewById(R.id.description_text_view);
        imageView = view.findViewById(R.id.tutorial_image_view);

        dialog.setContentView(view);
        // Wrap-content sizing fits the window to the inflated view, and the transparent window
        // background leaves only the layout's own drawing visible.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // This listener fires for the button, a touch outside and the back key, because all three
        // dismiss the dialog.
        dialog.setOnDismissListener(dialog -> PreferenceManagerUtil.setBoolValue(activity, PreferenceManagerUtil.PreferenceManagerKeys.SHOW_CROP_TUTORIAL, true));
        dialog.show();

        setupActionButton();
        setupDescriptionTextView();
        setupAnimatedImageView();
    }

    private void setupActionButton() {
        actionButton.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    private void setupDescriptionTextView() {
        descriptionText.setText(R.string.crop_tutorial_description);
    }

    private void setupAnimatedImageView() {
        try {
            // Sets a static background drawable, then has Glide load the animated drawable into
            // the same view through an android.resource URI built from the package name and the
            // resource id.
            Drawable backgroundDrawable = ContextCompat.getDrawable(activity, R.drawable.crop_tutorial_background);
            imageView.setImageDrawable(backgroundDrawable);
            String uri = "android.resource://" + activity.getPackageName() + "/" + R.drawable.crop_tutorial_animated;
            Glide.with(activity.getApplicationContext()).load(uri).into(imageView);
        } catch (Exception e) {
            logService.logEvent(AnalyticsEvent.CROP_TUTORIAL_BG_ERROR);
        }
    }
}
