package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * The support library's BottomNavigationView with the toggles the main screen uses: icon size,
 * label sizes, the label scale animation, shifting modes, label and icon visibility, selecting an
 * item by index, and access to an item's view (for a badge).
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean animationEnabled = true;
    private boolean shiftingMode = true;
    private boolean textVisible = true;
    private float smallTextSize = -1;
    private float largeTextSize = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BottomNavigationMenuView menuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) getChildAt(i);
            }
        }
        throw new IllegalStateException("no BottomNavigationMenuView");
    }

    private int itemCount() {
        return getMenu().size();
    }

    /** The view of the item at position (the order of the menu). */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        View child = menuView().getChildAt(position);
        if (child != null && !(child instanceof BottomNavigationItemView)) {
            // A badge frame holds the item as its first child.
            child = ((ViewGroup) child).getChildAt(0);
        }
        return (BottomNavigationItemView) child;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Icon size in dp. */
    public void setIconSize(int width, int height) {
        setItemIconSize(dp(Math.max(width, height)));
        for (int i = 0; i < itemCount(); i++) {
            ImageView icon = getBottomNavigationItemView(i).findViewById(android.support.design.R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = dp(width);
            params.height = dp(height);
            icon.setLayoutParams(params);
        }
    }

    /** Text size in sp of the selected item's label. */
    public void setLargeTextSize(float sp) {
        largeTextSize = sp;
        applyTextSizes();
    }

    /** Text size in sp of the other items' labels. */
    public void setSmallTextSize(float sp) {
        smallTextSize = sp;
        applyTextSizes();
    }

    /** False keeps the selected label at the small size, so selecting an item scales nothing. */
    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyTextSizes();
    }

    /** False keeps every item's label shown and the items equally wide. */
    public void enableShiftingMode(boolean enable) {
        shiftingMode = enable;
        applyLabelMode();
    }

    /** False keeps the selected item's icon and label from sliding sideways. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextVisibility(boolean visible) {
        textVisible = visible;
        applyLabelMode();
    }

    public void setIconVisibility(boolean visible) {
        for (int i = 0; i < itemCount(); i++) {
            getBottomNavigationItemView(i).findViewById(android.support.design.R.id.icon)
                    .setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Selects the item at index, as a tap on it would (the item selected listener is called). */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    private void applyLabelMode() {
        if (!textVisible) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        } else if (shiftingMode) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_AUTO);
        } else {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        }
    }

    private void applyTextSizes() {
        for (int i = 0; i < itemCount(); i++) {
            BottomNavigationItemView item = getBottomNavigationItemView(i);
            TextView small = item.findViewById(android.support.design.R.id.smallLabel);
            TextView large = item.findViewById(android.support.design.R.id.largeLabel);
            if (smallTextSize > 0) {
                small.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
            }
            if (largeTextSize > 0) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize);
            }
            if (!animationEnabled) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            }
            recalculateScale(item, small.getTextSize(), large.getTextSize());
        }
    }

    /**
     * The item view works out how far to scale its labels when it is created; after the sizes
     * change it is told again so the switch between the two labels matches the new sizes.
     */
    private static void recalculateScale(BottomNavigationItemView item, float small, float large) {
        try {
            Method method = BottomNavigationItemView.class.getDeclaredMethod("calculateTextScaleFactors",
                    float.class, float.class);
            method.setAccessible(true);
            method.invoke(item, small, large);
            if (item.getItemData() != null) {
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Without it only the size jump while selecting is off; the labels keep their sizes.
        }
    }
}
