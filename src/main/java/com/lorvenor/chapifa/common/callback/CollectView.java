/*
 * Callback contract for collection features: the article, collection and shop-list results arrive
 * unwrapped, and the other three arrive as BaseResponse<BaseBean>.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;

import java.util.List;

/**
 * 收藏相关接口
 */
public interface CollectView extends BaseView {
    /**
     * Collect, uncollect and change results share the same BaseResponse<BaseBean> type, so an
     * implementer tells them apart only by which method is called.
     */
    void onCollectResult(BaseResponse<BaseBean> bean);

    void onCollectedArticle(CollectArticleModel bean);
    void onCollectionLoaded(CollectionModel bean);
    void onCollectedShops(List<CollectShopModel> list);// 店铺收藏列表

    void onUncollectResult(BaseResponse<BaseBean> bean);
    void onCollectChanged(BaseResponse<BaseBean> bean);

}
