/*
 * Builds one overlay once, in the constructor, and moves it between item layouts.
 * setRootFrameLayout first detaches the overlay from wherever it sits and then adds it to the
 * given FrameLayout; dismissMaskLayout only detaches it. The overlay's own click handler and each
 * button's handler both call dismissMaskLayout before anything else, so the mask is already gone
 * when the listener runs. The listener is read at click time, so setMaskItemListener may be called
 * before or after the mask is shown.
 */
package com.lorvenor.chapifa.common.view.itemMask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dark mask laid over one list item (after a long press) with three round buttons: find
 * similar, guess you like, and collect. A button tells the listener and closes the mask; a tap on
 * the mask elsewhere only closes it. One helper shows one mask at a time.
 */
public class ItemLongClickMaskHelper {

    /** The mask's buttons. */
    public interface ItemMaskClickListener {
        void findSame();

        void findLike();

        void collection();
    }

    private final Context context;
    /**
     * The single overlay reused for every item. A view can have only one parent, so it has to be
     * removed before it is added to another root.
     */
    private final FrameLayout maskLayout;
    private ItemMaskClickListener listener;

    public ItemLongClickMaskHelper(Context context) {
        this.context = context;
        maskLayout = new FrameLayout(context);
        maskLayout.setBackgroundColor(0x99000000);
        // Being clickable, the mask takes taps for itself rather than letting them reach the item
        // below, and each such tap only dismisses it.
        maskLayout.setClickable(true);
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMaskLayout();
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        // The index passed to button() picks the listener method: 0 calls findSame, 1 calls
        // findLike, and any other value calls collection.
        buttons.addView(button("找相似", 0));
        buttons.addView(button("猜你喜欢", 1));
        buttons.addView(button("收藏", 2));
        maskLayout.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Converts dp to whole pixels for this display; for example, at density 3.0, dp(56) returns
     * 168.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    private TextView button(String text, final int which) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFE8322E);
        button.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(56), dp(56));
        params.topMargin = dp(5);
        params.bottomMargin = dp(5);
        button.setLayoutParams(params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the null check, so the mask closes even when no listener is
                // set.
                dismissMaskLayout();
                if (listener == null) {
                    return;
                }
                if (which == 0) {
                    listener.findSame();
                } else if (which == 1) {
                    listener.findLike();
                } else {
                    listener.collection();
                }
            }
        });
        return button;
    }

    public void setMaskItemListener(ItemMaskClickListener listener) {
        this.listener = listener;
    }

    /** Lays the mask over root (closing it on any other item first). */
    public void setRootFrameLayout(FrameLayout root) {
        // Detaching first matters: ViewGroup.addView throws when the child still has a parent, so
        // a second long press would fail without it. A null root leaves the mask hidden.
        dismissMaskLayout();
        if (root != null) {
            root.addView(maskLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Removes the mask, if it is shown. */
    public void dismissMaskLayout() {
        // getParent() can be null when the mask is not shown; the instanceof test is then false,
        // so calling this twice does nothing the second time.
        if (maskLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskLayout.getParent()).removeView(maskLayout);
        }
    }
}
