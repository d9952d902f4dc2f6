/*
 * Drives the shopping-cart screen: it loads the cart through CartPresenter, shows each shop and
 * its product lines in a list placed as the header of a two-column recommendation grid, and keeps
 * line, shop and select-all check marks in step. Each check or quantity change reruns tiered
 * pricing grouped by product_id, and refreshTotal picks one coupon per shop into coupontotalprice
 * and couponsId_Max. Checkout reads those two fields: with a discount it claims the coupons first,
 * and onCouponClaimed then opens SubmitOrderActivity with the checked rec_ids. initView must run
 * before any load, because it creates the presenters and the views that every callback writes to.
 */
package com.lorvenor.chapifa.shopcar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.ShopCarListBean.PricelistBean;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.adapter.ShopCouponAdapter;
import com.lorvenor.chapifa.common.adapter.ShoppingAdapter;
import com.lorvenor.chapifa.common.callback.OrderRecommendView;
import com.lorvenor.chapifa.common.callback.ShopCarView;
import com.lorvenor.chapifa.common.callback.CouponView;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.presenter.CartPresenter;
import com.lorvenor.chapifa.common.presenter.CouponPresenter;
import com.lorvenor.chapifa.common.presenter.OrderRecommendPresenter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.lorvenor.chapifa.home.SubmitOrderActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends BaseFragment implements View.OnClickListener, OrderRecommendView, ShopCarView,CouponView {

    /**
     * Only the one-argument constructor sets it; the no-argument constructor leaves 0, and
     * initViews reads it once when building the screen.
     */
    private int type = 0;//购物车界面的标识，为1时显示返回按钮
    /**
     * Shops currently shown: onShopCarLoaded refills it with only those shops whose product list
     * is non-empty, and null or empty results clear it. Quantity recount, checkout and delete walk
     * this list, while the pricing methods walk shoppingAdapter.getData() with the same indexes,
     * so both must hold the same shops in the same order.
     */
    private List<ShopCarListBean.ShopsBean> shops = new ArrayList<>();
    /**
     * True while manage mode is on: the checkout bar is hidden and the delete button shown.
     * Entering it unchecks everything; leaving it keeps that cleared selection.
     */
    private boolean isEdit = false;
    private LinearLayout ly_recommnet;
    /**
     * 没有数据的视图布局
     */
    private View emptyView;
    private TextView tv_commodity, tvTitle, tv_bianji_1, tv_bianji;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only after a successful load with non-null data, so onResume sends no request of its own
     * until lazyLoad's first load has succeeded.
     */
    private boolean isLoaded = false;//是否已经加载过数据
    private RecommendAdapter recommendAdapter;
    private RecyclerView myShoppingRV;
    private ShoppingAdapter shoppingAdapter;
    private CheckBox allCheckBox;
    private TextView allTvName;
    private TextView totalPrice;
    private TextView tvAll,tv_discount;
    private TextView tvAccount;
    private LinearLayout linJieSuan;
    private RelativeLayout rel_jiesuan;
    private TextView tvDelete;
    /**
     * Recommendation presenter; its results come back in getOrderRecommendProducts.
     */
    private OrderRecommendPresenter presenter;
    /**
     * Used at checkout to claim the coupons chosen by refreshTotal; its reply arrives in
     * onCouponClaimed.
     */
    private CouponPresenter couponPresenter;
    /**
     * Cart presenter; every loadCart call, from first load, resume, pull-down, failed quantity
     * update or delete, ends in onShopCarLoaded.
     */
    private CartPresenter shopCarPresenter;
    private Context context;
    //优惠券弹窗
    private PopupWindow shopCouponPopup;
    private ShopCouponAdapter shopCouponAdapter;
    /**
     * Popup header that shows the coupon count of the shop whose coupon button was tapped.
     */
    private TextView tv_quan_num;
    /**
     * Backing list of shopCouponAdapter; it is refilled with clear and addAll rather than
     * reassigned, so the list object the adapter was built with is the one that holds the current
     * shop's coupons.
     */
    private final List<ShopCarListBean.ShopsBean.Coupons> shopCoupons = new ArrayList<>();
    /**
     * Running sum of the recommendation grid's vertical scroll deltas; it is only ever increased
     * or decreased by dy and drives the fade of lin_zhanghuanquan.
     */
    private int scorllTag;   //列表累计滚动的距离
    /**
     * Scroll distance at which lin_zhanghuanquan reaches full opacity; between 200 and this value
     * its alpha is scorllTag divided by 500.
     */
    private int alphaTag = 500;
    /**
     * Bar that the grid's scroll listener hides, fades in or shows fully depending on scorllTag.
     */
    private LinearLayout lin_zhanghuanquan;
    //满足优惠条件的优惠卷id，用于快速下单
    private String couponsId_Max;
    //当前优惠券的总价格
    private double coupontotalprice = 0.0;
    //符合条件的优惠卷
    private List<ShopCarListBean.ShopsBean.Coupons> eligibleCoupons = new ArrayList<>();

    /**
     * Leaves type at 0, so both back buttons stay hidden.
     */
    public ShopFragment() {

    }

    /**
     * Sets type before any view exists; initViews reads it when it builds the back buttons.
     */
    @SuppressLint("ValidFragment")
    public ShopFragment(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_shop;
    }

    /**
     * Order matters: context is set before initViews because the cart list's layout manager uses
     * it, the presenters exist before any listener or load can call them, the coupon popup is
     * built so tv_quan_num and shopCouponAdapter exist before a coupon button can be tapped, and
     * initSetViewData runs last because it writes to footer views that initViews looks up.
     */
    @Override
    protected void initView(View view) {
        context = getActivity();
        shopCarPresenter = new CartPresenter(this);
        couponPresenter = new CouponPresenter(this);
        presenter = new OrderRecommendPresenter(this);
        initViews(view);
        initShoppingCouponPopupView();
        initSetViewData();

    }

    /**
     * The first load comes from lazyLoad; once one has succeeded, each later resume fetches the
     * cart again so the list and counts are rebuilt from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        //如果已经加载过了数据（解决切换fragment显示数据问题）
        if (isLoaded) {
            shopCarPresenter.loadCart(UserUtils.getUserId(), UserUtils.getToken());
        }
    }

    @Override
    protected int getTitleBarHeight() {
        return 0;
    }

    /**
     * First load: shows the base class loading dialog, then asks the presenter for the cart; the
     * result arrives in onShopCarLoaded and completion in showLoadingComplete.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        shopCarPresenter.loadCart(UserUtils.getUserId(), UserUtils.getToken());
    }

    /**
     * Finds the footer and title views, sets up pull-down refresh, builds the cart list inside a
     * header view and mounts that header on the two-column recommendation grid, so cart and
     * recommendations scroll as one list.
     */
    private void initViews(View view) {
        rel_jiesuan = (RelativeLayout) view.findViewById(R.id.rel_jiesuan);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        lin_zhanghuanquan = (LinearLayout) view.findViewById(R.id.lin_zhanghuanquan);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // The refresh layout offers pull-down only; its own load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        //设置经典样式的 Header
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.black_666666));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                shopCarPresenter.loadCart(UserUtils.getUserId(), UserUtils.getToken());
            }
        });
        //全选tv
        allTvName = (TextView) view.findViewById(R.id.allTvName);
        allTvName.setOnClickListener(this);
        //总价格
        totalPrice = (TextView) view.findViewById(R.id.totalPrice);
        tvAll = (TextView) view.findViewById(R.id.tv_all);
        // Shown only when refreshTotal finds a coupon discount, hidden again by initSetViewData
        // and by a pass with no discount.
        tv_discount = (TextView) view.findViewById(R.id.tv_discount);
        tvAccount = (TextView) view.findViewById(R.id.tvAccount);
        // Checkout bar; manage mode hides it and shows tvDelete in its place.
        linJieSuan = (LinearLayout) view.findViewById(R.id.linJieSuan);
        tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        tv_bianji = (TextView) view.findViewById(R.id.tv_bianji);
        tv_bianji.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvAccount.setOnClickListener(this);
        // headView carries the cart list, its piece count and a manage button; it is added below
        // as a header of the recommendation grid rather than placed in the fragment layout.
        // emptyView becomes the cart adapter's empty view when the cart has no usable shops.
        View headView = getLayoutInflater().inflate(R.layout.item_shopcar_top, null);
        emptyView = getLayoutInflater().inflate(R.layout.item_shopcar_emptyview, null);
        myShoppingRV = (RecyclerView) headView.findViewById(R.id.mRecyclerView);
        //固定尺寸
        myShoppingRV.setHasFixedSize(true);
        //滑动交给外层列表处理
        myShoppingRV.setNestedScrollingEnabled(false);
        //关闭change动画，避免刷新时闪动
        ((SimpleItemAnimator) myShoppingRV.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager myShoppingLayoutManager = new LinearLayoutManager(context);
        myShoppingRV.setLayoutManager(myShoppingLayoutManager);
        // Shop-level adapter; onItemChildClick reports taps on shop rows and the
        // ProductChangeListener reports line events, both by position in getData().
        shoppingAdapter = new ShoppingAdapter(R.layout.layout_shopping_recy_item, shops, getActivity());
        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.mCheckBox:
                        // The view is the shop's check box and already holds its new state. The
                        // flag is stored on the shop, setShopChecked pushes it to every line and
                        // recomputes the shop summary, and refreshSelectAll then re-derives the
                        // select-all box and the footer.
                        boolean cbIsCheck = ((CheckBox) view).isChecked();
                        //更改店铺的选中状态
                        shoppingAdapter.getData().get(position).setCheckbox(cbIsCheck);
                        setShopChecked(position, cbIsCheck);
                        refreshSelectAll();
                        break;
                    // Coupons for this shop were sorted by price ascending in onShopCarLoaded; the
                    // popup shows them with a claim button each.
                    case R.id.tvLingQuan:
                        //先获取到数据
                        List<ShopCarListBean.ShopsBean.Coupons> coupons = shops.get(position).getCoupons();
                        // A shop with 3 coupons shows 共3张优惠券.
                        tv_quan_num.setText("共" + coupons.size() + "张优惠券");
                        // Refilled in place because the popup adapter holds this list object;
                        // notifying afterwards redraws it with this shop's coupons.
                        shopCoupons.clear();
                        shopCoupons.addAll(coupons);
                        shopCouponAdapter.notifyDataSetChanged();
                        if (shopCouponPopup == null) {
                            return;
                        } else {
                            shopCouponPopup.showAtLocation(view,
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case R.id.tv_in_shop:
                        // Opens the shop's home screen with its shopno under the extra key shopNo.
                        String shopNo = shoppingAdapter.getData().get(position).getShopno();
                        Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                        intent.putExtra("shopNo", shopNo);
                        startActivity(intent);
                        break;
                }
            }
        });
        //设置商品列表的监听器
        shoppingAdapter.setListener(new ShoppingAdapter.ProductChangeListener() {
            @Override
            public void onProductChanged(int groupPosition, int childPosition, boolean isCheck, int button_type, int productCount) {
                // button_type 1 is a quantity change, 2 a single line's check box, 3 a check that
                // setProductChecked applies to every line of the shop with the same product_id;
                // other values are ignored.
                switch (button_type) {
                    //修改商品数量
                    case 1:
                        // The new quantity is stored as a string before pricing, since every total
                        // reads product_count through Integer.valueOf. setProductChecked is passed
                        // the line's current check state, so only prices and the shop summary
                        // change; the server update is sent without waiting, and refreshTotal
                        // redraws the footer with the new count.
                        shoppingAdapter.getData().get(groupPosition).getProductList().get(childPosition).setProduct_count(productCount + "");
                        setProductChecked(groupPosition, childPosition, isCheck, button_type);
                        //同步商品数量到服务器
                        updateProductCount(shoppingAdapter.getData().get(groupPosition).getProductList().get(childPosition).getRec_id(), productCount);
                        //计算合计
                        refreshTotal();
                        break;
                    //商品是否选中
                    case 2:
                    case 3:
                        // The shop box becomes checked only when all its lines are; then the
                        // select-all box is re-derived. Both steps end in refreshTotal, so the
                        // footer is recomputed after each.
                        setProductChecked(groupPosition, childPosition, isCheck, button_type);
                        //刷新店铺的选中状态
                        refreshShopState(groupPosition);
                        //刷新全选状态并计算合计
                        refreshSelectAll();
                        break;
                    default:
                        break;
                }
            }
        });

        myShoppingRV.setAdapter(shoppingAdapter);
        allCheckBox = (CheckBox) view.findViewById(R.id.allCheckBox);
        allCheckBox.setOnClickListener(this);
        tv_commodity = (TextView) headView.findViewById(R.id.tv_commodity);
        tv_bianji_1 = (TextView) headView.findViewById(R.id.tv_bianji_1);
        tv_bianji_1.setOnClickListener(this);
        TextView btnGoShopping = (TextView) emptyView.findViewById(R.id.btn_goshopping);
        btnGoShopping.setOnClickListener(this);
        ly_recommnet = (LinearLayout) headView.findViewById(R.id.ly_recommnet);
        ImageView ib_back_1 = (ImageView) headView.findViewById(R.id.img_back_1);
        ImageView ib_back = (ImageView) view.findViewById(R.id.img_back);
        ib_back.setOnClickListener(this);
        ib_back_1.setOnClickListener(this);
        // Only type 1 shows the back buttons, both the one in the fragment layout and the one in
        // the header.
        if (type == 1) {
            ib_back.setVisibility(View.VISIBLE);
            ib_back_1.setVisibility(View.VISIBLE);
        } else {
            ib_back.setVisibility(View.GONE);
            ib_back_1.setVisibility(View.GONE);
        }
        // Outer list: a two-column grid of recommendations whose first row is headView holding the
        // cart, which is why the inner cart list has nested scrolling turned off.
        RecyclerView noPurchaseList = (RecyclerView) view.findViewById(R.id.rv_list);
        noPurchaseList.setHasFixedSize(true);
        noPurchaseList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //关闭change动画，避免刷新时闪动
        ((SimpleItemAnimator) myShoppingRV.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendAdapter = new RecommendAdapter(getContext());
        noPurchaseList.setAdapter(recommendAdapter);
        recommendAdapter.addHeaderView(headView);
        recommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        //添加item间距
        noPurchaseList.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6),
                recommendAdapter.getHeaderLayoutCount(), true, 1));
        noPurchaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scorllTag tracks the total offset since the view was created; it is not reset by
                // reloads. At 200 or less the bar is hidden with alpha 0.
                scorllTag += dy;
                if (scorllTag <= 200) {
                    lin_zhanghuanquan.setAlpha(0);
                    lin_zhanghuanquan.setVisibility(View.GONE);

                } else if (scorllTag > 200 && scorllTag < alphaTag) {

                    //滚动距离/最大距离 作为透明度，渐变显示
                    float alpha1 = ((float) scorllTag / alphaTag);
                    // Alpha is the full offset over 500, not the offset past 200, so the bar
                    // appears at about 0.4 and fades up: 201 gives 0.402, 350 gives 0.7; from 500
                    // on it stays fully opaque.
                    lin_zhanghuanquan.setVisibility(View.VISIBLE);
                    lin_zhanghuanquan.setAlpha(alpha1);
                } else {
                    lin_zhanghuanquan.setVisibility(View.VISIBLE);
                    lin_zhanghuanquan.setAlpha(1);
                }
            }
        });
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, noPurchaseList);
    }

    /*
     *    修改店铺中商品的选中状态
     */
    private void setShopChecked(int groupPosition, boolean isCheck) {
        // Applies one check state to every line of the shop at groupPosition and recomputes that
        // shop's summary. Checked lines are counted, kinds being lines and pieces the summed
        // product_count, and grouped by product_id; unchecked lines fall back to order_price equal
        // to shop_price. Each group's summed quantity picks a tier price, every checked line adds
        // its quantity times that price, or times shop_price when price_type is not 1, and the
        // results go into itemCheckCount and itemCheckPrice.
        List<ShopCarListBean.ShopsBean.ProductListBean> productLists;
        //购买的数量
        int commodityCount = 0;
        //购买的商品种类
        int commodityKinds = 0;
        // Grouping by product_id lets the quantities of several lines of one product reach a price
        // tier together.
        Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> listMap = new HashMap<>();
        for (int j = 0; j < shoppingAdapter.getData().get(groupPosition).getProductList().size(); j++) {
            productLists = shoppingAdapter.getData().get(groupPosition).getProductList();
            ShopCarListBean.ShopsBean.ProductListBean bean = productLists.get(j);
            bean.setCheckbox(isCheck);
            if (bean.isCheckbox()) {
                //商品的id和商品的数量
                String product_id = bean.getProduct_id();
                String product_count = bean.getProduct_count();
                commodityKinds++;
                // product_count must be a decimal integer string; anything else throws
                // NumberFormatException here.
                commodityCount += Integer.valueOf(product_count);

                List<ShopCarListBean.ShopsBean.ProductListBean> tempList1 = listMap.get(product_id);
                if (tempList1 == null) {
                    tempList1 = new ArrayList<>();
                }
                tempList1.add(bean);
                listMap.put(product_id, tempList1);
            } else {
                bean.setOrder_price(bean.getShop_price());
            }
        }
        //用于记录金额总数
        double totalCount = 0;
        //同一商品号数量的总和
        double count;
        //商品价格
        double shop_price;
        //价格层（规格）
        List<PricelistBean> pricelist;
        //阶梯价格单独计算
        Set<String> idSet = listMap.keySet();
        //价格类型
        int price_type;
        // Declared outside the group loop, so a price_type 1 line whose pricelist is null, empty
        // or longer than three entries keeps the tier price of the line handled before it, or 0 if
        // it is the first.
        double lastPrice = 0;
        //商品Id相同的商品
        for (String id : idSet) {
            List<ShopCarListBean.ShopsBean.ProductListBean> productLists1 = listMap.get(id);
            if (productLists1 != null && productLists1.size() > 0) {
                // count is the group's total quantity, e.g. lines of 6 and 5 give 11, and every
                // line of the group is then priced with the tier for 11, not for its own quantity.
                count = 0;
                for (int j = 0; j < productLists1.size(); j++) {
                    ShopCarListBean.ShopsBean.ProductListBean productListBean = productLists1.get(j);
                    String product_count = productListBean.getProduct_count();
                    count += Integer.valueOf(product_count);
                }
                double price = 0;
                for (int j = 0; j < productLists1.size(); j++) {
                    ShopCarListBean.ShopsBean.ProductListBean productListBean = productLists1.get(j);
                    String Shop_price = productListBean.getShop_price();
                    shop_price = Double.valueOf(Shop_price);
                    pricelist = productListBean.getPricelist();
                    //商品号
                    String good_id;
                    price_type = productListBean.getPrice_type();
                    good_id = productListBean.getGood_id();
                    String product_count = productListBean.getProduct_count();
                    int proCount = Integer.valueOf(product_count);
                    // Tier choice by group count: a single tier always uses its price; with two,
                    // counts below min_buycount_1 pay price_0 and the rest price_1; with three,
                    // below min_buycount_1 pays price_0, from min_buycount_1 up to but not
                    // including min_buycount_2 pays price_1, and from min_buycount_2 price_2.
                    // Example with tiers (1, 10.0), (10, 9.0), (50, 8.0) and count 11: 11 is at
                    // least 10 and below 50, so 9.0. min_buycount_0 only separates two branches
                    // that give the same price.
                    if (price_type == 1) {
                        if (pricelist != null && pricelist.size() > 0) {
                            int size = pricelist.size();
                            if (size == 1) {

                                PricelistBean pricelistBean_0 = pricelist.get(0);
                                int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                double price_0 = pricelistBean_0.getPrice();
                                lastPrice = price_0;
                            } else if (size == 2) {
                                PricelistBean pricelistBean_0 = pricelist.get(0);
                                int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                double price_0 = pricelistBean_0.getPrice();
                                PricelistBean pricelistBean_1 = pricelist.get(1);
                                int min_buycount_1 = pricelistBean_1.getMin_buycount();
                                double price_1 = pricelistBean_1.getPrice();

                                if (count < min_buycount_0) {
                                    //商品原价
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_0 && count < min_buycount_1) {
                                    //至min_buycount_1的购买商品价格
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_1) {
                                    //至min_buycount_1以上的购买商品价格
                                    lastPrice = price_1;
                                }
                            } else if (size == 3) {
                                PricelistBean pricelistBean_0 = pricelist.get(0);
                                int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                double price_0 = pricelistBean_0.getPrice();
                                PricelistBean pricelistBean_1 = pricelist.get(1);
                                int min_buycount_1 = pricelistBean_1.getMin_buycount();
                                double price_1 = pricelistBean_1.getPrice();
                                PricelistBean pricelistBean_2 = pricelist.get(2);
                                int min_buycount_2 = pricelistBean_2.getMin_buycount();
                                double price_2 = pricelistBean_2.getPrice();
                                if (count < min_buycount_0) {
                                    //商品原价
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_0 && count < min_buycount_1) {
                                    //至min_buycount_1的购买商品价格
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_1 && count < min_buycount_2) {
                                    lastPrice = price_1;
                                } else if (count >= min_buycount_2) {
                                    lastPrice = price_2;
                                }
                            }
                        }
                        // With the example above, lines of 6 and 5 at 9.0 add 54 and 45, so the
                        // group contributes 99.
                        price += proCount * lastPrice;
                        //在这里再更改order_price的为对应的阶梯价格
                        for (int j2 = 0; j2 < shoppingAdapter.getData().get(groupPosition).getProductList().size(); j2++) {
                            // The tier price is written as a string into order_price of every line
                            // in the shop with the same good_id, checked or not, so it can
                            // overwrite the shop_price reset done above; grouping was by
                            // product_id, but this match is by good_id.
                            ShopCarListBean.ShopsBean.ProductListBean productListBean1 = shoppingAdapter.getData().get(groupPosition).getProductList().get(j2);
                            String good_id_other = productListBean1.getGood_id();
                            if (good_id.equals(good_id_other)) {
                                productListBean1.setOrder_price(lastPrice + "");
                            }
                        }
                    } else {
                        price += proCount * shop_price;
                    }

                }
                totalCount += price;
            }
        }
        // Stored on the shop bean as 共{kinds}种{pieces}件 and a subtotal; refreshTotal does not read
        // these and recomputes the footer from the check flags.
        shoppingAdapter.getData().get(groupPosition).setItemCheckCount("共" + commodityKinds + "种" + commodityCount + "件");
        shoppingAdapter.getData().get(groupPosition).setItemCheckPrice(totalCount);
        shoppingAdapter.notifyDataSetChanged();
    }

    /*
     *    修改单个商品的选中状态
     */
    private void setProductChecked(int groupPosition, int childPosition, boolean isCheckBox, final int button_type) {
        //修改商品列表属性
        List<ShopCarListBean.ShopsBean.ProductListBean> productLists;
        // Changes one line's check box, or with button_type 3 every line of the shop sharing its
        // product_id, then recomputes the shop summary with the same grouping and tier rules as
        // setShopChecked. After a quantity change it is called with the unchanged check state only
        // to refresh prices and the summary.
        if (button_type == 3) {
            String product_id = shoppingAdapter.getData().get(groupPosition).getProductList().get(childPosition).getProduct_id();
            productLists = shoppingAdapter.getData().get(groupPosition).getProductList();
            //同一商品的都选上
            for (int j = 0; j < productLists.size(); j++) {
                ShopCarListBean.ShopsBean.ProductListBean childBeans = productLists.get(j);
                String id = childBeans.getProduct_id();
                if (id.equals(product_id)) {
                    childBeans.setCheckbox(isCheckBox);
                }
            }
        } else {
            shoppingAdapter.getData().get(groupPosition)
                    .getProductList()
                    .get(childPosition).setCheckbox(isCheckBox);
        }
        //购买的数量
        int commodityCount = 0;
        //购买的商品种类
        int commodityKinds = 0;
        // Lines are grouped by product_id, as in setShopChecked and refreshTotal.
        Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> listMap = new HashMap<>();
        for (int j = 0; j < shoppingAdapter.getData().get(groupPosition).getProductList().size(); j++) {
            ShopCarListBean.ShopsBean.ProductListBean productListBean = shoppingAdapter.getData().get(groupPosition).getProductList().get(j);
            if (productListBean.isCheckbox()) {
                //商品ID
                String good_id = productListBean.getProduct_id();
                //商品的数量
                String product_count = productListBean.getProduct_count();
                commodityCount += Integer.valueOf(product_count);
                commodityKinds++;
                List<ShopCarListBean.ShopsBean.ProductListBean> tempList = listMap.get(good_id);
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }
                tempList.add(productListBean);
                listMap.put(good_id, tempList);
            } else {
                // Unchecked lines are reset to their base price; a checked group with the same
                // good_id can overwrite it again below.
                productListBean.setOrder_price(productListBean.getShop_price() + "");
            }
        }
        //用于记录金额总数
        double totalCount = 0;
        //同一商品数量总和
        int count;
        //商品价格
        double shop_price;
        //价格层，阶梯价格
        List<PricelistBean> pricelist;
        //价格类型
        int price_type;
        //阶梯价格单独计算
        Set<String> idSet = listMap.keySet();
        //当上一阶梯的价格
        double lastPrice = 0;
        //商品Id相同的商品
        for (String id : idSet) {
            List<ShopCarListBean.ShopsBean.ProductListBean> productLists1 = listMap.get(id);
            if (productLists1 != null && productLists1.size() > 0) {
                //同一商品id的数量总和
                count = 0;
                // The summed quantity across the group decides the tier, e.g. 3 + 8 = 11.
                for (ShopCarListBean.ShopsBean.ProductListBean line : productLists1) {
                    count += Integer.valueOf(line.getProduct_count());
                }
                for (int j = 0; j < productLists1.size(); j++) {
                    ShopCarListBean.ShopsBean.ProductListBean productListBean = productLists1.get(j);
                    String good_id = productListBean.getGood_id();
                    String shopPrice = productListBean.getShop_price();
                    shop_price = Double.valueOf(shopPrice);
                    String product_count = productListBean.getProduct_count();
                    pricelist = productListBean.getPricelist();
                    price_type = productListBean.getPrice_type();
                    // Same tier rules as setShopChecked: a single tier always applies; otherwise
                    // counts below min_buycount_1 pay price_0, then price_1, and with three tiers
                    // price_2 from min_buycount_2 on. With no usable pricelist lastPrice keeps the
                    // value of the line handled before.
                    if (price_type == 1) {
                        if (pricelist != null && pricelist.size() > 0) {
                            int size = pricelist.size();
                            if (size == 1) {
                                PricelistBean pricelistBean = pricelist.get(0);
                                int min_buycount = pricelistBean.getMin_buycount();
                                double price = pricelistBean.getPrice();
                                lastPrice = price;

                            } else if (size == 2) {
                                PricelistBean pricelistBean_0 = pricelist.get(0);
                                int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                double price_0 = pricelistBean_0.getPrice();
                                PricelistBean pricelistBean_1 = pricelist.get(1);
                                int min_buycount_1 = pricelistBean_1.getMin_buycount();
                                double price_1 = pricelistBean_1.getPrice();
                                if (count < min_buycount_0) {
                                    lastPrice = price_0;

                                } else if (count >= min_buycount_0 && count < min_buycount_1) {
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_1) {
                                    lastPrice = price_1;
                                }
                            } else if (size == 3) {
                                PricelistBean pricelistBean_0 = pricelist.get(0);
                                int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                double price_0 = pricelistBean_0.getPrice();
                                PricelistBean pricelistBean_1 = pricelist.get(1);
                                int min_buycount_1 = pricelistBean_1.getMin_buycount();
                                double price_1 = pricelistBean_1.getPrice();
                                PricelistBean pricelistBean_2 = pricelist.get(2);
                                int min_buycount_2 = pricelistBean_2.getMin_buycount();
                                double price_2 = pricelistBean_2.getPrice();
                                if (count < min_buycount_0) {
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_0 && count < min_buycount_1) {
                                    lastPrice = price_0;
                                } else if (count >= min_buycount_1 && count < min_buycount_2) {
                                    lastPrice = price_1;
                                } else if (count >= min_buycount_2) {
                                    lastPrice = price_2;
                                }
                            }
                        }
                        // The line's own quantity times the group's tier price, e.g. 3 at 9.0 adds
                        // 27.
                        totalCount += Integer.valueOf(product_count) * lastPrice;
                        //在这里再更改order_price的为对应的阶梯价格
                        for (int j2 = 0; j2 < shoppingAdapter.getData().get(groupPosition).getProductList().size(); j2++) {
                            // Copies the tier price into order_price of every line in this shop
                            // with the same good_id, including unchecked ones.
                            if (shoppingAdapter.getData().get(groupPosition).getProductList().get(j2).getGood_id().equals(good_id)) {
                                shoppingAdapter.getData().get(groupPosition).getProductList().get(j2).setOrder_price(lastPrice + "");
                            }
                        }
                    } else {
                        totalCount += Integer.valueOf(product_count) * shop_price;
                    }

                }
            }
        }
        // Written after every change so the shop row shows the current selection, e.g. two checked
        // lines with 3 and 8 pieces give 共2种11件.
        shoppingAdapter.getData().get(groupPosition).setItemCheckCount("共" + commodityKinds + "种" + commodityCount + "件");
        shoppingAdapter.getData().get(groupPosition).setItemCheckPrice(totalCount);
        shoppingAdapter.notifyDataSetChanged();
    }

    /**
     * 根据优惠劵的金额对优惠卷进行排序
     */
    private void sort(List<ShopCarListBean.ShopsBean.Coupons> shoppingCars) {
        // In-place bubble sort ascending by coupon price: size minus one passes each compare
        // neighbours over the whole list and swap only when the left price is strictly larger, so
        // equal prices keep their order. Lists of 0 or 1 element are left as they are.
        // getMaxCoupon relies on this order, scanning from the end to meet the highest price
        // first.
        for (int i = 0; i < shoppingCars.size() - 1; i++) {
            for (int j = 0; j < shoppingCars.size() - 1; j++) {
                ShopCarListBean.ShopsBean.Coupons shoppingCar = shoppingCars.get(j);
                //优惠券的金额
                double price = shoppingCar.getPrice();
                ShopCarListBean.ShopsBean.Coupons nextShoppingCar = shoppingCars.get(j + 1);
                double nextPrice = nextShoppingCar.getPrice();
                if (price > nextPrice) {
                    shoppingCars.set(j, nextShoppingCar);
                    shoppingCars.set(j + 1, shoppingCar);
                }
            }
        }
    }

    /**
     * 优惠券
     */
    private void initShoppingCouponPopupView() {
        // Builds the shop-coupon popup once: a full-screen window whose list is bound to
        // shopCoupons, whose backdrop and done button close it, and whose claim buttons call
        // receiveCoupon. A later call only dismisses a popup that is showing.
        if (shopCouponPopup == null) {
            View popupView = View.inflate(getActivity(), R.layout.layout_product_coupon_popu_view, null);
            shopCouponPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            PriceFormatter.setPopupStyle(shopCouponPopup, true);
            // A background drawable together with outside-touchable lets touches outside the
            // content close the window; focusable lets it take key events such as back.
            shopCouponPopup.setBackgroundDrawable(new BitmapDrawable());
            shopCouponPopup.setFocusable(true);
            shopCouponPopup.setOutsideTouchable(true);
            RecyclerView shopCouponRV = (RecyclerView) popupView.findViewById(R.id.mRecyclerView);
            tv_quan_num = (TextView) popupView.findViewById(R.id.tv_quan_num);
            LinearLayoutManager coupongridLayoutManager = new LinearLayoutManager(getActivity());
            shopCouponRV.setLayoutManager(coupongridLayoutManager);
            // The adapter is bound once, to the final shopCoupons list, and reused for every shop.
            if (shopCouponAdapter == null) {
                shopCouponAdapter = new ShopCouponAdapter(R.layout.layout_product_coupon_popu_recy_item, shopCoupons, getActivity());
                shopCouponRV.setAdapter(shopCouponAdapter);
                shopCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // The id is read from shopCoupons at the tapped position, so it
                            // belongs to the shop whose coupon button opened the popup.
                            case R.id.lin_linqu:
                                //领取优惠卷，未登录时跳转登录
                                String couponId = shopCoupons.get(position).getCouponId() + "";
                                receiveCoupon(couponId, position);
                                break;
                        }
                    }
                });
            }
            //处理点击事件
            View viewById = popupView.findViewById(R.id.relayout);
            // Backdrop and done button both just close the popup; nothing is saved on close.
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopCouponPopup.dismiss();
                }
            });
            View tvWangcheng = popupView.findViewById(R.id.tvWangcheng);
            tvWangcheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopCouponPopup.dismiss();
                }
            });
        }
        // Keeps the popup hidden after setup; it is shown only from a shop's coupon button.
        if (shopCouponPopup.isShowing()) {
            shopCouponPopup.dismiss();
        }
    }

    /**
     * Claims one coupon for the user. An empty user id counts as logged out: the popup closes and
     * LoginActivity opens instead of a request. Otherwise userid and CouponId are posted to
     * shopCouponUrl; the server's errmsg is toasted for any parsed reply, and code 0 sets that
     * coupon's count to 1 so the popup list redraws it.
     */
    private void receiveCoupon(String couponId, final int position) {
        //判断用户是否登录
        if (UserUtils.getUserId().equals("")) {
            if (shopCouponPopup.isShowing())
                shopCouponPopup.dismiss();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        OkHttpUtils.post().url(ApiUrls.shopCouponUrl)
                .addParams("userid", UserUtils.getUserId())
                .addParams("CouponId", couponId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getActivity() is null once the fragment is detached, so the toast is
                        // skipped then.
                        if (getActivity() != null) ToastUtils2.show(getActivity(), "领取失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", "response:" + response);
                        // A reply that is not JSON, or lacks errmsg or code, is only printed; the
                        // coupon list stays unchanged.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errmsg = jsonObject.getString("errmsg");
                            ToastUtils2.show(getActivity(), errmsg);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // position is the index captured when the claim button was tapped.
                                shopCoupons.get(position).setCount(1);
                                shopCouponAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     *    修改商品的数量
     */
    private void updateProductCount(String recId, int productCount) {
        // Sends a new quantity for one cart line, identified by rec_id, to updateCartUrl. The
        // local bean already holds the new count, so a failed request reloads the cart to take the
        // server's count back; a reply of any content is only logged and the header counts are
        // recomputed.
        OkHttpUtils.post().url(ApiUrls.updateCartUrl)
                .addParams("recid", recId)
                .addParams("pcount", productCount + "")
                .addParams("userid", UserUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Skips the toast and reload if the fragment is no longer attached when
                        // the request fails.
                        if (getActivity() == null) return;
                        ToastUtils2.show(getActivity(), "修改数量失败");
                        shopCarPresenter.loadCart(UserUtils.getUserId(), UserUtils.getToken());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", "response:" + response);
                        int commodity_count = 0;
                        // Counts pieces across every line of every shop, checked or not, e.g.
                        // lines of 3 and 2 show (5) and 进货单(5).
                        for (int i = 0; i < shops.size(); i++) {
                            if (shops.get(i).getProductList() != null && shops.get(i).getProductList().size() != 0) {
                                List<ShopCarListBean.ShopsBean.ProductListBean> productList = shops.get(i).getProductList();
                                for (int j = 0; j < productList.size(); j++) {
                                    String product_count = productList.get(j).getProduct_count();
                                    commodity_count += Integer.parseInt(product_count);
                                }

                            }

                        }
                        //更改商品的数量
                        tv_commodity.setText("(" + commodity_count + ")");
                        tvTitle.setText("进货单" + "(" + commodity_count + ")");
                    }
                });

    }

    /*
     *  刷新全选状态
     */
    private void refreshSelectAll() {
        // Select-all is checked only when every shop is checked; the first unchecked shop clears
        // it and stops the scan. With no shops the loop is skipped and the box ends checked. Both
        // paths end in refreshTotal, so callers also get the footer recomputed.
        for (int i = 0; i < shoppingAdapter.getData().size(); i++) {
            if (!shoppingAdapter.getData().get(i).isCheckbox()) {
                allCheckBox.setChecked(false);
                allTvName.setText("全选");
                refreshTotal();
                return;
            }
        }
        allCheckBox.setChecked(true);
        allTvName.setText("全选");
        refreshTotal();
    }

    /*
     *      根据商品的选中状态刷新店铺的选中状态
     */
    private void refreshShopState(int groupPosition) {
        // A shop counts as checked only when all its lines are; a shop with an empty line list
        // comes out checked. Either way the adapter is notified and the footer recomputed.
        List<ShopCarListBean.ShopsBean.ProductListBean> productLists;
        productLists = shoppingAdapter.getData().get(groupPosition).getProductList();
        for (int j = 0; j < productLists.size(); j++) {
            ShopCarListBean.ShopsBean.ProductListBean childBeans = productLists.get(j);
            if (!childBeans.isCheckbox()) {
                shoppingAdapter.getData().get(groupPosition).setCheckbox(false);
                shoppingAdapter.notifyDataSetChanged();
                refreshTotal();
                return;
            }
        }
        shoppingAdapter.getData().get(groupPosition).setCheckbox(true);
        shoppingAdapter.notifyDataSetChanged();
        refreshTotal();
    }

    /*
     *      计算选中商品的合计金额、优惠以及件数
     */
    private void refreshTotal() {
        //总的金额
        double totalPrice = 0, price;
        // Recomputes the whole footer from the check flags of every shop: per shop it groups
        // checked lines by product_id, prices them with the same tier rules as setShopChecked into
        // a shop subtotal, and lets getMaxCoupon choose one coupon for that subtotal. Both coupon
        // fields are cleared first, so checkout only ever sees coupons chosen by the latest pass.
        coupontotalprice = 0;
        couponsId_Max = "";
        // Counts checked lines, not pieces: two checked lines of 5 pieces each give 结算（2）.
        int commodity_count = 0;
        for (int i = 0; i < shoppingAdapter.getData().size(); i++) {
            ShopCarListBean.ShopsBean shopsBean = shoppingAdapter.getData().get(i);
            Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> listMap = new HashMap<>();
            List<ShopCarListBean.ShopsBean.Coupons> coupons = shoppingAdapter.getData().get(i).getCoupons();
            for (int j = 0; j < shopsBean.getProductList().size(); j++) {
                ShopCarListBean.ShopsBean.ProductListBean productListBean = shopsBean.getProductList().get(j);
                //商品的id
                String product_id = productListBean.getProduct_id();
                if (productListBean.isCheckbox()) {
                    commodity_count++;
                    List<ShopCarListBean.ShopsBean.ProductListBean> tempList = listMap.get(product_id);
                    if (tempList == null) {
                        tempList = new ArrayList<>();
                    }
                    tempList.add(productListBean);
                    listMap.put(product_id, tempList);
                }
            }
            //同一商品的价格小计
            price = 0;
            //同一商品数量的总和
            double count;
            //商品的原价
            double shop_price;
            //价格层
            List<PricelistBean> pricelist;
            //数量
            int product_count;
            //阶梯价格单独计算
            Set<String> idSet = listMap.keySet();
            // Reset for each shop; within a shop a price_type 1 line with no usable pricelist
            // reuses the tier price of the line handled before it, or 0 for the first.
            double lastPrice = 0;
            for (String id : idSet) {
                List<ShopCarListBean.ShopsBean.ProductListBean> productLists = listMap.get(id);
                if (productLists != null && productLists.size() > 0) {
                    //同一商品id的数量总和
                    count = 0;
                    for (int j = 0; j < productLists.size(); j++) {
                        ShopCarListBean.ShopsBean.ProductListBean productListBean = productLists.get(j);
                        product_count = Integer.valueOf(productListBean.getProduct_count());
                        count += product_count;
                    }
                    for (int j = 0; j < productLists.size(); j++) {
                        ShopCarListBean.ShopsBean.ProductListBean productListBean = productLists.get(j);
                        //商品原价
                        String shopPrice = productListBean.getShop_price();
                        shop_price = Double.valueOf(shopPrice);
                        pricelist = productListBean.getPricelist();
                        product_count = Integer.valueOf(productListBean.getProduct_count());
                        //价格类型
                        int price_type = productListBean.getPrice_type();
                        if (price_type == 1) {
                            if (pricelist != null && pricelist.size() > 0) {
                                int size = pricelist.size();
                                if (size == 1) {
                                    PricelistBean pricelistBean = pricelist.get(0);
                                    double price_0 = pricelistBean.getPrice();
                                    lastPrice = price_0;
                                } else if (size == 2) {
                                    PricelistBean pricelistBean_0 = pricelist.get(0);
                                    int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                    double price_0 = pricelistBean_0.getPrice();
                                    PricelistBean pricelistBean_1 = pricelist.get(1);
                                    int min_buycount_1 = pricelistBean_1.getMin_buycount();
                                    double price_1 = pricelistBean_1.getPrice();
                                    if (count < min_buycount_0) {
                                        //商品原价
                                        lastPrice = price_0;
                                    } else if (count >= min_buycount_0 && count < min_buycount_1) {
                                        //至min_buycount_1的购买商品价格
                                        lastPrice = price_0;
                                    } else if (count >= min_buycount_1) {
                                        //至min_buycount_1以上的购买商品价格
                                        lastPrice = price_1;
                                    }
                                } else if (size == 3) {
                                    PricelistBean pricelistBean_0 = pricelist.get(0);
                                    int min_buycount_0 = pricelistBean_0.getMin_buycount();
                                    double price_0 = pricelistBean_0.getPrice();
                                    PricelistBean pricelistBean_1 = pricelist.get(1);
                                    int min_buycount_1 = pricelistBean_1.getMin_buycount();
                                    double price_1 = pricelistBean_1.getPrice();
                                    PricelistBean pricelistBean_2 = pricelist.get(2);
                                    int min_buycount_2 = pricelistBean_2.getMin_buycount();
                                    double price_2 = pricelistBean_2.getPrice();
                                    if (count < min_buycount_0) {
                                        //商品原价
                                        lastPrice = price_0;
                                    } else if (count >= min_buycount_0 && count < min_buycount_1) {
                                        //至min_buycount_1的购买商品价格
                                        lastPrice = price_0;
                                    } else if (count >= min_buycount_1 && count < min_buycount_2) {
                                        lastPrice = price_1;
                                    } else if (count >= min_buycount_2) {
                                        lastPrice = price_2;
                                    }
                                }
                            }
                            //在这里再更改order_price的为对应的阶梯价格
                            price += product_count * lastPrice;
                            // For each line in the group, the tier price is written into
                            // order_price of every line of this shop sharing its good_id.
                            for (int k = 0; k < productLists.size(); k++) {
                                String product_id_other = productLists.get(k).getGood_id();
                                for (int m = 0; m < shoppingAdapter.getData().get(i).getProductList().size(); m++) {
                                    ShopCarListBean.ShopsBean.ProductListBean productListBean_other
                                            = shoppingAdapter.getData().get(i).getProductList().get(m);
                                    String good_id_other = productListBean_other.getGood_id();
                                    if (product_id_other.equals(good_id_other)) {
                                        productListBean_other.setOrder_price(lastPrice + "");
                                    }
                                }
                            }
                        } else {
                            price += product_count * shop_price;
                        }
                    }
                } else {
                    price = 0;
                }
            }
                // The shop subtotal is added to the grand total and is the amount getMaxCoupon
                // compares with each coupon's minusprice.
                totalPrice += price;
                if (coupons != null && coupons.size() > 0) {
                    // Example: subtotal 120 with coupons sorted as (price 5, minusprice 50), (10,
                    // 100), (20, 200); the first two qualify, the scan from the end returns the
                    // price 10 coupon if its use_count is below limitnum, so 10 is added to
                    // coupontotalprice and its id appended.
                    ShopCarListBean.ShopsBean.Coupons maxCoupon = getMaxCoupon(coupons, price);
                    if (maxCoupon != null) {
                        coupontotalprice += maxCoupon.getPrice();
                        int couponsId = maxCoupon.getCouponId();
                        // Ids are joined with commas and no leading comma, e.g. 12 then 34 gives
                        // 12,34; this string is what checkout sends to claimCoupons.
                        couponsId_Max += (couponsId_Max.isEmpty() ? "" : ",") + couponsId;
                    }
                }
        }

        // With a discount the label changes and the reduced total is shown, e.g. 130 minus 10 is
        // formatted by PriceFormatter2 while the discount line reads 共减：¥10.0; without one the
        // discount line is hidden and the plain total shown.
        if (coupontotalprice > 0) {
            tv_discount.setVisibility(View.VISIBLE);
            tvAll.setText("优惠合计：");
            tv_discount.setText("共减：¥"+ coupontotalprice);
            totalPrice = totalPrice - coupontotalprice;
        } else {
            tvAll.setText("合计：");
            tv_discount.setVisibility(View.GONE);
        }

        LogUtils.log("计算价格", "prices：" + totalPrice);
        tvAccount.setText("结算（" + commodity_count + "）");
        this.totalPrice.setText("¥ " + PriceFormatter2.format(totalPrice));
        // The checkout button is red and enabled only while at least one line is checked.
        tvAccount.setBackgroundResource(commodity_count > 0 ? R.color.AppRed : R.color.black_999);
        tvAccount.setEnabled(commodity_count > 0);
    }

    /**
     * Puts the footer in its no-selection state: select-all unchecked, total ¥ 0.0, 结算（0） greyed
     * and disabled, discount hidden. onShopCarLoaded calls it before applying each result, so
     * every reload starts from this state.
     */
    private void initSetViewData() {
        tvAll.setText("合计：");
        allTvName.setText("全选");
        allCheckBox.setChecked(false);
        totalPrice.setText("¥ 0.0");
        tvAccount.setText("结算（0）");
        tvAccount.setBackgroundResource(R.color.black_999);
        tvAccount.setEnabled(false);
        tv_discount.setVisibility(View.GONE);
    }

    /**
     * Returns the coupon to apply for a shop subtotal, or null. It keeps the coupons whose
     * minusprice is at most price, then scans them from last to first and returns the first whose
     * use_count is below limitnum. Because onShopCarLoaded sorted each shop's coupons by price
     * ascending, that is the highest-priced usable one.
     */
    private ShopCarListBean.ShopsBean.Coupons getMaxCoupon(List<ShopCarListBean.ShopsBean.Coupons> coupons, double price) {
        LogUtils.log("获取优惠券区间", "productPrice:" + price);
        //先移除所有元素
        eligibleCoupons.clear();
        //去除最低使用金额大于产品价格的优惠券
        for (int i = 0; i < coupons.size(); i++) {
            ShopCarListBean.ShopsBean.Coupons coupons1 = coupons.get(i);
            double minusPrice = coupons1.getMinusprice();
            // A threshold equal to the subtotal still qualifies, e.g. minusprice 100 with price
            // 100.
            if (price >= minusPrice) {
                eligibleCoupons.add(coupons1);
            }
        }
        if (eligibleCoupons != null && eligibleCoupons.size() > 0) {
            for (int i = eligibleCoupons.size() - 1; i >= 0; i--) {
                ShopCarListBean.ShopsBean.Coupons maxCoupons = eligibleCoupons.get(i);
                double minprice = maxCoupons.getMinusprice();
                int limitnum = maxCoupons.getLimitnum();
                int use_count = maxCoupons.getUse_count();
                if (price >= minprice && use_count < limitnum) {
                    return maxCoupons;
                }
            }
        }
        return null;
    }


    /**
     * Single click handler for the footer, title, header and empty-view buttons, dispatched by
     * view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens MainActivity and posts the skip_2_home event on the default EventBus.
            case R.id.btn_goshopping://立即逛逛
                startActivity(MainActivity.newIntent(getContext()));
                EventBus.getDefault().post(new MessageEvent("skip_2_home"));
                break;
            case R.id.allCheckBox:
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. Every shop and line takes that state, and setShopChecked
                // recomputes each shop's summary and tier prices; it runs once per line, so a shop
                // without lines keeps its earlier summary.
                if (allCheckBox.isChecked()) {
                    for (int i = 0; i < shoppingAdapter.getData().size(); i++) {
                        shoppingAdapter.getData().get(i).setCheckbox(true);
                        for (int j = 0; j < shoppingAdapter.getData().get(i).getProductList().size(); j++) {
                            shoppingAdapter.getData().get(i)
                                    .getProductList().get(j).setCheckbox(true);
                            setShopChecked(i, true);
                        }
                    }
                } else {
                    // Loops over shops.size() while indexing the adapter data, relying on both
                    // holding the same shops at the same positions.
                    for (int i = 0; i < shops.size(); i++) {
                        shoppingAdapter.getData().get(i).setCheckbox(false);
                        for (int j = 0; j < shoppingAdapter.getData().get(i).getProductList().size(); j++) {
                            shoppingAdapter.getData().get(i)
                                    .getProductList().get(j).setCheckbox(false);
                            setShopChecked(i, false);
                        }
                    }
                }
                shoppingAdapter.notifyDataSetChanged();
                allTvName.setText("全选");
                refreshTotal();
                break;
            case R.id.allTvName:
                // Clicking the label clicks the box, which toggles it and comes back through the
                // allCheckBox case.
                allCheckBox.performClick();
                break;
            case R.id.img_back:
            case R.id.img_back_1:
                // Finishes the host activity; requireNonNull throws if the fragment is no longer
                // attached.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_bianji_1:
            case R.id.tv_bianji:
                // Entering manage mode swaps the checkout bar for the delete button and unchecks
                // every shop and line, so deletion starts from an empty selection; refreshItem is
                // called for each shop and the footer recomputed. Leaving it only swaps the bars
                // back; the cleared selection stays.
                if (isEdit == false) {//编辑状态时要将数据都取消
                    isEdit = true;
                    tv_bianji.setText("完成");
                    tv_bianji_1.setText("完成");
                    linJieSuan.setVisibility(View.INVISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    allCheckBox.setChecked(false);
                    for (int i = 0; i < shops.size(); i++) {
                        shoppingAdapter.getData().get(i).setCheckbox(false);
                        for (int j = 0; j < shops.get(i).getProductList().size(); j++) {
                            shoppingAdapter.getData().get(i).getProductList().get(j).setCheckbox(false);
                        }
                        shoppingAdapter.refreshItem(i, false);
                    }
                    allTvName.setText("全选");
                    refreshTotal();
                } else {//完成状态
                    isEdit = false;
                    tv_bianji.setText("管理");
                    tv_bianji_1.setText("管理");
                    linJieSuan.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tvDelete:
                confirmDelete();
                break;
            case R.id.tvAccount://结算
                //有可用优惠时先处理优惠券
                if (coupontotalprice > 0) {
                    // A discount means refreshTotal chose coupons: their comma-joined ids are
                    // claimed first and onCouponClaimed then opens the order screen; without a
                    // discount the order screen opens directly.
                    loadingDialog.show();
                    couponPresenter.claimCoupons(UserUtils.getUserId(),couponsId_Max);
                } else {
                    gotoSubmitOrder();
                }
                break;
        }
    }
    //去提交页面
    private void gotoSubmitOrder() {
        // Collects the rec_id of every checked line across all shops into a fastjson array and
        // opens SubmitOrderActivity with it serialized under the extra data, e.g. ["101","205"].
        // With nothing checked it only shows 未选择商品.
        JSONArray recids = new JSONArray();
        for (int i = 0; i < shops.size(); i++) {
            List<ShopCarListBean.ShopsBean.ProductListBean> products = shops.get(i).getProductList();
            for (int j = 0; j < products.size(); j++) {
                ShopCarListBean.ShopsBean.ProductListBean product = products.get(j);
                if (product.isCheckbox()) {
                    String rec_id = product.getRec_id();
                    recids.add(rec_id);
                }
            }
        }
        if (recids.size() == 0) {
            ToastUtils2.show(getActivity(), "未选择商品");
            return;
        }
        startActivity(new Intent(getActivity(), SubmitOrderActivity.class)
                .putExtra("data", JSON.toJSONString(recids)));
    }
    /**
     * Asks for confirmation; only the positive button calls deleteSelected, the negative one just
     * closes the dialog.
     */
    private void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定删除所选商品吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //删除已经选中的显示在页面的商品
                        deleteSelected();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();
    }

    /**
     * 删除已经选中的显示在页面的商品
     */
    private void deleteSelected() {
        // Builds the rec_ids of all checked lines into one string with a leading comma, e.g.
        // ,101,205. Nothing checked leaves it empty and only a toast appears; otherwise the ids
        // are posted to cartDeleteUrl.
        String recId = "";
        for (int i = 0; i < shops.size(); i++) {
            List<ShopCarListBean.ShopsBean.ProductListBean> productList = shops.get(i).getProductList();
            for (int j = 0; j < productList.size(); j++) {
                ShopCarListBean.ShopsBean.ProductListBean productListBean = productList.get(j);
                boolean checkbox = productListBean.isCheckbox();
                if (checkbox) {
                    String id = productListBean.getRec_id();
                    recId = recId + "," + id;
                }
            }
        }
        //未选择任何商品
        if (recId.equals("")) {
            ToastUtils2.show(getActivity(), "未选择商品");
        } else {
            // substring(1) drops the comma placed before the first id, so 101,205 is sent.
            String substring = recId.substring(1);
            OkHttpUtils.post().url(ApiUrls.cartDeleteUrl)
                    .addParams("recid", substring)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // Runs for any reply, whatever its content: the select-all box is reset,
                    // success is toasted and the cart reloaded, which rebuilds the list without
                    // the deleted lines if the server removed them.
                    allTvName.setText("全选");
                    allCheckBox.setChecked(false);
                    ToastUtils2.show(getActivity(), "删除成功");
                    shopCarPresenter.loadCart(UserUtils.getUserId(), UserUtils.getToken());

                }
            });
        }
    }

    /**
     * Shows the recommendation section only when the list is non-empty; after filling the grid,
     * loadMoreEnd tells the adapter that no further page follows.
     */
    @Override
    public void getOrderRecommendProducts(RecommendBean recommendBean) {
        List<RecommendBean.ListBean> list = recommendBean.getList();
        if (list != null && list.size() > 0) {
            ly_recommnet.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(list);
            recommendAdapter.loadMoreEnd();
        } else {
            ly_recommnet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShopCarMessage(BaseResponse<BaseBean> response) {

    }

    /**
     * Besides the base completion handling, stops the pull-down refresh spinner.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    /**
     * Applies a cart result. The footer is reset first; a non-zero code only toasts the message,
     * null data clears the list and shows the empty view without setting isLoaded, and otherwise
     * shops with lines are kept, their coupons sorted by price, the total piece count written to
     * header and title, and recommendations requested.
     */
    @Override
    public void onShopCarLoaded(BaseResponse<ShopCarListBean> barrowOrderBean) {
        initSetViewData();
        // Only code 0 touches the list; any other code leaves the shown shops as they were.
        if (barrowOrderBean.getCode() == 0) {
            ShopCarListBean data = barrowOrderBean.getData();
            // Null data returns early, so recommendations are not requested and isLoaded is not
            // set.
            if (data == null) {
                this.shops.clear();
                shoppingAdapter.setNewData(null);
                shoppingAdapter.setEmptyView(emptyView);
                return;
            } else {
                // This local shops is the server list; this.shops is the filtered list the adapter
                // shows.
                List<ShopCarListBean.ShopsBean> shops = data.getShops();
                if (shops != null && shops.size() > 0) {
                    //先清除所有数据
                    this.shops.clear();
                    int commodity_count = 0;
                    for (int i = 0; i < shops.size(); i++) {
                        // Shops with a null or empty product list are dropped, so every shop kept
                        // has at least one line for the pricing loops.
                        if (shops.get(i).getProductList() != null && shops.get(i).getProductList().size() != 0) {
                            List<ShopCarListBean.ShopsBean.Coupons> couponsBeans = shops.get(i).getCoupons();
                            //根据金额对优惠卷重新排序
                            if (couponsBeans != null) sort(couponsBeans);
                            // Sorted ascending by price, which is the order getMaxCoupon expects
                            // when it scans from the end.
                            shops.get(i).setCoupons(couponsBeans);
                            this.shops.add(shops.get(i));
                            List<ShopCarListBean.ShopsBean.ProductListBean> productList = shops.get(i).getProductList();
                            for (int j = 0; j < productList.size(); j++) {
                                String product_count = productList.get(j).getProduct_count();
                                commodity_count += Integer.parseInt(product_count);
                            }
                            // Each kept shop starts with a zero summary; it is not recomputed from
                            // any check flags here.
                            shops.get(i).setItemCheckCount("共0种0件");
                        }

                    }
                    // No kept shops hides the checkout bar and shows the empty view; the adapter
                    // still receives this.shops right after, empty in that case.
                    if (this.shops.size() == 0) {
                        rel_jiesuan.setVisibility(View.GONE);
                        shoppingAdapter.setNewData(null);
                        shoppingAdapter.setEmptyView(emptyView);
                    } else {
                        rel_jiesuan.setVisibility(View.VISIBLE);
                    }
                    //更改商品的数量
                    tv_commodity.setText("(" + commodity_count + ")");
                    tvTitle.setText("进货单" + "(" + commodity_count + ")");
                    shoppingAdapter.setNewData(this.shops);
                } else {
                    this.shops.clear();
                    rel_jiesuan.setVisibility(View.GONE);
                    shoppingAdapter.setNewData(null);
                    shoppingAdapter.setEmptyView(emptyView);
                }

                //获取推荐数据
                presenter.loadRecommendProducts(UserUtils.getUserId());
                // Set only for a successful, non-null cart, after recommendations were requested
                // even when that cart turned out empty.
                isLoaded = true;
            }
        } else {
            ToastUtils.show(barrowOrderBean.getMsg());
        }

    }

    /**
     * 优惠券
     */
    @Override
    public void onUserCoupons(BaseResponse<List<UserCouponListBean>> baseResponse) {

    }

    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> baseResponse) {

    }

    @Override
    public void onCouponUsed(BaseResponse<BaseBean> baseResponse) {


    }

    /**
     * Continues to order submission once the claim call reports back, without reading its code or
     * data.
     */
    @Override
    public void onCouponClaimed(BaseResponse<BaseBean> baseResponse) {
        gotoSubmitOrder();

    }
}
