/*
 * Edits up to three quantity price tiers and returns them as JSON. The "pricelist" extra is parsed
 * into the shared tiers list, which BidManagmentAdapter shows and edits in place. The add and
 * delete buttons change that same list and then refresh the adapter. save() checks every tier in
 * order. Only when all tiers pass does it ask the adapter to update the tier descriptions and
 * return the list as Gson JSON under "pricelist" with RESULT_OK. Callers start it through
 * newIntent and read that result.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.BidManagmentBean;
import com.lorvenor.chapifa.common.adapter.BidManagmentAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the quantity price tiers (the "pricelist" JSON) through BidManagmentAdapter: up to three
 * tiers, each with a minimum count above the previous one and a price; 保存 returns the JSON as
 * the "pricelist" result.
 */
public class BidManagmentActivity extends BaseActivity {

    /**
     * The adapter is built on this very list, so every add, remove and save acts on the rows
     * shown; each change must be followed by a notify call.
     */
    private final List<BidManagmentBean> tiers = new ArrayList<>();
    private BidManagmentAdapter adapter;

    /**
     * priceList is the JSON that initViews parses; unitName is only shown in the unit label.
     */
    public static Intent newIntent(Context context, String priceList, String unitName) {
        Intent intent = new Intent(context, BidManagmentActivity.class);
        intent.putExtra("pricelist", priceList);
        intent.putExtra("unit", unitName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_managment;
    }

    @Override
    protected String getTitleText() {
        return "报价管理";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String priceList = getIntent().getStringExtra("pricelist");
        if (!TextUtils.isEmpty(priceList)) {
            try {
                // A parse failure is caught and logged and leaves tiers empty, so the screen
                // starts with one blank tier instead of failing.
                List<BidManagmentBean> list = new Gson().fromJson(priceList, new TypeToken<List<BidManagmentBean>>() {
                }.getType());
                if (list != null) {
                    tiers.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ensures there is at least one row, so the delete rule below can never empty the list.
        if (tiers.isEmpty()) {
            tiers.add(new BidManagmentBean());
        }
        ((TextView) findViewById(R.id.tv_unit)).setText("单位：" + getIntent().getStringExtra("unit"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BidManagmentAdapter(tiers, true, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // position > 0 protects the first tier, so the list never drops below one row.
                if (view.getId() == R.id.tv_delete && position > 0) {
                    tiers.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at three tiers; with three rows a tap only shows the toast.
                if (tiers.size() >= 3) {
                    ToastUtils.show("最多添加3个区间");
                    return;
                }
                tiers.add(new BidManagmentBean());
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

    private void save() {
        // Tiers are checked in order, and the first failing one is named by its 1-based number. A
        // count or price of zero or less fails. Counts of 10 then 10 fail at 区间2, because 10 is
        // not greater than 10.
        for (int i = 0; i < tiers.size(); i++) {
            BidManagmentBean bean = tiers.get(i);
            if (bean.getMin_buycount() <= 0) {
                ToastUtils.show("请输入区间" + (i + 1) + "的起订量");
                return;
            }
            if (bean.getPrice() <= 0) {
                ToastUtils.show("请输入区间" + (i + 1) + "的价格");
                return;
            }
            if (i > 0 && bean.getMin_buycount() <= tiers.get(i - 1).getMin_buycount()) {
                ToastUtils.show("区间" + (i + 1) + "的起订量须大于上一区间");
                return;
            }
        }
        // Reached only when every tier passed; the JSON is written after this call, so any change
        // it makes to the beans is included.
        adapter.updateTierDescriptions(tiers);
        setResult(RESULT_OK, new Intent().putExtra("pricelist", new Gson().toJson(tiers)));
        finish();
    }
}
