/*
 * Lets the user buy a carousel advert. AdPresenter.loadAdList fills SlotAdapter, a tap stores the
 * chosen slot, and the picture arrives as an EventBus MessageEvent after SamplePictureActivity is
 * opened. Submitting needs both. It first sends the picture and the slot price, and only when that
 * reply has code 0 does it submit an order for the slot id. The order number in that reply then
 * opens ClassifedADPayActivity. selectedSlot and pictureUrl hold the state shared by these steps,
 * and the slot's price and title are read again when the order reply arrives.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.callback.AdPromoteView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.AdPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 轮播推广: pick an advert slot and a picture (SamplePictureActivity), submit the picture, order
 * the slot and go on to pay it (ClassifedADPayActivity).
 */
public class HomeAdPromoteActivity extends BaseActivity implements AdPromoteView, View.OnClickListener {
    private AdPresenter presenter;
    private SlotAdapter slotAdapter;
    private ImageView pictureView;
    /**
     * The slot tapped last. It is null until the first tap, and submitting stops with a toast
     * while it is null.
     */
    private AdListBean selectedSlot;
    /**
     * Set only by onPictureSelected. While it is null or empty, submitting stops with a toast.
     */
    private String pictureUrl;

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeAdPromoteActivity.class);
    }

    /**
     * Returns the same Intent as newIntent.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_ad_promote;
    }

    @Override
    protected String getTitleText() {
        return "轮播推广";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so picture events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        presenter = new AdPresenter(this);
        pictureView = findViewById(R.id.iv_picture);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        slotAdapter = new SlotAdapter();
        recyclerView.setAdapter(slotAdapter);
        slotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole list is redrawn so the previous slot loses its 已选 mark and the new one
                // gains it.
                selectedSlot = slotAdapter.getData().get(position);
                slotAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_picture).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Slots appear when the presenter answers through onAdList.
        presenter.loadAdList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_picture) {
            startActivity(SamplePictureActivity.newIntent(this));
        } else if (v.getId() == R.id.btn_submit) {
            // The slot is checked before the picture, so at most one toast shows per tap.
            if (selectedSlot == null) {
                ToastUtils.show("请选择推广位置");
                return;
            }
            if (TextUtils.isEmpty(pictureUrl)) {
                ToastUtils.show("请选择图片");
                return;
            }
            loadingDialog.show();
            // The price is turned into text by string concatenation. The slot id is not sent until
            // this first step answers with code 0.
            presenter.submitPromoteAction(pictureUrl, selectedSlot.getPrice() + "");
        }
    }

    /** The picture chosen in SamplePictureFragment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureSelected(MessageEvent event) {
        // MessageEvents of any other type are ignored here.
        if ("refresh_picture_ad_selected".equals(event.getType())) {
            pictureUrl = event.getImgUrl();
            // The preview loads the url that ImageUrlUtils derives, while pictureUrl keeps the
            // value as the event gave it, for submitting.
            ImageLoader.load(this, ImageUrlUtils.getImageUrl(pictureUrl), pictureView);
        }
    }

    @Override
    public void onAdList(List<AdListBean> bean) {
        slotAdapter.setNewData(bean);
    }

    @Override
    public void onAdActionDone(BaseResponse<BaseBean> bean) {
        // Code 0 starts the second request, the order for the slot id. Any other code only shows
        // the server message.
        if (bean.getCode() == 0) {
            loadingDialog.show();
            presenter.submitAdOrder(selectedSlot.getId() + "");
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> bean) {
        // Without order data there is no order number to pay, so only the message is shown.
        if (bean.getCode() != 0 || bean.getData() == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        // Price and title are read from selectedSlot as it is now. A tap on another slot between
        // submitting and this reply therefore changes what the pay screen shows.
        startActivity(new Intent(this, ClassifedADPayActivity.class)
                .putExtra("price", selectedSlot.getPrice())
                .putExtra("title", "轮播推广:" + selectedSlot.getTitle())
                .putExtra("ordersn", bean.getData().getOrdersn()));
    }

    /**
     * This screen has no use for the remaining AdPromoteView callbacks, so they stay empty.
     */
    @Override
    public void onBabyPromoteList(BabyPromoteListBean bean) {
    }

    @Override
    public void onSamplePictures(BaseResponse<List<SamplePictureBean>> bean) {
    }

    @Override
    public void onAdStatusChanged(BaseResponse<BaseBean> bean) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so events stop before teardown. The presenter is detached
        // only if initData created it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    /** The advert slots: name and price, the chosen one marked. */
    private class SlotAdapter extends BaseQuickAdapter<AdListBean, BaseViewHolder> {
        SlotAdapter() {
            super(R.layout.item_ad_slot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdListBean item) {
            // The mark compares by identity, so only the exact object stored in selectedSlot shows
            // 已选, not an equal copy.
            helper.setText(R.id.tv_name, item.getTitle() + "  ¥" + PriceFormatter2.format(item.getPrice())
                    + (item == selectedSlot ? "  已选" : ""));
        }
    }
}
