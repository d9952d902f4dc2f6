/*
 * Binds red packet withdrawal records: nickname, withdrawal time, formatted amount, tip text and
 * avatar. Empty or null time and title fields become empty text instead of being parsed or shown.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class RedPacketWidthdrawRecordAdapter extends BaseQuickAdapter<RedPacketInfoBean.HbBean, BaseViewHolder> {

    private final Context context;

    public RedPacketWidthdrawRecordAdapter(Context context) {
        super(R.layout.item_redpacket_record_widthdraw, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketInfoBean.HbBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, RedPacketInfoBean.HbBean bean) {

        // The withdrawal time string must match "yyyy-MM-dd HH:mm:ss" to be parsed before
        // DateUtils reformats it. The amount is prefixed with "+" and suffixed with "元".
        holder.setText(R.id.tv_nickname, bean.getNickname())
                .setText(R.id.tv_time, TextUtils.isEmpty(bean.getTixian_time()) ? "" : DateUtils.format(DateUtils.parse("yyyy-MM-dd HH:mm:ss", bean.getTixian_time())))
                .setText(R.id.tv_amount, "+"+ PriceFormatter2.format(bean.getAmount()) +"元")
                .setText(R.id.tv_tips, TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

        ImageView img = holder.getView(R.id.iv_avatar);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getHeadurl()), img);

    }


}
