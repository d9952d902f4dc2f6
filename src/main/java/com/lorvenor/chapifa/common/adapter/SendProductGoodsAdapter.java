/*
 * Binds each send-product row's name, attribute and an editable count, and reports valid count
 * edits to one listener with the row's layout position. Each bind detaches the previous watcher
 * kept in the field's tag, writes the bean's count, then attaches a fresh watcher and stores it in
 * the tag, so only the current bean's watcher reacts to typing. Counts above the bean's order
 * number are clamped back to that number with a toast.
 */
package com.lorvenor.chapifa.common.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.util.List;

public class SendProductGoodsAdapter extends BaseQuickAdapter<BreakOrderSendBean.ListBean, BaseViewHolder> {

    /**
     * Passed to setFocusable on every count field; false keeps the fields from taking focus.
     */
    private final boolean focusable;

    public interface OnCountChangeListener {
        void onCountChanged(int pos, int num);
    }

    /**
     * Optional; when null, edits are still checked and clamped but reported nowhere.
     */
    private OnCountChangeListener listener;

    public void setListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    public SendProductGoodsAdapter(List<BreakOrderSendBean.ListBean> data, boolean focusable) {
        super(R.layout.item_send_product_goods, data);
        this.focusable = focusable;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakOrderSendBean.ListBean item) {
        bindProductGoods(helper,item);
    }

    protected void bindProductGoods(final BaseViewHolder holder, final BreakOrderSendBean.ListBean bean) {
        holder.setText(R.id.tv_name,bean.getProductname()).setText(R.id.tv_atrr,bean.getProduct_attr());
        final EditText editText = holder.getView(R.id.edit_count);
        editText.setFocusable(focusable);
        // Drop the watcher left on a recycled view before binding new data
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // A zero count leaves the field empty with "0" as hint, so the watcher's empty check keeps
        // it from reporting. The text is written while no watcher is attached, so binding itself
        // never calls the listener.
        int ctx = bean.getProductcount();
        if (ctx == 0) {
            editText.setText("");
            editText.setHint(ctx + "");
        } else {
            editText.setText(ctx + "");
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                int newNum;
                try {
                    newNum = Integer.valueOf(str);
                } catch (NumberFormatException e) {
                    // Too many digits for an int is above the limit; text that is not a count is
                    // ignored like a cleared field.
                    if (!TextUtils.isDigitsOnly(str)) {
                        return;
                    }
                    newNum = Integer.MAX_VALUE;
                }
                // Example with order number 5: typing 8 shows the toast and sets the text to "5";
                // that setText runs this watcher again, which passes the check and reports 5.
                if (newNum > bean.getOrderNum()) {
                    ToastUtils.show("当前数量不能超过" + bean.getOrderNum());
                    String dt = bean.getOrderNum() + "";
                    editText.setText(dt);
                    editText.setSelection(dt.length());
                    return;
                }

                if (listener != null) {
                    // The position is read when the edit happens, not when the row was bound, so
                    // it follows the row after items move.
                    listener.onCountChanged(holder.getLayoutPosition(), newNum);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);

        holder.addOnClickListener(R.id.tv_name);
    }


}
