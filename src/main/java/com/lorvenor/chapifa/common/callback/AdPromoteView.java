/*
 * Callback contract for ad promotion screens, with one method per outcome: order submission,
 * promote list, ad list, action and status results, and sample pictures.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;

import java.util.List;

/**
 * 广告推广 View
 */
public interface AdPromoteView extends BaseView {
    void onAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> bean);
    void onBabyPromoteList(BabyPromoteListBean bean);
    /**
     * Receives the ad list as a plain List with no BaseResponse wrapper, unlike most methods here.
     */
    void onAdList(List<AdListBean> bean);
    void onAdActionDone(BaseResponse<BaseBean> bean);
    void onSamplePictures(BaseResponse<List<SamplePictureBean>> bean);
    void onAdStatusChanged(BaseResponse<BaseBean> bean);
}
