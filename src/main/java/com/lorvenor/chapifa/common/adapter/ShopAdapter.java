/*
 * Binds one shop block of an order-submit screen, where mode picks between a priced layout with
 * coupons and a points layout. A nested list shows the shop's products, and a remark field writes
 * typed text back into the shop bean. Each field's current watcher sits in its tag under R.id.edit
 * so a rebind can detach it first. Taps on the plus, minus and coupon views go to the adapter's
 * child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.HashMap;
import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean, BaseViewHolder> {
    /**
     * 1 selects the priced layout; any other value selects the points layout.
     */
    private int mode;
    /**
     * Maps a data index (layout position minus header count) to the remark field last bound for
     * it.
     */
    private HashMap<Integer, EditText> editTexts = new HashMap<>();
    private Context context;

    public ShopAdapter(Context context, int mode) {
        super(R.layout.order_recy_item_outer, null);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderSubmitModle.DataBean.ShopsBean item) {
        bindShop(helper,item);
    }

    protected void bindShop(final BaseViewHolder holder, final OrderSubmitModle.DataBean.ShopsBean bean){
        OrderSubmitModle.DataBean.ShopsBean item = bean;
        if (mode == 1) {
            holder.setGone(R.id.rel_shulian, true);
            holder.setGone(R.id.lin_youhuiquan, true);
            holder.setGone(R.id.ly_exchange_count, false);
            holder.setGone(R.id.tv_m, true);
        } else {
            holder.setGone(R.id.rel_shulian, false);
            holder.setGone(R.id.lin_youhuiquan, false);
            holder.setGone(R.id.ly_exchange_count, true);
            holder.setGone(R.id.tv_m, false);
        }
        holder.addOnClickListener(R.id.img_jia);
        holder.addOnClickListener(R.id.img_jian);
        holder.addOnClickListener(R.id.lin_youhuiquan);
        double number = 0;
        List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = item.getCoupons();
        // The shop's position value indexes its coupon list to pick the applied coupon, shown as
        // spend minimum and discount; its price becomes the deduction. With a null or empty list
        // the deduction is 0.
        if (coupons != null && coupons.size() != 0) {
            holder.setText(R.id.tvCoupon, "满" +
                    PriceFormatter2.format(coupons.get(item.getPosition()).getMinusprice()) +
                    "减" +
                    PriceFormatter2.format(coupons.get(item.getPosition()).getPrice()));
            number = coupons.get(item.getPosition()).getPrice();
        } else {
            holder.setText(R.id.tvCoupon, "无可用优惠券");
            number = 0;
        }
        holder.setText(R.id.tvShopName, item.getShopname());
        boolean needScore = mode != 1;
        // Example: a total of 100 with a coupon price of 10 shows 90 in mode 1; in any other mode
        // the full 100 is shown with the points suffix and no coupon is deducted.
        holder.setText(R.id.tvShopPricr, needScore ? PriceFormatter2.format(item.getTotal_amount())+"积分" : ("" + PriceFormatter2.format(item.getTotal_amount() - number)));
        RecyclerView recyclerView = holder.getView(R.id.mRecyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (item.getProductList() != null && item.getProductList().size() != 0) {
            holder.setText(R.id.tvNum, item.getProductList().get(0).getProduct_count());
        }
        List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> Recyitem =
                item.getProductList();
        // A new inner adapter and layout manager are created on every bind, replacing whatever a
        // recycled view held.
        ShopInnerAdapter shopInnerAdapter = new ShopInnerAdapter(R.layout.order_recy_item_inner,
                Recyitem, context);
        recyclerView.setAdapter(shopInnerAdapter);
        double pric = item.getShippingfee();
        if (pric == 0) {
            holder.setText(R.id.tvYunfei, "快递 包邮");
        } else {
            holder.setText(R.id.tvYunfei, "快递 ¥" + pric);
        }

        final EditText editText = holder.getView(R.id.edit);
        // A recycled field shows this shop's remark, not the one typed into it for another shop.
        Object oldWatcher = editText.getTag(R.id.edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(item.getCtx());
        // Example: with one header, layout position 3 stores the field under key 2, matching the
        // data index.
        editTexts.put(holder.getLayoutPosition() - getHeaderLayoutCount(), editText);
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                final String str = s.toString().trim();
                // The write is posted to run later on the current thread's looper, and the index
                // is computed when it runs, so the text lands in the bean at the row's position at
                // that moment.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getData().get(holder.getLayoutPosition() - getHeaderLayoutCount()).setCtx(str);
                    }
                });
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.edit, watcher);
    }

}
