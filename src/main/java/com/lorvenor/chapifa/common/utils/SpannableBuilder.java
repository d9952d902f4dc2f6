package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last, e.g.
 * create(ctx, "共 ").append("3").setForegroundColor(red).build() colours only "3".
 */
public class SpannableBuilder {
    private final Context context;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int start;

    private SpannableBuilder(Context context, CharSequence first) {
        this.context = context;
        append(first);
    }

    public static SpannableBuilder create(Context context, String first) {
        return new SpannableBuilder(context, first);
    }

    /** Adds a piece; the following style calls apply to it. */
    public SpannableBuilder append(CharSequence piece) {
        start = text.length();
        if (piece != null) {
            text.append(piece);
        }
        return this;
    }

    /** Puts a span (such as a click or replacement span) over the piece added last. */
    public SpannableBuilder append(Object span) {
        return span(span);
    }

    public SpannableBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** Text size of the last piece, in sp. */
    public SpannableBuilder textSize(int sp) {
        int px = Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
        return span(new AbsoluteSizeSpan(px));
    }

    private SpannableBuilder span(Object span) {
        if (span != null && text.length() > start) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return text;
    }
}
