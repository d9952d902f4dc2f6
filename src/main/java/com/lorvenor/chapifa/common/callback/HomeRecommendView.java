/*
 * Both callbacks get plain payload beans, a SelectionRecommendBean and a HomeActivitisListBean,
 * with no BaseResponse wrapper around them.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;

//首页推荐数据用的接口

public interface HomeRecommendView extends BaseView {
    void onSelectionRecommendLoaded(SelectionRecommendBean data);
    void onActivitiesLoaded(HomeActivitisListBean data);
}
