/*
 * Renders each shop in a shopping cart as a card holding a nested list of that shop's products,
 * together with coupon text, a shop check box and the checked totals. bindShop builds a new
 * ShopCarItem2Adapter for each shop row from the output of groupProducts. It wires that adapter's
 * callbacks so that changes to a product's count or check state reach the one
 * ProductChangeListener given through setListener, tagged with the shop row's adapter position.
 * Count changes from the +/- buttons are checked against storage and the per-step sale_num before
 * the product bean is updated and the child row redrawn.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAdapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean, BaseViewHolder> {

    /**
     * Used to build each nested layout manager and child adapter.
     */
    private Context context;

    /**
     * Both the child adapter's cart callback and the +/- handling in bindShop report through this
     * single callback.
     */
    public interface ProductChangeListener {
        /**
         * shopPosition is the shop row's adapter position and productPosition is the line's
         * index in the shop's product list. From the +/- buttons, operate is always 1 and newNum is the
         * updated count.
         */
        void onProductChanged(int shopPosition, int productPosition, boolean checked, int operate, int newNum);
    }

    /**
     * May be null, in which case +/- changes are still applied to the beans but nothing is
     * reported.
     */
    private ProductChangeListener listener;

    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.ShopsBean item) {
        bindShop(helper, item);
    }

    public ShoppingAdapter(int layoutResId, List<ShopCarListBean.ShopsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 刷新当前条目
     */
    public void refreshItem(int position, boolean selectAll) {
        // Rebinds the whole shop row through convert, which rebuilds its nested product list and
        // child adapter from scratch.
        notifyItemChanged(position);
    }

    public void setListener(ProductChangeListener listener) {
        this.listener = listener;
    }

    protected void bindShop(BaseViewHolder holder, ShopCarListBean.ShopsBean shopsBean) {
        QMUILinearLayout recy_parent = holder.getView(R.id.ly_parent);
        recy_parent.setRadiusAndShadow(0, 1, 0.4f);
        holder.setText(R.id.tvShopName, shopsBean.getShopname());
        // 创建-RecyclerView
        RecyclerView cartItemRecycler = holder.getView(R.id.mRecyclerView);
        // A new layout manager and child adapter are created on every bind, so a recycled shop row
        // never keeps the previous shop's products.
        cartItemRecycler.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) cartItemRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        //组装数据
        List<ShopCarListBean.ShopsBean.ProductListBean> dataList = shopsBean.getProductList();

        // Each groupList entry is one product id with that id's lines serialised to JSON under
        // "data"; the child adapter gets both this grouping and the raw dataList.
        List<Map<String, String>> groupList = groupProducts(dataList);

        ShopCarItem2Adapter childAdapter = new ShopCarItem2Adapter(context, groupList, dataList);
        cartItemRecycler.setAdapter(childAdapter);
        childAdapter.setOnCartChangeListener(new ShopCarItem2Adapter.OnCartChangeListener() {
            @Override
            public void onCartChanged(int pos, boolean checked, int operate, int newNum) {
                // holder.getAdapterPosition() is read when the callback fires, not at bind time,
                // so it follows moves made since binding; it is RecyclerView.NO_POSITION (-1) if
                // the row is being removed.
                if (listener != null)
                    listener.onProductChanged(holder.getAdapterPosition(), pos, checked, operate, newNum);
            }
        });
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's product is rebuilt from its group's JSON string and only the
                // first line is used. Every group has at least one line, so get(0) has an element,
                // but a product id with several lines is edited through its first line only.
                Map<String, String> map = (Map<String, String>) childAdapter.getData().get(position);
                String data = map.get("data");
                List<ShopCarListBean.ShopsBean.ProductListBean> temp = (List<ShopCarListBean.ShopsBean.ProductListBean>) JsonUtils.fromJson(data, new TypeToken<ArrayList<ShopCarListBean.ShopsBean.ProductListBean>>() {
                }.getType());
                ShopCarListBean.ShopsBean.ProductListBean childBean = temp.get(0);

                boolean checked = childBean.isCheckbox();
                int goodsType = childBean.getSale_type();
                int goodsJiancang = childBean.getSale_num();
                // product_count is held as a string; a non-numeric value throws
                // NumberFormatException here.
                int goodsCount = Integer.valueOf(childBean.getProduct_count());
                int stroge = childBean.getStorage();

                switch (view.getId()) {
                    // With sale_type 1 the count moves in steps of sale_num, otherwise by one. For
                    // example, with sale_num 6, count 12 and storage 15, the new count is 12 + 6 =
                    // 18, which is above 15, so a toast shows and nothing changes.
                    case R.id.img_jia://增加购物车数量
                        if (goodsType == 1)
                            goodsCount = goodsCount + goodsJiancang;
                        else
                            goodsCount++;

                        if (goodsCount > stroge) {
                            ToastUtils.show("所选数量超过库存");
                            return;
                        }
                        break;
                    case R.id.img_jian://减少购物车数量
                        // A decrease happens only while the count stays above one step. At the
                        // floor a toast is shown and nothing is reported.
                        if (goodsType == 1) {
                            // For example, with sale_num 6 a count of 12 becomes 6, while a count
                            // of 6 stops at the toast.
                            if (goodsCount > goodsJiancang) {
                                goodsCount = goodsCount - goodsJiancang;
                            } else {
                                ToastUtils.show("不能在减了");
                                return;
                            }
                        } else {
                            if (goodsCount > 1) {
                                goodsCount--;
                            } else {
                                ToastUtils.show("不能在减了");
                                return;
                            }
                        }

                        // A step that would drop below the floor also reaches the toast, e.g.
                        // sale_num 3 with count 5.
                        if (goodsType == 1) {
                            if (goodsCount < goodsJiancang) {
                                ToastUtils.show("不能在减了");
                                return;
                            }
                        } else {
                            if (goodsCount <= 0) {
                                ToastUtils.show("不能在减了");
                                return;
                            }
                        }
                        break;
                }


                // The count is written back as a string to match getProduct_count, then only this
                // child row is redrawn.
                childBean.setProduct_count("" + goodsCount);
                childAdapter.notifyItemChanged(position);

                // The reported product index is looked up by good_id in the shop's full dataList,
                // not taken from the grouped row position, and operate is fixed at 1.
                if (listener != null)
                    listener.onProductChanged(holder.getAdapterPosition(), childAdapter.indexOfGood(dataList, childBean.getGood_id()), checked, 1, goodsCount);
            }
        });

        // The shop check box mirrors the shop bean's own flag, not the state of its products.
        holder.setChecked(R.id.mCheckBox, shopsBean.isCheckbox());

        // The discount bar is shown (setGone with true) only when the shop has at least one
        // coupon. Each coupon adds a 满…减… title after 单笔订单, joined by ", " with no separator after
        // the last one.
        if (shopsBean.getCoupons() != null && shopsBean.getCoupons().size() != 0) {
            holder.setGone(R.id.ly_discount, true);
            String text = "单笔订单";
            for (int i = 0; i < shopsBean.getCoupons().size(); i++) {
                ShopCarListBean.ShopsBean.Coupons c = (ShopCarListBean.ShopsBean.Coupons) shopsBean.getCoupons().get(i);
                String title = "满" + PriceFormatter2.format(c.getMinusprice()) + "减" + PriceFormatter2.format(c.getPrice());
                if (i != shopsBean.getCoupons().size() - 1)
                    title = title + ", ";
                text = text + title;
            }

            holder.setText(R.id.tv_coupons, text);
        } else {
            holder.setGone(R.id.ly_discount, false);
        }

        // Taps on these three views go to this adapter's item-child click listener, which the
        // caller registers.
        holder.addOnClickListener(R.id.mCheckBox, R.id.tvLingQuan, R.id.tv_in_shop);

        // A null or empty count text falls back to 共0种0件. getItemCheckPrice() must not be null,
        // since doubleValue() is called on it.
        holder.setText(R.id.tv_count, TextUtils.isEmpty(shopsBean.getItemCheckCount()) ? "共0种0件" : shopsBean.getItemCheckCount())
                .setText(R.id.tv_item_total_money, "¥" + PriceFormatter2.format(shopsBean.getItemCheckPrice().doubleValue()));
    }

    /**
     * Groups lines by product_id, keeping the order in which each id is first seen, and turns each
     * group into a map with "pid" and "data" (the group's lines as a JSON array). For example,
     * lines with ids A, B, A give two entries: A with two lines, then B with one. A null or empty
     * input gives an empty list.
     */
    public List<Map<String, String>> groupProducts(List<ShopCarListBean.ShopsBean.ProductListBean> packageListBeanList) {


        Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> newProductMap = new LinkedHashMap<>();
        List<Map<String, String>> dataList = new ArrayList<>();
        if (packageListBeanList != null && packageListBeanList.size() > 0) {
            for (int i = 0; i < packageListBeanList.size(); i++) {
                ShopCarListBean.ShopsBean.ProductListBean product = packageListBeanList.get(i);
                String pid = product.getProduct_id();
                List<ShopCarListBean.ShopsBean.ProductListBean> list = newProductMap.get(pid);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(product);
                // For an id already present, put replaces the same list and leaves the
                // LinkedHashMap order unchanged, so only the first occurrence fixes a group's
                // position.
                newProductMap.put(pid, list);
            }

        }

        for (Map.Entry<String, List<ShopCarListBean.ShopsBean.ProductListBean>> entry : newProductMap.entrySet()) {
            String key = entry.getKey();
            List<ShopCarListBean.ShopsBean.ProductListBean> list = entry.getValue();
            Map<String, String> groupMap = new LinkedHashMap<>();
            groupMap.put("pid", key);
            // A new Gson is built for each group; every "data" value holds at least one line.
            groupMap.put("data", new Gson().toJson(list));
            dataList.add(groupMap);
        }

        return dataList;
    }
}
