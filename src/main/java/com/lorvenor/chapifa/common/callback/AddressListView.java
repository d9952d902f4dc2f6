/*
 * Callback contract that hands an implementer the address list as a plain List, without a response
 * wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AddressListBean;

import java.util.List;

/**
 * 数据展示
 */
public interface AddressListView extends BaseView {
    void onAddressList(List<AddressListBean> addressListBean);
}
