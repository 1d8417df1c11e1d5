package com.dalvero.stickermaker.feature.imageeditor.old.eraser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the eraser: a circle of radius width where the brush erases, drawn offset pixels
 * above the finger at (centerx, centery), with a small dot under the finger joined to it.
 * EraserActivity sets the public fields and calls invalidate().
 */
public class BrushImageView extends View {
    public float width = 35.0f;
    public int offset = 250;
    public float centerx;
    public float centery;

    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushImageView(Context context) {
        this(context, null);
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setColor(Color.argb(120, 255, 0, 0));
        pointerPaint.setColor(Color.RED);
        pointerPaint.setStrokeWidth(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float brushY = centery - offset;
        canvas.drawCircle(centerx, brushY, width, brushPaint);
        canvas.drawLine(centerx, brushY, centerx, centery, pointerPaint);
        canvas.drawCircle(centerx, centery, 10f, pointerPaint);
    }
}
