/*
 * Fills in RegistListFragment for the "points" sign-up type. The base hands list and operation
 * answers to deliverList and deliverOp, which route them through the PointRegistView callbacks and
 * on to showList and showOpResult.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.callback.PointRegistView;

/**
 * A tab of 商品报名 (ActivityPointsRegistrationActivity): position 0 可报名, 1 已报名; reloads on
 * "refresh_point_regist_list".
 */
public class PointRegistFragment extends RegistListFragment implements PointRegistView {

    /**
     * The tab position is packed into the arguments through positionArgs.
     */
    public static PointRegistFragment newInstance(int position) {
        PointRegistFragment fragment = new PointRegistFragment();
        fragment.setArguments(positionArgs(position));
        return fragment;
    }

    @Override
    protected String getRegistType() {
        // Sent as the sign-up type with every list and operation request.
        return "points";
    }

    @Override
    protected String getRefreshTag() {
        return "refresh_point_regist_list";
    }

    @Override
    protected void deliverList(PointRegistBean data) {
        // Goes through the view callback so that both paths end in showList.
        onPointRegistLoaded(data);
    }

    @Override
    protected void deliverOp(BaseResponse<BaseBean> response) {
        onPointOpResult(response);
    }

    @Override
    public void onPointRegistLoaded(PointRegistBean data) {
        showList(data);
    }

    @Override
    public void onPointOpResult(BaseResponse<BaseBean> bean) {
        // showOpResult shows the message and reloads when the answer is a success.
        showOpResult(bean);
    }

    /**
     * Left empty; answers of this kind are not shown on this tab.
     */
    @Override
    public void onBaseResult(BaseResponse<BaseBean> bean) {
    }
}
