/*
 * Callbacks for the recommend screen: a bare list, an unwrapped PointRegistBean, an unwrapped
 * HomeActivitisListBean, and three wrapped BaseBean results.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;

import java.util.List;

public interface StrictRecommendView extends BaseView {
    void onStrictRecommendLoaded(List<StrictRecommendBean> data);

    /**
     * Takes the same PointRegistBean as PointRegistView and PointResultView, but under a different
     * method name.
     */
    void onStrictPointLoaded(PointRegistBean data);

    /**
     * This and the next two hooks share BaseResponse<BaseBean>; only the method called
     * distinguishes them.
     */
    void onStrictOpResult(BaseResponse<BaseBean> bean);

    void onStrictOp2Result(BaseResponse<BaseBean> bean);

    void onStrictResult(BaseResponse<BaseBean> bean);

    void onStrictActivitiesLoaded(HomeActivitisListBean data);

}
