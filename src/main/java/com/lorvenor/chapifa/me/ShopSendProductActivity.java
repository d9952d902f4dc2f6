/*
 * Ships an order or edits its shipping details, either as one parcel (sendMode 1, tab "常规发货") or
 * split into several parcels (sendMode 2, tab "拆单发货"), and submits the result as a JSON list of
 * BreakOrderSendBean. initData reads the order id and updateType from the intent, starts loading
 * the express company list and the order's items, and when updateType is 1 also the parcels
 * already sent, whose callback selects the matching tab and prefills it. The order items become
 * breakItems, a zero-count template that the split button copies into each parcel, while normal
 * mode fills one shared sendBean from the picker, the scanner and the number field. The send
 * button validates the current mode's data and calls submitBreakOrder, and a successful response
 * leaves the screen.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.SendProductAdapter;
import com.lorvenor.chapifa.common.callback.BreakOrderView;
import com.lorvenor.chapifa.common.callback.ExpressView;
import com.lorvenor.chapifa.common.presenter.BreakOrderPresenter;
import com.lorvenor.chapifa.common.presenter.ExpressPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.KeyboardUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopSendProductActivity extends BaseActivity implements View.OnClickListener,
        ExpressView, BreakOrderView {

    private TextView logistText;
    private EditText breakCountEdit;
    private EditText logistNumEdit;

    private List<ExpressBean> expressList;
    private List<String> expressNames = new ArrayList<>();
    private ExpressPresenter expressPresenter;
    private CartPopup titleBarHelper;

    /**
     * Null until the loadBreakOrders response arrives; a normal-mode send before then submits an
     * empty item list.
     */
    private List<BreakOrderBean> orderItems;//订单中所有商品
    private List<BreakOrderSendBean> breakOrders = new ArrayList<>();//拆单信息
    /**
     * One entry per order item with productcount 0 and orderNum set to the ordered total; each
     * split parcel receives copies of these.
     */
    private List<BreakOrderSendBean.ListBean> breakItems = new ArrayList<>();//拆单中的所有商品
    /**
     * 1 for a single parcel, 2 for split parcels; set by the tab listener or by the loaded send
     * state, and read by the send button to choose what to validate.
     */
    private int sendMode = 1;//默认是常规发货
    /**
     * Rebuilt on every send press and serialised to the JSON string that is submitted.
     */
    private List<BreakOrderSendBean> sendList = new ArrayList<>();
    /**
     * The single parcel of normal mode; its carrier comes from the picker or the loaded send
     * state, and its tracking number from the field on send or from a scan.
     */
    private BreakOrderSendBean sendBean = new BreakOrderSendBean();//常规发货

    private LinearLayout normalLayout;
    private RecyclerView recyclerView;

    private SendProductAdapter sendAdapter;
    /**
     * Row whose child view was tapped last; a scan started with request code 1011 writes its
     * number into this row.
     */
    private int selectedPosition;
    private int orderId;
    private int updateType;//0-发货   1-修改物流
    private LinearLayout breakLayout;

    /**
     * update_action is read back into updateType: 0 ships the order, 1 changes the logistics of an
     * earlier send.
     */
    public static Intent newIntent(Context context, int order_id, int update_action) {
        Intent intent = new Intent(context, ShopSendProductActivity.class);
        intent.putExtra("orderid", order_id);
        intent.putExtra("update", update_action);
        return intent;
    }

    @Override
    protected String getTitleText() {
        return updateType == 0 ? "发货" : "修改物流";
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected void onTitleBarBind(View titleBarView) {
        super.onTitleBarBind(titleBarView);
        // titleBarHelper is created near the end of initData, so this call is skipped while it is
        // still null.
        if (titleBarHelper != null)
            titleBarHelper.show();
    }

    private BreakOrderPresenter breakOrderPresenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        orderId = getIntent().getIntExtra("orderid", 0);
        updateType = getIntent().getIntExtra("update", 0);

        breakOrderPresenter = new BreakOrderPresenter(this);
        expressPresenter = new ExpressPresenter(this);
        initTabs();
        normalLayout = findViewById(R.id.ly_normal);
        logistText = findViewById(R.id.tv_logist);
        logistNumEdit = findViewById(R.id.edit_logist_num);
        findViewById(R.id.iv_scan).setOnClickListener(this);
        logistText.setOnClickListener(this);
        QMUIRoundButton btnBreak = findViewById(R.id.btn_break_up);
        btnBreak.setChangeAlphaWhenPress(true);
        btnBreak.setOnClickListener(this);
        breakCountEdit = findViewById(R.id.edit_num);
        breakLayout = findViewById(R.id.ly_break);

        recyclerView = findViewById(R.id.rv_order);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sendAdapter = new SendProductAdapter(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 10), sendAdapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(sendAdapter);

        expressPresenter.loadExpressCompanies();
        loadingDialog.show();
        //修改物流 调接口取拆单状态
        if (updateType == 1)
            breakOrderPresenter.loadBreakOrderSends(orderId + "");
        breakOrderPresenter.loadBreakOrders(orderId + "");

        // Taps inside a split-parcel row: the carrier field opens a picker over expressList and
        // writes the choice into that row's bean, and the scan icon starts the scanner with
        // request code 1011 so the result lands in the row at selectedPosition.
        sendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                BreakOrderSendBean breakOrderBean = (BreakOrderSendBean) sendAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_logist:
                        // expressList stays null until onExpressResult gets code 0, so the picker
                        // cannot open before the company list has loaded.
                        if (expressList == null || expressList.size() == 0) {
                            ToastUtils.show("获取物流列表失败");
                            return;
                        }
                        // Names are rebuilt on each open in the same order as expressList, so the
                        // picker's index maps straight back; picking the third name reads
                        // expressList.get(2).
                        expressNames.clear();
                        for (int i = 0; i < expressList.size(); i++) {
                            ExpressBean expressBean = expressList.get(i);
                            expressNames.add(expressBean.getExpressName());
                        }
                        com.bigkoo.pickerview.view.OptionsPickerView pvOptoin = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(ShopSendProductActivity.this,
                                new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                ExpressBean expressBean = expressList.get(options1);
                                breakOrderBean.setShipping_id(expressBean.getID());
                                breakOrderBean.setShipping_name(expressBean.getExpressName());
                                breakOrderBean.setExpresscode(expressBean.getExpressCode());
                                sendAdapter.notifyDataSetChanged();
                            }
                        }).build();
                        pvOptoin.setPicker(expressNames);
                        pvOptoin.show();
                        break;
                    case R.id.iv_scan:
                        requestPermission(new PermissionActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(ShopSendProductActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 1011);
                            }
                        }, R.string.saomiao, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                        break;
                }
                KeyboardUtils.hideSoftInput(ShopSendProductActivity.this, view);
            }
        });
        // The popup is anchored to the title bar; onTitleBarBind shows it once it exists.
        titleBarHelper = new CartPopup(this, findViewById(R.id.layout_titlebar), 1);
        QMUIRoundButton button = findViewById(R.id.btn_send);
        // The label follows updateType: 0 reads as shipping, any other value as editing.
        button.setText(updateType == 0 ? "发货" : "修改");
        button.setChangeAlphaWhenPress(true);
        button.setOnClickListener(this);
    }

    private String[] tabTitles = new String[]{"常规发货", "拆单发货"};
    private CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();//tabLayout的数据集合

    /**
     * Tab 0 shows the single-parcel form, tab 1 shows the parcel list and the split controls; each
     * selection also sets sendMode, which decides what the send button validates and submits.
     */
    private void initTabs() {
        tabLayout = findViewById(R.id.tabs);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    normalLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    breakLayout.setVisibility(View.GONE);
                    sendMode = 1;
                } else {
                    sendMode = 2;
                    recyclerView.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    breakLayout.setVisibility(View.VISIBLE);
                }
                KeyboardUtils.hideSoftInput(ShopSendProductActivity.this, tabLayout);
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabDouble(int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_break_up:
                String breakNum = breakCountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(breakNum)) {
                    ToastUtils.show("请输入拆单数量");
                    return;
                }
                breakOrders.clear();
                // The field must hold an integer; a count of 0 leaves an empty list, which send
                // then rejects with "请拆分订单".
                int num = Integer.valueOf(breakNum);
                //每个拆单的物流先置空，商品从原订单复制
                for (int i = 0; i < num; i++) {
                    BreakOrderSendBean breakOrderSendBean = new BreakOrderSendBean();
                    // One-space placeholders are not empty, but the trim in the split-mode check
                    // on send treats them as missing, so every parcel needs a real carrier and
                    // tracking number before submitting.
                    breakOrderSendBean.setShipping_name(" ");
                    breakOrderSendBean.setTracknum(" ");
                    breakOrderSendBean.setExpresscode(" ");
                    breakOrderSendBean.setShipping_id(0);

                    List<BreakOrderSendBean.ListBean> itemsList = new ArrayList<>();
                    // addAll copies only references, so at this point every parcel shares the same
                    // ListBean objects from breakItems.
                    itemsList.addAll(breakItems);
                    breakOrderSendBean.setList(itemsList);

                    breakOrders.add(breakOrderSendBean);
                }
                // Serialising and parsing back with Gson gives each parcel its own ListBean
                // objects, so counts edited in one parcel do not show up in the others; any
                // previous split in the adapter is replaced.
                breakOrders = (List<BreakOrderSendBean>) JsonUtils.fromJson(new Gson().toJson(breakOrders),
                        new TypeToken<ArrayList<BreakOrderSendBean>>() {
                        }.getType());
                sendAdapter.setNewData(breakOrders);
                KeyboardUtils.hideSoftInput(this, v);
                break;
            // Scanner for the single-parcel form; request code 1012 sends the result to sendBean
            // and the number field instead of a list row.
            case R.id.iv_scan:
                requestPermission(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(ShopSendProductActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 1012);
                    }
                }, R.string.saomiao, Manifest.permission.CAMERA);
                break;
            // Same picker as in the parcel rows, but the choice goes into sendBean and the carrier
            // label.
            case R.id.tv_logist:
                if (expressList == null || expressList.size() == 0) {
                    ToastUtils.show("获取物流列表失败");
                    return;
                }
                expressNames.clear();
                for (int i = 0; i < expressList.size(); i++) {
                    ExpressBean expressBean = expressList.get(i);
                    expressNames.add(expressBean.getExpressName());
                }
                com.bigkoo.pickerview.view.OptionsPickerView pvOptoin = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                        new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ExpressBean expressBean = expressList.get(options1);
                        sendBean.setShipping_id(expressBean.getID());
                        sendBean.setShipping_name(expressBean.getExpressName());
                        sendBean.setExpresscode(expressBean.getExpressCode());
                        logistText.setText(expressBean.getExpressName());
                    }
                }).build();
                pvOptoin.setPicker(expressNames);
                pvOptoin.show();
                KeyboardUtils.hideSoftInput(this, v);
                break;
            case R.id.btn_send:
                // Cleared first so a press after a failed check does not add to the previous
                // attempt's list.
                sendList.clear();
                // Normal mode builds its own item list with productcount set to the full ordered
                // quantity, leaving the breakItems split template untouched.
                if (sendMode == 1) {//常规发货
                    List<BreakOrderSendBean.ListBean> normalItems = new ArrayList<>();
                    if (orderItems != null && orderItems.size() > 0) {
                        for (int i = 0; i < orderItems.size(); i++) {
                            BreakOrderBean orderBean = orderItems.get(i);
                            BreakOrderSendBean.ListBean listBean = new BreakOrderSendBean.ListBean();
                            listBean.setOrder_itemid(orderBean.getItem_id());
                            listBean.setProductcount(orderBean.getOrdernum());
                            listBean.setProduct_attr(orderBean.getProduct_attr());
                            listBean.setOrderNum(orderBean.getOrdernum());
                            listBean.setProductname(orderBean.getProductname());
                            normalItems.add(listBean);
                        }
                    }
                    sendBean.setList(normalItems);
                    sendList.add(sendBean);

                    // Normal mode checks only the carrier name and the tracking number; the number
                    // is copied into sendBean before it is checked.
                    if (TextUtils.isEmpty(sendBean.getShipping_name())) {
                        ToastUtils.show("请选择快递公司");
                        return;
                    }
                    String logistNum = logistNumEdit.getText().toString().trim();
                    sendBean.setTracknum(logistNum);
                    if (TextUtils.isEmpty(logistNum)) {
                        ToastUtils.show("请填写快递单号");
                        return;
                    }
                } else {//拆单发货
                    // Split mode submits the adapter's beans as they stand, whether built by the
                    // split button or loaded from an earlier send.
                    sendList.addAll(sendAdapter.getData());
                    // An empty list means no split has been made yet.
                    if (sendList == null || sendList.size() == 0) {
                        ToastUtils.show("请拆分订单");
                        return;
                    }
                    // The first parcel missing a carrier or a tracking number stops the send; with
                    // trim, the one-space placeholders count as missing.
                    for (int i = 0; i < sendList.size(); i++) {//校验信息是否完善
                        BreakOrderSendBean bean = sendList.get(i);
                        if (TextUtils.isEmpty(bean.getShipping_name().trim())) {
                            ToastUtils.show("请选择快递公司");
                            return;
                        }
                        if (TextUtils.isEmpty(bean.getTracknum().trim())) {
                            ToastUtils.show("请填写快递单号");
                            return;
                        }
                    }
                }
                String name = new Gson().toJson(sendList);
                LogUtils.log("拆分订单", "req：" + name);
                loadingDialog.show();
                // updateType is passed along so the same call serves both shipping and editing;
                // the parcels travel as the JSON string in the last argument.
                breakOrderPresenter.submitBreakOrder(updateType, UserUtils.getToken(), UserUtils.getUserId() + "", orderId + "", name);
                break;
        }
    }

    @Override
    public void onExpressResult(BaseResponse<List<ExpressBean>> response) {
        if (response.getCode() == 0) {
            // Only code 0 stores the list; on any other code expressList keeps its previous value
            // and the server message is shown.
            expressList = response.getData();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled scan, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1011://扫一扫
                    // Keeps only the text after the last '='; a scan of "a=b=123" gives "123",
                    // while a scan with no '=' is used whole.
                    String text = data.getStringExtra("codedContent");
                    int pos = text.lastIndexOf("=");
                    if (pos != -1 && pos < text.length()) {
                        text = text.substring(pos + 1, text.length());
                    }
                    ((BreakOrderSendBean) sendAdapter.getData().get(selectedPosition)).setTracknum(text);
                    sendAdapter.notifyDataSetChanged();
                    break;
                case 1012:
                    String number = data.getStringExtra("codedContent");
                    int index = number.lastIndexOf("=");
                    if (index != -1 && index < number.length()) {
                        number = number.substring(index + 1, number.length());
                    }
                    // Stored on sendBean and shown in the field; on send, sendBean's number is
                    // taken from the field text again, so later edits to the field win.
                    sendBean.setTracknum(number);
                    logistNumEdit.setText(number);
                    break;
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_send_product;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached when the screen is destroyed; each is checked for null
        // first.
        if (expressPresenter != null)
            expressPresenter.detachView();
        if (breakOrderPresenter != null)
            breakOrderPresenter.detachView();
    }

    /**
     * Stores the order's items and rebuilds breakItems with productcount 0, so a new split starts
     * with nothing assigned to any parcel; an empty or failed response leaves breakItems as it
     * was.
     */
    @Override
    public void onBreakOrderLoaded(BaseResponse<List<BreakOrderBean>> result) {
        if (result.getCode() == 0) {
            orderItems = result.getData();
            if (orderItems != null && orderItems.size() > 0) {
                breakItems.clear();
                for (int i = 0; i < orderItems.size(); i++) {
                    BreakOrderBean orderBean = orderItems.get(i);
                    BreakOrderSendBean.ListBean listBean = new BreakOrderSendBean.ListBean();
                    listBean.setOrder_itemid(orderBean.getItem_id());
                    listBean.setProductcount(0);
                    listBean.setProduct_attr(orderBean.getProduct_attr());
                    listBean.setOrderNum(orderBean.getOrdernum());//订单中商品的总数量
                    listBean.setProductname(orderBean.getProductname());
                    breakItems.add(listBean);
                }
            }
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void onBreakOrderResult(BaseResponse<BaseBean> response) {
        // On success the screen is left; the server message is shown in both cases.
        if (response.getCode() == 0) {
            onBackPressed();
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * Prefills from parcels already sent: a single parcel is treated as a normal send and copied
     * into sendBean and the two fields, and more than one is shown as split parcels in the list.
     * An empty list or a non-zero code changes nothing.
     */
    @Override
    public void onBreakOrderSendLoaded(BaseResponse<List<BreakOrderSendBean>> data) {
        if (data.getCode() == 0) {
            List<BreakOrderSendBean> sendBeans = data.getData();
            if (sendBeans != null && sendBeans.size() > 0) {
                if (sendBeans.size() == 1) {//常规发货
                    BreakOrderSendBean sendBean = sendBeans.get(0);

                    // Fields are copied into the existing sendBean rather than replacing it,
                    // because the normal-mode picker and the send button work on that same object.
                    this.sendBean.setShipping_id(sendBean.getShipping_id());
                    this.sendBean.setShipping_name(sendBean.getShipping_name());
                    this.sendBean.setExpresscode(sendBean.getExpresscode());
                    this.sendBean.setTracknum(sendBean.getTracknum());

                    logistText.setText(sendBean.getShipping_name());
                    logistNumEdit.setText(sendBean.getTracknum());

                    // After setCurrentTab, sendMode and the three visibilities are set here
                    // directly, making the same changes as the tab listener.
                    tabLayout.setCurrentTab(0);
                    sendMode = 1;

                    normalLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    breakLayout.setVisibility(View.GONE);
                } else {//拆单发货
                    sendAdapter.setNewData(sendBeans);
                    tabLayout.setCurrentTab(1);
                    sendMode = 2;
                    recyclerView.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    breakLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.img_left_back;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.img_dian_2;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return true;
    }
}
