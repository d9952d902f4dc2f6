/*
 * Lets the user write a review with pictures and submits it once through ShopCommentPresenter.
 * initData lists the product names of the order items and wires the picture grid and the picker.
 * It also guards submission with the submitting flag. Each picked picture is uploaded first and
 * only then added to pictures, with its path replaced by the uploaded key, so the JSON array sent
 * holds keys. onShopCommentMessage and showLoadingComplete clear the flag, and only a reply with
 * code 0 closes the screen.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.adapter.ProductPingJiaAdapter;
import com.lorvenor.chapifa.common.callback.ShopCommentView;
import com.lorvenor.chapifa.common.presenter.ShopCommentPresenter;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Review of an order's goods: shows the order items ("item") and sends the review of the item
 * "itemid" of the order (the extra under the empty key) through ShopCommentPresenter: its text and
 * the pictures picked through the media picker, each uploaded to OSS and then shown in
 * ProductPingJiaAdapter. A refused review shows the server's message and the screen stays.
 */
public class AppraiseActivity extends BaseActivity implements ShopCommentView {

    private ShopCommentPresenter presenter;
    private String itemId;
    private String orderIds;
    /**
     * Set while a request is out, so repeated taps send one review. It is cleared by the reply or
     * when loading completes.
     */
    private boolean submitting;
    private EditText contentEdit;
    /**
     * Holds uploaded pictures only and is shared with pictureAdapter, which shows whatever this
     * list holds.
     */
    private final List<LocalMedia> pictures = new ArrayList<>();
    private ProductPingJiaAdapter pictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected String getTitleText() {
        return "发表评价";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        itemId = getIntent().getStringExtra("itemid");
        orderIds = getIntent().getStringExtra("");
        List<OrderDarelisDataModel.DataBean.OrderItemsBean> items =
                (List<OrderDarelisDataModel.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("item");
        StringBuilder names = new StringBuilder();
        if (items != null) {
            for (OrderDarelisDataModel.DataBean.OrderItemsBean item : items) {
                // Items without product data are skipped and names go one per line. A missing list
                // leaves the text empty.
                if (item.getItem() == null) continue;
                if (names.length() > 0) names.append('\n');
                names.append(item.getItem().getProductname());
            }
        }
        ((TextView) findViewById(R.id.tv_goods)).setText(names);
        contentEdit = findViewById(R.id.et_content);
        RecyclerView pictureList = findViewById(R.id.rv_pics);
        pictureList.setLayoutManager(new GridLayoutManager(this, 4));
        pictureAdapter = new ProductPingJiaAdapter(R.layout.item_appraise_pic, pictures, this);
        pictureList.setAdapter(pictureAdapter);
        findViewById(R.id.tv_add_pic).setOnClickListener(v ->
                PictureUtils.openGallery(this, PictureMimeType.ofImage(), 9, 2, false, 1, 1, null, 188));
        presenter = new ShopCommentPresenter(this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Taps are ignored while a submission is pending.
            if (submitting) return;
            if (TextUtils.isEmpty(itemId)) {
                ToastUtils.show("没有可评价的商品");
                return;
            }
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入评价内容");
                return;
            }
            // Built from the uploaded keys in the order the uploads finished; two pictures give a
            // two-element JSON array of strings, and none gives "[]".
            JSONArray pics = new JSONArray();
            for (LocalMedia picture : pictures) {
                pics.put(picture.getPath());
            }
            submitting = true;
            presenter.submitComment(UserUtils.getToken(), itemId, orderIds, content, pics.toString());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Each picked file is uploaded separately, so several picks can finish in any order.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                upload(media);
            }
        }
    }

    /** Uploads the picked picture; once stored it shows under its uploaded key. */
    private void upload(final LocalMedia media) {
        uploadPicture(media.getPath(), key -> {
            // Replacing the local path with the key is what makes submit send keys rather than
            // device paths.
            media.setPath(key);
            pictures.add(media);
            pictureAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onShopCommentLoaded(ShopCommnetBean data) {
    }

    @Override
    public void onShopCommentMessage(BaseResponse<BaseBean> response) {
        submitting = false;
        ToastUtils.show(response.getMsg());
        if (response.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Also clears the flag when loading ends, so a failed request does not lock the submit
        // button.
        submitting = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
