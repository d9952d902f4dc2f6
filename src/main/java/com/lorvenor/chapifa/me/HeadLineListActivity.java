/*
 * Shows the user's promotion orders as a paged list with pull-to-refresh, load-more, open and
 * delete actions. onResume and each pull refresh call loadFirstPage, which resets pageNum to 1.
 * The adapter's load-more listener increments pageNum before it asks for the next page.
 * onHeadLineOrders reads pageNum to decide whether to replace or append the rows. Child clicks
 * record their row in clickedPosition, and after a delete a success in onHeadLineAction removes
 * that row; the buy button leads on to HeadLineApplyActivity.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.common.adapter.HeadLineListAdapter;
import com.lorvenor.chapifa.common.callback.HeadLineView;
import com.lorvenor.chapifa.common.presenter.ApiPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class HeadLineListActivity extends BaseActivity implements View.OnClickListener,HeadLineView {

    private ApiPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CartPopup refreshHelper;
    /**
     * Page currently requested: 1 means the reply replaces the list, and higher values append to
     * it.
     */
    private int pageNum=1;
    /**
     * Sent as text with each request, and parsed with Integer.valueOf to test whether the first
     * page is short.
     */
    private String pageSize="20";
    private HeadLineListAdapter adapter;
    private View emptyView;

    /**
     * Row index of the last child click, read by removeClickedItem; it indexes the adapter data
     * and does not count headers.
     */
    private int clickedPosition;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,HeadLineListActivity.class);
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
        return R.layout.activity_head_line_list;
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
        // Shows refreshHelper only if it already exists; in this class it is built at the very end
        // of initViews.
        if (refreshHelper != null) {
            refreshHelper.show();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        presenter=new ApiPresenter(this);


        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.black_666666));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Inflated once and reused whenever the list becomes empty, either on an empty first page
        // or after the last row is deleted.
        emptyView=getLayoutInflater().inflate(R.layout.layout_shop_null_data,null);
        adapter=new HeadLineListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for every child click, so removeClickedItem uses whichever position was
                // stored last.
                clickedPosition=position;
                switch (view.getId()){
                    case R.id.btn_status:
                    case R.id.ly_item:
                        int status = ((HeadLineOrderListBean.ListBean) HeadLineListActivity.this.adapter.getData().get(position)).getStatus();
                        String url = ((HeadLineOrderListBean.ListBean) HeadLineListActivity.this.adapter.getData().get(position)).getUrl();

                        // Only status 2 opens the order's url in the web view; a tap on an order
                        // with any other status does nothing.
                        switch (status){
                            case 2:
                                startActivity(new Intent(HeadLineListActivity.this,AboutUsWebViewActivity.class)
                                        .putExtra("url",url));
                                break;
                        }

                        break;
                    case R.id.tv_delete:
                        int id = ((HeadLineOrderListBean.ListBean) HeadLineListActivity.this.adapter.getData().get(position)).getId();
                        // The order id is sent as a string with the current user id, and the row
                        // is removed only when onHeadLineAction reports code 0.
                        presenter.deleteHeadLineOrder(UserUtils.getUserId(),""+id);
                        break;

                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request, so onHeadLineOrders treats the reply as a
                // later page and appends it. For example, after the first page the next scroll
                // asks for page 2 with size 20.
                pageNum++;
                presenter.loadHeadLineOrders(UserUtils.getUserId(),""+pageNum,pageSize);

            }
        },recyclerView);



        // btn_tobuy is handled in onClick and opens HeadLineApplyActivity.
        findViewById(R.id.btn_tobuy).setOnClickListener(this);

        loadingDialog.show();
        refreshHelper = new CartPopup(this,refreshLayout,1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, so orders placed in the apply and pay
        // screens appear.
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resets paging before the request so the reply replaces the list instead of being
        // appended.
        pageNum=1;
        presenter.loadHeadLineOrders(UserUtils.getUserId(),""+pageNum,pageSize);
    }


    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Also ends any running pull-to-refresh animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_tobuy:
                startActivity(HeadLineApplyActivity.newIntent(this));
                break;
        }
    }


    @Override
    public void onHeadLineList(HeadLineListBean bean) {

    }

    @Override
    public void onHeadLineApply(HeadLineApplyBean bean) {

    }

    @Override
    public void onHeadLineOrders(HeadLineOrderListBean bean) {
        // A null reply changes nothing, and load-more is neither marked complete nor ended.
        if(bean==null){
            return;
        }

        List<HeadLineOrderListBean.ListBean> list = bean.getList();

        if(list!=null && list.size()>0){

            // On the first page the data is replaced. If 12 rows come back, 12 < 20, so load-more
            // is turned off when the rows do not fill the screen; 20 rows leave it on.
            if( pageNum==1){
                adapter.setNewData(list);

                if(list.size()<Integer.valueOf(pageSize)){
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }

            }else{
                // Later pages are appended to the rows already shown.
                adapter.addData(list);
            }

            // Marks the current load-more as done so the adapter can ask for the next page. A
            // short later page still leaves load-more open, and the empty page that follows ends
            // it.
            adapter.loadMoreComplete();

        }else{

            // An empty or null list on page 1 clears the data and shows emptyView. On a later page
            // it tells the adapter there are no more pages, and pageNum stays at that empty page.
            if(pageNum==1){
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }else{
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onHeadLineAction(BaseResponse<BaseBean> response) {
        // Code 0 removes the clicked row; any other code shows the server message and keeps the
        // row.
        if(response.getCode()==0){
            removeClickedItem();
        }else{
            ToastUtils.show(response.getMsg());
        }
    }

    private void removeClickedItem() {
        // notifyItemRemoved needs the header count added, because adapter positions count header
        // views first. With one header and clickedPosition 3, for example, the position passed is
        // 4.
        adapter.getData().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition+adapter.getHeaderLayoutCount());
        // Deleting the last row shows the shared emptyView.
        if(adapter.getData().size()==0){
            adapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void onHeadLinePay(BaseResponse<HeadLinePayBean> response) {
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
