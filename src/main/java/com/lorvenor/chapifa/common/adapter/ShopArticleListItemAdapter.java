/*
 * Binds an article row with its time, title, and view, comment and like counts, plus a nested
 * image grid built from the article's JSON list of picture urls. The grid's column count and each
 * image's pixel size depend on how many pictures there are. Every bind clears the grid's
 * decorations and adapter before rebuilding it, and touches on the grid are passed to the row
 * view.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopArticleListItemAdapter extends BaseQuickAdapter<ArticleListBean.ListBean, BaseViewHolder> {

    private final Context context;
    /**
     * Holds the spacing decoration most recently added to a grid.
     */
    private SpaceItemDecoration itemDecoration;

    public ShopArticleListItemAdapter(Context context) {
        super(R.layout.item_shop_article_list_item,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.ListBean item) {
        bindArticle(helper,item);
    }

    protected void bindArticle(BaseViewHolder holder, ArticleListBean.ListBean bean){

        // The date must parse with the yyyy-MM-dd HH:mm:ss pattern; it is shown as month and day
        // with hour and minute.
        holder.setText(R.id.tv_time, DateUtils.format("MM月dd日 HH:mm",DateUtils.parse("yyyy-MM-dd HH:mm:ss",bean.getInfoDateTime())))
              .setText(R.id.tv_title,bean.getInfoTitle())
              .setText(R.id.tv_look,bean.getInfoHits()+"浏览")
              .setText(R.id.tv_commnet,""+bean.getInfoCommentCount())
              .setText(R.id.tv_praise,""+bean.getInfoLikeCount());

        String picUrls = bean.getPicUrl();
        RecyclerView rv_item = holder.getView(R.id.rv_item);
        rv_item.setHasFixedSize(true);
        rv_item.setNestedScrollingEnabled(false);
        // A recycled grid drops every spacing decoration and its old image adapter; the
        // multi-picture branch adds its own again.
        while (rv_item.getItemDecorationCount() > 0) {
            rv_item.removeItemDecorationAt(0);
        }
        // With a null or empty url list nothing below sets an adapter, so clearing it here leaves
        // that row with no images.
        rv_item.setAdapter(null);
        if (!TextUtils.isEmpty(picUrls)){
            List<String> picUrlList = (List<String>) JsonUtils.fromJson(picUrls,new TypeToken<ArrayList<String>>(){}.getType());
            if (picUrlList != null && picUrlList.size() > 0){
                List<LocalMedia> medias = new ArrayList<>();
                for (int i=0;i<picUrlList.size();i++){
                    LocalMedia media = new LocalMedia();
                    media.setPath(ImageUrlUtils.getImageUrl(picUrlList.get(i)));
                    medias.add(media);
                }
                int imageWidth;
                int imageHeight;
                if (picUrlList.size() > 1){
                    //多张图片
                    rv_item.setLayoutManager(new GridLayoutManager(context,3));
                    //设置间距
                    if (0 == rv_item.getItemDecorationCount()) {
                        // Adds 4dp of spacing between grid cells.
                        itemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context,4), 0, false, 1);
                        rv_item.addItemDecoration(itemDecoration);
                    }
                    // Three columns share the screen width minus 48dp. Example: a 1080px screen at
                    // 3px per dp gives (1080 - 144) / 3 = 312px square cells.
                    imageWidth = (QMUIDisplayHelper.getScreenWidth(context)- QMUIDisplayHelper.dp2px(context,48))/3;
                    imageHeight = imageWidth;
                }else{
                    //一张图片
                    imageWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context,40);
                    // A single picture spans the screen width minus 40dp and is 200dp tall; at
                    // 1080px and 3px per dp that is 960 by 600px.
                    imageHeight = QMUIDisplayHelper.dp2px(context, 200);
                    rv_item.setLayoutManager(new GridLayoutManager(context,1));
                }
                // The inner adapter gets the raw url list and resolves each full url itself.
                ShopArticleItemAdapter itemAdapter = new ShopArticleItemAdapter(context,imageWidth,imageHeight);
                itemAdapter.setNewData(picUrlList);
                rv_item.setAdapter(itemAdapter);
                // Forward touches on the image grid to the row so the row still reacts to them
                rv_item.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return holder.itemView.onTouchEvent(event);
                    }
                });

            }
        }
    }
}
