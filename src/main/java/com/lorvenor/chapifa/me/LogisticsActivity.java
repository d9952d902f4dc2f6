/*
 * Shows where one shipment is. The header fields come straight from the intent, and the trace
 * steps come from LogisticsPresenter, which answers in onLogisticsMsgLoaded. When the opener asks
 * for it, OrderRecommendPresenter also loads recommended products for the same order. They go into
 * a two-column grid whose section is hidden when there is nothing to show. Both presenters are
 * detached in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.LogisticsAdapter;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.callback.LogisticsMsgView;
import com.lorvenor.chapifa.common.callback.OrderRecommendView;
import com.lorvenor.chapifa.common.presenter.LogisticsPresenter;
import com.lorvenor.chapifa.common.presenter.OrderRecommendPresenter;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * Tracking of one shipment: the carrier ("wuliu"), tracking number ("tracknum") and address
 * ("addres") from the opener, the steps LogisticsPresenter loads for "orderid", "tracknum" and
 * the carrier code "shipping", and, with "isShowRecomment", products recommended for the order.
 */
public class LogisticsActivity extends BaseActivity implements LogisticsMsgView, OrderRecommendView {

    private LogisticsPresenter logisticsPresenter;
    private OrderRecommendPresenter recommendPresenter;
    private LogisticsAdapter logisticsAdapter;
    private RecommendAdapter recommendAdapter;
    private View recommendLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected String getTitleText() {
        return "物流详情";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String orderId = getIntent().getStringExtra("orderid");
        String expressCode = getIntent().getStringExtra("shipping");
        String trackNum = getIntent().getStringExtra("tracknum");
        ((TextView) findViewById(R.id.tv_wuliu)).setText(getIntent().getStringExtra("wuliu"));
        ((TextView) findViewById(R.id.tv_tracknum)).setText(trackNum);
        ((TextView) findViewById(R.id.tv_addres)).setText(getIntent().getStringExtra("addres"));

        RecyclerView traceList = findViewById(R.id.rv_list);
        traceList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the steps arrive later through setNewData.
        logisticsAdapter = new LogisticsAdapter(R.layout.item_logistics_trace, null, this);
        traceList.setAdapter(logisticsAdapter);

        recommendLayout = findViewById(R.id.ly_recommnet);
        RecyclerView recommendList = findViewById(R.id.rv_recommend);
        recommendList.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new RecommendAdapter(this);
        recommendList.setAdapter(recommendAdapter);

        logisticsPresenter = new LogisticsPresenter(this);
        logisticsPresenter.loadLogisticsTrace(orderId, trackNum, expressCode);
        // The recommendation presenter exists only when this flag is true, which is why onDestroy
        // checks it for null.
        if (getIntent().getBooleanExtra("isShowRecomment", false)) {
            recommendPresenter = new OrderRecommendPresenter(this);
            recommendPresenter.loadRecommendByOrder(orderId, UserUtils.getUserId(), UserUtils.getToken());
        }
    }

    @Override
    public void onLogisticsMsgLoaded(LogisticsMsgBean data) {
        // A reply with no data or no express part leaves the trace list unchanged.
        if (data != null && data.getExpress() != null) {
            logisticsAdapter.setNewData(data.getExpress().getTraces());
        }
    }

    @Override
    public void getOrderRecommendProducts(RecommendBean data) {
        // Null data and an empty list are treated alike and both hide the section, so it is
        // visible only when there is at least one product.
        List<RecommendBean.ListBean> list = data == null ? null : data.getList();
        if (list != null && list.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(list);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logisticsPresenter.detachView();
        if (recommendPresenter != null) recommendPresenter.detachView();
    }
}
