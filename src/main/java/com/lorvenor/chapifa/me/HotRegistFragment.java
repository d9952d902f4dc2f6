/*
 * Configures one tab of the hot-product registration list on top of RegistListFragment: the type
 * "hot", the refresh tag, and where results go. Lists and operation replies from the base class
 * are routed through the PointRegistView2 callbacks and back to showList and showOpResult.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.callback.PointRegistView2;

/**
 * A tab of 设置爆款 (ActivityHotActivity): position 0 可报名, 1 已报名; reloads on
 * "refresh_strict_regist_list".
 */
public class HotRegistFragment extends RegistListFragment implements PointRegistView2 {

    public static HotRegistFragment newInstance(int position) {
        HotRegistFragment fragment = new HotRegistFragment();
        // The tab position is carried in the fragment arguments, so it survives the fragment being
        // recreated.
        fragment.setArguments(positionArgs(position));
        return fragment;
    }

    @Override
    protected String getRegistType() {
        return "hot";
    }

    @Override
    protected String getRefreshTag() {
        return "refresh_strict_regist_list";
    }

    @Override
    protected void deliverList(PointRegistBean data) {
        onPointRegist(data);
    }

    @Override
    protected void deliverOp(BaseResponse<BaseBean> response) {
        onPointAction(response);
    }

    @Override
    public void onPointRegist(PointRegistBean bean) {
        showList(bean);
    }

    @Override
    public void onPointAction(BaseResponse<BaseBean> bean) {
        showOpResult(bean);
    }

    /**
     * Not used by this tab.
     */
    @Override
    public void onPointResult(BaseResponse<BaseBean> bean) {
    }
}
