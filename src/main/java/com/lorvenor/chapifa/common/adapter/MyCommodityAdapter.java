/*
 * Binds one of the user's own reviews per row: avatar, product card, review level, masked reviewer
 * name, text, two media grids, shop reply and follow-up review. convert hands every row to
 * bindCommodity, which fills the plain fields first and then builds two nested four-column grids
 * of LocalMedia, one for the first review and one for the follow-up. Both grids share the same tap
 * path: a tap on an image copies that grid's list, drops a leading video entry if one was added,
 * and opens PicturePreviewActivity at the adjusted index. The context passed to the constructor
 * loads images, lays out the grids and launches the preview, so it has to be an Activity.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.bean.MyCommodotyModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCommodityAdapter extends BaseQuickAdapter<MyCommodotyModel.DataBean.ListBean,BaseViewHolder> {
    /**
     * Used as a plain Context for loading and layout, and cast to Activity on image taps for the
     * transition animation.
     */
    private Context context;
    /**
     * Passes null as the initial data, so the adapter starts empty until rows are supplied through
     * the base adapter.
     */
    public MyCommodityAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommodotyModel.DataBean.ListBean item) {
        bindCommodity(helper, item);
    }

    protected void bindCommodity(BaseViewHolder helper, MyCommodotyModel.DataBean.ListBean item) {
        // A null head URL is still sent to the loader, as an empty path with the same style and
        // placeholder, so the avatar view is loaded on every bind.
        if (null != item.getHead_url()) {
            OssImageLoader.load(context,(ImageView)helper.getView(R.id.imgUserHead),
                    "https://images.example/",
                    item.getHead_url(),
                    OssImageLoader.STYLE_HEAD, R.drawable.img_head_moren);
        } else { OssImageLoader.load(context,(ImageView)helper.getView(R.id.imgUserHead),
                "https://images.example/",
                "",
                OssImageLoader.STYLE_HEAD, R.drawable.img_head_moren);

        }
        // Registers rel_pro as a child-click target; the handler is whatever item-child listener
        // the owner of this adapter sets.
        helper.addOnClickListener(R.id.rel_pro);
        OssImageLoader.load(context, (ImageView) helper.getView(R.id.img_pro), "https://images.example/", item.getPicurl(),OssImageLoader.DEFAULT_STYLE);
        helper.setText(R.id.tvTitle,item.getProduct_name());
        helper.setText(R.id.tvguige, item.getProduct_attr());
        helper.setText(R.id.tvPrice, "¥ "+ PriceFormatter2.format(item.getShop_price()));
        // Levels above 3 get the positive label and exactly 3 the middle label; anything lower,
        // including 0 or negative, gets the negative one. For example, 4 and 5 are positive and 2
        // is negative.
        int star_intro = item.getStar_intro();

        if (star_intro>3){
            helper.setText(R.id.tvPingjia,"好评");
        }else if(star_intro==3){
            helper.setText(R.id.tvPingjia,"中评");
        }else {
            helper.setText(R.id.tvPingjia,"差评");
        }
        helper.setText(R.id.tvAddTime,item.getAddtime());
        // The name comes from UserUtils with no argument from the item, so every row in one pass
        // shows the same masked name.
        String realname = UserUtils.getRealName();
        // For "abcd" this shows "a****d"; a one-character name "a" shows "a****a" because both
        // substrings take the same character.
        if (null!=realname&&realname.length()!=0){
            //只显示首尾字符
            helper.setText(R.id.tvName,realname.substring(0,1)+"****"+realname.substring(realname.length()-1,realname.length()));
        }else {
            // A null or empty name still fills the field with the bare mask.
            helper.setText(R.id.tvName,"****");
        }
        helper.setText(R.id.tvContext,item.getContent_goods());
        String content_serv = item.getContent_serv();
        MyAppraiseModel.AllVideoBean video = null;
        // content_serv is a JSON object parsed into AllVideoBean. Its videourl and picurl describe
        // the first review's video, and its zj_ fields are used further down for the follow-up
        // video.
        if (!TextUtils.isEmpty(content_serv)) { video = JsonUtils.fromJson(content_serv, MyAppraiseModel.AllVideoBean.class); }
        final MyAppraiseModel.AllVideoBean zjVideoBean = video;
        final List<String> pic_list = item.getPic_list();//图片集合
        final List<LocalMedia> selectList = new ArrayList<>();
        // The video entry is only added inside this check, so a review with a video but no
        // pictures gets an empty grid.
        if (pic_list != null && pic_list.size() > 0) {
            for (int i = 0; i < pic_list.size(); i++) {//添加图片到数据源
                String d = pic_list.get(i);//图片地址
                LocalMedia e = new LocalMedia();
                e.setPath(ImageUrlUtils.getImageUrl(d));//OSS图片地址
                selectList.add(e);
            }
            if (null != zjVideoBean && !TextUtils.isEmpty(zjVideoBean.getVideourl())) {//添加一个视频
                LocalMedia eVideo = new LocalMedia();
                eVideo.setMimeType(2);//设置文件类型
                eVideo.setCutPath(ImageUrlUtils.getImageUrl(zjVideoBean.getPicurl()));
                eVideo.setPath(ImageUrlUtils.getImageUrl(zjVideoBean.getVideourl()));//设置视频路径
                selectList.add(0, eVideo);//添加到集合第一位
            }
        }//图片数据集合end

        RecyclerView r = helper.getView(R.id.picRecyclerView);
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous review's media.
        r.setLayoutManager(new GridLayoutManager(context, 4));
        // The decoration is added only once per RecyclerView; without the count check, each rebind
        // of a recycled row would stack another 2dp of spacing.
        if (r.getItemDecorationCount() == 0) { r.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 2), getHeaderLayoutCount(), true, 1)); }
        PjpicrecyitemAdapter adapter = new PjpicrecyitemAdapter(R.layout.layout_recy_pj_recy_item, selectList,context);
        r.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int chilidId = view.getId();
                // The labeled block If lets a fast double tap break out before the preview starts,
                // so that tap is ignored.
                if (chilidId == R.id.img) { If: {
                    if (DoubleUtils.isFastDoubleClick()) break If;
                    //图片预览查看
                    List<LocalMedia> previewSelectList = new ArrayList<>();
                    previewSelectList.addAll(selectList);
                    // When a video sits at index 0, the preview list drops it and the tapped index
                    // moves back by one. With [video, pic1, pic2], tapping pic2 (position 2) opens
                    // [pic1, pic2] at position 1.
                    if (null != zjVideoBean && !TextUtils.isEmpty(zjVideoBean.getVideourl())) {
                        previewSelectList.remove(0);
                        position = position - 1;
                    }
                    Intent intent = new Intent(context,PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) previewSelectList);
                    intent.putExtra("position", position);
                    // The cast below requires the adapter's context to be an Activity; any other
                    // context throws ClassCastException after the preview has already been
                    // started.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.a5, 0);
                }}
            }
        });
        //掌柜回复
        if (item.getReply() != null && !item.getReply().equals("")) {
            // The reply row is shown only for a non-empty reply. setGone(id, true) makes the view
            // visible and false removes it from layout.
            helper.setText(R.id.tvReturnContext,"掌柜回复:"+item.getReply());
            helper.setGone(R.id.tvReturnContext,true);
        }else {
            helper.setGone(R.id.tvReturnContext,false);
        }
        // The follow-up label and its text are toggled together, so the label never shows without
        // content.
        if (null != item.getContent_sec() && !item.getContent_sec().equals("")) {
            helper.setText(R.id.tvAddContext,item.getContent_sec());
            helper.setGone(R.id.tvZhuiJia,true);
            helper.setGone(R.id.tvAddContext,true);
        }else {
            helper.setGone(R.id.tvZhuiJia,false);
            helper.setGone(R.id.tvAddContext,false);
        }
        // content_serv is parsed again here; this copy supplies the zj_ video fields for the
        // follow-up grid.
        String content_serv1 = item.getContent_serv();
        MyAppraiseModel.AllVideoBean video1 = null;
        if (!TextUtils.isEmpty(content_serv1)) { video1 = JsonUtils.fromJson(content_serv1, MyAppraiseModel.AllVideoBean.class); }
        final MyAppraiseModel.AllVideoBean zjVideoBean1 = video1;

        // The follow-up grid is rebuilt only when follow-up pictures exist. Its video entry uses
        // zj_videourl and zj_picurl rather than the first review's fields.
        if (null != item.getContent_sec_pic() && !item.getContent_sec_pic().equals("")) {
            final List<String> pic_list1 = item.getContent_sec_pic();//图片集合
            final List<LocalMedia> selectList1 = new ArrayList<>();
            if (pic_list1 != null && pic_list1.size() > 0) {
                for (int i = 0; i < pic_list1.size(); i++) {//添加图片到数据源
                    String d = pic_list1.get(i);//图片地址
                    LocalMedia e = new LocalMedia();
                    e.setPath(ImageUrlUtils.getImageUrl(d));//OSS图片地址
                    selectList1.add(e);
                }
                if (null != zjVideoBean1 && !TextUtils.isEmpty(zjVideoBean1.getZj_videourl())) {//添加一个视频
                    LocalMedia eVideo = new LocalMedia();
                    eVideo.setMimeType(2);//设置文件类型
                    eVideo.setCutPath(ImageUrlUtils.getImageUrl(zjVideoBean1.getZj_picurl()));
                    eVideo.setPath(ImageUrlUtils.getImageUrl(zjVideoBean1.getZj_videourl()));//设置视频路径
                    selectList1.add(0, eVideo);//添加到集合第一位
                }
            }//图片数据集合end
            RecyclerView r1 = helper.getView(R.id.picaddRecyclerView);
            r1.setLayoutManager(new GridLayoutManager(context, 4));
            // Same once-only guard as the first grid, but with 4dp spacing.
            if (r1.getItemDecorationCount() == 0) { r1.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 4), getHeaderLayoutCount(), true, 1)); }
            PjpicrecyitemAdapter adapter1 = new PjpicrecyitemAdapter(R.layout.layout_recy_pj_recy_item, selectList1,context);
            r1.setAdapter(adapter1);
            adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int chilidId = view.getId();
                    if (chilidId == R.id.img) { If: {
                        if (DoubleUtils.isFastDoubleClick()) break If;
                        //图片预览查看
                        List<LocalMedia> previewSelectList = new ArrayList<>();
                        previewSelectList.addAll(selectList1);
                        // Same index shift as the first grid, keyed on the follow-up video URL.
                        if (null != zjVideoBean1 && !TextUtils.isEmpty(zjVideoBean1.getZj_videourl())) {
                            previewSelectList.remove(0);
                            position = position - 1;
                        }
                        Intent intent = new Intent(context,PicturePreviewActivity.class);
                        intent.putExtra("previewSelectList", (Serializable) previewSelectList);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.a5, 0);
                    }}
                }
            });
        } else {
            // Clearing the adapter empties a recycled row's follow-up grid when this review has no
            // follow-up pictures.
            RecyclerView r1 = helper.getView(R.id.picaddRecyclerView);
            r1.setAdapter(null);
        }
    }
}
