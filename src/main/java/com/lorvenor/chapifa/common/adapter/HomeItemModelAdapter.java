/*
 * Binds the cells of a two-column home section grid, with two layouts chosen by each item's type.
 * Type 1 is a rounded cell with its own background colour, a price and a square image. Type 2 is a
 * rounded cell with a subtitle, an optional tag, an animated badge image and a taller image. After
 * either type, the title, the title colour and the main picture are set.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class HomeItemModelAdapter extends BaseMultiItemQuickAdapter {

    private final Context context;
    /**
     * Square image side for type 1 cells, derived from the screen width in two steps.
     */
    private int itemSize;
    /**
     * Image height for type 2 cells; those cells have no fixed width here.
     */
    private final int expandedHeight;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeModel.PifaBean.ListBeanX, or the cast throws ClassCastException.
        bindItem(holder, (HomeModel.PifaBean.ListBeanX) item);
    }


    public HomeItemModelAdapter(Context context, List<HomeModel.PifaBean.ListBeanX> data) {
        super(data);
        this.context = context;
        // First step: half the screen width less dp2px(context, 20).
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20)) / 2;
        // A second pass narrows the size. If dp2px(context, 20) is 60 and dp2px(context, 12) is 36,
        // then 1080 gives (1080 - 60) / 2 = 510, and then (510 - 60) / 2 - 36 = 189.
        itemSize = (itemSize - QMUIDisplayHelper.dp2px(context, 20)) / 2 - QMUIDisplayHelper.dp2px(context, 12);
        // The type 2 image height is the square size plus dp2px(context, 44); for example 189 + 132
        // = 321.
        expandedHeight = itemSize + QMUIDisplayHelper.dp2px(context, 44);
        // Type 1 uses item_home_model_item and type 2 uses item_home_model_item_2.
        addItemType(1, R.layout.item_home_model_item);
        addItemType(2, R.layout.item_home_model_item_2);
    }

    protected void bindItem(BaseViewHolder holder, HomeModel.PifaBean.ListBeanX listBean) {
        switch (holder.getItemViewType()) {
            case 1:
                QMUILinearLayout qmuiLinearLyItem = holder.getView(R.id.ly_item);
                qmuiLinearLyItem.setRadius(QMUIDisplayHelper.dp2px(context, 5));
                // bgcolor has no fallback here; it must be a colour string Color.parseColor can
                // read, or the bind throws.
                qmuiLinearLyItem.setBackgroundColor(Color.parseColor(listBean.getBgcolor()));
                holder
                        //价格
                        .setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.format(listBean.getMemberprice())));
                ImageView ivGoods = (ImageView) holder.getView(R.id.iv_goods);
                ViewGroup.LayoutParams lyParams = ivGoods.getLayoutParams();
                lyParams.height = lyParams.width = itemSize;
                break;

            case 2:
                QMUIFrameLayout qmuiLyItem2 = holder.getView(R.id.ly_item_2);
                qmuiLyItem2.setRadius(QMUIDisplayHelper.dp2px(context, 5));
                //设置副标题
                holder.setText(R.id.tv_sub_title, listBean.getSubtitle());
                // The subtitle colour comes from the item's color field, with the same parsing
                // rule as the background.
                holder.setTextColor(R.id.tv_sub_title, Color.parseColor(listBean.getColor()));
                // The tag row is hidden when biaoqian is empty and shown with that text otherwise.
                // Both branches run, so recycled cells do not keep an old tag.
                if (TextUtils.isEmpty(listBean.getBiaoqian())) {
                    holder.setGone(R.id.ly_tag, false);
                } else {
                    holder.setGone(R.id.ly_tag, true);
                    holder.setText(R.id.tv_tag, listBean.getBiaoqian());
                }

                ivGoods = (ImageView) holder.getView(R.id.iv_goods);
                lyParams = ivGoods.getLayoutParams();
                // Only the height is set for type 2, so its image can be taller than the type 1
                // square by the extra dp2px(context, 44).
                lyParams.height = expandedHeight;

                //动图
                ImageView ivGif = (ImageView) holder.getView(R.id.iv_gif);
                // The badge image comes from the item's biaoqianpic field, not from its main
                // picture.
                ImageLoader.load(context,
                        ImageUrlUtils.getImageUrl(listBean.getBiaoqianpic()), ivGif);
                break;
        }
        //设置标题
        holder.setText(R.id.tv_title, TextUtils.isEmpty(listBean.getTitle()) ? "" : listBean.getTitle());
        // Runs for every type, so each item needs a parseable color value, or Color.parseColor
        // throws.
        holder.setTextColor(R.id.tv_title, Color.parseColor(listBean.getColor()));
        //设置图片

        ImageLoader.load(context,
                ImageUrlUtils.getImageUrl(listBean.getPicurl()), (ImageView) holder.getView(R.id.iv_goods));
    }
}
