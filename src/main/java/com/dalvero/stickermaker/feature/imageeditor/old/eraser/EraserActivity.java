/*
 * Lets the user erase parts of an image by drawing strokes that write fully transparent pixels.
 * The image is read from the file path in the "image" extra, scaled down to fit the view, and
 * copied into bitmapMaster, which the zoomable touch view shows. Each touch point is shifted by
 * the brush offset and the view translation and divided by the zoom to get bitmap coordinates.
 * Finished strokes are kept with their widths for undo and redo, and the oldest stroke is painted
 * permanently into lastEditedBitmap once ten are stored. Saving applies the erased areas to the
 * full-size original, writes a PNG on a background task and returns its path in the result intent.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.eraser;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.BitmapExtensionsKt;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.LanguageUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EraserActivity extends Hilt_EraserActivity {
    /**
     * Key under which savePhoto returns the absolute path of the written PNG.
     */
    public static final String EXTRA_STICKER_ERASE = "extra_sticker_erase";
    @Inject
    AnalyticsService analyticsService;
    /**
     * Bitmap shown by the touch view. Live strokes are drawn into it through canvasMaster, and
     * UpdateCanvas rebuilds it from lastEditedBitmap plus the stored paths.
     */
    private Bitmap bitmapMaster;
    private BrushImageView brushImageView;
    private Canvas canvasMaster;
    private float currentx;
    private float currenty;
    private Path drawingPath;
    /**
     * Built by makeHighResolutionOutput just before saving, then written and recycled by
     * savePhoto.
     */
    private Bitmap highResolutionOutput;
    private int imageViewHeight;
    private int imageViewWidth;
    /**
     * Counts move events in the current stroke, stopping at initialDrawingCountLimit. Once that
     * limit is reached, isMultipleTouchErasing keeps a second finger from switching to zoom.
     */
    private int initialDrawingCount;
    private boolean isImageResized;
    private boolean isMultipleTouchErasing;
    /**
     * Set when any point of the current stroke falls inside the bitmap; strokes that never do are
     * discarded on release.
     */
    private boolean isTouchOnBitmap;
    private TextView ivDone;
    private ImageView ivRedo;
    private TextView ivRedoText;
    private ImageView ivUndo;
    private TextView ivUndoText;
    /**
     * Mutable base image; strokes pushed out of the undo history are painted into it and can no
     * longer be undone.
     */
    private Bitmap lastEditedBitmap;
    private Point mainViewSize;
    private MediaScannerConnection msConn;
    private Bitmap originalBitmap;
    private Bitmap resizedBitmap;
    private RelativeLayout rlImageViewContainer;
    private SeekBar sbOffset;
    private SeekBar sbWidth;
    private TouchImageView touchImageView;
    private int updatedBrushSize;
    /**
     * 20 move events, 250 pixels of vertical brush offset and 10 undoable strokes are the starting
     * values.
     */
    private int initialDrawingCountLimit = 20;
    private int offset = 250;
    private int undoLimit = 10;
    /**
     * Brush diameter in screen pixels; the width slider sets it to progress + 20.
     */
    private float brushSize = 70.0f;
    private String cropPath = null;
    private boolean isEdit = false;
    /**
     * paths and brushSizes are parallel lists, so index i of one belongs to index i of the other;
     * the same holds for the redo pair.
     */
    private ArrayList<Path> paths = new ArrayList();
    private ArrayList<Path> redoPaths = new ArrayList();
    private Vector<Integer> brushSizes = new Vector();
    private Vector<Integer> redoBrushSizes = new Vector();
    /**
     * 0 means idle, 1 means single-finger erasing, and 2 means the gesture was handed to the touch
     * view for zoom and pan.
     */
    private int MODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        try {
            // 1 is the portrait orientation constant. Any exception from the request is ignored.
            setRequestedOrientation(1);
        } catch (Exception e) {
        }
        // "image" is a file path; "edit" only chooses where savePhoto writes the result.
        this.cropPath = getIntent().getStringExtra("image");
        this.isEdit = getIntent().getBooleanExtra("edit", false);
        this.drawingPath = new Path();
        Point point = new Point();
        this.mainViewSize = point;
        // mainViewSize must be filled before initViews, which sizes the image container from it.
        getWindowManager().getDefaultDisplay().getSize(point);
        initViews();
        // This must come before setBitMap, because resizeBitmapByCanvas reads originalBitmap. If
        // the file cannot be decoded, the decode returns null and a blank 512x512 bitmap is used
        // instead.
        this.originalBitmap = getBitmapFromPath(this.cropPath);
        setBitMap();
        // Places the brush preview in the middle of the screen at start.
        updateBrush(((float) this.mainViewSize.x) / 2.0f, ((float) this.mainViewSize.y) / 2.0f);
    }

    private Bitmap getBitmapFromPath(String path) {
        File file = new File(path);
        return BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options());
    }

    public void initViews() {
        this.touchImageView = findViewById(R.id.drawingImageView);
        this.brushImageView = findViewById(R.id.brushContainingView);
        this.rlImageViewContainer = findViewById(R.id.rl_image_view_container);
        this.ivUndo = findViewById(R.id.iv_undo);
        this.ivUndoText = findViewById(R.id.iv_undo_text);
        this.ivRedo = findViewById(R.id.iv_redo);
        this.ivRedoText = findViewById(R.id.iv_redo_text);
        this.ivDone = findViewById(R.id.btn_save);
        this.sbOffset = findViewById(R.id.sb_offset);
        this.sbWidth = findViewById(R.id.sb_width);
        // The container takes the full display height. Its width and height become the box that
        // resizeBitmapByCanvas fits the image into.
        this.rlImageViewContainer.getLayoutParams().height = this.mainViewSize.y;
        this.imageViewWidth = this.mainViewSize.x;
        this.imageViewHeight = this.rlImageViewContainer.getLayoutParams().height;
        this.ivUndo.setOnClickListener(v -> EraserActivity.this.undo());
        this.ivUndoText.setOnClickListener(v -> EraserActivity.this.undo());
        this.ivRedo.setOnClickListener(v -> EraserActivity.this.redo());
        this.ivRedoText.setOnClickListener(v -> EraserActivity.this.redo());
        this.ivDone.setOnClickListener(v -> EraserActivity.this.saveImage());
        this.touchImageView.setOnTouchListener(new OnTouchListner());
        // Progress 0..150 maps to brush sizes 20..170; the initial progress of 50 gives the
        // default size of 70.
        this.sbWidth.setMax(150);
        this.sbWidth.setProgress((int) (this.brushSize - 20.0f));
        this.sbWidth.setOnSeekBarChangeListener(new OnWidthSeekbarChangeListner());
        this.sbOffset.setMax(350);
        this.sbOffset.setProgress(this.offset);
        this.sbOffset.setOnSeekBarChangeListener(new OnOffsetSeekbarChangeListner());
        findViewById(R.id.btn_back).setOnClickListener(v -> EraserActivity.this.onBackPressed());
    }

    @Override
    public void onBackPressed() {
        this.analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_BACK);
        super.onBackPressed();
    }

    /**
     * Each progress change immediately moves the brush preview; analytics is logged only when the
     * thumb is released.
     */
    private class OnOffsetSeekbarChangeListner implements SeekBar.OnSeekBarChangeListener {
        private OnOffsetSeekbarChangeListner() {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            EraserActivity.this.offset = progress;
            EraserActivity.this.updateBrushOffset();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            EraserActivity.this.analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_OFFSET);
        }
    }

    private class OnWidthSeekbarChangeListner implements SeekBar.OnSeekBarChangeListener {
        private OnWidthSeekbarChangeListner() {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 gives a 20 pixel brush and progress 150 gives 170.
            EraserActivity.this.brushSize = (float) (progress + 20);
            EraserActivity.this.updateBrushWidth();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            EraserActivity.this.analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_SIZE);
        }
    }

    /**
     * Disables both buttons and empties all four history lists. setBitMap calls this because the
     * old strokes do not belong to the new working bitmap.
     */
    public void resetPathArrays() {
        this.ivUndo.setEnabled(false);
        this.ivUndoText.setTypeface(null, Typeface.NORMAL);
        this.ivUndoText.setTextColor(getResources().getColor(R.color.tint_arrow_inactive));
        this.ivRedo.setEnabled(false);
        this.ivRedoText.setTypeface(null, Typeface.NORMAL);
        this.ivRedoText.setTextColor(getResources().getColor(R.color.tint_arrow_inactive));
        this.paths.clear();
        this.brushSizes.clear();
        this.redoPaths.clear();
        this.redoBrushSizes.clear();
    }

    /**
     * Starting a new stroke makes the redo history invalid, so it is emptied and the redo button
     * greyed.
     */
    public void resetRedoPathArrays() {
        this.ivRedo.setEnabled(false);
        this.ivRedoText.setTypeface(null, Typeface.NORMAL);
        this.ivRedoText.setTextColor(getResources().getColor(R.color.tint_arrow_inactive));
        this.redoPaths.clear();
        this.redoBrushSizes.clear();
    }

    /**
     * Moves the newest stroke and its width onto the redo lists, then rebuilds the shown bitmap
     * without it. When only one stroke is left, the undo controls are disabled before it is moved.
     * The analytics event is logged even when there is nothing to undo.
     */
    public void undo() {
        int arraySize = this.paths.size();
        if (arraySize != 0) {
            if (arraySize == 1) {
                this.ivUndo.setEnabled(false);
                this.ivUndoText.setEnabled(false);
                this.ivUndoText.setTypeface(null, Typeface.NORMAL);
                this.ivUndoText.setTextColor(getResources().getColor(R.color.tint_arrow_inactive));
            }
            // Both removals use the same index because the lists are kept parallel.
            this.redoPaths.add(this.paths.remove(arraySize - 1));
            this.redoBrushSizes.add(this.brushSizes.remove(arraySize - 1));
            if (!this.ivRedo.isEnabled()) {
                this.ivRedo.setEnabled(true);
                this.ivRedoText.setTypeface(null, Typeface.BOLD);
                this.ivRedoText.setTextColor(getResources().getColor(R.color.tint_arrow_text_active));
                this.ivRedoText.setEnabled(true);
            }
            UpdateCanvas();
        }
        this.analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_UNDO);
    }

    /**
     * Mirrors undo: it moves the newest redo stroke back onto the history and rebuilds the bitmap
     * with it included.
     */
    public void redo() {
        int arraySize = this.redoPaths.size();
        if (arraySize != 0) {
            if (arraySize == 1) {
                this.ivRedo.setEnabled(false);
                this.ivRedoText.setEnabled(false);
                this.ivRedoText.setTypeface(null, Typeface.NORMAL);
                this.ivRedoText.setTextColor(getResources().getColor(R.color.tint_arrow_inactive));
            }
            this.paths.add(this.redoPaths.remove(arraySize - 1));
            this.brushSizes.add(this.redoBrushSizes.remove(arraySize - 1));
            if (!this.ivUndo.isEnabled()) {
                this.ivUndo.setEnabled(true);
                this.ivUndoText.setEnabled(true);
                this.ivUndoText.setTypeface(null, Typeface.BOLD);
                this.ivUndoText.setTextColor(getResources().getColor(R.color.tint_arrow_text_active));
            }
            UpdateCanvas();
        }
        this.analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_REDO);
    }

    /**
     * Recycles any previous working bitmaps, then builds a fresh scaled image, its mutable base
     * copy and a blank master with the base drawn into it. It finally clears all history, since
     * old strokes no longer apply.
     */
    public void setBitMap() {
        this.isImageResized = false;
        Bitmap bitmap = this.resizedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.resizedBitmap = null;
        }
        Bitmap bitmap2 = this.bitmapMaster;
        if (bitmap2 != null) {
            bitmap2.recycle();
            this.bitmapMaster = null;
        }
        this.canvasMaster = null;
        // This may be the same object as originalBitmap when the image is not larger than the
        // view.
        Bitmap resizeBitmapByCanvas = resizeBitmapByCanvas();
        this.resizedBitmap = resizeBitmapByCanvas;
        // The copy is mutable so that strokes leaving the undo history can be drawn into it.
        this.lastEditedBitmap = resizeBitmapByCanvas.copy(Bitmap.Config.ARGB_8888, true);
        this.bitmapMaster = Bitmap.createBitmap(this.lastEditedBitmap.getWidth(), this.lastEditedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.bitmapMaster);
        this.canvasMaster = canvas;
        canvas.drawBitmap(this.lastEditedBitmap, 0.0f, 0.0f, null);
        this.touchImageView.setImageBitmap(this.bitmapMaster);
        this.touchImageView.setZoom(0.9f);
        resetPathArrays();
        this.brushImageView.invalidate();
    }

    /**
     * Scales the longer side to the view: a wide image takes the view width and a tall or square
     * one takes the view height, with the other side keeping the aspect ratio. For example,
     * 2000x1000 in a 1080-wide view becomes 1080x540 at scale 0.54. If the fitted size would be
     * larger than the original, such as 800x600 in that view, the original is returned unscaled
     * and isImageResized stays false.
     */
    public Bitmap resizeBitmapByCanvas() {
        Bitmap bitmap = this.originalBitmap;
        if (bitmap == null) {
            return Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        }
        float originalBitmapWidth = (float) bitmap.getWidth();
        float originalBitmapHeight = (float) this.originalBitmap.getHeight();
        float resizedBitmapWidth = 0.0f;
        float resizedBitmapHeight = 0.0f;
        if (originalBitmapWidth > originalBitmapHeight) {
            resizedBitmapWidth = (float) this.imageViewWidth;
            resizedBitmapHeight = (resizedBitmapWidth * originalBitmapHeight) / originalBitmapWidth;
        } else {
            resizedBitmapHeight = (float) this.imageViewHeight;
            resizedBitmapWidth = (resizedBitmapHeight * originalBitmapWidth) / originalBitmapHeight;
        }
        if (resizedBitmapWidth > originalBitmapWidth || resizedBitmapHeight > originalBitmapHeight) {
            return this.originalBitmap;
        }
        Bitmap outImage = Bitmap.createBitmap((int) resizedBitmapWidth, (int) resizedBitmapHeight, Bitmap.Config.ARGB_8888);
        float scale = resizedBitmapWidth / originalBitmapWidth;
        Matrix matrix = new Matrix();
        // Because both sides use the same ratio, this vertical centring offset works out to about
        // zero. preScale below makes the scale apply before the translation.
        matrix.postTranslate(0.0f, (resizedBitmapHeight - (originalBitmapHeight * scale)) / 2.0f);
        matrix.preScale(scale, scale);
        Canvas canvas = new Canvas(outImage);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(this.originalBitmap, matrix, paint);
        // Tells makeHighResolutionOutput that the erase mask must be scaled back up to the
        // original size.
        this.isImageResized = true;
        return outImage;
    }

    /**
     * Starts a stroke in bitmap coordinates. For example, touch (540, 1200) with offset 250,
     * translation (40, 100) and zoom 2 gives ((540-40)/2, (950-100)/2) = (250, 425). The brush
     * width is also divided by zoom, so 70 on screen becomes 35 bitmap pixels, which keeps the
     * stroke matching the preview.
     */
    private void moveTopoint(float x, float y) {
        float zoom = getImageViewZoom();
        float brushY = y - this.offset;
        if (this.redoPaths.size() > 0) {
            resetRedoPathArrays();
        }
        PointF imageViewTranslation = getImageViewTranslation();
        float viewX = x - imageViewTranslation.x;
        float viewY = brushY - imageViewTranslation.y;
        this.drawingPath.moveTo((int) (viewX / zoom), (int) (viewY / zoom));
        this.updatedBrushSize = (int) (this.brushSize / zoom);
    }

    /**
     * Uses the same coordinate conversion as moveTopoint. The bitmap bounds test is strict, so
     * points on row or column 0 or beyond the edge do not mark the stroke as touching the image.
     */
    private void lineTopoint(Bitmap bitmap, float x, float y) {
        if (this.initialDrawingCount < this.initialDrawingCountLimit) {
            this.initialDrawingCount++;
            if (this.initialDrawingCount == this.initialDrawingCountLimit) {
                this.isMultipleTouchErasing = true;
            }
        }
        float zoom = getImageViewZoom();
        float brushY = y - this.offset;
        PointF imageViewTranslation = getImageViewTranslation();
        float viewX = x - imageViewTranslation.x;
        float viewY = brushY - imageViewTranslation.y;
        int brushPositionX = (int) (viewX / zoom);
        int brushPositionY = (int) (viewY / zoom);
        if (!this.isTouchOnBitmap && brushPositionX > 0 && brushPositionX < bitmap.getWidth() && brushPositionY > 0 && brushPositionY < bitmap.getHeight()) {
            this.isTouchOnBitmap = true;
        }
        this.drawingPath.lineTo(brushPositionX, brushPositionY);
    }

    /**
     * Stores the finished stroke. Once ten strokes are held, the oldest is first painted into
     * lastEditedBitmap and only then removed, because the paint step reads index 0.
     */
    private void addDrawingPathToArrayList() {
        if (this.paths.size() >= this.undoLimit) {
            UpdateLastEiditedBitmapForUndoLimit();
            this.paths.remove(0);
            this.brushSizes.remove(0);
        }
        // An empty history means undo was disabled, so it is switched on for the first stored
        // stroke.
        if (this.paths.size() == 0) {
            this.ivUndo.setEnabled(true);
            this.ivUndoText.setEnabled(true);
            this.ivUndoText.setTypeface(null, Typeface.BOLD);
            this.ivUndoText.setTextColor(getResources().getColor(R.color.tint_arrow_text_active));
            this.ivRedo.setEnabled(false);
            this.ivRedoText.setTypeface(null, Typeface.NORMAL);
            this.ivRedoText.setTextColor(getResources().getColor(R.color.tint_arrow_inactive));
        }
        this.brushSizes.add(Integer.valueOf(this.updatedBrushSize));
        this.paths.add(this.drawingPath);
        // A new Path is needed so the next stroke does not change the one just stored.
        this.drawingPath = new Path();
    }

    /**
     * Redraws the whole current path on each move. Colour 0 with SRC mode writes transparent
     * pixels instead of blending over them, so drawing the same path again gives the same result.
     */
    private void drawOnTouchMove() {
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth((float) this.updatedBrushSize);
        mPaint.setColor(0);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.canvasMaster.drawPath(this.drawingPath, mPaint);
        this.touchImageView.invalidate();
    }

    /**
     * Paints the oldest stored stroke, with its own width, permanently into the base image.
     */
    public void UpdateLastEiditedBitmapForUndoLimit() {
        Canvas canvas = new Canvas(this.lastEditedBitmap);
        int value = this.brushSizes.get(0).intValue();
        Paint mPaint = new Paint();
        mPaint.setColor(0);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mPaint.setStrokeWidth((float) value);
        canvas.drawPath(this.paths.get(0), mPaint);
    }

    /**
     * Rebuilds the shown bitmap from scratch: it clears it, draws the base image, then replays
     * every stored stroke with its recorded width. A stroke still in progress is not replayed, so
     * callers that drop one also reset drawingPath.
     */
    public void UpdateCanvas() {
        this.canvasMaster.drawColor(0, PorterDuff.Mode.CLEAR);
        this.canvasMaster.drawBitmap(this.lastEditedBitmap, 0.0f, 0.0f, null);
        for (int i = 0; i < this.paths.size(); i++) {
            int value = this.brushSizes.get(i).intValue();
            Paint mPaint = new Paint();
            mPaint.setColor(0);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            mPaint.setStrokeWidth((float) value);
            this.canvasMaster.drawPath(this.paths.get(i), mPaint);
        }
        this.touchImageView.invalidate();
    }

    /**
     * The preview gets half the brush size, matching a radius for the diameter in brushSize.
     */
    public void updateBrushWidth() {
        this.brushImageView.width = this.brushSize / 2.0f;
        this.brushImageView.invalidate();
    }

    /**
     * Shifts the preview centre by the change in offset, so the circle follows the slider. For
     * example, going from 250 to 300 moves centery down by 50.
     */
    public void updateBrushOffset() {
        float value = (float) (this.offset - this.brushImageView.offset);
        BrushImageView brushImageView2 = this.brushImageView;
        brushImageView2.centery += value;
        this.brushImageView.offset = this.offset;
        this.brushImageView.invalidate();
    }

    /**
     * Puts the preview at the finger position and gives it the current offset and radius.
     */
    public void updateBrush(float x, float y) {
        this.brushImageView.offset = this.offset;
        this.brushImageView.centerx = x;
        this.brushImageView.centery = y;
        this.brushImageView.width = this.brushSize / 2.0f;
        this.brushImageView.invalidate();
    }

    /**
     * Zoom and translation come from the touch view and drive every touch-to-bitmap conversion.
     */
    public float getImageViewZoom() {
        return this.touchImageView.getCurrentZoom();
    }

    public PointF getImageViewTranslation() {
        return this.touchImageView.getTransForm();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Rebuilds the canvas once more, then recycles every bitmap it holds and nulls each reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateCanvas();
        Bitmap bitmap = this.lastEditedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.lastEditedBitmap = null;
        }
        Bitmap bitmap2 = this.originalBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
            this.originalBitmap = null;
        }
        Bitmap bitmap3 = this.resizedBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
            this.resizedBitmap = null;
        }
        Bitmap bitmap4 = this.bitmapMaster;
        if (bitmap4 != null) {
            bitmap4.recycle();
            this.bitmapMaster = null;
        }
        Bitmap bitmap5 = this.highResolutionOutput;
        if (bitmap5 != null) {
            bitmap5.recycle();
            this.highResolutionOutput = null;
        }
    }

    /**
     * The output bitmap is built on the main thread before the background task writes it.
     */
    private void saveImage() {
        makeHighResolutionOutput();
        new imageSaveByAsync().execute(new String[0]);
        this.analyticsService.logEvent(AnalyticsEvent.EDITOR_ERASER_SAVE);
    }

    /**
     * When the image was scaled down, a mask is built whose alpha is the inverse of bitmapMaster's
     * alpha, scaled to the original size. Drawing that mask over the original with DST_OUT removes
     * the erased areas. An erased pixel (alpha 0) gives mask alpha 255 and output alpha 0, while
     * an untouched one (alpha 255) gives mask alpha 0 and keeps the original. When the image was
     * not scaled, the master already has full resolution and is simply copied.
     */
    private void makeHighResolutionOutput() {
        if (this.isImageResized) {
            // Scale the erased areas back up to the original size and cut them out of the original bitmap
            Bitmap mutableBitmap = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
            Canvas canvas = new Canvas(mutableBitmap);
            // Only the opaque alpha of this fill matters, because DST_OUT uses only source alpha.
            int color = Color.argb(255, 255, 255, 255);
            Paint paint = new Paint();
            paint.setColor(color);
            Rect src = new Rect(0, 0, this.bitmapMaster.getWidth(), this.bitmapMaster.getHeight());
            Rect dest = new Rect(0, 0, this.originalBitmap.getWidth(), this.originalBitmap.getHeight());
            canvas.drawRect(dest, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // Stretches the master from its own size to the original size while cutting it out of
            // the white fill.
            canvas.drawBitmap(this.bitmapMaster, src, dest, paint);
            this.highResolutionOutput = null;
            this.highResolutionOutput = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
            Canvas myCanvas = new Canvas(this.highResolutionOutput);
            myCanvas.drawBitmap(this.originalBitmap, 0.0f, 0.0f, null);
            Paint paint2 = new Paint();
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            myCanvas.drawBitmap(mutableBitmap, 0.0f, 0.0f, paint2);
            if (!mutableBitmap.isRecycled()) {
                mutableBitmap.recycle();
            }
            return;
        }
        this.highResolutionOutput = null;
        Bitmap bitmap = this.bitmapMaster;
        this.highResolutionOutput = bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Shows a loading view, runs savePhoto off the main thread, and hides the view again when
     * done. Any exception during the save makes the result false.
     */
    private class imageSaveByAsync extends AsyncTask<String, Void, Boolean> {
        private imageSaveByAsync() {
        }

        @Override
        protected void onPreExecute() {
            EraserActivity.this.findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
            // It blocks all touches while the loading view is shown and is cleared when the save
            // ends.
            EraserActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected Boolean doInBackground(String... filePath) {
            try {
                EraserActivity.this.savePhoto();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            EraserActivity.this.findViewById(R.id.loading_view).setVisibility(View.GONE);
            EraserActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Writes highResolutionOutput as a PNG at quality 100. If the written file can be read, its
     * path is returned under EXTRA_STICKER_ERASE with RESULT_OK and the screen closes. The bitmap
     * is recycled whether or not writing succeeded.
     */
    public void savePhoto() {
        try {
            // Removes a trailing ".png", so "/dir/a.png" becomes "/dir/a_erased.png". A path
            // without that suffix stays whole, giving "/dir/a.jpg_erased.png".
            String[] imageName = this.cropPath.split("\\.png$");
            File photo = BitmapExtensionsKt.saveInFile(this.highResolutionOutput, this.isEdit ? getCropFile() : new File(imageName[0] + "_erased.png"), Bitmap.CompressFormat.PNG, 100);
            this.cropPath = photo.getAbsolutePath();
            if (photo != null && photo.canRead()) {
                this.cropPath = photo.getAbsolutePath();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_STICKER_ERASE, this.cropPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = this.highResolutionOutput;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.highResolutionOutput.recycle();
            this.highResolutionOutput = null;
        }
    }

    private File getCropFile() {
        // Builds a time-based file name in the app's external Pictures folder, creating the folder
        // if needed.
        String timeStamp = new SimpleDateFormat("yyyyMMdd-hhmmss-SSS").format(new Date());
        File croppedFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Cropped-" + timeStamp + ".png");
        File parentDir = croppedFile.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        return croppedFile;
    }

    /**
     * Scans the given file once the scanner connects, then disconnects. It reads msConn, so that
     * field must be set before connecting.
     */
    class ScanPhotoConnection implements MediaScannerConnection.MediaScannerConnectionClient {
        final String imageFileName;

        ScanPhotoConnection(String fileName) {
            this.imageFileName = fileName;
        }

        @Override
        public void onMediaScannerConnected() {
            EraserActivity.this.msConn.scanFile(this.imageFileName, null);
        }

        @Override
        public void onScanCompleted(String imageFilePath, Uri uri) {
            EraserActivity.this.msConn.disconnect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the sticker screen's request with RESULT_OK, the current cropPath is forwarded under
        // "image" and the screen closes.
        if (requestCode == StickerActivity.STICKER_ACTIVITY_REQUEST && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("image", this.cropPath);
            setResult(resultCode, resultIntent);
            finish();
        }
    }

    /**
     * Assigns msConn before connect, because ScanPhotoConnection's callbacks use it.
     */
    public void scanPhoto(String ImageFileName) {
        this.msConn = new MediaScannerConnection(this, new ScanPhotoConnection(ImageFileName));
        this.msConn.connect();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the one from LanguageUtil, so resources load in the chosen
        // language.
        super.attachBaseContext(new ContextWrapper(LanguageUtil.getTranslatedContext(newBase)));
    }

    /**
     * Routes touches either to erasing or to the touch view's zoom and pan, and always consumes
     * the event.
     */
    private class OnTouchListner implements View.OnTouchListener {
        private OnTouchListner() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int pointerCount = event.getPointerCount();
            int action = event.getAction();
            // A second finger within the first 20 moves turns the gesture into zoom. Any partial
            // stroke is repainted away and reset before the events go to the touch view. After 20
            // moves, extra fingers keep erasing.
            if (pointerCount != 1 && !EraserActivity.this.isMultipleTouchErasing) {
                if (EraserActivity.this.initialDrawingCount > 0) {
                    EraserActivity.this.UpdateCanvas();
                    EraserActivity.this.drawingPath.reset();
                    EraserActivity.this.initialDrawingCount = 0;
                }
                EraserActivity.this.touchImageView.onTouchEvent(event);
                EraserActivity.this.MODE = 2;
            } else if (action == MotionEvent.ACTION_DOWN) {
                EraserActivity.this.isTouchOnBitmap = false;
                EraserActivity.this.touchImageView.onTouchEvent(event);
                EraserActivity.this.MODE = 1;
                EraserActivity.this.initialDrawingCount = 0;
                EraserActivity.this.isMultipleTouchErasing = false;
                EraserActivity.this.moveTopoint(event.getX(), event.getY());
                EraserActivity.this.updateBrush(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves draw only while erasing, so a gesture that became zoom leaves the image
                // untouched.
                if (EraserActivity.this.MODE == 1) {
                    EraserActivity.this.currentx = event.getX();
                    EraserActivity.this.currenty = event.getY();
                    EraserActivity.this.updateBrush(EraserActivity.this.currentx, EraserActivity.this.currenty);
                    EraserActivity.this.lineTopoint(EraserActivity.this.bitmapMaster, EraserActivity.this.currentx, EraserActivity.this.currenty);
                    EraserActivity.this.drawOnTouchMove();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // A finished erase stroke is stored only if it touched the bitmap.
                if (EraserActivity.this.MODE == 1 && EraserActivity.this.isTouchOnBitmap) {
                    EraserActivity.this.addDrawingPathToArrayList();
                } else if (EraserActivity.this.MODE == 1) {
                    EraserActivity.this.UpdateCanvas();
                    EraserActivity.this.drawingPath.reset();
                }
                EraserActivity.this.isMultipleTouchErasing = false;
                EraserActivity.this.initialDrawingCount = 0;
                EraserActivity.this.MODE = 0;
            }
            // This also clears MODE when the multi-touch branch handled the up event.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                EraserActivity.this.MODE = 0;
            }
            return true;
        }
    }
}
