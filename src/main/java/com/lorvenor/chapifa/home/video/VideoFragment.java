/*
 * Shows a paged feed of videos fetched through VideoPresenter, filtered by the type, time, keyword
 * and sort arguments, and lets the user like a video or open its comments. onLazyLoad resets to
 * page 1 and loadPage sends the request. onVideoList then replaces or extends the adapter's list
 * and tells the load-more footer whether another page may exist. A like tap records its row in
 * likedPosition so that onVideoLikes can update that row's count when the reply arrives. The page
 * counter is shared by the first load, load-more, comment changes and error rollback.
 */
package com.lorvenor.chapifa.home.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.common.callback.VideoView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.VideoPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.LoginActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * The video tab: the video feed from VideoPresenter, 20 a page with load more; each video plays
 * in the player view, its like count toggles the like (login first) and its comment count opens
 * VideoCommentPopup. The arguments are the list's filters (type, time, keyword, sort); showBack
 * is kept for callers that show the page on its own.
 */
public class VideoFragment extends BaseFragment implements VideoView {
    /**
     * Kept as a string because it is sent as a request parameter; onVideoList parses it back to
     * compare with the size of the returned list.
     */
    private static final String PAGE_SIZE = "20";

    private VideoPresenter presenter;
    private VideoAdapter adapter;
    private RecyclerView listView;
    /**
     * The 1-based page of the latest request. It is advanced before a load-more request and
     * stepped back when that request fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Adapter data index of the row whose like request is pending; -1 until the first like tap.
     * Only the latest tap is remembered.
     */
    private int likedPosition = -1;

    /**
     * Packs the filters into the arguments, which loadPage reads on every request; showBack is
     * stored but not read in this class.
     */
    public static VideoFragment newInstance(int type, int time, String keyword, int sort, boolean showBack) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("time", time);
        args.putString("keyword", keyword);
        args.putInt("sort", sort);
        args.putBoolean("showBack", showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View view) {
        // Created with this fragment as its view, so results come back through the VideoView
        // callbacks below; detached again in onDestroyView.
        presenter = new VideoPresenter(this);
        listView = view.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoAdapter();
        listView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The child-click position is a data index, so it indexes getData directly.
                VideoListBean.ListBean item = adapter.getData().get(position);
                if (v.getId() == R.id.tv_comment) {
                    VideoCommentPopup popup = new VideoCommentPopup(getContext(), item.getId());
                    popup.setCommentChangeListener(new VideoCommentPopup.OnCommentChangedListener() {
                        @Override
                        public void onChanged() {
                            // When the popup reports a changed comment, the feed reloads from page
                            // 1 so the comment counts are fetched again.
                            page = 1;
                            loadPage();
                        }
                    });
                    popup.showAsBottom(listView);
                } else if (v.getId() == R.id.tv_like) {
                    // Liking needs a logged-in user. Without a user id the login screen opens and
                    // no request is sent.
                    if (TextUtils.isEmpty(UserUtils.getUserId())) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    likedPosition = position;
                    // No count changes locally; onVideoLikes writes the total the server returns
                    // into the row at likedPosition.
                    presenter.loadVideoLikes(UserUtils.getUserId(), UserUtils.getToken(), item.getId() + "");
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onVideoList and showNetworkException
                // step it back if the request fails.
                page++;
                loadPage();
            }
        }, listView);
    }

    @Override
    protected void onLazyLoad() {
        // Every lazy load restarts at page 1, which makes onVideoList replace the list rather than
        // append to it.
        page = 1;
        loadPage();
    }

    private void loadPage() {
        // With no arguments, an empty Bundle is used: getInt gives 0 and the missing keyword is
        // sent as "" rather than "null".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String keyword = args.getString("keyword");
        presenter.loadVideoList(UserUtils.getUserId(), UserUtils.getToken(), page + "", PAGE_SIZE,
                args.getInt("type") + "", keyword == null ? "" : keyword,
                args.getInt("time") + "", args.getInt("sort") + "");
    }

    @Override
    public void onVideoList(BaseResponse<VideoListBean> response) {
        // On a non-zero code the message is shown, a load-more page is rolled back so it can be
        // retried, and the footer is marked failed; page 1 stays at 1.
        if (response.getCode() != 0) {
            ToastUtils.show(response.getMsg());
            if (page > 1) page--;
            adapter.loadMoreFail();
            return;
        }
        // A response without data is treated like an empty page.
        List<VideoListBean.ListBean> list = response.getData() == null ? null : response.getData().getList();
        // Page 1 replaces the list (a null list clears it); later pages append only a non-null
        // list.
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        // A page shorter than PAGE_SIZE ends paging: 20 items call loadMoreComplete and allow
        // another request, while 7 items or a null list call loadMoreEnd.
        if (list == null || list.size() < Integer.parseInt(PAGE_SIZE)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onVideoLikes(BaseResponse<VideoLkiesBean> response) {
        // The row is updated only on success and only while the recorded index is still inside the
        // list, which a reload may have shortened since the tap.
        if (response.getCode() == 0 && response.getData() != null && likedPosition >= 0
                && likedPosition < adapter.getData().size()) {
            adapter.getData().get(likedPosition).setLikes(response.getData().getTotal());
            // notifyItemChanged takes an adapter position, so the header count is added: with one
            // header, data index 3 becomes item 4.
            adapter.notifyItemChanged(likedPosition + adapter.getHeaderLayoutCount());
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * This and the other empty callbacks below belong to VideoView but have no use on this screen.
     */
    @Override
    public void onVideoSaved(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onVideoDeleted(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onCommentList(BaseResponse<VideoCommentListBean> response) {
    }

    @Override
    public void onLikeStatus(BaseResponse<VideoLkiesBean> response) {
    }

    @Override
    public void onCommentPosted(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onReportSent(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onFollowed(BaseResponse<BaseBean> response) {
    }

    @Override
    public void showNetworkException() {
        // Only a pending load-more is rolled back and marked failed; a failed first page leaves
        // the adapter untouched.
        if (adapter != null && adapter.isLoading()) {
            if (page > 1) page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is made in initView for each view, so it is detached together with the
        // view.
        presenter.detachView();
        super.onDestroyView();
    }

    /** One video: the player with its cover, author, title, like and comment counts. */
    private class VideoAdapter extends BaseQuickAdapter<VideoListBean.ListBean, BaseViewHolder> {
        VideoAdapter() {
            // Starts with no data; onVideoList fills it with setNewData.
            super(R.layout.item_video_feed, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoListBean.ListBean item) {
            holder.setText(R.id.tv_nickname, item.getNickname())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_like, "赞 " + item.getLikes())
                    .setText(R.id.tv_comment, "评论 " + item.getComments());
            holder.addOnClickListener(R.id.tv_like, R.id.tv_comment);
            // Each bind builds a new cover ImageView for the player's thumbnail and loads the
            // picture URL built by ImageUrlUtils into it.
            ImageView cover = new ImageView(mContext);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(mContext, ImageUrlUtils.getImageUrl(item.getPicurl()), cover);
            StandardGSYVideoPlayer player = holder.getView(R.id.video_player);
            // The player options are rebuilt on every bind because the player view is recycled;
            // the play tag is distinct for each video id.
            new GSYVideoOptionBuilder()
                    .setThumbImageView(cover)
                    .setUrl(item.getVideourl())
                    .setVideoTitle(item.getTitle())
                    .setPlayTag("video_" + item.getId())
                    .build(player);
        }
    }
}
