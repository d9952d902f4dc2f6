/*
 * Binds editable attribute rows for a commodity form. Each row shows one of five sections, chosen
 * by attr_input_type "0" to "4". bindItem first hides every section and its required marker. It
 * then attaches a switch listener and a text watcher that write into the item at the adapter
 * position captured at bind time. Finally it fills and shows the matching section. Typed text,
 * switch state and selections all land in the item's myName field, so the adapter's data holds the
 * form values the host reads back.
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

public class BianjiAddItemAdapter extends BaseQuickAdapter<AddCommodityItemDataModel.DataBean,BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, AddCommodityItemDataModel.DataBean item) {
        bindItem(helper,item);
    }

    public BianjiAddItemAdapter(int layoutResId, List<AddCommodityItemDataModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    protected void bindItem(BaseViewHolder helper, AddCommodityItemDataModel.DataBean item) {
        // Captured once per bind. The listeners below index getData() with this value, so they
        // write to this slot until the row is bound again.
        int position = helper.getAdapterPosition();
        // Every section and marker is hidden first because views are reused, and a section shown
        // for one input type would otherwise stay visible on a row of another type.
        helper.setGone(R.id.rel_0,false);
        helper.setGone(R.id.rel_1,false);
        helper.setGone(R.id.rel_2,false);
        helper.setGone(R.id.rel_3,false);
        helper.setGone(R.id.tvXing0,false);
        helper.setGone(R.id.tvXing1,false);
        helper.setGone(R.id.tvXing2,false);
        helper.setGone(R.id.tvXing3,false);
        helper.setGone(R.id.rel_4,false);
        helper.setGone(R.id.tvXing4,false);
        EditText editText=helper.getView(R.id.mEditText);
        Switch s_v = helper.getView(R.id.s_v);
        // The switch stores "1" or "0" in myName, the same field the text watcher writes.
        s_v.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getData().get(position).setMyName("1");
                }else {
                    getData().get(position).setMyName("0");
                }
            }
        });
        // The watcher from the previous bind is kept as a tag on the EditText and removed here.
        // Without this, a reused row would keep writing edits into the item it showed before.
        Object oldWatcher = editText.getTag(R.id.mEditText);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                getData().get(position).setMyName(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // Stored so that the next bind of this view can find and detach it.
        editText.setTag(R.id.mEditText, watcher);
//      0 录入文本框  1 可选择框  2是否  3 是为时间类型
        if ("4".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName4,""+item.getAttr_name());
            helper.setText(R.id.tvContext4,item.getMyName());
            helper.setGone(R.id.rel_4,true);
            // The marker shows only when attr_type equals "1". equals is called on attr_type, so
            // it must not be null.
            helper.setGone(R.id.tvXing4,item.getAttr_type().equals("1"));
            // The text "请选择" in myName means nothing is chosen yet and is drawn in App_Text_color.
            // Any chosen value is drawn in black.
            if (item.getMyName().equals("请选择")){
                helper.setTextColor(R.id.tvContext4,context.getResources().getColor(R.color.App_Text_color));
            }else {
                helper.setTextColor(R.id.tvContext4,context.getResources().getColor(R.color.black));
            }
        }else if ("0".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName0,""+item.getAttr_name());
            // The new watcher is already attached, so setting this text also runs
            // afterTextChanged, which stores the same string back into myName.
            helper.setText(R.id.mEditText,item.getMyName());
            helper.setGone(R.id.rel_0,true);
            helper.setGone(R.id.tvXing0,item.getAttr_type().equals("1"));
        }else if ("1".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName1,""+item.getAttr_name());
            helper.setText(R.id.tvContext,item.getMyName());
            helper.setGone(R.id.rel_1,true);
            helper.setGone(R.id.tvXing1,item.getAttr_type().equals("1"));
            if (item.getMyName().equals("请选择")){
                helper.setTextColor(R.id.tvContext,context.getResources().getColor(R.color.App_Text_color));
            }else {
                helper.setTextColor(R.id.tvContext,context.getResources().getColor(R.color.black));
            }
        }else if ("2".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName2,""+item.getAttr_name());
            helper.setGone(R.id.rel_2,true);
            helper.setGone(R.id.tvXing2,item.getAttr_type().equals("1"));
            // When this changes the checked state, the listener above runs and writes "1" or "0"
            // back into myName.
            s_v.setChecked(item.getMyName().equals("1"));
        }else if ("3".equals(item.getAttr_input_type())) {
            helper.setText(R.id.tvName3,""+item.getAttr_name());
            helper.setGone(R.id.rel_3,true);
            helper.setGone(R.id.tvXing3,item.getAttr_type().equals("1"));
            helper.setText(R.id.tvTime1,item.getmTime1());
            helper.setText(R.id.tvTime2,item.getmTime2());
            // A false isType1 or isType2 means that time has not been set, and its text gets the
            // muted color. A true value gets black.
            if (!item.isType1()){
                helper.setTextColor(R.id.tvTime1,context.getResources().getColor(R.color.App_Text_color));
            }else {
                helper.setTextColor(R.id.tvTime1,context.getResources().getColor(R.color.black));
            }
            if (!item.isType2()){
                helper.setTextColor(R.id.tvTime2,context.getResources().getColor(R.color.App_Text_color));
            }else {
                helper.setTextColor(R.id.tvTime2,context.getResources().getColor(R.color.black));
            }
        }
        // Registered on every row, whatever its type. Sections that are gone cannot receive taps.
        helper.addOnClickListener(R.id.rel_1);
        helper.addOnClickListener(R.id.rel_3);
        helper.addOnClickListener(R.id.rel_4);
        helper.addOnClickListener(R.id.tvTime1);
        helper.addOnClickListener(R.id.tvTime2);
    }

}
