/*
 * Loads an image scaled to fit a measured view and lets the user trace a free-hand, circle or
 * rectangle selection over it, then writes the cut-out, or the whole image, as a PNG and opens
 * StickerActivity with that file's path. Control runs from onCreate through init, whose posted
 * task calls initcanvas once the view is measured. Glide's callbacks then call setupBitmap, which
 * draws the scaled image into alteredBitmap and attaches onTouch. onTouch builds clipPath and a
 * point list and draws a dashed outline on the shared canvas; lifting the finger calls crop and
 * save. save builds the output bitmap and writes it on a worker thread before starting the sticker
 * screen. typePath selects the shape mode, and isStartingCrop blocks new input while a save is
 * running.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.utils.BannerAdUtil;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.LanguageUtil;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.PreferenceManagerUtil;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import static android.graphics.Bitmap.CompressFormat.JPEG;
import static android.graphics.Bitmap.CompressFormat.PNG;
import static android.os.Environment.DIRECTORY_PICTURES;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.ALL_BUTTON;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.CROP_CIRCLE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.CROP_FREE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.CROP_SQUARE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.DISPLAY_FREE_CROP_TUTORIAL;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.NEXT_CROP_PAGE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.ROTATE_BUTTON;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.STICKER_CROP_PAGE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.USE_CROP_ALL;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.USE_CROP_CIRCLE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.USE_CROP_FREE;
import static com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent.USE_CROP_SQUARE;
import static com.dalvero.stickermaker.feature.imageeditor.old.helpers.BitmapExtensionsKt.saveInFile;
import static com.dalvero.stickermaker.feature.imageeditor.old.utils.PreferenceManagerUtil.PreferenceManagerKeys.SHOW_CROP_TUTORIAL;

/**
 * onTouch consumes touches on the image view without ever calling performClick, which is why this
 * lint check is suppressed for the class.
 */
@SuppressLint({"ClickableViewAccessibility"})
@AndroidEntryPoint
public class CropActivity extends Hilt_CropActivity implements View.OnTouchListener, View.OnClickListener {

    // Milliseconds. An ACTION_UP arriving less than 50 ms after ACTION_DOWN counts as a tap: it
    // clears the selection instead of cropping.
    private static final int CLICK_ACTION_THRESHOLD = 50;
    // Fraction of the neighbouring-point difference used to place Bezier control points in
    // drawSmoothPath. For example, with previous points at 0 and current at 10 along one
    // coordinate, the first control point lands 0.16 × 10 = 1.6 past the previous point.
    private static final float LINE_SMOOTHNESS = 0.16f;
    // The Glide listener and the save thread reach the activity only through this reference.
    // onDestroy clears it, so late callbacks get null and skip their UI work.
    private final WeakReference<CropActivity> weakSelf = new WeakReference<>(this);
    // Centre (extendX, extendY) and radius (rCircle) of the last circle drawn by drawCirclePath.
    // In circle mode, save turns them into the bounding box.
    float extendX = 0;
    float extendY = 0;
    float rCircle = 0;
    // Filled by Hilt during super.onCreate, so every logEvent call in init and later runs after
    // injection.
    @Inject
    AnalyticsService analyticsService;
    // Draws onto alteredBitmap. setupBitmap replaces it on every image load, so a reference taken
    // before a reload points at the old bitmap.
    private Canvas canvas;
    private Paint paint;
    // Clamped points recorded on each ACTION_MOVE. A non-empty list on the next ACTION_DOWN
    // triggers reset, and drawSmoothPath rebuilds the whole free-hand outline from it.
    private ArrayList<CropModel> cropModelArrayList;
    private View loadingView;
    // The drawWidth × drawHeight bitmap shown in ivCropImage. It holds the scaled image plus the
    // dashed outline and crop shading, and rotation rotates this bitmap.
    private Bitmap alteredBitmap;
    // bitmapRect covers all of bmp and drawRect covers the fitted area. Drawing bmp from one to
    // the other scales the image to the display size.
    private Rect bitmapRect, drawRect;
    // typePath is 0 for free-hand, 1 for circle, 2 for rectangle and 4 for the whole image, as set
    // by the mode buttons. drawWidth and drawHeight are the fitted size computed in setupBitmap.
    private int typePath = 0, drawWidth, drawHeight;
    // filePath is the image initcanvas loads; rotation replaces it with the rotated JPEG. cropPath
    // receives the saved PNG's path.
    private String filePath, cropPath;
    // The enum's name, "JPEG", used as the extension of rotated file names.
    private final String format = JPEG.toString();
    // Measured size of term_view. It serves both as the Glide override size and as the box the
    // image is fitted into.
    private int screenWidth, screenHeight;
    // Decoded source image, or the sample drawable when loading fails. Every clean redraw copies
    // it through bitmapRect to drawRect.
    private Bitmap bmp;
    // clipPath is the selection outline, recreated at each touch-down and move. circlePath is
    // reused by showZoom as the magnifier mask.
    private Path clipPath, circlePath;
    // Bounding box of the selection used by save to cut the output. ACTION_DOWN seeds all four
    // with the touch-down point, crop adjusts them from the recorded points, and circle mode
    // overwrites them in save.
    private float smallX, smallY, largeX, largeY;
    private ImageView imgRotate, ivPreviewHand, ivCropImage;
    // Degrees passed in the intent. Only 90, 180 or 270 trigger automatic rotation in setupBitmap,
    // which lowers the value by 90 after each step.
    private Integer imageOrientation;
    private LinearLayout cropInfoLayout;
    private ImageView imgFreeHand, imgSquare, imgCircle, imgAll;
    private TextView tvFreeHand, tvSquare, tvCircle, tvAll;
    // tDownX and tDownY stay at the touch-down anchor. downX and downy follow the last move point
    // so ACTION_UP can draw the closing segment. upx and upy hold the latest clamped point.
    private float downX = 0, downy = 0, tDownX = 0, tDownY = 0, upx = 0, upy = 0;
    private long lastTouchDown;
    // Set at the start of save and cleared by onResume or by a failed write. While true, onTouch
    // and the OK button do nothing.
    private Boolean isStartingCrop = false;

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before init, because Hilt injects analyticsService during this call and init
        // logs an event immediately.
        super.onCreate(savedInstanceState);
        // Any exception from forcing portrait is swallowed so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_crop);
        // The "image" extra is the path to load. A missing orientation defaults to 0, meaning no
        // automatic rotation.
        filePath = getIntent().getStringExtra("image");
        imageOrientation = getIntent().getIntExtra("imageOrientation", 0);
        // init must come first, because setColorBottomBar reads cropInfoLayout set there, and
        // initBottom must come before it, because it fills the tab views being recoloured.
        init();
        initBottom();
        setColorBottomBar(tvFreeHand, imgFreeHand);
        showTutorialDialog();


        BannerAdUtil.initBannerAdView(this, R.id.ad_view_crop);

    }

    private void showTutorialDialog() {
        // The tutorial is shown and logged only while the stored flag reads false.
        boolean show = PreferenceManagerUtil.getBoolValue(this, SHOW_CROP_TUTORIAL);
        if (!show) {
            analyticsService.logEvent(DISPLAY_FREE_CROP_TUTORIAL);
            new CropTutorialDialog(this, analyticsService).showDialog();
        }
    }

    private void initBottom() {

        tvFreeHand = findViewById(R.id.tv_free);
        tvSquare = findViewById(R.id.tv_square);
        tvCircle = findViewById(R.id.tv_circle);
        tvAll = findViewById(R.id.tv_all);
        imgFreeHand = findViewById(R.id.img_free);
        imgSquare = findViewById(R.id.img_square);
        imgCircle = findViewById(R.id.img_circle);
        imgAll = findViewById(R.id.img_all);

    }

    // Resets all four tabs to the normal colour, then highlights the given one. The hint layout is
    // shown only in free-hand mode, so callers set typePath before calling.
    private void setColorBottomBar(TextView tv, ImageView image) {

        int normalColor = getResources().getColor(R.color.toolbar_text_color);
        tvFreeHand.setTextColor(normalColor);
        tvSquare.setTextColor(normalColor);
        tvCircle.setTextColor(normalColor);
        tvAll.setTextColor(normalColor);

        imgFreeHand.setColorFilter(normalColor);
        imgSquare.setColorFilter(normalColor);
        imgCircle.setColorFilter(normalColor);
        imgAll.setColorFilter(normalColor);
        tv.setTextColor(getResources().getColor(R.color.tab_bar_active));
        image.setColorFilter(getResources().getColor(R.color.tab_bar_active));
        cropInfoLayout.setVisibility(typePath == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onDestroy() {
        // Clears the reference so a pending Glide callback or save thread sees null instead of a
        // destroyed activity.
        weakSelf.clear();
        super.onDestroy();
    }

    private void init() {
        analyticsService.logEvent(STICKER_CROP_PAGE);
        ivPreviewHand = findViewById(R.id.ivPreviewHand);
        loadingView = findViewById(R.id.loadingView);
        imgRotate = findViewById(R.id.img_rotate);
        ivCropImage = findViewById(R.id.im_crop_image_view);
        cropInfoLayout = findViewById(R.id.crop_info_linear_layout);
        cropModelArrayList = new ArrayList<>();
        findViewById(R.id.btn_ok).setOnClickListener(this);
        View termView = findViewById(R.id.term_view);
        // Runs after layout, so the view has real dimensions. Before this, screenWidth and
        // screenHeight are 0, and this is where the first load starts.
        termView.post(() -> {
            screenWidth = termView.getWidth();
            screenHeight = termView.getHeight();
            initcanvas();
        });

        circlePath = new Path();
        circlePath.reset();
        findViewById(R.id.btnFree).setOnClickListener(v -> {
            // Each mode button acts only when the mode actually changes. reset discards the
            // current selection and reloads the image.
            if (typePath != 0) {
                typePath = 0;
                reset();
                setColorBottomBar(tvFreeHand, imgFreeHand);
                analyticsService.logEvent(CROP_FREE);
            }
        });
        findViewById(R.id.btnSquare).setOnClickListener(v -> {
            if (typePath != 2) {
                typePath = 2;
                reset();
                setColorBottomBar(tvSquare, imgSquare);
                analyticsService.logEvent(CROP_SQUARE);
            }
        });
        findViewById(R.id.btnCircle).setOnClickListener(v -> {
            if (typePath != 1) {
                typePath = 1;
                reset();
                setColorBottomBar(tvCircle, imgCircle);
                analyticsService.logEvent(CROP_CIRCLE);
            }
        });
        // Sends the whole image without resetting: save(false) uses bmp as the output. typePath
        // stays 4 until onResume sets it back to 0.
        findViewById(R.id.btnAll).setOnClickListener(v -> {
            if (typePath != 4) {
                typePath = 4;
                setColorBottomBar(tvAll, imgAll);
                moveToStickerConstructorPage();
                analyticsService.logEvent(ALL_BUTTON);
            }
        });

        imgRotate.setOnClickListener(v -> {
            setupImageOnRotate();
            analyticsService.logEvent(ROTATE_BUTTON);
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.crop_title_view).setOnClickListener(v -> onBackPressed());

    }

    // Rotates the displayed bitmap 90° clockwise, shows it at once, stores it as a new JPEG and
    // reloads from that file. The reload fits bmp and the draw size to the new aspect ratio; for
    // example, a 1080×540 display becomes a tall image fitted to the view's height.
    private void setupImageOnRotate() {
        Bitmap bitmap = rotateImage(alteredBitmap, 90);
        if (bitmap != null) {
            // The millisecond part keeps names distinct when rotations follow each other quickly.
            String timeStamp = new SimpleDateFormat("yyyyMMdd-hhmmss-SSS").format(new Date());
            String fileName = "Image-" + timeStamp + '.' + format;
            File pictureFile = new File(getExternalFilesDir(DIRECTORY_PICTURES), fileName);
            ivCropImage.setImageBitmap(bitmap);

            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                // Quality 100 keeps JPEG loss to a minimum, because this file becomes the source
                // for every later load.
                bitmap.compress(JPEG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            filePath = pictureFile.getAbsolutePath();
            initcanvas(); // re-init canvas to match the new ratio
        }

    }

    // Asynchronous: it shows the loading view and returns. setupBitmap later runs on the UI thread
    // with the new bmp, so drawing done right after a call still uses the old canvas. An empty
    // filePath or an unusable Glide context falls back straight to the sample image.
    public void initcanvas() {
        if (!isFinishing()) {
            loadingView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(filePath) && Utils.isValidContextForGlide(this))
                try {
                    // Both caches are skipped so a rewritten or rotated file is decoded fresh.
                    // override sizes the decode to the measured view, and returning false from
                    // either callback leaves Glide's normal completion handling in place.
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .load(filePath)
                            .apply(new RequestOptions().override(screenWidth, screenHeight))
                            .addListener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    if (weakSelf.get() == null) return false;
                                    weakSelf.get().getDefaultBitmap();
                                    runOnUiThread(() -> {
                                        if (weakSelf.get() != null) weakSelf.get().setupBitmap();
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (weakSelf.get() == null) return false;
                                    weakSelf.get().bmp = resource;
                                    runOnUiThread(() -> {
                                        if (weakSelf.get() != null) weakSelf.get().setupBitmap();
                                    });
                                    return false;
                                }
                            })
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else {
                getDefaultBitmap();
                runOnUiThread(this::setupBitmap);
            }
        }
    }

    // Fallback used when there is no path or Glide fails to load it.
    private void getDefaultBitmap() {
        bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.sample)).getBitmap();
    }

    // Fits bmp into the view while keeping its aspect ratio. For a 1080×1500 view (ratio 0.72), a
    // 1000×500 image (ratio 2.0) gets 1080×540, and a 600×1200 image (ratio 0.5) gets 750×1500.
    // The division is integer, so fractions are dropped.
    private void setupBitmap() {
        imgRotate.setClickable(true);
        float imageRatio = bmp.getHeight() != 0 ? (float) bmp.getWidth() / (float) bmp.getHeight() : 1;
        float screenRadio = screenHeight != 0 ? (float) screenWidth / (float) screenHeight : 1;
        try {
            if (imageRatio > screenRadio) {
                drawWidth = screenWidth;
                drawHeight = bmp.getWidth() != 0 ? screenWidth * bmp.getHeight() / bmp.getWidth() : 1;
            } else {
                drawHeight = screenHeight;
                drawWidth = bmp.getHeight() != 0 ? screenHeight * bmp.getWidth() / bmp.getHeight() : 1;
            }

        } catch (Exception ignored) {
            drawWidth = 1;
            drawHeight = 1;
        }
        // These rects are reused by every later clean redraw: reset, resetDrawpath, showZoom and
        // save.
        bitmapRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        drawRect = new Rect(0, 0, drawWidth, drawHeight);
        if (bmp != null)
            alteredBitmap = createBitmap(drawWidth, drawHeight, bmp.getConfig());
        if (alteredBitmap != null) {
            canvas = new Canvas(alteredBitmap);
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(7f);
            paint.setStyle(Paint.Style.STROKE);
            // Dashed white outline, 7 px wide, with 15 px dashes and 15 px gaps, used for every
            // selection shape.
            paint.setPathEffect(new DashPathEffect(new float[]{15, 15}, 0));
            loadingView.setVisibility(View.GONE);
            canvas.drawBitmap(bmp, bitmapRect, drawRect, null);
            ivCropImage.setImageBitmap(alteredBitmap);
            // The camera orientation is applied 90 degrees per load and lowered by 90 each time,
            // so the reloads that follow stop rotating once it reaches 0.
            int cameraRotation = getCameraPhotoOrientation();
            // For example, with 270 the first load rotates and stores 180, the reload rotates and
            // stores 90, and the next rotates and stores 0, giving three 90° steps in all.
            if (cameraRotation != 0) {
                setupImageOnRotate();
                imageOrientation = cameraRotation - 90;
            }
            // Touch handling is attached only once a drawable canvas exists.
            ivCropImage.setOnTouchListener(this);
        }
    }

    // Maps only 90, 180 and 270 to themselves. Any other value, including 0, returns 0 and so
    // causes no rotation.
    public int getCameraPhotoOrientation() {
        int rotate = 0;
        switch (imageOrientation) {
            case 90:
                rotate = 90;
                break;
            case 180:
                rotate = 180;
                break;
            case 270:
                rotate = 270;
                break;
        }
        return rotate;
    }

    // Returns null for a null source. A positive angle turns clockwise on screen, and the result
    // is sized to the rotated bounds. If creation fails, the helper returns the source unrotated.
    public Bitmap rotateImage(Bitmap source, float angle) {
        if (source == null) return null;

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a save is running, touches are ignored. The flag is cleared again in onResume, or
        // when the file write fails.
        if (isStartingCrop) return false;
        // Secondary-pointer events carry an index in the upper bits, so they match none of the
        // cases and are consumed without effect.
        int action = event.getAction();
        // Rotation stays disabled once the user has touched the image, until setupBitmap
        // re-enables it on the next load.
        imgRotate.setClickable(false);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (typePath == 0) {
                    cropInfoLayout.setVisibility(View.GONE);
                }
                // A new gesture always starts over: any earlier selection is wiped and the image
                // reloaded.
                if (cropModelArrayList.size() > 0) {
                    reset();
                }
                downX = event.getX();
                downy = event.getY();
                clipPath = new Path();
                clipPath.moveTo(downX, downy);
                tDownX = downX;
                tDownY = downy;

                smallX = tDownX;
                smallY = tDownY;
                largeX = tDownX;
                largeY = tDownY;
                // Start time for the tap check on ACTION_UP.
                lastTouchDown = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                upx = event.getX();
                upy = event.getY();
                // Keeps points inside the drawn image. With drawWidth 1080, x = -12 becomes 0 and
                // x = 1100 becomes 1080.
                if (upx < 0) {
                    upx = 0;
                }
                if (upy < 0) {
                    upy = 0;
                }
                if (upx > drawWidth) {
                    upx = drawWidth;
                }
                if (upy > drawHeight) {
                    upy = drawHeight;
                }
                // Each move appends a point, so a long free-hand stroke is redrawn from an
                // ever-growing list.
                cropModelArrayList.add(new CropModel(upx, upy));

                // Each move restarts the path at the touch-down anchor. Circle and rectangle modes
                // first repaint the clean image to erase the previous outline; free-hand draws the
                // rebuilt path over what is already there.
                clipPath = new Path();
                clipPath.moveTo(tDownX, tDownY);
                showZoom(upx, upy);
                if (typePath == 0) {
                    drawSmoothPath(clipPath);
                } else if (typePath == 1) {
                    resetDrawpath();
                    drawCirclePath(clipPath, upx, upy);
                } else if (typePath == 2) {
                    resetDrawpath();
                    drawSquarePath(clipPath, upx, upy);
                }
                ivCropImage.invalidate();
                downX = upx;
                downy = upy;
                break;
            case MotionEvent.ACTION_UP:
                // A quick tap clears the points and reloads the image, and the clean image is
                // drawn onto the current canvas straight away.
                if ((System.currentTimeMillis() - lastTouchDown) < CLICK_ACTION_THRESHOLD) {
                    cropModelArrayList.clear();
                    initcanvas();
                    canvas.drawBitmap(bmp, bitmapRect, drawRect, null);
                    ivCropImage.setImageBitmap(alteredBitmap);
                } else {
                    // After a drag, the closing segment is drawn from the last move point to where
                    // the finger lifted, and the same point ends the path. A press held without
                    // moving leaves an empty box, so save falls back to the whole image.
                    upx = event.getX();
                    upy = event.getY();
                    canvas.drawLine(downX, downy, upx, upy, paint);
                    clipPath.lineTo(upx, upy);
                    ivCropImage.invalidate();
                    crop();
                    // Lifting the finger after a drag hands the result straight on to the sticker
                    // screen.
                    save(true);
                }
                // Clears the magnifier image once the gesture ends.
                ivPreviewHand.setImageResource(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                ivPreviewHand.setImageResource(0);
                break;
        }
        return true;
    }

    // Canvas and image are null until the first load finishes, hence the checks. The immediate
    // redraw erases the outline on the current canvas while initcanvas reloads in the background.
    private void reset() {
        if (cropModelArrayList != null)
            cropModelArrayList.clear();
        initcanvas();
        if (canvas != null)
            canvas.drawBitmap(bmp, bitmapRect, drawRect, null);
        if (ivCropImage != null)
            ivCropImage.setImageBitmap(alteredBitmap);
    }

    // Paints the clean image over all of alteredBitmap, erasing any outline or shading.
    private void resetDrawpath() {
        canvas.drawBitmap(bmp, bitmapRect, drawRect, null);
        ivCropImage.setImageBitmap(alteredBitmap);
    }

    // Builds the magnifier shown in ivPreviewHand: a square of side drawWidth / 4 around the
    // finger, showing the overlay (image plus outline) inside a ringed circle. With drawWidth
    // 1080, the radius is 135 and the square is 270×270.
    private void showZoom(float x, float y) {
        Bitmap bitmap = null;
        if (bmp != null) {
            bitmap = createBitmap(drawWidth, drawHeight, bmp.getConfig());
        }
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmp, bitmapRect, drawRect, null);
            this.circlePath.reset();
            // Radius drawWidth / 8 is also used below for the crop square's half-size.
            circlePath.addCircle(x, y, drawWidth / 8f, Path.Direction.CW);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(this.circlePath, paint);
            // After the circle is cleared, SRC_OUT keeps the overlay only where the destination is
            // now transparent. Inside the circle the overlay shows, and outside it the pixels
            // become transparent for an opaque source.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas.drawBitmap(alteredBitmap, 0.0f, 0.0f, paint);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(7f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, drawWidth / 8f - 3.5f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, 10f, paint);

            int width = (int) (2 * drawWidth / 8f);
            int height = (int) (2 * drawWidth / 8f);

            // Shrinks the square at the right and bottom edges. For x = 1000, radius 135 and
            // drawWidth 1080: 1000 − 135 + 270 = 1135 ≥ 1080, so width becomes 1080 − 1000 + 135 =
            // 215, ending exactly at the edge.
            if (x - drawWidth / 8f + width >= drawWidth) {
                width = (int) (drawWidth - x + (drawWidth / 8f));
            }
            if (y - drawWidth / 8f + height >= drawHeight) {
                height = (int) (drawHeight - (y - drawWidth / 8f));
            }
            // Centre of the zoom area, kept inside the image
            float centerX = x;
            float centerY = y;
            // With x = 50 and radius 135, centerX becomes 135, so the crop starts at 0 while
            // keeping its full width.
            if (x - drawWidth / 8f < 0) {
                centerX = drawWidth / 8f;
            }
            if (y - drawWidth / 8f < 0) {
                centerY = drawWidth / 8f;
            }

            // PARENT_ID is 0, so each check asks whether that side is currently attached to the
            // parent. The preview moves to the side away from a finger in the upper area: a finger
            // at the top left sends it right of glV75, and one at the top right sends it left of
            // glV25. Elsewhere the layout stays as it is.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivPreviewHand.getLayoutParams();
            if (x <= (drawWidth * 0.5) && y <= (drawWidth * 0.5)) {
                if (params.leftToLeft == 0) {
                    params.leftToLeft = R.id.glV75;
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                }
            } else if (x >= (drawWidth * 0.5) && y <= (drawWidth * 0.5)) {
                if (params.rightToRight == 0) {
                    params.rightToRight = R.id.glV25;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                }
            }
            ivPreviewHand.setLayoutParams(params);
            try {
                // If the size or offsets are invalid, the helper returns the full bitmap rather
                // than throwing.
                bitmap = createBitmap(bitmap, (int) (centerX - drawWidth / 8f), (int) (centerY - drawWidth / 8f), width, height);
                ivPreviewHand.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Closes the outline and switches to inverse fill, so filling the path covers everything
    // outside the selection. It then updates the bounding box fields from the recorded points and
    // shades the outside area on the display canvas.
    public void crop() {
        clipPath.close();
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        for (int i = 0; i < cropModelArrayList.size(); i++) {
            if (cropModelArrayList.get(i).getY() < smallX) {
                smallX = cropModelArrayList.get(i).getY();
            }
            if (cropModelArrayList.get(i).getX() < smallY) {
                smallY = cropModelArrayList.get(i).getX();
            }
            if (cropModelArrayList.get(i).getY() > largeX) {
                largeX = cropModelArrayList.get(i).getY();
            }
            if (cropModelArrayList.get(i).getX() > largeY) {
                largeY = cropModelArrayList.get(i).getX();
            }
        }
        Bitmap croppedBitmap = this.alteredBitmap;
        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(getResources().getColor(R.color.black));
        // Alpha 150 of 255 darkens the outside area by about 59% while leaving it visible.
        clearPaint.setAlpha(150);
        canvas.drawPath(clipPath, clearPaint);
        canvas.drawBitmap(croppedBitmap, 0, 0, clearPaint);
    }

    // Ignored while a save is running, so repeated taps cannot start a second write.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok && !isStartingCrop) {
            moveToStickerConstructorPage();
        }
    }

    // Saves without cropping: the whole loaded image goes to the sticker screen.
    private void moveToStickerConstructorPage() {
        save(false);
    }

    // The touch-down point and the current point are the ends of the circle's diameter. With down
    // (100,100) and current (300,100), the radius is 100 and the centre (200,100). Both are stored
    // for save.
    private void drawCirclePath(Path path, float x, float y) {
        // Draw the circle
        float radius = (float) Math.sqrt((tDownX - x) * (tDownX - x) + (tDownY - y) * (tDownY - y)) / 2.0f;
        rCircle = radius;
        extendX = (x / 2) + (tDownX / 2);
        extendY = (y / 2) + (tDownY / 2);
        path.addCircle(x / 2 + tDownX / 2, y / 2 + tDownY / 2, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    // Traces an axis-aligned rectangle with opposite corners at the touch-down and current points,
    // so its sides need not be equal. Down (100,100) and current (300,250) give a 200×150 shape.
    private void drawSquarePath(Path path, float x, float y) {
        // Draw the square
        path.lineTo(tDownX, y);
        path.lineTo(x, y);
        path.lineTo(x, tDownY);
        path.lineTo(tDownX, tDownY);
        canvas.drawPath(path, paint);
    }

    // Turns the recorded points into one cubic Bezier segment per point, in the manner of a
    // Catmull-Rom spline. Each control point is offset by LINE_SMOOTHNESS times the difference
    // between the neighbouring points, and the first and last points reuse themselves as missing
    // neighbours.
    private void drawSmoothPath(Path path) {
        float previousX = Float.NaN;
        float previousY = Float.NaN;
        float currentX = Float.NaN;
        float currentY = Float.NaN;
        float previousPreviousX = Float.NaN;
        float previousPreviousY = Float.NaN;
        float nextX;
        float nextY;
        int size = cropModelArrayList.size();
        // Worked along one coordinate with points 0, 10, 20: at i = 1 both earlier values are 0,
        // so control 1 = 0 + 0.16 × (10 − 0) = 1.6 and control 2 = 10 − 0.16 × (20 − 0) = 6.8,
        // with the segment ending at 10.
        for (int i = 0; i < size; i++) {
            // NaN marks a value not yet filled. These lookups run only on the first pass, because
            // the shifts at the bottom of the loop keep every value set afterwards.
            if (Float.isNaN(currentY)) {
                CropModel model = cropModelArrayList.get(i);
                currentY = model.getY();
                currentX = model.getX();
            }
            if (Float.isNaN(previousY)) {
                if (i > 0) {
                    CropModel model = cropModelArrayList.get(i - 1);
                    previousY = model.getY();
                    previousX = model.getX();
                } else {
                    // No previous point yet, use the current one
                    previousY = currentY;
                    previousX = currentX;
                }
            }

            if (Float.isNaN(previousPreviousY)) {
                if (i > 1) {
                    CropModel model = cropModelArrayList.get(i - 2);
                    previousPreviousY = model.getY();
                    previousPreviousX = model.getX();
                } else {
                    // Set it to the previous point explicitly, making
                    // the start control point coincident with the end
                    // control point
                    previousPreviousY = previousY;
                    previousPreviousX = previousX;
                }
            }

            // Set next point coordinates when inside the array;
            if (i < size - 1) {
                CropModel model = cropModelArrayList.get(i + 1);
                nextY = model.getY();
                nextX = model.getX();
            } else {
                // When we reach the end of the array, set next points to the current one:
                nextY = currentY;
                nextX = currentX;
            }

            // Move to the initial point without drawing a line.
            if (i == 0) {
                path.moveTo(currentY, currentX);
            } else {
                // Calculate control points for drawing them on the screen:
                path.cubicTo(
                        previousY + (LINE_SMOOTHNESS * (currentY - previousPreviousY)),
                        previousX + (LINE_SMOOTHNESS * (currentX - previousPreviousX)),
                        currentY - (LINE_SMOOTHNESS * (nextY - previousY)),
                        currentX - (LINE_SMOOTHNESS * (nextX - previousX)),
                        currentY,
                        currentX);
            }

            // Shift coordinates for allowing the
            // algorithm handle a new point in the next iteration
            previousPreviousY = previousY;
            previousPreviousX = previousX;
            previousY = currentY;
            previousX = currentX;
            currentY = nextY;
            currentX = nextX;
        }
        // Draws the rebuilt outline with the dashed paint.
        canvas.drawPath(path, paint);
    }

    // Builds the output on the UI thread and writes it on a worker thread. The cut-out is taken
    // from a drawWidth × drawHeight copy, so it has display resolution, whereas the uncropped
    // branch sends bmp at its decoded size.
    private void save(boolean isImageCroped) {
        isStartingCrop = true;
        // In circle mode the box is the circle's square bounds. Centre (200,100) with radius 100
        // gives x from 100 to 300 and y from 0 to 200.
        if (typePath == 1) {
            smallX = extendX - rCircle;
            smallY = extendY - rCircle;
            largeX = extendX + rCircle;
            largeY = extendY + rCircle;
        }

        // Computed before the clamping below, so moving a negative origin to 0 shifts the box
        // rather than shrinking it. smallX = −20 and largeX = 300 become a 320-wide box starting
        // at 0.
        float selectionWidth = largeX - smallX;
        float selectionHeight = largeY - smallY;

        Bitmap original = null;
        if (bmp != null) {
            original = createBitmap(drawWidth, drawHeight, bmp.getConfig());
        }
        Bitmap output = null;

        // Cropping happens only after a drag, with an existing path and a box of positive area.
        // Otherwise the whole image is used.
        if (original != null && isImageCroped && clipPath != null && (selectionWidth * selectionHeight) > 0) {
            Canvas canvas = new Canvas(original);
            canvas.drawBitmap(bmp, bitmapRect, drawRect, null);
            ivCropImage.setImageBitmap(alteredBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            // With inverse fill, CLEAR makes every pixel outside the selection transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(clipPath, paint);
            // SRC_IN keeps pixels only where the destination still has alpha, so the cleared
            // outside area stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(original, 0, 0, paint);
            if (smallX < 0) {
                smallX = 0.0f;
            }
            if (smallY < 0) {
                smallY = 0.0f;
            }
            // Trims the box to the bitmap. With smallX = 900, a width of 300 and a bitmap 1080
            // wide, the width becomes 180.
            if ((smallX + selectionWidth) > original.getWidth()) {
                selectionWidth = original.getWidth() - smallX;
            }
            if ((smallY + selectionHeight) > original.getHeight()) {
                selectionHeight = original.getHeight() - smallY;
            }
            // If the trimmed size is not positive, or creation fails, the helper returns the full
            // masked bitmap.
            output = createBitmap(original, (int) smallX, (int) smallY, (int) selectionWidth, (int) selectionHeight);
        } else {
            output = bmp;
        }
        // The loading view stays visible until the thread finishes the write or reports failure.
        loadingView.setVisibility(View.VISIBLE);
        Bitmap finalOutput = output;
        new Thread() {
            @Override
            public void run() {
                try {
                    if (alteredBitmap == null)
                        return;
                    File f = saveInFile(finalOutput, getCropFile(), PNG, 100);
                    // On a failed write the screen stays open: the loading view is hidden and
                    // input is unblocked.
                    if (f == null || !f.canRead()) {
                        if (weakSelf.get() != null)
                            weakSelf.get().runOnUiThread(() -> {
                                if (weakSelf.get() != null) {
                                    weakSelf.get().loadingView.setVisibility(View.GONE);
                                    weakSelf.get().isStartingCrop = false;
                                }
                            });
                        return;
                    }
                    if (weakSelf.get() != null)
                        weakSelf.get().runOnUiThread(() -> {
                            if (weakSelf.get() != null && weakSelf.get().loadingView != null)
                                weakSelf.get().loadingView.setVisibility(View.GONE);
                        });
                    cropPath = f.getAbsolutePath();

                    logOnSave(isImageCroped);

                    // The saved PNG path goes in the same "image" extra this screen reads. The
                    // result comes back in onActivityResult.
                    Intent intent = new Intent(CropActivity.this, StickerActivity.class);
                    intent.putExtra("image", cropPath);
                    startActivityForResult(intent, StickerActivity.STICKER_ACTIVITY_REQUEST);
                } catch (IOException e) {
                    e.printStackTrace();
                    isStartingCrop = false;
                }
            }
        }.start();
    }

    // Maps the save to one event. OK in any mode except 4 logs NEXT_CROP_PAGE, a drag logs the
    // mode's USE_CROP event, and the whole-image button logs USE_CROP_ALL even though it is not a
    // crop.
    private void logOnSave(boolean isImageCroped) {

        if (!isImageCroped && typePath != 4) {
            analyticsService.logEvent(NEXT_CROP_PAGE);
        } else {
            switch (typePath) {
                case 1:
                    analyticsService.logEvent(USE_CROP_CIRCLE);
                    break;
                case 2:
                    analyticsService.logEvent(USE_CROP_SQUARE);
                    break;
                case 0:
                    analyticsService.logEvent(USE_CROP_FREE);
                    break;
                case 4:
                    analyticsService.logEvent(USE_CROP_ALL);
                    break;

            }
        }

    }

    // Each save gets a new timestamped PNG in the app's external pictures folder. mkdirs creates
    // that folder when it is missing.
    private File getCropFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd-hhmmss-SSS").format(new Date());
        File mFile = new File(getExternalFilesDir(DIRECTORY_PICTURES), "Cropped-" + timeStamp + ".png");
        mFile.getParentFile().mkdirs();
        return mFile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unblocks input after returning from the sticker screen and switches back to free-hand
        // mode. On first start typePath is already 0, so only the hint visibility is set.
        isStartingCrop = false;
        if (typePath != 0) {
            typePath = 0;
            setColorBottomBar(tvFreeHand, imgFreeHand);
        }
        cropInfoLayout.setVisibility(typePath == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the sticker screen, OK forwards its result and closes this screen; cancel reloads
        // the image, which clears the old selection.
        if (requestCode == StickerActivity.STICKER_ACTIVITY_REQUEST) {
            if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED)
                    initcanvas();
            } else {
                // The sticker screen's result code and data pass unchanged to this screen's
                // caller.
                setResult(resultCode, data);
                finish();
            }
        }
    }

    // Returns null when either size is null, zero or negative, or when allocation throws. For
    // example, drawWidth is 0 before layout, so callers check for null.
    private Bitmap createBitmap(Integer width, Integer height, Bitmap.Config config) {
        Bitmap bitmap = null;
        try {
            if (width != null && height != null && width > 0 && height > 0)
                bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    // Returns src itself when the size is not positive or the region falls outside src, so callers
    // get the uncropped bitmap instead of an exception.
    private Bitmap createBitmap(Bitmap src, int x, int y, Integer width, Integer height) {
        Bitmap bitmap = src;
        try {
            if (width != null && height != null && width > 0 && height > 0)
                bitmap = Bitmap.createBitmap(src, x, y, width, height);
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    // Same fallback as above: on a bad size or a failed transform, src is returned unchanged.
    private Bitmap createBitmap(Bitmap src, int x, int y, Integer width, Integer height, Matrix m, boolean filter) {
        Bitmap bitmap = src;
        try {
            if (width != null && height != null && width > 0 && height > 0)
                bitmap = Bitmap.createBitmap(src, x, y, width, height, m, filter);
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    // The activity's resources come from the context produced by
    // LanguageUtil.getTranslatedContext, wrapped before anything else reads it.
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(LanguageUtil.getTranslatedContext(newBase)));
    }

}
