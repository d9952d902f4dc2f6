/*
 * Binds each tag card as a floating bubble with its own background color, a shadowed rounded card,
 * a product image and a title. Even and odd layout positions differ in size and float in opposite
 * directions. Each float is a repeating translationY animator stored by position, with a flag map
 * so that rebinding a running position doesn't restart it. An attach listener restarts the float
 * on reattach and cancels it on detach; recycling or a new float cancels it through cancelFloat.
 */
package com.lorvenor.chapifa.common.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * 专题首页，标签
 */
public class ThematicTagAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {

    private final Context context;

    public ThematicTagAdapter(Context context) {
        super(R.layout.item_thematic_tag, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        bindItem(helper, item);
    }

    private Random random = new Random();
    private int maxDelay = 1000;
    /**
     * These are the bounds, in milliseconds, for the random start delay of each float.
     */
    private int minDelay = 500;
    /**
     * Holds the positions whose float animation has started. An entry is set back to false when the
     * view of that position is recycled or bound to another position, so the position animates again.
     */
    private HashMap<Integer, Boolean> animated = new HashMap<>();
    private HashMap<Integer, ObjectAnimator> animators = new HashMap<>();
    /**
     * Detaching cancels the animator but leaves it in animators, so attaching again finds it, sees
     * it is not started, and restarts it.
     */
    private final View.OnAttachStateChangeListener floatAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ObjectAnimator animator = findFloat(v);
            if (animator != null && !animator.isStarted()) animator.start();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            ObjectAnimator animator = findFloat(v);
            if (animator != null) animator.cancel();
        }
    };

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // The float of the recycled view is stopped before the view is reused.
        cancelFloat(holder.itemView);
    }

    protected void bindItem(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        String colTitle = item.getColTitle();
        String bgcolor = item.getBgcolor();
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();
        String picurl = "";
        if (product != null) picurl = product.getPicurl();
        // nextInt(1000) gives 0 to 999, and % 501 folds that into 0 to 500, so the delay is 500 to
        // 1000 ms. For example, 700 gives 700 % 501 + 500 = 699.
        int currentDelay = random.nextInt(maxDelay) % (maxDelay - minDelay + 1) + minDelay;
        int layoutPosition = helper.getLayoutPosition();

        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        // An empty color leaves the background as it is. Color.parseColor throws for a malformed
        // string, which is caught and logged, keeping the old background.
        if (!TextUtils.isEmpty(bgcolor)) {
            try {
                ly_parent.setBackgroundColor(Color.parseColor(bgcolor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ly_parent.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,20),14,0.8f);
        ImageView iv_goods = helper.getView(R.id.iv_goods);

        ViewGroup.LayoutParams layoutParams = iv_goods.getLayoutParams();
        float delta;
        TextView tv_title = helper.getView(R.id.tv_title);
        // Even positions get a larger image, a 13sp title and a float of 4, -4, 4. Odd positions
        // get a smaller image, a 10sp title and the mirrored -4, 4, -4, so neighbouring cards move
        // in opposite directions.
        if (layoutPosition % 2 == 0) {//偶数
            layoutParams.width = QMUIDisplayHelper.dp2px(context, 94);
            layoutParams.height = QMUIDisplayHelper.dp2px(context, 80);
            tv_title.setTextSize(13);
            delta = 4;
            // A null flag means this position never animated, and false means its float was
            // cancelled. Only then is a new float started, so rebinding a running position leaves
            // it alone.
            Boolean flag = animated.get(layoutPosition);
            if (flag == null) animateFloat(layoutPosition, helper.itemView, currentDelay, delta, -delta, delta);
            else {
                if (!flag) animateFloat(layoutPosition, helper.itemView, currentDelay, delta, -delta, delta);
            }
        } else {
            layoutParams.width = QMUIDisplayHelper.dp2px(context, 71);
            layoutParams.height = QMUIDisplayHelper.dp2px(context, 56);
            tv_title.setTextSize(10);
            delta = -4;
            Boolean flag = animated.get(layoutPosition);
            if (flag == null) animateFloat(layoutPosition, helper.itemView, currentDelay, delta, -delta, delta);
            else {
                if (!flag) animateFloat(layoutPosition, helper.itemView, currentDelay, delta, -delta, delta);
            }
        }

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(picurl, ImageConfig.THUMB_LIST), iv_goods);
        helper.setText(R.id.tv_title, TextUtils.isEmpty(colTitle) ? "" : colTitle);
    }

    /**
     * Any animator already on this view is cancelled first, so a recycled view never runs two
     * floats from this map.
     */
    private void animateFloat(int position, View view, int startDelay, float... values) {
        cancelFloat(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        // Each 3000ms cycle ends at the value it starts from, so the infinite restart repeats with
        // no jump.
        animator.setDuration(3000);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        animators.put(position, animator);
        // Removing before adding keeps the listener registered once, even when the same view is
        // animated again.
        view.removeOnAttachStateChangeListener(floatAttachListener);
        view.addOnAttachStateChangeListener(floatAttachListener);
        animated.put(position, true);
    }

    private ObjectAnimator findFloat(View view) {
        for (ObjectAnimator animator : animators.values()) {
            if (animator.getTarget() == view) return animator;
        }
        return null;
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while the map is
     * being scanned.
     */
    private void cancelFloat(View view) {
        Iterator<Map.Entry<Integer, ObjectAnimator>> it = animators.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, ObjectAnimator> entry = it.next();
            if (entry.getValue().getTarget() == view) {
                entry.getValue().cancel();
                animated.put(entry.getKey(), false);
                it.remove();
            }
        }
    }


}
