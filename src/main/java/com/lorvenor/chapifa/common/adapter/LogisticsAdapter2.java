/*
 * Feeds a plain list view from whatever setData last received. Each row's title is built from the
 * express company name and tracking code when present, and its body from the address. A tap
 * reports only the row index, which the listener maps back through the same list it passed to
 * setData.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LastLogistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the buyer's logistics ticker (VerticalScrollLayout) on the Me page: express company and
 * tracking number over the address; a tap reports the row's position.
 */
public class LogisticsAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 until setData is called.
     */
    private List<LastLogistBean> list = new ArrayList<>();
    private LogisticsClickListener logisticsClickListener;

    /** Told which shipment row was tapped. */
    public interface LogisticsClickListener {
        void onLogisticsClick(int position);
    }

    public void setLogisticsClickListener(LogisticsClickListener listener) {
        this.logisticsClickListener = listener;
    }

    public void setData(Context context, List<LastLogistBean> data) {
        this.context = context;
        // A null list becomes an empty one. Otherwise the caller's list is kept as given, not
        // copied, so later changes to it appear on the next redraw.
        this.list = data == null ? new ArrayList<LastLogistBean>() : data;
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
        // Falls back to the parent's context when setData was given a null context. convertView is
        // not reused, so every call inflates a new row.
        View view = LayoutInflater.from(context == null ? parent.getContext() : context)
                .inflate(R.layout.item_scroll_text, parent, false);
        LastLogistBean bean = list.get(position);
        // Title example: with express name "SF" and code "123" it reads "SF 123". With only the
        // code it reads " 123", with a leading space. With neither it is empty.
        String title = "";
        if (bean.getInfo() != null && bean.getInfo().getExpressName() != null) {
            title = bean.getInfo().getExpressName();
        }
        if (bean.getExpress() != null && bean.getExpress().getLogisticCode() != null) {
            title = title + " " + bean.getExpress().getLogisticCode();
        }
        ((TextView) view.findViewById(R.id.tv_scroll_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_scroll_content)).setText(bean.getAddress() == null ? "" : bean.getAddress());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logisticsClickListener != null) {
                    logisticsClickListener.onLogisticsClick(position);
                }
            }
        });
        return view;
    }
}
