/*
 * Shows one shop's page for the "shopNo" extra. initData sets up three lists: coupons in a
 * horizontal row, recommended products in a three-column grid and goods in a two-column grid. It
 * then asks ShopHomePresenter for the shop's header data and for the first page of goods. The
 * answers come back through the ShopHomeView callbacks: onShopHomeLoaded fills the name, coupons
 * and recommendations, and onShopHomeProductLoaded replaces or appends goods depending on the
 * shared page counter. Claiming a coupon posts straight to shopCouponUrl and updates that coupon
 * when the answer's code is 0.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.adapter.ShopHomeCouponAdapter;
import com.lorvenor.chapifa.common.adapter.ShopHomeGoodsAdapter;
import com.lorvenor.chapifa.common.adapter.ShopHomeRecommendAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.ShopHomeView;
import com.lorvenor.chapifa.common.presenter.ShopHomePresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop's home page for the extra "shopNo": its coupons (claimed with a tap, login first), its
 * recommended products and its goods page by page, loaded through ShopHomePresenter; a product
 * tap opens the product.
 */
public class ShopHomeActivity extends BaseActivity implements ShopHomeView {

    /**
     * Rows asked for per goods page; a page shorter than this ends loading more.
     */
    private static final int PAGE_SIZE = 20;

    private String shopNo;
    /**
     * One-based page of goods. Page 1 replaces the list, later pages append, and the load-more
     * listener raises it before each further request.
     */
    private int page = 1;
    private ShopHomePresenter presenter;
    private ShopHomeCouponAdapter couponAdapter;
    private ShopHomeRecommendAdapter recommendAdapter;
    private ShopHomeGoodsAdapter goodsAdapter;
    private TextView shopNameView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        shopNo = getIntent().getStringExtra("shopNo");
        shopNameView = findViewById(R.id.tv_title);
        // The layout's own back image closes the screen.
        findViewById(R.id.img_back).setOnClickListener(v -> finish());

        RecyclerView couponList = findViewById(R.id.rv_coupon);
        couponList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        couponAdapter = new ShopHomeCouponAdapter();
        couponList.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_get child claims a coupon; taps on other child views of a coupon do
                // nothing.
                if (view.getId() == R.id.tv_get) receiveCoupon(position);
            }
        });

        RecyclerView recommendList = findViewById(R.id.rv_recommend);
        recommendList.setLayoutManager(new GridLayoutManager(this, 3));
        recommendAdapter = new ShopHomeRecommendAdapter(this);
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recommended items and goods both open ProductdetailsActivity with the product's
                // int id under "id".
                openProduct(recommendAdapter.getData().get(position).getId());
            }
        });

        RecyclerView goodsList = findViewById(R.id.rv_goods);
        goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new ShopHomeGoodsAdapter(this, true);
        goodsList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openProduct(goodsAdapter.getData().get(position).getId());
            }
        });
        // The cart icon opens the product too, where its specs are picked.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openProduct(goodsAdapter.getData().get(position).getId());
            }
        });
        // Bound to goodsList. The page is raised before the request, so when the answer arrives
        // onShopHomeProductLoaded sees page above 1 and appends.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadGoods();
            }
        }, goodsList);

        presenter = new ShopHomePresenter(this);
        // The header data and the first goods page are two separate requests with separate
        // callbacks.
        presenter.loadShopHome(shopNo, UserUtils.getUserId());
        loadGoods();
    }

    private void loadGoods() {
        // Only shopNo, the page, the page size and the user id are filled in; the other arguments
        // are sent as "".
        presenter.loadShopHomeProducts(shopNo, "", "", page + "", PAGE_SIZE + "", "", UserUtils.getUserId());
    }

    private void openProduct(int id) {
        Intent intent = new Intent(this, ProductdetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /** Claims a shop coupon as the cart does; without a login the login page opens. */
    private void receiveCoupon(final int position) {
        // Without a login the login page opens and nothing is posted.
        if (!UserUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Final so the callback can update this same bean and redraw its row by the captured
        // position.
        final ShopHomeBean.CouponBean coupon = couponAdapter.getData().get(position);
        OkHttpUtils.post().url(ApiUrls.shopCouponUrl)
                .addParams("userid", UserUtils.getUserId())
                .addParams("CouponId", coupon.getCouponId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ShopHomeActivity.this, "领取失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optString gives "" when errmsg is missing. getInt throws when code
                            // is missing or not a number, which the catch below only logs, after
                            // the toast has shown.
                            ToastUtils2.show(ShopHomeActivity.this, json.optString("errmsg"));
                            if (json.getInt("code") == 0) {
                                // On code 0 the bean's count is set to 1 and only that row is
                                // redrawn from it.
                                coupon.setCount(1);
                                couponAdapter.notifyItemChanged(position);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onShopHomeLoaded(ShopHomeBean data) {
        // A null answer leaves the name, coupons and recommendations as they were.
        if (data == null) return;
        shopNameView.setText(data.getShopname());
        couponAdapter.setNewData(data.getCoupon());
        recommendAdapter.setNewData(data.getProducts());
    }

    @Override
    public void onShopHomeProductLoaded(ShopHomeProductBean data) {
        // A null answer is handled like a null list.
        List<ShopHomeProductBean.ListBean> list = data == null ? null : data.getList();
        // Example: page 1 with 20 rows replaces the list and calls loadMoreComplete; page 2 with 7
        // rows appends them and calls loadMoreEnd, which stops further requests.
        if (page == 1) {
            goodsAdapter.setNewData(list);
        } else if (list != null) {
            goodsAdapter.addData(list);
        }
        // A short or null page is taken as the last. A page that is full but happens to be the
        // last still allows one more request, which ends it when it comes back short.
        if (list == null || list.size() < PAGE_SIZE) {
            goodsAdapter.loadMoreEnd();
        } else {
            goodsAdapter.loadMoreComplete();
        }
    }

    /**
     * This screen acts only on onShopHomeLoaded and onShopHomeProductLoaded; the other
     * ShopHomeView callbacks do nothing.
     */
    @Override
    public void onShopInfoLoaded(ShopInfoBean data) {
    }

    @Override
    public void onShopResult1(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onShopResult2(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onShopResult3(BaseResponse<BaseBean> bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // There is no null check, so this relies on initData having created the presenter.
        presenter.detachView();
    }
}
