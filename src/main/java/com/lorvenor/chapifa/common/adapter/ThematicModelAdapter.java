/*
 * Binds each theme module row: an optional main-tag strip, a title block with a background image,
 * and a nested three-column grid of the module's products. The first row's header follows
 * showFirstHeader and hides btn_go when shown; later rows follow showOtherHeaders and show btn_go.
 * Background images are loaded with Glide into a target kept as a tag on ly_parent, so each rebind
 * first clears the old load. Tapping a grid product opens ProductdetailsActivity with the product
 * id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * 专题首页，模块类型
 */
public class ThematicModelAdapter extends BaseQuickAdapter<ThematicHomeBean.ListBeanXX, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;
    /**
     * This is read only while binding layout position 0, so a change shows on the first row only
     * after that row is bound again.
     */
    private boolean showFirstHeader = true;//显示第一个模块头部

    public ThematicModelAdapter(Context context) {
        super(R.layout.item_thematic_model, null);
        this.context = context;
        itemWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20);
    }

    public void setShowFirstHeader(boolean showFirstHeader) {
        this.showFirstHeader = showFirstHeader;
    }

    /**
     * It has no setter and is never reassigned here, so rows after the first always take the
     * header branch below.
     */
    private boolean showOtherHeaders = true;

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.ListBeanXX item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ThematicHomeBean.ListBeanXX item) {
        String mainTag = item.getMainTag();
        String bghome = item.getBghome();//背景图
        List<ThematicHomeBean.ListBeanXX.ListBeanX> list = item.getList();
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        ly_parent.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        // The Glide target of an earlier bind is kept as a view tag under the ly_parent id.
        // Clearing it stops a slower earlier load from painting its image over this row after
        // recycling, and the background is reset so a row without a header shows none.
        Object oldTarget = ly_parent.getTag(R.id.ly_parent);
        if (oldTarget instanceof Target) Glide.with(context).clear((Target<?>) oldTarget);
        ly_parent.setBackground(null);
        View ly_top = helper.getView(R.id.ly_top);
        if (TextUtils.isEmpty(mainTag)) ly_top.setVisibility(View.GONE);
        else {
            ly_top.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_main_tag, "" + mainTag);
        }

        LinearLayout ly_title = helper.getView(R.id.ly_title);
        // The branch is chosen by the holder's current layout position, so a row moved to or from
        // position 0 must be rebound to switch.
        if (helper.getLayoutPosition() == 0) {//第一个模块
            if (!showFirstHeader) ly_title.setVisibility(View.GONE);//不显示标题
            else {
                helper.setGone(R.id.btn_go, false);//不显示按钮
                // The returned target is stored as the tag so the next bind of this view can clear
                // it. A failed load falls back to the AppBg color.
                ly_parent.setTag(R.id.ly_parent, Glide.with(context).asDrawable().load(ImageUrlUtils.getImageUrl(bghome)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        ly_parent.setBackground(drawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ly_parent.setBackgroundColor(context.getResources().getColor(R.color.AppBg));
                    }
                }));
                ly_title.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getColTitle()) ? "" : item.getColTitle());
                helper.setText(R.id.tv_subtitle, TextUtils.isEmpty(item.getSubtitle()) ? "" : item.getSubtitle());
            }
        } else {//非第一个模块
            if (!showOtherHeaders) {
                ly_title.setVisibility(View.GONE);
            } else {
                ly_parent.setTag(R.id.ly_parent, Glide.with(context).asDrawable().load(ImageUrlUtils.getImageUrl(bghome)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        ly_parent.setBackground(drawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ly_parent.setBackgroundColor(context.getResources().getColor(R.color.AppBg));
                    }
                }));
                ly_title.setVisibility(View.VISIBLE);
                helper.setGone(R.id.btn_go, true);//显示按钮
            }
            // These texts are set even when the title block is hidden.
            helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getColTitle()) ? "" : item.getColTitle());
            helper.setText(R.id.tv_subtitle, TextUtils.isEmpty(item.getSubtitle()) ? "" : item.getSubtitle());
        }
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        // A fresh grid manager and nested adapter are made on every bind. The row's layout
        // position is passed as the layout type, so the first row's grid uses the tag-and-sales
        // look and the others use the name-and-views look.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setHasFixedSize(true);
        final ThematicRecommendAdapter adapter = new ThematicRecommendAdapter(context, helper.getLayoutPosition());
        adapter.setNewData(list);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item comes from the nested adapter's own data. An entry with no product is
                // ignored instead of opening the detail page.
                ThematicHomeBean.ListBeanXX.ListBeanX listBeanX = adapter.getData().get(position);
                ThematicHomeBean.ListBeanXX.ListBeanX.ProductBeanXXX product1 = listBeanX.getProduct();
                if (product1 == null) return;
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", product1.getId());
                context.startActivity(intent);
            }
        });

        QMUIRoundButton btn_go = helper.getView(R.id.btn_go);
        btn_go.setChangeAlphaWhenPress(true);
        // Clicks on btn_go go to the outer adapter's child-click listener, which its owner sets.
        helper.addOnClickListener(R.id.btn_go);
    }

}
