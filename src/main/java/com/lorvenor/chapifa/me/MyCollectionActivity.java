/*
 * Lists the products the user has collected. An inline adapter draws each one as a row with name,
 * price and picture. A single BuyerRequest to the favourite list, carrying the user id and token,
 * fills it when the screen opens. A code-0 reply goes to onCollectionLoaded, and other codes show
 * the server message. The other CollectView callbacks are empty here.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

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
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.CollectView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * The buyer's collected products (我的收藏), read from favorite_list.
 */
public class MyCollectionActivity extends BaseActivity implements CollectView {
    /**
     * Built in initData; its rows use the item_buyer_row layout.
     */
    private BaseQuickAdapter<CollectionModel.ListBean, BaseViewHolder> adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCollectionActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CollectionModel.ListBean, BaseViewHolder>(R.layout.item_buyer_row) {
            @Override
            protected void convert(BaseViewHolder helper, CollectionModel.ListBean item) {
                helper.setText(R.id.tv_row_title, item.getProduct_name());
                // Only the ¥ sign is added here. The number's form is left to PriceFormatter2.
                helper.setText(R.id.tv_row_content, "¥" + PriceFormatter2.format(item.getShop_price()));
                // The stored picture path goes through ImageUrlUtils before it is loaded into the
                // row's image view.
                ImageLoader.load(MyCollectionActivity.this, ImageUrlUtils.getImageUrl(item.getPicurl()),
                        (ImageView) helper.getView(R.id.iv_row_pic));
            }
        };
        recyclerView.setAdapter(adapter);
        // The trailing arguments come in name and value pairs: userid, then token.
        BuyerRequest.post(ApiUrls.favoriteListUrl, new TypeToken<BaseResponse<CollectionModel>>() { }, this,
                new BuyerRequest.Result<CollectionModel>() {
                    @Override
                    public void onResult(BaseResponse<CollectionModel> response) {
                        if (response.getCode() == 0) {
                            onCollectionLoaded(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                }, "userid", UserUtils.getUserId(), "token", UserUtils.getToken());
    }

    @Override
    public void onCollectionLoaded(CollectionModel bean) {
        // Null data leaves the current rows in place.
        if (bean != null) {
            adapter.setNewData(bean.getList());
        }
    }

    /**
     * Collecting and uncollecting are not offered on this screen, so these callbacks are empty.
     */
    @Override
    public void onCollectResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onCollectedArticle(CollectArticleModel bean) {
    }

    @Override
    public void onCollectedShops(List<CollectShopModel> list) {
    }

    @Override
    public void onUncollectResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onCollectChanged(BaseResponse<BaseBean> bean) {
    }
}
