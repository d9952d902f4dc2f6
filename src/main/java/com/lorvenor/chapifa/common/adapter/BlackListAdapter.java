/*
 * Lists blacklisted users, showing each avatar (loaded through OssImageLoader from a fixed base
 * URL plus the user's head_url) and nickname. Taps on the remove area go to the owner's child
 * click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BlackListModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListModel.DataBean.ListBean,BaseViewHolder> {

    private Context context;
    public BlackListAdapter(int layoutResId, List<BlackListModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListModel.DataBean.ListBean item) {
        ImageView portrait = helper.getView(R.id.img);
        // The placeholder image is passed in for OssImageLoader to use.
        OssImageLoader.load(context, portrait, "https://images.example/", item.getHead_url(), OssImageLoader.defaultPlaceholder);
        helper.setText(R.id.tvName,item.getNickname());
        helper.addOnClickListener(R.id.rel_remove);
    }
}
