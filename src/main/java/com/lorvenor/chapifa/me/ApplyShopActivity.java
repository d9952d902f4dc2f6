/*
 * Collects a shop application with four pictures and sends it through ShopApplyPresenter, taking
 * the paid or the unpaid path depending on the annual fee. initData asks for the fee, and
 * onAnnualFeeLoaded stores it. submit sends submitShopApply when the fee is above zero and
 * submitUnpaidApply otherwise. The paid path continues in onAppyShopLoaded, which keeps the order
 * number and asks for WeChat pay parameters. onWxPayLoaded then starts payment and asks for its
 * status, and onPayStringResult closes the screen only when the server reports "1".
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.callback.ApplyShopView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.ShopApplyPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opening a shop (from MeFragment's "您还未开店"): shop name, type, address, legal person and four
 * pictures (logo, licence, ID front and back) uploaded to OSS, then ShopApplyPresenter applies;
 * with an annual fee the fee order is paid by WeChat and its state checked (unpaid keeps the shop
 * unopened), without one the no-pay application is sent.
 */
public class ApplyShopActivity extends BaseActivity implements ApplyShopView {

    private ShopApplyPresenter presenter;
    private EditText nameEdit;
    private EditText addressEdit;
    private EditText legalEdit;
    private TextView feeText;
    /**
     * Views of the four picture slots, in the same order as pictures.
     */
    private final ImageView[] imageViews = new ImageView[4];
    /** Uploaded object keys: logo, licence, ID front, ID back. */
    private final String[] pictures = {"", "", "", ""};
    /**
     * Stays 0 until the fee loads, so a failed or unanswered fee request leads submit to send the
     * unpaid application.
     */
    private double annualFee;
    /**
     * Kept from the application reply because the later status check needs it.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_shop;
    }

    @Override
    protected String getTitleText() {
        return "申请开店";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new ShopApplyPresenter(this);
        nameEdit = findViewById(R.id.et_shop_name);
        addressEdit = findViewById(R.id.et_address);
        legalEdit = findViewById(R.id.et_legal);
        feeText = findViewById(R.id.tv_fee);
        int[] ids = {R.id.iv_logo, R.id.iv_licence, R.id.iv_idcard_front, R.id.iv_idcard_back};
        for (int i = 0; i < ids.length; i++) {
            // Slot i opens the picker with request code 100 + i, which onActivityResult turns back
            // into the slot index.
            final int index = i;
            imageViews[i] = findViewById(ids[i]);
            imageViews[i].setImageResource(R.drawable.ic_approve_upload);
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureUtils.openGallery(ApplyShopActivity.this, PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 100 + index);
                }
            });
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadAnnualFee();
    }

    private String shopType() {
        int checked = ((RadioGroup) findViewById(R.id.rg_type)).getCheckedRadioButtonId();
        // Company gives "2" and factory gives "3". Any other choice, including none, gives "1".
        return checked == R.id.rb_company ? "2" : checked == R.id.rb_factory ? "3" : "1";
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        String legal = legalEdit.getText().toString().trim();
        // The checks run in screen order and stop at the first gap, so only one message appears at
        // a time.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入店铺地址");
            return;
        }
        if (TextUtils.isEmpty(legal)) {
            ToastUtils.show("请输入法人姓名");
            return;
        }
        String[] names = {"店铺logo", "营业执照", "身份证正面照", "身份证反面照"};
        // Every slot needs an uploaded key. An empty slot names the missing picture, for example
        // slot 1 gives the licence.
        for (int i = 0; i < pictures.length; i++) {
            if (TextUtils.isEmpty(pictures[i])) {
                ToastUtils.show("请上传" + names[i]);
                return;
            }
        }
        // The dialog is dismissed in onAppyShopLoaded or in onApplyShopNoPayLoaded.
        loadingDialog.show();
        if (annualFee > 0) {
            presenter.submitShopApply(UserUtils.getToken(), name, shopType(), pictures[0], address, pictures[1], legal, pictures[2], pictures[3]);
        } else {
            presenter.submitUnpaidApply(UserUtils.getToken(), name, shopType(), pictures[0], address, pictures[1], legal, pictures[2], pictures[3]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picks made for codes 100 to 103 are handled; other results and cancelled picks are
        // ignored.
        if (resultCode != RESULT_OK || requestCode < 100 || requestCode > 103) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media == null || media.isEmpty()) {
            return;
        }
        // Request code 102 maps to slot 2, the ID front.
        upload(requestCode - 100, media.get(0).getPath());
    }

    private void upload(final int index, String path) {
        uploadPicture(path, key -> {
            // The key is stored only after the upload finishes, so submit still rejects a slot
            // whose upload has not returned. A new pick for the same slot replaces the earlier
            // key.
            pictures[index] = key;
            ImageLoader.load(ApplyShopActivity.this, ImageUrlUtils.getImageUrl(key), imageViews[index]);
        });
    }

    @Override
    public void onAnnualFeeLoaded(BaseResponse<AnnualFeeBean> bean) {
        if (bean.getCode() == 0 && bean.getData() != null) {
            annualFee = bean.getData().getMoney();
            feeText.setText("年费：¥" + annualFee + (TextUtils.isEmpty(bean.getData().getDesc()) ? "" : "\n" + bean.getData().getDesc()));
        }
    }

    @Override
    public void onAppyShopLoaded(BaseResponse<AppyShopBean> bean) {
        loadingDialog.dismiss();
        // A refused application shows the server message and stops before any payment.
        if (bean.getCode() != 0 || bean.getData() == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        orderNo = bean.getData().getOrderno();
        presenter.requestWxPay(orderNo);
    }

    @Override
    public void onWxPayLoaded(BaseResponse<WxPayBean> bean) {
        // The WeChat payment itself happens outside the app; its state is asked from the server.
        if (bean.getCode() == 0 && bean.getData() != null) PayActivity.payWithWechat(this, bean.getData());
        // The status check follows whatever the pay request returned.
        presenter.checkPayStatus(orderNo);
    }

    @Override
    public void onPayStringResult(BaseResponse<String> bean) {
        // Only code 0 with data "1" counts as paid; any other answer keeps the form open.
        if (bean.getCode() == 0 && "1".equals(bean.getData())) {
            ToastUtils.show("开店成功");
            finish();
        } else {
            ToastUtils.show("未支付，开店未完成");
        }
    }

    @Override
    public void onApplyShopNoPayLoaded(BaseResponse<ApplyShopNoPayBean> bean) {
        loadingDialog.dismiss();
        // The server's message is shown on success and on failure, but only code 0 closes the
        // screen.
        ToastUtils.show(bean.getMsg());
        if (bean.getCode() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
