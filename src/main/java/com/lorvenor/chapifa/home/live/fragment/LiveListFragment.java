/*
 * Lists live rooms for the home feed in a grid whose column count comes from the "columns"
 * argument, loading 20 a page through LiveRoomPresenter. onLazyLoad restarts at page 1, and the
 * load-more listener advances the page. onLiveListLoaded replaces the list for page 1 and appends
 * for later pages, ending load more once a page comes back short. The remaining LiveRoomView
 * callbacks are left empty.
 */
package com.lorvenor.chapifa.home.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.common.callback.LiveRoomView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.LiveRoomPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab of the home feed: the live rooms from LiveRoomPresenter, 20 a page with load more,
 * each with its cover, title and host.
 */
public class LiveListFragment extends BaseFragment implements LiveRoomView {
    /**
     * Sent as the page size, and also the threshold that decides whether more pages exist.
     */
    private static final int PAGE_SIZE = 20;
    private LiveRoomPresenter presenter;
    private RoomAdapter adapter;
    private int page = 1;

    public static LiveListFragment newInstance(int type, int columns) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("columns", columns);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thematic_goods;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        // A missing or 0 "columns" argument reads as 0 and is raised to one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, getArguments().getInt("columns"))));
        adapter = new RoomAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the callback sees the page it asked
                // for.
                page++;
                presenter.loadLiveList(page + "", PAGE_SIZE + "", UserUtils.getToken());
            }
        }, recyclerView);
        presenter = new LiveRoomPresenter(this);
    }

    @Override
    protected void onLazyLoad() {
        // A lazy load always starts again from the first page.
        page = 1;
        presenter.loadLiveList(page + "", PAGE_SIZE + "", UserUtils.getToken());
    }

    @Override
    public void onLiveListLoaded(BaseResponse<LiveListBean> bean) {
        // Answers arriving after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        // A failed, empty or malformed answer becomes an empty list. On page 1 this clears the
        // grid, and because 0 is less than 20 it also ends load more.
        List<LiveListBean.RoomBean> list = bean == null || bean.getCode() != 0 || bean.getData() == null
                || bean.getData().getList() == null ? new ArrayList<LiveListBean.RoomBean>() : bean.getData().getList();
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Example: 45 rooms come back as pages of 20, 20 and 5; the short third page ends load
        // more.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> bean) {
    }

    @Override
    public void onLiveInfoLoaded(BaseResponse<LiveInfoBean> bean) {
    }

    @Override
    public void onLiveStartInfoLoaded(BaseResponse<LiveStartInfoBean> bean) {
    }

    @Override
    public void onLiveCloseResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveGoodsLoaded(BaseResponse<List<LiveGoodsBean>> bean) {
    }

    @Override
    public void onLiveGoodsOpResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveCountResult(BaseResponse<Integer> bean) {
    }

    @Override
    public void onLiveOpResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveSetResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveTagsLoaded(BaseResponse<List<String>> bean) {
    }

    @Override
    public void onLiveMessageResult(BaseResponse<BaseBean> bean) {
    }

    /** One live room: cover, title and host name. */
    private static class RoomAdapter extends BaseQuickAdapter<LiveListBean.RoomBean, BaseViewHolder> {
        RoomAdapter() {
            // Starts with no data; rows inflate item_live_room.
            super(R.layout.item_live_room, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveListBean.RoomBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_name, item.getNickname());
            // The cover path goes through ImageUrlUtils to build the URL that is loaded into the
            // row.
            ImageLoader.load(mContext, ImageUrlUtils.getImageUrl(item.getCover()), (ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
