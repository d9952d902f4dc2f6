/*
 * Callback contract for bank card screens; the card list arrives as a bare List, while the other
 * four results keep their BaseResponse wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;

import java.util.List;

/**
 * 数据展示
 */
public interface BankCardView extends BaseView {
    void getUserBankList(List<CardListBean> userBankListBean);//银行卡列表

    void getchinabanks(BaseResponse<List<BankInfoBean>> mBaseBean);//银行卡总列表

    /**
     * The SMS result carries a String payload inside the wrapper rather than a bean.
     */
    void getBandSMS(BaseResponse<String> mBaseBean);//绑定短信接口

    void addUserbank(BaseResponse<BaseBean> mBaseBean);//用户绑卡接口

    void deluserBank(BaseResponse<BaseBean> baseBean);
}
