/*
 * Drives the home screen: it binds the header, carousels, menu grid, flash-sale block, notice
 * ticker and a tabbed pager of product pages, fills them all from one home data load, and starts a
 * login confirmation from a scanned code. initView only registers with EventBus and creates the
 * two presenters; binding widgets and the first requests wait for onLazyLoad, which runs
 * initViews. HomePresenter answers with onHomeLoaded, which rebuilds every section and the tab
 * list, while HomeMainPresenter answers message counts through onIntegerLoaded. Pull-to-refresh
 * repeats both requests, and onDestroy detaches the presenters, unregisters from EventBus and
 * stops the notice ticker.
 */
package com.lorvenor.chapifa.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.HomeTabBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.BannerHolderView;
import com.lorvenor.chapifa.common.adapter.ClassifyAdapter;
import com.lorvenor.chapifa.common.adapter.HomeModel2Adapter;
import com.lorvenor.chapifa.common.adapter.HomeModel3Adapter;
import com.lorvenor.chapifa.common.adapter.HomeModelAdapter;
import com.lorvenor.chapifa.common.adapter.MenuHolder;
import com.lorvenor.chapifa.common.adapter.SeckillHomeAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.CommonView;
import com.lorvenor.chapifa.common.callback.HomeView;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.HomeMainPresenter;
import com.lorvenor.chapifa.common.presenter.HomePresenter;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.BadgeManager;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.LoadingUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.ToastHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.ArcView;
import com.lorvenor.chapifa.common.view.AutoTextView;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.view.GlideImageLoader;
import com.lorvenor.chapifa.common.view.IndictorView;
import com.lorvenor.chapifa.common.view.gridelayout.PagerGridLayoutManager;
import com.lorvenor.chapifa.common.view.gridelayout.PagerGridSnapHelper;
import com.lorvenor.chapifa.common.view.transformerslayout.TransformersLayout;
import com.lorvenor.chapifa.common.view.transformerslayout.TransformersOptions;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.Holder;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.TransformersHolderCreator;
import com.lorvenor.chapifa.common.view.transformerslayout.listener.OnTransformersItemClickListener;
import com.lorvenor.chapifa.home.live.fragment.LiveListFragment;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicGoodsFragment;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeView, CommonView {

    /**
     * Takes no arguments; all state is set up later by initView, onLazyLoad and the presenter
     * callbacks.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private SmartRefreshLayout refreshLayout;
    private LinearLayout titleLayout;
    private ClassicsHeader refreshHeader;
    private AutoTextView noticeTextView;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it;
     * noticeRunnable runs on it and onDestroy removes its pending callback.
     */
    private Handler handler = new Handler();
    /**
     * Counts notice rotations and is only ever read modulo the list size, so it may grow past the
     * list without going out of range, e.g. 7 over 3 notices shows entry 1.
     */
    private int noticeIndex = 0;
    /**
     * Cleared and refilled on each home load rather than replaced, so the running ticker picks up
     * new entries without being restarted.
     */
    private List<HomeModel.NoticelistBean.ListBean> noticeList = new ArrayList<>();
    private Banner yxBanner;
    private ClassifyAdapter classifyAdapter;
    private TransformersOptions menuOptions;
    private TransformersLayout<HomeModel.HomemenuBean> menuLayout;
    private Banner adBanner;
    private Banner bottomBanner;
    private ConvenientBanner topBanner;
    private IndictorView indicatorView;
    private LinearLayout topLayout;
    private ArcView arcView;
    private HomePresenter homePresenter;
    private HomeMainPresenter productListPresenter;
    private HomeModelAdapter modelAdapter;
    private HomeModel2Adapter model2Adapter;
    private HomeModel3Adapter discoveryAdapter;
    private TextView subTitleView;
    private TextView saleCountView;
    private QMUIRoundButton priceButton;
    private QMUILinearLayout model2Layout;
    private List<HomeModel.HfListBean> hfList = new ArrayList<>();
    private List<HomeModel.MsProListBean> msProList = new ArrayList<>();
    private List<HomeModel.Vipproducts> vipProductList = new ArrayList<>();
    private SeckillHomeAdapter seckillAdapter;
    private ImageView seckillImage;
    private TextView seckillTitleView;
    private QMUIFrameLayout topBannerLayout;
    /**
     * Top banner size in pixels from the last load, recomputed in whichever layout branch of
     * onHomeLoaded applies.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Section containers whose visibility onHomeLoaded switches according to whether the matching
     * data list is null or empty.
     */
    private QMUILinearLayout bottomBannerLayout, modelLayout, adBannerLayout, seckillLayout, model3Layout;
    /**
     * Copy of the top banners that the carousel click listener reads; it is cleared and refilled,
     * not replaced, so the listener keeps a valid reference.
     */
    private List<HomeModel.BanListBean> bannerList = new ArrayList<>();
    private List<HomeModel.BotZtListBean> botZtList = new ArrayList<>();
    /**
     * The model's own banner list as last handed to the top carousel; its size drives the page
     * indicator.
     */
    private List<HomeModel.BanListBean> banList;
    private ImageView headerImage, headerLeftImage, activityButton, activityTitleImage;
    private Badge msgBadge;
    /**
     * activityId comes from the flash-sale block attached to homezt cards, platActivityId
     * identifies the platform activity for its tab page and entry screen, and seckillProductId is
     * the featured flash-sale product opened by its buttons (0 until a load sets it).
     */
    private int activityId, platActivityId, seckillProductId, msActivityId;
    /**
     * msActive starts true and gates ad-banner taps; isLiveOpen decides whether a live-list page
     * is inserted and at which tab position.
     */
    private boolean msActive = true, isLiveOpen;
    private RelativeLayout msgLayout;
    private LinearLayout searchLayout;
    private AppBarLayout appBarLayout;
    private RecyclerView classifyRecycler;
    private List<HomeModel.CategoryBotBean> categoryBotList;
    private TextView adTitle;
    private String moreUrl;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HomeTabPagerAdapter pagerAdapter;
    /**
     * Tab descriptions in display order; HomeTabPagerAdapter reads its count and tab indexes from
     * here, so it must be rebuilt before the adapter is notified.
     */
    private ArrayList<HomeTabBean> tabBeans = new ArrayList<>();
    private FrameLayout activityLayout;
    private ImageView activityImage1;
    private ImageView activityImage2;
    private ImageView activityImage3;
    private ImageView activityImage4;
    /**
     * Comma-joined product ids of the platform activity, handed to the flash-sale and activity
     * screens; it starts empty and is left unchanged by a load without activity products.
     */
    private String productIds = "";
    private View rootView;
    /**
     * Receives a category number: the classify position plus one, or 11 from the header image for
     * a logged-in user; every use checks it for null first.
     */
    private CategorySelectListener categoryListener;
    private List<HomeModel.HomeztBean> homeZtList = new ArrayList<>();
    private List<HomeModel.HomemenuBean> menuList;
    private List<HomeModel.YxRecommendBean> yxRecommendList;
    private QMUIFrameLayout yxLayout;
    /**
     * True only while the last load carried a platform activity; decides what tab position 1
     * shows, how it is styled and which pager item ids are used.
     */
    private boolean hasActivity;
    private HomeModel.PlatactivityBean platActivity;

    /**
     * Callback for a host that switches to a category page; typeId takes the values passed by this
     * class's click handlers.
     */
    public interface CategorySelectListener {
        void onCategorySelected(int typeId);
    }

    /**
     * Runs with the inflated root view: keeps it for onLazyLoad, registers for bus events such as
     * even_scroll_to_top, and creates both presenters with this fragment as their view. Widget
     * binding is left to onLazyLoad.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(View view) {
        this.rootView = view;
        EventBus.getDefault().register(this);
        homePresenter = new HomePresenter(this);
        productListPresenter = new HomeMainPresenter(this);

    }

    /**
     * Binds every widget, wires click handlers and list adapters, then starts the notice ticker
     * and the first message-count and home-data requests. onLazyLoad is its only caller, and it
     * must run before any presenter callback, since onHomeLoaded, onIntegerLoaded and
     * showLoadingComplete use the fields it assigns.
     */
    private void initViews(View view) {

        titleLayout = view.findViewById(R.id.ly_titlar);
        topLayout = view.findViewById(R.id.ly_home_top);
        arcView = view.findViewById(R.id.arc_top);
        activityLayout = view.findViewById(R.id.ly_activity);
        activityButton = view.findViewById(R.id.iv_btn_activity);
        activityTitleImage = view.findViewById(R.id.iv_activity_title);
        // Both the animated button and the whole activity card are routed to the activity screen
        // in onClick.
        activityButton.setOnClickListener(this);
        activityLayout.setOnClickListener(this);
        activityImage1 = view.findViewById(R.id.iv_activity_1);
        activityImage2 = view.findViewById(R.id.iv_activity_2);
        activityImage3 = view.findViewById(R.id.iv_activity_3);
        activityImage4 = view.findViewById(R.id.iv_activity_4);

        searchLayout = view.findViewById(R.id.ll_title);
        searchLayout.setOnClickListener(this);
        headerImage = view.findViewById(R.id.iv_header_img);
        headerImage.setOnClickListener(this);
        headerLeftImage = view.findViewById(R.id.iv_header_left);
        headerLeftImage.setOnClickListener(this);
        msgLayout = view.findViewById(R.id.rel_msg);

        seckillImage = view.findViewById(R.id.iv_goods);
        seckillTitleView = view.findViewById(R.id.tv_seckill_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        saleCountView = view.findViewById(R.id.tv_sale_count);
        priceButton = view.findViewById(R.id.btn_price);
        RecyclerView seckillRecycler = view.findViewById(R.id.rv_seckill);
        seckillRecycler.setHasFixedSize(true);
        // Grid of four columns for the flash-sale items left after onHomeLoaded moves the first
        // one into the featured slot.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        seckillRecycler.setLayoutManager(manager);
        seckillAdapter = new SeckillHomeAdapter(getContext());
        seckillRecycler.setAdapter(seckillAdapter);

        view.findViewById(R.id.ly_seckill_goods).setOnClickListener(this);
        view.findViewById(R.id.btn_buy).setOnClickListener(this);
        seckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the item from the adapter's current data so the opened product matches the
                // tapped cell, and passes its id under "id".
                HomeModel.XianshiBean item = seckillAdapter.getData().get(position);
                int productId = item.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", productId);
                startActivity(intent);
            }
        });
        seckillLayout = view.findViewById(R.id.ly_seckill);
        // Corner radius is converted from dp to pixels so it keeps its size across screen
        // densities; the other rounded sections follow the same pattern.
        seckillLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 6));
        seckillLayout.setOnClickListener(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Hidden until the first onHomeLoaded makes it visible, so the empty page is not shown
        // while data loads.
        refreshLayout.setVisibility(View.GONE);
        // Kept in a field so onHomeLoaded can recolour its accent and install it again according
        // to whether a platform activity is present.
        refreshHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        initAdBanners(view);
        // Zero delay shows a notice step at once; the runnable then reposts itself every 5 s until
        // onDestroy removes it.
        handler.postDelayed(noticeRunnable, 0);

        // The unread count goes through HomeMainPresenter to onIntegerLoaded, independent of the
        // home data request.
        productListPresenter.getMessageCount(UserUtils.getUserId());
        tabLayout = view.findViewById(R.id.snap_tab);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Requested last so every widget that onHomeLoaded touches is already bound when the
        // result arrives.
        homePresenter.loadHomeData();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Runs the full setup on the view stored by initView, so initView must have run before
        // this.
        initViews(rootView);
    }


    /**
     * item标签样式
     */
    public View createTabView(final int position) {
        // Builds the custom view for a tab position, which must be below tabBeans.size(). Position
        // 0 starts in the selected red because the pager is set to item 0; with an activity,
        // position 1 shows the activity logo scaled to 24 dp in place of the title; every other
        // tab starts in the unselected dark colour. The tab listener in onHomeLoaded repeats these
        // rules when the selection changes.
        View view = getLayoutInflater().inflate(R.layout.item_tab, null);
        TextView tv = view.findViewById(R.id.tv_title);
        ImageView imageView = view.findViewById(R.id.iv_tab);
        TextView tv_subtitle = view.findViewById(R.id.tv_subtitle);
        if (position == 0) {
            imageView.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(getResources().getColor(R.color.color_fc4245));
            tv_subtitle.setTextColor(getResources().getColor(R.color.color_fc4245));
        } else if (hasActivity && position == 1) {
            imageView.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);

            // platActivity is non-null here, because hasActivity becomes true only in the branch
            // that has just read a non-null activity.
            ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(platActivity.getAppAclogo()), imageView, QMUIDisplayHelper.dp2px(getContext(), 24));
            tv_subtitle.setTextColor(getResources().getColor(R.color.black_333333));
        } else {
            imageView.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(getResources().getColor(R.color.black_333333));
            tv_subtitle.setTextColor(getResources().getColor(R.color.black_333333));
        }
        HomeTabBean bean = tabBeans.get(position);
        tv.setText(bean.getTitle());
        tv_subtitle.setText(bean.getSubTitle());
        return view;
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        // Does nothing until initViews binds appBarLayout. Otherwise it posts scroll_home_to_top
        // for bus subscribers and resets the app bar behaviour's offset to 0, which puts a
        // collapsed header back at its top position.
        if (appBarLayout != null) {
            EventBus.getDefault().post(new MessageEvent("scroll_home_to_top"));
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * 设置轮播
     */
    private void setupBanner(Banner convenientBanner) {
        // Shared setup for a carousel: style 0, Glide-based image loading and auto play every 6 s;
        // bottomBanner is its only user, the other carousels repeat similar calls inline.
        convenientBanner.setBannerStyle(0);
        convenientBanner.setImageLoader(new GlideImageLoader());
        convenientBanner.isAutoPlay(true);
        convenientBanner.setDelayTime(6000);
    }

    /**
     * 初始化广告轮播
     */
    private void initAdBanners(View view) {
        // Sets up the carousels and sections above the tab strip and wires their taps, together
        // with the refresh listener, message badge, classify grid, menu and the three module
        // lists. It relies on refreshLayout already being bound, which initViews does before
        // calling it.
        ImageView ivGo = view.findViewById(R.id.iv_go);
        AppUtils.startAnimation(ivGo, 800);
        yxLayout = view.findViewById(R.id.ly_home_yx);
        yxLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));
        yxLayout.setOnClickListener(this);
        yxLayout.setBackgroundResource(R.drawable.ic_yx_home_bg);
        yxBanner = view.findViewById(R.id.banner_yx);
        yxBanner.setBannerStyle(0);
        yxBanner.setImageLoader(new GlideImageLoader());
        yxBanner.setViewPagerIsScroll(false);
        yxBanner.setBannerAnimation(Transformer.ScaleInOut);
        // Auto play starts off here; onHomeLoaded turns it on only when there are at least two
        // images.
        yxBanner.isAutoPlay(false);
        yxBanner.setDelayTime(3000);
        yxBanner.setImageRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        yxBanner.setImageBorder(1, R.color.AppRed);
        yxBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Guards taps before any data or after a load without recommendations; index i
                // then maps to the entry whose image was placed at the same position.
                if (yxRecommendList == null || yxRecommendList.size() == 0) {
                    return;
                }
                HomeModel.YxRecommendBean yxRecommendBean = yxRecommendList.get(i);
                int id = yxRecommendBean.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        yxBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        adBannerLayout = view.findViewById(R.id.ly_adBanner);
        adBannerLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        adBanner = view.findViewById(R.id.ad_banner);
        adBanner.setBannerStyle(0);
        adBanner.setImageLoader(new GlideImageLoader());
        adBanner.isAutoPlay(false);
        adBanner.setDelayTime(6000);
        adBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // categoryBotList holds one entry per ad image, so i maps back to its link. The
                // link opens only while msActive is true; otherwise a toast says the activity has
                // ended.
                if (categoryBotList == null || categoryBotList.size() <= 0) {
                    return;
                }
                String adurl = categoryBotList.get(i).getAdurl();
                if (msActive) {
                    AppUtils.openLink(getActivity(), adurl);
                } else {
                    ToastUtils.show("活动已结束");
                }
            }
        });
        adTitle = view.findViewById(R.id.tv_ad_title);
        noticeTextView = view.findViewById(R.id.autoTextView);
        view.findViewById(R.id.rel_moreurl).setOnClickListener(this);
        topBannerLayout = view.findViewById(R.id.ly_top_banner);
        indicatorView = view.findViewById(R.id.indicator_view);

        topBanner = view.findViewById(R.id.top_banner);
        topBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        topBanner.setCanLoop(true);
        topBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // bannerList mirrors banList, so position i reads the same banner's link, id and
                // memo. After opening the link the click is reported, with "0" as the user id when
                // getUserId is empty.
                String adurl = bannerList.get(i).getAdurl();
                int adid = bannerList.get(i).getAdid();
                String admemo = bannerList.get(i).getAdmemo();
                AppUtils.openLink(getActivity(), adurl);
                productListPresenter.recordAdClick(adid + "", TextUtils.isEmpty(UserUtils.getUserId()) ? "0" : UserUtils.getUserId(), admemo);
            }
        });
        bottomBannerLayout = view.findViewById(R.id.ly_buttom_banner);
        bottomBannerLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        bottomBanner = view.findViewById(R.id.banner_bottom);
        // Keeps a 713:178 aspect inside 10 dp side margins: a 1080 px screen at density 3 gives
        // 1080 - 60 = 1020 px wide and 1020 * 178 / 713 = 254 px high, with integer division
        // dropping the fraction.
        int bannerWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 20);
        int bannerHeight = bannerWidth * 178 / 713;
        ViewGroup.LayoutParams layoutParams = bottomBanner.getLayoutParams();
        layoutParams.height = bannerHeight;
        layoutParams.width = bannerWidth;
        setupBanner(bottomBanner);


        // Repeats both initial requests and posts refresh_home_product_list for the tab pages;
        // showLoadingComplete later ends the refresh animation.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                productListPresenter.getMessageCount(UserUtils.getUserId());
                homePresenter.loadHomeData();
                EventBus.getDefault().post(new MessageEvent("refresh_home_product_list"));
            }
        });
        bottomBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // botZtList is refilled in the same order as the images handed to bottomBanner, so
                // i maps to the tapped banner's link.
                String adurl = botZtList.get(i).getAdurl();
                AppUtils.openLink(getActivity(), adurl);
            }
        });
        // Badge attached to the message icon; onIntegerLoaded shows it with the unread count or
        // hides it.
        msgBadge = new QBadgeView(getActivity()).setGravityOffset(10, 0, true)
                .setBadgePadding(4, true)
                .setBadgeBackgroundColor(-1037525)
                .setBadgeTextSize(8, true).bindTarget(msgLayout);


        ImageView toutiaoImage = view.findViewById(R.id.iv_toutiao);


        classifyRecycler = view.findViewById(R.id.rv_classify);
        classifyRecycler.setHasFixedSize(true);
        // Layout depends on two configured package names: a flavor match gives a plain five-column
        // grid, otherwise an app-package match gives a paged grid of 2 rows by 5 columns with page
        // snapping. With neither match no layout manager is set, and onHomeLoaded fills this list
        // only in the paged-grid case.
        if ("com.hpf.huopifa".equals(ImageConfig.FLAVOR_PACKAGE)) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            classifyRecycler.setLayoutManager(manager);
        } else if ("com.hpf.huopifa".equals(ImageConfig.packageName)) {
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, 1);
            classifyRecycler.setLayoutManager(layoutManager);
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            pageSnapHelper.attachToRecyclerView(classifyRecycler);
        }


        // Menu pages hold 2 lines of 5 items, with a 40 dp by 3 dp scroll bar whose corner radius
        // is half of 4 dp.
        menuOptions = new TransformersOptions.Builder()
                .lines(2)
                .spanCount(5)
                .scrollBarWidth(QMUIDisplayHelper.dp2px(getContext(), 40))
                .scrollBarHeight(QMUIDisplayHelper.dp2px(getContext(), 3))
                .scrollBarRadius(QMUIDisplayHelper.dp2px(getContext(), 4) / 2)
                .scrollBarTopMargin(QMUIDisplayHelper.dp2px(getContext(), 4))
                .scrollBarTrackColor(getResources().getColor(R.color.color_e5))
                .scrollBarThumbColor(getResources().getColor(R.color.AppRed))
                .build();
        menuLayout = view.findViewById(R.id.ly_trans);

        menuLayout.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards an empty or missing menu; otherwise opens the app link of the entry at
                // the tapped position.
                if (menuList == null || menuList.size() == 0) {
                    return;
                }
                String linkUrl = menuList.get(position).getApp_linkurl();
                AppUtils.openLink(getActivity(), linkUrl);
            }
        });
        classifyAdapter = new ClassifyAdapter();
        classifyRecycler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap posts classify_set_select carrying the category's column id and also tells
                // the listener position + 1, so the first category gives 1; the two receivers get
                // different numbers.
                HomeModel.CategoryBean item = (HomeModel.CategoryBean) classifyAdapter.getData().get(position);
                int colId = item.getColId();
                MessageEvent event = new MessageEvent("classify_set_select");
                event.setPosition(colId);
                EventBus.getDefault().post(event);
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(position + 1);
                }
            }
        });

        appBarLayout = view.findViewById(R.id.appBarLayout);

        modelLayout = view.findViewById(R.id.ly_model);
        modelLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));
        RecyclerView recyclerView = view.findViewById(R.id.rv_model);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager1);
        recyclerView.setHasFixedSize(true);
        modelAdapter = new HomeModelAdapter(getContext());
        recyclerView.setAdapter(modelAdapter);
        modelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each homezt card has a title and two halves, and the tapped child decides the
                // link: the title uses the card's own url, left parts the first sub-item, right
                // parts the second. A missing sub-item or any other child leaves the url empty
                // when openLink runs.
                String url = "";
                HomeModel.HomeztBean bean = (HomeModel.HomeztBean) modelAdapter.getData().get(position);
                List<HomeModel.HomeztBean.ListBeanX> list = bean.getList();
                switch (view.getId()) {
                    case R.id.ly_title:
                        url = bean.getUrl();
                        break;
                    case R.id.ly_title_left:
                    case R.id.iv_left_img:
                        url = list != null && list.size() > 0 ? list.get(0).getUrl() : "";
                        break;
                    case R.id.iv_right_img:
                    case R.id.ly_title_right:
                        url = list != null && list.size() > 1 ? list.get(1).getUrl() : "";
                        break;
                }
                AppUtils.openLink(getActivity(), url);
            }
        });

        model2Layout = view.findViewById(R.id.ly_model2);
        model2Layout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));
        RecyclerView recyclerView_2 = view.findViewById(R.id.rv_model2);
        GridLayoutManager manager1_2 = new GridLayoutManager(getContext(), 2);
        recyclerView_2.setLayoutManager(manager1_2);
        recyclerView_2.setHasFixedSize(true);
        model2Adapter = new HomeModel2Adapter(getContext());
        recyclerView_2.setAdapter(model2Adapter);
        model2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.PifaBean item = (HomeModel.PifaBean) model2Adapter.getData().get(position);
                String url = item.getUrl();
                // The context is cast to Activity, so the fragment must be attached to an activity
                // when a tap arrives; the model 3 list below opens links the same way.
                AppUtils.openLink((Activity) getContext(), url);
            }
        });

        model3Layout = view.findViewById(R.id.ly_model3);
        model3Layout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));
        RecyclerView discoveryRecycler = view.findViewById(R.id.rv_model3);
        LinearLayoutManager manager1_3 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        discoveryRecycler.setLayoutManager(manager1_3);
        discoveryRecycler.setHasFixedSize(true);
        discoveryAdapter = new HomeModel3Adapter(getContext());
        discoveryRecycler.setAdapter(discoveryAdapter);
        discoveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.PifaBean item = (HomeModel.PifaBean) discoveryAdapter.getData().get(position);
                String url = item.getUrl();
                AppUtils.openLink((Activity) getContext(), url);
            }
        });
    }

    /**
     * 获取首页内容成功
     */
    @Override
    public void onHomeLoaded(HomeModel homeModel) {
        // Made visible even for a null result, so a failed parse cannot leave the page hidden; a
        // null model then changes nothing else. Otherwise every section is rebuilt from this one
        // result and hidden when its list is null or empty.
        refreshLayout.setVisibility(View.VISIBLE);
        if (homeModel == null) {
            return;
        }
        yxRecommendList = homeModel.getYx_recommend();
        // Image urls are built in list order so carousel index i matches yxRecommendList for taps;
        // auto play runs only with two or more images.
        if (yxRecommendList != null && yxRecommendList.size() > 0) {
            yxLayout.setVisibility(View.VISIBLE);
            List<String> yxUrls = new ArrayList<>();
            for (int i = 0; i < yxRecommendList.size(); i++) {
                String picurl = yxRecommendList.get(i).getPicurl();
                yxUrls.add(ImageUrlUtils.getImageUrl(picurl, ImageConfig.IMAGE_STYLE));
            }
            if (yxUrls.size() > 1) {
                yxBanner.isAutoPlay(true);
            } else {
                yxBanner.isAutoPlay(false);
            }
            yxBanner.setImages(yxUrls);
            yxBanner.start();
        } else {
            yxLayout.setVisibility(View.GONE);
        }
        platActivity = homeModel.getPlatactivity();
        // Without a platform activity the default theme applies: white-to-grey backgrounds, the
        // arc shape shown and a grey refresh accent.
        if (platActivity == null) {
            hasActivity = false;
            activityLayout.setVisibility(View.GONE);
            arcView.setVisibility(View.VISIBLE);
            titleLayout.setBackgroundResource(R.drawable.shape_shop_top_bg);
            refreshLayout.setBackgroundResource(R.drawable.shape_white_to_f4);
            refreshHeader.setAccentColor(getResources().getColor(R.color.black_666666));
            refreshLayout.setRefreshHeader(refreshHeader);
            topLayout.setBackgroundResource(R.drawable.shape_white_to_f4);
            // ban_type 2 insets the top banner as a rounded card with 10 dp side margins and hides
            // the arc; any other value draws it edge to edge. Height keeps a 750:266 ratio: a 1080
            // px screen gives 1080 * 266 / 750 = 383 px edge to edge, or 1020 px wide and 361 px
            // high inset at density 3, after truncation.
            if (homeModel.getBan_type() != 2) {

                arcView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                params.rightMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                topBannerLayout.setLayoutParams(params);
                topBannerLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 0));
                imageWidth = QMUIDisplayHelper.getScreenWidth(getContext());
                imageHeight = (int) (imageWidth * 266f / 750f);
                ViewGroup.LayoutParams layoutParams = topBanner.getLayoutParams();
                layoutParams.height = imageHeight;
                layoutParams.width = imageWidth;
            } else {
                arcView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
                params.rightMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
                params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
                params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 8);
                topBannerLayout.setLayoutParams(params);
                topBannerLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 8));
                imageWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 20);
                imageHeight = (int) (imageWidth * 266f / 750f);
                ViewGroup.LayoutParams layoutParams = topBanner.getLayoutParams();
                layoutParams.height = imageHeight;
                layoutParams.width = imageWidth;
            }
        } else {
            // hasActivity and platActivityId are set before the tabs are rebuilt below, because
            // the pager adapter reads them to choose pages and item ids.
            platActivityId = platActivity.getId();
            hasActivity = true;
            activityLayout.setVisibility(View.VISIBLE);

            AppUtils.startAnimation(activityButton, 1000);
            String logo = platActivity.getHomeTitle_pic();
            String logo2 = platActivity.getHomeadmission_pic();
            // The title logo is scaled to 18 dp; the entry image is loaded as a drawable and
            // becomes the button's background once ready.
            ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(logo), activityTitleImage, QMUIDisplayHelper.dp2px(getContext(), 18));
            Glide.with(getContext())
                    .asDrawable()
                    .load(ImageUrlUtils.getImageUrl(logo2))
                    .into(new SimpleTarget() {
                               @Override
                               public void onResourceReady(Object o, Transition transition) {
                                   applyDrawable((Drawable) o, transition);
                               }

                               @Override
                               public void onLoadFailed(Drawable drawable) {
                                   super.onLoadFailed(drawable);
                               }

                               public void applyDrawable(Drawable dr, Transition<? super Drawable> anim) {
                                   activityButton.setBackground(dr);
                               }
                           }
                    );
            // The activity colour is normalised by formatColor, then parsed. If parsing throws,
            // the rest of the try block is skipped, so the backgrounds keep their previous colours
            // and neither the white refresh accent nor the even_change_tabs_bg event is applied.
            String colorCode = platActivity.getAppbgcolor();
            String code = AppUtils.formatColor(colorCode);
            arcView.setVisibility(View.GONE);
            try {

                titleLayout.setBackgroundColor(Color.parseColor(code));
                refreshLayout.setBackgroundColor(Color.parseColor(code));

                refreshHeader.setAccentColor(getResources().getColor(R.color.white));
                refreshLayout.setRefreshHeader(refreshHeader);
                topLayout.setBackgroundColor(Color.parseColor(code));
                // Subscribers receive the parsed colour code so they can match the activity
                // background.
                MessageEvent event = new MessageEvent("even_change_tabs_bg");
                event.setMessage(code);
                EventBus.getDefault().post(event);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The activity card's background image is set once loaded; a failed load leaves the
            // card background unchanged.
            Glide.with(getContext())
                    .asDrawable()
                    .load(ImageUrlUtils.getImageUrl(platActivity.getAppbgpic()))
                    .into(new SimpleTarget() {
                               @Override
                               public void onResourceReady(Object o, Transition transition) {
                                   applyDrawable((Drawable) o, transition);
                               }

                               @Override
                               public void onLoadFailed(Drawable drawable) {
                                   super.onLoadFailed(drawable);
                               }

                               public void applyDrawable(Drawable dr, Transition<? super Drawable> anim) {
                                   activityLayout.setBackground(dr);

                               }
                           }
                    );
            classifyRecycler.setBackgroundResource(R.drawable.shape_bai_10);
            menuLayout.setBackgroundResource(R.drawable.shape_bai_10);
            // With an activity the top banner always takes the inset card form, with a 20 dp
            // bottom margin against 10 dp in the ban_type 2 case.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
            params.rightMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
            params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 20);
            params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 8);
            topBannerLayout.setLayoutParams(params);
            topBannerLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 8));
            imageWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 20);
            imageHeight = (int) (imageWidth * 266f / 750f);
            ViewGroup.LayoutParams layoutParams = topBanner.getLayoutParams();
            layoutParams.height = imageHeight;
            layoutParams.width = imageWidth;
            List<HomeModel.PlatproductsBean> list = homeModel.getPlatproducts();
            // Up to four products fill the fixed image slots, one per slot in list order; further
            // products only contribute their ids.
            if (list != null && list.size() > 0) {
                final HomeModel.PlatproductsBean bean1 = list.get(0);
                ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(bean1.getPicurl(), ImageConfig.IMAGE_STYLE), activityImage1);
                if (list.size() > 1) {
                    final HomeModel.PlatproductsBean bean2 = list.get(1);
                    ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(bean2.getPicurl(), ImageConfig.IMAGE_STYLE), activityImage2);
                }
                if (list.size() > 2) {
                    final HomeModel.PlatproductsBean bean3 = list.get(2);
                    ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(bean3.getPicurl(), ImageConfig.IMAGE_STYLE), activityImage3);
                }
                if (list.size() > 3) {
                    final HomeModel.PlatproductsBean bean4 = list.get(3);
                    ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(bean4.getPicurl(), ImageConfig.IMAGE_STYLE), activityImage4);
                }
                // Joins every product id with commas and no trailing comma: ids 12, 7 and 30 give
                // "12,7,30".
                productIds = "";
                for (int i = 0; i < list.size(); i++) {
                    int id;
                    HomeModel.PlatproductsBean bean = list.get(i);
                    id = bean.getProductId();
                    if (i == list.size() - 1) {
                        productIds += id;
                    } else {
                        productIds += id + ",";
                    }

                }
            }

        }

        // The tab list is rebuilt from scratch. Without an activity there are always four tabs
        // with indexes 1 to 4. With one, the activity tab (index 0, logo and title from the
        // activity) sits at position 1, and the index-2 tab appears only when live is open.
        // Whenever live is open, the adapter shows a live list at that tab's position instead of
        // products.
        isLiveOpen = homeModel.isLive_isopen();
        tabBeans.clear();
        if (platActivity == null) {
            tabBeans.add(new HomeTabBean("推荐", "精选货源", 1));
            tabBeans.add(new HomeTabBean("精选", "镇店之宝", 2));
            tabBeans.add(new HomeTabBean("实惠", "低价疯抢", 3));
            tabBeans.add(new HomeTabBean("门店", "进货首选", 4));
        } else {
            tabBeans.add(new HomeTabBean("推荐", "精选货源", 1));
            tabBeans.add(new HomeTabBean(TextUtils.isEmpty(platActivity.getAppAclogo()) ? "" : platActivity.getAppAclogo(), TextUtils.isEmpty(platActivity.getAppAcTitle()) ? "" : platActivity.getAppAcTitle(), 0));
            if (isLiveOpen) {
                tabBeans.add(new HomeTabBean("精选", "镇店之宝", 2));
            }
            tabBeans.add(new HomeTabBean("实惠", "低价疯抢", 3));
            tabBeans.add(new HomeTabBean("门店", "进货首选", 4));
        }

        // The adapter is created once; later loads only notify it, and its getItemPosition then
        // keeps, moves or drops existing pages by item id.
        if (pagerAdapter == null) {
            pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Offscreen limit equals the tab count, so every page stays attached once created.
        viewPager.setOffscreenPageLimit(tabBeans.size());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // setupWithViewPager recreates the tabs from the adapter, which is why the custom views
        // are set afterwards in the loop below.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // Four tabs fit as fixed equal widths; five tabs, which occur only with an activity and
        // live open, switch to scrollable.
        if (tabBeans.size() == 4) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Restyles tabs on selection changes: the activity tab keeps its logo image, other tabs
        // show the title in red when selected and dark when not, and the subtitle follows the same
        // colours. A tab without a custom view is skipped.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                int position = tab.getPosition();
                View tabView = tab.getCustomView();
                if (tabView == null) {
                    return;
                }
                ImageView imageView = tabView.findViewById(R.id.iv_tab);
                TextView tv = tabView.findViewById(R.id.tv_title);
                TextView tv_subtitle = tabView.findViewById(R.id.tv_subtitle);
                if (position == 1 && hasActivity) {
                    imageView.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);

                    ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(platActivity.getAppAclogo()), imageView, QMUIDisplayHelper.dp2px(getContext(), 24));
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.color_fc4245));
                }
                tv_subtitle.setTextColor(getResources().getColor(R.color.color_fc4245));
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                int position = tab.getPosition();
                View tabView = tab.getCustomView();
                if (tabView == null) {
                    return;
                }
                ImageView imageView = tabView.findViewById(R.id.iv_tab);
                TextView tv = tabView.findViewById(R.id.tv_title);
                TextView tv_subtitle = tabView.findViewById(R.id.tv_subtitle);
                if (position == 1 && hasActivity) {
                    imageView.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);

                    ImageLoader.loadScaled(getContext(), ImageUrlUtils.getImageUrl(platActivity.getAppAclogo()), imageView, QMUIDisplayHelper.dp2px(getContext(), 24));
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.black_333333));
                }
                tv_subtitle.setTextColor(getResources().getColor(R.color.black_333333));
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });

        // Each tab gets its view from createTabView, which needs tabBeans filled for the same
        // positions.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // The first child of TabLayout is the strip that holds the tab views; a middle divider
        // with 10 dp padding separates neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line));
        linearLayout.setDividerPadding(QMUIDisplayHelper.dp2px(getContext(), 10));

        // Stores the load's wap url in UserUtils for other screens to read.
        UserUtils.setWapUrl(homeModel.getWapurl());

        bannerList.clear();
        banList = homeModel.getBan_list();
        if (banList != null) bannerList.addAll(banList);
        // banList is the model's list itself, while bannerList is the copy the click listener
        // reads; both describe the same banners in the same order.
        if (banList != null && banList.size() > 0) {
            topBanner.setVisibility(View.VISIBLE);
            indicatorView.setIndicatorsSize(banList.size());
            // Each carousel page gets a new BannerHolderView, and the indicator is sized to the
            // banner count.
            topBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                              @Override
                              public Object createHolder() {
                                  return createBannerView();
                              }

                              public BannerHolderView createBannerView() {
                                  return new BannerHolderView(getContext());
                              }
                          }
                    , banList).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // The modulo keeps the indicator in range whatever position the looping
                    // carousel reports, e.g. position 7 with 3 banners selects dot 1.
                    indicatorView.setSelectIndex(position % banList.size());
                }

                @Override
                public void onPageScrollStateChanged(final int state) {

                }
            });
        } else {
            topBanner.setVisibility(View.GONE);
        }
        hfList = homeModel.getHf_list();
        List<String> urls = new ArrayList<>();

        for (int i = 0; hfList != null && i < hfList.size(); i++) {
            urls.add(hfList.get(i).getAdimg());
        }
        List<Integer> hotList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            hotList.add(i);
        }

        // msActive follows the flash-sale list: a null ms_pro_list sets it false, a list together
        // with an ms block sets it true, and a list without ms leaves the previous value.
        msProList.clear();
        vipProductList.clear();
        List<HomeModel.MsProListBean> msProList2 = homeModel.getMs_pro_list();
        if (msProList2 != null) {
            msProList.addAll(msProList2);
            if (homeModel.getMs() != null) {
                msActive = true;
                msActivityId = homeModel.getMs().getActivityId();
            }
        } else {
            msActive = false;
        }
        botZtList.clear();
        // Bottom carousel images are collected in botZtList order, matching the index its click
        // listener reads.
        List<HomeModel.BotZtListBean> botZtListBestBeans = homeModel.getBot_zt_list();
        if (botZtListBestBeans != null) botZtList.addAll(botZtListBestBeans);
        List<String> images = new ArrayList<>();
        if (botZtList != null && botZtList.size() > 0) {
            bottomBannerLayout.setVisibility(View.VISIBLE);
            for (int j = 0; j < botZtList.size(); j++) {
                images.add(botZtList.get(j).getAdimg());
            }
            bottomBanner.setImages(images);
            bottomBanner.start();
        } else {
            bottomBannerLayout.setVisibility(View.GONE);
        }
        // Loaded with menuOptions, each item built by MenuHolder from item_classify; the click
        // listener reads the same menuList by position.
        menuList = homeModel.getHomemenu();
        if (menuList != null && menuList.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.apply(menuOptions).load(menuList, new TransformersHolderCreator<HomeModel.HomemenuBean>() {
                @Override
                public Holder<HomeModel.HomemenuBean> createHolder(View rootView) {
                    return new MenuHolder(rootView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_classify;
                }
            });
        } else {
            menuLayout.setVisibility(View.GONE);
        }
        // Categories are applied only under the package-name case that installed the paged grid in
        // initAdBanners; otherwise the list keeps its earlier contents.
        List<HomeModel.CategoryBean> categoryBeans = homeModel.getCategory();
        if (categoryBeans != null && categoryBeans.size() > 0
                && !"com.hpf.huopifa".equals(ImageConfig.FLAVOR_PACKAGE)
                && "com.hpf.huopifa".equals(ImageConfig.packageName)) {
            classifyAdapter.setNewData(categoryBeans);
        }

        // Ad images follow categoryBotList order, matching the click listener; auto play runs only
        // with two or more images, as for the recommendation carousel.
        categoryBotList = homeModel.getCategory_bot();
        List<String> categoryBotImages = new ArrayList<>();
        if (categoryBotList != null && categoryBotList.size() > 0) {
            adBannerLayout.setVisibility(View.VISIBLE);
            for (int j = 0; j < categoryBotList.size(); j++) {
                categoryBotImages.add(categoryBotList.get(j).getAdimg());
            }
            if (categoryBotImages.size() > 1) {
                adBanner.isAutoPlay(true);
            } else {
                adBanner.isAutoPlay(false);
            }
            adBanner.setImages(categoryBotImages);
            adBanner.start();
        } else {
            adBannerLayout.setVisibility(View.GONE);
        }
        // When a flash-sale block exists, every homezt card gets the server's current time and the
        // sale end time, and activityId takes the sale's id; without it cards keep their own
        // values.
        HomeModel.MsBean ms = homeModel.getMs();
        List<HomeModel.HomeztBean> homeZtList2 = homeModel.getHomezt();
        homeZtList.clear();
        if (homeZtList2 == null || homeZtList2.size() <= 0) {
            modelLayout.setVisibility(View.GONE);
        } else {
            homeZtList.addAll(homeZtList2);
            modelLayout.setVisibility(View.VISIBLE);
            if (ms != null) {
                for (int i = 0; i < homeZtList.size(); i++) {
                    HomeModel.HomeztBean bean = homeZtList.get(i);
                    bean.setDatenow(homeModel.getDatenow());
                    bean.setEndTime(ms.getEndTime());
                }
                activityId = ms.getID();
            }
            modelAdapter.setNewData(homeZtList);
        }
        // A pifa group sets one item type on all its entries: exactly four entries give type 1,
        // any other size type 2, so 4 entries give 1 and 3 give 2.
        List<HomeModel.PifaBean> pifaBeans = homeModel.getPifa();
        if (pifaBeans != null && pifaBeans.size() > 0) {
            model2Layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < pifaBeans.size(); i++) {
                HomeModel.PifaBean pifaBean = pifaBeans.get(i);
                List<HomeModel.PifaBean.ListBeanX> subList = pifaBean.getList();
                if (subList != null && subList.size() > 0) {
                    int model2Type = subList.size() == 4 ? 1 : 2;
                    for (int j = 0; j < subList.size(); j++) {
                        HomeModel.PifaBean.ListBeanX listBeanX = subList.get(j);
                        listBeanX.setItemType(model2Type);
                    }
                }
            }
            model2Adapter.setNewData(pifaBeans);
        } else {
            model2Layout.setVisibility(View.GONE);
        }

        // Discovery decides by group position instead of size: entries of the first group get type
        // 1, those of every later group type 2.
        List<HomeModel.PifaBean> discoveyBeans = homeModel.getDiscovery();
        if (discoveyBeans != null && discoveyBeans.size() > 0) {
            model3Layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < discoveyBeans.size(); i++) {
                HomeModel.PifaBean pifaBean = discoveyBeans.get(i);
                List<HomeModel.PifaBean.ListBeanX> subList = pifaBean.getList();
                if (subList != null && subList.size() > 0) {
                    int model2Type = i == 0 ? 1 : 2;
                    for (int j = 0; j < subList.size(); j++) {
                        HomeModel.PifaBean.ListBeanX listBeanX = subList.get(j);
                        listBeanX.setItemType(model2Type);
                    }
                }
            }
            discoveryAdapter.setNewData(discoveyBeans);
        } else {
            model3Layout.setVisibility(View.GONE);
        }

        // Title, entries and more-url are replaced; a null entry list counts as empty, and a null
        // notice block leaves the list empty and moreUrl unchanged.
        String title = homeModel.getNoticetitle();
        adTitle.setText(title);
        noticeList.clear();
        HomeModel.NoticelistBean noticelistBean = homeModel.getNoticelist();
        if (noticelistBean != null) {
            List<HomeModel.NoticelistBean.ListBean> noticelistBeans = noticelistBean.getList();
            if (noticelistBeans == null) {
                noticelistBeans = new ArrayList<>();
            }
            noticeList.addAll(noticelistBeans);
            moreUrl = noticelistBean.getMore_url();
        }
        List<HomeModel.XianshiBean> xianshiBeans = homeModel.getXianshi();
        // The first item fills the featured slot and is removed before the rest go to the grid, so
        // 5 items give one featured and 4 grid entries. remove(0) changes the list held by
        // homeModel.
        if (xianshiBeans != null && xianshiBeans.size() > 0) {
            seckillLayout.setVisibility(View.VISIBLE);
            HomeModel.XianshiBean first = xianshiBeans.get(0);
            int buyCount = first.getBuycount();
            String subtitle = first.getSubtitle();
            double price = first.getPrice();
            String picurl = first.getPicurl();
            String name = first.getProductname();
            seckillProductId = first.getId();
            seckillTitleView.setText(name);
            subTitleView.setText(subtitle);
            saleCountView.setText("已售" + buyCount + "件");
            // Price text is ¥ followed by the value passed through formatNumber and then
            // PriceFormatter.
            priceButton.setText("¥" + PriceFormatter.format(AppUtils.formatNumber(price)));
            ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(picurl, ImageConfig.IMAGE_STYLE), seckillImage);
            xianshiBeans.remove(0);
            seckillAdapter.setNewData(xianshiBeans);
        } else {
            seckillLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Each step reposts itself 5 s ahead before anything else, so the rotation continues even when
     * a step fails. With an empty notice list size() is 0 and the modulo throws
     * ArithmeticException, which is caught; the next step tries again. noticeIndex advances only
     * after a notice is shown.
     */
    Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, 5000);
                noticeTextView.next();
                String t = noticeList.get(noticeIndex % noticeList.size()).getTitle();
                noticeTextView.setText(t);
                noticeIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Runs when a presenter request completes; after the base handling it ends the pull-to-refresh
     * animation.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    /**
     * These interface callbacks take no action here; of the view callbacks, only onHomeLoaded,
     * onIntegerLoaded and showLoadingComplete update the screen.
     */
    @Override
    public void onClassifyLoaded(HomeClassifyBean homeClassifyBean) {

    }

    @Override
    public void onHomeProductsLoaded(HomeProductsModel homeProductsModel) {

    }

    @Override
    public void onBaseResult(BaseResponse<BaseBean> response) {

    }

    /**
     * Zero hides the badge, any other value shows that number. The count is also posted as
     * update_main_msg_count and passed to BadgeManager, even when the badge does not exist yet.
     */
    @Override
    public void onIntegerLoaded(Integer integer) {
        if (integer == 0) {
            if (msgBadge != null) {
                msgBadge.hide(true);
            }
        } else {
            if (msgBadge != null) {
                msgBadge.hide(false);
                msgBadge.setBadgeNumber(integer);
            }
        }
        MessageEvent event = new MessageEvent("update_main_msg_count");
        event.setCount(integer);
        EventBus.getDefault().post(event);
        BadgeManager.getInstance().setBadgeCount(integer);
    }

    /**
     * Refreshes the unread count each time the page becomes visible; the null check covers calls
     * made before initView creates the presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (productListPresenter != null) {
                productListPresenter.getMessageCount(UserUtils.getUserId());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The top carousel pages every 5 s and the recommendation carousel resumes auto play;
        // onPause stops both while the fragment is not resumed.
        topBanner.startTurning(5000L);
        yxBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        topBanner.stopTurning();
        yxBanner.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        // Routes the taps registered in initViews and initAdBanners by view id.
        switch (view.getId()) {
            // The flash-sale card opens the sale list with the activity productIds under "prid".
            case R.id.ly_seckill:
                Intent intent = new Intent(getContext(), SeckillActivity.class);
                intent.putExtra("prid", productIds);
                startActivity(intent);
                break;
            case R.id.ly_seckill_goods:
            case R.id.btn_buy:

                // Featured item and buy button open the product stored as seckillProductId by the
                // last load.
                intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", seckillProductId);
                startActivity(intent);
                break;
            case R.id.ll_title:
                // Search opens with a shared-element transition named share_search on the tapped
                // bar.
                AppUtils.startActivityWithTransition(getActivity(), new Intent(getActivity(), SearchActivity.class), new Pair<View, String>(view, "share_search"));
                break;
            case R.id.rel_moreurl:
                // With no moreUrl, meaning no notice block has been loaded, the tap does nothing.
                if (TextUtils.isEmpty(moreUrl)) {
                    return;
                }
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", moreUrl));
                break;
            // The scanner opens only after MainActivity grants the camera permission, so the host
            // must be a MainActivity; request code 111 is the one onActivityResult checks.
            case R.id.iv_header_left:
                ((MainActivity) getActivity()).requestPermission(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(scanIntent, 111);
                    }
                }, R.string.saomiao, Manifest.permission.CAMERA);
                break;
            case R.id.iv_header_img:

                // An empty user id means logged out and leads to login; otherwise the listener,
                // when set, receives 11.
                if (UserUtils.getUserId().equals("")) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (categoryListener != null) {
                        categoryListener.onCategorySelected(11);
                    }
                }

                break;
            case R.id.ly_home_yx:
                Intent yxIntent = StoresForActivity.newIntent(getContext(), "");
                startActivity(yxIntent);
                break;
            case R.id.iv_btn_activity:
            case R.id.ly_activity:
                // Opens the activity screen with the activity id, 0 and the joined productIds.
                startActivity(ThematicActivitiesMainActivity.newIntent(getContext(), platActivityId, 0, productIds));
                break;
        }
    }

    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is handled: request 111, RESULT_OK and non-null data; the scanned
        // text is read from codedContent.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    handleScanResult(this, content);
                    Log.e("扫码结果", "扫码结果:" + content);
                }
            }
        }
    }

    /** Also the category pages' handling of a scan (request 111). */
    static void handleScanResult(Fragment page, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Login codes contain scan?guid=; a logged-out user is sent to login instead. Any other
        // text opens in the web page only when isNetworkUrl accepts it, and empty text was already
        // dropped above.
        if (content.contains("scan?guid=")) {
            if (TextUtils.isEmpty(UserUtils.getUserId())) {
                page.startActivity(new Intent(page.getActivity(), LoginActivity.class));
            } else {
                // The guid is the text after the last '=' and the prefix is everything before
                // scan?guid=: for P/scan?guid=G the guid is G and the prefix P/. The length check
                // needs at least one character after '=', so a code ending in '=' does nothing.
                int lastIndex = content.lastIndexOf("=");
                int lastIndex2 = content.lastIndexOf("scan?guid=");
                int length = content.length();
                if ((length - 1) > lastIndex) {
                    String guid = content.substring(lastIndex + 1, length);
                    String prefix = content.substring(0, lastIndex2);
                    // The scanned code names the server that learns the guid and the user id; only the app's own may.
                    if (prefix.startsWith(HttpUrl.parse(ApiUrls.appHomeUrl).resolve("/").toString())) {
                        loginByScan(page, prefix, guid);
                    }
                }
            }
        } else {
            if (ImageUrlUtils.isNetworkUrl(content)) {
                page.startActivity(new Intent(page.getContext(), AboutUsWebViewActivity.class).putExtra("url", content));
            }
        }
    }

    @Override
    public void onResult1(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onResult2(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onFinished() {

    }

    /**
     * Runs on the main thread because scrollToTop touches views; only even_scroll_to_top is acted
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("even_scroll_to_top")) {
            scrollToTop();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what initView and initViews started: presenters detached, the bus registration
        // removed and the pending notice step cancelled so it stops reposting.
        super.onDestroy();
        homePresenter.detachView();
        productListPresenter.detachView();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(noticeRunnable);
    }

    static void loginByScan(Fragment page, String urlPre, String guid) {
        // Posts the guid to prefix + appLoginScanUrl behind a loading dialog. The reply's errmsg
        // is toasted, and code 0 opens the confirmation page with a url built from the same
        // prefix, appLoginScanByIdUrl, the guid and the current user id. The dialog is dismissed
        // on each path: network error, detached page, parsed reply or bad JSON.
        LoadingUtils.show(page.getActivity(), "加载中");
        Log.e("url", "url:" + urlPre + ApiUrls.appLoginScanUrl);
        OkHttpUtils
                .post()
                .url(urlPre + ApiUrls.appLoginScanUrl)
                .addParams("guid", guid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.dismiss();
                        Log.e("response", "response:" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply can arrive after the page has left its activity; then only the
                        // dialog is closed and getActivity is not used.
                        if (!page.isAdded()) {
                            LoadingUtils.dismiss();
                            return;
                        }
                        try {
                            Log.e("登陆web", "response:" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("errmsg");
                            ToastHelper.show(page.getActivity(), msg);
                            LoadingUtils.dismiss();
                            if (code == 0) {
                                String scanUrl = urlPre + ApiUrls.appLoginScanByIdUrl + "&guid=" + guid + "&uid=" + UserUtils.getUserId();//确定登陆
                                page.startActivity(new Intent(page.getActivity(), ConfirmLoginActivity.class).putExtra("url", scanUrl));
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Supplies the tab pages from the outer fragment's tabBeans, hasActivity, isLiveOpen and
     * platActivityId. Item ids give each kind of page a stable identity across reloads: product
     * pages use their tab index, the live list 0 and the activity page -1 - platActivityId, which
     * is negative for any non-negative activity id and so cannot equal the others.
     */
    public class HomeTabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /** The item id each shown page was made for, so a reload keeps the pages whose tab stays. */
        private final Map<Object, Long> itemIds = new HashMap<>();

        public HomeTabPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Follows tabBeans, so the list must be rebuilt before notifyDataSetChanged is called.
            return tabBeans.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the id each returned page belongs to. FragmentPagerAdapter reattaches a
            // fragment already in the manager under the same item id, so reused pages are recorded
            // too.
            Object item = super.instantiateItem(container, position);
            itemIds.put(item, getItemId(position));
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, looks up the page's recorded id among the new positions:
            // found moves the page there, otherwise POSITION_NONE removes it. E.g. when an
            // activity with live open disappears, the live page moves from 2 to 1, the id-3 page
            // from 3 to 2, and the activity page is removed.
            Long id = itemIds.get(object);
            for (int i = 0; id != null && i < getCount(); i++) {
                if (getItemId(i) == id) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public long getItemId(final int i) {
            // Position rules mirror getItem: position 1 is the activity page when hasActivity, and
            // with live open the live list sits at position 2 with an activity or 1 without. The
            // two methods must change together or pages would be reused under the wrong tab.
            if (hasActivity && i == 1) {
                return -1L - platActivityId;
            } else if (isLiveOpen && (hasActivity ? i == 2 : i == 1)) {
                return 0L;
            }
            return tabBeans.get(i).getIndex();
        }

        @Override
        public Fragment getItem(final int i) {
            // Called only when no fragment with this position's item id exists yet; product pages
            // receive their tab index, so the tab added with index 3 gets
            // HomeProductsFragment.newInstance(3).
            if (hasActivity && i == 1) {
                return ThematicGoodsFragment.newInstance(0, platActivityId, 2, false);
            } else if (isLiveOpen && hasActivity && i == 2) {
                return LiveListFragment.newInstance(0, 1);
            } else if (isLiveOpen && !hasActivity && i == 1) {
                return LiveListFragment.newInstance(0, 1);
            } else {
                return HomeProductsFragment.newInstance(tabBeans.get(i).getIndex());
            }
        }
    }
}
