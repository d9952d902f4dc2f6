/*
 * Lists the promotion slots returned by loadHeadLineApply and lets the user pick one to buy.
 * initViews sets up a pull-to-refresh header, a rounded list container and the list adapter.
 * onResume and each pull refresh ask ApiPresenter for the slot data. The reply reaches
 * onHeadLineApply, which stores the ad id in newsId, sets the title and fills the adapter. A tap
 * on a row then opens HeadLinePayActivity with that newsId and the row's position and price, and
 * the other HeadLineView callbacks are left empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.common.adapter.HeadLineApplyAdapter;
import com.lorvenor.chapifa.common.callback.HeadLineView;
import com.lorvenor.chapifa.common.presenter.ApiPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class HeadLineApplyActivity extends BaseActivity implements HeadLineView {

    private ApiPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private CartPopup refreshHelper;

    private TextView titleView;
    private HeadLineApplyAdapter adapter;
    /**
     * Ad id from the latest onHeadLineApply reply, passed to the pay screen on every row click; it
     * stays 0 until a reply arrives.
     */
    private int newsId;

    /**
     * Takes no extras, because this screen loads its own data in onResume.
     */
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,HeadLineApplyActivity.class);
        return intent;
    }

    @Override
    protected boolean useImmersiveBar() {
        return true;
    }

    @Override
    protected int getTitleBarMode() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "头条推广";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_head_line_apply;
    }

    @Override
    protected int getTopBgResId() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected int getRightIconResId() {
        return R.drawable.img_dian_bai;
    }


    @Override
    protected void onViewReady(View holder) {
        super.onViewReady(holder);
        // show() runs only if initViews has already created refreshHelper; the null check skips it
        // otherwise.
        if (refreshHelper != null) {
            refreshHelper.show();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter=new ApiPresenter(this);


        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // Built with the refresh layout and the value 1; its show() is called from onViewReady.
        refreshHelper = new CartPopup(this,refreshLayout,1);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.black_666666));
        refreshLayout.setRefreshHeader(classicsHeader);
        // A pull refresh sends the same request as onResume, and the reply replaces the whole
        // list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadHeadLineApply();
            }
        });

        titleView = (TextView) findViewById(R.id.tv_title);
        QMUILinearLayout topLayout = (QMUILinearLayout) findViewById(R.id.ly_recycle);
        // Rounds the list container's corners by 10dp, converted to pixels for the device density.
        topLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this,10));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter=new HeadLineApplyAdapter(this);
        recyclerView.setAdapter(adapter);

        // A row tap and a tap on a clickable child view open the pay screen with the same values:
        // the row's weizhi as location, its price, and newsId from the reply that filled the list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeadLineApplyBean.ListBean listbean = HeadLineApplyActivity.this.adapter.getData().get(position);
                int location = listbean.getWeizhi();
                double price = listbean.getPrice();
                startActivity(HeadLinePayActivity.newIntent(HeadLineApplyActivity.this,newsId,location,price));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HeadLineApplyBean.ListBean listbean = HeadLineApplyActivity.this.adapter.getData().get(position);
                int location = listbean.getWeizhi();
                double price = listbean.getPrice();
                startActivity(HeadLinePayActivity.newIntent(HeadLineApplyActivity.this,newsId,location,price));

            }
        });

        // The dialog is shown before the first request, which onResume sends.
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the slots after the user returns from the pay
        // screen.
        presenter.loadHeadLineApply();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onHeadLineList(HeadLineListBean bean) {

    }

    @Override
    public void onHeadLineApply(HeadLineApplyBean bean) {
        // A null reply leaves the title, newsId and list unchanged.
        if(bean==null){
            return;
        }

        String title = bean.getTitle();
        // A null or empty title is shown as an empty string.
        titleView.setText(TextUtils.isEmpty(title)?"":title);

        newsId = bean.getNewsadid();

        List<HeadLineApplyBean.ListBean> dataList=bean.getList();

        // the first entry uses item type 1, all others type 2
        if(dataList!=null && dataList.size()>0){
            for(int i=0;i<dataList.size();i++){
                if(i==0){
                    dataList.get(i).setItemType(1);
                }else{
                    dataList.get(i).setItemType(2);
                }
            }
        }

        // Replaces the adapter contents, and a null or empty list is passed through unchanged.
        adapter.setNewData(dataList);
    }

    @Override
    public void onHeadLineOrders(HeadLineOrderListBean bean) {

    }

    @Override
    public void onHeadLinePay(BaseResponse<HeadLinePayBean> response) {

    }

    @Override
    public void onHeadLineAction(BaseResponse<BaseBean> response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter created in initViews; the null check covers a
        // destroy before initViews ran.
        if(presenter!=null){
            presenter.detachView();
        }
    }
}
