/*
 * Shows a full-screen, undimmed dialog with one text field, prefilled from the arguments
 * getInstance builds, and reports the result to the host activity through OnTextLayerCallback.
 * dialogText tracks the field; Done sends it through onTextChanged or cancels when it is blank,
 * and a tap on the root area cancels with the current text. onResume focuses the field and opens
 * the keyboard. dismiss notifies the host only when the field is not blank, then drops the
 * callback.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.old.R;

import javax.inject.Inject;

public class TextEditorDialogFragment extends Hilt_TextEditorDialogFragment {

    /**
     * Bundle keys written by getInstance and read in onViewCreated.
     */
    private static final String ARG_TEXT = "editor_text_arg";
    private static final String ARG_TEXT_SIZE = "editor_text_size";
    private static final String ARG_TEXT_COLOR = "editor_text_color";

    @Inject
    AnalyticsService analyticsService;

    private String dialogText;
    private OnTextLayerCallback callback;
    private TextView btnDone;
    private EditText editText;
    /**
     * Opaque black in ARGB, used when the arguments carry no color.
     */
    private int textColor = 0xff000000;
    /**
     * Set the first time the layout listener sees the keyboard covering more than 15% of the
     * screen; nothing in this class resets it.
     */
    private boolean isKeyboardShowing = false;

    /**
     * Keeps the values in the arguments bundle so they survive fragment recreation.
     */
    public static TextEditorDialogFragment getInstance(final String text, final float textSize, final int textColor) {
        final TextEditorDialogFragment textEditorDialogFragment = new TextEditorDialogFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putFloat(ARG_TEXT_SIZE, textSize);
        args.putInt(ARG_TEXT_COLOR, textColor);
        textEditorDialogFragment.setArguments(args);
        return textEditorDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnTextLayerCallback; otherwise attaching fails with an
        // IllegalStateException that names both classes.
        if (!(activity instanceof OnTextLayerCallback)) {
            throw new IllegalStateException(activity.getClass().getName() + " must implement " + OnTextLayerCallback.class.getName());
        }
        callback = (OnTextLayerCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_text_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            dialogText = args.getString(ARG_TEXT);
            // A missing color falls back to black; without arguments dialogText stays null and the
            // field starts empty.
            textColor = args.getInt(ARG_TEXT_COLOR, 0xff000000);
        }

        editText = view.findViewById(R.id.edit_text_view);
        if (args != null) {
            editText.setTextColor(textColor);
            if (args.containsKey(ARG_TEXT_SIZE)) {
                // The size is applied as raw pixels, so callers must pass a pixel value, not sp.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, args.getFloat(ARG_TEXT_SIZE));
            }
        }

        btnDone = view.findViewById(R.id.btn_save);

        btnDone.setOnClickListener(v -> {
            // Null, empty or whitespace-only text cancels with an empty string; for example, "  "
            // cancels, while " a " is sent untrimmed.
            if (dialogText == null || dialogText.isEmpty() || dialogText.trim().isEmpty()) {
                callback.onCancelTextAdding("");
            } else {
                callback.onTextChanged(dialogText);
            }
            dismiss();
        });

        // Runs before the watcher is added, so prefilling does not pass through afterTextChanged;
        // the cursor moves to the end.
        initWithTextEntity(dialogText);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    if (TextUtils.isEmpty(s)) {
                        // An emptied field stores one space, which the Done check treats as blank.
                        dialogText = " ";
                    } else {
                        dialogText = s.toString();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        final View textEditorRoot = view.findViewById(R.id.text_editor_root);
        textEditorRoot.setOnClickListener(v -> {
            // Unlike Done, this passes dialogText unchanged, which may be null, empty or a single
            // space.
            callback.onCancelTextAdding(dialogText);
            dismiss();
        });

        // Runs on every layout pass and infers the keyboard from how much of the root view lies
        // below the visible display frame.
        textEditorRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (getView() == null) {
                return;
            }
            final Rect rect = new Rect();
            final View v = getView().findViewById(R.id.text_editor_root);
            v.getWindowVisibleDisplayFrame(rect);
            final int screenHeight = v.getRootView().getHeight();
            // For example, a root height of 2000 and a visible bottom of 1200 give 800, which
            // exceeds the 300 threshold, so the keyboard counts as shown.
            final int keypadHeight = screenHeight - rect.bottom;
            final double percentage = 0.15;
            // The only call site passes true, so the dismiss branch of onKeyboardVisibilityChanged
            // is not reached from here.
            if (keypadHeight > (screenHeight * percentage)) {
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true;
                    onKeyboardVisibilityChanged(true);
                }
            }
        });
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        if (!visible) {
            dismiss();
        }
    }

    private void initWithTextEntity(final String dialogText) {
        editText.setText(dialogText);
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void dismiss() {
        // editText is read without a check, so dismiss must run after onViewCreated; the host gets
        // onTextEditorDialogDismissed only for non-blank text.
        if (callback != null && !editText.getText().toString().isBlank()) {
            callback.onTextEditorDialogDismissed();
        }
        // Cleared so the watcher stops updating dialogText.
        callback = null;
        super.dismiss();
        System.gc();
        Runtime.getRuntime();
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A transparent background, a full-size layout and zero dim let the dialog cover
                // the screen without darkening what lies behind it.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                window.setDimAmount(0);
                window.setAttributes(windowLayoutParams);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        // Posted so it runs after the view is attached; if SHOW_IMPLICIT fails, the request is
        // retried once with SHOW_FORCED after 200 ms.
        editText.post(() -> {
            setEditText(true);
            editText.requestFocus();
            final Context context = getContext();
            if (context != null) {
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)) {
                    editText.postDelayed(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED), 200);
                }
            }
        });
    }

    private void setEditText(final boolean state) {
        // Passing false also clears focus and composing text; this class only calls it with true.
        if (!state) {
            editText.clearFocus();
            editText.clearComposingText();
        }
        editText.setFocusableInTouchMode(state);
        editText.setFocusable(state);
    }

    /**
     * Implemented by the host activity and checked in onAttach; this fragment never calls
     * onFontChanged or onTextColorChanged.
     */
    public interface OnTextLayerCallback {
        void onTextChanged(String text);

        void onFontChanged(String font);

        void onTextColorChanged(int color);

        void onTextEditorDialogDismissed();

        void onCancelTextAdding(String text);
    }

}
