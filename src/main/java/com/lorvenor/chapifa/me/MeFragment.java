/*
 * Drives a two-role account screen in which a buyer panel and a seller panel share one layout and
 * are swapped with slide animations, according to a role-mode string kept in UserUtils ("1" for
 * buyer, "2" for seller). init builds four presenters, binds every view, then picks the role from
 * the stored shop id. The presenters report back through the view callbacks implemented here,
 * which fill counters, menus, tickers, banners and dialogs. onResume and pull-to-refresh
 * re-request user, logistics and home data, and seller data is fetched only while the role mode is
 * "2". Menu taps are dispatched on the visible label text, so the labels added in the fill methods
 * must match the click switches exactly.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.bean.LogoModel;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MarKetInfoBean;
import com.lorvenor.chapifa.bean.MeOrderItemBean;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.adapter.ActivityMenuAdapter;
import com.lorvenor.chapifa.common.adapter.LogisticsAdapter2;
import com.lorvenor.chapifa.common.adapter.MeActivityAdapter;
import com.lorvenor.chapifa.common.adapter.NoticeAdapter;
import com.lorvenor.chapifa.common.adapter.OrderItemAdapter;
import com.lorvenor.chapifa.common.adapter.ShopLogoAdapter;
import com.lorvenor.chapifa.common.callback.CouponView;
import com.lorvenor.chapifa.common.callback.LastLogisticsView;
import com.lorvenor.chapifa.common.callback.RedPacketListView;
import com.lorvenor.chapifa.common.callback.UserDataView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.CouponPresenter;
import com.lorvenor.chapifa.common.presenter.HomePresenter2;
import com.lorvenor.chapifa.common.presenter.RedPacketPresenter;
import com.lorvenor.chapifa.common.presenter.UserCenterPresenter;
import com.lorvenor.chapifa.common.utils.AppInfoUtils;
import com.lorvenor.chapifa.common.utils.ConfirmDialog;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.EventUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.AutoTextView;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.MarketListDialogFragment;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.common.view.Redpacketanim.OnRedPacketDialogClickListener;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketEntity;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketViewHolder;
import com.lorvenor.chapifa.common.view.ShopToolPopWin;
import com.lorvenor.chapifa.common.view.VerticalScrollLayout;
import com.lorvenor.chapifa.home.CollectShopActivity;
import com.lorvenor.chapifa.home.live.LiveCoverActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.editnews.ArticleListActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to each presenter in init, so every presenter result arrives through one of the
 * callback methods below. It is also the single click listener for most views, dispatching on view
 * id in onClick.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, LastLogisticsView, UserDataView, RedPacketListView, CouponView, ObservableScrollView.OnObservableScrollViewListener {
    private TextView customerText;
    /**
     * Buyer-side customer-service contact id, taken from onUserDataLoaded and sent as "toUserId"
     * when a buyer opens the customer-service chat. It stays null until the first user data
     * arrives.
     */
    private String customerUserId;
    private String customerHeadImg;
    private ActivityMenuAdapter activityMenuAdapter;
    private QMUILinearLayout activityLayout;
    /**
     * Activity shown by the activity card. onUserDataLoaded sets it to the first menu entry's id,
     * a menu tap overwrites it, and a tap on the card itself opens the activity with this value.
     */
    private int activityId;
    private LinearLayout notifyLayout;
    private VerticalScrollLayout notifyScrollLayout;
    private NoticeAdapter notifyAdapter;
    /**
     * Shop notices and their "more" link, both filled from onUserShopDataLoaded. An empty URL
     * makes notice taps do nothing.
     */
    private List<UserShopDataModel.NoticelistBean.ListBean> shopNoticeList;
    private String shopNoticeUrl;
    private RecyclerView promoteRecycler;
    private ShopLogoAdapter promoteAdapter;
    private String shopNo;
    private RedPacketPresenter redPacketPresenter;
    private OrderItemAdapter orderAdapter;
    private TextView expireTimeText;
    private LinearLayout expireLayout;
    /**
     * Latest top tip from shop data. showTopTip reads it, and a null value hides the expiry
     * banner.
     */
    private UserShopDataModel.ToptipBean topTip;
    private ImageView couponImage;
    /**
     * Copied from user data. When false, a tap on the coupon banner first asks the server via
     * getMainCoupon. When true, the tap opens the coupon list directly.
     */
    private boolean newUserCoupon;
    private CouponPresenter couponPresenter;
    /**
     * Code of the last tip handled by showTopTip. The renew button switches on it, and only codes
     * 4 and 5 lead anywhere.
     */
    private int topTipCode;
    /**
     * Whether the shop may use live streaming. When true, onUserShopDataLoaded appends a live
     * entry to the marketing grid; when false, it removes that entry.
     */
    private boolean isLive;
    private String promotionUrl;
    private TextView toSellerText;
    private TextView toUserText;
    private LinearLayout sellerLayout;
    private LinearLayout userLayout;
    private ObservableScrollView mainScrollView;
    private FrameLayout parentLayout;
    private TextView todayOrderAmountText;
    private TextView totalOrderAmountText;
    private RefreshLayout refreshLayout;

    private TextView favoriteCountText;
    private TextView favoriteShopCountText;
    private TextView footstepCountText;
    private TextView scoreText;
    private TextView shopNameText;

    private TextView userNameText;
    private TextView vipLevelText;
    private ImageView sellerHeadImage;
    private ImageView userHeadImage;
    /**
     * Head image URL handed to the settings screen as "headurl". It is empty until
     * onUserDataUpdated reports a head image.
     */
    private String userHeadUrl="";

    /**
     * Seller-side platform customer-service contact, filled by onUserShopDataLoaded and used by
     * the platform-service text and the shop menu's customer-service entry. The id stays 0 until
     * shop data arrives and is sent as a string.
     */
    private String customerServiceNameValue = "";
    private int customerServiceUserId=0;
    private String customerServiceHeadImg="";

    private TextView waitPayCountText;
    private TextView pintuanCountText;

    private TextView waitSendCountText;
    private TextView shippedCountText;
    private TextView refundCountText;
    private TextView waitCommentCountText;
    private TextView finishCountText;
    private TextView todayCountText;
    private TextView todayAmountText;
    private TextView yesterdayCountText;
    private TextView yesterdayAmountText;
    private TextView onSaleCountText;
    private TextView platformServiceText;

    private LinearLayout topBarLayout;
    private TextView topNameText;
    /**
     * Set to true by the first non-null home model. Role switches request home data only while
     * this is false. Pull-to-refresh requests home data regardless of this flag.
     */
    private boolean homeLoaded = false;
    /**
     * Five buyer order shortcuts. onUserDataLoaded writes badge counts by index 0 to 4, so the
     * order in which initViews adds them must not change.
     */
    List<MeOrderItemBean> orderItems = new ArrayList<>();
    List<MeOrderItemBean> shopOrderItems = new ArrayList<>();
    /**
     * True until the first lazy load. While it is true, shop data only stores the top tip.
     * onLazyLoad then shows the tip in seller mode and clears the flag, so later shop loads show
     * tips straight away.
     */
    private boolean firstLoad = true;
    private TextView activityTitleText;
    private TextView activitySubtitleText;
    /**
     * Shop discount from shop data, passed to the tool pop-ups and, as "zhekou", to the
     * time-limited sale screen. It is 0 before shop data arrives.
     */
    private double discount;
    private TextView topSettingText;
    private TextView withdrawText;
    private TextView soldOutCountText;
    private ImageView deliverTrendImage;
    private ImageView serviceTrendImage;
    private ImageView logisticsTrendImage;
    private TextView deliverStarText;
    private TextView serviceStarText;
    private TextView logisticsStarText;
    private AutoTextView noticeTextView;
    /**
     * Running ticker counter. It is taken modulo the notice list size when displayed and reset to
     * 0 whenever user data reloads the list.
     */
    private int noticeIndex;
    private LinearLayout userNoticeLayout;
    private String userNoticeUrl;
    /**
     * Created with no arguments, so it posts to the Looper of the thread that constructs the
     * fragment. bannerRunnable reschedules itself on it, and onDestroyView removes that runnable.
     */
    private Handler handler = new Handler();
    /**
     * These four lists are the same instances handed to their ShopLogoAdapters. The fill methods
     * clear and refill them in place, so notifyDataSetChanged is enough to redraw the grids.
     */
    List<LogoModel> shopMenuItems = new ArrayList<>();
    List<LogoModel> marketingItems = new ArrayList<>();
    List<LogoModel> promoteItems = new ArrayList<>();
    List<LogoModel> userMenuItems = new ArrayList<>();

    private List<HomeModel.NoticelistBean.ListBean> userNoticeList;
    /**
     * Shop expiry date, VIP level and deposit from shop data. They are forwarded to the VIP,
     * upgrade and deposit screens.
     */
    private String shopEndDate;
    private int shopVipLevel;
    private double shopDeposit;
    private RecyclerView shopRecycler;
    private RecyclerView userRecycler;
    private ShopLogoAdapter shopAdapter;
    private ShopLogoAdapter userAdapter;

    /**
     * Scroll distance in pixels over which the top bar fades from transparent to opaque.
     */
    private int scrollThreshold = 200;
    /**
     * Home activity entries, cleared and refilled on each home load. The adapter is given this
     * same list.
     */
    private List<HomeModel.HomeztBean> activityList = new ArrayList<>();
    /**
     * Both dialogs are built on first use and then reused. Their buttons are rebound each time the
     * dialog is shown.
     */
    private CustomDialog tipDialog;
    private CustomDialog couponDialog;
    private String userName;
    private String shopName;
    private ShopLogoAdapter marketingAdapter;
    private RecyclerView marketingRecycler;
    private LogisticsAdapter2 logisticsAdapter;
    private VerticalScrollLayout logisticsScrollLayout;
    private LinearLayout logisticsLayout;
    /**
     * Red-packet dialog parts, inflated once on the first showRedPacket call and reused after
     * that.
     */
    private View redPacketView;
    private List<LastLogistBean> logisticsList;
    private RedPacketViewHolder redPacketHolder;
    private com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog redPacketDialog;
    private HomePresenter2 homePresenter;
    private UserCenterPresenter userPresenter;
    private RecyclerView activityRecycler;
    private MeActivityAdapter activityAdapter;
    /**
     * Last vertical scroll offset. A tap on the top bar uses it to scroll back to the top.
     */
    private int scrollY;

    @Override
    protected int getTopBarStyle() {
        return 0;
    }

    @Override
    protected void init(View view) {
        // Presenters are created before the views are bound. applyRoleMode may call userPresenter
        // right away, and it needs both the presenters and the views from initViews, so this order
        // is required.
        homePresenter = new HomePresenter2(this);
        userPresenter = new UserCenterPresenter(this);
        redPacketPresenter = new RedPacketPresenter(this);
        couponPresenter = new CouponPresenter(this);
        initViews(view);
        // A stored shop id of 0 selects buyer mode. Any other value selects seller mode. Either
        // way the stored role mode is overwritten.
        applyRoleMode(UserUtils.getShopId());
    }

    /**
     * Sets the starting role and the matching panel, colours and ticker. It differs from
     * refreshRoleView in that the caller picks the role instead of the stored mode, and in that it
     * leaves the top name text alone.
     */
    private void applyRoleMode(int param) {
        if (param == 0) {
            //普通用户模式
            UserUtils.setRoleMode("1");
            slideInView(userLayout);//用Animation播放动画
            slideOutView(sellerLayout);
            parentLayout.setBackgroundColor(getResources().getColor(R.color.AppBg));
            topBarLayout.setBackgroundResource(R.color.AppBg);
            // The top bar starts hidden and fully transparent. The scroll listener brings it back
            // once the content scrolls.
            topBarLayout.setAlpha(0.0f);
            topBarLayout.setVisibility(View.GONE);
            setRefreshHeaderColor(R.color.black_666666);
            // Only the ticker of the visible panel runs: logistics for the buyer, shop notices for
            // the seller.
            logisticsScrollLayout.startFlipping();
            notifyScrollLayout.stopFlipping();
            // Home data is needed only by the buyer panel and is requested until one load
            // succeeds.
            if (!homeLoaded) {
                userPresenter.loadHomeData();
            }
        } else {
            //卖家模式
            UserUtils.setRoleMode("2");
            slideInView(sellerLayout);//用Animation播放动画
            slideOutView(userLayout);
            parentLayout.setBackgroundColor(getResources().getColor(R.color.AppBg));
            topBarLayout.setBackgroundResource(R.drawable.shape_shop_top_bg_blue);
            topBarLayout.setAlpha(0.0f);
            topBarLayout.setVisibility(View.GONE);
            setRefreshHeaderColor(R.color.black_666666);
            logisticsScrollLayout.stopFlipping();
            notifyScrollLayout.startFlipping();
        }
    }

    /**
     * Rebuilds the buyer menu grid. The fifth entry reads "我要开店" when no shop id is stored and
     * "管理店铺" otherwise. Both labels lead to the same case in the click handler.
     */
    public void fillUserMenu() {
        userMenuItems.clear();
        userMenuItems.add(new LogoModel("我的收藏", R.drawable.img_wodeshouchang));
        userMenuItems.add(new LogoModel("个人资料", R.drawable.img_gerenziliao));
        userMenuItems.add(new LogoModel("收货地址", R.drawable.img_shouhuodizhi));
        userMenuItems.add(new LogoModel("我的评价", R.drawable.img_wodepingjia));
        if (UserUtils.getShopId() == 0) {
            userMenuItems.add(new LogoModel("我要开店", R.drawable.img_ruzujindu));
        } else {
            userMenuItems.add(new LogoModel("管理店铺", R.drawable.img_ruzujindu));
        }
        userMenuItems.add(new LogoModel("我的优惠", R.drawable.img_user_youhuiquan));
        userMenuItems.add(new LogoModel("玩赚积分", R.drawable.img_user_integral));
        userMenuItems.add(new LogoModel("账户安全", R.drawable.img_user_account));
        userMenuItems.add(new LogoModel("客服中心", R.drawable.img_user_customer));
        // userMenuItems is already the adapter's list, so this passes the adapter the list it
        // already holds and refreshes the grid.
        userAdapter.setNewData(userMenuItems);
    }

    /**
     * Rebuilds the shop, marketing and promotion grids in place and notifies each adapter. The
     * marketing list never gets the live entry here; onUserShopDataLoaded appends it afterwards
     * when the shop may go live.
     */
    public void fillShopMenus() {
        shopMenuItems.clear();
        shopMenuItems.add(new LogoModel("发布商品", R.drawable.img_shop_gl));

        shopMenuItems.add(new LogoModel("商品管理", R.drawable.img_setting_me));
        shopMenuItems.add(new LogoModel("订单管理", R.drawable.img_dingdan_gl));
        shopMenuItems.add(new LogoModel("退款/售后", R.drawable.img_shouhoudingdan));
        shopMenuItems.add(new LogoModel("运费模板", R.drawable.img_yunfeimuban));
        shopMenuItems.add(new LogoModel("优惠券", R.drawable.img_shop_youhuiquan));

        shopMenuItems.add(new LogoModel("财务管理", R.drawable.img_caiwu_gl));
        shopMenuItems.add(new LogoModel("店铺报表", R.drawable.ic_report));

        shopMenuItems.add(new LogoModel("好茶通", R.drawable.ic_year_fee));

        shopMenuItems.add(new LogoModel("保证金", R.drawable.img_bao_zheng_jin));
        shopMenuItems.add(new LogoModel("店铺头条", R.drawable.ic_text));
        shopMenuItems.add(new LogoModel("客服中心", R.drawable.img_shop_customer));
        shopAdapter.notifyDataSetChanged();

        marketingItems.clear();
        marketingItems.add(new LogoModel("设置爆款", R.drawable.ic_bk));
        marketingItems.add(new LogoModel("门店专供", R.drawable.img_shop_yanxuan_logo));
        marketingItems.add(new LogoModel("超值精选", R.drawable.img_shop_valueselection));
        marketingItems.add(new LogoModel("上传样品", R.drawable.img_shop_goodsample));
        marketingItems.add(new LogoModel("限时特卖", R.drawable.ic_seckill));
        marketingItems.add(new LogoModel("发现好货", R.drawable.ic_good_tea));
        marketingItems.add(new LogoModel("伙拼爆款", R.drawable.ic_special_sale));
        marketingItems.add(new LogoModel("商品报名", R.drawable.img_user_integral));

        marketingAdapter.notifyDataSetChanged();

        promoteItems.clear();
        promoteItems.add(new LogoModel("轮播推广", R.drawable.me_ad_banner));
        promoteItems.add(new LogoModel("分类置顶", R.drawable.img_fenlei_top));
        promoteItems.add(new LogoModel("搜索推广", R.drawable.ic_tuiguang));
        promoteItems.add(new LogoModel("头条推广", R.drawable.ic_headline));
        promoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingComplete() {
        // The refresh header is also stopped here, so it stops spinning once loading ends.
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // In seller mode, a tip stored while firstLoad was true is shown now. Clearing firstLoad
        // afterwards lets later shop loads show tips directly. The status bar uses dark icons in
        // both roles.
        String param = UserUtils.getRoleMode();
        if (param.equals("2")) {
            showTopTip();
        }
        firstLoad = false;
        if (param.equals("1")) {
            setStatusBarDark(true);
        } else {
            setStatusBarDark(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment refreshes settings, user data and, in buyer mode,
        // logistics, and restarts the ticker of the active role.
        refreshOnResume();
    }

    /**
     * User data and user info are requested only when a user id is stored. Logistics is requested
     * only when a user id is stored and the role is buyer. The top name falls back to an empty
     * string for the buyer and to the account for the seller.
     */
    private void refreshOnResume() {
        userPresenter.loadSetting();
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            userPresenter.loadUserData(UserUtils.getUserId());
            userPresenter.loadUserInfo(UserUtils.getUserId());
        }
        if (!TextUtils.isEmpty(UserUtils.getUserId()) && UserUtils.getRoleMode().equals("1")) {
            homePresenter.loadLastLogistics(UserUtils.getUserId());
        }
        if (logisticsScrollLayout != null && UserUtils.getRoleMode().equals("1")) {
            logisticsScrollLayout.startFlipping();
        }
        if (notifyScrollLayout != null && UserUtils.getRoleMode().equals("2")) {
            notifyScrollLayout.startFlipping();
        }
        if (UserUtils.getRoleMode().equals("1")) {
            topNameText.setText(TextUtils.isEmpty(UserUtils.getNickname()) ? "" : UserUtils.getNickname());
            topNameText.setTextColor(getResources().getColor(R.color.black_333333));
            topSettingText.setTextColor(getResources().getColor(R.color.black_333333));
        } else {
            topNameText.setText(TextUtils.isEmpty(UserUtils.getShopName()) ? UserUtils.getAccount() : UserUtils.getShopName());
            topNameText.setTextColor(getResources().getColor(R.color.white));
            topSettingText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void setStatusBarDark(boolean param) {
        // Sets dark status-bar icons, the app background colour and system-window fitting for the
        // host activity through ImmersionBar.
        ImmersionBar.with(getActivity()).statusBarDarkFont(param).statusBarColor(R.color.AppBg).fitsSystemWindows(true).init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops whichever ticker onResume started, so it does not flip while the fragment is
        // paused.
        if (logisticsScrollLayout != null && UserUtils.getRoleMode().equals("1")) {
            logisticsScrollLayout.stopFlipping();
        }
        if (notifyScrollLayout != null && UserUtils.getRoleMode().equals("2")) {
            notifyScrollLayout.stopFlipping();
        }
    }

    @Override
    public void onDestroyView() {
        // bannerRunnable re-posts itself every 5 seconds. Removing it before the view goes away
        // ends the loop; otherwise it would keep updating noticeTextView after the view is
        // destroyed.
        handler.removeCallbacks(bannerRunnable);
        super.onDestroyView();
    }

    /**
     * Seller data is requested only when a user id exists and the role is seller. Callers in buyer
     * mode therefore fetch nothing.
     */
    private void loadSellerInfo() {
        if (!TextUtils.isEmpty(UserUtils.getUserId()) && UserUtils.getRoleMode().equals("2")) {
            userPresenter.loadShopData(UserUtils.getUserId());
        }
    }

    public void showGreetingRedPacket() {
        // Shows the red packet with the app name as sender and fixed greeting texts.
        showRedPacket(new RedPacketEntity(AppInfoUtils.getAppName(getContext()), "", "恭喜发财，大吉大利", "给您送了一个红包"));
    }

    /**
     * The dialog and view holder are created on the first call and reused afterwards, and the
     * listener is replaced on every call. setCancelable(false) keeps back and outside taps from
     * dismissing it, so only the close button or a result closes it.
     */
    public void showRedPacket(RedPacketEntity redPacketEntity) {
        if (redPacketView == null) {
            redPacketView = View.inflate(getContext(), R.layout.dialog_red_packet, null);
            redPacketHolder = new RedPacketViewHolder(getContext(), redPacketView);
            redPacketDialog = new com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog(getContext(), redPacketView, R.style.custom_dialog);
            redPacketDialog.setCancelable(false);
        }
        redPacketHolder.setData(redPacketEntity);
        redPacketHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
            @Override
            public void onCloseClick() {
                redPacketDialog.dismiss();
            }

            @Override
            public void onOpenClick() {
                // Debounces the open button, so a quick second tap sends no second open request.
                // The result comes back through onRedPageResult.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                redPacketPresenter.openRedPacket(UserUtils.getUserId());
            }

        });
        redPacketDialog.show();
    }

    @Override
    public void onRedPageResult(BaseResponse<Object> param) {
        // On code 0 the dialog closes and the detail screen opens with the response data cast to
        // Double and passed as "price". Any other code shows the server message and also closes
        // the dialog.
        if (param.getCode() == 0) {
            EventUtils.onEvent(getContext(), "cashrevised");
            redPacketDialog.dismiss();
            startActivity(new Intent(getContext(), HongBaoDetailsActivity.class).putExtra("price", (Double) param.getData()));
        } else {
            ToastUtils.show(param.getMsg());
            redPacketDialog.dismiss();
        }
    }

    private void initViews(View view) {
        parentLayout = (FrameLayout) view.findViewById(R.id.ly_parent);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh updates the seller label, loads seller data when a shop exists, and
        // otherwise resets the seller header to zeros and the account name. It then reloads user
        // data and logistics when a user id exists. Home data is reloaded every time.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (UserUtils.getShopId() != 0) {
                    toSellerText.setText("切换卖家");
                    loadSellerInfo();
                } else {
                    toSellerText.setText("我要开店");
                    todayOrderAmountText.setText("0");
                    totalOrderAmountText.setText("0");
                    shopNameText.setText(UserUtils.getAccount());
                    // An empty URL makes the loader show the default head placeholder.
                    ImageLoader.loadWithPlaceholder(getContext(), "", sellerHeadImage, R.drawable.img_head_moren);
                }
                if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                    userPresenter.loadUserData(UserUtils.getUserId());
                    userPresenter.loadUserInfo(UserUtils.getUserId());
                    homePresenter.loadLastLogistics(UserUtils.getUserId());
                }
                userPresenter.loadHomeData();
            }
        });
        userLayout = (LinearLayout) view.findViewById(R.id.ly_user);
        toSellerText = (TextView) view.findViewById(R.id.tv_to_seller);
        userHeadImage = (ImageView) view.findViewById(R.id.iv_user_head);
        userNameText = (TextView) view.findViewById(R.id.tv_user_name);
        customerText = (TextView) view.findViewById(R.id.tv_user_customer);
        favoriteCountText = (TextView) view.findViewById(R.id.tv_user_count_favorite);
        favoriteShopCountText = (TextView) view.findViewById(R.id.tv_count_favorite_shop);
        footstepCountText = (TextView) view.findViewById(R.id.tv_count_footstep);
        scoreText = (TextView) view.findViewById(R.id.tv_count_score);

        view.findViewById(R.id.ly_user_card).setOnClickListener(this);
        view.findViewById(R.id.btn_user_card).setOnClickListener(this);
        userNoticeLayout = (LinearLayout) view.findViewById(R.id.ly_user_notify);
        noticeTextView = (AutoTextView) view.findViewById(R.id.autoTextView);
        userNoticeLayout.setOnClickListener(this);
        // Starts the notice ticker loop right away. The runnable reschedules itself, so this one
        // post keeps it running until the view is destroyed.
        handler.postDelayed(bannerRunnable, 0);

        view.findViewById(R.id.ly_praise).setOnClickListener(this);
        view.findViewById(R.id.ly_feedback).setOnClickListener(this);
        couponImage = (ImageView) view.findViewById(R.id.iv_coupon);
        // Sizes the coupon banner to the screen width minus 20dp, with height at 218/1023 of that
        // width. Example: a 1080px screen at density 3 gives 1080 - 60 = 1020 wide and 1020 * 218
        // / 1023 = 217 high after integer division.
        int windowWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext());
        int width = windowWidth - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 20);
        int height = width * 218 / 1023;
        ViewGroup.LayoutParams lp = couponImage.getLayoutParams();
        lp.height = height;
        lp.width = width;
        couponImage.setOnClickListener(this);
        QMUILinearLayout topLayout = (QMUILinearLayout) view.findViewById(R.id.ly_top);
        topLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        RelativeLayout signLayout = (RelativeLayout) view.findViewById(R.id.ly_sign);
        RelativeLayout packedLayout = (RelativeLayout) view.findViewById(R.id.ly_hongbao);
        // Ids 1 to 5 drive the click switch below. Their positions 0 to 4 receive the badge counts
        // in onUserDataLoaded.
        orderItems.add(new MeOrderItemBean(1, R.drawable.img_user_order_1, "待付款", 0));
        orderItems.add(new MeOrderItemBean(2, R.drawable.img_user_order_5, "待发货", 0));
        orderItems.add(new MeOrderItemBean(3, R.drawable.img_user_order_2, "待收货", 0));
        orderItems.add(new MeOrderItemBean(4, R.drawable.img_user_order_3, "待评价", 0));
        orderItems.add(new MeOrderItemBean(5, R.drawable.img_user_order_4, "退款/售后", 0));
        RecyclerView orderRecycler = (RecyclerView) view.findViewById(R.id.rv_order);
        orderRecycler.setHasFixedSize(true);
        orderRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        orderAdapter = new OrderItemAdapter(getContext());
        orderAdapter.setNewData(orderItems);
        orderRecycler.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps shortcut ids to OrderActivity tabs: id 1 opens tab 1, id 2 tab 3, id 3 tab
                // 4, id 4 tab 5. Id 5 opens the after-sale screen instead.
                switch (orderAdapter.getData().get(position).getId()) {
                    case 1:
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 3);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 4);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 5);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), UserSaleActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        logisticsScrollLayout = (VerticalScrollLayout) view.findViewById(R.id.scroll_layout);
        logisticsAdapter = new LogisticsAdapter2();
        logisticsScrollLayout.setAdapter(logisticsAdapter);
        logisticsLayout = (LinearLayout) view.findViewById(R.id.ly_scroll);
        logisticsAdapter.setLogisticsClickListener(new LogisticsAdapter2.LogisticsClickListener() {
            @Override
            public void onLogisticsClick(int position) {
                // logisticsList is null until the first successful logistics response. The clicked
                // position indexes that list, and the order id is sent as a string.
                if (logisticsList != null) {
                    LastLogistBean logistBean = logisticsList.get(position);
                    int orderId = logistBean.getOrderid();
                    Intent intent = new Intent(getContext(), LogisticsActivity.class);
                    intent.putExtra("orderid", orderId + "");
                    intent.putExtra("shipping", logistBean.getInfo().getExpressCode());
                    intent.putExtra("wuliu", logistBean.getInfo().getExpressName());
                    intent.putExtra("tracknum", logistBean.getExpress().getLogisticCode() + "");
                    intent.putExtra("addres", logistBean.getAddress());
                    intent.putExtra("isShowRecomment", true);
                    startActivity(intent);
                }
            }
        });
        activityLayout = (QMUILinearLayout) view.findViewById(R.id.ly_activity);
        activityLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        activityTitleText = (TextView) view.findViewById(R.id.tv_activity_title);
        activitySubtitleText = (TextView) view.findViewById(R.id.tv_activity_subtitle);
        activityLayout.setOnClickListener(this);
        RecyclerView menuRecycler = (RecyclerView) view.findViewById(R.id.rv_menu);
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        menuRecycler.setHasFixedSize(true);
        menuRecycler.setNestedScrollingEnabled(false);
        activityMenuAdapter = new ActivityMenuAdapter(getContext());
        menuRecycler.setAdapter(activityMenuAdapter);
        activityMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped activity id and opens it together with the tapped position.
                activityId = activityMenuAdapter.getData().get(position).getActivityId();
                startActivity(ThematicActivitiesMainActivity.newIntent(getContext(), activityId, position, ""));
            }
        });
        activityRecycler = (RecyclerView) view.findViewById(R.id.rv_activity);
        activityRecycler.setHasFixedSize(true);
        activityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        activityRecycler.setNestedScrollingEnabled(false);
        activityAdapter = new MeActivityAdapter(getContext());
        activityRecycler.setAdapter(activityAdapter);
        activityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks a link by the child view tapped: the header uses the entry's own URL, and
                // the left, centre and right images use sub-items 0, 1 and 2 when the list is long
                // enough. If no link is found, the tap does nothing.
                HomeModel.HomeztBean homeztBean = activityAdapter.getData().get(position);
                List<HomeModel.HomeztBean.ListBeanX> sonList = homeztBean.getList();
                String url = "";
                switch (view.getId()) {
                    case R.id.ly_top:
                        url = homeztBean.getUrl();
                        break;
                    case R.id.iv_left_img:
                        if (sonList != null && sonList.size() > 0) {
                            url = sonList.get(0).getUrl();
                        }
                        break;
                    case R.id.iv_center_img:
                        if (sonList != null && sonList.size() > 1) {
                            url = sonList.get(1).getUrl();
                        }
                        break;
                    case R.id.iv_right_img:
                        if (sonList != null && sonList.size() > 2) {
                            url = sonList.get(2).getUrl();
                        }
                        break;
                    default:
                        break;
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                PriceFormatter2.openLink(getActivity(), url);
            }
        });
        userRecycler = (RecyclerView) view.findViewById(R.id.userRecyclerView);
        userRecycler.setNestedScrollingEnabled(false);
        userRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The adapter is given userMenuItems itself. fillUserMenu fills the list after the adapter
        // is attached, and the click handler reads names from the same list.
        userAdapter = new ShopLogoAdapter(R.layout.layout_shop_logo_recy_item, userMenuItems, getActivity());
        userRecycler.setAdapter(userAdapter);
        fillUserMenu();
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped entry's label and dispatches on it. Renaming a menu label
                // without renaming its case leaves that entry without an action.
                String name = userMenuItems.get(position).getName();
                switch (name) {
                    case "我的收藏"://我的收藏
                        startActivity(MyCollectionActivity.newIntent(getContext()));
                        break;
                    case "我的优惠":
                        startActivity(new Intent(getActivity(), UserCouponActivity.class));
                        break;
                    case "红包":
                        startActivity(new Intent(getActivity(), HongBaoListActivity.class));
                        break;
                    case "个人资料":
                        startActivity(new Intent(getActivity(), UserDataActivity.class));
                        break;
                    case "我的评价":
                        startActivity(new Intent(getActivity(), MyCommodotyActivity.class));
                        break;
                    case "账户安全":
                        startActivity(new Intent(getActivity(), UserSafetyActivity.class));
                        break;
                    case "收货地址":
                        startActivity(new Intent(getActivity(), AddressActivity.class));
                        break;
                    case "分享有赏":
                        startActivity(InviteActivity.newIntent(getContext()));
                        break;
                    case "客服中心":
                        // Opens the customer-service chat with the buyer-side contact from user
                        // data. serviceType is 1 when no shop is stored and 2 otherwise.
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("shopid", "0");
                        intent.putExtra("toUserId", customerUserId);
                        intent.putExtra("type", "1");
                        intent.putExtra("name", userName);
                        intent.putExtra("head_img", customerHeadImg);
                        intent.putExtra("shopNo", "");
                        intent.putExtra("shopName", "");
                        intent.putExtra("isService", true);
                        intent.putExtra("serviceType", UserUtils.getShopId() == 0 ? 1 : 2);
                        startActivity(intent);
                        break;
                    case "我要开店":
                    case "管理店铺":
                        // In buyer mode without a shop, this only shows the open-shop dialog. In
                        // buyer mode with a shop, it switches to seller and loads seller data. In
                        // seller mode, it switches back to buyer. refreshRoleView then redraws the
                        // panels for the new stored mode.
                        if (UserUtils.getRoleMode().equals("1")) {
                            if (UserUtils.getShopId() == 0) {
                                showOpenShopDialog();
                                return;
                            } else {
                                UserUtils.setRoleMode("2");
                                if (UserUtils.getShopId() > 0) {
                                    loadSellerInfo();
                                } else {
                                    topTip = null;
                                    showTopTip();
                                }
                            }
                        } else {
                            UserUtils.setRoleMode("1");
                        }
                        refreshRoleView();
                        break;
                    case "玩赚积分":
                        startActivity(PlayIntegralActivity.newIntent(getContext()));
                        break;
                    case "帐户安全":
                        startActivity(new Intent(getContext(), UserSafetyActivity.class));
                        break;

                }
            }
        });
        toSellerText.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        packedLayout.setOnClickListener(this);
        customerText.setOnClickListener(this);
        userHeadImage.setOnClickListener(this);


        view.findViewById(R.id.ly_customer).setOnClickListener(this);
        view.findViewById(R.id.img_setting).setOnClickListener(this);
        view.findViewById(R.id.lin_qiandao).setOnClickListener(this);
        view.findViewById(R.id.ly_favorite).setOnClickListener(this);
        view.findViewById(R.id.ly_favorite_shop).setOnClickListener(this);
        view.findViewById(R.id.ly_foot_step).setOnClickListener(this);
        view.findViewById(R.id.ly_score).setOnClickListener(this);
        view.findViewById(R.id.ly_user_all_order).setOnClickListener(this);
        view.findViewById(R.id.ly_shop_search).setOnClickListener(this);

        deliverStarText = (TextView) view.findViewById(R.id.tv_index_deliver);
        serviceStarText = (TextView) view.findViewById(R.id.tv_index_serve);
        logisticsStarText = (TextView) view.findViewById(R.id.tv_index_logist);
        deliverTrendImage = (ImageView) view.findViewById(R.id.iv_index_deliver);
        serviceTrendImage = (ImageView) view.findViewById(R.id.iv_index_serve);
        logisticsTrendImage = (ImageView) view.findViewById(R.id.iv_index_logist);
        expireLayout = (LinearLayout) view.findViewById(R.id.ly_expire_time);
        QMUIRoundButton expireButton = (QMUIRoundButton) view.findViewById(R.id.btn_renew);
        expireTimeText = (TextView) view.findViewById(R.id.tv_expire_time);
        expireButton.setChangeAlphaWhenPress(true);
        expireButton.setOnClickListener(this);
        sellerLayout = (LinearLayout) view.findViewById(R.id.ly_seller);
        toUserText = (TextView) view.findViewById(R.id.tv_to_user);

        sellerHeadImage = (ImageView) view.findViewById(R.id.iv_seller_head);
        sellerHeadImage.setOnClickListener(this);
        shopNameText = (TextView) view.findViewById(R.id.tv_shop_name);
        shopNameText.setOnClickListener(this);
        todayOrderAmountText = (TextView) view.findViewById(R.id.tvShopTodayOrderamount);
        totalOrderAmountText = (TextView) view.findViewById(R.id.tvShopTotalOrderamount);
        withdrawText = (TextView) view.findViewById(R.id.tv_have_withdraw);
        waitPayCountText = (TextView) view.findViewById(R.id.tv_count_waitpay);
        pintuanCountText = (TextView) view.findViewById(R.id.tv_count_pt);
        waitSendCountText = (TextView) view.findViewById(R.id.tv_count_waitsend);
        shippedCountText = (TextView) view.findViewById(R.id.tv_count_shipped);
        refundCountText = (TextView) view.findViewById(R.id.tv_count_refund);
        waitCommentCountText = (TextView) view.findViewById(R.id.tv_count_waitcomment);
        finishCountText = (TextView) view.findViewById(R.id.tv_count_finish);
        todayCountText = (TextView) view.findViewById(R.id.tv_count_today);
        todayAmountText = (TextView) view.findViewById(R.id.tv_amount_today);
        yesterdayCountText = (TextView) view.findViewById(R.id.tv_count_yesterday);
        yesterdayAmountText = (TextView) view.findViewById(R.id.tv_amount_yesterday);
        onSaleCountText = (TextView) view.findViewById(R.id.tv_count_onsale);
        soldOutCountText = (TextView) view.findViewById(R.id.tv_product_sold_out);
        vipLevelText = (TextView) view.findViewById(R.id.tv_vip_level);
        view.findViewById(R.id.ly_widthdraw).setOnClickListener(this);
        notifyLayout = (LinearLayout) view.findViewById(R.id.ly_notify);
        notifyScrollLayout = (VerticalScrollLayout) view.findViewById(R.id.vs_notify);
        notifyAdapter = new NoticeAdapter();
        notifyScrollLayout.setAdapter(notifyAdapter);
        view.findViewById(R.id.tv_notify_title).setOnClickListener(this);
        notifyAdapter.setNoticeClickListener(new NoticeAdapter.NoticeClickListener() {
            @Override
            public void onNoticeClick(int position) {
                if (TextUtils.isEmpty(shopNoticeUrl)) {
                    return;
                }
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", shopNoticeUrl));
            }
        });

        // Seller shortcut ids 1 to 5, in the same order as the buyer order ids.
        shopOrderItems.add(new MeOrderItemBean(1, R.drawable.img_shop_home, "店铺", 0));
        shopOrderItems.add(new MeOrderItemBean(2, R.drawable.img_shop_product, "商品", 0));
        shopOrderItems.add(new MeOrderItemBean(3, R.drawable.img_shop_order, "订单", 0));
        shopOrderItems.add(new MeOrderItemBean(4, R.drawable.img_shop_marketing, "营销", 0));
        shopOrderItems.add(new MeOrderItemBean(5, R.drawable.img_shop_finance, "财务", 0));
        RecyclerView shopOrderRecycler = (RecyclerView) view.findViewById(R.id.rv_shop_order);
        shopOrderRecycler.setHasFixedSize(true);
        shopOrderRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        OrderItemAdapter shopOrderAdapter = new OrderItemAdapter(getContext());
        shopOrderAdapter.setNewData(shopOrderItems);
        shopOrderRecycler.setAdapter(shopOrderAdapter);
        shopOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from orderAdapter's buyer list at the tapped position. Both lists
                // hold ids 1 to 5 in the same order, so the value matches the seller shortcut's
                // own id.
                switch (orderAdapter.getData().get(position).getId()) {
                    case 1:
                        Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                        intent.putExtra("shopNo", shopNo);
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), ShopManageActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 0));
                        break;
                    case 4:
                        // The marketing shortcut opens a pop-up of the promotion items anchored to
                        // the parent layout, with the shop discount.
                        new ShopToolPopWin(getContext(), parentLayout, promoteItems, Color.parseColor("#90EFEDF0"), "产品推广", discount).show();
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), FinanceActivity.class));
                        break;
                }
            }
        });

        shopRecycler = (RecyclerView) view.findViewById(R.id.shopRecyclerView);
        shopRecycler.setNestedScrollingEnabled(false);
        // All three seller grids use four columns. fillShopMenus runs only after all three
        // adapters exist, because it notifies each of them.
        shopRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shopAdapter = new ShopLogoAdapter(R.layout.layout_shop_logo_recy_item, shopMenuItems, getActivity());
        shopRecycler.setAdapter(shopAdapter);

        marketingRecycler = (RecyclerView) view.findViewById(R.id.rv_tool_marketing);
        marketingRecycler.setNestedScrollingEnabled(false);
        marketingRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        marketingAdapter = new ShopLogoAdapter(R.layout.layout_shop_logo_recy_item, marketingItems, getActivity());
        marketingRecycler.setAdapter(marketingAdapter);

        promoteRecycler = (RecyclerView) view.findViewById(R.id.rv_promote);
        promoteRecycler.setNestedScrollingEnabled(false);
        promoteRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        promoteAdapter = new ShopLogoAdapter(R.layout.layout_shop_logo_recy_item, promoteItems, getActivity());
        promoteRecycler.setAdapter(promoteAdapter);
        fillShopMenus();
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every shop menu action needs a shop. With shop id 0, only the open-shop dialog
                // appears.
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                String name = shopMenuItems.get(position).getName();
                switch (name) {
                    case "订单管理":
                        startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 0));
                        break;
                    case "发货管理":
                        startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 3));
                        break;
                    case "发布商品":
                        getActivity().startActivity(new Intent(getActivity(), AddCommodityActivity.class));
                        break;
                    case "退款/售后":
                        getActivity().startActivity(new Intent(getActivity(), SaleActivity.class));
                        break;
                    case "财务管理":
                        getActivity().startActivity(new Intent(getActivity(), FinanceActivity.class));
                        break;
                    case "银行卡管理":
                        getActivity().startActivity(new Intent(getActivity(), CardActivity.class));
                        break;
                    case "保证金":
                        getActivity().startActivity(new Intent(getActivity(), ShopUpgradeActivity.class).putExtra("money", shopDeposit));
                        break;
                    case "群发粉丝":
                        getActivity().startActivity(new Intent(getActivity(), SendFansActivity.class));
                        break;
                    case "黑名单列表":
                        getActivity().startActivity(new Intent(getActivity(), BlackListActivity.class));
                        break;
                    case "商品管理":
                        getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class));
                        break;
                    case "优惠券":
                        getActivity().startActivity(new Intent(getActivity(), CouponManageActivity.class));
                        break;
                    case "评价管理":
                        startActivity(CommentManagerActivity.newIntent(getContext()));
                        break;
                    case "店铺设置":
                        startActivity(new Intent(getActivity(), ShopSettingActivity.class));
                        break;
                    case "消息管理":
                        EventBus.getDefault().post(new MessageEvent("skip_2_message"));
                        break;
                    case "好茶通":
                        startActivity(Store2UpgradeActivity.newIntent(getContext(), name, 1));
                        break;
                    case "店铺升级":
                        startActivity(ShopVIPActivity.newIntent(getContext(), name, shopEndDate, shopVipLevel));
                        break;
                    case "店铺头条":
                        startActivity(ArticleListActivity.newIntent(getContext()));
                        break;
                    case "店铺轮播":
                        startActivity(ShopHomeBannerListActivity.createIntent(getContext()));
                        break;
                    case "店铺报表":
                        // The shop report opens only once shop data has supplied promotionUrl.
                        // Before that, the tap does nothing.
                        if (TextUtils.isEmpty(promotionUrl))
                            return;
                        startActivity(new Intent(getContext(), AboutUsWebViewActivity.class).putExtra("url", promotionUrl));
                        break;
                    case "运费模板":
                        getActivity().startActivity(new Intent(getActivity(), TemplateOfFreightActivity.class));
                        break;
                    case "活动报名":
                        new ShopToolPopWin(getContext(), parentLayout, marketingItems, Color.parseColor("#90EFEDF0"), name, discount).show();
                        break;
                    case "产品推广":
                        new ShopToolPopWin(getContext(), parentLayout, promoteItems, Color.parseColor("#90EFEDF0"), name, discount).show();
                        break;
                    case "客服中心":
                        // The seller-side customer-service chat uses the platform contact from
                        // shop data and always sends serviceType 2.
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("shopid", "0");
                        intent.putExtra("toUserId", customerServiceUserId + "");
                        intent.putExtra("type", "1");
                        intent.putExtra("name", customerServiceNameValue);
                        intent.putExtra("head_img", customerServiceHeadImg);
                        intent.putExtra("shopNo", "");
                        intent.putExtra("shopName", "");
                        intent.putExtra("isService", true);
                        intent.putExtra("serviceType", 2);
                        startActivity(intent);
                        break;


                }
            }
        });
        marketingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marketing actions also require a shop. Each registration entry passes its own
                // label and a fixed type number to the shared registration screen.
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                String name = marketingItems.get(position).getName();
                switch (name) {
                    case "门店专供":
                        startActivity(ActivityStrictActivity.newIntent(getContext()));
                        break;
                    case "拼团报名":
                        startActivity(GroupBookingActivity.newIntent(getContext()));
                        break;
                    case "伙拼爆款":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 4));
                        break;
                    case "上传样品":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 11));
                        break;
                    case "超值精选":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 9));
                        break;
                    case "发现好货":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 3));
                        break;
                    case "手机直播":
                        startActivity(LiveCoverActivity.newIntent(getContext()));
                        break;
                    case "设置爆款":
                        startActivity(ActivityHotActivity.createIntent(getContext()));
                        break;
                    case "限时特卖":
                        getActivity().startActivity(new Intent(getActivity(), ActivityProjectActivity.class).putExtra("zhekou", discount));
                        break;
                    case "手机茶店":
                        // Lists the installed app stores able to show an app details page and lets
                        // the user pick one. If none is found, a toast is shown.
                        ArrayList<MarKetInfoBean> installedMarkets = getInstalledMarkets(getContext());
                        if (installedMarkets != null && installedMarkets.size()>0) {
                            MarketListDialogFragment marketListDialogFragment = MarketListDialogFragment.getInstance(installedMarkets, "com.example.storeapp");
                            marketListDialogFragment.show(getChildFragmentManager(), "market_dialog");
                        }else {
                            ToastUtils.show("应用市场不存在");
                        }
                        break;
                    case "发布文章":
                        startActivity(ArticleListActivity.newIntent(getContext()));
                        break;
                    case "分类置顶":
                        getActivity().startActivity(new Intent(getActivity(), ClassificationOfSetTopActivity.class));
                        break;
                    case "轮播推广":
                        startActivity(HomeAdPromoteActivity.newIntent(getContext()));
                        break;
                    case "头条推广":
                        startActivity(HeadLineListActivity.newIntent(getContext()));
                        break;
                    case "搜索推广":
                        startActivity(BabyPromoteListActivity.newIntent(getContext()));
                        break;
                    case "商品报名":
                        getActivity().startActivity(new Intent(getActivity(), ActivityPointsRegistrationActivity.class));
                        break;

                }
            }
        });
        promoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Promotion actions require a shop and dispatch on the entry label.
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                String type = promoteItems.get(position).getName();
                switch (type) {
                    case "头条推广":
                        startActivity(HeadLineListActivity.newIntent(getContext()));
                        break;
                    case "搜索推广":
                        startActivity(BabyPromoteListActivity.newIntent(getContext()));
                        break;
                    case "轮播推广":
                        startActivity(HomeAdPromoteActivity.newIntent(getContext()));
                        break;
                    case "分类置顶":
                        getActivity().startActivity(new Intent(getActivity(), ClassificationOfSetTopActivity.class));
                        break;
                }
            }
        });

        vipLevelText.setOnClickListener(this);
        toUserText.setOnClickListener(this);

        view.findViewById(R.id.shop_setting).setOnClickListener(this);
        view.findViewById(R.id.iv_dot_setting).setOnClickListener(this);
        topSettingText = (TextView) view.findViewById(R.id.tvTopSetting);
        topSettingText.setOnClickListener(this);
        view.findViewById(R.id.lin_yingyeer).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_waitpay).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_waitsend).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_shipped).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_refund).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_waitcomment).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_finish).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_today).setOnClickListener(this);
        view.findViewById(R.id.ly_order_yesterday).setOnClickListener(this);
        view.findViewById(R.id.ly_groupbooking).setOnClickListener(this);
        view.findViewById(R.id.ly_count_shopbaby).setOnClickListener(this);
        view.findViewById(R.id.ly_sold_out).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_todayamount).setOnClickListener(this);
        view.findViewById(R.id.ly_order_shop_yesterdayamount).setOnClickListener(this);
        topBarLayout = (LinearLayout) view.findViewById(R.id.linTopView);
        topNameText = (TextView) view.findViewById(R.id.tvTopName);
        mainScrollView = (ObservableScrollView) view.findViewById(R.id.sv_main_content);
        // The scroll view reports offsets to onObservableScrollViewListener, which fades the top
        // bar and records scrollY.
        mainScrollView.setOnObservableScrollViewListener(this);
        platformServiceText = (TextView) view.findViewById(R.id.tvPingtaikefu);
        platformServiceText.setOnClickListener(this);
        topBarLayout.setOnClickListener(this);
    }

    /**
     * @param param 颜色id
     */

    private void setRefreshHeaderColor(int param) {
        // Builds a new classic header on every call, with a "更新于 %s" time format and the accent
        // colour from the given resource id, and installs it on the refresh layout.
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(param));
        refreshLayout.setRefreshHeader(header);
    }

    /**
     * Maps fixed slot numbers to seller counters: 1 to 6 are the order states, 7 and 8 today's
     * count and amount, 9 and 10 yesterday's, 11 products on sale, 12 group-buy count, and 13
     * sold-out/all products. Any other number is ignored.
     */
    public void setCountText(int param, String content) {
        switch (param) {
            case 1:
                waitPayCountText.setText(content);
                break;
            case 2:
                waitSendCountText.setText(content);
                break;
            case 3:
                shippedCountText.setText(content);
                break;
            case 4:
                refundCountText.setText(content);
                break;
            case 5:
                waitCommentCountText.setText(content);
                break;
            case 6:
                finishCountText.setText(content);
                break;
            case 7:
                todayCountText.setText(content);
                break;
            case 8:
                todayAmountText.setText(content);
                break;
            case 9:
                yesterdayCountText.setText(content);
                break;
            case 10:
                yesterdayAmountText.setText(content);
                break;
            case 11:
                onSaleCountText.setText(content);
                break;
            case 12:
                pintuanCountText.setText(content);
                break;
            case 13:
                soldOutCountText.setText(content);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the panels for the role currently stored in UserUtils rather than for a passed
     * value. Callers must set the mode first.
     */
    private void refreshRoleView() {
        if (UserUtils.getRoleMode().equals("1")) {
            slideInView(userLayout);
            slideOutView(sellerLayout);
            parentLayout.setBackgroundColor(getResources().getColor(R.color.AppBg));
            topBarLayout.setBackgroundResource(R.color.AppBg);
            // Unlike onResume, the buyer header here falls back to the account when the nickname
            // is empty.
            topNameText.setText(TextUtils.isEmpty(UserUtils.getNickname()) ? UserUtils.getAccount() : UserUtils.getNickname());
            topNameText.setTextColor(getResources().getColor(R.color.black_333333));
            topSettingText.setTextColor(getResources().getColor(R.color.black_333333));
            setStatusBarDark(true);
            setRefreshHeaderColor(R.color.black_666666);
            topBarLayout.setAlpha(0.0f);
            topBarLayout.setVisibility(View.GONE);
            logisticsScrollLayout.startFlipping();
            notifyScrollLayout.stopFlipping();

            if (!homeLoaded) {
                // Missing home data is requested 500 ms later, the same length as the slide
                // animations, through a new Handler bound to the current thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        userPresenter.loadHomeData();
                    }
                }, 500);
            }
        } else {
            slideInView(sellerLayout);
            slideOutView(userLayout);
            parentLayout.setBackgroundColor(getResources().getColor(R.color.AppBg));
            topBarLayout.setBackgroundResource(R.drawable.shape_shop_top_bg_blue);
            topNameText.setText(TextUtils.isEmpty(UserUtils.getShopName()) ? UserUtils.getAccount() : UserUtils.getShopName());
            topNameText.setTextColor(getResources().getColor(R.color.white));
            topSettingText.setTextColor(getResources().getColor(R.color.white));
            setRefreshHeaderColor(R.color.black_666666);
            setStatusBarDark(true);
            topBarLayout.setAlpha(0.0f);
            topBarLayout.setVisibility(View.GONE);
            logisticsScrollLayout.stopFlipping();
            notifyScrollLayout.startFlipping();
        }
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        scrollY = t;
        // Fades the bar in proportion to the scroll offset. Example: t = 50 with a 200 threshold
        // gives alpha 50 / 200 = 0.25. At 200 or more it is fully opaque, and at 0 or less it is
        // hidden.
        if (t <= 0) {
            topBarLayout.setAlpha(0.0f);
            topBarLayout.setVisibility(View.GONE);
        } else if (t > 0 && t < scrollThreshold) {
            topBarLayout.setVisibility(View.VISIBLE);
            float scale = (float) t / scrollThreshold;
            topBarLayout.setAlpha(scale);
        } else {
            topBarLayout.setAlpha(1f);
            topBarLayout.setVisibility(View.VISIBLE);
        }
    }

    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before the empty check, so the loop keeps polling every 5
            // seconds even when there are no notices.
            handler.postDelayed(this, 5000);
            if (userNoticeList == null || userNoticeList.size() == 0) {
                return;
            }
            noticeTextView.next();
            // Cycles notices with a modulo. Example: with 3 notices and noticeIndex 4, item 4 % 3
            // = 1, the second notice, is shown.
            noticeTextView.setText(userNoticeList.get(noticeIndex % userNoticeList.size()).getTitle());
            noticeIndex++;
        }
    };

    /**
     * 从左侧滑入
     */
    public void slideInView(View view) {
        // Slides the view in from one full width to its left over 500 ms. Visibility is set to
        // VISIBLE as soon as the animation starts.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        view.startAnimation(mHiddenAction);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 向右滑出
     */
    public void slideOutView(View view) {
        // Slides the view from its place to one full width right over 500 ms, and marks it GONE
        // right after the animation starts.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        view.startAnimation(mHiddenAction);
        view.setVisibility(View.GONE);
    }

    private void showOpenShopDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        // Cancelling only closes the dialog. Confirming closes it and opens the shop application
        // screen.
        dialog.setMessage("您还未开店，是否现在开店？").setCancelText("暂不开店").setConfirmText("立即开店").setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                getActivity().startActivity(new Intent(getActivity(), ApplyShopActivity.class));
            }
        });
        dialog.build().show();
    }

    @Override
    public void onClick(View v) {
        int switchParam = v.getId();
        switch (switchParam) {
            case R.id.tvTopSetting:
            case R.id.iv_seller_head:
            case R.id.iv_dot_setting:
                // The setting entry, the seller head and the dot icon need a shop. With one, buyer
                // mode opens the user settings with the head URL, and seller mode opens the shop
                // settings.
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                if (UserUtils.getRoleMode().equals("1")) {
                    Intent intent = new Intent(getActivity(), com.lorvenor.chapifa.me.SettingActivity.class);
                    intent.putExtra("headurl", userHeadUrl);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), ShopSettingActivity.class));
                }
                break;
            case R.id.tv_shop_name:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                // shopNo is empty until shop data arrives, so a tap on the shop name does nothing
                // before then.
                if (TextUtils.isEmpty(shopNo)) {
                    return;
                }
                Intent shopIntent = new Intent(getActivity(), ShopHomeActivity.class);
                shopIntent.putExtra("shopNo", shopNo);
                getActivity().startActivity(shopIntent);
                break;
            case R.id.ly_user_notify:
                if (TextUtils.isEmpty(userNoticeUrl)) {
                    return;
                }
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", userNoticeUrl));
                break;
            case R.id.tv_user_customer:
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("shopid", "0");
                intent.putExtra("toUserId", customerUserId);
                intent.putExtra("type", "1");
                intent.putExtra("name", userName);
                intent.putExtra("head_img", customerHeadImg);
                intent.putExtra("shopNo", "");
                intent.putExtra("shopName", "");
                intent.putExtra("isService", true);
                intent.putExtra("serviceType", UserUtils.getShopId() == 0 ? 1 : 2);
                startActivity(intent);
                break;
            // This settings entry opens the user settings without any shop check.
            case R.id.img_setting:
                Intent intent1 = new Intent(getActivity(), com.lorvenor.chapifa.me.SettingActivity.class);
                intent1.putExtra("headurl", userHeadUrl);
                startActivity(intent1);
                break;
            case R.id.tv_notify_title:
                if (TextUtils.isEmpty(shopNoticeUrl))
                    return;
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", shopNoticeUrl));
                break;
            case R.id.ly_user_all_order:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.lin_yingyeer:
            case R.id.ly_widthdraw:
            case R.id.ly_order_shop_todayamount:
            case R.id.ly_order_shop_yesterdayamount:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), FinanceActivity.class));
                break;
            case R.id.ly_sold_out:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class).putExtra("position", 1));
                break;
            case R.id.ly_count_shopbaby:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class));
                break;
            case R.id.tv_to_seller:
                // Switching to seller needs a shop. The mode is stored before refreshRoleView
                // because that method reads the stored mode, and seller data is then loaded.
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                UserUtils.setRoleMode("2");
                refreshRoleView();
                if (UserUtils.getShopId() > 0) {
                    loadSellerInfo();
                } else {
                    topTip = null;
                    showTopTip();
                }
                break;
            case R.id.tv_to_user:
                // Switching back to buyer only stores the mode and redraws. No data is requested
                // here apart from home data when none has loaded yet.
                UserUtils.setRoleMode("1");
                refreshRoleView();
                break;
            case R.id.tv_vip_level:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                }
                break;
            case R.id.btn_renew:
                // The renew banner acts only for tip codes 4 and 5, the codes showTopTip shows as
                // a banner.
                switch (topTipCode) {
                    case 4:
                        startActivity(Store2UpgradeActivity.newIntent(getContext(), "好茶通", 1));
                        break;
                    case 5:
                        startActivity(ShopVIPActivity.newIntent(getContext(), "V店续费", shopEndDate, shopVipLevel));
                        break;
                }
                break;
            case R.id.lin_qiandao:
            case R.id.ly_sign:
                startActivity(PlayIntegralActivity.newIntent(getContext()));
                break;
            case R.id.ly_hongbao:
                showGreetingRedPacket();
                break;
            case R.id.tvPingtaikefu:
                Intent intent2 = new Intent(getActivity(), ChatActivity.class);
                intent2.putExtra("shopid", "0");
                intent2.putExtra("toUserId", customerServiceUserId + "");
                intent2.putExtra("type", "1");
                intent2.putExtra("name", customerServiceNameValue);
                intent2.putExtra("head_img", customerServiceHeadImg);
                intent2.putExtra("shopNo", "");
                intent2.putExtra("shopName", "");
                intent2.putExtra("isService", true);
                intent2.putExtra("serviceType", 2);
                startActivity(intent2);
                break;
            case R.id.ly_score:
                startActivity(PlayIntegralActivity.newIntent(getContext()));
                break;
            case R.id.linTopView:
                if (mainScrollView != null) {
                    // Scrolls up by the last recorded offset: scrollBy moves at once, and
                    // smoothScrollBy then requests an animated move by the same amount.
                    mainScrollView.scrollBy(0, -scrollY);
                    mainScrollView.smoothScrollBy(0, -scrollY);
                }
                break;
            case R.id.ly_groupbooking:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 2));
                break;
            case R.id.ly_activity:
                startActivity(ThematicActivitiesMainActivity.newIntent(getContext(), activityId, 0, ""));
                break;
            case R.id.ly_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.ly_praise:
                // Offers the installed app stores for the praise entry. A toast is shown when none
                // is found.
                ArrayList<MarKetInfoBean> installedMarkets = getInstalledMarkets(getContext());
                if (installedMarkets != null && installedMarkets.size()>0) {
                    MarketListDialogFragment marketListDialogFragment = MarketListDialogFragment.getInstance(installedMarkets, "com.example.mainapp");
                    marketListDialogFragment.show(getChildFragmentManager(), "market_dialog");
                }else {
                    ToastUtils.show("应用市场不存在");
                }
                break;
            case R.id.iv_coupon:
                // Users not yet marked as having the new-user coupon go through getMainCoupon,
                // whose answer is handled in onMainCoupon. Everyone else goes straight to the
                // coupon list.
                if (!newUserCoupon) {
                    loadingDialog.show();
                    couponPresenter.getMainCoupon(UserUtils.getUserId());
                } else {
                    startActivity(AllCouponsListActivity.newIntent(getContext()));
                }
                break;
            case R.id.btn_user_card:
            case R.id.ly_user_card:
            case R.id.iv_user_head:
            case R.id.ly_customer:
                startActivity(new Intent(getActivity(), UserDataActivity.class));
                break;
            case R.id.ly_favorite_shop:
                startActivity(CollectShopActivity.newIntent(getContext()));
                break;
            case R.id.ly_favorite:
                startActivity(MyCollectionActivity.newIntent(getContext()));
                break;
            case R.id.ly_foot_step:
                startActivity(FootPrintActivity.newIntent(getContext()));
                break;
            case R.id.ly_shop_search:
                startActivity(new Intent(getActivity(), ShopManageActivity.class).putExtra("isshowkeyboard",true));
                break;
            case R.id.ly_order_shop_waitpay:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 1));
                break;
            case R.id.ly_order_shop_waitsend:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 3));
                break;
            case R.id.ly_order_shop_shipped:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 4));
                break;
            case R.id.ly_order_shop_refund:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), SaleActivity.class));
                break;
            case R.id.ly_order_shop_waitcomment:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 5));
                break;
            case R.id.ly_order_shop_finish:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 6));
                break;
            case R.id.ly_order_shop_today:
            case R.id.ly_order_yesterday:
                if (UserUtils.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 0));
                break;
            case R.id.shop_setting:
                ((MainActivity) getActivity()).requestPermission(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 111);
                    }
                }, R.string.saomiao, Manifest.permission.CAMERA);
                break;

            default:
                break;
        }
    }

    /**
     * Finds activities that handle ACTION_VIEW on a market details URI with an empty id and wraps
     * each one's icon, label and package name. A null context or no match gives an empty list. An
     * exception while loading icons or labels ends the loop but keeps the entries already added.
     */
    public static ArrayList<MarKetInfoBean> getInstalledMarkets(Context context) {
        ArrayList<MarKetInfoBean> installedMarkets = new ArrayList<>();
        if (context == null)
            return installedMarkets;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("market://details?id="));
        List<ResolveInfo> resolveInfoList;
        PackageManager pm = context.getPackageManager();
        resolveInfoList = pm.queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.size() == 0) {
            return installedMarkets;
        }
        try {
            for (int i = 0; i < resolveInfoList.size(); i++) {
                ActivityInfo activityInfo = resolveInfoList.get(i).activityInfo;
                Drawable appIcon = activityInfo.applicationInfo.loadIcon(pm);
                MarKetInfoBean marKetInfoBean = new MarKetInfoBean();
                marKetInfoBean.setAppIcon(appIcon);
                marKetInfoBean.setMarketName(activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                marKetInfoBean.setMarketPackageName(activityInfo.packageName);
                installedMarkets.add(marKetInfoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installedMarkets;
    }


    /**
     * Interface callback that does nothing in this fragment.
     */
    @Override
    public void onHongBaoListLoaded(HongBaoListBean param) {

    }

    @Override
    public void onRedPagePaid(RedPagePayBean param) {

    }

    @Override
    public void onLogisticsResult(BaseResponse<List<LastLogistBean>> param) {
        // A non-zero code leaves the previous list and layout untouched. On success the list is
        // kept for the click handler, and an empty or null list hides the logistics row.
        if (param.getCode() == 0) {
            logisticsList = param.getData();
            if (logisticsList != null && logisticsList.size() > 0) {
                logisticsLayout.setVisibility(View.VISIBLE);
                logisticsAdapter.setData(getContext(), logisticsList);
            } else {
                logisticsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserCoupons(BaseResponse<List<UserCouponListBean>> param) {

    }

    @Override
    public void onCouponClaimed(BaseResponse<BaseBean> param) {

    }

    @Override
    public void onHomeLoaded(HomeModel param) {
        // A null model leaves homeLoaded false, so a later role switch asks again.
        if (param == null)
            return;
        homeLoaded = true;
        HomeModel.MsBean msBean = param.getMs();
        List<HomeModel.HomeztBean> homeztList = param.getHomezt();
        activityList.clear();
        if (homeztList != null && homeztList.size() > 0) {
            activityList.addAll(homeztList);
            activityRecycler.setVisibility(View.VISIBLE);
            // When a flash-sale block exists, every activity entry receives the server's current
            // time and the sale end time, so the adapter can show the countdown. Otherwise the
            // entries keep whatever times they already hold.
            if (msBean != null) {
                for (int i = 0; i < activityList.size(); i++) {
                    HomeModel.HomeztBean homeztBean = activityList.get(i);
                    homeztBean.setDatenow(param.getDatenow());
                    homeztBean.setEndTime(msBean.getEndTime());
                }
            }
            activityAdapter.setNewData(activityList);
        } else {
            activityRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSettingLoaded(SettingModel param) {
        if (param == null) {
            return;
        }
        // Copies six server switches into UserUtils, where other screens read them.
        boolean kk = param.isBuysale();
        boolean oo = param.isDaohang();
        boolean ll = param.isJianding();
        boolean qq = param.isLahei();
        boolean gg = param.isQunfa();
        boolean cc = param.isShowhits();
        UserUtils.setBuySale(kk);
        UserUtils.setDaohang(oo);
        UserUtils.setJianding(ll);
        UserUtils.setLahei(qq);
        UserUtils.setQunfa(gg);
        UserUtils.setShowHits(cc);
    }

    @Override
    public void onUserDataUpdated(BaseResponse<upDateUserDataModel> param) {
        // On success the name and head image are shown, and the head URL is kept for the settings
        // screen. A null data object is ignored. A failure code shows the server message.
        if (param.getCode() == 0) {
            upDateUserDataModel model = param.getData();
            if (model == null)
                return;
            String headUrl = model.getUser_model().getHead_Url();
            userNameText.setText(model.getUser_model().getNickname());
            userHeadUrl = headUrl;
            ImageLoader.loadWithPlaceholder(getContext(), ImageUrlUtils.getImageUrl(headUrl), userHeadImage, R.drawable.img_head_moren);
        } else {
            ToastUtils.show(param.getMsg());
        }
    }

    @Override
    public void onUserDataLoaded(MeUserDataModel param) {
        if (param == null) {
            return;
        }
        String url = param.getAbout_url();
        // The about URL is stored only when present, so a missing value keeps the previous one.
        if (url != null) {
            UserUtils.setAboutUrl(url);
        }
        favoriteCountText.setText(param.getFav_count() + "");
        favoriteShopCountText.setText(param.getFav_shop_count() + "");
        footstepCountText.setText(param.getZuji() + "");
        scoreText.setText(param.getRank_points() + "");
        // Badge counts go to the buyer order shortcuts by index: wait-pay, wait-ship,
        // wait-receive, wait-comment and after-sale, matching the order used in initViews.
        orderItems.get(0).setMsgCount(param.getWait_pay());
        orderItems.get(1).setMsgCount(param.getWait_shipping());
        orderItems.get(2).setMsgCount(param.getWait_recive());

        orderItems.get(3).setMsgCount(param.getWait_comment());
        orderItems.get(4).setMsgCount(param.getAftersale());
        orderAdapter.notifyDataSetChanged();
        userName = param.getUsername();
        customerUserId = param.getUserid();
        customerHeadImg = param.getUserpicurl();
        customerText.setText(TextUtils.isEmpty(userName) ? "" : userName);
        // Stores the buyer identity and share link in UserUtils for other screens. customerUserId,
        // userName and customerHeadImg are also kept for the customer-service chat.
        UserUtils.setUserId(customerUserId);
        UserUtils.setUserName(userName);
        UserUtils.setUserPicUrl(customerHeadImg);
        UserUtils.setShareRegUrl(param.getSharereg_url());
        newUserCoupon = param.isIsgetnewusercoupon();
        // The gift banner is shown with the server image only when the server enables it;
        // otherwise it is hidden.
        if (param.isShowlibao()) {
            couponImage.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), ImageUrlUtils.getImageUrl(param.getLibaopic()), couponImage);
        } else {
            couponImage.setVisibility(View.GONE);
        }
        MeUserDataModel.ShopBean shopBean = param.getShop();
        if (shopBean != null) {
            int shopId = shopBean.getShopId();
            // A non-zero shop id relabels the switch button and loads seller data, which happens
            // only in seller mode. A zero id or a missing shop resets the seller panel to zeros.
            if (shopId != 0) {
                toSellerText.setText("切换卖家");
                loadSellerInfo();

            } else {
                resetShopInfo();
            }
            UserUtils.setShopId(shopId);
        } else {
            resetShopInfo();
        }
        // Runs after setShopId, so the fifth buyer menu label reflects the shop id just received.
        fillUserMenu();
        List<MeUserDataModel.MenuBean> activityMenus = param.getMenu();
        MeUserDataModel.Act act = param.getAct();

        // The activity card appears only when there is at least one menu entry. Its first entry
        // becomes the default activityId, and the background image falls back to the app colour if
        // loading fails.
        if (activityMenus != null && activityMenus.size() > 0) {
            String activityUrl = param.getActivitybgpic();
            activityLayout.setVisibility(View.VISIBLE);
            if (act != null) {
                String title = act.getActivityname();
                String subTitle = act.getAppAcTitle();
                activityTitleText.setText(TextUtils.isEmpty(title) ? "" : title);
                activitySubtitleText.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
            }
            activityId = activityMenus.get(0).getActivityId();
            activityMenuAdapter.setNewData(activityMenus);
            Glide.with(getContext()).asDrawable().load(ImageUrlUtils.getImageUrl(activityUrl)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    activityLayout.setBackground(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    activityLayout.setBackgroundColor(getContext().getResources().getColor(R.color.AppBg));
                }
            });
        } else {
            activityLayout.setVisibility(View.GONE);
        }
        noticeIndex = 0;
        // The code expects the notice block to be present. The list it carries feeds
        // bannerRunnable, and an empty or missing list hides the notice row.
        MeUserDataModel.NoticelistBean noticelistBean = param.getNoticelist();
        userNoticeUrl = noticelistBean.getMore_url();
        userNoticeList = noticelistBean.getList();
        if (userNoticeList != null && userNoticeList.size() > 0) {
            userNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            userNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the seller panel into its no-shop state: zero amounts, the account as name, the default
     * head image and all 13 counter slots set to "0".
     */
    private void resetShopInfo() {
        toSellerText.setText("我要开店");
        todayOrderAmountText.setText("0");
        totalOrderAmountText.setText("¥0");
        withdrawText.setText("¥0");
        platformServiceText.setVisibility(View.GONE);
        shopNameText.setText(UserUtils.getAccount());
        ImageLoader.loadWithPlaceholder(getContext(), "", sellerHeadImage, R.drawable.img_head_moren);

        setCountText(1, "0");
        setCountText(2, "0");
        setCountText(3, "0");
        setCountText(4, "0");
        setCountText(5, "0");
        setCountText(6, "0");
        setCountText(7, "0");
        setCountText(8, "0");
        setCountText(9, "0");
        setCountText(10, "0");
        setCountText(11, "0");
        setCountText(12, "0");
        setCountText(13, "0");
    }

    @Override
    public void onUserShopDataLoaded(UserShopDataModel param) {


        if (param == null) {
            return;
        }
        // Keeps the platform customer-service contact for the seller chat entries, and hides the
        // platform-service text.
        customerServiceNameValue = param.getUsername();
        customerServiceUserId = param.getUserid();
        customerServiceHeadImg = param.getUserpicurl();

        platformServiceText.setVisibility(View.GONE);

        shopEndDate = param.getShop().getEndDate();
        shopDeposit = param.getShop().getMoney();
        shopVipLevel = param.getShop().getVIP();
        shopNo = param.getShop().getShopNo();
        isLive = param.isIslive();
        promotionUrl = param.getTj_url();
        discount = param.getZhekou();

        if (isLive) {
            boolean liveAdded = false;
            // fillShopMenus clears the marketing list first, so the search that follows does not
            // find the live entry and it is appended once after each refill.
            fillShopMenus();
            for (LogoModel logoModel : marketingItems) {
                if (logoModel.getName().equals("手机直播")) {
                    liveAdded = true;
                    break;
                }
            }
            if (!liveAdded) {
                marketingItems.add(new LogoModel("手机直播", R.drawable.ic_live));
                marketingAdapter.notifyDataSetChanged();
            }
        } else {
            // Removes the first live entry found and stops at once. Leaving the for-each right
            // after the removal avoids iterating a list that has just changed.
            for (LogoModel logoModel : marketingItems) {
                if (logoModel.getName().equals("手机直播")) {
                    marketingItems.remove(marketingItems.indexOf(logoModel));
                    marketingAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // Today's amount is shown without a currency sign, while the total and withdrawable
        // amounts get "¥", the same format resetShopInfo uses.
        todayOrderAmountText.setText(PriceFormatter2.format(param.getToday_orderamount()) + "");
        totalOrderAmountText.setText("¥" + PriceFormatter2.format(param.getTotal_orderamount()));
        withdrawText.setText("¥" + PriceFormatter2.format(param.getTixianmoney()));
        // Fills the 13 counter slots in the numbering setCountText defines. Slot 13 shows the
        // all-product count.
        setCountText(1, param.getWait_pay() + "");
        setCountText(2, param.getWait_shipping() + "");
        setCountText(3, param.getWait_recive() + "");
        setCountText(4, param.getAftersale() + "");
        setCountText(5, param.getWait_comment() + "");
        setCountText(6, param.getDone_order() + "");
        setCountText(7, param.getToday_ordernum() + "");
        setCountText(8, PriceFormatter2.format(param.getToday_orderamount()));
        setCountText(9, param.getYestoday_ordernum() + "");
        setCountText(10, PriceFormatter2.format(param.getYestoday_orderamount()));
        setCountText(11, param.getSale_count() + "");
        setCountText(12, param.getPintuan() + "");
        setCountText(13, param.getAll_product_count() + "");
        shopName = param.getShop().getShopName();
        shopNameText.setText(shopName);
        String shopLogoUrl = param.getShop().getPicurl();
        UserUtils.setShopName(shopName);
        UserUtils.setShopNo(shopNo);
        UserUtils.setShopLogo(shopLogoUrl);

        // Stores shop identity, contact and activity switches in UserUtils for other seller
        // screens. The mobile number falls back to the landline when it is empty.
        UserUtils.setKebaoming(param.getKebaoming());
        UserUtils.setActivityTips(param.getAcitvitytips());
        UserUtils.setYanxuan(param.getYanxuan());
        UserUtils.setYanxuanAlert(param.getYanxuan_alert());
        UserUtils.setBaokuan(param.getBaokuan());
        UserUtils.setBaokuanAlert(param.getBaokuan_alert());
        UserUtils.setJifenAlert(param.getJifen_alert());
        UserUtils.setJifen(param.getJifen());
        UserUtils.setHaocha(param.getHaocha());
        UserUtils.setPintuanTips(param.getPintuantips());

        String mobile = param.getShop().getMobile();
        UserUtils.setShopMobile(TextUtils.isEmpty(mobile) ? param.getShop().getTel() : mobile);
        ImageLoader.loadWithPlaceholder(getContext(), ImageUrlUtils.getImageUrl(shopLogoUrl), sellerHeadImage, R.drawable.img_head_moren);

        UserShopDataModel.NoticelistBean noticelistBean = param.getNoticelist();
        // Without a notice block, the previous shop notices and URL stay as they were.
        if (noticelistBean != null) {
            shopNoticeUrl = noticelistBean.getMore_url();
            shopNoticeList = noticelistBean.getList();
            if (shopNoticeList != null && shopNoticeList.size() > 0) {
                notifyLayout.setVisibility(View.VISIBLE);
                notifyAdapter.setData(getContext(), shopNoticeList);
            } else {
                notifyLayout.setVisibility(View.GONE);
            }
            UserUtils.setShopNoticeUrl(shopNoticeUrl);
        }
        // The tip is always stored, but before the first lazy load it is not shown. onLazyLoad
        // shows it later.
        topTip = param.getToptip();
        if (!firstLoad) {
            showTopTip();
        }
        // Each star score is shown with its label and compared with its previous value. Example:
        // 4.8 against an old 4.9 gets the down icon, and an equal score gets the up icon.
        double logistics = param.getStar_logic();
        double deliver = param.getStar_buyer();
        double service = param.getStar_intro();
        double oLogistics = param.getStar_logic_old();
        double oDeliver = param.getStar_buyer_old();
        double oService = param.getStar_intro_old();
        logisticsStarText.setText("物流" + logistics);
        serviceStarText.setText("服务" + service);
        deliverStarText.setText("发货" + deliver);
        setTrendIcon(logisticsTrendImage, logistics, oLogistics);
        setTrendIcon(deliverTrendImage, deliver, oDeliver);
        setTrendIcon(serviceTrendImage, service, oService);

    }

    /**
     * Equal values count as an upward trend.
     */
    private void setTrendIcon(ImageView trendIcon, double newValue, double oldValue) {
        if (newValue >= oldValue) {
            trendIcon.setImageResource(R.drawable.img_up);
        } else {
            trendIcon.setImageResource(R.drawable.img_down);
        }
    }

    /**
     * Tip codes 1, 2, 3, 6, 7, 8 and 9 open the tip dialog. Codes 4 and 5 show the expiry banner
     * with the tip text. Other codes change nothing. A null tip hides the banner.
     */
    private void showTopTip() {
        if (topTip != null) {
            String topTips = topTip.getTips();
            topTipCode = topTip.getCode();
            switch (topTipCode) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                case 9:
                    showTipDialog(topTipCode, topTips);
                    break;
                case 4:
                case 5:
                    expireLayout.setVisibility(View.VISIBLE);
                    expireTimeText.setText(topTips);
                    break;
            }
        } else {
            expireLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog once, then on each call sets the text, the button labels for the given
     * type and fresh click listeners. The type captured by the listeners decides what the confirm
     * button opens.
     */
    private void showTipDialog(final int type, String content) {
        if (tipDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                    .view(R.layout.dialog_notify_text)
                    .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .widthdp(260)
                    .cancelTouchout(false);
            tipDialog = new CustomDialog(builder, R.style.Dialog);
        }
        tipDialog.show();
        TextView contentText = (TextView) tipDialog.findViewById(R.id.tv_dialog_content);
        contentText.setText(content);
        contentText.setTextSize(14);
        ((TextView) tipDialog.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        QMUIRoundButton okButton = (QMUIRoundButton) tipDialog.findViewById(R.id.btn_sure);
        QMUIRoundButton cancelButton = (QMUIRoundButton) tipDialog.findViewById(R.id.btn_cancel);
        View lineView = tipDialog.findViewById(R.id.view_line);
        // Types 1 and 6 show a single confirm button. Types 2, 3, 5, 7, 8 and 9 show both buttons,
        // with labels chosen per group.
        switch (type) {
            case 1:
            case 6:
                cancelButton.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                okButton.setText("确定");
                okButton.setTextColor(getResources().getColor(R.color.blue));
                break;
            case 2:
            case 7:
                cancelButton.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                okButton.setText("去认证");
                okButton.setTextColor(getResources().getColor(R.color.blue));
                cancelButton.setText("稍后认证");
                break;
            case 3:
            case 5:
            case 9:
                cancelButton.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                okButton.setText("去续费");
                okButton.setTextColor(getResources().getColor(R.color.blue));
                cancelButton.setText("稍后再说");
                break;
            case 8:
                cancelButton.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                okButton.setText("去缴纳");
                okButton.setTextColor(getResources().getColor(R.color.blue));
                cancelButton.setText("稍后再说");
                break;
        }
        okButton.setChangeAlphaWhenPress(true);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm for types 1 and 6 moves a seller back to buyer mode. The other types
                // open the verification, upgrade, renewal or deposit screen before the dialog
                // closes.
                switch (type) {
                    case 1:
                    case 6:
                        if (UserUtils.getRoleMode().equals("2")) {
                            UserUtils.setRoleMode("1");
                            refreshRoleView();
                        }
                        break;
                    case 2:
                        startActivity(StoreApproveActivity.newIntent(getContext(), -1));
                        break;
                    case 3:
                        startActivity(Store2UpgradeActivity.newIntent(getContext(), "好茶通", 1));
                        break;
                    case 5:
                    case 9:
                        startActivity(Store2UpgradeActivity.newIntent(getContext(), "VIP续费", 2));
                        break;
                    case 7:
                        startActivity(StoreApproveActivity.newIntent(getContext(), 2));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), ShopUpgradeActivity.class).putExtra("money", shopDeposit));
                        break;
                    default:
                        break;
                }
                tipDialog.dismiss();
            }
        });
        cancelButton.setChangeAlphaWhenPress(true);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Postponing from seller mode returns to buyer mode.
                if (UserUtils.getRoleMode().equals("2")) {
                    UserUtils.setRoleMode("1");
                    refreshRoleView();
                }
                tipDialog.dismiss();
            }
        });
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key while the dialog is shown. Together with
                // cancelTouchout(false), this means only the buttons close it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Built once and reused. The amount is formatted on each show and the buttons are rebound.
     */
    private void showCouponDialog(double amount) {
        if (couponDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                    .view(R.layout.layout_dialog_coupon_view)
                    .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .widthdp(300)
                    .cancelTouchout(false);
            couponDialog = new CustomDialog(builder, R.style.Dialog);
        }
        couponDialog.show();
        TextView explainText = (TextView) couponDialog.findViewById(R.id.tv_explain);
        explainText.setText(AppInfoUtils.getAppName(getContext()) + "APP升级了，更多优惠活动，敬请期待");
        ((TextView) couponDialog.findViewById(R.id.tvAmount)).setText(PriceFormatter2.format(amount) + "");
        couponDialog.findViewById(R.id.rel_pop_coupon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area closes the dialog only when PriceFormatter.isAlive returns true
                // for the activity.
                boolean login = PriceFormatter.isAlive(getActivity());
                if (login) {
                    couponDialog.dismiss();
                }
            }
        });
        couponDialog.findViewById(R.id.imgLijiLingQu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored user id this opens the login screen. Otherwise it shows loading
                // and claims the coupon, with the answer arriving in onCouponUsed.
                if (TextUtils.isEmpty(UserUtils.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                loadingDialog.show();
                couponPresenter.receiveCoupon(UserUtils.getUserId());
            }
        });
    }

    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> param) {
        // A successful answer with the new-user flag set shows the claim dialog with the amount.
        // Without the flag it opens the coupon list. A failure code shows the server message.
        if (param.getCode() == 0) {
            MainCouponModel couponModel = param.getData();
            boolean newUser = couponModel.isIsgetnewusercoupon();
            double amount = couponModel.getAmount();
            if (newUser) {
                showCouponDialog(amount);
            } else {
                startActivity(AllCouponsListActivity.newIntent(getContext()));
            }
        } else {
            ToastUtils.show(param.getMsg());
        }
    }

    @Override
    public void onCouponUsed(BaseResponse<BaseBean> param) {
        // Only a successful claim closes the dialog. The server message is shown whatever the
        // result.
        if (param.getCode() == 0) {
            if (couponDialog != null) {
                couponDialog.dismiss();
            }
        }
        ToastUtils2.show(getContext(), param.getMsg());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
}
