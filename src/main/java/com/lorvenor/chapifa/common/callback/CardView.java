/*
 * Card screen callbacks. The list arrives as a bare List; the other four get a full BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;

import java.util.List;

public interface CardView extends BaseView {
    /**
     * Three hooks share BaseResponse<BaseBean>, so the method called is the only thing telling
     * their answers apart.
     */
    void onCardResult(BaseResponse<BaseBean> bean);

    void onCardListLoaded(List<CardListBean> data);

    void onCardOpResult(BaseResponse<BaseBean> bean);

    void onCardOp2Result(BaseResponse<BaseBean> bean);

    void onCardStringResult(BaseResponse<String> bean);
}
