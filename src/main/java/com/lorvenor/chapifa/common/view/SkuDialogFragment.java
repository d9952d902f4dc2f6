/*
 * Bottom-sheet dialog where the user enters quantities for several SKUs of one product across
 * tabs; it totals the count and price and hands the selection to a listener as JSON. Arguments
 * packed by getInstance are read back in initView, which builds one SkuFragment page per tab and
 * registers with EventBus. Each quantity change arrives as a MessageEvent in renfreshData, which
 * updates two maps and reruns calculate to refresh the totals, the average price and the tab
 * badges. The three action buttons check the total, then pass the goods with a positive quantity
 * to the listener.
 */
package com.lorvenor.chapifa.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.SkuUnitBean;
import com.lorvenor.chapifa.common.Sku.SkuModel;
import com.lorvenor.chapifa.common.Sku.SkuSelection;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.SkuFragment;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkuDialogFragment extends DialogFragment implements View.OnClickListener {

    private List<ProductDetailBean.DataBean.ProductSpecListBean> product_spec_list;
    /**
     * Footer labels rewritten by calculate: item count with unit, total price, average price per
     * unit, and the stock line set once in initView.
     */
    private TextView tvTotalCount, tvTotalPrice, tvSiglePrice, tvStorage;
    private SkuSelection mUiData;
    /**
     * Receives the JSON selection from onClick; when it is null the action buttons validate but
     * send nothing.
     */
    private onSureClickListener os;
    private ImageView ivGood;
    private String picture, originalPrice;
    private TextView tvSure;
    private LinearLayout lyBuyOrCar;
    /**
     * Read only in initView, so IsShowCar must be called before the view is created to choose
     * between the single confirm button and the cart/buy pair.
     */
    private boolean isShowCar;
    private SlidingTabLayout mTabs;
    private ViewPager mViewPage;
    /**
     * When 0, each action button rejects totals below minbuynum.
     */
    private int sale_type;
    private int totalCount;
    private int minbuynum;
    /**
     * Defaults to empty so the count and average-price labels still build when no skuUnitBean was
     * passed.
     */
    private String unit = "";
    /**
     * 0 selects each tier's regular price; any other value selects its activity price.
     */
    private int isspecialoffer;
    /**
     * 1 prices the whole order from the tier matching the total count; 2 sums each good's own
     * price times its quantity; other values leave the total at 0.
     */
    private int price_type;
    private List<ProductDetailBean.PricelistBean> pricelist;
    private SkuUnitBean skuUnitBean;
    private boolean isFirst = true;
    private View mRootView;

    public void setOnSureClickListener(onSureClickListener os) {
        this.os = os;
    }

    /**
     * Rebuilt from mHasMap on every button press, so it only ever holds the goods being sent.
     */
    private List<GoodBean> mGoodBean = new ArrayList<>();
    /**
     * Latest quantity per good id, overwritten by every refresh event; the action buttons send its
     * entries whose quantity is positive.
     */
    private HashMap<String, Integer> mHasMap = new HashMap<>();
    /**
     * Tab position to (good id to latest GoodBean); calculate walks this to get per-tab badge
     * counts and, for price_type 2, per-good prices.
     */
    private HashMap<Integer, HashMap<String, GoodBean>> mSelectGoodMap = new HashMap<>();
    private ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> sku_list;


    /**
     * All inputs go into the arguments Bundle, so they are read back in initView and the pager
     * adapter rather than kept in fields here.
     */
    public static SkuDialogFragment getInstance(int storage, String goodName, ArrayList<ProductDetailBean.DataBean.ProductSpecListBean> product_spec_list,
                                                ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> sku_list, SkuUnitBean skuUnitBean,
                                                int isspecialoffer) {
        SkuDialogFragment fragment = new SkuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodName", goodName);
        bundle.putParcelableArrayList("product_spec_list", product_spec_list);
        bundle.putParcelableArrayList("sku_list", sku_list);
        bundle.putParcelable("skuUnitBean", skuUnitBean);
        bundle.putInt("isspecialoffer", isspecialoffer);
        bundle.putInt("storage", storage);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface onSureClickListener {
        void onSureClick(String data);

        void addShopCar(String data);

        void buyNow(String data);
    }

    /**
     * Must be called before the view is created; changing it later has no effect on the visible
     * buttons.
     */
    public void IsShowCar(boolean isshowcar) {
        this.isShowCar = isshowcar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_pop_sku2, container, false);
        initView(mRootView);
        return mRootView;
    }

    /**
     * Must be set before the view is created: initView takes the default SKU's price and picture
     * from it only once.
     */
    public void setUiData(SkuSelection uiData) {
        this.mUiData = uiData;
    }

    private void initView(View view) {
        // Paired with the unregister in onDestroy; events that arrive before registration are not
        // seen.
        EventBus.getDefault().register(this);
        int storage = getArguments().getInt("storage");
        isspecialoffer = getArguments().getInt("isspecialoffer");
        skuUnitBean = getArguments().getParcelable("skuUnitBean");
        tvTotalCount = (TextView) view.findViewById(R.id.tv_total_count);
        tvSiglePrice = (TextView) view.findViewById(R.id.tv_sigle_price);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
        tvStorage = (TextView) view.findViewById(R.id.tv_storage);
        // Without skuUnitBean, price_type, sale_type and minbuynum stay 0, so prices total 0 and
        // no minimum batch is enforced.
        if (skuUnitBean != null) {
            price_type = skuUnitBean.getPrice_type();
            sale_type = skuUnitBean.getSale_type();
            minbuynum = skuUnitBean.getMinbuynum();
            unit = skuUnitBean.getUnit();
            pricelist = skuUnitBean.getPricelistBean();
            if (isAdded()) {
                // Shows a zero count and zero price until calculate replaces them with real
                // totals.
                tvTotalCount.setText(SpannableBuilder.create(getContext(), "共 ")
                        .append("0")
                        .setForegroundColor(getResources().getColor(R.color.AppRed))
                        .append(" " + unit)
                        .setForegroundColor(Color.parseColor("#848484"))
                        .build());

                tvTotalPrice.setText(SpannableBuilder.create(getContext(), "¥")
                        .append("" + PriceFormatter.format(0.0))
                        .build());
            }
        }
        product_spec_list = getArguments().getParcelableArrayList("product_spec_list");
        sku_list = getArguments().getParcelableArrayList("sku_list");
        // With no specs the dialog stops here: no tabs, title, stock, image or button listeners
        // are set up.
        if (product_spec_list == null || product_spec_list.size() == 0) return;
        String goodName = getArguments().getString("goodName");
        ivGood = (ImageView) view.findViewById(R.id.iv_goods);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_pop_price);
        initTab(view);
        tv_title.setText(TextUtils.isEmpty(goodName) ? "" : goodName);
        tvStorage.setText("库存：" + storage);
        view.findViewById(R.id.iv_delete).setOnClickListener(this);
        tvSure = (TextView) view.findViewById(R.id.tv_pop_sure);
        tvSure.setOnClickListener(this);
        // The default SKU's picture is kept in picture as the fallback image for goods that arrive
        // without one.
        if (mUiData != null) {
            SkuModel skuModel = mUiData.getDefaultSku();
            tv_title.setText(TextUtils.isEmpty(goodName) ? "" : goodName);
            originalPrice = skuModel.getPrice2();
            picture = skuModel.getPicUrl();
            // The default SKU's second price is shown at the top, or "0" when it is empty.
            tv_price.setText(TextUtils.isEmpty(originalPrice) ? "0" : originalPrice);
            ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(picture), ivGood);
        }
        lyBuyOrCar = (LinearLayout) view.findViewById(R.id.ly_buy_or_car);
        view.findViewById(R.id.tv_pop_addcar).setOnClickListener(this);
        view.findViewById(R.id.tv_pop_buynow).setOnClickListener(this);
        // isShowCar chooses which button set is visible; both sets get click listeners either way.
        if (isShowCar) {
            tvSure.setVisibility(View.GONE);
            lyBuyOrCar.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            lyBuyOrCar.setVisibility(View.GONE);
        }
        // Gives the footer its first real values, with the maps normally still empty so the count
        // is 0.
        calculate();
    }


    private void initTab(View view) {
        mTabs = (SlidingTabLayout) view.findViewById(R.id.tabs);
        mViewPage = (ViewPager) view.findViewById(R.id.viewpage);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager; the pager in turn drives the tab indicator
                // through setViewPager below.
                mViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {

            }
        });
        mViewPage.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Same page-source choice as MyPagerAdapter.getCount: with several specs, pages are the
        // values of the first spec; with one spec, pages are the specs themselves.
        List<?> specValueListBeans = product_spec_list.size() > 1 ? product_spec_list.get(0).getSpec_value_list() : product_spec_list;
        // A limit equal to the page count keeps every page's fragment alive while the user
        // switches tabs.
        mViewPage.setOffscreenPageLimit(specValueListBeans.size());
        mTabs.setViewPager(mViewPage);
        mTabs.setCurrentTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_pop_sure://确定
                // Same three checks on all buttons: total must be non-zero, then for sale_type 0
                // at least minbuynum, e.g. minbuynum 10 with a total of 6 shows the minimum-batch
                // toast and sends nothing.
                if (totalCount == 0) {
                    ToastUtils.show("商品数量不能为0");
                } else {
                    if (sale_type == 0 && (totalCount < minbuynum)) {
                        ToastUtils.show("起批需≥" + minbuynum);
                    } else {
                        if (os != null) {
                            // Goods whose quantity was set back to 0 stay in mHasMap but are left
                            // out here, so the JSON array lists only goods with a positive
                            // quantity.
                            mGoodBean.clear();
                            for (String key : mHasMap.keySet()) {
                                int num = mHasMap.get(key);
                                if (num > 0) {
                                    GoodBean goodBean = new GoodBean(key, num);
                                    mGoodBean.add(goodBean);
                                }
                            }
                            Gson gson = new Gson();
                            String goods_str = gson.toJson(mGoodBean);
                            // The dialog stays open after sending; closing it is left to the
                            // listener or the close icon.
                            os.onSureClick(goods_str);
                        }
                    }
                }
                break;
            case R.id.tv_pop_addcar://加入购物车
                if (totalCount == 0) {
                    ToastUtils.show("商品数量不能为0");
                } else {
                    if (sale_type == 0 && (totalCount < minbuynum)) {
                        ToastUtils.show("起批需≥" + minbuynum);
                    } else {
                        if (os != null) {
                            mGoodBean.clear();
                            for (String key : mHasMap.keySet()) {
                                int num = mHasMap.get(key);
                                if (num > 0) {
                                    GoodBean goodBean = new GoodBean(key, num);
                                    mGoodBean.add(goodBean);
                                }
                            }
                            Gson gson = new Gson();
                            String goods_str = gson.toJson(mGoodBean);
                            os.addShopCar(goods_str);
                        }
                    }
                }
                break;
            case R.id.tv_pop_buynow://立即购买
                if (totalCount == 0) {
                    ToastUtils.show("商品数量不能为0");
                } else {
                    if (sale_type == 0 && (totalCount < minbuynum)) {
                        // Only this button's minimum-batch toast appends the unit after the
                        // number.
                        ToastUtils.show("起批需≥" + minbuynum + unit);
                    } else {
                        if (os != null) {
                            mGoodBean.clear();
                            for (String key : mHasMap.keySet()) {
                                int num = mHasMap.get(key);
                                if (num > 0) {
                                    GoodBean goodBean = new GoodBean(key, num);
                                    mGoodBean.add(goodBean);
                                }
                            }
                            Gson gson = new Gson();
                            String goods_str = gson.toJson(mGoodBean);
                            os.buyNow(goods_str);
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Other event types on the bus are ignored by this dialog.
        if (event.getType().equals("even_refresh_sku")) {
            // position is the tab the change came from; it keys mSelectGoodMap so each tab's badge
            // counts only its own goods.
            int position = event.getPosition();
            GoodBean goodBean = event.getGoodBean();
            //每个产品更新的数值
            mHasMap.put(goodBean.getGood_id(), goodBean.getGoods_num());
            HashMap<String, GoodBean> stringIntegerHashMap = mSelectGoodMap.get(position);
            if (stringIntegerHashMap == null)
                stringIntegerHashMap = new HashMap<>();
            stringIntegerHashMap.put(goodBean.getGood_id(), goodBean);
            mSelectGoodMap.put(position, stringIntegerHashMap);
            // The header image follows the good just changed, falling back to the default SKU's
            // picture when that good has no picture.
            ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(TextUtils.isEmpty(goodBean.getPic_url()) ? picture : goodBean.getPic_url()), ivGood);
            //重新计算总和
            calculate();
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // mRootView is set only after onCreateView has run, so on the first show initView's own
        // calculate covers this and only a reshown instance recalculates here.
        if (mRootView != null)
            calculate();
    }

    /**
     * Recomputes totals from mSelectGoodMap on every call rather than adjusting them
     * incrementally, so repeated events for the same good cannot double-count.
     */
    private void calculate() {
        totalCount = 0;//总件数
        double totalPriceDouble = 0;
        for (int position : mSelectGoodMap.keySet()) {
            int currentTotalCount = 0;//当前sku的商品总数
            HashMap<String, GoodBean> stringIntegerHashMap = mSelectGoodMap.get(position);
            for (String key : stringIntegerHashMap.keySet()) {
                GoodBean integer = stringIntegerHashMap.get(key);
                currentTotalCount += integer.getGoods_num();//当前弹框有几件商品
                if (price_type == 2)
                    totalPriceDouble += integer.getPrice() * integer.getGoods_num();
            }
            // A tab whose goods all have quantity 0 gets its badge hidden rather than showing 0.
            if (currentTotalCount > 0) {
                mTabs.showMsg(position, currentTotalCount);
            } else {
                mTabs.hideMsg(position);
            }
            totalCount += currentTotalCount;
        }
        // Tiered pricing: one unit price is chosen from the total count across all tabs and
        // multiplied by that count.
        if (price_type == 1) {
            //更新总价
            //有没有价格
            double priceDouble = 0;
            if (pricelist != null && pricelist.size() > 0) {
                //判断有几档
                int levelNum = pricelist.size();
                // With a single tier, its price is applied to every count, including counts below
                // that tier's minimum.
                if (levelNum == 1) {
                    ProductDetailBean.PricelistBean pricelistBean = pricelist.get(0);
                    int minBuyCount = pricelistBean.getMin_buycount();//阶梯起批
                    double price = isspecialoffer == 0 ? pricelistBean.getPrice() : pricelistBean.getActivityprice();
                    if ((totalCount < minBuyCount) || (totalCount >= minBuyCount)) {
                        priceDouble = price;
                    }
                } else if (levelNum == 2) {
                    ProductDetailBean.PricelistBean pricelistBean = pricelist.get(0);
                    int minBuyCount = pricelistBean.getMin_buycount();//阶梯起批
                    double price = isspecialoffer == 0 ? pricelistBean.getPrice() : pricelistBean.getActivityprice();
                    ProductDetailBean.PricelistBean pricelistBean2 = pricelist.get(1);
                    int minBuyCount2 = pricelistBean2.getMin_buycount();//阶梯起批
                    double price2 = isspecialoffer == 0 ? pricelistBean2.getPrice() : pricelistBean2.getActivityprice();
                    if ((totalCount < minBuyCount) || (totalCount >= minBuyCount && totalCount < minBuyCount2)) {
                        priceDouble = price;
                    } else if (totalCount >= minBuyCount2) {
                        priceDouble = price2;
                    }
                } else if (levelNum == 3) {
                    ProductDetailBean.PricelistBean pricelistBean = pricelist.get(0);
                    int minBuyCount = pricelistBean.getMin_buycount();//阶梯起批
                    double price = isspecialoffer == 0 ? pricelistBean.getPrice() : pricelistBean.getActivityprice();
                    ProductDetailBean.PricelistBean pricelistBean2 = pricelist.get(1);
                    int minBuyCount2 = pricelistBean2.getMin_buycount();//阶梯起批
                    double price2 = isspecialoffer == 0 ? pricelistBean2.getPrice() : pricelistBean2.getActivityprice();
                    ProductDetailBean.PricelistBean pricelistBean3 = pricelist.get(2);
                    int minBuyCount3 = pricelistBean3.getMin_buycount();//阶梯起批
                    double price3 = isspecialoffer == 0 ? pricelistBean3.getPrice() : pricelistBean3.getActivityprice();
                    if ((totalCount < minBuyCount) || (totalCount >= minBuyCount && totalCount < minBuyCount2)) {
                        priceDouble = price;
                    } else if (totalCount >= minBuyCount2 && totalCount < minBuyCount3) {
                        priceDouble = price2;
                    } else {
                        priceDouble = price3;
                    }
                }
            }
            // Added to the running total, which for price_type 1 is still 0 because the per-good
            // sum above runs only for price_type 2.
            totalPriceDouble += priceDouble * totalCount;
        }
        if (isAdded()) {
            tvTotalCount.setText(SpannableBuilder.create(getContext(), "共 ")
                    .append(totalCount + " ")
                    .setForegroundColor(getResources().getColor(R.color.AppRed))
                    .append(unit)
                    .setForegroundColor(Color.parseColor("#848484"))
                    .build());
            tvTotalPrice.setText(SpannableBuilder.create(getContext(), "¥")
                    .append(PriceFormatter.format(totalPriceDouble))
                    .setForegroundColor(getResources().getColor(R.color.AppRed))
                    .build());
        }

        //更新单件均价
        if (totalCount == 0) {
            // Hidden rather than gone, so the footer layout keeps its space and no division by
            // zero happens.
            tvSiglePrice.setVisibility(View.INVISIBLE);
        } else {
            tvSiglePrice.setVisibility(View.VISIBLE);
            // Average over all items, e.g. 240 for 60 items shows 4 per unit.
            double singlePriceDouble = totalPriceDouble / totalCount;//单件均价
            tvSiglePrice.setText("折合：" + PriceFormatter.format(singlePriceDouble) + "元/" + unit);
        }
    }


    /**
     * Builds one SkuFragment per tab from the same spec list that initTab used for the page count.
     */
    private class MyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            List<?> specValueListBeans = product_spec_list.size() > 1 ? product_spec_list.get(0).getSpec_value_list() : product_spec_list;
            return specValueListBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are the first spec's value names when there are several specs, otherwise each
            // spec's name.
            String stringTitle = product_spec_list.size() > 1 ? product_spec_list.get(0).getSpec_value_list().get(position).getSpec_value() : product_spec_list.get(position).getSpec_name();
            return stringTitle;
        }

        @Override
        public Fragment getItem(int position) {
            String title = (String) getPageTitle(position);
            // In the one-spec case there is only one tab, so position 0 and the first spec are
            // used for the id below.
            boolean onlyonespec = product_spec_list.size() <= 1;
            List<ProductDetailBean.DataBean.ProductSpecListBean.SpecValueListBean> oneProductSpeclist = product_spec_list.get(0).getSpec_value_list();
            String spec_private_value_id = "";
            if (oneProductSpeclist != null && oneProductSpeclist.size() > 0) {
                // Falls back to an empty id when the first spec has no value list.
                spec_private_value_id = oneProductSpeclist.get(position).getSpec_private_value_id();
            }
            return SkuFragment.newInstance(isspecialoffer, onlyonespec, title, sku_list, skuUnitBean, position, spec_private_value_id);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            try {
                // A NullPointerException thrown while restoring saved pager state is printed and
                // otherwise ignored.
                super.restoreState(state, loader);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar removed; look comes from the fragment_dialog theme.
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.fragment_dialog;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guard keeps getDialog and getContext from being used once the fragment is detached.
        if (!isAdded()) return;
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = QMUIDisplayHelper.getScreenWidth(getContext());
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Gravity is set on the window's attribute object; setLayout then sizes the window to full
        // width and content height.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only writes both values to the log; the labels and image are unchanged.
     */
    public void showPriceAndSku(SkuModel baseSkuModel, String sku) {
        LogUtils.log("showPriceAndSku", "baseSkuModel:" + baseSkuModel.toString() + "\nsku:" + sku);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the dialog stops receiving refresh events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
