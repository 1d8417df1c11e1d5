/*
 * Sticker that paints a Drawable under the sticker's transformation matrix, with an optional
 * border drawable on top. Both are drawn into realBounds, a rectangle set once from the drawable's
 * intrinsic size, while width and height are always read from the current drawable. The Context
 * constructor loads the green border resource. The other constructor leaves the border null until
 * setDrawableRect supplies one.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dalvero.stickermaker.feature.imageeditor.old.R;

public class DrawableSticker extends Sticker {
    public Drawable drawable;
    private Drawable drawableRect;
    /**
     * setDrawable does not update these bounds, so a replacement drawable is scaled into the first
     * drawable's rectangle.
     */
    private Rect realBounds;
    private Context context;

    public DrawableSticker(Drawable drawable, Context context) {
        this.drawable = drawable;
        this.context = context;
        drawableRect =context.getDrawable(R.drawable.sticker_green_border_background);
        // getWidth and getHeight read drawable, so it must be assigned before this line. A 200x100
        // drawable gives the bounds (0,0,200,100).
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public DrawableSticker setDrawableRect(Drawable drawableRect) {
        this.drawableRect = drawableRect;
        return this;
    }

    @Override
    protected int getWidthDrawable() {
        return getDrawable().getIntrinsicWidth();
    }

    @Override
    protected int getHeightDrawable() {
        return getDrawable().getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Concatenating the sticker matrix lets both drawables be drawn in local coordinates.
        // restore undoes it for whatever is drawn next.
        canvas.concat(getMatrix());
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        // The border is drawn after the image so that it sits on top.
        if (drawableRect != null) {
            drawableRect.setBounds(realBounds);
            drawableRect.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        // The alpha is the border's, which shows or hides the selection frame.
        if (drawableRect != null)
            drawableRect.setAlpha(alpha);
        return this;
    }

    public Drawable getDrawableRect() {
        return drawableRect;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        // After release, drawable is null, so draw, getWidth and getHeight must not be called
        // again.
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }
}
