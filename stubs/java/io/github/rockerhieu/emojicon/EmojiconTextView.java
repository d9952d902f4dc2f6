// Small stand-in for Emojicon (io.github.rockerhieu.emojicon) with its autolink part, written from this app's callers.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.autolink.AutoLinkMode;

/**
 * A text view for text with emoji, which the system draws itself.
 */
public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds link modes. MODE_CUSTOM links text matching a custom pattern, and no caller sets one,
     * so the text stays as it is.
     */
    public void addAutoLinkMode(AutoLinkMode... modes) {
    }
}
