package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;

/**
 * The full coupon list that the Me page's gift-coupon banner opens once the new-user coupon is
 * taken: the user's coupons, as UserCouponActivity lists them, under its own title.
 */
public class AllCouponsListActivity extends UserCouponActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AllCouponsListActivity.class);
    }

    @Override
    protected String getTitleText() {
        return "全部优惠券";
    }
}
