/*
 * Binds the red packet record list: each row gets nickname, title, amount text and avatar. The
 * first data row is worded differently from the rest.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class RedPacketRecordAdapter extends BaseQuickAdapter<RedPacketInfoBean.ListBean, BaseViewHolder> {

    private final Context context;

    public RedPacketRecordAdapter(Context context) {
        super(R.layout.item_redpacket_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketInfoBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, RedPacketInfoBean.ListBean bean) {



        holder.setText(R.id.tv_nickname, bean.getNickname())
                .setText(R.id.tv_subtitle,bean.getTitle())
                .setText(R.id.tv_get_money, holder.getLayoutPosition() - getHeaderLayoutCount() == 0 ? "已获得" + bean.getAmount() +"元" :"帮你获得"+bean.getAmount()+"元");

        ImageView img = holder.getView(R.id.iv_avatar);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getHeadurl()), img);

    }


}
