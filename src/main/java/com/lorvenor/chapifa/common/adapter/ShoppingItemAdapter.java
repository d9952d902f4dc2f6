/*
 * Binds a shop's product lines to rows showing image, name, spec, order and original prices, count
 * and a check box, with a divider under every row except the last. Tapping the image or the title
 * opens the product details screen for that product id and order number. Tapping the check box
 * reports its new state through an optional CheckChangeListener, and taps on the +/- buttons go to
 * the item-child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.shehuan.niv.NiceImageView;

public class ShoppingItemAdapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean.ProductListBean, BaseViewHolder> {

    /**
     * Taken from the bound view on each bind, because the constructor receives no context.
     */
    private Context context;

    /**
     * In this class canCancelRestrict is always reported as false and maxBuyCount as 0.
     */
    public interface CheckChangeListener {
        void onCheckChanged(int position, boolean checked, boolean canCancelRestrict, int maxBuyCount);
    }

    private CheckChangeListener listener;

    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.ShopsBean.ProductListBean item) {
        bindProduct(helper, item);
    }

    protected ShoppingItemAdapter() {
        super(0);
    }

    protected void bindProduct(BaseViewHolder holder, ShopCarListBean.ShopsBean.ProductListBean product) {
        context = holder.itemView.getContext();
        NiceImageView iv_goods = holder.getView(R.id.imgShopLogo);
        OssImageLoader.load(context, iv_goods, "https://images.example/", product.getProduct_img(), OssImageLoader.DEFAULT_STYLE);
        holder.setText(R.id.tvTitle, product.getProduct_name());
        holder.setText(R.id.tvSpec, product.getProduct_attr());
        // order_price is a string parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException.
        holder.setText(R.id.tvPrice, "¥" + PriceFormatter2.format(Double.valueOf(product.getOrder_price())))
                .setText(R.id.tv_original_Price, "原价:¥" + PriceFormatter2.format(product.getPrice()))
        ;
        holder.setText(R.id.tvNum, product.getProduct_count());

        // The bean's flag is written back with the value just shown, so the bean and the check box
        // agree after binding.
        if (product.isCheckbox()) {
            holder.setChecked(R.id.itemCheckBox, true);
            product.setCheckbox(true);
        } else {
            holder.setChecked(R.id.itemCheckBox, false);
            product.setCheckbox(false);
        }

        // Only the final data row has its divider hidden.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.line, false);
        } else {
            holder.setGone(R.id.line, true);
        }
        holder.addOnClickListener(R.id.img_jian, R.id.img_jia);

        holder.getView(R.id.imgShopLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // product_id must be numeric, because Integer.valueOf throws otherwise; the same
                // holds for the title click below.
                intent.putExtra("id", Integer.valueOf(product.getProduct_id()));
                intent.putExtra("adordersn", product.getAdordersn());
                context.startActivity(intent);
            }
        });

        holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", Integer.valueOf(product.getProduct_id()));
                intent.putExtra("adordersn", product.getAdordersn());
                context.startActivity(intent);
            }
        });

        // A click listener is used rather than a change listener, so only user taps are reported
        // and the setChecked calls made during binding are not.
        holder.getView(R.id.itemCheckBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = holder.getView(R.id.itemCheckBox);
                // The CheckBox has already toggled by the time onClick runs, so isChecked()
                // returns the new state.
                boolean checked = checkBox.isChecked();
                if (listener != null)
                    listener.onCheckChanged(holder.getAdapterPosition(), checked, false, 0);
            }
        });
    }
}
