// Small stand-in for Emojicon (io.github.rockerhieu.emojicon) with its autolink part, written from this app's callers.
package io.github.rockerhieu.emojicon.autolink;

/**
 * Kinds of text an EmojiconTextView can turn into links.
 */
public enum AutoLinkMode {
    /** Text matching a custom pattern; none is set here, so nothing is linked. */
    MODE_CUSTOM
}
