/*
 * Callback contract delivering an attribute list as a plain List of AttrBean, without a response
 * wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AttrBean;

import java.util.List;

/**
 * 属性列表 View
 */
public interface AttrListView extends BaseView {
    void onAttrList(List<AttrBean> list);
}
