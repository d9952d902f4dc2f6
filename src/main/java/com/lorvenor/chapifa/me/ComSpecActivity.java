/*
 * Shows each entry of the spec_values extra as a line of values, price and stock, or 暂无规格 when
 * there are none. The edit button starts AddSpecActivity. When this instance later receives a new
 * intent whose "close" extra is true, it finishes.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.SpceValuesModel;

import java.util.List;

/**
 * The product's current specs (extras spec, spec_desc, spec_values) with 编辑规格, which opens
 * AddSpecActivity; when AddPrciespceActivity has sent the new specs it returns here with "close".
 */
public class ComSpecActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_spec;
    }

    @Override
    protected String getTitleText() {
        return "商品规格";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // An unchecked cast; a missing extra gives null, which leaves the builder empty and shows
        // 暂无规格.
        List<SpceValuesModel> specValues = (List<SpceValuesModel>) getIntent().getSerializableExtra("spec_values");
        StringBuilder sb = new StringBuilder();
        if (specValues != null) {
            for (SpceValuesModel model : specValues) {
                // Example line for values "红色", price 12.5 and storage 3: "红色  ¥12.5  库存3".
                sb.append(model.getSpec_values()).append("  ¥").append(model.getPrice())
                        .append("  库存").append(model.getStorage()).append("\n");
            }
        }
        ((TextView) findViewById(R.id.tv_specs)).setText(sb.length() == 0 ? "暂无规格" : sb.toString());
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ComSpecActivity.this, AddSpecActivity.class));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("close", false)) {
            finish();
        }
    }
}
