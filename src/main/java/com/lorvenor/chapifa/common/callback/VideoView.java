/*
 * Callback contract for video screens; every method receives a BaseResponse carrying list beans
 * for videos and comments, a VideoLkiesBean for like data, or a BaseBean for the five action
 * results.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;

/**
 * 视频内容 View
 */
public interface VideoView extends BaseView {
    void onVideoList(BaseResponse<VideoListBean> mPageBean);
    /**
     * This method and onLikeStatus share the VideoLkiesBean payload, so they differ only by the
     * method called.
     */
    void onVideoLikes(BaseResponse<VideoLkiesBean> mBaseBean);
    void onVideoSaved(BaseResponse<BaseBean> mBaseBean);
    void onVideoDeleted(BaseResponse<BaseBean> mBaseBean);

    void onCommentList(BaseResponse<VideoCommentListBean> mCommentsBean);
    void onLikeStatus(BaseResponse<VideoLkiesBean> mLikesBean);
    void onCommentPosted(BaseResponse<BaseBean> mBaseBean);
    void onReportSent(BaseResponse<BaseBean> mBaseBean);
    void onFollowed(BaseResponse<BaseBean> mBaseBean);
}
