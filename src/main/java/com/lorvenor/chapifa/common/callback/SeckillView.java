/*
 * Seckill callbacks. The tabs and products arrive as bare lists.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;

import java.util.List;

public interface SeckillView extends BaseView {

    void onSeckillTabsLoaded(List<SeckillTabBean> data);

    void onSeckillProductsLoaded(List<SeckillProductListBean> data);

    /**
     * Same list type as onSeckillProductsLoaded; the separate method lets the implementer handle
     * this later batch differently.
     */
    void onSeckillMoreLoaded(List<SeckillProductListBean> data);
}
