/*
 * Lets a shop browse products it can enter into a timed-sale activity and products already
 * entered, and sign up or edit a product's activity prices in a bottom popup. Two tab pages share
 * one search box; the activity forwards search text to them and refreshes them after a successful
 * submit. showProduct builds the popup, fills it with either per-SKU rows or tier prices, and
 * remembers the product and mode; submitSignUp later reads that state, checks prices and posts the
 * result. skuList is shared between the SKU adapter and the submit path, and fillSkuList clears
 * and refills it each time it runs.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.bean.ActivityprojectSKUPopModel;
import com.lorvenor.chapifa.bean.BidManagmentBean;
import com.lorvenor.chapifa.common.adapter.ActivityProjectSkuAdapter;
import com.lorvenor.chapifa.common.adapter.BidManagmentAdapter;
import com.lorvenor.chapifa.common.adapter.TabFragmentAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.KeyboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.KeyboardLayout;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.me.ActivityProjectListFragment.ActivityProjectListAllowFragment;
import com.lorvenor.chapifa.me.ActivityProjectListFragment.ActivityProjectListNotAllowFragment;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the tab listener, so tab clicks switch the ViewPager page.
 */
public class ActivityProjectListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    //搜索
    private EditText searchEdit;

    //tab和viewPager
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles and fragments are index-aligned: position 0 is the signable list, position 1 the
     * signed-up list.
     */
    private List<String> tabTitles =  new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;
    private ActivityProjectListAllowFragment allowFragment;
    private ActivityProjectListNotAllowFragment notAllowFragment;

    //选购的商品参数
    private int editId =0;
    /**
     * activityId only decides which price rule submitSignUp applies: above 1 uses the discount
     * cap, otherwise the shop-price cap.
     */
    private int activityId;
    /**
     * Read from the "zhekou" extra and treated as tenths: 8 means activity prices may be at most
     * 80% of the shop price.
     */
    private double discount;
    /**
     * Set by showProduct and dereferenced by submitSignUp, so a submit must come after a product
     * has been shown.
     */
    private ActivityprojectAllowModel.DataBean.ListBean product;

    //pop规格
    private CommonPopWindow popWindow;   //规格pop
    /**
     * Shared list: the SKU adapter is built on it, fillSkuList clears and refills it, and the
     * tier-price submit sends it as the model's SKU list.
     */
    private List<ActivityprojectSKUPopModel.SkuBean> skuList = new ArrayList<>();
    private NiceImageView popImage;
    private TextView popTitle;
    private TextView popMarketPrice;
    private TextView popMemberPrice;
    /**
     * 阶梯价
     */
    private BidManagmentAdapter bidAdapter;

    /**
     * 多规格
     */
    private ActivityProjectSkuAdapter skuAdapter;
    /**
     * Anchor view the popup is shown at the bottom of.
     */
    private LinearLayout contentLayout;
    private KeyboardLayout keyboardLayout;
    private TextView submitButton;

    /**
     * 1 means a new sign-up, any other value is treated as editing an existing entry; set from
     * showProduct's signMode.
     */
    private int signUpMode = 1;
    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    /**
     * Fixed title for the screen.
     */
    @Override
    protected String getTitleText() {
        return "限时特卖";
    }

    @Override
    protected int getTitleBarBackground() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected void initView(Bundle bundle) {
        // All three extras default to 0 when absent; a non-zero id makes the popup button read as
        // save-changes instead of sign-up.
        editId = getIntent().getIntExtra("id",0);
        activityId = getIntent().getIntExtra("activityId",0);
        discount = getIntent().getDoubleExtra("zhekou",0);
        setupViews();
    }

    //按当前搜索内容刷新可报名列表
    public void refreshAllowList() {
        if(allowFragment!=null){
            allowFragment.search(searchEdit.getText().toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_list;
    }

    //根据输入的字符搜索
    public void search(String edeit){
        if(allowFragment!=null){
            allowFragment.search(edeit);
        }
        if(notAllowFragment!=null){
            notAllowFragment.search(edeit);
        }
    }

    private void setupViews() {
        contentLayout = findViewById(R.id.linearLayout);

        //搜索框相关
        searchEdit = findViewById(R.id.ed_sousuo);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning true consumes it,
                // any other action falls through to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String s = searchEdit.getText().toString();
                    search(s);
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box (or leaving only spaces) immediately resets both lists with an
                // empty query; typed text searches only when the search action is pressed.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    search("");
                }
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        //初始化tabs
        tabLayout.addTab(tabLayout.newTab().setText("可报名"));
        tabLayout.addTab(tabLayout.newTab().setText("已报名"));

        tabTitles.add("可报名");
        tabTitles.add("已报名");

        // The signable list is created with 0 while the signed-up list gets the id passed to this
        // screen.
        allowFragment = ActivityProjectListAllowFragment.newInstance(0);
        notAllowFragment = ActivityProjectListNotAllowFragment.newInstance(editId);
        fragments.add(allowFragment);
        fragments.add(notAllowFragment);

        tabLayout.addOnTabSelectedListener(this);

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(),tabTitles,fragments);
        viewPager.setAdapter(pagerAdapter);
        // Links tab selection and page swipes so both stay in step with the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }


    @SuppressLint("WrongConstant")
    private void showSkuPopup(int id,int type) {
        popWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.layout_activity_project_sku_pop)
                .setAnimationStyle(R.style.dialog_style)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
                        // The callback may be reached for other layouts, so views are only bound
                        // for the SKU popup layout.
                        if (layoutResId == R.layout.layout_activity_project_sku_pop) {
                            popImage = (NiceImageView) view.findViewById(R.id.pop_img);
                            popTitle = (TextView) view.findViewById(R.id.pop_tvTitle);
                            popMarketPrice = (TextView) view.findViewById(R.id.poptvshichangPrice);
                            popMemberPrice = (TextView) view.findViewById(R.id.poptvPrice);
                            keyboardLayout = view.findViewById(R.id.keyboard_layout);
                            keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
                                @Override
                                public void onKeyboardStateChanged(boolean isShown, int keyboardHeight) {
                                }
                            });

                            RecyclerView recycleView = view.findViewById(R.id.mRecyclerView);
                            recycleView.setLayoutManager(new LinearLayoutManager(ActivityProjectListActivity.this));
                            if(type==2){
                                recycleView.setBackgroundResource(R.color.AppBg);
                                skuAdapter = new ActivityProjectSkuAdapter(R.layout.layout_activity_project_sku_pop_recy_item, skuList, ActivityProjectListActivity.this);
                                recycleView.setAdapter(skuAdapter);
                                //活动价、库存点击后统一设置
                                skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()){
                                            case R.id.rel_1:
                                                showInputDialog("请输入活动价",1);
                                                break;
                                            case R.id.rel_2:
                                                showInputDialog("请输入库存",2);
                                                break;
                                        }
                                    }
                                });
                            }else {
                                recycleView.setBackgroundResource(R.color.white);
                                bidAdapter = new BidManagmentAdapter(null, false,true);
                                // Spacing of 10dp converted to pixels, with the adapter's header
                                // count passed so headers are treated separately.
                                recycleView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(ActivityProjectListActivity.this, 10), bidAdapter.getHeaderLayoutCount(), true, 0));
                                recycleView.setAdapter(bidAdapter);
                                bidAdapter.bindToRecyclerView(recycleView);
                            }
                            submitButton = (TextView) view.findViewById(R.id.tvWangcheng);
                            // Initial button text from the screen's id; showProduct overrides it
                            // afterwards according to signMode.
                            if(editId != 0){
                                submitButton.setText("保存修改");
                            }else{
                                submitButton.setText("报名");
                            }
                            //提交报名
                            view.findViewById(R.id.tvWangcheng).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // id is the one passed into showSkuPopup, so the success
                                    // handler reports back the same product id.
                                    submitSignUp(id);
                                }
                            });
                            //关闭
                            view.findViewById(R.id.img_cha).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Hides the keyboard first so it does not stay open after the
                                    // popup closes.
                                    KeyboardUtils.hideSoftInput(ActivityProjectListActivity.this,view);
                                    popWindow.dismiss();
                                }
                            });
                        }
                    }
                }).build(this);
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second call replaces the first, so ADJUST_RESIZE is the mode left on the popup and
        // the window resizes when the keyboard opens.
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * index 1 edits activity price, index 2 edits stock; the 8-character default filter and type 0
     * only remain for other indices.
     */
    private void showInputDialog(String title,int index){
        InputFilter filter = new InputFilter.LengthFilter(8);
        InputFilter[] filters1 = new InputFilter[]{filter};
        int type = 0;
        //设置过滤器和输入类型
        if(index == 2){
            InputFilter filter1 = new InputFilter.LengthFilter(5);
            InputFilter[] filters = new InputFilter[]{filter1};
            filters1 = filters;
            // 2 is the value of InputType.TYPE_CLASS_NUMBER, so stock input is plain digits
            // limited to 5 characters.
            type = 2;
        }else if(index==1){
            InputFilter filter22 = new InputFilter.LengthFilter(10);
            InputFilter[] filters2 = new InputFilter[]{filter22};
            filters1 = filters2;
            // Price input allows digits and a decimal point, up to 10 characters.
            type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        InputDialog dialog = new InputDialog(ActivityProjectListActivity.this);
        dialog.setTitle(title).setInputType(type,filters1).setNegativeText("取消").setPositiveText("确定").setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
            @Override
            public void onConfirm(EditText editText) {
                String str = editText.getText().toString();
                // Normalises partial decimals so parseDouble accepts them: "5." becomes "5.0",
                // ".5" becomes "0.5", and a lone "." becomes ".0" then "0.0".
                if(str.length()!=0){
                    String substring = str.substring(str.length() - 1);
                    if(substring.equals(".")){
                        str = str+"0";
                    }
                    String substring1 = str.substring(0, 1);
                    if(substring1.equals(".")){
                        str = "0"+str;
                    }
                }
                double value;
                // An empty entry is taken as 0 rather than parsed.
                if(str.equals("")){
                    value = 0;
                }else{
                    value = Double.parseDouble(str);
                }
                // The same value is written to every SKU row; for stock the double is cast, so
                // 12.9 would become 12.
                if(index == 1){
                    for(int i=0;i<skuAdapter.getData().size();i++){
                        skuAdapter.getData().get(i).setActivityPrice(value);
                    }
                }else{
                    for(int i=0;i<skuAdapter.getData().size();i++){
                        skuAdapter.getData().get(i).setActivityStorage((int)value);
                    }
                }
                // Redraws all rows because every item changed.
                skuAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    //提交报名
    public void submitSignUp(final int id){
        ActivityprojectSKUPopModel model = new ActivityprojectSKUPopModel();
        //多规格
        if(product.getPrice_type()==2){
            List<ActivityprojectSKUPopModel.SkuBean> data = skuAdapter.getData();
            for(int i=0;i<data.size();i++){
                double price = data.get(i).getActivityPrice();
                double marketPrice = data.get(i).getPrice();
                // Example: shop price 100 with discount 8 gives a cap of 80, so 80 passes and 85
                // is rejected. In the other branch a price equal to the shop price is already
                // rejected. The first failing row stops the whole submit.
                if(activityId>1){
                    //按折扣限制活动价
                    double take = marketPrice*discount/10;
                    if(price > take){
                        ToastUtils.show("活动价不得高于"+ PriceFormatter2.format(take) +"元（店铺价的"+PriceFormatter2.format(discount)+"折）");
                        return;
                    }
                }else{
                    if(price >= marketPrice){
                        ToastUtils.show("活动价不能高于店铺价");
                        return;
                    }
                }
            }
            model.setSku(data);
        }else{
            //阶梯价
            model.setPrice_type(product.getPrice_type());
            model.setPricelist(product.getPricelist());
            // Rebuilds skuList from the product for the current mode, discarding anything the list
            // held from an earlier popup.
            fillSkuList(product,signUpMode);
            model.setSku(skuList);
        }
        // The activity id sent is the id extra this screen was opened with.
        model.setActivityId(editId);

        //编辑的时候 - 活动商品id
        if(signUpMode==2){
            // Only edits carry the existing activity-product id; new sign-ups send 0.
            model.setActivityProductsId(product.getActivityProductsId());
        }else{
            model.setActivityProductsId(0);
        }
        model.setProductid(product.getId());
        model.setShopId(UserUtils.getShopId() + "");

        LogUtils.log("提交报名数据","req:"+ new Gson().toJson(model));
        // Both callbacks dismiss this dialog, so it closes on success, error and malformed
        // responses alike.
        loadingDialog.show();

        OkHttpUtils.post()
                .url(ApiUrls.enrolmentProductUrl)
                .addParams("req", JSON.toJSONString(model))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        loadingDialog.dismiss();
                        e.printStackTrace();
                        ToastUtils2.show(ActivityProjectListActivity.this,"网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        loadingDialog.dismiss();
                        LogUtils.log("活动报名 - 编辑","response:"+ response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // Only code 0 closes the popup and refreshes lists; any other code
                            // leaves the popup open for correction.
                            if(code==0){
                                popWindow.dismiss();
                                if(signUpMode == 1){
                                    //报名
                                    if(allowFragment!=null){
                                        // A new sign-up lets the signable list react to the
                                        // entered product id and reloads the signed-up list with
                                        // the current search text.
                                        allowFragment.onSignUpSuccess(id);
                                    }
                                    if(notAllowFragment!=null){
                                        notAllowFragment.search(searchEdit.getText().toString());
                                    }
                                }else {
                                    //编辑
                                    if(notAllowFragment!=null){
                                        notAllowFragment.search(searchEdit.getText().toString());
                                    }
                                }
                            }
                            // The server message is shown for success and failure alike; a missing
                            // code or errmsg field lands in the catch and shows a generic server
                            // error.
                            String errmsg = jsonObject.getString("errmsg");
                            ToastUtils2.show(ActivityProjectListActivity.this, errmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(ActivityProjectListActivity.this,"服务器异常");
                        }
                    }
                });
    }

    //显示规格pop
    public void showProduct(ActivityprojectAllowModel.DataBean.ListBean bean,int signMode,int id) {
        //price_type=2多规格，其余为阶梯价
        int priceType = bean.getPrice_type();
        //初始化pop
        showSkuPopup(id,priceType);
        signUpMode = signMode;
        product = bean;

        if (priceType == 2) {
            //多规格
            if(skuAdapter!=null){
                // Cleared first because fillSkuList is about to clear and refill the same skuList
                // the adapter is holding.
                skuAdapter.setNewData(null);
            }
            fillSkuList(bean,signMode);
            skuAdapter.setNewData(skuList);
        }else {
            //阶梯价
            List<BidManagmentBean> pricelist = bean.getPricelist();
            // Tier descriptions are prepared from the list before it is handed to the adapter.
            bidAdapter.updateTierDescriptions(pricelist);
            bidAdapter.setNewData(pricelist);
        }

        //设置头布局
        OssImageLoader.load(this, popImage, "https://img-bucket.example/",
                bean.getPicurl(), OssImageLoader.DEFAULT_STYLE);
        // Header shows the product name, market price and member price, each formatted with
        // PriceFormatter2 after a yuan sign.
        popTitle.setText(bean.getProductname());
        popMarketPrice.setText("¥ "+ PriceFormatter2.format(bean.getMarketprice()));
        popMemberPrice.setText("¥ "+PriceFormatter2.format(bean.getMemberprice()));

        //显示pop
        if (popWindow == null) {
            // Returns without showing anything if the builder produced no popup.
            return;
        }
        // Any mode other than 1 is labelled as saving changes, matching how submitSignUp treats
        // signUpMode.
        if(signMode != 1){
            submitButton.setText("保存修改");
        }else {
            submitButton.setText("报名");
        }
        popWindow.showAsBottom(contentLayout);
    }

    /**
     *  填充sku小项
     */
    private void fillSkuList(ActivityprojectAllowModel.DataBean.ListBean bean,int signMode) {
        skuList.clear();
        if(signMode==1){
            //报名
            List<ActivityprojectAllowModel.DataBean.ListBean.SkuBean> sku = bean.getSku();
            for(int i=0;i<sku.size();i++){
                ActivityprojectAllowModel.DataBean.ListBean.SkuBean skuBean = sku.get(i);
                ActivityprojectSKUPopModel.SkuBean skuBean1 = new ActivityprojectSKUPopModel.SkuBean();
                skuBean1.setId(0);
                //活动价为0时显示店铺价
                double activityprice = skuBean.getActivityprice();
                // A stored activity price of 0 is shown as the shop price, e.g. shop price 59 with
                // activity price 0 pre-fills 59.
                skuBean1.setActivityPrice(activityprice==0?skuBean.getPrice():skuBean.getActivityprice());
                skuBean1.setActivityStorage(skuBean.getStorage());
                skuBean1.setGoods_Id(skuBean.getGood_id());
                skuBean1.setSpec_values(skuBean.getSpec_values());
                skuBean1.setPrice(skuBean.getPrice());
                skuList.add(skuBean1);
            }
        }else{
            //编辑
            List<ActivityprojectAllowModel.DataBean.ListBean.ActivitySkuBean> sku_activity = bean.getActivity_sku();
            List<ActivityprojectAllowModel.DataBean.ListBean.SkuBean> sku = bean.getSku();
            for(int i=0;i<sku_activity.size();i++){
                ActivityprojectAllowModel.DataBean.ListBean.ActivitySkuBean skuBeanS = sku_activity.get(i);
                ActivityprojectSKUPopModel.SkuBean skuBeanA = new ActivityprojectSKUPopModel.SkuBean();
                skuBeanA.setId(skuBeanS.getID());
                skuBeanA.setActivityPrice(skuBeanS.getActivityPrice());
                skuBeanA.setActivityStorage(skuBeanS.getActivityStorage());
                skuBeanA.setGoods_Id(skuBeanS.getGoods_Id());
                // Scans all regular SKUs; if several share the goods id the last one wins, and if
                // none match, spec values and price stay unset on the row.
                for(int j=0;j<sku.size();j++){
                    ActivityprojectAllowModel.DataBean.ListBean.SkuBean skuBeanB = sku.get(j);
                    if(skuBeanB.getGood_id() == skuBeanS.getGoods_Id()){
                        skuBeanA.setSpec_values(skuBeanB.getSpec_values());
                        skuBeanA.setPrice(skuBeanB.getPrice());
                    }
                }
                skuList.add(skuBeanA);
            }
        }
    }

    //tab点击
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Keeps the pager on the tab the user picked; reselect and unselect need no action.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
