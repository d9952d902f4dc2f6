/*
 * Collects a new store product: name, two prices, stock and a grid of pictures. Picked pictures
 * are uploaded one at a time, and each returned key is added to pictures, the list PhotoAdapter
 * shows; tapping a picture removes it. Drafts are JSON objects kept in the list that
 * ShopDraftFragment loads and saves. draftIndex marks the draft being edited, or -1, and both
 * saving and a successful publish rewrite that list by it. publish validates the form, posts it,
 * and on success deletes the draft and opens ShareShopActivity.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.CompileBabyModel;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.adapter.PhotoAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Adding a product: name, prices, stock and up to six pictures (PhotoAdapter; picked pictures go
 * to OSS and a tap removes one). 存草稿 keeps the form on the device for ShopDraftFragment ("draft"
 * extra reopens one); 发布 checks the form, posts it to addStoreProductUrl and opens
 * ShareShopActivity for the new product.
 */
public class AddCommodityActivity extends BaseActivity {

    /**
     * Caps the number of pictures and also sets the grid's column count, so all six fit on one
     * row.
     */
    private static final int MAX_PICTURES = 6;

    /**
     * PhotoAdapter is given this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    private final List<PiclistBean> pictures = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private EditText nameEdit;
    private EditText marketPriceEdit;
    private EditText memberPriceEdit;
    private EditText storageEdit;
    /**
     * -1 for a new product; otherwise an index into the list returned by
     * ShopDraftFragment.loadDrafts.
     */
    private int draftIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_commodity;
    }

    @Override
    protected String getTitleText() {
        return "添加商品";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        nameEdit = findViewById(R.id.et_name);
        marketPriceEdit = findViewById(R.id.et_marketprice);
        memberPriceEdit = findViewById(R.id.et_memberprice);
        storageEdit = findViewById(R.id.et_storage);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, MAX_PICTURES));
        photoAdapter = new PhotoAdapter(this, pictures);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is the picture's index in pictures.
                pictures.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery gets only the remaining slots: with 4 pictures, at most 2 more can
                // be picked.
                if (pictures.size() >= MAX_PICTURES) {
                    ToastUtils.show("最多上传" + MAX_PICTURES + "张图片");
                    return;
                }
                // 188 is the request code that onActivityResult checks for.
                PictureUtils.openGallery(AddCommodityActivity.this, PictureMimeType.ofImage(), MAX_PICTURES - pictures.size(), 2, false, 1, 1, null, 188);
            }
        });
        findViewById(R.id.tv_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // With no "draft" extra the default -1 means a new product.
        draftIndex = getIntent().getIntExtra("draft", -1);
        if (draftIndex >= 0) {
            loadDraft();
        }
    }

    private void loadDraft() {
        List<JSONObject> drafts = ShopDraftFragment.loadDrafts(this);
        // An index past the end of the stored drafts is reset to -1, so a later save appends
        // instead of overwriting another draft.
        if (draftIndex >= drafts.size()) {
            draftIndex = -1;
            return;
        }
        JSONObject draft = drafts.get(draftIndex);
        nameEdit.setText(draft.optString("productname"));
        marketPriceEdit.setText(draft.optString("marketprice"));
        memberPriceEdit.setText(draft.optString("memberprice"));
        storageEdit.setText(draft.optString("storage"));
        // Pictures come back from the "base64" field, and each value is restored as the picture's
        // img_url. A missing array restores none.
        JSONArray baseList = draft.optJSONArray("baseList");
        for (int i = 0; baseList != null && i < baseList.length(); i++) {
            PiclistBean bean = new PiclistBean();
            bean.setImg_url(baseList.optJSONObject(i).optString("base64"));
            pictures.add(bean);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Declares Exception because JSONObject.put can throw JSONException.
     */
    private JSONObject formJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("productname", nameEdit.getText().toString().trim());
        json.put("marketprice", marketPriceEdit.getText().toString().trim());
        json.put("memberprice", memberPriceEdit.getText().toString().trim());
        json.put("storage", storageEdit.getText().toString().trim());
        JSONArray baseList = new JSONArray();
        for (PiclistBean bean : pictures) {
            // Each picture's img_url is stored under "base64", the key loadDraft reads back.
            baseList.put(new JSONObject().put("base64", bean.getImg_url()));
        }
        json.put("baseList", baseList);
        return json;
    }

    private void saveDraft() {
        try {
            List<JSONObject> drafts = ShopDraftFragment.loadDrafts(this);
            // An in-range index replaces that draft; otherwise the form is appended as a new
            // draft.
            if (draftIndex >= 0 && draftIndex < drafts.size()) {
                drafts.set(draftIndex, formJson());
            } else {
                drafts.add(formJson());
            }
            ShopDraftFragment.saveDrafts(this, drafts);
            ToastUtils.show("已存入草稿箱");
            // The screen closes only after a successful save; on an exception it stays open and
            // shows no message.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void publish() {
        final String name = nameEdit.getText().toString().trim();
        String marketPrice = marketPriceEdit.getText().toString().trim();
        final String memberPrice = memberPriceEdit.getText().toString().trim();
        String storage = storageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入商品名称");
            return;
        }
        // isPositive rejects empty, non-numeric, zero and negative prices.
        if (!isPositive(marketPrice) || !isPositive(memberPrice)) {
            ToastUtils.show("请输入正确的价格");
            return;
        }
        // Stock is checked only for being non-empty.
        if (TextUtils.isEmpty(storage)) {
            ToastUtils.show("请输入库存");
            return;
        }
        if (pictures.isEmpty()) {
            ToastUtils.show("请至少上传一张商品图片");
            return;
        }
        // The picture URLs are sent as the string form of a JSON array.
        JSONArray pics = new JSONArray();
        for (PiclistBean bean : pictures) {
            pics.put(bean.getImg_url());
        }
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.addStoreProductUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("productname", name)
                .addParams("marketprice", marketPrice)
                .addParams("memberprice", memberPrice)
                .addParams("storage", storage)
                .addParams("pics", pics.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.show("请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                // The server's message is shown whatever the outcome; only code 0 counts as
                // published.
                CompileBabyModel model = JSON.parseObject(response, CompileBabyModel.class);
                ToastUtils.show(model.getErrmsg());
                if (model.getCode() == 0) {
                    // A published draft is removed. The index is checked again because the draft
                    // list is reloaded from storage.
                    if (draftIndex >= 0) {
                        List<JSONObject> drafts = ShopDraftFragment.loadDrafts(AddCommodityActivity.this);
                        if (draftIndex < drafts.size()) {
                            drafts.remove(draftIndex);
                            ShopDraftFragment.saveDrafts(AddCommodityActivity.this, drafts);
                        }
                    }
                    Intent intent = new Intent(AddCommodityActivity.this, ShareShopActivity.class);
                    // The first picture becomes the share image; validation required at least one
                    // picture.
                    intent.putExtra("pic", pictures.get(0).getImg_url());
                    intent.putExtra("title", name);
                    intent.putExtra("price", memberPrice);
                    // An empty id is sent when the response has no data.
                    intent.putExtra("id", (model.getData() == null ? "" : model.getData().getId() + ""));
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * "12.5" gives true; "0" and "-3" give false; "" and "abc" throw NumberFormatException and
     * give false.
     */
    private static boolean isPositive(String text) {
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188, the gallery request above, is handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Each picked image is uploaded separately, and pictures grows as each upload
                // reports back.
                upload(media.getPath());
            }
        }
    }

    private void upload(String path) {
        // uploadPicture comes from BaseActivity; the key its callback receives is stored as the
        // picture's img_url.
        uploadPicture(path, key -> {
            PiclistBean bean = new PiclistBean();
            bean.setImg_url(key);
            pictures.add(bean);
            photoAdapter.notifyDataSetChanged();
        });
    }
}
