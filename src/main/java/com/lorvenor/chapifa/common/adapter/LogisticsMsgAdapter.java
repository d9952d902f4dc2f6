/*
 * Binds logistics messages: a formatted time, title, product name, product image, shipment number,
 * and a marker whose visibility follows the read status. Clicks on lin_view are registered so that
 * the adapter's child-click listener receives them.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

public class LogisticsMsgAdapter extends BaseQuickAdapter<LogisticsMsgBean.ListBean, BaseViewHolder> {
    private Context context;

    public LogisticsMsgAdapter(Context context) {
        super(R.layout.layout_logisticas_msg_recy_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsMsgBean.ListBean bean) {
        bindLogisticsMsgItem(helper, bean);
    }

    protected void bindLogisticsMsgItem(BaseViewHolder helper, LogisticsMsgBean.ListBean item) {
        long timeSp = item.getTimestamp();
        // Values below 10^12 are taken as seconds, so a ten-digit seconds value becomes thirteen
        // digits of milliseconds. A value at or above the threshold is already milliseconds and is
        // kept as it is.
        if (timeSp < 1000000000000L) {//秒级时间戳转为毫秒
            timeSp = timeSp * 1000L;
        }
        String timestamp = DateUtils2.formatTimestamp(timeSp);
        helper.setText(R.id.tvTime, timestamp);
        helper.addOnClickListener(R.id.lin_view);
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.productname, item.getProductname());
        OssImageLoader.load(context, (ImageView) helper.getView(R.id.img), "https://images.example/", item.getPicurl(), OssImageLoader.defaultPlaceholder);
        item.getProductname();
        // setGone with true shows tvHongdian. A readstatus of 0 shows it, and any other value
        // hides it.
        if (item.getReadstatus()==0){
            helper.setGone(R.id.tvHongdian, true);
        }else {
            helper.setGone(R.id.tvHongdian, false);
        }
        helper.setText(R.id.shipno, item.getShipno());

    }

}
