package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopCommnetBean;

/**
 * Comments arrive unwrapped. onShopCommentMessage gets the whole answer to a submit.
 */
public interface ShopCommentView extends BaseView {
    void onShopCommentLoaded(ShopCommnetBean data);

    void onShopCommentMessage(BaseResponse<BaseBean> response);
}
