/*
 * Shows the outcome of a payment, or a follow-up screen chosen by the "type" extra, in a header
 * above a two-column grid of recommended products. The header is inflated on its own and added to
 * RecommendAdapter, so its views are looked up through headerView rather than the activity layout.
 * OrderRecommendPresenter loads recommendations for the current user and calls back
 * getOrderRecommendProducts, which fills the grid or hides the recommendation block. The presenter
 * is detached in onDestroy. The navigation buttons start the next screen and then close every
 * activity in ActivityStack.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.callback.OrderRecommendView;
import com.lorvenor.chapifa.common.presenter.OrderRecommendPresenter;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.Serializable;
import java.util.List;

public class PayResultActivity extends BaseActivity implements View.OnClickListener, OrderRecommendView {

    private TextView homeButton;
    private TextView priceTwoView;
    private TextView priceOneView;
    /**
     * "1" shows the success block, "2" the failure block, and "3" shows ly_success and reads the
     * comment extras. getTitleText and initHeaderView both call equals on it, so the extra must be
     * present.
     */
    private String payResultType;
    /**
     * Set as text into whichever price view the result type shows.
     */
    private String price;
    private RecommendAdapter recommendAdapter;
    private OrderRecommendPresenter recommendPresenter;
    private RecyclerView recommendList;
    private LinearLayout recommendLayout;
    private String commentId;
    private String itemId;
    private List<OrderDarelisDataModel.DataBean.OrderItemsBean> orderItems;
    private String orderIdsExtra;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering here means finishAll in onClick closes this screen along with the earlier
        // ones, such as PayActivity.
        ActivityStack.getInstance().addActivity(this);
        payResultType = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");

        // A null parent means no layout params are taken from a container; the view gets its place
        // only when addHeaderView attaches it.
        View headerView = getLayoutInflater().inflate(R.layout.layout_pay_result, null);
        initHeaderView(headerView);

        recommendList = (RecyclerView) findViewById(R.id.rv_recommend);
        recommendList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recommendList.setLayoutManager(gridLayoutManager);

        recommendAdapter = new RecommendAdapter(this);
        recommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.addHeaderView(headerView);
        // Six dp are converted to pixels for the device density, and the header count is passed so
        // the decoration can account for the header row at adapter position 0.
        recommendList.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), recommendAdapter.getHeaderLayoutCount(), true, 1));
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recommendList);

        recommendPresenter = new OrderRecommendPresenter(this);
        // Results come back asynchronously through getOrderRecommendProducts, which this class
        // implements as OrderRecommendView.
        recommendPresenter.loadRecommendProducts(UserUtils.getUserId());
    }

    private void initHeaderView(View headerView) {
        headerView.findViewById(R.id.tvGoOrder).setOnClickListener(this);
        headerView.findViewById(R.id.tvGohome).setOnClickListener(this);
        headerView.findViewById(R.id.tvGopayOrder).setOnClickListener(this);
        headerView.findViewById(R.id.tv_success_home).setOnClickListener(this);
        headerView.findViewById(R.id.tv_comment).setOnClickListener(this);
        homeButton = (TextView) headerView.findViewById(R.id.tvhome);
        priceOneView = (TextView) headerView.findViewById(R.id.tv_price_1);
        priceTwoView = (TextView) headerView.findViewById(R.id.tv_price_2);
        homeButton.setOnClickListener(this);
        if (payResultType.equals("1")) {
            headerView.findViewById(R.id.rel_chenggong).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.rel_shibai).setVisibility(View.GONE);
            priceOneView.setText(price);
        } else if (payResultType.equals("2")) {
            headerView.findViewById(R.id.rel_shibai).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.rel_chenggong).setVisibility(View.GONE);
            priceTwoView.setText(price);
        }
        //追加的评价界面
        else if (payResultType.equals("3")) {
            headerView.findViewById(R.id.rel_shibai).setVisibility(View.GONE);
            headerView.findViewById(R.id.rel_chenggong).setVisibility(View.GONE);
            headerView.findViewById(R.id.ly_success).setVisibility(View.VISIBLE);
            commentId = getIntent().getStringExtra("commentid");
            itemId = getIntent().getStringExtra("itemid");
            orderIdsExtra = getIntent().getStringExtra("");
            // The serialized item list is only stored here and forwarded unchanged to
            // AppraiseActivity when the comment button is tapped.
            orderItems = (List<OrderDarelisDataModel.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("item");

        }

        // Looked up last because its visibility depends on whether recommendations arrive, not on
        // the result type.
        recommendLayout = (LinearLayout) headerView.findViewById(R.id.ly_recommnet);
    }


    @Override
    protected int getTitleBarHeight() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        if (payResultType.equals("3")) {
            return "";
        } else {
            return "";
        }
    }

    @Override
    protected int getTitleRes() {
        return R.drawable.shape_shop_top_bg;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGoOrder://查看订单
                startActivity(new Intent(this, OrderActivity.class));
                // The order list is started first and then every tracked activity is finished, so
                // only the new screen remains from this flow.
                ActivityStack.getInstance().finishAll();
                break;
            case R.id.tvGopayOrder:
                startActivity(new Intent(this, OrderActivity.class));
                ActivityStack.getInstance().finishAll();
                break;
            case R.id.tvhome://支付失败页面的返回首页和返回按钮放回首页
            case R.id.tv_success_home:
            case R.id.tvGohome:
                startActivity(new Intent(this, MainActivity.class));
                ActivityStack.getInstance().finishAll();
                onBackPressed();
                break;
            case R.id.tv_comment:
                Intent intent = new Intent(this, AppraiseActivity.class);
                // The "" + prefix turns a missing id into the string "null" rather than a null
                // extra.
                intent.putExtra("commentid", "" + commentId);
                intent.putExtra("", orderIdsExtra);
                intent.putExtra("itemid", "" + itemId);
                intent.putExtra("item", (Serializable) orderItems);
                startActivity(intent);
                onBackPressed();
                break;
        }
    }

    @Override
    public void getOrderRecommendProducts(RecommendBean dataModel) {
        // A null response leaves the recommendation block as the layout set it.
        if (dataModel == null) {
            return;
        }
        List<RecommendBean.ListBean> list = dataModel.getList();
        // A non-empty list replaces the adapter data. loadMoreEnd then marks it as the last page,
        // so the empty load-more listener is never relied on. A null or empty list hides the
        // block.
        if (list != null && list.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(list);
            recommendAdapter.loadMoreEnd();
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this view after destruction.
        if (recommendPresenter != null) {
            recommendPresenter.detachView();
        }
    }
}
