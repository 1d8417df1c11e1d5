/*
 * Shows a centered confirmation dialog with a transparent background that asks whether to leave
 * the editor. Each showDialog call builds a new dialog, inflates its layout, shows it and then
 * wires two buttons. The stay button logs an event and dismisses. The exit button logs a different
 * event, dismisses, and then calls the supplied callback so the caller can leave.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.old.R;

public final class PreventExitDialog {

    public interface PreventExitDialogDismiss {
        void onPressedExitButton();
    }

    private final Activity activity;
    private Button stayButton;
    private Button exitButton;
    /**
     * This field is replaced on every showDialog call. The click listeners read it when clicked,
     * so they act on the latest dialog.
     */
    private Dialog dialog;
    private AnalyticsService analyticsService;

    public PreventExitDialog(Activity activity, AnalyticsService analyticsService) {
        this.activity = activity;
        this.analyticsService = analyticsService;
    }

    public void showDialog(PreventExitDialogDismiss preventExitDialogDismiss) {
        dialog = new Dialog(this.activity);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(1);
        // Closing the dialog by touching outside or pressing back logs no event and does not call
        // the exit callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its size comes from window.setLayout below.
        View dialogView = inflater.inflate(R.layout.prevent_exit_dialog, null, false);
        Window window = dialog.getWindow();

        stayButton = (Button) dialogView.findViewById(R.id.prevent_stay_button);
        exitButton = (Button) dialogView.findViewById(R.id.prevent_exit_button);

        dialog.setContentView(dialogView);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);

        dialog.show();

        setupStayButton();
        setupExitButton(preventExitDialogDismiss);
    }

    private void setupStayButton() {
        stayButton.setOnClickListener(view -> {
            if (dialog != null) {
                analyticsService.logEvent(AnalyticsEvent.STAY_EDITOR_PAGE);
                dialog.dismiss();
            }
        });
    }

    private void setupExitButton(PreventExitDialogDismiss preventExitDialogDismiss) {
        exitButton.setOnClickListener(view -> {
            if (dialog != null) {
                analyticsService.logEvent(AnalyticsEvent.EXIT_EDITOR_PAGE);
                dialog.dismiss();
                // The callback runs only after the dismiss, and only from the exit button.
                preventExitDialogDismiss.onPressedExitButton();
            }
        });
    }
}
