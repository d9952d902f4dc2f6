/*
 * Shows, read-only, the products signed up for the activity whose id comes in the intent. It
 * reuses the signed-up adapter but hides the edit and quit buttons on every row. The list loads
 * once in initData with an empty keyword, and there is no search or refresh.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectNotAllowAdapter;

/**
 * A flash sale already running ("id"): its signed-up products, shown without edit or quit.
 */
public class ActivityProjectListIngActivity extends BaseActivity {
    private ActivityProjectNotAllowAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_list_ing;
    }

    @Override
    protected String getTitleText() {
        return "限时特卖";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An anonymous subclass binds each row as the parent does and then hides two buttons.
        // Because the hiding runs after super.convert, they end up gone whatever the parent binds.
        adapter = new ActivityProjectNotAllowAdapter(R.layout.item_activity_project_not_allow, this) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean item) {
                super.convert(helper, item);
                // A running sale can no longer be changed.
                helper.setGone(R.id.tvBianji, false);
                helper.setGone(R.id.tvTuichuhuodong, false);
            }
        };
        recyclerView.setAdapter(adapter);
        // false selects the signed-up products and "" lists them all; a missing id falls back to
        // 0.
        SellerRequests.loadActivityProducts(false, getIntent().getIntExtra("id", 0), "",
                new SellerRequests.Result<ActivityprojectAllowModel>() {
                    @Override
                    public void onResult(ActivityprojectAllowModel value) {
                        // A null result, an error code, a missing list and an empty list all show
                        // the empty view.
                        if (value != null && value.getCode() == 0 && value.getData() != null
                                && value.getData().getList() != null && value.getData().getList().size() > 0) {
                            adapter.setNewData(value.getData().getList());
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
