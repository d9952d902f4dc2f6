/*
 * Binds attribute rows of a commodity edit form, showing one of four sections chosen by
 * attr_input_type "0" to "3". Unlike BianjiAddItemAdapter, the switch state is kept in attr_values
 * while typed text goes to myName. bindItem hides every section and restores the switch and the
 * text from the item with their listeners detached. It then reattaches listeners that write into
 * the item at the position captured at bind time, and shows the matching section.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import java.util.List;

public class BianjiItemAdapter extends BaseQuickAdapter<AddCommodityItemDataModel.DataBean,BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, AddCommodityItemDataModel.DataBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, AddCommodityItemDataModel.DataBean item) {
        // The listeners below index getData() with this captured position, so their writes go to
        // this slot until the row is rebound.
        int position = helper.getAdapterPosition();
        // Everything is hidden first because rows are reused, and a section left visible from
        // another input type would otherwise remain.
        helper.setGone(R.id.rel_0,false);
        helper.setGone(R.id.rel_1,false);
        helper.setGone(R.id.rel_2,false);
        helper.setGone(R.id.rel_3,false);
        helper.setGone(R.id.tvXing0,false);
        helper.setGone(R.id.tvXing1,false);
        helper.setGone(R.id.tvXing2,false);
        helper.setGone(R.id.tvXing3,false);
        EditText editText=helper.getView(R.id.mEditText);
        Switch s_v = helper.getView(R.id.s_v);
        // The switch state is set from the item before the listener is attached, so the listener
        // writes only on user toggles.
        s_v.setOnCheckedChangeListener(null);
        // Any value other than "1", null included, leaves the switch off.
        s_v.setChecked("1".equals(item.getAttr_values()));
        s_v.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getData().get(position).setAttr_values("1");
                }else {
                    getData().get(position).setAttr_values("0");
                }
            }
        });
        // Removing the previous watcher stops a reused EditText from writing edits into the item
        // it showed before.
        Object oldWatcher = editText.getTag(R.id.mEditText);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is restored after the old watcher is removed and before the new one is added, so
        // the restore writes into no item's myName.
        if ("0".equals(item.getAttr_input_type())) {
            editText.setText(item.getMyName());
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
                // Every edit is copied into myName of the item at the captured position.
                getData().get(position).setMyName(s.toString());
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Kept as a tag so the next bind of this view can find and remove it.
        editText.setTag(R.id.mEditText, textWatcher);
//      0 录入文本框  1 可选择框  2 是否  3 是为时间类型
        if ("0".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName0,""+item.getAttr_name());
            helper.setGone(R.id.rel_0,true);
            // The required marker shows only when attr_type equals "1". equals is called on
            // attr_type, so it must be non-null.
            helper.setGone(R.id.tvXing0,item.getAttr_type().equals("1"));
        }else if ("1".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName1,""+item.getAttr_name());
            helper.setText(R.id.tvContext,item.getMyName());
            helper.setGone(R.id.rel_1,true);
            helper.setGone(R.id.tvXing1,item.getAttr_type().equals("1"));
            // "请选择" in myName means no selection yet and is drawn in App_Text_item_color. A chosen
            // value is drawn in black.
            if (item.getMyName().equals("请选择")){
                helper.setTextColor(R.id.tvContext,context.getResources().getColor(R.color.App_Text_item_color));
            }else {
                helper.setTextColor(R.id.tvContext,context.getResources().getColor(R.color.black));
            }
        }else if ("2".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName2,""+item.getAttr_name());
            helper.setGone(R.id.rel_2,true);
            helper.setGone(R.id.tvXing2,item.getAttr_type().equals("1"));
        }else if ("3".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName3,""+item.getAttr_name());
            helper.setGone(R.id.rel_3,true);
            helper.setGone(R.id.tvXing3,item.getAttr_type().equals("1"));
            helper.setText(R.id.tvTime1,item.getmTime1());
            helper.setText(R.id.tvTime2,item.getmTime2());
            // A false isType1 or isType2 marks a time not yet chosen, drawn in the muted color.
            if (!item.isType1()){
                helper.setTextColor(R.id.tvTime1,context.getResources().getColor(R.color.App_Text_item_color));
            }else {
                helper.setTextColor(R.id.tvTime1,context.getResources().getColor(R.color.black));
            }
            if (!item.isType2()){
                helper.setTextColor(R.id.tvTime2,context.getResources().getColor(R.color.App_Text_item_color));
            }else {
                helper.setTextColor(R.id.tvTime2,context.getResources().getColor(R.color.black));
            }
        }
        // Registered on all rows. Taps reach only the sections that are visible for the row's
        // type.
        helper.addOnClickListener(R.id.rel_1);
        helper.addOnClickListener(R.id.rel_3);
        helper.addOnClickListener(R.id.tvTime1);
        helper.addOnClickListener(R.id.tvTime2);
    }

    /**
     * Passes layout id 0 and leaves context unset. bindItem reads context for the colors of types
     * "1" and "3".
     */
    protected BianjiItemAdapter() {
        super(0);
    }

    public BianjiItemAdapter(int layoutResId, List<AddCommodityItemDataModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

}
