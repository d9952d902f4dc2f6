/*
 * Shows a list of image URLs as screen-width images, one per row, with click hooks on tvShangYi
 * and tvShanchu. convert hands each URL to bindItem, which sets a placeholder and then starts a
 * scaled load through ImageLoader. When a row is recycled, onViewRecycled routes to
 * clearRecycledImage, which runs the base recycle handling and then clears the Glide request on
 * that row's image.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BabyDescriptionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Screen width in pixels, read once in the constructor and used as the target size for every
     * image load.
     */
    private final int imageSize;
    private Context context;
    private ArrayList<ShoppingItemAdapter> shoppingItems = new ArrayList<>();


    public BabyDescriptionAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
        imageSize = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        // The placeholder is set first so a reused row does not keep showing the previous URL's
        // image while the new one loads.
        imageView.setImageResource(R.drawable.img_place_hpf);
        ImageLoader.loadScaled(context,item,imageView,imageSize);
        // The flag passed to setGone means visible, so tvShangYi is hidden on layout position 0
        // and shown on every later row.
        if(helper.getLayoutPosition()==0){
            helper.setGone(R.id.tvShangYi,false);
        }else {
            helper.setGone(R.id.tvShangYi,true);
        }
        helper.addOnClickListener(R.id.tvShangYi);
        helper.addOnClickListener(R.id.tvShanchu);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        clearRecycledImage(holder);
    }

    /**
     * 回收时清除图片加载
     */
    public void clearRecycledImage (BaseViewHolder helper){
        super.onViewRecycled(helper);
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        if(imageView != null){
            // Clearing cancels any pending load for this view, so a late result cannot fill a row
            // that now shows another item.
            Glide.with(context).clear(imageView);
        }
    }

}
