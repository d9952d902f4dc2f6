/*
 * Callbacks for themed content screens. All five deliver payloads without a BaseResponse wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;

import java.util.List;

//专题接口
public interface ThematicView extends BaseView {
    /**
     * The menu comes as a bare list; the other four get single beans for all, goods, home and
     * video goods.
     */
    void onThematicMenuLoaded(List<ThematicMenuBean> data);

    void onThematicAllLoaded(ThematicAllBean data);

    void onThematicGoodsLoaded(ThematicGoodsBean data);

    void onThematicHomeLoaded(ThematicHomeBean data);

    void onThematicVideoLoaded(ThematicVideoGoodsBean data);
}
