/*
 * Callback contract delivering the category data as one unwrapped ClassifyBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ClassifyBean;

/**
 * 数据展示
 */
public interface CategoryView extends BaseView {
    void getCategorylist(ClassifyBean classifyBean);
}
