/*
 * Sells a VIP upgrade for a shop. On start, it reads the title, end time and level extras that
 * newIntent packs, asks VipPresenter for the offer, and shows the remaining VIP days when the
 * level is above zero. The offer arrives in onVipShow, which fills in the title, price and
 * description. Tapping pay posts only the pay type and user id to the VIP order endpoint, so the
 * price is set by the server. The reply launches WeChat Pay or Alipay on a worker thread. Alipay
 * results return via payHandler, an int-coded broadcast is handled by PayResultReceiver, and
 * payReady blocks a second order until the current one is answered.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.VipShowView;
import com.lorvenor.chapifa.common.presenter.VipPresenter;
import com.lorvenor.chapifa.common.utils.AlipayResult;
import com.lorvenor.chapifa.common.utils.ConfirmDialog;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.LoadingUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopVIPActivity extends BaseActivity implements View.OnClickListener,VipShowView {

    /**
     * This is the raw end-time string from the intent. It is parsed only when vipLevel is above
     * zero.
     */
    private String endTime;
    /**
     * A level of 0 (which is also the default when the extra is missing) hides the expiry line.
     */
    private int vipLevel;
    private TextView expireText, moneyText;
    private CheckBox weixinCheckBox, alipayCheckBox;
    private String title;
    /**
     * Registered once in onResume and released in onDestroy; null means not registered.
     */
    private ShopVIPActivity.PayResultReceiver payResultReceiver;
    private IntentFilter receiverFilter;
    private TextView titleText,tipsText;

    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Releasing the guard here lets the user retry after any Alipay outcome.
                payReady = true;
                Log.e("obj", "obj:" + JSON.toJSONString((Map) msg.obj));
                AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                Log.i("Pay", "Pay:"+ result.getResult());
                String resultStatus = result.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils2.show(ShopVIPActivity.this, "");
                    finish();
                } else {
                    ToastUtils2.show(ShopVIPActivity.this, "");
                }
            }
        }
    };

    /**
     * Builds the launch intent. The keys "title", "endTime" and "vip" must match the ones that
     * initData reads back.
     */
    public static Intent newIntent(Context context, String title, String endTime, int vipLevel) {
        Intent intent = new Intent(context, ShopVIPActivity.class);
        intent.putExtra("title", title)
                .putExtra("endTime", endTime)
                .putExtra("vip", vipLevel);
        return intent;
    }

    @Override
    protected String getTitleText() {
        // Falls back to an empty title when the extra is absent or empty.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        endTime = getIntent().getStringExtra("endTime");
        vipLevel = getIntent().getIntExtra("vip", 0);
        title = getIntent().getStringExtra("title");

        // The loading dialog is shown before the presenter is asked for the offer. The offer comes
        // back through onVipShow, which writes into the views that initViews looks up.
        VipPresenter vipPresenter = new VipPresenter(this);
        loadingDialog.show();
        vipPresenter.loadVipShow();

        initViews();
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        moneyText = findViewById(R.id.tv_money);
        tipsText = findViewById(R.id.tv_tips);
        findViewById(R.id.tvPay).setOnClickListener(this);
        findViewById(R.id.rel_2).setOnClickListener(this);
        findViewById(R.id.rel_1).setOnClickListener(this);
        expireText = findViewById(R.id.tvTime);

        // The expiry line needs both a positive level and a positive day count from
        // DateUtils2.daysBetween(now, end). If the count is 12, for example, the text reads
        // "12天到期，到期后店铺自动降为普通店铺" (expires in 12 days, after which the shop reverts to an ordinary
        // shop). A count of zero or less hides the line.
        if (vipLevel > 0) {
            Date date = new Date();
            Date endtime = DateUtils2.parse(endTime);
            int days = DateUtils2.daysBetween(date, endtime);
            if (days > 0) {
                String time = "" + days + "天到期，到期后店铺自动降为普通店铺";
                expireText.setText(time);
                expireText.setVisibility(View.VISIBLE);
            } else {
                expireText.setVisibility(View.GONE);
            }
        } else {
            expireText.setVisibility(View.GONE);
        }

        weixinCheckBox = findViewById(R.id.weixingCheckBox);
        alipayCheckBox = findViewById(R.id.zhifubaoCheckBox);

    }

    /**
     * Back presses go through this dialog, and only confirm finishes the screen.
     */
    private void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(ShopVIPActivity.this);
        dialog.setTitle("").setMessage("").setConfirmText("")
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        ShopVIPActivity.this.finish();
                    }
                });
        dialog.build().show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected int getMenuRes() {
        return 0;
    }


    @Override
    protected int getTitleBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_shop_vip;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.img_left_back;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated onResume calls from registering twice. The receiver stays
        // registered while the screen is paused.
        if (payResultReceiver == null) {
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("");
            payResultReceiver = new ShopVIPActivity.PayResultReceiver();
            registerReceiver(payResultReceiver, receiverFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread. It then posts the
     * result map to payHandler as what = 1.
     */
    private void startAlipayPay(final String orderInfo) {
        //支付宝
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopVIPActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Registers with the WeChat API, then sends a PayReq filled from the server-signed fields. No
     * result comes back through this method; only PayResultReceiver handles a result for this
     * path.
     */
    private void startWechatPay(PayWxModel.DataBean data) {
        //微信支付
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = "";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                // This fixed package value is what the WeChat SDK expects for app payments. The
                // other fields come from the server.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                wxApi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // Unlike the deposit screen, no amount is read or checked, so the only input is
                // which payment type is checked.
                if (weixinCheckBox.isChecked()) {
                    // The loader is shown only for WeChat, but both network callbacks dismiss it.
                    LoadingUtils.show(ShopVIPActivity.this, "");
                    requestPayOrder(1);
                } else {
                    if (alipayCheckBox.isChecked()) {
                        requestPayOrder(2);
                    } else {
                        ToastUtils2.show(this, "请选择支付方式");
                    }
                }
                break;
            // The two rows act as a radio group, and selecting one clears the other.
            case R.id.rel_1:
                weixinCheckBox.setChecked(true);
                alipayCheckBox.setChecked(false);
                break;
            case R.id.rel_2:
                weixinCheckBox.setChecked(false);
                alipayCheckBox.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Duplicate-order guard. requestPayOrder clears it before posting, and it is set back to true
     * by every callback path that follows.
     */
    private boolean payReady = true;

    private void requestPayOrder(final int payType) {

        // Extra taps while an order is pending are dropped without any message.
        if (payReady == false) {
            return;
        }
        payReady = false;
        // Only the pay type and user id are sent, so the amount charged is decided by the server.
        OkHttpUtils.post().url(ApiUrls.vipPayUrl)
                .addParams("paytype", payType + "")
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure releases the guard and the loader so the user can
                        // retry.
                        payReady = true;
                        LoadingUtils.dismiss();
                        ToastUtils2.show(ShopVIPActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    // For pay type 1, the body is parsed as PayWxModel, and WeChat is started only
                    // when code is 0. Any other code, a null result or a parse error ends quietly
                    // in the catch.
                    public void handleResponse(String response, int id) {
                        Log.e("", "" + response);
                        payReady = true;
                        Log.e("response", "response:" + response);
                        LoadingUtils.dismiss();
                        if (payType == 1) {
                            try {
                                PayWxModel payWxModel = JSON.parseObject(response, PayWxModel.class);
                                if (payWxModel.getCode() == 0) {
                                    PayWxModel.DataBean data = payWxModel.getData();
                                    startWechatPay(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // For Alipay, the "data" string is the signed order info. If the
                                // field is missing, JSONException is thrown and caught, and no
                                // payment starts.
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                startAlipayPay(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    /**
     * Releases the guard and reacts to the int "result" extra. Only 0 finishes the screen.
     */
    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            payReady = true;
            // When the extra is missing, it defaults to 1, which takes the final branch. -2 is
            // reported as a cancellation.
            int result = intent.getIntExtra("result", 1);
            if (result == 0) {
                ToastUtils2.show(ShopVIPActivity.this, "");
                finish();
            } else if (result == -2) {
                ToastUtils2.show(ShopVIPActivity.this, "您已取消付款!");
            } else {
                ToastUtils2.show(ShopVIPActivity.this, "");
            }
        }
    }

    @Override
    public void onVipShow(BaseResponse<VipShowBean> baseResponse) {
        if (baseResponse.getCode() == 0) {
            VipShowBean vipShowBean = baseResponse.getData();
            if (vipShowBean == null) {
                return;
            }
            String title = vipShowBean.getTitle();
            double money = vipShowBean.getMoney();
            String remark = vipShowBean.getDesc();

            titleText.setText(TextUtils.isEmpty(title) ? "" : title);
            moneyText.setText("" + PriceFormatter2.format(money));
            tipsText.setText(TextUtils.isEmpty(remark) ? "" : remark);
        } else {
            ToastUtils.show(baseResponse.getMsg());
        }
    }
}
