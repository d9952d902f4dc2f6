/*
 * Binds system messages into rows. Each row has an image loaded from a fixed base address plus the
 * message's path, the content, the title, a date and an unread dot, and the row view is reported
 * through the child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SystemMsgBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

public class SystemMsgAdapter extends BaseQuickAdapter {

    private Context context;

    public SystemMsgAdapter(Context context) {
        super(R.layout.layout_system_msg_recy_item, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SystemMsgBean.ListBean bean = (SystemMsgBean.ListBean) item;
        bindItem(helper,bean);
    }

    protected void bindItem(BaseViewHolder holder,SystemMsgBean.ListBean item){
        String url = item.getUrl();
        // A null path becomes empty, so the loader always receives a string.
        if (url==null)url="";
        OssImageLoader.load(context, (ImageView) holder.getView(R.id.img), "https://images.example/", url, OssImageLoader.DEFAULT_STYLE);
        holder.setText(R.id.shipno,item.getContent());
        //  消息标题
        holder.setText(R.id.tvName,item.getTitle());
        //  消息时间
        long timestamp = item.getTimestamp();
        // The timestamp is in seconds and is multiplied by 1000 to give milliseconds; a timestamp
        // of 0 skips setting the date text altogether.
        if (timestamp!=0){
            holder.setText(R.id.tvTime, DateUtils.format( "yyyy-MM-dd",timestamp*1000) );
        }
        // Only read status 1 hides the dot; any other value, including 0, shows it.
        holder.setVisible(R.id.iv_dot, item.getReadstatus() != 1);
        holder.addOnClickListener(R.id.lin_view);
    }
}
