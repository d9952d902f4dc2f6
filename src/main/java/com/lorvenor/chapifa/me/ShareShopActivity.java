/*
 * Shows the product card built from the pic, title and price extras, and shares the product id
 * through ShareHelper. The helper is created in initViews and released in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.ShareHelper;

/**
 * Shown after a product is saved (extras pic, title, price, id): the product card and a share
 * button that opens the app's share popup for the product id.
 */
public class ShareShopActivity extends BaseActivity {

    private ShareHelper shareHelper;
    private String productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_shop;
    }

    @Override
    protected String getTitleText() {
        return "分享商品";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Kept in a field so the share click uses the id read here; a missing extra leaves it
        // null.
        productId = getIntent().getStringExtra("id");
        // The pic extra goes through ImageUrlUtils.getImageUrl before loading; the title and price
        // are set as given, and the price is prefixed with "¥".
        ImageLoader.load(this, ImageUrlUtils.getImageUrl(getIntent().getStringExtra("pic")), (ImageView) findViewById(R.id.iv_pic));
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + getIntent().getStringExtra("price"));
        shareHelper = new ShareHelper(this);
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is passed to the helper together with the product id.
                shareHelper.share(v, "1", productId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; there is no null check, so this relies on initViews
        // having created the helper.
        shareHelper.release();
        super.onDestroy();
    }
}
