package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "enter shop" link in a product row: tapping the spanned text opens the shop's home page for
 * the given shop number. The text keeps its colour and gets no underline.
 */
public class InShopSpan extends ClickableSpan {

    private static final String SHOP_HOME = "com.lorvenor.chapifa.me.ShopHomeActivity";

    private final Context context;
    private final String shopNo;

    public InShopSpan(Context context, String shopNo) {
        this.context = context;
        this.shopNo = shopNo;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.setClassName(context, SHOP_HOME);
        intent.putExtra("shopNo", shopNo);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
