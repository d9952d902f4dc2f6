/*
 * Lists saved product drafts. Each row's JSONObject is converted to a CommodityDataModel to show
 * an image, name and market price. The edit and tv_4 views are exposed as child clicks for the
 * owner.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CommodityDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

import java.util.List;

import org.json.JSONObject;

public class ShopDraftAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private Context context;
    private int imageSize;

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        bindDraft(helper, item);
    }

    public ShopDraftAdapter(int layoutResId, List<JSONObject> data, Context context, int imageSize) {
        super(layoutResId, data);
        this.context = context;
        this.imageSize = imageSize;
    }

    protected void bindDraft(BaseViewHolder helper, JSONObject item) {
        // The org.json object is serialized with toString and re-parsed by fastjson into the model
        // on every bind.
        CommodityDataModel commodityDataModel = JSON.parseObject(item.toString(), CommodityDataModel.class);

        List<CommodityDataModel.BaseListBean> baseList = commodityDataModel.getBaseList();
        // Without any base entries the loader gets an empty image key and the default placeholder.
        if (baseList == null || baseList.size() == 0) {
            OssImageLoader.load(context, (ImageView) helper.getView(R.id.img), "https://img-bucket.example/", "", OssImageLoader.defaultPlaceholder);
        } else {
            // The first base entry's getBase64 value is used as the image key under the bucket
            // URL.
            OssImageLoader.load(context, (ImageView) helper.getView(R.id.img), "https://img-bucket.example/", commodityDataModel.getBaseList().get(0).getBase64(), OssImageLoader.defaultPlaceholder);
        }
        helper.setText(R.id.tvTitle, commodityDataModel.getProductname());//商品名称
        helper.setText(R.id.tvPirce, "¥ " + commodityDataModel.getMarketprice());//价格

        // Both clicks reach the owner through the base adapter's item-child listener.
        helper.addOnClickListener(R.id.tvcompile, R.id.tv_4);
    }
}
