/*
 * Shows one product type as a two-column staggered grid that loads page by page. loadData requests
 * page pageNum, and the adapter's load-more listener increments pageNum and requests the next
 * page. onHomeProductsLoaded replaces or appends data, or rolls the page back on failure. A long
 * press or the more button shows an overlay through ItemLongClickMaskHelper, and its callbacks
 * findSame, findLike and collection act on the item at clickedPosition. EventBus events reset the
 * list to page 1 or scroll it to the top.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.HomeAdapter;
import com.lorvenor.chapifa.common.callback.HomeView;
import com.lorvenor.chapifa.common.presenter.HomePresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.lorvenor.chapifa.me.FindSimilarActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProductsFragment extends BaseFragment implements HomeView, ItemLongClickMaskHelper.ItemMaskClickListener {

    /**
     * Read from the arguments in initView and sent as a string with every product request.
     */
    private int type;
    private HomeAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private HomePresenter presenter;
    /**
     * The page is counted from 1. It is incremented before a load-more request and stepped back
     * when that request fails.
     */
    private int pageNum = 1;

    /**
     * Kept as a string for the presenter. It also sets the preload count: Integer.valueOf("20") /
     * 2 = 10.
     */
    private String pageSize = "20";
    private ItemLongClickMaskHelper maskHelper;

    /**
     * Set whenever the mask is shown, and used by the mask callbacks to pick the product from the
     * adapter data.
     */
    private int clickedPosition;

    public static HomeProductsFragment newInstance(int type) {
        HomeProductsFragment fragment = new HomeProductsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_products;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if a subscriber registers twice. Unregistering happens only in
        // onDestroy, so a recreated view would otherwise register this instance again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = getArguments().getInt("type");
        presenter = new HomePresenter(this);

        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);
        // Inflated without a parent, and attached only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);


        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new HomeAdapter(R.layout.layout_recy_item, getActivity());
        adapter.setHasStableIds(true);
        adapter.setPreLoadNumber(Integer.valueOf(pageSize) / 2);
        recyclerView.setAdapter(adapter);
        // Spacing is 6dp for 2 columns. The header count is taken when the decoration is created.
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 6), adapter.getHeaderLayoutCount(), true, 2));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. onHomeProductsLoaded steps it back if the
                // response is null.
                pageNum++;
                presenter.loadProducts("" + type, "" + pageNum, pageSize);
            }
        }, recyclerView);

        maskHelper = new ItemLongClickMaskHelper(getContext());
        maskHelper.setMaskItemListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter data is cast to HomeProductsModel.ListBean, and the product id goes
                // to the detail screen.
                HomeProductsModel.ListBean data = (HomeProductsModel.ListBean) HomeProductsFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's R.id.ll view must be a FrameLayout, because the mask helper receives
                // it with that cast.
                View itemView = HomeProductsFragment.this.adapter.getViewByPosition(position, R.id.ll);
                int i = view.getId();
                if (i == R.id.iv_more) {
                    clickedPosition = position;
                    maskHelper.setRootFrameLayout((FrameLayout) itemView);
                    HomeProductsFragment.this.adapter.showMask(maskHelper, position);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                // Here the whole item view is the mask root, so the item root must be a
                // FrameLayout. Returning true consumes the long press.
                maskHelper.setRootFrameLayout((FrameLayout) view);
                HomeProductsFragment.this.adapter.showMask(maskHelper, position);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        loadingDialog.show();
        // The first load uses the current pageNum, which is 1 unless load-more already ran.
        presenter.loadProducts("" + type, "" + pageNum, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent msg) {
        if (msg.getType().equals("refresh_home_product_list")) {  // 刷新列表
            // Resetting to 1 makes onHomeProductsLoaded replace the data instead of appending it.
            // Any open mask is closed because its position may no longer match.
            pageNum = 1;
            presenter.loadProducts("" + type, "" + pageNum, pageSize);

            if (maskHelper != null) {
                maskHelper.dismissMaskLayout();
            }
        } else if (msg.getType().equals("scroll_home_to_top")) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onHomeProductsLoaded(HomeProductsModel data) {
        if (data != null) {
            List<HomeProductsModel.ListBean> list = data.getList();

            if (list != null && list.size() > 0) {
                // A non-empty page 1 replaces the data, and later pages are appended. An empty
                // page 1 clears the list and shows emptyView, while an empty later page ends
                // load-more.
                if (pageNum == 1) {
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            } else {
                if (pageNum == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A null response is treated as a failure. For example, pageNum 3 drops back to 2, so
            // the next load-more asks for 3 again, and page 1 never drops below 1.
            if (pageNum > 1) {
                pageNum--;
            }
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onBaseResult(BaseResponse<BaseBean> result) {
        // Shows the server message, for example the result of a collect request.
        ToastUtils.show(result.getMsg());
    }

    @Override
    public void onClassifyLoaded(HomeClassifyBean data) {

    }

    @Override
    public void onHomeLoaded(HomeModel data) {

    }

    @Override
    public void findSame() {
        // Opens the similar-items screen with the product id as a string and mode "1". findLike
        // uses the same call with mode "2".
        HomeProductsModel.ListBean data = (HomeProductsModel.ListBean) adapter.getData().get(clickedPosition);

        Intent intent = FindSimilarActivity.newIntent(getContext(), 0, "找相似", data.getId() + "", "1");

        startActivity(intent);
    }

    @Override
    public void findLike() {
        HomeProductsModel.ListBean data = (HomeProductsModel.ListBean) adapter.getData().get(clickedPosition);

        startActivity(FindSimilarActivity.newIntent(getContext(), 0, "猜你喜欢", data.getId() + "", "2"));
    }

    @Override
    public void collection() {
        // Collecting requires a logged-in user. Without a token the login screen opens instead.
        if (TextUtils.isEmpty(UserUtils.getToken())) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        int id = ((HomeProductsModel.ListBean) adapter.getData().get(clickedPosition)).getId();
        loadingDialog.show();
        // The response comes back through onBaseResult, which toasts its message.
        presenter.collect(UserUtils.getToken(), "" + id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
