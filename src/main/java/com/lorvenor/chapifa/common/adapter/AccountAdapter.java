package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserDataModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.ArrayList;

/**
 * @packageName com.lorvenor.chapifa.common.adapter
 */
public class AccountAdapter extends BaseQuickAdapter<UserDataModel.DataBean, BaseViewHolder> {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, UserDataModel.DataBean item) {
        bindAccount(helper, item);
    }


    public AccountAdapter(Context context, ArrayList<UserDataModel.DataBean> data) {
        super(R.layout.item_account, data);
        this.context = context;
    }


    /**
     * 设置账号信息
     *
     * @param helper
     * @param data
     */
    protected void bindAccount(BaseViewHolder helper, UserDataModel.DataBean data) {

        ImageView imgAvatar = helper.getView(R.id.iv_avatar);

        // The check mark is visible only on the current user's row, which also gets the
        // color_e7e7e7 background.
        helper.setGone(R.id.iv_check, data.isCurrentUser());

        UserDataModel.DataBean.UserBean userBean = data.getUser();
        // If there is no user or no shop, those views keep whatever the recycled row last showed.
        if (userBean != null) {
            helper.setText(R.id.tv_nickname, userBean.getNickname());

            ImageLoader.load(context, ImageUrlUtils.getImageUrl(userBean.getHead_Url()), imgAvatar);

        }
        UserDataModel.DataBean.ShopBean shopBean = data.getShop();
        if (shopBean != null) {

            helper.setText(R.id.tv_shopname, shopBean.getShopName());

        }
        // Concatenation turns the count into text; a bare int would be taken as a string resource
        // id.
        helper.setText(R.id.tv_msg, "" + data.getUnReadCount());
        helper.setBackgroundColor(R.id.rl_parent, context.getResources().getColor(data.isCurrentUser() ? R.color.color_e7e7e7 : R.color.white));

        // Taps on delete and on the row reach the child-click listener, and the row also reports
        // long presses.
        helper.addOnClickListener(R.id.tv_delete, R.id.rl_item);
        helper.addOnLongClickListener(R.id.rl_item);
    }


}
