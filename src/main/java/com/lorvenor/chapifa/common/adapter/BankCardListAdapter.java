/*
 * Shows bank cards as rows with the bank name, the last four characters of the account number and
 * a card icon. A check mark is shown for any card whose isCheck flag is set. The layout is fixed,
 * and the list starts empty until data is supplied.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class BankCardListAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {

    private Context context;

    public BankCardListAdapter(Context context) {
        super(R.layout.item_bank_card_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CardListBean data) {
        // setVisible hides with INVISIBLE, so unchecked rows keep the check mark's space and rows
        // stay aligned.
        helper.setVisible(R.id.iv_check,data.isCheck());
        // Spaces are removed before slicing, so "1111 2222 3333" gives "3333". At least four
        // characters must remain, or substring throws.
        String replace = data.getAccountNumber().replace(" ", "");
        helper.setText(R.id.tv_name,data.getBankName()+"("+replace.substring(replace.length()-4,replace.length())+")");
        ImageView imageView = helper.getView(R.id.iv_card);
        ImageLoader.loadWithPlaceholder(context, ImageUrlUtils.getImageUrl(data.getPicSmall()),imageView,R.drawable.img_bank_nol);
    }
}
