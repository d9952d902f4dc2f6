package com.lorvenor.chapifa.common.view.CountdownView;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown shown as "HH:MM:SS" (hours may pass 24). start(millis) counts down from that many
 * milliseconds, updating once a second, and stops at all zeros.
 */
public class CountdownView extends TextView {

    private long endAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                allShowZero();
                return;
            }
            show(left);
            // The next update falls on the next whole second of the remaining time.
            long delay = left % 1000;
            postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        super(context);
        allShowZero();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allShowZero();
    }

    /** Counts down from millis; zero or less shows all zeros at once. */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            allShowZero();
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        show(millis);
        long delay = millis % 1000;
        postDelayed(tick, delay == 0 ? 1000 : delay);
    }

    /** Stops counting and keeps the time shown. */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void allShowZero() {
        setText("00:00:00");
    }

    private void show(long millis) {
        // Rounded up, so 1500 ms left shows 00:00:02 until it reaches 1000 ms.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            post(tick);
        }
    }
}
