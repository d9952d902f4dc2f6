/*
 * Shows a preview of the order for the cart record ids in the "data" extra, lets the user pick one
 * coupon per shop and one platform coupon, and submits the order. loadPreview fills shopAdapter
 * and platCoupons. A shop's coupon choice is stored on that shop with setPosition, and the
 * platform choice is stored in platPosition. showTotal recomputes the displayed total from these
 * after every change. One RecyclerView, couponList, serves both coupon kinds by swapping its
 * adapter, and couponShop records which shop the list belongs to. Count changes go through
 * updateCount, which reloads the preview only on success, and submitOrder opens PayActivity with
 * the fields the server returns.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.adapter.PTSubCouponAdapter;
import com.lorvenor.chapifa.common.adapter.ShopAdapter;
import com.lorvenor.chapifa.common.adapter.SubCouponAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.PayActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order preview for the cart records the cart passes as "data" (a JSON array of record ids): the
 * shops with their products, shop and platform coupons to choose, the total; submitting creates
 * the order with the chosen coupons ("couponids", as the cart's checkout sends them) and opens
 * PayActivity with it. A shop's plus and minus change the count of the line its count shows, as
 * the cart does, and load the preview again.
 */
public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw "data" extra, passed unchanged as "recids" to both the preview and the submit request.
     */
    private String recIds;
    private ShopAdapter shopAdapter;
    private SubCouponAdapter shopCouponAdapter;
    private PTSubCouponAdapter platCouponAdapter;
    private RecyclerView couponList;
    private TextView totalView;
    private TextView platCouponView;
    /**
     * Platform coupons from the latest preview; platPosition indexes into this list, with -1
     * meaning none is chosen.
     */
    private List<OrderSubmitModle.DataBean.PlatCoupons> platCoupons;
    /** The shop whose coupons the list shows; -1 while it shows the platform coupons. */
    private int couponShop = -1;
    private int platPosition = -1;
    /**
     * Set while a submit request is in flight so repeated taps send only one order; both callbacks
     * clear it.
     */
    private boolean submitting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected String getTitleText() {
        return "确认订单";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recIds = getIntent().getStringExtra("data");
        totalView = findViewById(R.id.tv_total);
        platCouponView = findViewById(R.id.tv_plat_coupon);
        platCouponView.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        RecyclerView shopList = findViewById(R.id.rv_list);
        shopList.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopAdapter(this, 1);
        shopList.setAdapter(shopAdapter);
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The coupon row opens the list with this shop's coupons; a shop without coupons
                // does nothing. couponShop tells the coupon click handler which shop gets the
                // choice.
                if (view.getId() == R.id.lin_youhuiquan) {
                    List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = shopAdapter.getData().get(position).getCoupons();
                    if (coupons == null || coupons.isEmpty()) return;
                    couponShop = position;
                    shopCouponAdapter.setNewData(coupons);
                    couponList.setAdapter(shopCouponAdapter);
                    couponList.setVisibility(View.VISIBLE);
                } else if (view.getId() == R.id.img_jia || view.getId() == R.id.img_jian) {
                    List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> lines = shopAdapter.getData().get(position).getProductList();
                    if (lines == null || lines.isEmpty()) return;
                    // The new count is the first product line's count plus or minus one. For
                    // example, "1" with minus gives 0, which is skipped, so the count never drops
                    // below 1 from here.
                    int count = Integer.parseInt(lines.get(0).getProduct_count()) + (view.getId() == R.id.img_jia ? 1 : -1);
                    if (count >= 1) updateCount(lines.get(0).getRec_id(), count);
                }
            }
        });

        couponList = findViewById(R.id.rv_coupon);
        couponList.setLayoutManager(new LinearLayoutManager(this));
        // The instance initializer of this anonymous subclass sets mLayoutResId, so the rows
        // inflate item_sub_coupon instead of the adapter's own layout; the platform adapter below
        // does the same.
        shopCouponAdapter = new SubCouponAdapter() {
            {
                mLayoutResId = R.layout.item_sub_coupon;
            }
        };
        shopCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen coupon index on the shop at couponShop; showTotal and
                // submitOrder both read it back from there. notifyDataSetChanged redraws the shop
                // rows with the choice.
                shopAdapter.getData().get(couponShop).setPosition(position);
                shopAdapter.notifyDataSetChanged();
                couponList.setVisibility(View.GONE);
                showTotal();
            }
        });
        platCouponAdapter = new PTSubCouponAdapter() {
            {
                mLayoutResId = R.layout.item_sub_coupon;
            }
        };
        platCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered by index into platCoupons; the chosen coupon's name replaces the
                // prompt text.
                platPosition = position;
                platCouponView.setText(platCoupons.get(position).getName());
                couponList.setVisibility(View.GONE);
                showTotal();
            }
        });
        loadPreview();
    }

    private void loadPreview() {
        // Both callbacks hide the dialog again through showLoadingComplete.
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.orderSubmitPreviewUrl)
                .addParams("recids", recIds)
                .addParams("userid", UserUtils.getUserId())
                .addParams("token", UserUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadingComplete();
                        ToastUtils2.show(SubmitOrderActivity.this, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLoadingComplete();
                        // A refusal has already shown its errmsg inside accepted.
                        if (!accepted(response)) return;
                        OrderSubmitModle model = JSON.parseObject(response, OrderSubmitModle.class);
                        if (model == null || model.getData() == null) return;
                        List<OrderSubmitModle.DataBean.ShopsBean> shops = model.getData().getShops();
                        // the same records give the same shops: each keeps the remark typed before
                        for (int i = 0; shops != null && i < shops.size() && i < shopAdapter.getData().size(); i++) {
                            shops.get(i).setCtx(shopAdapter.getData().get(i).getCtx());
                        }
                        // Only the remark is carried over from the old shop objects. Coupon
                        // positions come from the freshly parsed shops, so shop coupon choices
                        // made before a reload are not kept.
                        shopAdapter.setNewData(shops);
                        platCoupons = model.getData().getPlatCoupons();
                        // The platform list may differ after a reload, so any old index is dropped
                        // and the prompt is reset.
                        platPosition = -1;
                        platCouponView.setText(platCoupons == null || platCoupons.isEmpty() ? "无可用优惠券" : "选择优惠券");
                        showTotal();
                    }
                });
    }

    /** Sets a cart record's count with update_cart, as the cart does, then loads the preview again. */
    private void updateCount(String recId, int count) {
        loadingDialog.show();
        // pcount is sent as a decimal string; only an accepted answer triggers a new preview, so
        // the amounts and coupons then match the new count.
        OkHttpUtils.post().url(ApiUrls.updateCartUrl)
                .addParams("recid", recId)
                .addParams("pcount", count + "")
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadingComplete();
                        ToastUtils2.show(SubmitOrderActivity.this, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLoadingComplete();
                        if (accepted(response)) loadPreview();
                    }
                });
    }

    /** True for an answer with code 0; a refusal shows its errmsg. */
    private boolean accepted(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt defaults to -1, so an answer without a code counts as a refusal.
            if (json.optInt("code", -1) == 0) return true;
            ToastUtils2.show(this, json.optString("errmsg"));
        } catch (JSONException e) {
            // not an answer: nothing to show
        }
        // A body that is not valid JSON falls through to here silently, without a toast.
        return false;
    }

    /** Sum of the shops' amounts and shipping, less each shop's chosen coupon and the platform coupon. */
    private void showTotal() {
        // Example: shop A with amount 100, shipping 10 and a coupon of 20 gives 90; shop B with 50
        // and no shipping gives 140; a platform coupon of 30 leaves 110.
        double total = 0;
        for (OrderSubmitModle.DataBean.ShopsBean shop : shopAdapter.getData()) {
            total += shop.getTotal_amount() + shop.getShippingfee();
            List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = shop.getCoupons();
            // A shop's coupon is subtracted only when the shop has coupons and its stored position
            // is below their count.
            if (coupons != null && shop.getPosition() < coupons.size()) {
                total -= coupons.get(shop.getPosition()).getPrice();
            }
        }
        if (platPosition >= 0) total -= platCoupons.get(platPosition).getPrice();
        // Negative totals are clamped to 0, for example when the coupons exceed the amounts.
        totalView.setText("¥ " + PriceFormatter2.format(Math.max(total, 0)));
    }

    private void submitOrder() {
        // Ignores taps while a submit is running or when the preview has no shops.
        if (submitting || shopAdapter.getData().isEmpty()) return;
        submitting = true;
        loadingDialog.show();
        JSONArray notes = new JSONArray();
        // The platform coupon id comes first, then each shop's chosen id joined by commas. For
        // example, platform 7 and shops choosing 3 and 5 give "7,3,5"; with no choices the string
        // is "".
        String couponIds = platPosition >= 0 ? platCoupons.get(platPosition).getCouponId() + "" : "";
        for (OrderSubmitModle.DataBean.ShopsBean shop : shopAdapter.getData()) {
            // One remark per shop in shop order, with "" for shops without one, sent as the JSON
            // array string "ctx".
            notes.add(shop.getCtx() == null ? "" : shop.getCtx());
            List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = shop.getCoupons();
            if (coupons != null && shop.getPosition() < coupons.size()) {
                couponIds += (couponIds.isEmpty() ? "" : ",") + coupons.get(shop.getPosition()).getCouponId();
            }
        }
        OkHttpUtils.post().url(ApiUrls.orderSubmitUrl)
                .addParams("recids", recIds)
                .addParams("userid", UserUtils.getUserId())
                .addParams("token", UserUtils.getToken())
                .addParams("ctx", JSON.toJSONString(notes))
                .addParams("couponids", couponIds)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        submitting = false;
                        showLoadingComplete();
                        ToastUtils2.show(SubmitOrderActivity.this, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        submitting = false;
                        showLoadingComplete();
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONObject data = json.optJSONObject("data");
                            // Success needs both code 0 and a "data" object; anything else shows
                            // errmsg.
                            if (json.optInt("code", -1) != 0 || data == null) {
                                ToastUtils2.show(SubmitOrderActivity.this, json.optString("errmsg"));
                                return;
                            }
                            Intent intent = new Intent(SubmitOrderActivity.this, PayActivity.class);
                            // PayActivity receives type "1" and the order fields; OrderAmount
                            // falls back to "0" when it is absent.
                            intent.putExtra("type", "1");
                            intent.putExtra("Order_Ids", data.optString("Order_Ids"));
                            intent.putExtra("OrderSn", data.optString("OrderSn"));
                            intent.putExtra("OrderAmount", data.optString("OrderAmount", "0"));
                            intent.putExtra("name", data.optString("name"));
                            intent.putExtra("mobile", data.optString("mobile"));
                            startActivity(intent);
                            // Finishing means Back from the payment screen does not return to an
                            // order that has already been submitted.
                            finish();
                        } catch (JSONException e) {
                            // Reached when the response body is not JSON.
                            ToastUtils2.show(SubmitOrderActivity.this, "提交失败");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submitOrder();
                break;
            case R.id.tv_plat_coupon:
                if (platCoupons == null || platCoupons.isEmpty()) return;
                // -1 marks the list as showing platform coupons rather than one shop's coupons.
                couponShop = -1;
                platCouponAdapter.setNewData(platCoupons);
                couponList.setAdapter(platCouponAdapter);
                couponList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open coupon list and leaves the screen only when the list is
        // hidden.
        if (couponList.getVisibility() == View.VISIBLE) {
            couponList.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
