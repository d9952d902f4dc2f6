/*
 * Edits one shop spec, made of a name and the values held in `values`, which are shown through
 * SelectAdapter. With type "2", the spec_id, spec_name and serialized list extras fill in the
 * form; otherwise specId stays "" and there are no values yet. One input both adds and edits
 * values: a row's tvXIUGai copies that value into the input and records editIndex, and tv_add then
 * writes into that row instead of appending. Saving checks the name and that at least one value
 * exists, then posts the values as a JSON array and closes the screen when the answer's code is 0.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.SpceItemModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.common.adapter.SelectAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Adds (type "1") or edits (type "2": spec_id, spec_name, list) a shop spec and its values
 * through SelectAdapter (edit puts a value back in the input, delete removes it); 保存 posts it
 * to storeProductSpecUrl's edit action.
 */
public class SelectAddSpecActivity extends BaseActivity {

    /**
     * The list handed to SelectAdapter at construction; each add, edit or delete below changes it
     * and then calls notifyDataSetChanged.
     */
    private final List<SpceItemModel> values = new ArrayList<>();
    private SelectAdapter adapter;
    private EditText nameEdit;
    private EditText valueEdit;
    /**
     * Stays "" for a new spec; in edit mode it takes the spec_id extra, which may be null, so save
     * turns null into "".
     */
    private String specId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_add_spec;
    }

    @Override
    protected String getTitleText() {
        return "2".equals(getIntent().getStringExtra("type")) ? "编辑规格" : "添加规格";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        nameEdit = findViewById(R.id.et_spec_name);
        valueEdit = findViewById(R.id.et_value);
        if ("2".equals(type)) {
            specId = getIntent().getStringExtra("spec_id");
            nameEdit.setText(getIntent().getStringExtra("spec_name"));
            // Unchecked cast of the serializable extra; a missing extra gives null and the value
            // list stays empty.
            List<SpceModel.DataBean.SpecValuesBean> list = (List<SpceModel.DataBean.SpecValuesBean>) getIntent().getSerializableExtra("list");
            if (list != null) {
                for (SpceModel.DataBean.SpecValuesBean bean : list) {
                    // Each loaded value keeps its spec_value_id, which save sends back beside the
                    // value; values typed in later get an empty id.
                    values.add(new SpceItemModel(bean.getSpec_value(), bean.getSpec_value_id()));
                }
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing type is passed to the adapter as "1", the add mode.
        adapter = new SelectAdapter(R.layout.item_select_spec, values, this, type == null ? "1" : type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.tvXIUGai) {
                    valueEdit.setText(values.get(position).getSpce_value());
                    // Records which row the input now edits; the next tv_add tap writes into this
                    // index.
                    editIndex = position;
                } else if (view.getId() == R.id.tvDelete) {
                    values.remove(position);
                    // Reset on delete because the rows after the removed one shift down, so a kept
                    // index could name another value or point past the end.
                    editIndex = -1;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = valueEdit.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.show("请输入规格值");
                    return;
                }
                // The range check falls back to appending when the index is -1 or stale. Example:
                // with three values and editIndex 1, tv_add replaces the second value's text and
                // keeps its spec_value_id.
                if (editIndex >= 0 && editIndex < values.size()) {
                    values.get(editIndex).setSpce_value(value);
                } else {
                    values.add(new SpceItemModel(value, ""));
                }
                // Cleared after every add or edit, so the next tap appends unless a row's edit
                // button is tapped again.
                editIndex = -1;
                valueEdit.setText("");
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** The value being edited, or -1 when the input adds a new one. */
    private int editIndex = -1;

    private void save() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入规格名称");
            return;
        }
        if (values.isEmpty()) {
            ToastUtils.show("请至少添加一个规格值");
            return;
        }
        // Each value becomes an object with spec_value_id and spec_value, in list order; the array
        // is then sent as one form field through toJSONString.
        JSONArray array = new JSONArray();
        for (SpceItemModel item : values) {
            JSONObject object = new JSONObject();
            object.put("spec_value_id", item.getSpec_value_id());
            object.put("spec_value", item.getSpce_value());
            array.add(object);
        }
        OkHttpUtils.post().url(ApiUrls.storeProductSpecEditUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("spec_id", specId == null ? "" : specId)
                .addParams("spec_name", name)
                .addParams("spec_values", array.toJSONString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                // The answer's errmsg is shown whatever the code; only code 0 closes the screen,
                // so after a failed save the form stays as typed.
                JSONObject json = JSON.parseObject(response);
                ToastUtils.show(json.getString("errmsg"));
                if (json.getIntValue("code") == 0) {
                    finish();
                }
            }
        });
    }
}
