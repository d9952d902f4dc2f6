/*
 * Callback contract with two results: gift zone recommendations as a BaseResponse holding a List,
 * and home activities as an unwrapped HomeActivitisListBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;

import java.util.List;

/**
 * 礼品专区与活动列表 View
 */
public interface GiftZoneView extends BaseView {
    void onGiftZoneRecommend(BaseResponse<List<GiftZoneRecommendBean>> bean);
    void onHomeActivities(HomeActivitisListBean bean);
}
