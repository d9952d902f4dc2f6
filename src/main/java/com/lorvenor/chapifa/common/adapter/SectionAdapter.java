/*
 * Binds a sectioned category grid. Header rows show the section's header text, and item rows
 * unwrap the nested category bean carried in MySection to show its small picture and title. An
 * item width is derived from the screen size in the constructor.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.MySection;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    private List<MySection> sections = new ArrayList<>();
    private Context context;
    private final int itemWidth;

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        // Subtracts a quarter of the screen width and 32dp, then splits the rest into three; e.g.
        // 1080px at density 3 gives (1080 - 270 - 96) / 3 = 238.
        itemWidth = (int) ((com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) * 0.25 - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 32)) / 3);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // header is a public field of MySection, filled in by whoever builds the section list.
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // The cast requires item.t to hold this nested ListBean type; any other payload throws
        // ClassCastException.
        GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean listBean = (GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean) item.t;
        ImageView imageView = helper.getView(R.id.iv);
        String prePath = "https://img-bucket.example/";
        OssImageLoader.load(context, imageView, prePath, listBean.getPictureSmall(), OssImageLoader.DEFAULT_STYLE);
        helper.setText(R.id.tv, listBean.getColTitle());
    }
}
