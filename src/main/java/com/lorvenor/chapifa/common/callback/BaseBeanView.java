/*
 * Callback contract passing a bare BaseBean to the implementer, without a response wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

/**
 * 数据展示
 */
public interface BaseBeanView extends BaseView {
    void onBaseBean(BaseBean mBaseBean);
}
