/*
 * Shows a draggable list of delivery addresses with consignee, phone and area plus street. One of
 * two check images marks the selected entry, and row taps go to the child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddRessListModel;

import java.util.List;

public class ChatAddressAdapter extends BaseItemDraggableAdapter<AddRessListModel.DataBean, BaseViewHolder> {

    public ChatAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, AddRessListModel.DataBean item) {
        holder.setText(R.id.tvName,item.getConsignee());
        holder.setText(R.id.tvPhone,item.getMobile());
        // The area and the street address are joined with three spaces.
        holder.setText(R.id.tvRess, item.getAreaname() + "   "+item.getAddress() );
        holder.addOnClickListener(R.id.lin_item);

        // Exactly one of the two images is visible: is_cb true shows img_cb_1, and false shows
        // img_cb_2.
        if(item.isIs_cb()){
            holder.setGone(R.id.img_cb_1, false);
            holder.setGone(R.id.img_cb_2, true);
        }else{
            holder.setGone(R.id.img_cb_1, true);
            holder.setGone(R.id.img_cb_2, false);

        }
    }
}
