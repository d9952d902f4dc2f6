/*
 * Shows the user's own reviews. A single request for page 1, at most 20 items, is sent when the
 * screen opens. The reply is parsed straight into MyCommodotyModel, and its list is given to
 * MyCommodityAdapter. A network error shows a toast, while a reply that cannot be parsed or has no
 * data shows nothing.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MyCommodotyModel;
import com.lorvenor.chapifa.common.adapter.MyCommodityAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The buyer's own reviews (我的评价), read from mycomments and shown by MyCommodityAdapter.
 */
public class MyCommodotyActivity extends BaseActivity {
    private MyCommodityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commodoty;
    }

    @Override
    protected String getTitleText() {
        return "我的评价";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty until the reply arrives.
        adapter = new MyCommodityAdapter(R.layout.item_my_commodity, this);
        recyclerView.setAdapter(adapter);
        // The reply is the model itself (code and data at its top level).
        OkHttpUtils.post().url(ApiUrls.myCommentsUrl)
                .addParams("userid", UserUtils.getUserId())
                .addParams("page", "1")
                .addParams("pagesize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyCommodotyModel model;
                        try {
                            // Gson reports malformed JSON with unchecked exceptions, which are
                            // caught here and turned into null.
                            model = new Gson().fromJson(response, MyCommodotyModel.class);
                        } catch (RuntimeException e) {
                            model = null;
                        }
                        // The reply's code is not looked at, so any reply with a data object fills
                        // the list.
                        if (model != null && model.getData() != null) {
                            adapter.setNewData(model.getData().getList());
                        }
                    }
                });
    }
}
