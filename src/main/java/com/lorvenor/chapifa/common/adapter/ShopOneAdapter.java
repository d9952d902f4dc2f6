/*
 * Binds product rows with a price, a title, a buyer count and a square image. The image is sized
 * and loaded in a runnable posted to the image view. That runnable runs after layout, when the
 * image's width is known.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.shehuan.niv.NiceImageView;

public class ShopOneAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean,BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder,  ShopListDataModel.DataBean.ListBean bean){

        // memberprice is concatenated unformatted, not passed through PriceFormatter2.
        holder.setText(R.id.price,"¥ "+bean.getMemberprice());
        holder.setText(R.id.tv_title,bean.getProductname());
        holder.setText(R.id.amount,bean.getBuycount()+" 人付款");

        // make the image square once it has been laid out
        holder.getView(R.id.img).post(new Runnable() {
            @Override
            public void run() {
                int wide = holder.getView(R.id.img).getWidth();

                // The cast requires img's parent to be a LinearLayout; any other parent type
                // throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.img).getLayoutParams();
                // Height is set equal to the measured width, so a 300 px wide image becomes 300 px
                // tall.
                params.height=wide;
                holder.getView(R.id.img).setLayoutParams(params);

                NiceImageView imageView = holder.getView(R.id.img);
                // The image view's own context is used, so this adapter keeps no context for
                // loading.
                OssImageLoader.load(imageView.getContext(), imageView, "https://images.shop.example/", bean.getPicurl(), OssImageLoader.defaultPlaceholder);
            }
        });

    }

    protected ShopOneAdapter() {
        super(0);
    }
}
