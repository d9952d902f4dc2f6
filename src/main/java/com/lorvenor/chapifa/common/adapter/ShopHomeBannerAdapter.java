/*
 * Displays banner images in a list whose items the draggable base class can reorder when the
 * caller enables it. The constructor starts with no data and computes one image height from the
 * screen width. Every bind applies that height to the image's layout params and loads the resolved
 * image URL.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShopHomeBannerAdapter extends BaseItemDraggableAdapter<ShopBannerListBean, BaseViewHolder> {

    private final Context context;
    private final int itemImageHeight;

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerListBean item) {
        bindItem(helper, item);
    }

    public ShopHomeBannerAdapter(Context context) {
        super(R.layout.item_shophome_banner, null);
        this.context = context;

        int screenWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20);
        // banner images use a 750:330 aspect ratio
        itemImageHeight = screenWidth * 330 / 750;
    }

    protected void bindItem(BaseViewHolder holder, ShopBannerListBean bean) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // The height is set at bind time so the cell reserves its space before the image arrives.
        imageView.getLayoutParams().height = itemImageHeight;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getAPPpicurl()), imageView);
    }

}
