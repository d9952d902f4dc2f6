/*
 * Shows the list of users who helped with a red packet. Each row binds nickname, short time,
 * amount in yuan and avatar. The badge view is shown only on the first data row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

/**
 * 红包助力列表
 */
public class RedPackListAdapter extends BaseQuickAdapter<RedPackZuLiBean.ListBean, BaseViewHolder> {

    private final Context context;

    public RedPackListAdapter(Context context) {
        super(R.layout.item_red_packet_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackZuLiBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, RedPackZuLiBean.ListBean bean) {

        holder.setText(R.id.tv_nickname, bean.getNickname())
                .setText(R.id.tv_time,bean.getShorttime())
                .setText(R.id.tv_money,bean.getCur_amount()+"元");

        ImageView img = holder.getView(R.id.iv_avatar);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getHeadurl()), img);

        // The layout position minus the header count gives the index among data rows. The badge is
        // visible only at index 0 and GONE on every other row.
        holder.setGone(R.id.tv_good, holder.getLayoutPosition() - getHeaderLayoutCount() == 0);
    }

}
