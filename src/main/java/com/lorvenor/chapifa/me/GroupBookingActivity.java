/*
 * Gives RegistListActivity a fixed title and the "pintuan" registration type, and shows loaded
 * lists directly. Each operation answer goes through onGroupJoined or onGroupCancelled according
 * to the inherited status field, and both show the result the same way. The other GroupBookingView
 * callbacks are left empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.callback.GroupBookingView;

import java.util.List;

/**
 * 拼团报名: the seller signs products up for group buying or quits them.
 */
public class GroupBookingActivity extends RegistListActivity implements GroupBookingView {

    public static Intent newIntent(Context context) {
        return new Intent(context, GroupBookingActivity.class);
    }

    @Override
    protected String getTitleText() {
        return "拼团报名";
    }

    @Override
    protected String getRegistType() {
        // A fixed text type, unlike the numeric types of CommonRegistrationActivity.
        return "pintuan";
    }

    @Override
    protected void deliverList(PointRegistBean data) {
        // Unlike CommonRegistrationActivity, goes straight to showList without a view callback.
        showList(data);
    }

    @Override
    protected void deliverOp(BaseResponse<BaseBean> response) {
        // A status of 0 counts as a join; any other value, e.g. 1, counts as a cancel.
        if (status == 0) {
            onGroupJoined(response);
        } else {
            onGroupCancelled(response);
        }
    }

    @Override
    public void onGroupJoined(BaseResponse<BaseBean> bean) {
        showOpResult(bean);
    }

    @Override
    public void onGroupCancelled(BaseResponse<BaseBean> bean) {
        showOpResult(bean);
    }

    @Override
    public void onGroupBooking(BaseResponse<GroupBookingBean> bean) {
    }

    @Override
    public void onGroupBookingUpdate(BaseResponse<GroupBookingBean> bean) {
    }

    @Override
    public void onGroupBookList(BaseResponse<List<GroupBookListBean>> bean) {
    }

    @Override
    public void onStrictRecommend(BaseResponse<List<StrictRecommendBean>> bean) {
    }

    @Override
    public void onOrderPreview(BaseResponse<OrderSubmitPreviewBean> bean) {
    }

    @Override
    public void onGroupOrderSubmitted(BaseResponse<GroupOrderSubmitBean> bean) {
    }

    @Override
    public void onPintuanDetail(BaseResponse<PintuanDetailBean> bean) {
    }
}
