/*
 * Shows one after-sale picture per row: each bind loads the item's small image into R.id.img
 * through OssImageLoader, with a fixed base URL prefix and the default style.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SaleDetailDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

import java.util.ArrayList;
import java.util.List;

//售后方案详情-售后图片
public class SaleDetailsAdapter extends BaseQuickAdapter<SaleDetailDataModel.DataBean.PicListBean, BaseViewHolder> {
    private List<ShoppingItemAdapter> allItems = new ArrayList<>();
    private Context context;


    public SaleDetailsAdapter(int layoutResId, List<SaleDetailDataModel.DataBean.PicListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailDataModel.DataBean.PicListBean item) {

        //图片
        String picSmall = item.getPicSmall();
        ImageView img = helper.getView(R.id.img);
        OssImageLoader.load(context, img, "https://images.example/", picSmall,
                OssImageLoader.DEFAULT_STYLE);
        // Registering R.id.img as a child click view is what routes taps on the picture to the
        // owner's item-child-click listener.
        helper.addOnClickListener(R.id.img);


    }
}
