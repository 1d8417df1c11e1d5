/*
 * Runs a sticker editor screen. It either shows the image named by the launching intent, or opens
 * the sticker library sheet right away when the feature type asks for it. The user layers text and
 * drawable stickers over it in a StickerView, and the saved image path is returned as the activity
 * result. Three BottomSheetBehavior instances (text, emoji, stickers) are opened and hidden by
 * sticker clicks, selections and back presses. openTextEditDialog stores the sticker's vertical
 * translation in matrixY and onTextEditorDialogDismissed restores it, so those two calls must
 * pair. Saving goes through StickerView.save, and its listener runs the interstitial flow before
 * setting the result.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalvero.stickermaker.common.ui.utils.UIUtilsKt;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdServiceImpl;
import com.dalvero.stickermaker.core.services.ads.interstitial.utils.AdActionType;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.execution.ScheduleExecutorService;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.core.utils.FeatureType;
import com.dalvero.stickermaker.core.utils.SharedPreference;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.utils.BannerAdUtil;
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.BitmapStickerIcon;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.DeleteIconEvent;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.DrawableSticker;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.FlipHorizontallyEvent;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.PreventExitDialog;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.Sticker;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.StickerView;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.TextSticker;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.ZoomIconEvent;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.BottomSheet;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.BottomSheetStickers;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker.BottomSheetExpanded;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks.OnStickerSelected;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.util.FileUtil;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.util.FontProvider;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.LanguageUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StickerActivity extends Hilt_StickerActivity implements TextEditorDialogFragment.OnTextLayerCallback, OnStickerSelected {
    private static final String TAG = StickerActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult when opening EraserActivity; onActivityResult
     * reacts only to results carrying this code.
     */
    public static final int SELECT_ERASER_REQUEST_CODE = 112;
    public static final int STICKER_ACTIVITY_REQUEST = 115;

    /**
     * Vertical translation of the text sticker, captured when the text dialog opens. Null means no
     * edit is pending: dismissal restores the position only when it is non-null, then clears it.
     */
    private Float matrixY = null;
    private FontProvider fontProvider;
    private RelativeLayout header;
    private AppCompatTextView btnSave;
    private AppCompatImageView ivPreview;
    /**
     * Path from the "image" extra. The eraser result replaces it, and save writes over this file
     * when it is non-empty.
     */
    private String cropPath = null;
    /**
     * Path from the "imageLocal" extra. It is preferred over cropPath for the first preview, and
     * for the eraser until the eraser has returned an edited bitmap.
     */
    private String cropPathLocal = null;
    private RelativeLayout loadingView;

    Activity activity;
    private StickerView stickerView;
    private FrameLayout stickerViewContainer;
    private LinearLayout mBottomSheetLayout;
    private LinearLayout bottomSheetLayoutStickers;
    private ConstraintLayout bottomSheetLayoutExpanded;
    private ConstraintLayout backSheetContainer;
    private BottomSheetBehavior sheetBehaviorText;
    private BottomSheetBehavior sheetBehaviorEmoji;
    private BottomSheetBehavior sheetBehaviorStickers;
    private ImageView closeBtn;
    private ImageView closeEmojiSheet;
    private BottomSheet bottomSheet;
    private TextView bottomSheetTitle;
    /**
     * Never null after onCreate: a missing "FeatureType" extra becomes the empty string.
     */
    private String featureType = "";
    private LinearLayout btnEraser;

    /**
     * Set once the eraser returns OK, so later eraser launches use the erased cropPath instead of
     * the original cropPathLocal.
     */
    private Boolean wasBitmapChanged = false;
    @Inject
    AnalyticsService analyticsService;

    @Inject
    LoadAppConfigsUseCase loadAppConfigsUseCase;

    @Inject
    LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase;

    @Inject
    RemoteImageDownloadingHelper helper;

    @Inject
    ScheduleExecutorService executorService;

    @Inject
    LoadImageUseCase loadImageUseCase;

    @Inject
    InterstitialAdService interstitialAdService;

    /**
     * Replaced by a fresh instance on each openStickersDialog call; the stickers sheet callback
     * destroys its banner when the sheet hides.
     */
    private BottomSheetExpanded bottomSheetStickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure to lock the orientation is swallowed, so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {

        }
        analyticsService.logEvent(AnalyticsEvent.STICKER_EDITOR_PAGE);
        activity = this;
        setContentView(R.layout.activity_sticker);

        fontProvider = new FontProvider(getResources());

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerViewContainer = findViewById(R.id.sticker_view_container);
        header = findViewById(R.id.header);
        ivPreview = findViewById(R.id.ivPreview);
        btnSave = findViewById(R.id.btn_save);
        closeBtn = findViewById(R.id.close_sheet_btn);
        loadingView = findViewById(R.id.loadingView);
        closeEmojiSheet = findViewById(R.id.close_sheet_btn_stickers);
        backSheetContainer = findViewById(R.id.back_sheet_container);
        bottomSheetTitle = findViewById(R.id.bottom_sheet_title);
        mBottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        bottomSheetLayoutStickers = findViewById(R.id.bottom_sheet_stickers_layout);
        btnEraser = findViewById(R.id.btnErase);

        // Builds the text sheet content once up front; onStickerClicked and addText rebuild it
        // when a text sticker becomes active.
        bottomSheet = new BottomSheet();
        bottomSheet.initBottomSheetText(activity, this);

        bottomSheetLayoutExpanded = findViewById(R.id.bottom_sheet_layout_expanded);
        // All three sheets start collapsed and non-draggable, so only the code in this class moves
        // them between states.
        sheetBehaviorText = BottomSheetBehavior.from(mBottomSheetLayout);
        sheetBehaviorText.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehaviorText.setDraggable(false);
        sheetBehaviorStickers = BottomSheetBehavior.from(bottomSheetLayoutExpanded);
        sheetBehaviorStickers.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehaviorStickers.setDraggable(false);
        // Hiding the stickers sheet, by any path, releases the banner inside its current content.
        sheetBehaviorStickers.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (bottomSheetStickers != null) {
                        bottomSheetStickers.destroyBannerOnView();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        sheetBehaviorEmoji = BottomSheetBehavior.from(bottomSheetLayoutStickers);
        sheetBehaviorEmoji.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehaviorEmoji.setDraggable(false);

        // initIcons installs icons only when StickerView already has a current sticker; otherwise
        // this call changes nothing.
        initIcons(true);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        Intent intent = getIntent();
        cropPath = intent.getStringExtra("image");
        cropPathLocal = intent.getStringExtra("imageLocal");
        String type = intent.getStringExtra("FeatureType");
        // In library mode no sticker exists yet, so isStickerLibraryType holds: the eraser is
        // hidden and the stickers sheet opens. Otherwise the preview shows the local path if
        // given, else cropPath.
        featureType = type != null ? type : "";
        if (isStickerLibraryType()) {
            btnEraser.setVisibility(View.GONE);
            openStickersDialog(null);
        } else {
            setupStickerPreview(cropPathLocal == null ? cropPath : cropPathLocal);
        }

        closeBtn.setOnClickListener(v -> {
            sheetBehaviorText.setState(BottomSheetBehavior.STATE_HIDDEN);
            stickerView.onBottomSheetClose();
        });

        closeEmojiSheet.setOnClickListener(v -> {
            sheetBehaviorEmoji.setState(BottomSheetBehavior.STATE_HIDDEN);
            stickerView.onBottomSheetClose();
        });

        // Tapping the canvas area dismisses the emoji sheet only if it is fully expanded.
        stickerViewContainer.setOnClickListener(v -> {
            if (sheetBehaviorEmoji.getState() == STATE_EXPANDED) {
                sheetBehaviorEmoji.setState(STATE_HIDDEN);
            }
        });

        // In library mode with no sticker placed, leaving the sheet closes the screen, since there
        // is no image to edit; otherwise it just hides the sheet.
        backSheetContainer.setOnClickListener(v -> {
            if (isStickerLibraryType()) {
                finish();
            } else {
                sheetBehaviorStickers.setState(STATE_HIDDEN);
            }
        });

        // When StickerView reports its icons hidden, the text sheet is hidden as well, keeping it
        // tied to a selected text sticker.
        stickerView.setHiddeIconsListener(isShown -> {
            if (!isShown) {
                sheetBehaviorText.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            // Text stickers get a freshly built text sheet with their color marked active; any
            // other sticker closes the text sheet.
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    bottomSheet.initBottomSheetText(activity, (StickerActivity) activity);
                    // Masks off alpha and formats six hex digits; for example, color 0xFF336699
                    // becomes "#336699", matching how the colors adapter identifies entries.
                    String hexColor = String.format("#%06X", (0xFFFFFF & ((TextSticker) sticker).getColor()));
                    bottomSheet.getColorsAdapter().setActiveColor(hexColor);
                    // Icons are cleared while the text dialog is open, so they are reinstalled
                    // here when missing.
                    if (stickerView.getIcons().isEmpty()) {
                        initIcons(true);
                    }
                    if (sheetBehaviorEmoji.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetBehaviorEmoji.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    // Skipped while the user is dragging the sheet, so the drag is not interrupted
                    // by a forced state change.
                    if (sheetBehaviorText.getState() != BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetTitle.setText(getString(R.string.text_edit));
                        sheetBehaviorText.setState(BottomSheetBehavior.STATE_EXPANDED);

                    }
                } else {
                    if (stickerView.getIcons().isEmpty()) {
                        initIcons(false);
                    }
                    sheetBehaviorText.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                if (sticker instanceof TextSticker) {
                    analyticsService.logEvent(AnalyticsEvent.EDITOR_DELETE_TEXT);
                } else {
                    analyticsService.logEvent(AnalyticsEvent.EDITOR_DELETE_CLIPART);
                }
                sheetBehaviorText.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            // Picks the event by the current sheet title, not by the sticker's class. The title is
            // whatever addText, addEmoji, openStickersDialog or a text sticker click last set it
            // to.
            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                if (bottomSheetTitle.getText().equals(getString(R.string.text_edit))) {
                    analyticsService.logEvent(AnalyticsEvent.EDITOR_RESIZE_TEXT);
                } else {
                    analyticsService.logEvent(AnalyticsEvent.EDITOR_RESIZE_CLIPART);
                }
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

                // Logged as a clipart mirror event for every sticker type.
                analyticsService.logEvent(AnalyticsEvent.EDITOR_MIRRORS_CLIPART);
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }

            // openTextEditDialog casts its argument to TextSticker, so this path expects the edit
            // icon only on text stickers.
            @Override
            public void onStickerEdit(@NonNull Sticker sticker) {
                openTextEditDialog(sticker);
                Log.d(TAG, "onEditClick: click on edit button");
            }
        });

        // With no cropPath, a new file from FileUtil is the target; otherwise the source image
        // file itself is written over.
        btnSave.setOnClickListener(v -> {
            analyticsService.logEvent(AnalyticsEvent.SAVE_STICKER_EDITOR);
            File file;
            if (TextUtils.isEmpty(cropPath)) {
                file = FileUtil.getNewFile(this, "Sticker");
            } else {
                file = new File(cropPath);
            }
            // Hides the selection border first so it is not drawn into the saved image.
            stickerView.setVisibilityOfBorder(false, null);
            if (file != null) {
                loadingView.setVisibility(View.VISIBLE);
                // Records the current cropPath in the launching intent. The reset button reloads
                // from this extra, and the same intent becomes the result.
                getIntent().putExtra("image", cropPath);
                stickerView.save(file, loadingView, featureType);
            } else {
                Toast.makeText(StickerActivity.this, "the file is null", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.sticker_edit_title).setOnClickListener(v -> onBackPressed());
        // Reset reloads the preview from the intent's "image" extra, which is the launch path
        // unless a save has rewritten it, and drops every sticker. wasBitmapChanged is left as it
        // is.
        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            analyticsService.logEvent(AnalyticsEvent.RESET_STICKER_EDITOR);
            sheetBehaviorText.setState(BottomSheetBehavior.STATE_HIDDEN);
            cropPath = getIntent().getStringExtra("image");
            setupStickerPreview(cropPath);
            stickerView.removeAllStickers();
        });

        // A null uri counts as failure: the error toast also hides the loading view. On success
        // the created-pack counter is logged before the ad flow.
        stickerView.setSaveListener((uri, error) -> {
            if (uri == null) {
                showErrorMsg();
                return;
            }
            SharedPreference.logCreatedStickersPacks(this);
            // The result is set and the screen closed only when the ad action allows the next
            // step. The result carries the saved path, the ad action name and, if present, the
            // error message.
            setupInterstitialOnSaveSticker((actionType) -> {
                if (actionType.shouldRunNextStepAfterShowInterstitial()) {
                    Intent intent1 = getIntent();
                    intent1.putExtra("image", uri.getPath());
                    intent1.putExtra("adActionType", actionType.name());
                    if (error != null){
                        intent1.putExtra("error",error.getMessage());
                    }
                    setResult(RESULT_OK, intent1);
                    finish();
                }

            });


        });
        // Sizes the preview to a square based on the screen width.
        zoomImageToSquare(ivPreview);
        // Library mode gets no banner here; selectSticker creates it when the first sticker is
        // placed.
        if (!isStickerLibraryType()){
            BannerAdUtil.initBannerAdView(this, R.id.ad_view_sticker);
        }
    }

    /**
     * On first use the ad is only loaded and the callback runs at once with IS_NOT_TIME_TO_SHOW;
     * later calls hand the callback to show, which decides the action type.
     */
    private void setupInterstitialOnSaveSticker(InterstitialAdServiceImpl.InterstitialCallBack interstitialCallBack) {

        if (interstitialAdService.needToLoadFirstTime()) {
            interstitialAdService.load();
            interstitialCallBack.goNext(AdActionType.IS_NOT_TIME_TO_SHOW);
        } else {
            interstitialAdService.show(interstitialCallBack, getLocalClassName());
        }

    }

    /**
     * Back is handled in priority order. Library mode with no sticker exits directly; otherwise
     * one expanded sheet closes per press (stickers, then emoji, then text). When none is open, a
     * confirm dialog guards the real back action.
     */
    @Override
    public void onBackPressed() {
        if (stickerView.isNoneSticker() && isStickerLibraryType()) {
            finish();
        } else if (sheetBehaviorStickers.getState() == STATE_EXPANDED) {
            sheetBehaviorStickers.setState(STATE_HIDDEN);
        } else if (sheetBehaviorEmoji.getState() == STATE_EXPANDED) {
            sheetBehaviorEmoji.setState(STATE_HIDDEN);
        } else if (sheetBehaviorText.getState() == STATE_EXPANDED) {
            sheetBehaviorText.setState(STATE_HIDDEN);
            stickerView.onBottomSheetClose();
        } else {
            analyticsService.logEvent(AnalyticsEvent.DISPLAY_LEAVE_POP_UP);
            new PreventExitDialog(this, analyticsService).showDialog(()-> StickerActivity.super.onBackPressed());
        }

    }



    /**
     * A null path leaves the preview untouched. The file is decoded at full size with default
     * options; if decoding fails, BitmapFactory returns null and the view is cleared.
     */
    private void setupStickerPreview(String path) {
        if (path != null) {
            File imgFile = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            ivPreview.setImageBitmap(bitmap);
        }
    }

    /**
     * Does nothing unless waitForExecutor returns true. It adds a white, centered placeholder text
     * sticker, then opens the editor at once; openTextEditDialog shows the placeholder as empty
     * text.
     */
    public void addText(View view) {
        if (executorService.waitForExecutor()) {
            BottomSheet initBottomText = new BottomSheet();
            initBottomText.initBottomSheetText(activity, this);
            bottomSheetTitle.setText(getString(R.string.text_edit));
            analyticsService.logEvent(AnalyticsEvent.EDITOR_ADD_TEXT_BTN);
            TextSticker sticker = new TextSticker(this);
            sticker.setText(getString(R.string.tap_edit_title));
            sticker.setTextColor(Color.WHITE);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            sticker.resizeText();
            stickerView.addSticker(sticker);
            openTextEditDialog(sticker);
        }
    }


    /**
     * Uses cropPathLocal only before any eraser round trip. For example, after one successful
     * erase, cropPath already holds the erased file, so the next launch starts from it.
     */
    public void showEraser(View v) {
        if (executorService.waitForExecutor()) {
            analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_BTN);
            Intent intent = new Intent(this, EraserActivity.class);
            String path = cropPath;
            if (cropPathLocal != null && !wasBitmapChanged) {
                path = cropPathLocal;
            }
            intent.putExtra("image", path);
            intent.putExtra("edit", false);
            startActivityForResult(intent, SELECT_ERASER_REQUEST_CODE);
        }
    }

    /**
     * When the text dialog is found by its tag, the back key dismisses it and is consumed, so
     * onBackPressed never runs for that press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Fragment dialog = getSupportFragmentManager().findFragmentByTag(
                    TextEditorDialogFragment.class.getName());
            if (dialog instanceof TextEditorDialogFragment) {
                ((TextEditorDialogFragment) dialog).dismiss();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Same tag lookup as dispatchKeyEvent; reached only for key events that dispatchKeyEvent
     * passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment dialog = getSupportFragmentManager().findFragmentByTag(
                    TextEditorDialogFragment.class.getName());
            if (dialog instanceof TextEditorDialogFragment) {
                ((TextEditorDialogFragment) dialog).dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds new emoji sheet content on every tap. The emoji title set here is what
     * logOnStickerSelect later uses to tell emoji from sticker picks.
     */
    public void addEmoji(View view) {
        analyticsService.logEvent(AnalyticsEvent.EDITOR_ADD_EMOJI_BTN);
        BottomSheetStickers initBottomSheetEmoji = new BottomSheetStickers(helper, loadImageUseCase);
        initBottomSheetEmoji.initBottomSheetEmoji(activity, this);
        bottomSheetTitle.setText(getString(R.string.emoji_title));
        if (sheetBehaviorEmoji.getState() != BottomSheetBehavior.STATE_DRAGGING) {
            sheetBehaviorEmoji.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Each call replaces bottomSheetStickers with new content built from the injected use cases
     * and helpers.
     */
    public void openStickersDialog(View view) {
        analyticsService.logEvent(AnalyticsEvent.EDITOR_ADD_STICKER_BTN);
        bottomSheetStickers = new BottomSheetExpanded(this, loadRecommendedStickersPacksUseCase, loadAppConfigsUseCase, this, helper, loadImageUseCase);
        bottomSheetStickers.initViews();
        bottomSheetTitle.setText(getString(R.string.stickers));
        if (sheetBehaviorStickers.getState() != BottomSheetBehavior.STATE_DRAGGING) {
            sheetBehaviorStickers.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * An empty "extra_sticker_erase" keeps the previous cropPath; any OK result still marks the
     * bitmap as changed and refreshes the preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == SELECT_ERASER_REQUEST_CODE && resultCode == RESULT_OK && intent != null) {
            wasBitmapChanged = true;
            cropPath = intent.getStringExtra("extra_sticker_erase")
                    .isEmpty() ? cropPath : intent.getStringExtra("extra_sticker_erase");
            setupStickerPreview(cropPath);
        }
    }

    /**
     * Blank text keeps the sticker's previous text, yet the sticker is still resized and redrawn,
     * and the event is logged with the raw text.
     */
    @Override
    public void onTextChanged(@NonNull String text) {
        //edit the current sticker when it is a text sticker
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();

            if (textIsNotBlank(text)) {
                textSticker.setText(text);
            }
            textSticker.resizeText();
            stickerView.invalidate();
            Map<String, Object> params = new HashMap<>();
            params.put("text", text);
            analyticsService.logEvent(AnalyticsEvent.EDITOR_SAVE_TEXT, params);
        }
    }

    private boolean textIsNotBlank(String text) {
        return text != null && !text.isBlank();
    }

    /**
     * Non-blank text is applied as if confirmed. Blank text removes the current sticker, whether
     * newly added or being edited, and restores the header hidden by openTextEditDialog.
     */
    @Override
    public void onCancelTextAdding(@NonNull String text) {

        if (textIsNotBlank(text)) {
            setTextAndCloseDialog(text);
            return;
        }
        stickerView.clearIcons();
        header.setAlpha(1f);
        this.stickerView.remove(this.stickerView.getCurrentSticker());
    }

    //call onTextChanged() then call onTextEditorDialogDismissed()
    private void setTextAndCloseDialog(String text) {
        onTextChanged(text);
        onTextEditorDialogDismissed();
    }

    @Override
    public void onTextColorChanged(int colorCode) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setTextColor(colorCode);
            stickerView.invalidate();
            Map<String, Object> params = new HashMap<>();
            params.put("name", String.valueOf(colorCode));
            analyticsService.logEvent(AnalyticsEvent.EDITOR_CHANGE_TEXT_COLOR, params);
        }
    }

    @Override
    public void onFontChanged(@NonNull String fontName) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            textSticker.setFont(fontProvider.getTypeface(fontName));
            textSticker.resizeText(true);
            stickerView.invalidate();
            Map<String, Object> params = new HashMap<>();
            params.put("name", fontName);
            analyticsService.logEvent(AnalyticsEvent.EDITOR_SELECT_TEXT_FONT, params);
        }
    }

    /**
     * Moves the sticker back by the difference from the saved y. For example, saved 400 and
     * current 50 give deltaY 350, returning it to 400. Then alpha, icons, the text sheet and the
     * header are restored.
     */
    @Override
    public void onTextEditorDialogDismissed() {
        if (stickerView.getCurrentSticker() instanceof TextSticker && matrixY != null) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            Matrix matrix = textSticker.getMatrix();
            float[] values = new float[9];
            matrix.getValues(values);

            float y = values[Matrix.MTRANS_Y];
            float deltaY = matrixY - y;

            Matrix newMatrix = new Matrix();
            newMatrix.setValues(values);
            newMatrix.postTranslate(0, deltaY);
            textSticker.setMatrix(newMatrix);

            textSticker.setAlpha(255);
            initIcons(true);
            sheetBehaviorText.setState(BottomSheetBehavior.STATE_EXPANDED);
            header.setAlpha(1f);
            stickerView.invalidate();
        }
        // Cleared even when no text sticker is current, so a later dismissal cannot apply an
        // outdated offset.
        matrixY = null;
    }

    /**
     * Builds delete, zoom and a third icon whose image depends on isTextSticker; the third icon
     * always carries FlipHorizontallyEvent. Without a current sticker, nothing is installed.
     */
    void initIcons(boolean isTextSticker) {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_delete), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_resize_sticker), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        if (stickerView.getCurrentSticker() != null) {
            BitmapStickerIcon flipSticker;
            if (isTextSticker) {
                flipSticker = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_edit_sticker_text), 1);
            } else {
                flipSticker = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.crop_image), 1);
            }

            flipSticker.setIconEvent(new FlipHorizontallyEvent());

            stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipSticker));
        }


    }

    /**
     * Casts to TextSticker without a check, so only text stickers may be passed.
     */
    void openTextEditDialog(@NonNull Sticker sticker) {

        Matrix matrix = sticker.getMatrix();
        float[] values = new float[9];
        TextSticker textSticker = (TextSticker) sticker;
        String text = textSticker.getText();

        matrix.getValues(values);
        // Saves the vertical translation for onTextEditorDialogDismissed to restore later.
        matrixY = values[Matrix.MTRANS_Y];

        // Shifts the sticker so its y becomes half its height. For example, height 100 and y 400
        // give deltaY -350, moving it to y 50.
        float deltaY = (sticker.getCurrentHeight() / 2f) - matrixY;

        Matrix newMatrix = new Matrix();
        newMatrix.setValues(values);
        newMatrix.postTranslate(0, deltaY);
        sticker.setMatrix(newMatrix);

        // Hides the sticker, header, icons and border while the dialog shows, leaving only the
        // dialog's own preview of the text.
        sticker.setAlpha(0);
        header.setAlpha(0f);
        stickerView.clearIcons();
        stickerView.setVisibilityOfBorder(false, sticker);
        stickerView.invalidate();

        // The placeholder is handed to the dialog as empty text, and only edits of real text are
        // logged.
        if (getString(R.string.tap_edit_title).equals(text)) {
            text = "";
        } else {
            analyticsService.logEvent(AnalyticsEvent.EDITOR_EDIT_TEXT);
        }

        // The dialog is shown under its class name as tag, which the key handlers look up to
        // dismiss it.
        TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.getInstance(text, textSticker.getTextSize(), textSticker.getColor());
        textEditorDialogFragment.show(getSupportFragmentManager(), TextEditorDialogFragment.class.getName());
    }

    /**
     * Resource stickers are logged by their drawable entry name, resolved in
     * logOnStickerSelect(int).
     */
    @Override
    public void onStickerSelect(int stickerResId) {
        Drawable stickerDrawable = ContextCompat.getDrawable(this, stickerResId);
        addStickerDrawable(stickerDrawable);
        logOnStickerSelect(stickerResId);
    }

    @Override
    public void onRecommendedStickerSelect(Drawable stickerDrawable, String stickerId) {
        addStickerDrawable(stickerDrawable);
        logOnStickerSelect(stickerId);
    }

    /**
     * Outside library mode the sticker is added at once. In library mode it goes through the
     * interstitial and is added only when the action allows it at the moment the ad shows.
     */
    private void addStickerDrawable(Drawable stickerDrawable) {
        if (!isStickerLibraryType()) {
            selectSticker(stickerDrawable);
        } else {
            interstitialAdService.show((action) -> {
                if (action.shouldRunNextStepInTheMomentOfShowInterstitial()) {
                    selectSticker(stickerDrawable);
                }
            },FeatureType.STICKER_LIBRARY.name());


        }
    }

    private void selectSticker(Drawable stickerDrawable) {
        // Waits 500 ms when the library interstitial is due, otherwise posts with no delay. The
        // work runs on the main looper either way.
        int delayInMilliseconds = isStickerLibraryType() && interstitialAdService.isTimeToShow() ? 500 : 0;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Checked before addSticker, while the count is still zero, so the banner is created
            // only for the first library sticker.
            if (isStickerLibraryType()) {
                BannerAdUtil.initBannerAdView(this, R.id.ad_view_sticker);
            }
            // Installs non-text icons before adding, then hides all three sheets so the new
            // sticker is visible.
            initIcons(false);
            stickerView.addSticker(new DrawableSticker(stickerDrawable, this));
            sheetBehaviorStickers.setState(BottomSheetBehavior.STATE_HIDDEN);
            sheetBehaviorText.setState(BottomSheetBehavior.STATE_HIDDEN);
            sheetBehaviorEmoji.setState(BottomSheetBehavior.STATE_HIDDEN);
        }, delayInMilliseconds);

    }

    /**
     * Emoji versus sticker is decided by the current sheet title, so a pick is tagged by the sheet
     * last opened.
     */
    private void logOnStickerSelect(String stickerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", stickerId);
        if (bottomSheetTitle.getText().equals(getString(R.string.emoji_title))) {
            analyticsService.logEvent(AnalyticsEvent.EDITOR_SELECT_EMOJI, params);
        } else {
            analyticsService.logEvent(AnalyticsEvent.EDITOR_SELECT_STICKER, params);
        }
    }

    private void logOnStickerSelect(int stickerResId) {
        // Keeps the part after "drawable/" in the full resource name; for example,
        // "app:drawable/smile" gives "smile".
        String stickerId = getResources().getResourceName(stickerResId).split("drawable/")[1];
        this.logOnStickerSelect(stickerId);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the language-adjusted context so the activity's resources and strings follow the
        // chosen app language.
        Context overrideContext = LanguageUtil.getTranslatedContext(newBase);
        overrideContext = new ContextWrapper(overrideContext);
        super.attachBaseContext(overrideContext);
    }

    private void zoomImageToSquare(AppCompatImageView imageView) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Both sides use 80% of the screen width; for example, a 1080 px wide screen gives an 864
        // x 864 preview.
        float ratio = 0.8f;
        int width = (int) (ratio * displayMetrics.widthPixels);
        int height = (int) (ratio * displayMetrics.widthPixels);

        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.height = height;
        imageParams.width = width;

        imageView.setLayoutParams(imageParams);
        imageView.requestLayout();
    }

    /**
     * True only while library mode is set and no sticker is placed. After the first sticker, back,
     * the sheet container and sticker selection behave as in normal mode.
     */
    private boolean isStickerLibraryType() {
        return featureType != null && featureType.equals(FeatureType.STICKER_LIBRARY.name()) && stickerView.getStickerCount() == 0;
    }

    private void showErrorMsg() {
        Toast toast = Toast.makeText(this, R.string.save_sticker_failed, Toast.LENGTH_SHORT);
        // Shown near the bottom, offset 300 px on tablets and 150 px otherwise; the duration is
        // raised to long after creation.
        toast.setGravity(Gravity.BOTTOM, 0, UIUtilsKt.isTablet(this) ? 300 : 150);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        loadingView.setVisibility(View.GONE);
        analyticsService.logEvent(AnalyticsEvent.CREATE_SAVE_STICKER_FAILED_ON_INVALID_SIZE);
    }
}
