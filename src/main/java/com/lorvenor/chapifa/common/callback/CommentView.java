/*
 * Callback contract for comment screens: the item, commodity, pending-comment and detail results
 * arrive unwrapped, and the other six methods receive BaseResponse<BaseBean>.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.WaitCommnetBean;

import java.util.List;

/**
 * 评论相关接口
 */
public interface CommentView extends BaseView {
    void onCommentResult(BaseResponse<BaseBean> bean);
    void onCommitItem(CommitItemBean bean);
    void onCommodityLoaded(CommodityModel bean);
    void onWaitComments(WaitCommnetBean bean);
    void onCommentDetails(List<CommentDetailsBean> list);

    /**
     * Reply, like, delete, report and hide results share one type, so each action needs its own
     * method for the implementer to tell them apart.
     */
    void onCommentReply(BaseResponse<BaseBean> bean);
    void onCommentLiked(BaseResponse<BaseBean> bean);
    void onCommentDeleted(BaseResponse<BaseBean> bean);
    void onCommentReported(BaseResponse<BaseBean> bean);
    void onCommentHidden(BaseResponse<BaseBean> bean);
}
