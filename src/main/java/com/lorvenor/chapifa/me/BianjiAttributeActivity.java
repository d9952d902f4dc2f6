/*
 * Edits a product's attribute rows and its sku, unit and zongliang fields, then hands them back by
 * broadcast. initViews fills the text fields from the extras and gives each attribute row default
 * display values. It also wires the row taps: select rows open an options picker built from
 * attr_values, and date rows open a date dialog. save checks only rows with attr_type "1" and
 * stops at the first unfilled one. Otherwise it broadcasts a copy of the rows together with the
 * three trimmed texts and closes.
 */
package com.lorvenor.chapifa.me;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import com.lorvenor.chapifa.common.adapter.BianjiItemAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Edits the product attributes of CompileBabyActivity (extras sku, unit, zongliang, itemList...)
 * through BianjiItemAdapter; 保存 checks the required ones and sends them back as the
 * "com.cn.chadianwnag.attribute" broadcast (mlist, zongliang, sku, unit).
 */
public class BianjiAttributeActivity extends BaseActivity {

    private BianjiItemAdapter adapter;
    private EditText skuEdit;
    private EditText unitEdit;
    private EditText weightEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianji_attribute;
    }

    @Override
    protected String getTitleText() {
        return "商品属性";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        skuEdit = findViewById(R.id.et_sku);
        unitEdit = findViewById(R.id.et_unit);
        weightEdit = findViewById(R.id.et_zongliang);
        skuEdit.setText(getIntent().getStringExtra("sku"));
        unitEdit.setText(getIntent().getStringExtra("unit"));
        weightEdit.setText(getIntent().getStringExtra("zongliang"));
        // A missing list becomes empty, so the screen still opens and save broadcasts an empty
        // list.
        List<AddCommodityItemDataModel.DataBean> items = (List<AddCommodityItemDataModel.DataBean>) getIntent().getSerializableExtra("itemList");
        if (items == null) {
            items = new ArrayList<>();
        }
        for (AddCommodityItemDataModel.DataBean item : items) {
            // Defaults fill only values that are still null, so values passed back in from an
            // earlier edit are kept. Select rows (input type "1") start at the placeholder "请选择",
            // which save treats as not chosen.
            if (item.getMyName() == null) {
                item.setMyName("1".equals(item.getAttr_input_type()) ? "请选择" : "");
            }
            if (item.getmTime1() == null) {
                item.setmTime1("开始时间");
            }
            if (item.getmTime2() == null) {
                item.setmTime2("结束时间");
            }
            // Rows without an attr_type get "0", so save does not require them.
            if (item.getAttr_type() == null) {
                item.setAttr_type("0");
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BianjiItemAdapter(R.layout.item_bianji_attribute, items, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final AddCommodityItemDataModel.DataBean item = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rel_1:
                        // The choices of a select attribute are its attr_values, comma separated.
                        final List<String> options = TextUtils.isEmpty(item.getAttr_values())
                                ? new ArrayList<String>() : Arrays.asList(item.getAttr_values().split("[,，]"));
                        // With nothing to choose, no picker opens.
                        if (options.isEmpty()) {
                            return;
                        }
                        OptionsPickerView picker = new OptionsPickerBuilder(BianjiAttributeActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 is the index of the chosen entry in options.
                                item.setMyName(options.get(options1));
                                adapter.notifyItemChanged(position);
                            }
                        }).build();
                        picker.setPicker(options);
                        picker.show();
                        break;
                    case R.id.rel_3:
                    // rel_3 and tvTime1 both set the start date.
                    case R.id.tvTime1:
                        pickDate(item, position, true);
                        break;
                    case R.id.tvTime2:
                        pickDate(item, position, false);
                        break;
                }
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void pickDate(final AddCommodityItemDataModel.DataBean item, final int position, final boolean start) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The dialog's month counts from 0, hence the +1. The parts are not zero-padded,
                // so month index 2 and day 5 end in "-3-5".
                String date = year + "-" + (month + 1) + "-" + day;
                if (start) {
                    item.setmTime1(date);
                    // The flag marks that a real date was picked; save checks the flags, not the
                    // placeholder text.
                    item.setType1(true);
                } else {
                    item.setmTime2(date);
                    item.setType2(true);
                }
                adapter.notifyItemChanged(position);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        for (AddCommodityItemDataModel.DataBean item : adapter.getData()) {
            // Only required rows (attr_type "1") are checked.
            if (!"1".equals(item.getAttr_type())) {
                continue;
            }
            String input = item.getAttr_input_type();
            // Input type "0" needs text, type "1" needs a choice other than the placeholder, and
            // type "3" needs both dates picked. Other input types pass unchecked.
            boolean empty = ("0".equals(input) && TextUtils.isEmpty(item.getMyName()))
                    || ("1".equals(input) && "请选择".equals(item.getMyName()))
                    || ("3".equals(input) && (!item.isType1() || !item.isType2()));
            if (empty) {
                ToastUtils.show("请填写" + item.getAttr_name());
                return;
            }
        }
        Intent intent = new Intent("com.cn.chadianwnag.attribute");
        // A new list is put in the extra, so the broadcast carries the rows as they are at save
        // time.
        intent.putExtra("mlist", (Serializable) new ArrayList<>(adapter.getData()));
        intent.putExtra("zongliang", weightEdit.getText().toString().trim());
        intent.putExtra("sku", skuEdit.getText().toString().trim());
        intent.putExtra("unit", unitEdit.getText().toString().trim());
        sendBroadcast(intent);
        finish();
    }
}
