package com.dalvero.stickermaker.feature.imageeditor.old.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that pinch-zooms and pans its picture with two fingers. Zoom is relative to the
 * picture fitted in the view; getCurrentZoom() and getTransForm() give the matrix that maps
 * picture pixels to the view (view = picture * zoom + translation).
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_ZOOM = 0.5f;
    private static final float MAX_ZOOM = 5f;

    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final PointF lastFocus = new PointF();
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = newZoom / zoom;
                zoom = newZoom;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        setZoom(zoom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setZoom(zoom);
    }

    /** Shows the picture at zoom times its fitted size, centred in the view. */
    public void setZoom(float zoom) {
        this.zoom = zoom;
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float fit = getWidth() > 0 && getHeight() > 0 ? Math.min((float) getWidth() / dw, (float) getHeight() / dh) : 1f;
        float scale = fit * zoom;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    /** Scale from picture pixels to view pixels. */
    public float getCurrentZoom() {
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture's top-left corner lies in the view. */
    public PointF getTransForm() {
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float focusX = 0;
        float focusY = 0;
        int count = event.getPointerCount();
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int div = skip >= 0 ? count - 1 : count;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            focusX += event.getX(i) / div;
            focusY += event.getY(i) / div;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && count > 1) {
            imageMatrix.postTranslate(focusX - lastFocus.x, focusY - lastFocus.y);
            setImageMatrix(imageMatrix);
        }
        // A finger that lands or lifts moves the focus point, so panning restarts from it.
        lastFocus.set(focusX, focusY);
        return true;
    }
}
