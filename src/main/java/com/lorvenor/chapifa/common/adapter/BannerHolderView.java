/*
 * Supplies the banner with one center-cropped ImageView per page and fills it with the banner's
 * adimg picture, requested with the IMAGE_STYLE parameter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

/**
 * One page of the home top banner: the banner's picture.
 */
public class BannerHolderView implements Holder<HomeModel.BanListBean> {
    /**
     * Created in createView and filled in UpdateUI, so createView has to run first on a holder.
     */
    private ImageView imageView;

    public BannerHolderView(Context context) {
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeModel.BanListBean data) {
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(data.getAdimg(), ImageConfig.IMAGE_STYLE), imageView);
    }
}
