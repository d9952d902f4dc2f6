/*
 * Lists the comments on the shop's products. initViews builds an inline adapter over an empty
 * list. initData posts the shop id and page 1 to goodsCommentUrl through OkHttpUtils and parses
 * the reply with fastjson. It passes the list to onCommentDetails, which replaces the adapter's
 * data. The response callback uses the adapter, so it must already exist when a reply arrives. Of
 * the other CommentView callbacks, some only show the server's message and the rest do nothing.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.CommentView;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The seller's comment management (MeFragment "评价管理"): the comments on the shop's products,
 * loaded from goodsCommentUrl for the shop and shown through CommentView.onCommentDetails. The
 * action callbacks show the server's answer.
 */
public class CommentManagerActivity extends BaseActivity implements CommentView {

    /**
     * Created in initViews and read by onCommentDetails once the reply arrives.
     */
    private BaseQuickAdapter<CommentDetailsBean, BaseViewHolder> adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, CommentManagerActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_manager;
    }

    @Override
    protected String getTitleText() {
        return "评价管理";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, which setNewData later replaces.
        adapter = new BaseQuickAdapter<CommentDetailsBean, BaseViewHolder>(R.layout.item_comment_manager, new ArrayList<CommentDetailsBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommentDetailsBean item) {
                helper.setText(R.id.tv_name, item.getNickname() + "  " + item.getAddtime());
                helper.setText(R.id.tv_product, item.getProductname());
                helper.setText(R.id.tv_content, item.getContent());
                // A null or empty reply gives a blank line; otherwise the text is prefixed with
                // 回复：.
                helper.setText(R.id.tv_reply, item.getReply() == null || item.getReply().isEmpty() ? "" : "回复：" + item.getReply());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the first page is requested; the shop id is sent as a string.
        OkHttpUtils.post().url(ApiUrls.goodsCommentUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("page", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the list keeps what it had.
                ToastUtils.show("评价加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    Object data = json.get("data");
                    // Two reply shapes are accepted: {"data":{"list":[...]}} reads the inner list,
                    // and {"data":[...]} uses data itself as the array text.
                    String list = data instanceof JSONObject ? ((JSONObject) data).getString("list") : json.getString("data");
                    List<CommentDetailsBean> comments = list == null ? null : JSON.parseArray(list, CommentDetailsBean.class);
                    // A missing list becomes an empty one, so the adapter is cleared rather than
                    // given null.
                    onCommentDetails(comments == null ? new ArrayList<CommentDetailsBean>() : comments);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("评价加载失败");
                }
            }
        });
    }

    @Override
    public void onCommentDetails(List<CommentDetailsBean> list) {
        // Replaces rather than appends, matching the single page-1 request.
        adapter.setNewData(list);
    }

    @Override
    public void onCommentResult(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onCommitItem(CommitItemBean bean) {
    }

    @Override
    public void onCommodityLoaded(CommodityModel bean) {
    }

    @Override
    public void onWaitComments(WaitCommnetBean bean) {
    }

    @Override
    public void onCommentReply(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onCommentLiked(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onCommentDeleted(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onCommentReported(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onCommentHidden(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }
}
