package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

/**
 * Shows the amount of the red packet just opened on the Me page (extra "price", a Double) and
 * leads to the red packet records.
 */
public class HongBaoDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_details;
    }

    @Override
    protected String getTitleText() {
        return "红包详情";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        double price = getIntent().getDoubleExtra("price", 0);
        ((TextView) findViewById(R.id.tv_price)).setText(PriceFormatter2.format(price) + " 元");
        findViewById(R.id.btn_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HongBaoDetailsActivity.this, HongBaoListActivity.class));
            }
        });
    }
}
