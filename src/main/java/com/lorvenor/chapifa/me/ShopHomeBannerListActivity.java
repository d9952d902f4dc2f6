/*
 * Shows the shop's home-page banners in a list whose rows can be dragged into a new order. When a
 * drag ends, the adapter's order is compared with the `banners` snapshot, and any difference is
 * sent to the presenter as a JSON array of ID objects. The presenter calls back
 * `onBannerListLoaded` and `onBannerSortResult`: the first replaces both the snapshot and the
 * adapter data, and the second moves the snapshot to the adapter's order only on code 0. The add
 * button and row taps open the edit screen with request code 100, and a `RESULT_OK` return reloads
 * the list for the current shop id.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.common.adapter.ShopHomeBannerAdapter;
import com.lorvenor.chapifa.common.callback.ShopBannerView;
import com.lorvenor.chapifa.common.presenter.ShopBannerPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.QMUIInterpolatorStaticHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopHomeBannerListActivity extends BaseActivity implements ShopBannerView {

    private ShopHomeBannerAdapter adapter;
    private TextView tipsView;
    private View emptyView;

    private ShopBannerPresenter presenter;

    /**
     * Reused by every drag and cleared before each build, so IDs from an earlier request never
     * carry over.
     */
    private ArrayList<HashMap<String, String>> sortParams = new ArrayList<>();
    /**
     * Separate copy of the last loaded or server-accepted order, used to skip requests when a drag
     * leaves the order as it was.
     */
    private List<ShopBannerListBean> banners = new ArrayList<>();

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ShopHomeBannerListActivity.class);
        return intent;
    }

    @Override
    protected int getBackgroundColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onAddClick(View v) {
        super.onAddClick(v);
        // Request code 100 is the one `onActivityResult` checks. The add button passes false here,
        // while a row tap passes true together with the tapped bean.
        startActivityForResult(ShopHomeBannerEditActivity.createIntent(this, false), 100);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new ShopBannerPresenter(this);
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        tipsView = findViewById(R.id.tv_tips);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        adapter = new ShopHomeBannerAdapter(this);
        // The callback wraps the adapter, and `enableDragItem` hands it the `ItemTouchHelper`
        // attached just before, so long-press drags move items inside the adapter's own data list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Enlarges the lifted row by 2% over 250 ms. `onItemDragEnd` scales it back to
                // 1.0.
                viewHolder.itemView.animate().scaleX(1.02f).scaleY(1.02f)
                        .setInterpolator(new AccelerateInterpolator()).setDuration(250).start();
                Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vb.vibrate(10);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.log("图片排序","拖拽位置："+pos);
                View itemView = viewHolder.itemView;
                // If the row is already at full size, only the pending animation is cancelled.
                // Otherwise it animates back down over 250 ms.
                if (itemView.getScaleX() == 1.0f && itemView.getScaleY() == 1.0f) {
                    itemView.animate().cancel();
                } else {
                    itemView.animate().scaleX(1.0f).scaleY(1.0f)
                            .setInterpolator(QMUIInterpolatorStaticHolder.DECELERATE_INTERPOLATOR).setDuration(250).start();
                }

                List<ShopBannerListBean> data = adapter.getData();
                // With zero or one item, no reorder is possible, so nothing is sent.
                if (data != null && data.size() > 1) {
                    // 位置未变化时不提交排序
                    boolean unchanged = data.size() == banners.size();
                    for (int i = 0; unchanged && i < data.size(); i++) {
                        unchanged = data.get(i).getID() == banners.get(i).getID();
                    }
                    if (unchanged) {
                        return;
                    }
                    // For example, with a snapshot of [A,B,C], dragging A to the bottom leaves the
                    // adapter holding [B,C,A] with pos 2. That differs from the snapshot, so the order is sent.
                    // Dropping A back at 0 leaves both lists equal and sends nothing.
                    sortParams.clear();
                    // Entries follow the adapter's new order. For example, IDs 7, 8, 5 serialize
                    // to [{"ID":"7"},{"ID":"8"},{"ID":"5"}].
                    for (int i = 0; i < data.size(); i++) {
                        int id = data.get(i).getID();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ID", id + "");
                        sortParams.add(map);
                    }
                    Gson gson = new Gson();
                    String req = gson.toJson(sortParams);
                    LogUtils.log("图片排序","req:"+req);
                    presenter.sortBanners(req);
                }
            }
        });
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the activity's adapter field, because the callback parameter of
                // the same name shadows it.
                ShopBannerListBean bannerBean = ShopHomeBannerListActivity.this.adapter.getData().get(position);
                Intent intent = ShopHomeBannerEditActivity.createIntent(ShopHomeBannerListActivity.this, true);
                intent.putExtra("data", bannerBean);
                startActivityForResult(intent, 100);
            }
        });
        loadingDialog.show();
        presenter.loadShopBanners(UserUtils.getShopId()+"");
    }

    @Override
    protected String getTitleText() {
        return "店铺轮播";
    }

    @Override
    protected String getRightButtonText() {
        return "添加";
    }

    @Override
    protected boolean hasRightButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home_banner_list;
    }

    @Override
    protected int getTitleBarType() {
        return 0;
    }

    @Override
    protected int getTitleBarBackground() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    public void onBannerOpResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onBannerSortResult(BaseResponse<BaseBean> response) {
        // On success, the snapshot takes the dragged order, so a later drag is compared against
        // it. On failure, the snapshot keeps the old order while the adapter shows the new one.
        if(response.getCode()==0){
            List<ShopBannerListBean> data = adapter.getData();
            banners.clear();
            banners.addAll(data);
        }else{
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onBannerListLoaded(List<ShopBannerListBean> banners) {
        // The snapshot is filled with a copy of the list, and the adapter gets the list itself.
        // The tips text shows only when there are banners.
        if(banners!=null && banners.size()>0) {
            this.banners.clear();
            this.banners.addAll(banners);
            adapter.setNewData(banners);
            tipsView.setVisibility(View.VISIBLE);
        }else{
            // A null or empty result clears the adapter, shows the inflated empty layout and hides
            // the tips.
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
            tipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both return here with code 100, and either one triggers a full reload.
        if(resultCode== RESULT_OK && requestCode==100){
            presenter.loadShopBanners(UserUtils.getShopId()+"");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if `initViews` never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
