/*
 * Builds every combination of the chosen spec values and lets each one be priced before the result
 * goes back by broadcast. initViews fills groups from the "data" extra, then combine expands them
 * depth-first into combinations. One label and three numeric fields are added per combination, and
 * rows keeps them at the same index as combinations. submit reads the rows in that shared order
 * and stops at the first combination that lacks a price or stock. Otherwise it builds the
 * per-combination models, the per-group spec list and the flat value list for the broadcast.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.HttpSpceModel;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Prices every combination of the specs chosen in AddSpecActivity ("data" extra): one row per
 * combination with price, market price and stock; 确定 checks them and sends the result as the
 * "com.cn.addprice" broadcast (spec, spec_values, spec_desc), then closes the spec screens.
 */
public class AddPrciespceActivity extends BaseActivity {

    /**
     * Spec groups in the order received; this order fixes the order of values inside each
     * combination and of the spec list sent on submit.
     */
    private final List<SpceModel.DataBean> groups = new ArrayList<>();
    /**
     * Every combination in the order combine produces them, with one value per group.
     */
    private final List<List<SpceModel.DataBean.SpecValuesBean>> combinations = new ArrayList<>();
    /**
     * The price, market price and stock fields of each combination, at the same index as in
     * combinations; submit relies on that pairing.
     */
    private final List<EditText[]> rows = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_prciespce;
    }

    @Override
    protected String getTitleText() {
        return "规格价格";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without the extra, groups stays empty, so no rows are shown and submit broadcasts empty
        // lists.
        List<SpceModel.DataBean> data = (List<SpceModel.DataBean>) getIntent().getSerializableExtra("data");
        if (data != null) {
            groups.addAll(data);
        }
        // Must run before the rows are built, because the loop below walks the finished
        // combinations.
        combine(0, new ArrayList<SpceModel.DataBean.SpecValuesBean>());
        LinearLayout container = findViewById(R.id.ly_rows);
        for (List<SpceModel.DataBean.SpecValuesBean> combination : combinations) {
            TextView name = new TextView(this);
            name.setText(join(combination, false));
            container.addView(name);
            // The field order price, market price, stock is the order submit reads with indexes 0,
            // 1 and 2.
            EditText[] edits = new EditText[]{edit("价格"), edit("市场价"), edit("库存")};
            for (EditText edit : edits) {
                container.addView(edit);
            }
            rows.add(edits);
        }
        findViewById(R.id.tvQueDing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private EditText edit(String hint) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        // Numeric keyboard with a decimal point allowed, so a price such as 12.5 can be typed.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return edit;
    }

    private void combine(int index, List<SpceModel.DataBean.SpecValuesBean> current) {
        // Every group has a value chosen here, so a copy is stored, since current keeps changing
        // as the recursion backs out. With no groups at all, current is empty and nothing is
        // stored.
        if (index == groups.size()) {
            if (!current.isEmpty()) {
                combinations.add(new ArrayList<>(current));
            }
            return;
        }
        // Tries each value of this group in turn and removes it again after the deeper call.
        // Groups color {red, blue} and size {S, M, L} therefore give six combinations: red S, red
        // M, red L, blue S, blue M, blue L. A group without values adds no combination at all.
        for (SpceModel.DataBean.SpecValuesBean value : groups.get(index).getSpec_values()) {
            current.add(value);
            combine(index + 1, current);
            current.remove(current.size() - 1);
        }
    }

    /** The values' names (or their local ids) joined by commas. */
    private String join(List<SpceModel.DataBean.SpecValuesBean> values, boolean ids) {
        // Commas go only between values, so ["red", "S"] becomes "red,S" and an empty list gives
        // an empty string.
        StringBuilder sb = new StringBuilder();
        for (SpceModel.DataBean.SpecValuesBean value : values) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(ids ? value.getSpec_private_value_id() : value.getSpec_value());
        }
        return sb.toString();
    }

    private void submit() {
        ArrayList<PriceSpceModel> specValues = new ArrayList<>();
        for (int i = 0; i < combinations.size(); i++) {
            EditText[] edits = rows.get(i);
            String price = edits[0].getText().toString().trim();
            String marketPrice = edits[1].getText().toString().trim();
            String storage = edits[2].getText().toString().trim();
            // Market price may stay empty. The first combination missing a price or stock shows
            // its names, and nothing is sent.
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(storage)) {
                ToastUtils.show("请填写" + join(combinations.get(i), false) + "的价格和库存");
                return;
            }
            PriceSpceModel model = new PriceSpceModel();
            model.setPrice(price);
            model.setMarketprice(marketPrice);
            model.setStorage(storage);
            // The names and the ids of a combination are joined in the same group order, so
            // position n in both strings refers to the same value.
            model.setSpec_values(join(combinations.get(i), false));
            model.setSpec_props(join(combinations.get(i), true));
            // The picture is the one of the value from the first group.
            model.setPic_url(combinations.get(i).get(0).getSpec_image());
            specValues.add(model);
        }
        ArrayList<HttpSpceModel> spec = new ArrayList<>();
        ArrayList<SpceModel.DataBean.SpecValuesBean> specDesc = new ArrayList<>();
        // spec_desc gets all values of every group one after another, and not only the ones used
        // in combinations.
        for (SpceModel.DataBean group : groups) {
            HttpSpceModel model = new HttpSpceModel();
            model.setSpec_id(group.getSpec_id() + "");
            model.setSpec_name(group.getSpec_name());
            spec.add(model);
            specDesc.addAll(group.getSpec_values());
        }
        Intent intent = new Intent("com.cn.addprice");
        intent.putExtra("spec", (Serializable) spec);
        intent.putExtra("spec_values", (Serializable) specValues);
        intent.putExtra("spec_desc", (Serializable) specDesc);
        sendBroadcast(intent);
        // Back to ComSpecActivity, closing the spec screens above it; it then closes itself.
        startActivity(new Intent(this, ComSpecActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("close", true));
        finish();
    }
}
