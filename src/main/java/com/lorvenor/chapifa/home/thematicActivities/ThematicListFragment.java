/*
 * Shows one themed activity page: it reads the activity id and title from its arguments and asks
 * ThematicPresenter to load that activity's home data. The first load and every pull-to-refresh
 * send the same request, and the presenter answers through onThematicHomeLoaded. That callback
 * fills a strip of up to three top products and a RecyclerView whose first entry is a built-in
 * featured chapter, followed by the activity's columns. Product ids saved during rendering are
 * read later by onClick to open product details, while list rows open ThematicClassifyActivity for
 * their column.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicModelAdapter;
import com.lorvenor.chapifa.common.callback.ThematicView;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.ThematicPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the click listener for its own header views and the ThematicView callback target of
 * the presenter; only the home callback does any work.
 */
public class ThematicListFragment extends BaseFragment implements View.OnClickListener, ThematicView {

    private LinearLayout parentLayout;
    private SmartRefreshLayout refreshLayout;
    private ThematicModelAdapter adapter;
    private CartPopup popupWindow;
    private ThematicPresenter presenter;

    /**
     * Kept as one instance across loads: it is cleared, refilled and handed to the adapter again
     * on each response.
     */
    private List<ThematicHomeBean.ListBeanXX> dataList = new ArrayList<>();
    /**
     * Sent to the presenter as a string and forwarded to ThematicClassifyActivity when a column is
     * opened.
     */
    private int activityId;

    private ImageView goodsOneImage;
    private ImageView goodsTwoImage;
    private ImageView goodsThreeImage;

    private TextView coupon1Text;
    private TextView price1Text;
    private TextView coupon2Text;
    private TextView price2Text;
    private TextView coupon3Text;
    private TextView price3Text;

    private FrameLayout topLayout;

    private ImageView tag1Image;
    private ImageView tag2Image;
    private ImageView tag3Image;

    /**
     * Ids of the products shown in the three top slots, written in onThematicHomeLoaded and read
     * in onClick; they stay 0 until a product fills that slot, and a slot not filled by a later
     * load keeps its earlier id.
     */
    private int productId1;
    private int productId2;
    private int productId3;

    /**
     * Stores the id and title under the keys "activityId" and "title", which initView reads back,
     * so the fragment must be created here or given a bundle with the same keys.
     */
    public static ThematicListFragment newInstance(int activityId, String title) {
        ThematicListFragment fragment = new ThematicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thematic_list;
    }

    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be set before initView runs, which newInstance guarantees.
        activityId = getArguments().getInt("activityId");
        String title = getArguments().getString("title");

        // Passing this as the view routes the presenter's results to the on...Loaded methods
        // below.
        presenter = new ThematicPresenter(this);

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "" : title);


        // Hidden until a non-null response arrives; onThematicHomeLoaded makes it visible.
        topLayout = view.findViewById(R.id.ly_top);
        topLayout.setVisibility(View.GONE);

        parentLayout = view.findViewById(R.id.ly_parent);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Reloads the same activity; the refresh indicator is stopped in showLoadingComplete.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadData("" + activityId);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_list);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ThematicModelAdapter(getContext());
        adapter.setShowFirstHeader(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first entry is the featured section, which has no column to open
                if (position == 0 )return;
                ThematicHomeBean.ListBeanXX data = (ThematicHomeBean.ListBeanXX) ThematicListFragment.this.adapter.getData().get(position);
                int cid = data.getColumnid();
                String colTitle = data.getColTitle();
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId, cid, colTitle));
            }
        });

        // Child views inside a row open the same column screen as tapping the row itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ThematicHomeBean.ListBeanXX data = (ThematicHomeBean.ListBeanXX) ThematicListFragment.this.adapter.getData().get(position);
                int cid = data.getColumnid();
                String colTitle = data.getColTitle();
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId, cid, colTitle));
            }
        });

        goodsOneImage = view.findViewById(R.id.iv_goods_one);
        goodsTwoImage = view.findViewById(R.id.iv_goods_two);
        goodsThreeImage = view.findViewById(R.id.iv_goods_three);

        coupon1Text = view.findViewById(R.id.tv_coupon_1);
        price1Text = view.findViewById(R.id.tv_price_1);

        coupon2Text = view.findViewById(R.id.tv_coupon_2);
        price2Text = view.findViewById(R.id.tv_price_2);

        coupon3Text = view.findViewById(R.id.tv_coupon_3);
        price3Text = view.findViewById(R.id.tv_price_3);

        tag1Image = view.findViewById(R.id.iv_tag_1);
        tag2Image = view.findViewById(R.id.iv_tag_2);
        tag3Image = view.findViewById(R.id.iv_tag_3);

        // Each top slot container is mapped in onClick to productId1, productId2 or productId3
        // respectively.
        view.findViewById(R.id.ly_top_1).setOnClickListener(this);
        view.findViewById(R.id.ly_top_2).setOnClickListener(this);
        view.findViewById(R.id.ly_top_3).setOnClickListener(this);

        view.findViewById(R.id.iv_back).setOnClickListener(this);

        view.findViewById(R.id.iv_more).setOnClickListener(this);

        popupWindow = new CartPopup(getContext(), view.findViewById(R.id.iv_more), 1);

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading dialog is shown only for this initial load, not for pull-to-refresh; an id
        // of 12, for example, is sent as "12".
        loadingDialog.show();
        presenter.loadData("" + activityId);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Runs on every completion, so it also fires after the initial load when no pull is in
        // progress.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onThematicHomeLoaded(ThematicHomeBean bean) {
        // A null response leaves the page unchanged, and on a first load the top strip stays
        // hidden.
        if (bean == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot parse; the catch
        // keeps the old background and lets the rest of the page render.
        String bgColor = PriceFormatter2.formatColor(bean.getBgcolor());
        try {
            parentLayout.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        topLayout.setVisibility(View.VISIBLE);

        ThematicHomeBean.ActivityBean activity = bean.getActivity();

        List<ThematicHomeBean.TopListBean> topList = bean.getTop_list();
        // Slots are filled from top_list in order and entries past the third are ignored; a slot
        // whose entry is missing or has a null product keeps whatever it showed before.
        if (topList != null && topList.size() > 0) {
            ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = topList.get(0).getProduct();
            if (product != null) {
                String coupon = product.getCoupon();
                // An empty coupon hides the label with INVISIBLE rather than GONE, so it still
                // takes up its space and the slot layout does not shift.
                if (!TextUtils.isEmpty(coupon)) {
                    coupon1Text.setVisibility(View.VISIBLE);
                    coupon1Text.setText(coupon);
                } else {
                    coupon1Text.setVisibility(View.INVISIBLE);
                }

                ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(product.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), goodsOneImage);
                price1Text.setText(PriceFormatter2.format(product.getMemberprice()));

                String biaoqian = product.getBiaoqian();

                productId1 = product.getId();

                // The tag image is scaled to 14dp, converted to pixels for the current screen
                // density.
                ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(biaoqian), tag1Image, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 14));

            }

            // The second slot is filled only when the list has at least two entries.
            if (topList.size() > 1) {
                product = topList.get(1).getProduct();
                if (product != null) {
                    String coupon = product.getCoupon();
                    if (!TextUtils.isEmpty(coupon)) {
                        coupon2Text.setVisibility(View.VISIBLE);
                        coupon2Text.setText(coupon);
                    } else {
                        coupon2Text.setVisibility(View.INVISIBLE);
                    }

                    price2Text.setText(PriceFormatter2.format(product.getMemberprice()));
                    ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(product.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), goodsTwoImage);

                    String biaoqian = product.getBiaoqian();

                    productId2 = product.getId();

                    ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(biaoqian), tag2Image, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 14));

                }

            }

            // The third slot needs at least three entries.
            if (topList.size() > 2) {
                product = topList.get(2).getProduct();
                if (product != null) {
                    String coupon = product.getCoupon();
                    if (!TextUtils.isEmpty(coupon)) {
                        coupon3Text.setVisibility(View.VISIBLE);
                        coupon3Text.setText(coupon);
                    } else {
                        coupon3Text.setVisibility(View.INVISIBLE);
                    }

                    price3Text.setText(PriceFormatter2.format(product.getMemberprice()));
                    ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(product.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), goodsThreeImage);

                    String biaoqian = product.getBiaoqian();

                    productId3 = product.getId();

                    ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(biaoqian), tag3Image, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 14));

                }
            }
        }

        // Clearing first keeps entries from an earlier load or refresh from piling up in the list.
        dataList.clear();

        // The featured list goes first, followed by the activity's columns
        List<ThematicHomeBean.ListBeanXX.ListBeanX> jingxuan = bean.getJingxuan();
        // The featured chapter is always added first, even when getJingxuan() returns null or an
        // empty list, so the adapter always holds at least one entry and columns start at position
        // 1.
        ThematicHomeBean.ListBeanXX jingXuanChapter = new ThematicHomeBean.ListBeanXX();
        jingXuanChapter.setMainTag("官方推荐");
        jingXuanChapter.setColTitle("精选榜单");
        jingXuanChapter.setSubtitle("精选优质好茶");
        // The featured background is set only when the response includes an activity object.
        if (activity != null) {
            jingXuanChapter.setBghome(activity.getJingxuanBg());
        }
        jingXuanChapter.setList(jingxuan);
        dataList.add(jingXuanChapter);

        List<ThematicHomeBean.ListBeanXX> chapter = bean.getList();
        // When the column list is null or empty, the page shows only the featured chapter.
        if (chapter != null && chapter.size() > 0) {
            dataList.addAll(chapter);
        }

        adapter.setNewData(dataList);

    }

    /**
     * This screen uses only the home callback; the menu, goods, video and all-goods callbacks are
     * required by ThematicView but do nothing here.
     */
    @Override
    public void onThematicMenuLoaded(List<ThematicMenuBean> dataList) {

    }

    @Override
    public void onThematicGoodsLoaded(ThematicGoodsBean bean) {

    }

    @Override
    public void onThematicVideoLoaded(ThematicVideoGoodsBean bean) {

    }

    @Override
    public void onThematicAllLoaded(ThematicAllBean bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is created in initView, so it is null if the view was never built.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Passes the back action to the host activity's normal back handling.
                getActivity().onBackPressed();
                break;
            case R.id.iv_more:
                if (popupWindow != null) {
                    popupWindow.show();
                }
                break;
            case R.id.ly_top_1:

                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                // Sends the stored product id under the key "id"; a slot that was never filled
                // sends 0.
                intent.putExtra("id", productId1);
                startActivity(intent);

                break;
            case R.id.ly_top_2:
                intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", productId2);
                startActivity(intent);
                break;
            case R.id.ly_top_3:
                intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", productId3);
                startActivity(intent);
                break;
        }
    }
}
