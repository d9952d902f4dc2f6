/*
 * Fills a list of menu entries for a RecyclerView through BaseQuickAdapter. Each row shows the
 * entry's title and an image, whose address comes from passing the entry's picurl through
 * ImageUrlUtils to ImageLoader. The adapter keeps the Context given at construction for image
 * loading and starts with no items until data is supplied.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

/**
 * @packageName com.lorvenor.chapifa.common.adapter
 */
public class ActivityMenuAdapter extends BaseQuickAdapter<MeUserDataModel.MenuBean, BaseViewHolder> {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, MeUserDataModel.MenuBean item) {
        bindMenu(helper, item);
    }

    public ActivityMenuAdapter(Context context) {
        // Passing null data makes BaseQuickAdapter start with an empty list; the row layout is
        // fixed to item_me_activity_menu.
        super(R.layout.item_me_activity_menu, null);
        this.context = context;
    }

    /**
     * 设置菜单
     *
     * @param helper
     * @param data
     */
    protected void bindMenu(BaseViewHolder helper, MeUserDataModel.MenuBean data) {
        helper.setText(R.id.tv_title, data.getTitle());

        ImageView iv_top = helper.getView(R.id.iv_top);

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(data.getPicurl()), iv_top);

    }


}
