/*
 * Callback contract for footprint screens: the list arrives unwrapped as a FootPrintBean, while
 * the generic and delete results both arrive as BaseResponse<BaseBean>.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.FootPrintBean;

/**
 * 足迹相关接口
 */
public interface FootPrintView extends BaseView {
    void onFootPrintResult(BaseResponse<BaseBean> bean);
    void onFootPrintList(FootPrintBean bean);
    void onFootPrintDeleted(BaseResponse<BaseBean> bean);
}
