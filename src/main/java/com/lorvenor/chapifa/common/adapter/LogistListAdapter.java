/*
 * Binds one shipment row per BreakOrderSendBean: a numbered label, an editable tracking number
 * that is written back into the bean as the user types, the shipping name, and a nested vertical
 * list of the bean's products. The edit box keeps its current TextWatcher in its view tag, so each
 * rebind can swap the old watcher out before the new item's text goes in. Touches on the nested
 * list are passed on to the row, and the scan area is hidden.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class LogistListAdapter extends BaseQuickAdapter<BreakOrderSendBean, BaseViewHolder> {
    private final Context context;

    public LogistListAdapter(Context context) {
        super(R.layout.item_send_product, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakOrderSendBean bean) {
        bindLogistItem(helper, bean);

    }

    protected void bindLogistItem(BaseViewHolder helper, BreakOrderSendBean item) {
        QMUIRoundButton tv_btn = helper.getView(R.id.btn_num);
        // The label suffix is the 1-based layout position: the row at position 0 reads 运单1, and
        // the row at position 2 reads 运单3.
        tv_btn.setText("运单"+(helper.getLayoutPosition()+1));
        EditText editText = helper.getView(R.id.edit_logist_num);
        // The old watcher is removed before setText. Without this, filling in this item's number
        // would fire the watcher of the item the row showed before and write the number into that
        // bean, and watchers would pile up on recycled rows.
        if (editText.getTag() instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is added, so this first fill does not call
        // setTracknum on the same item.
        editText.setText(item.getTracknum());
        //添加新的TextWatcher
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean stores the trimmed text, so leading and trailing spaces are never saved
                // even though the box still shows them.
                String num = s.toString().trim();
                item.setTracknum(num);
            }
        };
        editText.addTextChangedListener(mTextWatcher);
        //将新的TextWatcher保存到view tag中
        editText.setTag(mTextWatcher);
        helper.setText(R.id.tv_logist, item.getShipping_name());
        List<BreakOrderSendBean.ListBean> productList =item.getList();
        RecyclerView rv_list = helper.getView(R.id.rv_good);
        rv_list.setHasFixedSize(true);
        // Each bind creates a new layout manager and a new SendProductGoodsAdapter over this
        // item's product list.
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        SendProductGoodsAdapter adapter = new SendProductGoodsAdapter(productList,false);
        rv_list.setAdapter(adapter);
        // Every touch on the nested list is forwarded to the row's itemView. When that call
        // returns true, the nested list's own touch handling does not run for the event.
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
        // setGone with false makes ly_scan GONE in every row.
        helper.setGone(R.id.ly_scan,false);

    }

}
