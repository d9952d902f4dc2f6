/*
 * Shows bank cards with account name, bank name and formatted account number. It starts with no
 * data, which the owner supplies later, and it forwards taps on a card's background to the child
 * click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class CardRecyAdapter extends BaseQuickAdapter<CardListBean,BaseViewHolder> {



    private List<ShoppingItemAdapter> items = new ArrayList<>();
    private Context context;

    public CardRecyAdapter(Context context) {
        super(R.layout.layout_card_recy_tem, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        helper.addOnClickListener(R.id.img_bg);
        helper.setText(R.id.name, item.getAccountName());
        helper.setText(R.id.tvBankName, item.getBankName());
        // Spaces in the stored number are stripped before it is passed to
        // PriceFormatter.formatCardNumber.
        helper.setText(R.id.tvNumber, PriceFormatter.formatCardNumber(item.getAccountNumber().replace(" ", "")));

    }
}
