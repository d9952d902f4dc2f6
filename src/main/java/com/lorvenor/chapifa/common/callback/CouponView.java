/*
 * Callback contract for coupon screens; every method receives a BaseResponse, carrying a BaseBean
 * for claim and use results, a List for user coupons, and a MainCouponModel for the main coupon.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.UserCouponListBean;

import java.util.List;

/**
 * 优惠券相关接口
 */
public interface CouponView extends BaseView {
    void onCouponClaimed(BaseResponse<BaseBean> bean);
    void onUserCoupons(BaseResponse<List<UserCouponListBean>> bean);
    void onMainCoupon(BaseResponse<MainCouponModel> bean);
    void onCouponUsed(BaseResponse<BaseBean> bean);
}
