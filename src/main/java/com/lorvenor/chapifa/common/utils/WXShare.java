package com.lorvenor.chapifa.common.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends images and web pages to WeChat through the open SDK. Flag 0 shares to a friend, 1 to
 * Moments. The app id is the blank one the app's WeChat calls register.
 */
public class WXShare {

    /** The WeChat app id; blank, as in the app's other WeChat calls. */
    private static final String APP_ID = "";

    private final IWXAPI api;

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /** Shares an image given as (compressed) bytes, which also serve as its thumbnail. */
    public boolean shareImage(int flag, Context context, byte[] imageBytes) {
        WXImageObject imageObject = new WXImageObject(imageBytes);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        message.thumbData = imageBytes;
        return send("img", message, flag);
    }

    /** Shares a web page link with its thumbnail, title and description. */
    public boolean shareWeb(int flag, String url, byte[] thumb, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        return send("webpage", message, flag);
    }

    /** Lets the SDK drop its hold on the context. */
    public void release() {
        api.detach();
    }

    private boolean send(String kind, WXMediaMessage message, int flag) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
