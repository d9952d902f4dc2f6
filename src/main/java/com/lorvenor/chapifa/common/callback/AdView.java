/*
 * Callbacks for advert screens, extending BaseView. Two receive a whole BaseResponse; two receive
 * bare payloads.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;

import java.util.List;

public interface AdView extends BaseView {

    void onAdResult(BaseResponse<BaseBean> data);

    /**
     * Gets the list with no BaseResponse wrapper around it.
     */
    void onAdListLoaded(List<AdListBean> data);

    void onBabyPromoteLoaded(BabyPromoteListBean data);

    void onAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> data);
}
