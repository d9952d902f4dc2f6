/*
 * Renders one product review per row: reviewer, time, product, price, text, a rating label, the
 * shop's reply and an optional follow-up review. Each image list gets its own nested
 * PjpicrecyitemAdapter grid, and tapping an image opens PicturePreviewActivity on that list at the
 * tapped position. The reply button and the goods block are exposed as child clicks for the owner
 * to handle.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommnetBean.ListBean, BaseViewHolder> {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopCommnetBean.ListBean item) {
        bindComment(helper, item);
    }

    public ShopCommentAdapter(Context context) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.item_shopcomment_item, null);
        this.context = context;
    }

    protected void bindComment(BaseViewHolder helper, final ShopCommnetBean.ListBean data) {
        ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
        ImageView iv_cp_img = (ImageView) helper.getView(R.id.iv_good);
        // A null or empty nickname shows as blank text.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(data.getNickname()) ? "" : data.getNickname());//昵称
        helper.setText(R.id.tv_time, data.getAddtime());//时间
        helper.setText(R.id.tv_title, data.getProduct_name());//产品名称
        helper.setText(R.id.tv_price, "￥" + data.getShop_price());//购买价格
        helper.setText(R.id.tv_content, data.getContent_goods());//评论内容
        ImageLoader.loadWithPlaceholder(context, ImageUrlUtils.getImageUrl(data.getHead_url()), iv_avatar, R.drawable.img_head_moren);
        // The suffix is appended after URL building, so it is added to whatever getImageUrl
        // returns.
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(data.getPicurl()) + ImageConfig.COMMENT_IMAGE_SUFFIX, iv_cp_img);

        // Star value maps to a label: 3 is neutral, anything above 3 (e.g. 4 or 5) is positive,
        // and anything below 3 is negative.
        int star_intro = data.getStar_intro();
        if (star_intro == 3) {
            helper.setText(R.id.tv_status, "中评");
        } else if (star_intro > 3) {
            helper.setText(R.id.tv_status, "好评");
        } else {
            helper.setText(R.id.tv_status, "差评");
        }

        // setGone's flag is the visible state: with no reply the respond button shows and the
        // reply block hides, and with a reply it is the other way round.
        if (TextUtils.isEmpty(data.getReply())) {
            //还灭有回复
            helper.setGone(R.id.btn_response, true);
            helper.setGone(R.id.ly_reply, false);
        } else {
            helper.setGone(R.id.btn_response, false);
            helper.setGone(R.id.ly_reply, true);
            helper.setText(R.id.tv_shop_reply, data.getReply());
        }


        final TextView tvZhuiJia = (TextView) helper.getView(R.id.tvZhuiJia);
        final TextView tvAddContext = (TextView) helper.getView(R.id.tvAddContext);

        final RecyclerView rv_pic = (RecyclerView) helper.getView(R.id.rv_pic);
        final RecyclerView rv_pic_zj = (RecyclerView) helper.getView(R.id.rv_pic_zj);

        final List<String> pic_list1 = data.getPic_list();
        // A null or empty list hides the grid. Otherwise each path goes through
        // ImageUrlUtils.getImageUrl into a LocalMedia for preview.
        if (pic_list1 == null || pic_list1.size() == 0) {
            rv_pic.setVisibility(View.GONE);
        } else {
            final List<LocalMedia> pic_lists = new ArrayList<>();
            for (int i = 0; i < pic_list1.size(); i++) {
                String pic_list = pic_list1.get(i);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(ImageUrlUtils.getImageUrl(pic_list));
                pic_lists.add(localMedia);
            }
            rv_pic.setVisibility(View.VISIBLE);
            rv_pic.setHasFixedSize(true);
            // Column count follows the picture count: 1 picture uses 1 column, 2 use 2, and 3 or
            // more use 3.
            if (pic_list1.size() >= 3) {
                rv_pic.setLayoutManager(new GridLayoutManager(context, 3));
            } else if (pic_list1.size() == 1) {
                rv_pic.setLayoutManager(new GridLayoutManager(context, 1));
            } else {
                rv_pic.setLayoutManager(new GridLayoutManager(context, 2));
            }
            PjpicrecyitemAdapter commentImgItemAdapter = new PjpicrecyitemAdapter(R.layout.layout_recy_pj_recy_item, pic_lists, context);
            rv_pic.setAdapter(commentImgItemAdapter);

            commentImgItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, PicturePreviewActivity.class);
                    // Passes the whole converted list plus the tapped index, so the preview can
                    // page through all images of this review.
                    intent.putExtra("previewSelectList", (Serializable) pic_lists);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        }
        // The follow-up label and text are shown or hidden together, based only on whether the
        // follow-up text is empty.
        final String content_sec = data.getContent_sec();//追评内容
        if (TextUtils.isEmpty(content_sec)) {
            tvZhuiJia.setVisibility(View.GONE);
            tvAddContext.setVisibility(View.GONE);
        } else {
            tvZhuiJia.setVisibility(View.VISIBLE);
            tvAddContext.setVisibility(View.VISIBLE);
            tvAddContext.setText(content_sec);
        }

        final List<String> content_sec_pic = data.getContent_sec_pic();

        // Follow-up pictures use the same conversion, column rule and preview behaviour as the
        // main pictures, but with their own list.
        if (content_sec_pic == null || content_sec_pic.size() == 0) {
            rv_pic_zj.setVisibility(View.GONE);
        } else {
            rv_pic_zj.setVisibility(View.VISIBLE);
            final List<LocalMedia> content_sec_pics = new ArrayList<>();
            for (int i = 0; i < content_sec_pic.size(); i++) {
                String pic_list = content_sec_pic.get(i);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(ImageUrlUtils.getImageUrl(pic_list));
                content_sec_pics.add(localMedia);
            }
            rv_pic_zj.setHasFixedSize(true);
            if (content_sec_pic.size() >= 3) {
                rv_pic_zj.setLayoutManager(new GridLayoutManager(context, 3));
            } else if (content_sec_pic.size() == 1) {
                rv_pic_zj.setLayoutManager(new GridLayoutManager(context, 1));
            } else {
                rv_pic_zj.setLayoutManager(new GridLayoutManager(context, 2));
            }
            PjpicrecyitemAdapter commentImgItemAdapter = new PjpicrecyitemAdapter(R.layout.layout_recy_pj_recy_item, content_sec_pics, context);
            rv_pic_zj.setAdapter(commentImgItemAdapter);


            commentImgItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) content_sec_pics);

                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        }


        // These clicks reach the owner through the base adapter's item-child listener.
        helper.addOnClickListener(R.id.btn_response, R.id.ly_goods);
    }


}
