package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopCommnetBean;

/**
 * Comments arrive unwrapped. onShopCommentMessage gets a bare String.
 */
public interface ShopCommentView extends BaseView {
    void onShopCommentLoaded(ShopCommnetBean data);

    void onShopCommentMessage(String s);
}
