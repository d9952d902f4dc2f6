package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section entry of the category grid: either a header with its title, or an item that wraps a
 * category ListBean in t.
 */
public class MySection extends SectionEntity<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> {

    public MySection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public MySection(GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean t) {
        this.isHeader = false;
        this.t = t;
    }
}
