/*
 * Lists the helpers of a red packet. The RedPackZuLiBean passed in the "data" extra is handed to a
 * RedPackListAdapter. No request is made here.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.common.adapter.RedPackListAdapter;

/**
 * The red packet just opened: the friends who helped, from the "data" extra (RedPackZuLiBean),
 * shown by RedPackListAdapter.
 */
public class RedPacketShare2Activity extends BaseActivity {

    /**
     * No extra is set here; the caller must add "data", or the list stays empty.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RedPacketShare2Activity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_share2;
    }

    @Override
    protected String getTitleText() {
        return "红包助力";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView listView = findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        RedPackListAdapter adapter = new RedPackListAdapter(this);
        listView.setAdapter(adapter);
        RedPackZuLiBean data = (RedPackZuLiBean) getIntent().getSerializableExtra("data");
        // Without the extra, the adapter keeps its initial data.
        if (data != null) {
            adapter.setNewData(data.getList());
        }
    }
}
