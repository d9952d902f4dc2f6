/*
 * Shows a grid of feedback pictures in square cells whose size and inner padding come from the
 * caller. An entry whose base64str equals "add_img" shows the add drawable with its delete icon
 * hidden. Every other entry loads its picture through OssImageLoader and shows the delete icon.
 * Taps on the picture and on the delete icon are passed to the host as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

import java.util.List;

/**
 * 反馈图片列表
 */

public class FeedbackAdapter extends BaseQuickAdapter<Base64strModel, BaseViewHolder> {
    private Context context;
    private int itemSize;
    private int padding;

    /**
     * size and padding are in pixels: size is the cell's side length, and padding is subtracted
     * from the picture inside it.
     */
    public FeedbackAdapter(int layoutResId, List<Base64strModel> data, Context context, int size, int padding) {
        super(layoutResId, data);
        this.context = context;
        itemSize = size;
        this.padding = padding;
    }

    @Override
    protected void convert(BaseViewHolder helper, Base64strModel item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, Base64strModel item) {
        View view = helper.getView(R.id.rel);
        View image = helper.getView(R.id.img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                view.getLayoutParams();
        // Both cell sides are set to itemSize, so the cell is square.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        view.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsImg = (RelativeLayout.LayoutParams)
                image.getLayoutParams();
        // The picture is itemSize minus padding on each side; for example, 200 and 20 give 180.
        layoutParamsImg.width = itemSize - padding;
        layoutParamsImg.height = itemSize - padding;
        image.setLayoutParams(layoutParamsImg);
        // The "add_img" entry is the add button, not a picture, so it gets no delete icon.
        if (item.getBase64str().equals("add_img")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.img_add_img);
            ((ImageView) helper.getView(R.id.img)).setImageDrawable(drawable);
            helper.setGone(R.id.img_shanchu, false);
        } else {
            OssImageLoader.load(context, (ImageView) helper.getView(R.id.img), "https://images.example/", item.getBase64str(), OssImageLoader.STYLE_FEEDBACK);
            helper.setGone(R.id.img_shanchu, true);
        }
        // Both child clicks are registered on every row; the host tells them apart by view id and
        // checks the item to spot the add entry.
        helper.addOnClickListener(R.id.img);
        helper.addOnClickListener(R.id.img_shanchu);
    }
}
