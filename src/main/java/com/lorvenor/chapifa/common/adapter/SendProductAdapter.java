/*
 * Binds shipment entries into editable cards, each numbered "运单" plus its 1-based position, with a
 * tracking-number field, a logistics name and a nested list of goods. Edits flow back into the
 * bound beans: the tracking number through a TextWatcher, and goods counts through a listener on a
 * nested SendProductGoodsAdapter. Because holders are recycled, each bind removes the watcher left
 * by the previous bind before setting new text.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class SendProductAdapter extends BaseQuickAdapter<BreakOrderSendBean, BaseViewHolder> {
    private final Context context;

    public SendProductAdapter(Context context) {
        super(R.layout.item_send_product, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BreakOrderSendBean bean) {
        //运单1，2
        QMUIRoundButton qmuiRoundButton = holder.getView(R.id.btn_num);
        // Position 0 shows "运单1", position 1 shows "运单2".
        qmuiRoundButton.setText("运单" + (holder.getLayoutPosition() + 1));

        //物流号
        EditText logistNum = holder.getView(R.id.edit_logist_num);
        // The tag holds the watcher from this view's previous bind. Removing it first stops the
        // setText below from writing into the previous item's bean and keeps watchers from piling
        // up.
        if (logistNum.getTag() instanceof TextWatcher) {
            logistNum.removeTextChangedListener((TextWatcher) logistNum.getTag());
        }
        // The text is set before the new watcher is added, so loading the stored value does not
        // echo back into the bean.
        logistNum.setText(bean.getTracknum());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace is trimmed before storing, so the bean holds no leading or trailing
                // spaces even when the field shows them.
                String toString = s.toString().trim();
                bean.setTracknum(toString);
            }
        };
        logistNum.addTextChangedListener(textWatcher);
        // Kept as the view's tag so the next bind of this holder can find and remove it.
        logistNum.setTag(textWatcher);

        //设置物流名称
        holder.setText(R.id.tv_logist, bean.getShipping_name());

        List<BreakOrderSendBean.ListBean> listBeans = bean.getList();
        //商品数量
        RecyclerView rvGood = holder.getView(R.id.rv_good);
        // A new layout manager and nested adapter are created on every bind of this row.
        rvGood.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvGood.setLayoutManager(layoutManager);
        //商品添加Adapter
        SendProductGoodsAdapter adapter = new SendProductGoodsAdapter(listBeans, true);
        rvGood.setAdapter(adapter);
        adapter.setListener(new SendProductGoodsAdapter.OnCountChangeListener() {
            @Override
            public void onCountChanged(int position, int count) {
                ((BreakOrderSendBean.ListBean) adapter.getData().get(position)).setProductcount(count);
            }
        });
        //添加监听
        holder.addOnClickListener(R.id.tv_logist, R.id.iv_scan);
    }
}
