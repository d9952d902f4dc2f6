/*
 * Sign-in callbacks: a wrapped SignInBean, a wrapped Integer, and an unwrapped IntegralInfoBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.SignInBean;

public interface SignInView extends BaseView {
    void onSignInResult(BaseResponse<SignInBean> bean);

    /**
     * The Integer arrives inside BaseResponse, the same shape as CountResultView's callback.
     */
    void onIntegerResult(BaseResponse<Integer> bean);

    void onIntegralInfoLoaded(IntegralInfoBean data);

}
