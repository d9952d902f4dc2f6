/*
 * Binds one picture cell of the grid nested in SalePlanAdapter rows, loading the item's small
 * image into R.id.img via OssImageLoader with a fixed base URL and the default style.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SalePlanModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

import java.util.List;

//售后方案详情-售后图片
public class SalePlanItemAdapyer extends BaseQuickAdapter<SalePlanModel.DataBean.PicListBean, BaseViewHolder> {
    private Context context;


    public SalePlanItemAdapyer(int layoutResId, List<SalePlanModel.DataBean.PicListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalePlanModel.DataBean.PicListBean item) {

        //图片
        String picSmall = item.getPicSmall();
        ImageView img = helper.getView(R.id.img);
        OssImageLoader.load(context, img, "https://images.example/", picSmall,
                OssImageLoader.DEFAULT_STYLE);
        // This registration lets SalePlanAdapter's item-child-click listener open the preview when
        // a cell is tapped.
        helper.addOnClickListener(R.id.img);


    }
}
