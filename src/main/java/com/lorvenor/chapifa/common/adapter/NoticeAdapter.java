/*
 * Feeds the notice ticker from whatever setData last received. It reuses the logistics ticker's
 * row layout but shows only each notice's title. A tap reports the row index, which the listener
 * maps back through the list it passed to setData.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserShopDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the shop-notice ticker (VerticalScrollLayout) on the seller Me page: one title a row;
 * a tap reports the row's position.
 */
public class NoticeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so the ticker has no rows until setData is called.
     */
    private List<UserShopDataModel.NoticelistBean.ListBean> list = new ArrayList<>();
    private NoticeClickListener noticeClickListener;

    /** Told which notice row was tapped. */
    public interface NoticeClickListener {
        void onNoticeClick(int position);
    }

    public void setNoticeClickListener(NoticeClickListener listener) {
        this.noticeClickListener = listener;
    }

    public void setData(Context context, List<UserShopDataModel.NoticelistBean.ListBean> data) {
        this.context = context;
        // A null list becomes an empty list. A non-null list is kept by reference, so changes the
        // caller makes to it show on the next redraw.
        this.list = data == null ? new ArrayList<UserShopDataModel.NoticelistBean.ListBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Uses the parent's context when setData was given a null one. A fresh row is inflated on
        // each call rather than reusing convertView.
        View view = LayoutInflater.from(context == null ? parent.getContext() : context)
                .inflate(R.layout.item_scroll_text, parent, false);
        ((TextView) view.findViewById(R.id.tv_scroll_title)).setText(list.get(position).getTitle());
        // item_scroll_text has a second line for logistics addresses; notices have only a title,
        // so that line is removed from the layout.
        view.findViewById(R.id.tv_scroll_content).setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no NoticeClickListener is set.
                if (noticeClickListener != null) {
                    noticeClickListener.onNoticeClick(position);
                }
            }
        });
        return view;
    }
}
