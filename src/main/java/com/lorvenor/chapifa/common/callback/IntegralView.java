/*
 * Callback contract with three results: a List of ChaDianLifeBean wrapped in BaseResponse,
 * unwrapped integral info, and an integral count wrapped as BaseResponse<Integer>.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;

import java.util.List;

/**
 * 数据展示
 */
public interface IntegralView extends BaseView {
    void onLifeList(BaseResponse<List<ChaDianLifeBean>> chaDianLifeBean);

    void onIntegralInfo(IntegralInfoBean bean);

    void onIntegralCount(BaseResponse<Integer> bean);
}
