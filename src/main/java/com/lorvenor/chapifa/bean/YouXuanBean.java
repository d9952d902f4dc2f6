package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * One row of the selection page: the top grid and the bottom grid of products.
 */
public class YouXuanBean {
    private List<SelectionRecommendBean.YouxuanBean> topList;
    private List<SelectionRecommendBean.YouxuanBean> bottomList;

    public List<SelectionRecommendBean.YouxuanBean> getTopList() {
        return topList;
    }

    public void setTopList(List<SelectionRecommendBean.YouxuanBean> topList) {
        this.topList = topList;
    }

    public List<SelectionRecommendBean.YouxuanBean> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<SelectionRecommendBean.YouxuanBean> bottomList) {
        this.bottomList = bottomList;
    }
}
