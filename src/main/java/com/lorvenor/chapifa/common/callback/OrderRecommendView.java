/*
 * A single callback whose name reads like a getter, yet it receives a RecommendBean and returns
 * nothing.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.RecommendBean;

public interface OrderRecommendView extends BaseView {
    void getOrderRecommendProducts(RecommendBean data);
}
