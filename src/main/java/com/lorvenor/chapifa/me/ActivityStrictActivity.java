/*
 * Configures RegistListActivity for the store-supply sign-up with a title and the type string
 * "strict". The base class's list and operation results are routed through the StrictRecommendView
 * callbacks into showList and showOpResult. The other four callbacks are left empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.callback.StrictRecommendView;

import java.util.List;

/**
 * 门店专供: the seller's sign-up of products for the store-supply list.
 */
public class ActivityStrictActivity extends RegistListActivity implements StrictRecommendView {

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityStrictActivity.class);
    }

    /**
     * Gives the same intent as newIntent.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected String getTitleText() {
        return "门店专供";
    }

    @Override
    protected String getRegistType() {
        // The type string this screen reports to RegistListActivity.
        return "strict";
    }

    @Override
    protected void deliverList(PointRegistBean data) {
        // The list result goes through the view callback, so both paths display it with showList.
        onStrictPointLoaded(data);
    }

    @Override
    protected void deliverOp(BaseResponse<BaseBean> response) {
        // Operation results likewise go through onStrictOpResult to showOpResult.
        onStrictOpResult(response);
    }

    @Override
    public void onStrictPointLoaded(PointRegistBean data) {
        showList(data);
    }

    @Override
    public void onStrictOpResult(BaseResponse<BaseBean> bean) {
        showOpResult(bean);
    }

    /**
     * This callback and the three after it have no use on this screen.
     */
    @Override
    public void onStrictRecommendLoaded(List<StrictRecommendBean> data) {
    }

    @Override
    public void onStrictOp2Result(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStrictActivitiesLoaded(HomeActivitisListBean data) {
    }
}
