package com.lorvenor.chapifa.shopcar;

import android.os.Bundle;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;

/**
 * The cart as a screen of its own: hosts ShopFragment in its back-button mode (type 1).
 */
public class DetailShoppingCartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_shopping_cart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new ShopFragment(1))
                    .commit();
        }
    }
}
