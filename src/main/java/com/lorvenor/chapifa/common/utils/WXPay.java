package com.lorvenor.chapifa.common.utils;

import android.content.Context;

import com.lorvenor.chapifa.bean.PayWxModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat pay order to the WeChat SDK as PayActivity does (the blank app id of the app's
 * other WeChat calls); the payment itself happens in WeChat.
 */
public final class WXPay {

    private WXPay() {
    }

    public static void pay(Context context, final PayWxModel.DataBean dataBean) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "";
                request.partnerId = dataBean.getPartnerid();
                request.prepayId = dataBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = dataBean.getNoncestr();
                request.timeStamp = dataBean.getTimestamp();
                request.sign = dataBean.getSign();
                wxApi.sendReq(request);
            }
        }).start();
    }
}
