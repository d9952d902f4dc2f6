/*
 * Shows shop items as image tiles from item_shop_new. Each image's height is fixed to a third of
 * the screen width left over after 92dp, computed once in the constructor. The image is loaded
 * from the full URL built from the item's picture path.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ChatShopNewAdapter extends BaseQuickAdapter<ChatShopNewBean,BaseViewHolder> {

    private final Context context;
    private final int itemImageHeight;

    @Override
    protected void convert(BaseViewHolder holder, ChatShopNewBean bean) {
        bindGoods(holder, bean);
    }

    public ChatShopNewAdapter(Context context) {
        super(R.layout.item_shop_new);
        this.context = context;
        // Integer division truncates. For example, a 1080px-wide screen at density 3 gives 92dp =
        // 276px, so the height is (1080 - 276) / 3 = 268px.
        itemImageHeight = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 92)) /3;
    }

    protected void bindGoods(BaseViewHolder holder, ChatShopNewBean news) {
        ImageView iv_goods = holder.getView(R.id.iv_goods);
        // The height is assigned on every bind, so a recycled row always carries the computed
        // height before its image is loaded.
        iv_goods.getLayoutParams().height = itemImageHeight;
        ImageLoader.load(context,ImageUrlUtils.getImageUrl(news.getPicurl()),iv_goods);
    }
}
