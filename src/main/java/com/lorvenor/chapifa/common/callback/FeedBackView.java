/*
 * Callback contract delivering feedback data as one unwrapped MyFeedBackBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.MyFeedBackBean;

/**
 * 数据展示
 */
public interface FeedBackView extends BaseView {
    void onFeedBack(MyFeedBackBean myFeedBackBean);
}
