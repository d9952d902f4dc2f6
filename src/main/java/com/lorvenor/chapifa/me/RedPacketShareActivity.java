/*
 * Fetches the current user's red packet log when the screen opens and fills two lists from it.
 * initView builds both adapters; initData posts the request, and the response is parsed with Gson
 * into BaseResponse<RedPacketInfoBean>. That result goes to onRedPacketInfoLoaded, which either
 * shows the server message or fills the lists. All the other RedPacketDetailView callbacks are
 * empty on this screen.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.common.adapter.RedPacketRecordAdapter;
import com.lorvenor.chapifa.common.adapter.RedPacketWidthdrawRecordAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.RedPacketDetailView;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The user's red packet records (gethongbaolog): who helped and what each brought
 * (RedPacketRecordAdapter), and the packets taken out (RedPacketWidthdrawRecordAdapter).
 */
public class RedPacketShareActivity extends BaseActivity implements RedPacketDetailView {

    /**
     * Filled from the response's list.
     */
    private RedPacketRecordAdapter recordAdapter;
    /**
     * Filled from the response's hb field.
     */
    private RedPacketWidthdrawRecordAdapter withdrawAdapter;

    /**
     * No extras are needed; the screen reads only the stored user id.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RedPacketShareActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_share;
    }

    @Override
    protected String getTitleText() {
        return "红包记录";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recordList = findViewById(R.id.rv_record);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RedPacketRecordAdapter(this);
        recordList.setAdapter(recordAdapter);
        RecyclerView withdrawList = findViewById(R.id.rv_withdraw);
        withdrawList.setLayoutManager(new LinearLayoutManager(this));
        withdrawAdapter = new RedPacketWidthdrawRecordAdapter(this);
        withdrawList.setAdapter(withdrawAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the user id is sent, without a token.
        OkHttpUtils.post().url(ApiUrls.hongbaoLogUrl)
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows a toast and leaves both lists as they were.
                        ToastUtils.show("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResponse<RedPacketInfoBean> data;
                        try {
                            // The TypeToken keeps the generic type, so Gson fills data with
                            // RedPacketInfoBean and not a raw map.
                            data = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<RedPacketInfoBean>>() { }.getType());
                        } catch (RuntimeException e) {
                            data = null;
                        }
                        if (data != null) {
                            onRedPacketInfoLoaded(data);
                        }
                    }
                });
    }

    @Override
    public void onRedPacketInfoLoaded(BaseResponse<RedPacketInfoBean> data) {
        // A nonzero code or missing data shows the server's message and leaves the lists
        // untouched.
        if (data.getCode() != 0 || data.getData() == null) {
            ToastUtils.show(data.getMsg());
            return;
        }
        // Records and withdrawals come from two fields of the same answer and are set together.
        recordAdapter.setNewData(data.getData().getList());
        withdrawAdapter.setNewData(data.getData().getHb());
    }

    /**
     * Not used here; this screen only consumes onRedPacketInfoLoaded.
     */
    @Override
    public void onRedPacketResult(BaseResponse<BaseBean> data) {
    }

    @Override
    public void onHbInfoLoaded(BaseResponse<HbInfoBean> data) {
    }

    @Override
    public void onRedPackZuLiLoaded(BaseResponse<RedPackZuLiBean> data) {
    }

    @Override
    public void onShareApplyLoaded(BaseResponse<ShareApplyBean> data) {
    }

    @Override
    public void onRedPacketOpResult(BaseResponse<BaseBean> data) {
    }
}
