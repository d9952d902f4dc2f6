/*
 * Passes the intent's title and integer type to RegistListActivity, and sends the base class's
 * list and operation results through the PointResultView callbacks to showList and showOpResult.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.callback.PointResultView;

/**
 * The sign-up screen shared by several activity kinds, told which by "type" (3 发现好货,
 * 4 伙拼爆款, 9 超值精选, 11 上传样品) and titled by "title".
 */
public class CommonRegistrationActivity extends RegistListActivity implements PointResultView {

    public static Intent newIntent(Context context, String title, int type) {
        return new Intent(context, CommonRegistrationActivity.class).putExtra("title", title).putExtra("type", type);
    }

    /**
     * Returns exactly what newIntent builds.
     */
    public static Intent createIntent(Context context, String title, int type) {
        return newIntent(context, title, type);
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getRegistType() {
        // The integer extra becomes a string, so a missing "type" yields "0"; e.g. type 9 is sent
        // as "9".
        return getIntent().getIntExtra("type", 0) + "";
    }

    @Override
    protected void deliverList(PointRegistBean data) {
        // Goes through the view callback instead of straight to showList, so both entry points
        // render the same way.
        onPointRegistLoaded(data);
    }

    @Override
    protected void deliverOp(BaseResponse<BaseBean> response) {
        onPointRegistResult(response);
    }

    @Override
    public void onPointRegistLoaded(PointRegistBean data) {
        showList(data);
    }

    @Override
    public void onPointRegistResult(BaseResponse<BaseBean> bean) {
        showOpResult(bean);
    }

    @Override
    public void onPointResult(BaseResponse<BaseBean> bean) {
    }
}
