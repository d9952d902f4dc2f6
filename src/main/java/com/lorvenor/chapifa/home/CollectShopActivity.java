/*
 * Lists the buyer's collected shops. initData builds a vertical list whose adapter, for each shop,
 * nests a horizontal row of that shop's product pictures. It then posts the user id and token
 * through BuyerRequest. A zero code hands the data to onCollectedShops, which replaces the
 * adapter's rows; any other code shows the server message as a toast.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.common.adapter.ImageAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.CollectView;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.BuyerRequest;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * The buyer's collected shops (收藏店铺), read from favorite_shop_list: each row shows the shop name
 * over its product pictures (ImageAdapter).
 */
public class CollectShopActivity extends BaseActivity implements CollectView {
    /**
     * Created in initData and written by onCollectedShops, so onCollectedShops relies on initData
     * having run first.
     */
    private BaseQuickAdapter<CollectShopModel, BaseViewHolder> adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, CollectShopActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_shop;
    }

    @Override
    protected String getTitleText() {
        return "收藏店铺";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 80 dp is turned into pixels once and used as both width and height of every picture in
        // every row; on a screen of density 3 that is 240 px.
        final int size = QMUIDisplayHelper.dp2px(this, 80);
        adapter = new BaseQuickAdapter<CollectShopModel, BaseViewHolder>(R.layout.item_collect_shop) {
            @Override
            protected void convert(BaseViewHolder helper, CollectShopModel item) {
                helper.setText(R.id.tv_shop_name, item.getShopname());
                RecyclerView images = helper.getView(R.id.rv_images);
                // Each bind sets a fresh layout manager and a fresh ImageAdapter on the nested
                // list, so a recycled row shows only the current shop's pictures.
                images.setLayoutManager(new LinearLayoutManager(CollectShopActivity.this, LinearLayoutManager.HORIZONTAL, false));
                images.setAdapter(new ImageAdapter(CollectShopActivity.this, item.getList(), ImageConfig.SMALL_SIZE, size, size));
            }
        };
        recyclerView.setAdapter(adapter);
        // The trailing arguments read as name and value pairs (userid, then token), and the
        // TypeToken gives the parser the full generic response type.
        BuyerRequest.post(ApiUrls.favoriteShopListUrl, new TypeToken<BaseResponse<List<CollectShopModel>>>() { }, this,
                new BuyerRequest.Result<List<CollectShopModel>>() {
                    @Override
                    public void onResult(BaseResponse<List<CollectShopModel>> response) {
                        // Code 0 means success; for any other code the current rows stay as they
                        // are and only the message is shown.
                        if (response.getCode() == 0) {
                            onCollectedShops(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                }, "userid", UserUtils.getUserId(), "token", UserUtils.getToken());
    }

    @Override
    public void onCollectedShops(List<CollectShopModel> list) {
        // setNewData replaces every row, so loading again never duplicates shops.
        adapter.setNewData(list);
    }

    @Override
    public void onCollectResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onCollectedArticle(CollectArticleModel bean) {
    }

    @Override
    public void onCollectionLoaded(CollectionModel bean) {
    }

    @Override
    public void onUncollectResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onCollectChanged(BaseResponse<BaseBean> bean) {
    }
}
