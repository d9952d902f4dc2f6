/*
 * Shows an order's recipient, goods price, shipping fee and total, then lets the user choose
 * WeChat or Alipay and pay. A tap on the pay button posts the order number to the backend:
 * response code 2 shows an error dialog that leads to the order list, and code 0 hands the
 * returned data to the matching SDK. The Alipay outcome comes back through payHandler on the main
 * thread, while the WeChat outcome arrives as a broadcast caught by PayReceiver, which is
 * registered in onResume and unregistered in onDestroy. Both paths open PayResultActivity with
 * type "1" on success or "2" otherwise, then finish this screen.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AlipayResult;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.ConfirmDialog;
import com.lorvenor.chapifa.common.utils.LoadingUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds at most one id; initData cuts a comma-separated list down to its first entry, and only
     * the WeChat result path forwards it as "order_ids".
     */
    private String orderIds; //订单ids
    private TextView shippingFeeView;
    private String name;
    private String mobile;
    private String region;
    private String orderAmount;
    private CheckBox weixinCheckBox;
    private CheckBox zhifubaoCheckBox;
    private PayReceiver payReceiver;
    private IntentFilter receiverFilter;
    private String orderSn;
    /**
     * "1" makes initData read the order number from the "OrderSn" extra; any other value reads a
     * different extra.
     */
    private String payType = "";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxApi;
    /**
     * Filled from the backend's errmsg just before showErrorDialog uses it as the dialog title.
     */
    private String errorMessage = "";
    /**
     * Once true, a back press opens the exit dialog instead of going straight to the order list.
     */
    private boolean errorShown = false;
    /**
     * Defaults to 0 when the extra is absent; it is subtracted from orderAmount to get the goods
     * price.
     */
    private double shippingFee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registering here lets PayResultActivity close this screen through
        // ActivityStack.finishAll.
        ActivityStack.getInstance().addActivity(this);
        shippingFee = getIntent().getDoubleExtra("", 0);
        name = getIntent().getStringExtra("name");
        payType = getIntent().getStringExtra("type");
        orderIds = getIntent().getStringExtra("Order_Ids");
        // Only the first id survives: for example, "12,34" becomes "12", while "12" stays as is.
        if(!TextUtils.isEmpty(orderIds)) {
            if(orderIds.contains(",")) {
                orderIds = orderIds.split(",")[0];
            }
        }
        mobile = getIntent().getStringExtra("mobile");
        region = getIntent().getStringExtra("");
        orderAmount = getIntent().getStringExtra("OrderAmount");
        if(payType.equals("1")) {
            orderSn = getIntent().getStringExtra("OrderSn");
        } else {
            orderSn = getIntent().getStringExtra("");
        }
        initViews();
    }

    private void initViews() {
        shippingFeeView = (TextView) findViewById(R.id.tvYunfei);
        // A zero fee gets fixed text instead of a formatted number.
        if(shippingFee == 0) {
            shippingFeeView.setText("");
        } else {
            shippingFeeView.setText("" + PriceFormatter2.format(shippingFee));
        }

        findViewById(R.id.rel_2).setOnClickListener(this);
        findViewById(R.id.rel_1).setOnClickListener(this);
        findViewById(R.id.addres_back).setVisibility(View.INVISIBLE);

        TextView textName = (TextView) findViewById(R.id.tv_name);
        textName.setText(name);
        TextView textMobile = (TextView) findViewById(R.id.tv_mobile);
        textMobile.setText(mobile);
        TextView textAddress = (TextView) findViewById(R.id.tv_cty);
        textAddress.setText(region);
        TextView textGoodsPrice = (TextView) findViewById(R.id.tvPrice);
        // The goods price is the total minus shipping: for example, orderAmount "58.00" with
        // shippingFee 8.0 gives 50.0. orderAmount must parse as a double here.
        textGoodsPrice.setText("" + PriceFormatter2.format(Double.parseDouble(orderAmount) - shippingFee));
        TextView textBillPrice = (TextView) findViewById(R.id.zong_price);
        textBillPrice.setText("" + PriceFormatter2.format(Double.parseDouble(orderAmount)));
        TextView totalPrice = (TextView) findViewById(R.id.heji_pirce);
        totalPrice.setText("" + PriceFormatter2.format(Double.parseDouble(orderAmount)));

        findViewById(R.id.tvPay).setOnClickListener(this);
        weixinCheckBox = (CheckBox) findViewById(R.id.weixingCheckBox);
        zhifubaoCheckBox = (CheckBox) findViewById(R.id.zhifubaoCheckBox);
    }

    /**
     * Confirm only dismisses the dialog and keeps the user on this screen; cancel dismisses it and
     * finishes the activity.
     */
    private void showExitDialog() {
        final ConfirmDialog confirmExitDialog = new ConfirmDialog(PayActivity.this);
        confirmExitDialog.setTitle("")
                .setMessage("")
                .setConfirmText("")
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmExitDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmExitDialog.dismiss();
                        finish();
                    }
                });
        confirmExitDialog.build().show();
    }

    private void showErrorDialog() {
        // Set before the dialog shows so that later back presses take the exit-dialog branch in
        // dispatchKeyEvent.
        errorShown = true;
        ConfirmDialog confirmExitDialog = new ConfirmDialog(PayActivity.this);
        confirmExitDialog.setTitle(errorMessage)
                .setMessage("")
                .setCancelable(true)
                .setConfirmText("")
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        goToOrderList();
                    }

                    @Override
                    public void onCancel() {
                        goToOrderList();
                    }
                });
        confirmExitDialog.build().show();
    }

    private void goToOrderList() {
        Intent intent = new Intent(PayActivity.this, OrderActivity.class);
        // Position 1 is handed to OrderActivity to pick which list it opens on.
        intent.putExtra("position", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is intercepted and is not passed to super. Before any error it
        // jumps to the order list, and after an error dialog it asks through the exit dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(errorShown){
                showExitDialog();
            }else{
                goToOrderList();
            }
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected int getTitleBarHeight() {
        return 0;
    }

    @Override
    protected int getTitleRes() {
        return R.color.white;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.img_left_back;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the null check keeps the receiver
        // registered only once until onDestroy unregisters it and clears the field.
        if (null == payReceiver) {
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("");
            payReceiver = new PayReceiver();
            registerReceiver(payReceiver, receiverFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != payReceiver) {
            unregisterReceiver(payReceiver);
            payReceiver = null;
        }

    }

    class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1, which is neither ERR_OK (0) nor ERR_USER_CANCEL, so
            // it lands in the generic failure branch.
            int result = intent.getIntExtra("result", 1);
            LogUtils.log("order_ids", "order_ids:" + orderIds);
            // Only ERR_OK counts as paid, giving type "1". A user cancel and every other code both
            // give type "2", differing only in the toast.
            if (result == BaseResp.ErrCode.ERR_OK) {
                ToastUtils2.show(PayActivity.this, "");
                Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("price", orderAmount + "");
                intent1.putExtra("order_ids", orderIds);
                PayActivity.this.startActivity(intent1);
                PayActivity.this.finish();
            } else {
                if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastUtils2.show(PayActivity.this, "您已取消付款!");
                    Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
                    intent1.putExtra("type", "2");
                    intent1.putExtra("price", orderAmount + "");
                    intent1.putExtra("order_ids", orderIds);
                    PayActivity.this.startActivity(intent1);
                    PayActivity.this.finish();
                } else {
                    Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
                    intent1.putExtra("type", "2");
                    intent1.putExtra("price", orderAmount + "");
                    intent1.putExtra("order_ids", orderIds);
                    PayActivity.this.startActivity(intent1);
                    PayActivity.this.finish();
                    ToastUtils2.show(PayActivity.this, "");
                }
            }
        }

    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and its
     * result map is posted to payHandler with what = 1.
     */
    private void payWithAlipay(String orderInfo) {
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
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

    /** Hands a WeChat pay order to the WeChat SDK; the other pay screens call it too. */
    public static void payWithWechat(Context context, final PayWxModel.DataBean dataBean) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        wxApi.registerApp("");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "";
                // Partner id, prepay id, nonce, timestamp and sign all come unchanged from the
                // backend response, and the sign covers those values.
                request.partnerId = dataBean.getPartnerid();
                request.prepayId = dataBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = dataBean.getNoncestr();

                request.timeStamp = dataBean.getTimestamp();
                request.sign = dataBean.getSign();
                wxApi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread and may start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    Log.e("obj", "obj:" + JSON.toJSONString(msg.obj));
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils2.show(PayActivity.this, "");
                        Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
                        intent1.putExtra("type", "1");
                        intent1.putExtra("price", orderAmount + "");
                        PayActivity.this.startActivity(intent1);
                        PayActivity.this.finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
                        intent1.putExtra("type", "2");
                        intent1.putExtra("price", orderAmount + "");
                        PayActivity.this.startActivity(intent1);
                        PayActivity.this.finish();
                        ToastUtils2.show(PayActivity.this, "");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void requestAlipayPayment() {
        Log.e("", "" + orderSn);
        // requestAllowed is shared with requestWechatPayment, so while either request is in
        // flight, another tap does nothing.
        if (!requestAllowed) {
            return;
        }
        requestAllowed = false;
        OkHttpUtils.post().url(ApiUrls.alipayUrl)
                .addParams("ordersn", orderSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Exception", "Exception:" + e);
                        // The flag is reset in both callbacks, so a network failure still lets the
                        // user try again.
                        requestAllowed = true;
                        LoadingUtils.dismiss();
                        ToastUtils2.show(PayActivity.this, e + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String resultString = response;
                        Log.e("response", "response:" + resultString);
                        requestAllowed = true;
                        LoadingUtils.dismiss();
                        try {
                            JSONObject json = new JSONObject(resultString);
                            int code = json.getInt("code");
                            // Code 2 shows the backend message in a dialog; code 0 passes the
                            // "data" string to payWithAlipay as the order info. Other codes only
                            // dismiss the loading view.
                            if (code == 2) {
                                errorMessage = json.getString("errmsg");
                                showErrorDialog();
                            } else if (code == 0) {
                                String data = json.getString("data");
                                payWithAlipay(data);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * true means no payment request is pending. It is cleared before a request is posted and set
     * back in that request's onError and onResponse.
     */
    private boolean requestAllowed = true;

    private void requestWechatPayment() {
        Log.e("", "" + orderSn);
        if (!requestAllowed) {
            return;
        }
        requestAllowed = false;
        // Unlike the Alipay request, the order number is sent under the "order_id" parameter.
        OkHttpUtils.post().url(ApiUrls.appPayDataUrl)
                .addParams("order_id", orderSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Exception", "Exception:" + e);
                        requestAllowed = true;
                        LoadingUtils.dismiss();
                        ToastUtils2.show(PayActivity.this, e + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        requestAllowed = true;
                        String resultString = response;
                        Log.e("response", "response:" + resultString);
                        LoadingUtils.dismiss();
                        try {
                            // The body is mapped onto PayWxModel with fastjson; any parse or
                            // access failure drops into the catch block below and shows a toast.
                            PayWxModel model = JSON.parseObject(resultString, PayWxModel.class);
                            int code = model.getCode();
                            if (code == 2) {
                                errorMessage = model.getErrmsg();
                                showErrorDialog();
                            } else if (code == 0) {
                                PayWxModel.DataBean dataBean = model.getData();
                                // A success code without a data object shows a toast instead of
                                // calling the SDK.
                                if (dataBean == null) {
                                    ToastUtils.show("");
                                } else {
                                    payWithWechat(PayActivity.this, dataBean);
                                }
                            }

                        } catch (Exception e) {
                            ToastUtils2.show(PayActivity.this, "");
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvPay:
                // Taps within the debounce window are ignored, so a double tap sends at most one
                // request.
                if (DoubleUtils.isFastDoubleClick()) { // 判断是否是快速点击
                    return;
                }
                // WeChat is checked first, so it wins if both boxes are somehow checked. Only this
                // branch shows the loading view before requesting.
                if (weixinCheckBox.isChecked()) {
                    LoadingUtils.show(PayActivity.this, "");
                    requestWechatPayment();
                } else if (zhifubaoCheckBox.isChecked()) {
                    requestAlipayPayment();
                } else {
                    ToastUtils2.show(this, "请选择支付方式");
                }
                break;
            // The two rows work as a radio group: tapping one checks its box and unchecks the
            // other.
            case R.id.rel_2:
                weixinCheckBox.setChecked(false);
                zhifubaoCheckBox.setChecked(true);
                break;
            case R.id.rel_1:
                weixinCheckBox.setChecked(true);
                zhifubaoCheckBox.setChecked(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
