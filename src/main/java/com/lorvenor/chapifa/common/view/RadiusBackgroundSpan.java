package com.lorvenor.chapifa.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A tag in running text: the spanned characters drawn in a smaller text size and their own colour
 * on a rounded background, centred on the line.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int textSize;

    /**
     * @param textSize the tag's text size in px
     * @param start    first spanned character (the span's own range is used when drawing)
     * @param end      end of the spanned characters
     */
    public RadiusBackgroundSpan(int bgColor, int textColor, int textSize, int start, int end) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    private Paint tagPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }

    private float padding() {
        return textSize * 0.3f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int from, int to, Paint.FontMetricsInt fm) {
        return Math.round(tagPaint(paint).measureText(text, from, to) + padding() * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int from, int to, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint p = tagPaint(paint);
        float width = p.measureText(text, from, to) + padding() * 2;
        Paint.FontMetrics tfm = p.getFontMetrics();
        Paint.FontMetrics lfm = paint.getFontMetrics();
        // The tag box is centred on the surrounding text's own ascent..descent band.
        float lineCenter = y + (lfm.ascent + lfm.descent) / 2f;
        float boxHeight = (tfm.descent - tfm.ascent) + padding() / 2f;
        RectF rect = new RectF(x, lineCenter - boxHeight / 2f, x + width, lineCenter + boxHeight / 2f);
        int oldColor = p.getColor();
        p.setColor(bgColor);
        p.setStyle(Paint.Style.FILL);
        float radius = boxHeight / 4f;
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        float baseline = lineCenter - (tfm.ascent + tfm.descent) / 2f;
        canvas.drawText(text, from, to, x + padding(), baseline, p);
        p.setColor(oldColor);
    }
}
