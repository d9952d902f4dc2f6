package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.adapter.PointRegistAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of a sign-up screen (position 0 可报名, 1 已报名): lists the products through
 * PointRegistAdapter, signs a product up or quits it from the row button, and reloads with the
 * keyword of the screen's search event. Subclasses give the sign-up type and the event tag and
 * pass the answers through their callback interface.
 */
public abstract class RegistListFragment extends BaseFragment {
    protected int position;
    private String keyword = "";
    private PointRegistAdapter adapter;
    private View emptyView;

    protected static Bundle positionArgs(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return bundle;
    }

    /** The sign-up type sent with each request. */
    protected abstract String getRegistType();

    /** The MessageEvent type the screen posts when searching. */
    protected abstract String getRefreshTag();

    /** Hands the loaded list to the subclass's callback. */
    protected abstract void deliverList(PointRegistBean data);

    /** Hands a sign-up or quit answer to the subclass's callback. */
    protected abstract void deliverOp(BaseResponse<BaseBean> response);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        position = getArguments() == null ? 0 : getArguments().getInt("position");
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointRegistAdapter(getContext(), position);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int pos) {
                loadingDialog.show();
                SellerRequests.signUp(getRegistType(), position, adapter.getData().get(pos).getId(),
                        new SellerRequests.Result<BaseResponse<BaseBean>>() {
                            @Override
                            public void onResult(BaseResponse<BaseBean> value) {
                                showLoadingComplete();
                                if (value == null) {
                                    ToastUtils.show("网络异常");
                                } else {
                                    deliverOp(value);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void loadData() {
        load();
    }

    protected void load() {
        SellerRequests.loadProducts(getRegistType(), position, keyword, new SellerRequests.Result<BaseResponse<PointRegistBean>>() {
            @Override
            public void onResult(BaseResponse<PointRegistBean> value) {
                deliverList(value != null && value.getCode() == 0 ? value.getData() : null);
            }
        });
    }

    /** Shows the products, or the empty view when there are none. */
    protected void showList(PointRegistBean data) {
        if (adapter == null) return;
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            adapter.setNewData(data.getList());
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    /** Shows the answer's message; a success reloads this tab and tells the other one. */
    protected void showOpResult(BaseResponse<BaseBean> response) {
        ToastUtils.show(response.getMsg());
        if (response.getCode() == 0) {
            MessageEvent event = new MessageEvent(getRefreshTag());
            event.setKeyWord(keyword);
            EventBus.getDefault().post(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MessageEvent event) {
        if (getRefreshTag().equals(event.getType())) {
            keyword = event.getKeyWord() == null ? "" : event.getKeyWord();
            if (adapter != null) load();
        }
    }
}
