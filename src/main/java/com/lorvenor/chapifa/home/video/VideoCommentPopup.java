/*
 * Shows a bottom popup that lists one video's comments with paged loading, lets the user toggle
 * likes on single comments, and takes new text from a send box, with presenter results arriving
 * through the VideoView callbacks. The constructor builds the popup window, and the layout
 * callback runs initViews, which wires the list, adapter and editor and asks for page 1. The
 * fields page, clickedPosition and clickedLikes are shared between the handlers that fire requests
 * and the callbacks that answer them, so each callback reads its response against the state set by
 * the request before it. Callbacks this popup does not use are left empty.
 */
package com.lorvenor.chapifa.home.video;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.common.adapter.VideoCommentAdapter;
import com.lorvenor.chapifa.common.callback.VideoView;
import com.lorvenor.chapifa.common.presenter.VideoPresenter;
import com.lorvenor.chapifa.common.utils.KeyboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.CommonPopWindow;

import java.util.List;

public class VideoCommentPopup implements VideoView {
    private final Context context;
    private OnCommentChangedListener listener;
    private TextView countText;
    private View emptyView;
    private VideoCommentAdapter commentAdapter;
    /**
     * The 1-based number of the comment page last requested. It goes up before a load-more request
     * and comes back down on failure, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * The row index of the comment whose like button was last tapped. onLikeStatus uses it to find
     * the row to update when the answer arrives.
     */
    private int clickedPosition;
    /**
     * The tapped comment's like flag (0 or 1) as it was before the request, kept so the flip in
     * onLikeStatus starts from this value.
     */
    private int clickedLikes;
    private String pageSize = "20";
    /**
     * The presenter gets this popup as its view, so its responses come back into the callbacks
     * below.
     */
    private final VideoPresenter presenter = new VideoPresenter(this);
    private final int videoId;
    private CommonPopWindow popupWindow;
    private EditText editContent;

    public VideoCommentPopup(Context context, int videoId) {
        this.context = context;
        this.videoId = videoId;

        // setSize(-1, -2) uses the LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the popup
        // spans the full width and is as tall as its content.
        popupWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.layout_pop_video_comment)
                .setAnimationStyle(R.style.dialog_style)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(-1, -2)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        // countText, commentAdapter and editContent are assigned only once this
                        // callback runs initViews, and the response callbacks below rely on them.
                        if (layoutResId == R.layout.layout_pop_video_comment) {
                            initViews(view);
                        }
                    }
                })
                .build(context);
        // PAN mode together with INPUT_METHOD_NEEDED lets the soft keyboard open for the popup's
        // EditText and shifts the content so the field stays visible above it.
        popupWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setCommentChangeListener(OnCommentChangedListener listener) {
        this.listener = listener;
    }

    private void initViews(View v) {
        countText = v.findViewById(R.id.tv_count);
        // Inflated without a parent; it is attached to the adapter only when page 1 comes back
        // with no comments.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_shop_null_data, null);

        RecyclerView listView = v.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new VideoCommentAdapter(context);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) listView.getItemAnimator();
        // Turning off change animations makes notifyItemChanged in onLikeStatus redraw the row in
        // place without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        listView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoCommentListBean.ListBean item = commentAdapter.getData().get(position);
                if (view.getId() == R.id.tv_praise) {
                    clickedPosition = position;
                    clickedLikes = item.getMylikes();
                    // Sends the current flag, not the flipped one. The local flip happens only
                    // after a successful reply.
                    presenter.loadVideoLikeStatus(videoId + "", UserUtils.getUserId(), item.getId() + "", clickedLikes + "");
                }
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent. onCommentList and
                // showNetworkException lower it again if the load fails.
                page++;
                presenter.loadVideoComments(videoId + "", UserUtils.getUserId(), page + "", pageSize);
            }
        }, listView);

        editContent = v.findViewById(R.id.edit_content);
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send key posts the typed comment
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = editContent.getText().toString();
                    // Empty text shows a toast and returns false, so the editor action is not
                    // consumed and nothing is sent.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("\u636e\u8bf4\u5199\u8bc4\u8bba\u7684\u4eba\u6700\u8d70\u5fc3\u54e6");
                        return false;
                    }
                    // The typed text goes out together with the video id, and returning true
                    // consumes the send action.
                    presenter.followUser(videoId + "", content);
                    return true;
                }
                return false;
            }
        });
        // Load the first page of comments
        presenter.loadVideoComments(videoId + "", UserUtils.getUserId(), page + "", pageSize);
    }

    public void showAsBottom(View parent) {
        if (popupWindow != null) {
            popupWindow.showAsBottom(parent);
        }
    }

    @Override
    public void onCommentPosted(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onFollowed(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onVideoDeleted(BaseResponse<BaseBean> response) {

    }

    @Override
    public void Relogin(String msg) {

    }

    @Override
    public void onVideoList(BaseResponse<VideoListBean> response) {

    }

    @Override
    public void onVideoLikes(BaseResponse<VideoLkiesBean> response) {

    }

    @Override
    public void onReportSent(BaseResponse<BaseBean> response) {
        // On success the list restarts from page 1, so the reload replaces the data instead of
        // adding to it, and the listener is told. The edit box is cleared and the keyboard is
        // hidden whatever the code is.
        if (response.getCode() == 0) {
            page = 1;
            presenter.loadVideoComments(videoId + "", UserUtils.getUserId(), page + "", pageSize);
            if (listener != null) {
                listener.onChanged();
            }
        }
        editContent.setText("");
        ToastUtils.show(response.getMsg());
        KeyboardUtils.hideSoftInput(context, editContent);
    }

    @Override
    public void onVideoSaved(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentList(BaseResponse<VideoCommentListBean> response) {
        // page decides what the result means. With items, page 1 replaces the data and later pages
        // add to it. With no items, page 1 clears the list and shows emptyView, while page 3 calls
        // loadMoreEnd, which stops further load-more requests. On failure past page 1, page is
        // rolled back, for example from 3 to 2, and load-more is marked as failed.
        if (response.getCode() == 0) {
            VideoCommentListBean data = response.getData();
            if (data == null) return;
            int total = data.getTotal();
            // The label shows the server's total, not the number of rows loaded so far.
            countText.setText("\u8bc4\u8bba" + total);
            List<VideoCommentListBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (page == 1) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                }
                commentAdapter.loadMoreComplete();
            } else {
                if (page == 1) {
                    commentAdapter.setNewData(null);
                    commentAdapter.setEmptyView(emptyView);
                } else {
                    commentAdapter.loadMoreEnd();
                }
            }
        } else {
            if (page > 1) {
                page--;
                commentAdapter.loadMoreFail();
            }
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onLikeStatus(BaseResponse<VideoLkiesBean> response) {
        if (response.getCode() == 0) {
            // Flip the clicked comment's like state and update its count
            VideoCommentListBean.ListBean bean = commentAdapter.getData().get(clickedPosition);
            // Flips from the flag saved at tap time (0 becomes 1, 1 becomes 0) and takes the like
            // count from the server's total instead of adding or subtracting locally.
            bean.setMylikes((clickedLikes == 0) ? 1 : 0);
            bean.setLikes(response.getData().getTotal());
            commentAdapter.notifyItemChanged(clickedPosition);
        }
    }


    @Override
    public void showLoadingComplete() {

    }

    @Override
    public void showDataException(String msg) {

    }

    @Override
    public void showNetworkException() {
        // The rollback happens only while a load-more is running, so a failed first load leaves
        // page unchanged.
        if (commentAdapter != null && commentAdapter.isLoading()) {
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showUnknownException() {

    }

    public interface OnCommentChangedListener {
        void onChanged();
    }
}
