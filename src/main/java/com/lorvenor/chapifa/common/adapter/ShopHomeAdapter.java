/*
 * Shows product cards with a title, a formatted price, a buyer count and a square image, and opens
 * the product detail screen on tap. Each bind stores the item view's context in a shared field.
 * The deferred image load and the click listener both read that field, so they use the context
 * from the most recent bind. The image is sized and loaded in a runnable posted to the view, after
 * its width is known.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;

public class ShopHomeAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ShopListDataModel.DataBean.ListBean bean) {
        int adapterPosition = holder.getAdapterPosition();
        context = holder.itemView.getContext();
        // setGone(true) shows lin_view and false hides it, so lin_view is hidden only on the last
        // two rows. With 10 items, positions 8 and 9 hide it and positions 0 to 7 show it.
        if (adapterPosition == getData().size() - 1 || adapterPosition == getData().size() - 2) {
            holder.setGone(R.id.lin_view, true);
        } else {
            holder.setGone(R.id.lin_view, false);
        }

        holder.setText(R.id.tv_title, bean.getProductname());

        holder.setText(R.id.price, "¥ " + PriceFormatter2.format(bean.getMemberprice()));
        holder.setText(R.id.amount, bean.getBuycount() + " 人付款");

        // Passing false hides tv_jindian on every row.
        holder.setGone(R.id.tv_jindian, false);

        ImageView imageView = holder.getView(R.id.img);
        // make the image square once it has been laid out
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int width = imageView.getWidth();
                // The cast assumes the image's parent is a LinearLayout; any other parent type
                // throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Height is set equal to the laid-out width, so a 300 px wide image becomes 300 px
                // tall before loading.
                params.height = width;
                imageView.setLayoutParams(params);
                OssImageLoader.load(context, imageView, "https://images.shop.example/", bean.getPicurl(), OssImageLoader.defaultPlaceholder);
            }
        });

        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // The product id goes to the detail screen under the "id" extra key.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    protected ShopHomeAdapter() {
        super(0);
    }
}
