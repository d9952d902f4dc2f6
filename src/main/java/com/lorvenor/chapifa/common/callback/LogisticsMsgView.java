/*
 * A single callback passing a LogisticsMsgBean to the view as a plain, unwrapped payload.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;

public interface LogisticsMsgView extends BaseView {
    void onLogisticsMsgLoaded(LogisticsMsgBean data);
}
