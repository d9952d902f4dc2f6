/*
 * Article screen callbacks: one result still wrapped in BaseResponse, plus an ArticleListBean and
 * a ClassifyModel delivered bare.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;

public interface ArticleView extends BaseView {
    void onArticleResult(BaseResponse<BaseBean> bean);
    void onArticleListLoaded(ArticleListBean data);
    void onClassifyLoaded(ClassifyModel data);
}
