/*
 * Sizes a text layer from the screen: the constructor turns density-independent limits into pixels
 * and fits the empty text once. resizeText() measures the lines, sets the text size, and stores
 * width and height, which the size getters and the drawable bounds share. draw() applies the
 * sticker matrix and lays the lines out inside the padding. setText() and setFont() do not refit,
 * so call resizeText() after them to keep width and height matching the lines.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;

/**
 * A text layer: its lines are drawn with one font, colour and alignment, and resizeText() fits the
 * sticker to them, shrinking the text when its widest line would pass the maximum width.
 */
public class TextSticker extends Sticker {
    /**
     * Each line takes 1.2 times the text size, both in the height sum and in the baseline step of
     * draw(); at 64px that is 76.8px per line.
     */
    private static final float LINE_SPACING = 1.2f;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private final float maxWidth;
    private final float padding;
    private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text = "";
    private int width;
    private int height;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2 and a 1080px-wide screen: max size 64px, min 24px, padding 16px, maxWidth
        // 864px.
        maxTextSize = 32 * density;
        minTextSize = 12 * density;
        maxWidth = context.getResources().getDisplayMetrics().widthPixels * 0.8f;
        padding = 8 * density;
        textPaint.setTextSize(maxTextSize);
        textPaint.setColor(Color.BLACK);
        resizeText();
    }

    public TextSticker setText(String text) {
        // Null becomes "", so lines() and measureText() never get null; empty text still counts as
        // one empty line.
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public int getColor() {
        return textPaint.getColor();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public Typeface getFont() {
        return textPaint.getTypeface();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void resizeText() {
        resizeText(false);
    }

    /**
     * Refits the sticker to its text at the largest size that keeps every line within the maximum
     * width. With keepCenter the sticker stays centred where it was; otherwise its top-left stays.
     */
    public void resizeText(boolean keepCenter) {
        // Taken before width and height change, because the mapped centre moves when the size
        // does.
        PointF oldCenter = getMappedCenterPoint();
        // Starting from the maximum each time lets text that was shrunk before grow back once it
        // is shorter.
        textPaint.setTextSize(maxTextSize);
        float widest = widestLine();
        if (widest > maxWidth) {
            // Scales the size by the overflow ratio: a 1080px line at 64px gives 64 × 864 / 1080 =
            // 51.2px. Below 24px it is held at 24px, and there a line can stay wider than
            // maxWidth.
            textPaint.setTextSize(Math.max(minTextSize, maxTextSize * maxWidth / widest));
            // Measures again at the new size, so the width comes from real glyph widths and not
            // from the ratio.
            widest = widestLine();
        }
        width = (int) Math.ceil(widest + 2 * padding);
        // Two lines at 51.2px give 2 × 61.44 + 32 = 154.88, rounded up to 155; width is 864 + 32 =
        // 896.
        height = (int) Math.ceil(lines().length * lineHeight() + 2 * padding);
        drawable.setBounds(0, 0, width, height);
        if (keepCenter) {
            PointF newCenter = getMappedCenterPoint();
            // Shifts the matrix by the centre's drift, so the sticker grows or shrinks around
            // where it was.
            getMatrix().postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
        }
    }

    private String[] lines() {
        // Limit -1 keeps trailing empty strings, so "hi\n" gives two lines and a taller sticker.
        return text.split("\n", -1);
    }

    private float lineHeight() {
        return textPaint.getTextSize() * LINE_SPACING;
    }

    private float widestLine() {
        float widest = 0;
        for (String line : lines()) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        return widest;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        float inner = width - 2 * padding;
        // The first baseline sits one text size below the top padding; later baselines step by
        // lineHeight().
        float baseline = padding + textPaint.getTextSize();
        for (String line : lines()) {
            float lineWidth = textPaint.measureText(line);
            float x = padding;
            // Centre: with inner 864 and a 400px line, x = 16 + 232 = 248. Opposite puts the
            // line's end at the right padding, and any other alignment stays at the left padding.
            if (alignment == Layout.Alignment.ALIGN_CENTER) x += (inner - lineWidth) / 2f;
            else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) x += inner - lineWidth;
            canvas.drawText(line, x, baseline, textPaint);
            baseline += lineHeight();
        }
        canvas.restore();
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        // Only the text paint takes the alpha, so it fades the glyphs and leaves the drawable
        // unchanged.
        textPaint.setAlpha(alpha);
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    protected int getWidthDrawable() {
        // The measured text box, not any intrinsic size of the drawable.
        return width;
    }

    @Override
    protected int getHeightDrawable() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
