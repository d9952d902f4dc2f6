/*
 * Lists purchasable ad slots for one category. Each row shows the category name joined to the slot
 * title, the slot's position, its formatted price and its validity range. The image path and
 * category name are fixed at construction, so every row loads the same image. Taps on tvPay are
 * reported as child clicks for the host to handle.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AdproductsModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.shehuan.niv.NiceImageView;

public class ClassifedADTopAdapter extends BaseQuickAdapter<AdproductsModel.DataBean, BaseViewHolder> {
    private Context context;
    private String  imagePath;
    private String  categoryName;
    @Override
    protected void convert(BaseViewHolder holder, AdproductsModel.DataBean item) {
        bindAd(holder, item);
    }

    public ClassifedADTopAdapter(int layoutResId, Context context,String  imagePath,String  categoryName){
        super(layoutResId);
        this.context=context;
        this.imagePath=imagePath;
        this.categoryName=categoryName;
    }

    protected void bindAd(BaseViewHolder holder, AdproductsModel.DataBean data)  {
        holder.setText(R.id.tvTitle,categoryName+"-"+data.getTitle());
        holder.setText(R.id.tvname,"位置"+data.getWeizhi());
        holder.setText(R.id.tvPrice,"¥ "+ PriceFormatter2.format(data.getPrice()));
        // substring(0, 10) keeps only the first ten characters of each start and end string. A
        // string shorter than ten characters throws StringIndexOutOfBoundsException, and a null
        // one throws NullPointerException.
        holder.setText(R.id.tvTime,"有效期"+data.getStartdate().substring(0,10)+" 至 "+data.getEnddate().substring(0,10));
        OssImageLoader.load(context,(NiceImageView)  holder.getView(R.id.img),"https://img-bucket.example/",imagePath,OssImageLoader.DEFAULT_STYLE);
        holder.addOnClickListener(R.id.tvPay);

    }
}
