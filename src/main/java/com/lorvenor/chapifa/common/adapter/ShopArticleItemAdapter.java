/*
 * Binds one article image per row into a rounded frame, sizing every image to the width and height
 * given at construction before loading its full url.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class ShopArticleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    /**
     * Pixel size written into each image's layout params; the caller computes it from screen width
     * and column count.
     */
    private final int imageWidth;
    private final int imageHeight;


    public ShopArticleItemAdapter(Context context,int imageWidth,int imageHeight) {
        super(R.layout.item_shop_article_item,null);
        this.context = context;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }

    protected void bindImage(BaseViewHolder holder, String url){
        QMUIFrameLayout frameLayout = holder.getView(R.id.ly_parent);
        // 5dp corner radius, shadow elevation 2 and shadow alpha 0.5.
        frameLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,5),2,0.5f);
        ImageView iv_img = holder.getView(R.id.iv_img);
        ViewGroup.LayoutParams params = iv_img.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(url),iv_img);
    }
}
