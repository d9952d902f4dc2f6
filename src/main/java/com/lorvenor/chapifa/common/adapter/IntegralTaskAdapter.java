/*
 * Binds task rows with a title, a description, a fixed 做任务 action label and an image at
 * ImageConfig.MEDIUM_SIZE. Only the action label is registered for child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class IntegralTaskAdapter extends BaseQuickAdapter<IntegralInfoBean.RenwuBean, BaseViewHolder> {
    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfoBean.RenwuBean item) {
        bindTask(helper, item);
    }

    public IntegralTaskAdapter(Context context) {
        super(R.layout.item_integral_task, null);
        this.context = context;
    }

    protected void bindTask(BaseViewHolder helper, IntegralInfoBean.RenwuBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getDesc());
        helper.setText(R.id.tv_todo, "做任务");
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.MEDIUM_SIZE), (ImageView) helper.getView(R.id.iv_img));
        // Taps on tv_todo go to the adapter's item-child click listener; the rest of the row uses
        // the normal item click.
        helper.addOnClickListener(R.id.tv_todo);

    }
}
