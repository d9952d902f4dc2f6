/*
 * Drives the product page through two requests. initViews reads the id extra into a string, wires
 * the lists and buttons, and creates the CartPresenter; initData then posts the id and user id to
 * productUrl. A good response reaches onProductDetailLoaded, which stores detail and fills the
 * views. Both buttons require a user id and then open one SKU dialog built from detail. Its
 * callbacks parse the picked goods and call CartPresenter.addToCart, whose answer arrives in
 * onShopCarMessage, where the buyNow flag decides whether the cart screen opens.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.SkuUnitBean;
import com.lorvenor.chapifa.common.Sku.SkuModel;
import com.lorvenor.chapifa.common.Sku.SkuSelection;
import com.lorvenor.chapifa.common.adapter.ProductDetailAttrAdapter;
import com.lorvenor.chapifa.common.adapter.ProductTuiJianAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.ProductDetailView;
import com.lorvenor.chapifa.common.callback.ShopCarView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.CartPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.SkuDialogFragment;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Product detail: loads the product (id extra) and shows its picture, name, price, attributes and
 * the shop's recommendations; "加入购物车" and "立即购买" open the SKU dialog, whose picked counts go
 * to the cart (buy now then opens the cart to check out).
 */
public class ProductdetailsActivity extends BaseActivity implements ProductDetailView, ShopCarView, View.OnClickListener {
    /**
     * Kept as a string because the id extra may arrive as an int or a string: an int 42 becomes
     * "42", and a missing extra becomes "".
     */
    private String productId;
    /**
     * Null until the product loads; showSkuDialog returns early while it is null, so button taps
     * before loading do nothing.
     */
    private ProductDetailBean detail;
    private ImageView ivPic;
    private TextView tvName, tvPrice, tvStorage;
    private ProductDetailAttrAdapter attrAdapter;
    private ProductTuiJianAdapter recommendAdapter;
    private CartPresenter cartPresenter;
    private SkuDialogFragment skuDialog;
    /**
     * Set by each addToCart call and read when the cart response arrives, so the most recent call
     * decides whether the cart screen opens.
     */
    private boolean buyNow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetails;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        productId = id == null ? "" : String.valueOf(id);
        ivPic = findViewById(R.id.iv_pic);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvStorage = findViewById(R.id.tv_storage);
        RecyclerView rvAttr = findViewById(R.id.rv_attr);
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        attrAdapter = new ProductDetailAttrAdapter();
        rvAttr.setAdapter(attrAdapter);
        RecyclerView rvRecommend = findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each recommendation takes a third of the screen width; on a 1080 px wide screen each is
        // 360 px, so three fit side by side.
        int itemWidth = getResources().getDisplayMetrics().widthPixels / 3;
        recommendAdapter = new ProductTuiJianAdapter(R.layout.item_product_tuijian, null, this, itemWidth);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProductdetailsActivity.this, ProductdetailsActivity.class);
                // Opens another instance of this same screen for the recommended product.
                intent.putExtra("id", recommendAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_addcar).setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
        // Its cart results come back through this activity's ShopCarView methods; onDestroy
        // detaches it.
        cartPresenter = new CartPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadDetail();
    }

    private void loadDetail() {
        OkHttpUtils.post().url(ApiUrls.productUrl)
                .addParams("id", productId)
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResponse<ProductDetailBean> bean;
                        try {
                            // A parse failure shows the unknown-error state and stops, so
                            // onProductDetailLoaded is never reached with a bad body.
                            bean = new Gson().fromJson(response, new TypeToken<BaseResponse<ProductDetailBean>>() { }.getType());
                        } catch (RuntimeException e) {
                            showUnknownException();
                            return;
                        }
                        // A missing body, a non-zero code or missing data shows the server
                        // message, or "商品不存在" when there is none.
                        if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                            ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "商品不存在" : bean.getMsg());
                            return;
                        }
                        onProductDetailLoaded(bean.getData());
                    }
                });
    }

    @Override
    public void onProductDetailLoaded(ProductDetailBean data) {
        detail = data;
        // The response nests a second data object. Name, price, stock and picture come from that
        // inner object, while attributes and recommendations come from the outer one, so those
        // lists still fill when the inner object is null.
        ProductDetailBean.DataBean d = data.getData();
        if (d != null) {
            tvName.setText(d.getProductname());
            // An empty price shows as "¥0".
            tvPrice.setText("¥" + (TextUtils.isEmpty(d.getPrice()) ? "0" : d.getPrice()));
            tvStorage.setText("库存：" + d.getStorage());
            ImageLoader.load(this, ImageUrlUtils.getImageUrl(d.getPicurl()), ivPic);
        }
        attrAdapter.setNewData(data.getAttr());
        recommendAdapter.setNewData(data.getShopRecommendList());
    }

    @Override
    public void onProductResult(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onProductTagsLoaded(BaseResponse<List<String>> bean) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_addcar:
            case R.id.tv_buy:
                // An empty user id counts as not logged in, and either button opens login instead
                // of the dialog.
                if (TextUtils.isEmpty(UserUtils.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                showSkuDialog();
                break;
        }
    }

    /** The SKU dialog with this product's specs, SKUs, units and price ladder. */
    private void showSkuDialog() {
        if (detail == null || detail.getData() == null) {
            return;
        }
        // The dialog is built only on the first tap, from detail as it was then, and the same
        // instance is shown on later taps.
        if (skuDialog == null) {
            ProductDetailBean.DataBean d = detail.getData();
            SkuUnitBean unitBean = new SkuUnitBean(d.getMinbuynum(), d.getPrice_type(), d.getSale_type(), d.getUnit(), d.getUnit(), 0);
            unitBean.setPricelistBean(detail.getPricelist());
            // The dialog factory takes ArrayLists, so the lists are copied, and a null list
            // becomes an empty one.
            ArrayList<ProductDetailBean.DataBean.ProductSpecListBean> specs = d.getProduct_spec_list() == null
                    ? new ArrayList<ProductDetailBean.DataBean.ProductSpecListBean>() : new ArrayList<>(d.getProduct_spec_list());
            ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> skus = d.getPRODUCT_HASH() == null
                    ? new ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean>() : new ArrayList<>(d.getPRODUCT_HASH());
            skuDialog = SkuDialogFragment.getInstance(d.getStorage(), d.getProductname(), specs, skus, unitBean, d.getIsspecialoffer());
            skuDialog.IsShowCar(true);
            // The header shows the first SKU's price and picture (SkuModel needs numeric id and stock).
            if (!skus.isEmpty()) {
                try {
                    SkuSelection selection = new SkuSelection();
                    selection.setDefaultSku(new SkuModel(skus.get(0)));
                    selection.setDialog(skuDialog);
                    skuDialog.setUiData(selection);
                } catch (RuntimeException e) {
                    // no header price then
                }
            }
            // All three dialog actions go to addToCart; only buyNow passes true.
            skuDialog.setOnSureClickListener(new SkuDialogFragment.onSureClickListener() {
                @Override
                public void onSureClick(String data) {
                    addToCart(data, false);
                }

                @Override
                public void addShopCar(String data) {
                    addToCart(data, false);
                }

                @Override
                public void buyNow(String data) {
                    addToCart(data, true);
                }
            });
        }
        skuDialog.show(getSupportFragmentManager(), "sku");
    }

    /** Adds the picked SKUs (JSON list of good_id and goods_num) with their total count. */
    private void addToCart(String goodsJson, boolean thenBuy) {
        // The JSON is parsed only to count the items: [{goods_num 2}, {goods_num 3}] gives a total
        // of 5.
        List<GoodBean> goods = new Gson().fromJson(goodsJson, new TypeToken<List<GoodBean>>() { }.getType());
        int total = 0;
        for (GoodBean g : goods) {
            total += g.getGoods_num();
        }
        buyNow = thenBuy;
        // The picked-goods JSON is sent unchanged, with the total, the product's shop id, and "2"
        // for buy now or "1" for add to cart.
        cartPresenter.addToCart(UserUtils.getToken(), goodsJson, String.valueOf(total), UserUtils.getUserId(),
                detail.getData().getShopid(), thenBuy ? "2" : "1");
    }

    @Override
    public void onShopCarMessage(BaseResponse<BaseBean> response) {
        String s = response.getMsg();
        // On a non-zero code the message is shown and the dialog stays open, so the buyer can
        // change the selection.
        if (response.getCode() != 0) {
            ToastUtils.show(s);
            return;
        }
        // A blank success message falls back to "已加入购物车"; the dialog is dismissed only while it is
        // still attached.
        ToastUtils.show(TextUtils.isEmpty(s) ? "已加入购物车" : s);
        if (skuDialog != null && skuDialog.isAdded()) {
            skuDialog.dismiss();
        }
        // Only a buy-now add opens the cart screen, where checkout continues.
        if (buyNow) {
            startActivity(new Intent(this, DetailShoppingCartActivity.class));
        }
    }

    @Override
    public void onShopCarLoaded(BaseResponse<ShopCarListBean> data) {
    }

    @Override
    protected void onDestroy() {
        // Ends the presenter's link to this view, which was set up in initViews.
        cartPresenter.detachView();
        super.onDestroy();
    }
}
