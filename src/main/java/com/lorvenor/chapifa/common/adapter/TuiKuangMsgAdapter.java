/*
 * Renders rows of an order message list: the time, title, product name, order number, a picture,
 * and a red dot that follows the read status. The layout comes from the caller and the data list
 * starts null. The lin view is registered for child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TuikuangModel;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.shehuan.niv.NiceImageView;

public class TuiKuangMsgAdapter
        extends BaseQuickAdapter<TuikuangModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public TuiKuangMsgAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuikuangModel.DataBean.ListBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, TuikuangModel.DataBean.ListBean item) {
        long l = item.getTimestamp();
        //有些接口返回的是10位的, 需要转成13位
        if (l < 1000000000000L) {
            l = l * 1000;
        }
        //红点标识设置
        if (item.getReadstatus() == 1) {
            //显示红点
            helper.setGone(R.id.tvHongdian, false);
        } else {
            //隐藏红点
            helper.setGone(R.id.tvHongdian, true);
        }


        helper.setText(R.id.tvTime, DateUtils2.formatTimestamp(l));
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvProductname, item.getProductname());
        helper.setText(R.id.tvOrdersn, "订单号: " + item.getOrdersn());
        // The img view must be a NiceImageView or the cast fails. The picture path is handed to
        // OssImageLoader with a fixed base address and its default style.
        OssImageLoader.load(
                context,
                (NiceImageView) helper.getView(R.id.img),
                "https://img.example/",
                item.getPicurl(),
                OssImageLoader.DEFAULT_STYLE);
        helper.addOnClickListener(R.id.lin);
    }
}
