/*
 * Shows a bottom popup with two share buttons and sends content to WeChat through WXShare. A
 * caller sets the content with setData or setBitmap and then calls show; initView wires the two
 * buttons once the layout is built. On a click, the content comes from one of three sources: the
 * stored bitmap, a JSON string held in id when type is "5", or a server request to
 * ApiUrls.shareUrl. Each path loads an image with Glide, compresses it with bitmap2Bytes and
 * passes the bytes to WXShare, with flag 1 for lin_pyq or 0 for lin_wx.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShareInfoBean;
import com.lorvenor.chapifa.bean.ShareModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.WXShare;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;

public class SharePopupWindow implements View.OnClickListener {

    /**
     * Built once in the constructor; every dismiss below goes through its PopupWindow.
     */
    private CommonPopWindow sharePop;

    private WXShare wxShare;
    private Bitmap shareBitmap;
    /**
     * Outside bitmap mode, type picks the source: "5" means id holds a JSON ShareInfoBean, and any
     * other value sends both to the server as request parameters.
     */
    private String type, id;
    private final Context context;
    /**
     * setData sets this to false and setBitmap sets it to true, so whichever ran last decides the
     * click path; setData leaves shareBitmap in place, and it is then ignored.
     */
    private boolean isShareBitMap = false;
    /**
     * Optional; it is told when a share is started, not when it finishes.
     */
    private onShareClick osc;

    public SharePopupWindow(final Context context){
        this.context = context;
        // The child-view callback fires with the layout resource, so initView binds the buttons
        // only for this share layout.
        sharePop = CommonPopWindow.newBuilder()
                .setView(R.layout.layout_pay_popu_view)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow view, View layoutView, int resource) {
                        if (resource == R.layout.layout_pay_popu_view) {
                            initView(layoutView);
                        }
                    }
                }).build(context);
    }

    public void setOnShareClickListener(onShareClick listener) {
        osc = listener;
    }

    public void show(View view) {
        if (sharePop != null) {
            sharePop.showAsBottom(view);
        }
    }

    public void dismiss() {
        // The isShowing check turns dismiss on a hidden popup into a no-op.
        if (sharePop != null && sharePop.getPopupWindow().isShowing()) {
            sharePop.dismiss();
        }
    }

    /**
     * Switches to link-sharing mode; type and id must be set this way before a click reaches the
     * non-bitmap paths.
     */
    public void setData(WXShare wxShare, String type, String id){
        this.wxShare = wxShare;
        this.type = type;
        this.id = id;
        isShareBitMap = false;
    }

    /**
     * Switches to image-sharing mode; on click the bitmap is loaded again through Glide rather
     * than compressed directly.
     */
    public void setBitmap(WXShare wxShare,Bitmap shareBitmap){
        this.wxShare = wxShare;
        this.shareBitmap = shareBitmap;
        isShareBitMap = true;
    }

    private void initView(View rootView) {

        rootView.findViewById(R.id.lin_wx).setOnClickListener(this);
        rootView.findViewById(R.id.lin_pyq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Same three-way choice as lin_wx, but every path passes flag 1.
            case R.id.lin_pyq:
                //分享到朋友圈

                if (isShareBitMap){
                    // The stored bitmap is requested at 200x200 before compression; the popup
                    // closes only once the image is ready, so a failed load leaves it open.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.drawable.img_cuowu)
                            .override(200, 200);
                    Glide.with(context)
                            .asBitmap()
                            .load(shareBitmap)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    byte[] bytes = bitmap2Bytes(bitmap, 32);
                                    wxShare.shareImage(1, context, bytes);
                                    sharePop.getPopupWindow().dismiss();
                                }
                            });
                }else if (type.equals("5")) {
                    // Here id carries JSON, not an id; a null parse result returns early, which
                    // also skips the osc notification.
                    ShareInfoBean bean = JsonUtils.fromJson(id, ShareInfoBean.class);
                    if (bean == null) {
                        return;
                    }
                    ShareToWx(bean.getWx_title(), bean.getWx_pic(), bean.getWx_url(), bean.getWx_desc(), 1);
                } else {
                    getShareInfo(type, id, 1);

                }

                // Runs as soon as the share is started, while the image load or the server request
                // is still pending.
                if (osc != null){
                    osc.shareClick();
                }
                break;

            case R.id.lin_wx:
                //分享到微信好友

                if (isShareBitMap){
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.drawable.img_cuowu)
                            .override(200, 200);
                    Glide.with(context)
                            .asBitmap()
                            .load(shareBitmap)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    byte[] bytes = bitmap2Bytes(bitmap, 32);
                                    wxShare.shareImage(0, context, bytes);
                                    sharePop.getPopupWindow().dismiss();
                                }
                            });
                }else if (type.equals("5")) {
                    ShareInfoBean bean;
                    // Unlike the lin_pyq branch, a parse or share exception is printed and
                    // swallowed here, and execution goes on to notify osc; only a null bean
                    // returns early.
                    try {
                        bean = JsonUtils.fromJson(id, ShareInfoBean.class);
                        if (bean == null) {
                            return;
                        }
                        ShareToWx(bean.getWx_title(), bean.getWx_pic(), bean.getWx_url(), bean.getWx_desc(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getShareInfo(type, id, 0);
                }

                if (osc != null){
                    osc.shareClick();
                }

                break;
        }
    }


    /**
     * 后台请求获取分享链接和内容
     */
    private void getShareInfo(String type, String id, final int share_type) {
        // Posts type and id as form parameters; the callbacks' own id argument shadows the outer
        // id.
        OkHttpUtils.post()
                .url(ApiUrls.shareUrl)
                .addParams("type", type)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("分享失败");
                        sharePop.getPopupWindow().dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("分享", "分享:" + response);

                        // A response is used only if it parses, its code is 0 and data is present;
                        // each failure shows the same toast and closes the popup.
                        ShareModel shareModel = JSON.parseObject(response, ShareModel.class);
                        if (shareModel == null || shareModel.getCode() != 0){
                            ToastUtils.show("分享失败");
                            sharePop.getPopupWindow().dismiss();
                            return;
                        }
                        ShareModel.DataBean data = shareModel.getData();
                        if (data == null){
                            ToastUtils.show("分享失败");
                            sharePop.getPopupWindow().dismiss();
                            return;
                        }

                        String shareLinkUrl = data.getShareLinkUrl();
                        String shareIconUrl = data.getShareIconUrl();
                        String shareText = data.getShareText();
                        String shareTitle = data.getShareTitle();
                        // Both branches pass the same value as share_type, so the flag reaches
                        // ShareToWx unchanged: 1 for lin_pyq, 0 for lin_wx.
                        if (share_type == 1) {
                            ShareToWx(shareTitle, shareIconUrl, shareLinkUrl, shareText, 1);
                        } else {
                            ShareToWx(shareTitle, shareIconUrl, shareLinkUrl, shareText, 0);
                        }
                    }
                });

    }


    /**
     * 分享到微信
     */
    private void ShareToWx(final String shareTitle, String iconUrl, final String shareUrl, final String shareDesc, int flag) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.img_cuowu)
                .override(200, 200);
        // The icon URL is resolved through ImageUrlUtils.getImageUrl first. The share is sent only
        // from onResourceReady. A failed load goes to this target's default onLoadFailed, so
        // nothing is shared then.
        Glide.with(context)
                .asBitmap()
                .load(ImageUrlUtils.getImageUrl(iconUrl))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        byte[] bytes = bitmap2Bytes(bitmap, 32);
                        // A null or empty description is sent as an empty string.
                        wxShare.shareWeb(flag, shareUrl, bytes, shareTitle, TextUtils.isEmpty(shareDesc) ? "" : shareDesc);
                    }
                });
        // Runs at once, before the icon finishes loading, so the popup closes even when the share
        // is never sent.
        sharePop.getPopupWindow().dismiss();

    }

    /**
     * bitmap转byte[]
     *
     * @param bitmap 要转字节的bitmap
     * @param kb     压缩目标，直接与byte[]长度比较；JPEG质量最低降到20
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int kb) {
        // Starts with lossless PNG, so an image already within the limit returns without any JPEG
        // step.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // Quality goes 100, 90, …, 20; after compressing at 20, options becomes 10 and the loop
        // stops. For example, with kb 32, a bitmap whose output stays above 32 bytes is compressed
        // nine times and the quality-20 result is returned.
        while (baos.toByteArray().length > kb && options != 10) {
            // reset drops the previous attempt, so only the latest compression is returned.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * Lets the host react when a share button is pressed.
     */
    public interface onShareClick {
        void shareClick();
    }

}
