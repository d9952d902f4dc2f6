/*
 * Holds immutable layout settings that only its Builder can create. The fields are
 * package-private, so TransformersLayout reads them directly. The Builder starts from defaults,
 * each setter returns the Builder for chaining, and build() copies the current values, so one
 * Builder can produce several option sets.
 */
package com.lorvenor.chapifa.common.view.transformerslayout;

/**
 * How a TransformersLayout lays out its items: rows (lines) and columns (spanCount) per page, and
 * the size, corner radius, top margin and colours of the scroll bar under the grid. Sizes are px.
 */
public class TransformersOptions {

    /**
     * lines and spanCount are at least 1 in every built instance: the defaults are 2 and 5, and
     * their setters clamp.
     */
    final int lines;
    final int spanCount;
    final int scrollBarWidth;
    final int scrollBarHeight;
    final float scrollBarRadius;
    final int scrollBarTopMargin;
    final int scrollBarTrackColor;
    final int scrollBarThumbColor;

    private TransformersOptions(Builder builder) {
        lines = builder.lines;
        spanCount = builder.spanCount;
        scrollBarWidth = builder.scrollBarWidth;
        scrollBarHeight = builder.scrollBarHeight;
        scrollBarRadius = builder.scrollBarRadius;
        scrollBarTopMargin = builder.scrollBarTopMargin;
        scrollBarTrackColor = builder.scrollBarTrackColor;
        scrollBarThumbColor = builder.scrollBarThumbColor;
    }

    /** Collects the options; unset ones keep a 2 x 5 page and a small grey and red bar. */
    public static class Builder {
        private int lines = 2;
        private int spanCount = 5;
        private int scrollBarWidth = 60;
        private int scrollBarHeight = 6;
        /**
         * The default radius is half the default height of 6, which gives the bar fully round
         * ends.
         */
        private float scrollBarRadius = 3;
        private int scrollBarTopMargin = 10;
        private int scrollBarTrackColor = 0xFFE5E5E5;
        private int scrollBarThumbColor = 0xFFE8322E;

        public Builder lines(int lines) {
            // Values below 1 become 1; for example, lines(0) gives a single row per page.
            this.lines = Math.max(1, lines);
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = Math.max(1, spanCount);
            return this;
        }

        public Builder scrollBarWidth(int scrollBarWidth) {
            // Not clamped: the value goes straight into LinearLayout.LayoutParams, where -1 and -2
            // mean MATCH_PARENT and WRAP_CONTENT.
            this.scrollBarWidth = scrollBarWidth;
            return this;
        }

        public Builder scrollBarHeight(int scrollBarHeight) {
            this.scrollBarHeight = scrollBarHeight;
            return this;
        }

        public Builder scrollBarRadius(float scrollBarRadius) {
            this.scrollBarRadius = scrollBarRadius;
            return this;
        }

        public Builder scrollBarTopMargin(int scrollBarTopMargin) {
            this.scrollBarTopMargin = scrollBarTopMargin;
            return this;
        }

        public Builder scrollBarTrackColor(int scrollBarTrackColor) {
            this.scrollBarTrackColor = scrollBarTrackColor;
            return this;
        }

        public Builder scrollBarThumbColor(int scrollBarThumbColor) {
            this.scrollBarThumbColor = scrollBarThumbColor;
            return this;
        }

        public TransformersOptions build() {
            // Copies the Builder's current values, so later setter calls do not change options
            // that were already built.
            return new TransformersOptions(this);
        }
    }
}
