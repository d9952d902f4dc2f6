/*
 * Shows products in a list with name, buyer count, member price and a square image. The image size
 * is only known after layout, so the height is set and the image loaded inside a posted Runnable.
 * The ll container is exposed as a child click for the owner.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.shehuan.niv.NiceImageView;

public class ShopFenleiAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        bindShop(helper, item);
    }
    protected void bindShop(final BaseViewHolder helper, final ShopListDataModel.DataBean.ListBean item) {

        helper.setText(R.id.tv_title, item.getProductname());//商品名称
        helper.setText(R.id.amount, item.getBuycount() + " 人付款");//付款人数
        helper.setText(R.id.price, "¥ " + PriceFormatter2.format(item.getMemberprice()));//价格
        helper.addOnClickListener(R.id.ll);
        // Posting defers the work until the view has been measured; before that getWidth can
        // return 0.
        helper.getView(R.id.img).post(new Runnable() {
            @Override
            public void run() {
                int width = helper.getView(R.id.img).getWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.img).getLayoutParams();
                // Setting the height to the measured width makes the image square, e.g. a width of
                // 360 px gives a height of 360 px.
                layoutParams.height = width;
                helper.getView(R.id.img).setLayoutParams(layoutParams);
                // The image is loaded only after the resize, so it is placed into its final square
                // size.
                OssImageLoader.load(context, (NiceImageView) helper.getView(R.id.img), "https://img-bucket.example/", item.getPicurl(), OssImageLoader.defaultPlaceholder);
            }
        });

    }

    /**
     * Uses layout id 0 and leaves context unset, so context is null for adapters built this way.
     */
    protected ShopFenleiAdapter() {
        super(0);
    }

}
