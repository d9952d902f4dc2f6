/*
 * Shows a blurred drop-down panel of shop tools as a four-column grid and opens the screen that
 * matches the tapped tool. The constructor stores the tool list, title and discount value, and
 * onCreatView builds the content into the drop view it is given. Tapping a tool starts an activity
 * chosen by the tool's name and closes the panel. Taps on ly_parent are handled in onClick and
 * also close it.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogoModel;
import com.lorvenor.chapifa.common.adapter.ShopToolAdapter;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.me.ActivityHotActivity;
import com.lorvenor.chapifa.me.ActivityPointsRegistrationActivity;
import com.lorvenor.chapifa.me.ActivityProjectActivity;
import com.lorvenor.chapifa.me.ActivityStrictActivity;
import com.lorvenor.chapifa.me.BabyPromoteListActivity;
import com.lorvenor.chapifa.me.ClassificationOfSetTopActivity;
import com.lorvenor.chapifa.me.CommonRegistrationActivity;
import com.lorvenor.chapifa.me.HeadLineListActivity;
import com.lorvenor.chapifa.me.HomeAdPromoteActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * 店铺工具
 */
public class ShopToolPopWin extends BlurPopupWindow {

    /**
     * Must be an Activity, since the constructor casts it to read the status bar height.
     */
    Context mContext;
    private final List<LogoModel> modelList;
    private final String title;
    /**
     * Used only as the "zhekou" extra for ActivityProjectActivity.
     */
    private final double zhekou;

    public ShopToolPopWin(Context context, View windowRoot, List<LogoModel> modelList, int gravity, String title, double zhekou) {
        // Casting context to Activity throws ClassCastException for any other kind of Context.
        super(context, windowRoot, gravity, QMUIDisplayHelper.getStatusBarHeight((Activity) context));
        mContext = context;
        this.modelList = modelList;
        this.title = title;
        this.zhekou = zhekou;
        // The window may be null here, so the animation is set only when it exists.
        PopupWindow pw = getPopWindow();
        if (pw != null) {
            pw.setAnimationStyle(R.style.Dialog_Audio_StyleAnim);
        }
    }

    @Override
    public void onCreatView(FrameLayout mDropView) {
        // Base setup runs first, and this content is added at the end of the method.
        super.onCreatView(mDropView);
        // Inflated against mDropView without attaching, so it gets FrameLayout.LayoutParams that
        // can be cast and changed before addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_shop_tool, mDropView, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvList.setHasFixedSize(true);
        ShopToolAdapter shopToolAdapter = new ShopToolAdapter(mContext, modelList);
        rvList.setAdapter(shopToolAdapter);
        shopToolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is made by the displayed name, so these labels must match the
                // LogoModel names exactly; this local title shadows the field.
                String title = shopToolAdapter.getData().get(position).getName();
                // A name that matches no case opens nothing, but the panel still closes.
                switch (title) {
                    case "限时特卖":
                        mContext.startActivity(new Intent(mContext, ActivityProjectActivity.class).putExtra("zhekou", zhekou));
                        break;
                    case "设置爆款":
                        //设置爆款
                        mContext.startActivity(ActivityHotActivity.createIntent(mContext));
                        break;
                    case "门店专供":
                        //门店专供
                        mContext.startActivity(ActivityStrictActivity.createIntent(mContext));
                        break;
                    case "商品报名":
                        mContext.startActivity(new Intent(mContext, ActivityPointsRegistrationActivity.class));
                        break;
                    case "分类置顶":
                        //分类置顶
                        mContext.startActivity(new Intent(mContext, ClassificationOfSetTopActivity.class));
                        break;
                    case "伙拼爆款":
                        //火拼爆款
                        mContext.startActivity(CommonRegistrationActivity.createIntent(mContext, title, 4));
                        break;
                    case "发现好货":
                        //发现好货
                        mContext.startActivity(CommonRegistrationActivity.createIntent(mContext, title, 3));
                        break;
                    case "超值精选":
                        //超值精选
                        mContext.startActivity(CommonRegistrationActivity.createIntent(mContext, title, 9));
                        break;
                    case "上传样品":
                        //上传样品
                        mContext.startActivity(CommonRegistrationActivity.createIntent(mContext, title, 11));
                        break;
                    case "头条推广":
                        //头条推广
                        mContext.startActivity(HeadLineListActivity.newIntent(mContext));
                        break;
                    case "搜索推广":
                        //搜索推广
                        mContext.startActivity(BabyPromoteListActivity.createIntent(mContext));
                        break;
                    case "轮播推广":
                        //轮播推广
                        mContext.startActivity(HomeAdPromoteActivity.createIntent(mContext));
                        break;
                }
                // Closes the panel after every tap, whether or not an activity was started.
                dismiss();
            }
        });
        // Registers ly_parent with the base class; onClick below dismisses on its id.
        setClickableItems(new View[] {
                view.findViewById(R.id.ly_parent)});
        mDropView.addView(view);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ly_parent:
                dismiss();
                break;
            case R.id.view_button:
                dismiss();
                break;
            // Opens search first, then closes the panel.
            case R.id.ly_search:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                dismiss();
                break;

        }
    }
}
