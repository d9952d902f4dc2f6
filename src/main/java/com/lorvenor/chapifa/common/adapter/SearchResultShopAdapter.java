/*
 * Shows shop search results as cards. Each row takes the first shopinfo entry for the shop's head
 * image, name and badges, and up to three products from prolist for a left image plus top and
 * bottom thumbnails. The three product images share one height, computed once in the constructor.
 * shopinfo must hold at least one entry and its state must not be null, since both are read
 * without checks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class SearchResultShopAdapter extends BaseQuickAdapter<DailyGoodShopListBean.ListBean, BaseViewHolder> {
    private final int imageHeight;
    private Context context;


    public SearchResultShopAdapter(Context context) {
        super(R.layout.layout_searsh_result_shop_recy_item, null);
        this.context = context;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        int tabWidth = QMUIDisplayHelper.dp2px(context, 24);//左右边距以及间隔
        // A third of the screen width after 24dp of margins and gaps, e.g. 1080px at 3x density
        // gives (1080 - 72) / 3 = 336px.
        imageHeight = (screenWidth - tabWidth) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyGoodShopListBean.ListBean item) {

        bindShop(helper, item);
    }

    protected void bindShop(BaseViewHolder helper, DailyGoodShopListBean.ListBean item) {
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        int radius = QMUIDisplayHelper.dp2px(context, 10);
        ly_parent.setRadius(radius);

        List<DailyGoodShopListBean.ListBean.ShopinfoBean> shopinfo = item.getShopinfo();
        DailyGoodShopListBean.ListBean.ShopinfoBean shopinfoBean = shopinfo.get(0);

        List<DailyGoodShopListBean.ListBean.ProlistBean> prolist = item.getProlist();

        // setGone(id, true) shows the view, so lin_bg appears only at adapter position 0 and is
        // hidden on every other row, including recycled ones.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.lin_bg, true);
        } else {
            helper.setGone(R.id.lin_bg, false);
        }

        ImageView img_head = helper.getView(R.id.img_head);

        ImageView img_left = helper.getView(R.id.img_left);
        //图片高度
        ViewGroup.LayoutParams lp = img_left.getLayoutParams();
        // Heights are changed on the existing layout params so that all three image slots match
        // imageHeight.
        lp.height = imageHeight;

        ImageView img_top = helper.getView(R.id.img_top);

        //图片高度
        ViewGroup.LayoutParams lp2 = img_top.getLayoutParams();
        lp2.height = imageHeight;

        ImageView img_bt = helper.getView(R.id.img_bt);
        //图片高度
        ViewGroup.LayoutParams lp3 = img_bt.getLayoutParams();
        lp3.height = imageHeight;

        String head = shopinfoBean.getPicurl();
        // An empty head picture falls back to img_head_moren; setting it explicitly also replaces
        // any image left over from a recycled row.
        if (!TextUtils.isEmpty(head)){
            ImageLoader.loadWithPlaceholder(context, ImageUrlUtils.getImageUrl(head + ImageConfig.HEAD_SIZE), img_head, R.drawable.img_head_moren);
        }else {
            img_head.setImageResource(R.drawable.img_head_moren);//设置默认头像
        }


        // A missing product slot gets an empty URL, so a shop with two products loads "" into
        // img_bt. The left slot uses LEFT_SUFFIX and the other two THUMB_SUFFIX, each appended to
        // the path before ImageUrlUtils resolves it.
        ImageLoader.load(context, prolist.size() >= 1 ? (ImageUrlUtils.getImageUrl(prolist.get(0).getPicurl() + ImageConfig.LEFT_SUFFIX)) : (""), img_left
        );

        ImageLoader.load(context, prolist.size() >= 2 ? (ImageUrlUtils.getImageUrl(prolist.get(1).getPicurl() + ImageConfig.THUMB_SUFFIX)) : (""), img_top

        );
        ImageLoader.load(context, prolist.size() >= 3 ? (ImageUrlUtils.getImageUrl(prolist.get(2).getPicurl() + ImageConfig.THUMB_SUFFIX)) : (""), img_bt
        );

        helper.setText(R.id.shopName, shopinfoBean.getShopName());//店名

        helper.addOnClickListener(R.id.img_left);
        helper.addOnClickListener(R.id.img_top);
        helper.addOnClickListener(R.id.img_bt);


        // Badge rules: the brand mark shows when shopType is 3, the certified mark when state
        // trims to "2", the VIP mark when VIP is above 0, and the deposit mark when money is above
        // 0.
        int shopType = shopinfoBean.getShopType();//3 品牌商
        if (shopType == 3) {//显示品牌商标记
            helper.setGone(R.id.tvPingPai, true);
        } else {
            helper.setGone(R.id.tvPingPai, false);
        }
        String state = shopinfoBean.getState().trim();//2 已认证
        if ("2".equals(state)) {//显示认证标记
            helper.setGone(R.id.img_renzheng, true);
        } else {
            helper.setGone(R.id.img_renzheng, false);
        }
        int vip = shopinfoBean.getVIP();
        if (vip > 0) {//显示VIP标记
            helper.setGone(R.id.img_vip, true);
        } else {
            helper.setGone(R.id.img_vip, false);
        }
        double money = shopinfoBean.getMoney();
        if (money > 0) {//显示保证金标记
            helper.setGone(R.id.img_baozhengjin, true);
        } else {
            helper.setGone(R.id.img_baozhengjin, false);
        }


    }


}
