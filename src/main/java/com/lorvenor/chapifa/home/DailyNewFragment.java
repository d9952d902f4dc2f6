/*
 * Shows a two-column grid of new products for one category, whose id comes from the "colId"
 * argument set by newInstance. The first page loads in lazyLoad, a pull-down reloads page 1, and
 * scrolling to the end asks for the next page. All three go through presenter.getDailyNew and
 * arrive in onDailyNew, which reads the shared page field to decide whether to replace or append
 * the list. Tapping an item or its cart icon opens ProductdetailsActivity with the item id. Any
 * other child click opens ShopHomeActivity with the item's shop number.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.common.adapter.DailyNewAdapter;
import com.lorvenor.chapifa.common.callback.DailyNewView;
import com.lorvenor.chapifa.common.presenter.DailyNewFragmentPresenter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class DailyNewFragment extends BaseFragment implements DailyNewView {

    private SmartRefreshLayout refreshLayout;
    private DailyNewAdapter adapter;
    private View emptyView;

    private int categoryId; // 分类id
    /**
     * Shared by refresh, load-more and onDailyNew, and its value when the reply arrives decides
     * whether the list is replaced or extended.
     */
    private int page = 1; // 页码
    /**
     * Kept as a String because getDailyNew takes every argument as a String.
     */
    private String pageSize = "20";

    private DailyNewFragmentPresenter presenter;

    @Override
    protected int getHeaderMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_new;
    }

    @Override
    protected void initView(View rootView) {
        // If the fragment was not created through newInstance, getArguments returns null and this
        // line throws.
        categoryId = getArguments().getInt("colId");

        presenter = new DailyNewFragmentPresenter(this);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat(
                "更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.black_666666));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to 1 so that onDailyNew replaces the whole list instead of appending to
                // it.
                page = 1;
                presenter.getDailyNew(categoryId + "", page + "", pageSize);
            }

        });

        // Inflated once and reused whenever page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);

        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DailyNewAdapter(getContext());
        rvList.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10),
                adapter.getHeaderLayoutCount(), true, 1));
        rvList.setAdapter(adapter);

        //点击商品
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which holds DailyNewBean.ListBean
                // items.
                int id = ((DailyNewBean.ListBean) DailyNewFragment.this.adapter.getData().get(position)).getId();

                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });
        //点击店铺
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DailyNewBean.ListBean item = (DailyNewBean.ListBean) DailyNewFragment.this.adapter.getData().get(position);
                // The cart icon opens product details. Every other child id falls through and
                // opens the shop home page.
                if (view.getId() == R.id.iv_shopcar) {
                    startActivity(new Intent(getContext(), ProductdetailsActivity.class).putExtra("id", item.getId()));
                    return;
                }
                String shopno = item.getShopno();

                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("shopNo", shopno);
                startActivity(intent);
            }
        });

        // loadmore listener
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so after page 1 the next load-more
                // asks for page 2.
                page++;
                presenter.getDailyNew(categoryId + "", page + "", pageSize);
            }

        }, rvList);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Uses the current page value, which is 1 unless a refresh or load-more has already
        // changed it.
        loadingDialog.show();
        presenter.getDailyNew(categoryId + "", page + "", pageSize);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh animation whenever the presenter reports that a load has
        // finished.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDailyNew(BaseResponse<DailyNewBean> data) {
        // A non-zero code only shows the server's message, and the list is left as it was.
        if (data.getCode() != 0) {
            ToastUtils.show(data.getMsg());
            return;
        }

        DailyNewBean dailyNews = data.getData();
        if (null == dailyNews) {
            return;
        }

        List<DailyNewBean.ListBean> list = dailyNews.getList();
        // An empty page 1 shows the empty view. An empty later page calls loadMoreEnd so that no
        // more pages are requested.
        if (null == list || list.size() <= 0) {
            if (page == 1) {
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }

            return;
        }

        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Re-enables load-more after a non-empty page, whether that page replaced the list or was
        // appended.
        adapter.loadMoreComplete();
    }

    /**
     * Stores the category id under "colId", the key that initView reads.
     */
    public static DailyNewFragment newInstance(int id) {
        DailyNewFragment fragment = new DailyNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("colId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

}
