/*
 * Shows one shopping-cart row per map entry, where the entry's "data" key holds a JSON list of
 * product variants that is parsed on every bind. The first variant fills the header (image, title,
 * spec, prices, count), and all variants fill a nested ShopCarItem3Adapter list. Checkbox and
 * quantity changes are written back into the map as fresh JSON, then reported through
 * OnCartChangeListener with the good's index in the constructor's productList. Type code 3 marks a
 * whole-row checkbox change, type 2 a single-variant checkbox change and type 1 a quantity change.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCarItem2Adapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private final Context context;
    /**
     * Only used to turn a good_id into the index passed to the listener; bindItem's local list of
     * the same name shadows it.
     */
    private final List<ShopCarListBean.ShopsBean.ProductListBean> productList;

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        bindItem(helper, item);
    }

    public ShopCarItem2Adapter(Context context, List<Map<String, String>> data, List<ShopCarListBean.ShopsBean.ProductListBean> productList) {
        super(R.layout.item_shopcar_item2, data);
        this.context = context;
        this.productList = productList;
    }

    protected void bindItem(final BaseViewHolder holder, final Map<String, String> item) {
        final String fromJson = item.get("data");
        // The map holds the variants as JSON, so each bind works on a freshly parsed list. An
        // entry with a missing or empty list is skipped and keeps the old view contents.
        final List<ShopCarListBean.ShopsBean.ProductListBean> productList = JsonUtils.fromJson(fromJson, new TypeToken<ArrayList<ShopCarListBean.ShopsBean.ProductListBean>>() {
        }.getType());
        if (productList == null || productList.size() == 0) {
            return;
        }
        final ShopCarListBean.ShopsBean.ProductListBean product = productList.get(0);

        final String product_attr = product.getProduct_attr();//规格属性


        ImageLoader.load(context, ImageUrlUtils.getImageUrl(product.getProduct_img(), ImageConfig.GOODS_IMAGE_SPEC), (ImageView) holder.getView(R.id.imgShopLogo));
        holder.setText(R.id.tvTitle, product.getProduct_name());
        holder.setText(R.id.tvSpec, product.getProduct_attr());
        // order_price is a String parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException during bind.
        holder.setText(R.id.tvPrice, "¥" + PriceFormatter2.format(Double.valueOf(product.getOrder_price())))
                .setText(R.id.tv_original_Price, "原价:¥" + PriceFormatter2.format(product.getPrice()));
        holder.setText(R.id.tvNum, product.getProduct_count());
        // The row checkbox ends checked only if every variant is checked; e.g. flags [true, false,
        // true] set it true, then false, and stop.
        for (int j = 0; j < productList.size(); j++) {
            if (!productList.get(j).isCheckbox()) {//商品没有全被选中
                holder.setChecked(R.id.itemCheckBox, false);
                break;
            } else {
                holder.setChecked(R.id.itemCheckBox, true);//商品全被选中
            }

        }
        // setGone's flag is the visible state, so ly_count is hidden for several variants or a
        // single variant with a spec, and shown only for a single variant without one.
        if (productList.size() > 1) {
            holder.setGone(R.id.ly_count, false);

        } else {
            if (TextUtils.isEmpty(product_attr)) {
                //不存在规格
                holder.setGone(R.id.ly_count, true);
            } else {
                holder.setGone(R.id.ly_count, false);
            }
        }

        // The divider is hidden on the last row and shown on all others.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.line, false);
        } else {
            holder.setGone(R.id.line, true);
        }
        // These clicks go to whatever OnItemChildClickListener the owner set on this outer
        // adapter, not to the nested list's listener.
        holder.addOnClickListener(R.id.img_jian, R.id.img_jia);

        holder.getView(R.id.imgShopLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // product_id is parsed with Integer.valueOf, so a non-numeric id throws on tap.
                intent.putExtra("id", Integer.valueOf(product.getProduct_id()));
                intent.putExtra("adordersn", product.getAdordersn());

                context.startActivity(intent);

            }
        });

        holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", Integer.valueOf(product.getProduct_id()));
                intent.putExtra("adordersn", product.getAdordersn());

                context.startActivity(intent);
            }
        });
        // Applies the box's new state to every variant, stores the list back as JSON and rebinds
        // the row. It then reports type 3 with count 0.
        holder.getView(R.id.itemCheckBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) holder.getView(R.id.itemCheckBox)).isChecked();
                for (int j = 0; j < productList.size(); j++) {
                    productList.get(j).setCheckbox(isChecked);
                }

                item.put("data", new Gson().toJson(productList));
                notifyItemChanged(holder.getLayoutPosition());

                if (listener != null) {
                    // The index comes from the constructor's list, not the parsed one.
                    final int index = indexOfGood(ShopCarItem2Adapter.this.productList, product.getGood_id());
                    listener.onCartChanged(index, isChecked, 3,0);
                }

            }
        });

        final RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);//去掉状态改变时条目的闪烁问题

        // With no spec, the nested list gets null instead of the variants, so it shows no variant
        // rows.
        final ShopCarItem3Adapter adapter = new ShopCarItem3Adapter(productList.size() < 1 || TextUtils.isEmpty(product_attr) ? null : productList);
        rv_list.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // The nested adapter was built on productList itself, so this is the same object
                // that gets serialized below.
                ShopCarListBean.ShopsBean.ProductListBean product = adapter.getData().get(position);
                final String good_id = product.getGood_id();
                boolean checkbox = product.isCheckbox();
                final int sale_type = product.getSale_type();
                final int sale_num = product.getSale_num();
                String product_count = product.getProduct_count();
                int store_nums = product.getStorage();
                // product_count is stored as a String; a non-numeric value throws here.
                int count = Integer.valueOf(product_count);
                int id = view.getId();
                switch (id) {
                    case R.id.img_jian:
                        // With sale_type 1 the count moves in steps of sale_num, otherwise in
                        // steps of 1. E.g. count 10 and sale_num 5 becomes 5, while count 5 hits
                        // the toast.
                        if (sale_type == 1 ? count > sale_num : count > 1) {
                            if (sale_type == 1) {
                                count = count - sale_num;
                            } else {
                                count--;
                            }
                        } else {
                            ToastUtils.show("不能在减了");
                            return;
                        }
                        int finalCount1 = count;
                        // A step that would drop below the floor also reaches the toast,
                        // e.g. 7 with sale_num 5. At the floor itself the toast above is shown.
                        if (sale_type == 1 ? finalCount1 < sale_num : finalCount1 <= 0) {
                            ToastUtils.show("不能在减了");
                            return;
                        }
                        product.setProduct_count("" + count);
                        // Writing the JSON back keeps the map in step with the change, so the next
                        // bind of this row reads the new count.
                        item.put("data", new Gson().toJson(productList));

                        if (listener != null) {
                            final int index = indexOfGood(ShopCarItem2Adapter.this.productList, good_id);
                            listener.onCartChanged(index, checkbox, 1, count);
                        }

                        break;
                    case R.id.img_jia:
                        if (sale_type == 1) {
                            // E.g. count 10, sale_num 5 and storage 12 gives 15, which exceeds
                            // storage, so the toast shows and nothing is saved.
                            count += sale_num;
                        } else {
                            count += 1;
                        }
                        if (count > store_nums) {
                            ToastUtils.show("所选数量超过库存");
                            return;
                        }
                        product.setProduct_count("" + count);
                        item.put("data", new Gson().toJson(productList));

                        if (listener != null) {
                            final int index = indexOfGood(ShopCarItem2Adapter.this.productList, good_id);
                            listener.onCartChanged(index, checkbox, 1, count);
                        }

                        break;
                    case R.id.itemCheckBox:

                        // Flips this variant only, reports type 2, then re-derives the row
                        // checkbox from all variants in the nested list.
                        boolean isChecked = !checkbox;
                        product.setCheckbox(isChecked);
                        item.put("data", new Gson().toJson(productList));
                        if (listener != null) {
                            final int index = indexOfGood(ShopCarItem2Adapter.this.productList, good_id);
                            listener.onCartChanged(index, isChecked, 2, count);
                        }
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            if (!adapter.getData().get(j).isCheckbox()) {//商品没有全被选中
                                holder.setChecked(R.id.itemCheckBox, false);
                                return;
                            }
                        }
                        holder.setChecked(R.id.itemCheckBox, true);//商品全被选中

                        break;
                }

                // Rebinds just the changed variant row so its count and checkbox reflect the new
                // values.
                adapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Linear search by good_id; when no entry matches it returns 0 rather than -1.
     */
    public int indexOfGood(List<ShopCarListBean.ShopsBean.ProductListBean> productList, String goodId) {
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getGood_id().equals(goodId)) {
                return i;
            }
        }
        return 0;
    }

   private OnCartChangeListener listener;

    public void setOnCartChangeListener(OnCartChangeListener listener) {
        this.listener = listener;
    }

    /**
     * position is the good's index, type is 1 for a quantity change, 2 for one variant's checkbox
     * and 3 for the whole row's checkbox, and count is the new quantity (0 for type 3).
     */
    public interface OnCartChangeListener {
        void onCartChanged(int position, boolean isChecked, int type,int count);
    }
}
