/*
 * Hosts five tab fragments (home, video, message, shop and me) in a pager driven by a bottom
 * navigation bar, and shows coupon, notification and red-packet popups on top of them. The "type"
 * intent extra picks the starting tab. Later tab changes come from bar taps, onNewIntent and
 * EventBus MessageEvents, and the selectedTab field follows them. On creation it asks the coupon
 * presenter about a new-user coupon, and on every resume it looks in saved text for a red-packet
 * code that the red-packet presenter then looks up. Presenter results come back through the
 * RedPacketDetailView and CouponView callbacks. The EventBus registration made in initData is
 * undone in onDestroy, which also closes the websocket client.
 */
package com.lorvenor.chapifa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.callback.CouponView;
import com.lorvenor.chapifa.common.callback.RedPacketDetailView;
import com.lorvenor.chapifa.common.config.Constants;
import com.lorvenor.chapifa.common.presenter.CouponPresenter;
import com.lorvenor.chapifa.common.presenter.RedPacketPresenter2;
import com.lorvenor.chapifa.common.update.UpdateChecker;
import com.lorvenor.chapifa.common.utils.AppInfoUtils;
import com.lorvenor.chapifa.common.utils.BadgeManager;
import com.lorvenor.chapifa.common.utils.CacheCleaner;
import com.lorvenor.chapifa.common.utils.ConfirmDialog;
import com.lorvenor.chapifa.common.utils.DeviceInfo;
import com.lorvenor.chapifa.common.utils.KeyboardUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.view.Redpacketanim.OnRedPacketDialogClickListener;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketEntity;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketViewHolder;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.home.HomeMainFragment;
import com.lorvenor.chapifa.home.video.VideoFragment;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.MeFragment;
import com.lorvenor.chapifa.me.RedPacketShare2Activity;
import com.lorvenor.chapifa.me.RedPacketShareActivity;
import com.lorvenor.chapifa.message.MessageFragment2;
import com.lorvenor.chapifa.shopcar.ShopFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both presenter view interfaces itself, so the two presenters created in initData call
 * straight back into this activity; callbacks it has no use for are left empty.
 */
public class MainActivity extends BaseActivity implements RedPacketDetailView, CouponView{
    private BottomNavigationViewEx bottomBar;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NoScrollViewPager viewPager;
    /**
     * Cleared by a delayed handler message 2000 ms after it is set; see exitApp.
     */
    private boolean exitPending;//重复按返回键退出前仍是false
    /**
     * The home item handler compares this with 0 to choose between scrolling to the top and
     * switching pages, so paths that change the page outside the bar listener set it by hand.
     */
    private int selectedTab = 0;//当前是第几个底部tab 0 1 2 3 4
    /**
     * Builds a plain launch intent with no "type" extra, so initData falls back to type 1 and
     * opens the home page.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    private HomeMainFragment homeFragment;
    private VideoFragment videoFragment;
    private MessageFragment2 messageFragment;
    private MeFragment meFragment;
    /**
     * Unread-count badge bound in initViews to the bar item at index 2, the message tab; the
     * unread listener and update_main_msg_count events show or hide it.
     */
    private Badge msgBadge;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getTitleBarHeight() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The presenters are created before anything below uses them: requestUserInfo and onResume
        // send requests through them, and this activity is passed in as the view that receives the
        // results.
        redPacketPresenter = new RedPacketPresenter2(this);
        couponPresenter = new CouponPresenter(this);
        // Without this registration renfreshData receives no events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        LogUtils.log("系统参数：", "手机厂商：" + DeviceInfo.getDeviceBrand()+"\n" +
                        "手机型号：" + DeviceInfo.getSystemModel()+"\n"+
                        "手机当前系统语言："+DeviceInfo.getSystemLanguage()+"\n"+
                        "Android系统版本号：" + DeviceInfo.getSystemVersion() );

        // Fragments must exist before initViews, because the pager adapter reads the fragments
        // list for its page count and pages.
        initFragments();
        initViews();
        UpdateChecker checker = new UpdateChecker(this, viewPager,false);
        checker.check();
        // A missing "type" counts as 1, so a plain launch opens home. Types 1, 2, 3 and 4 open
        // pager pages 0, 1, 2 and 4; any other value makes no tab change here.
        pageType = getIntent().getIntExtra("type", 1);

        if (pageType == 1) {
            selectedTab = 0;
            viewPager.setCurrentItem(0,false);
            bottomBar.setCurrentItem(0);
        } else if (pageType == 2) {
            selectedTab = 2;
            viewPager.setCurrentItem(1,false);
            bottomBar.setCurrentItem(1);
        } else if (pageType == 3) {
            selectedTab = 3;
            viewPager.setCurrentItem(2,false);
            bottomBar.setCurrentItem(2);
        }else if (pageType == 4) {
            selectedTab = 4;
            viewPager.setCurrentItem(4,false);
            bottomBar.setCurrentItem(4);
        }
        requestUserInfo();
        // If notifications are off for this app, a dialog offers to open its settings page; this
        // is checked each time the activity is created.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        boolean isOpened = notificationManager.areNotificationsEnabled();
        if (!isOpened){
            showNotifyDialog();
        }
        handleIntentData(getIntent());
    }
    private void requestUserInfo(){
        String userid = UserUtils.getUserId();
        // A user who is not logged in is sent as "0", so the main coupon query is still made; its
        // answer arrives in onMainCoupon.
        String uid = TextUtils.isEmpty(userid)? "0" : userid;
        couponPresenter.getMainCoupon(uid);
    }

    /**
     * Built once and reused; onStop, onMainCoupon and onCouponUsed may dismiss it.
     */
    private CustomDialog couponDialog;
    /**
     * Shows the new-user coupon popup. The dialog object is created on the first call only, while
     * its texts and click listeners are set again after every show, so a later call displays the
     * new amount.
     */
    private void showCouponDialog(double amount) {

        if (couponDialog==null){
            CustomDialog.Builder builder = new CustomDialog.Builder(this)
                    .view(R.layout.layout_dialog_coupon_view)
                    .heightpx(-2)
                    .widthdp(300)
                    .cancelTouchout(false);
            couponDialog = new CustomDialog(builder, R.style.Dialog);
        }
        couponDialog.show();
        ((TextView)couponDialog.findViewById(R.id.tv_explain)).setText(String.format(getResources().getString(R.string.coupon_tip),
                AppInfoUtils.getAppName(this)));
        ((TextView) couponDialog.findViewById(R.id.tvAmount)).setText(PriceFormatter2.format(amount));
        // The back area closes the popup only if PriceFormatter.isAlive reports this activity as
        // alive.
        couponDialog.findViewById(R.id.rel_pop_coupon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PriceFormatter.isAlive(MainActivity.this))
                    couponDialog.dismiss();
            }
        });
        couponDialog.findViewById(R.id.imgLijiLingQu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest is sent to login and the popup stays open; a logged-in user sees the
                // inherited loadingDialog while a claim request is sent with the current user id.
                String uid = UserUtils.getUserId();
                if (TextUtils.isEmpty(uid)){
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }else{
                    loadingDialog.show();
                    couponPresenter.receiveCoupon(UserUtils.getUserId());
                }

            }
        });
    }

    private ConfirmDialog noticeDialog;
    /**
     * A new ConfirmDialog is made on each call and kept in noticeDialog so onStop can dismiss it.
     * Cancel only closes it; confirm closes it and opens this app's system settings page.
     */
    private void showNotifyDialog() {
        noticeDialog = new ConfirmDialog(this);
        noticeDialog.setMessage("需要开启通知才能接收通知")
                .setCancelText("以后再说")
                .setConfirmText("立即设置")
                .setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                noticeDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                noticeDialog.dismiss();

                openAppSettings(MainActivity.this);
            }
        });

        noticeDialog.build().show();
    }

    /**
     * Opens this app's page in the system settings. On API level 9 and up it uses the
     * application-details settings action with a package URI for this package; on level 8 and
     * below it targets the InstalledAppDetails screen by class name and passes the package as an
     * extra. Any exception, such as no activity handling the intent, is printed and not rethrown.
     */
    public void openAppSettings(Activity context){

        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the "type" read below and any later
        // getIntent call see it instead of the launch intent.
        setIntent(intent);
        // Unlike initData, a missing "type" defaults to 0 here, which matches no branch and leaves
        // the current tab alone.
        pageType = getIntent().getIntExtra("type", 0);
        // Each branch selects a bar item by id, which runs the bar listener from initViews; that
        // listener switches the pager and overwrites selectedTab. Setting selectedTab to 1 before
        // selecting home makes the listener move to page 0 rather than post the scroll-to-top
        // event it sends when home is already current.
        if (pageType == 1) {
            selectedTab = 1;
            bottomBar.setSelectedItemId(R.id.home);

        } else if (pageType == 2) {
            selectedTab = 2;
            bottomBar.setSelectedItemId(R.id.lottery);

        }else if (pageType == 3) {
            selectedTab = 3;
            bottomBar.setSelectedItemId(R.id.Information);

        }else if (pageType == 4) {
            selectedTab = 3;
            bottomBar.setSelectedItemId(R.id.me);

        }
        handleIntentData(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

           // On every resume, text saved through KeyboardUtils is checked for the red-packet key.
           // If it is the key, an underscore and abc, the code is abc, the second "_"-separated
           // piece, and anything after a further underscore is dropped. The code is stored and
           // looked up, and the saved text is cleared so the same code is not looked up again on
           // the next resume.
           String info = KeyboardUtils.getText(this);
            if (!TextUtils.isEmpty(info) && info.contains(Constants.RED_PACKET_KEY) && info.contains("_") && info.split("_").length > 1){
                redPacketCode = info.split("_")[1];
                redPacketPresenter.getHbInfo(redPacketCode);
                KeyboardUtils.saveText(this, "");
            }
    }

    /**
     * Last "type" extra read in initData or onNewIntent; used only while choosing the tab.
     */
    private int pageType = 0;


    /**
     * The list order fixes the page index used everywhere else: 0 home, 1 video, 2 message, 3
     * shop, 4 me. The list is cleared first, so a repeated call cannot append a second set.
     */
    private void initFragments(){
        fragments.clear();
        homeFragment = HomeMainFragment.newInstance();
        videoFragment = VideoFragment.newInstance(0,0,null,0,false);
        messageFragment = MessageFragment2.newInstance(0);
        // When the message fragment reports a new message, the shared unread count from
        // BadgeManager is pushed to the home fragment, the message fragment and the bar badge; a
        // count of 0 hides the badge instead of showing 0.
        messageFragment.setUnreadListener(new MessageFragment2.UnreadListener() {
            @Override
            public void onNewMessage() {
                int unreadcount = BadgeManager.getInstance().getUnreadCount();
                homeFragment.onCategoryCount(unreadcount);
                messageFragment.updateUnreadCount(unreadcount);
                                           if (unreadcount == 0){
                                               msgBadge.hide(true);
                                           }else{
                                               msgBadge.hide(false);
                                               msgBadge.setBadgeNumber(unreadcount);
                                           }
            }
        });
        meFragment = new MeFragment();
        ShopFragment shopFragment = new ShopFragment();
        fragments.add(homeFragment);
        fragments.add(videoFragment);
        fragments.add(messageFragment);
        fragments.add(shopFragment);
        fragments.add(meFragment);
    }

    private void initViews(){

        viewPager = (NoScrollViewPager) findViewById(R.id.vp);
        viewPager.setNeedScroll(false);
        MainActivity.MainPagerAdapter mainPagerAdapter = new MainActivity.MainPagerAdapter(getSupportFragmentManager());
        // A limit of 5 with five pages keeps every tab fragment attached instead of destroying
        // pages that are off screen.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(mainPagerAdapter);

        bottomBar = (BottomNavigationViewEx) findViewById(R.id.bottombar);
        bottomBar.setIconSize(22, 22);
        bottomBar.setLargeTextSize(12.0f);
        bottomBar.setSmallTextSize(11.0f);
        bottomBar.enableAnimation(true);
        bottomBar.enableShiftingMode(false);
        bottomBar.enableItemShiftingMode(false);
        bottomBar.setTextVisibility(true);
        bottomBar.setIconVisibility(true);
        // A null tint list keeps the icons' own colours instead of tinting them.
        bottomBar.setItemIconTintList(null);
        // Each tap hides the soft keyboard, and most set the status bar style through
        // ImmersionBar. Message, shop and me need a logged-in user; without one the login screen
        // opens and the pager stays where it was, but selectedTab still changes, and returning
        // true still highlights the tapped item.
        bottomBar.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.home:

                                PriceFormatter2.hideSoftInput(MainActivity.this);
                                // A repeat tap on home posts a scroll-to-top event instead of
                                // switching pages.
                                if (selectedTab == 0){
                                    EventBus.getDefault().post(new MessageEvent("even_scroll_to_top"));
                                }else{
                                    viewPager.setCurrentItem(0, false);
                                }

                                selectedTab = 0;
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(R.color.AppBg).fitsSystemWindows(true).init();
                                break;
                            case R.id.lottery:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).statusBarColor(R.color.AppBg).fitsSystemWindows(true).init();
                                PriceFormatter2.hideSoftInput(MainActivity.this);
                                selectedTab = 1;
                                viewPager.setCurrentItem(1, false);
                                break;
                            case R.id.Information:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(R.color.AppBg).fitsSystemWindows(true).init();
                                PriceFormatter2.hideSoftInput(MainActivity.this);
                                if (!"".equals(UserUtils.getUserId())) {
                                    viewPager.setCurrentItem(2, false);
                                } else {
                                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                }
                                selectedTab = 2;
                                break;
                            case R.id.shop:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(R.color.AppBg).fitsSystemWindows(true).init();
                                PriceFormatter2.hideSoftInput(MainActivity.this);
                                if (!"".equals(UserUtils.getUserId())) {
                                    viewPager.setCurrentItem(3, false);
                                } else {
                                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                }
                                selectedTab = 3;
                                break;
                            case R.id.me:
                                PriceFormatter2.hideSoftInput(MainActivity.this);
                                if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                                    viewPager.setCurrentItem(4, false);
                                } else {
                                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                }
                                selectedTab = 4;
                                break;
                            default:
                                break;
                        }

                        return true;
                    }
                }
        );




        msgBadge = new QBadgeView(this)
                .setGravityOffset(10, 2, true)
                .setBadgePadding(6, true)
                .setBadgeBackgroundColor(0xFFF02B2B)
                .setBadgeTextSize(10, true)
                .bindTarget(bottomBar.getBottomNavigationItemView(2));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go to exitApp and are reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms send the task to the background instead of finishing it. The
     * first press shows a toast and sets exitPending, and a Handler on this thread clears the flag
     * 2000 ms later. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500
     * ms each show the toast.
     */
    private void exitApp() {

        // 判断2次点击事件时间
        if (exitPending) {
            moveTaskToBack(false);
        } else {
            ToastUtils.show("再按一次返回退出" + AppInfoUtils.getAppName(this));
            exitPending = true;
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    MainActivity.this.exitPending = false;
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 2000);
        }

    }
    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing the activity.
        moveTaskToBack(false);
    }

    /**
     * Opens a link carried in the intent's data URI; called from initData for the launch intent
     * and from onNewIntent for later ones.
     */
    private void handleIntentData(Intent intent) {
        if (intent!=null){
            Uri uri = intent.getData();
            if (uri!=null){
                String param = uri.getQuery();
                // Only the text between the first and second "=" is passed on, e.g. "url=abc"
                // gives "abc". A query without "=", or with nothing after it, is ignored.
                if (param != null && param.contains("=") && param.split("=").length > 1)
                    PriceFormatter2.openLink(this,param.split("=")[1]);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void onStop() {
        super.onStop();


        // Dialogs are dismissed only while PriceFormatter.isAlive reports this activity alive; the
        // coupon popup only if it is showing, the notice dialog in any case.
        if (PriceFormatter.isAlive(this)){
            if (couponDialog!=null&&couponDialog.isShowing())
                couponDialog.dismiss();
            if (noticeDialog!=null)
                noticeDialog.dismiss();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown in order: cached data is cleared, the websocket client held by WebSocketManager
        // is closed when there is one, EventBus is unregistered and the coupon presenter is
        // detached from this view.
        CacheCleaner.getInstance(this).clear();
        WebSocketClient client = WebSocketManager.getClient();
        if (client != null)
            client.close();
        EventBus.getDefault().unregister(this);
        if (couponPresenter!=null){
            couponPresenter.detachView();
        }
    }

    /**
     * Serves the fragments list by index, so page positions are the list positions set in
     * initFragments.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm){
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    private String notifyTag = "通知mainactivity";
    /**
     * Runs on the main thread because every branch touches views. Each event type either moves to
     * a tab or updates the badge; unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent msg) {
        switch (msg.getType()) {
            case "skip_2_shopcar":
                bottomBar.setCurrentItem(3);
                break;
            case "skip_2_me":
                bottomBar.setCurrentItem(4);
                selectedTab = 4;
                break;
            case "update_msg_count":
                // Passes the badge object itself to the home fragment instead of a count.
                if (homeFragment!=null){
                    homeFragment.setBadge(msgBadge);
                }
                break;
            case "update_main_msg_count":
                // Same rule as the unread listener: 0 hides the badge, and any other count shows
                // it with that number.
                int unread = msg.getCount();
                if (unread == 0){
                    if (msgBadge!=null){
                        msgBadge.hide(true);
                    }
                }else{
                    if (msgBadge!=null){
                        msgBadge.hide(false);
                        msgBadge.setBadgeNumber(unread);
                    }

                }

                break;

            // Sets both the pager and the bar directly to page 1.
            case "classify_set_select":
                viewPager.setCurrentItem(1,false);
                bottomBar.setCurrentItem(1);
                break;
            case "skip_2_home":
                bottomBar.setCurrentItem(0);
                selectedTab = 0;
                break;
            case "skip_2_message":
                bottomBar.setCurrentItem(2);
                selectedTab = 2;
                break;
            case "even_main_msg":
                selectedTab = 2;
                viewPager.setCurrentItem(2,false);
                bottomBar.setCurrentItem(2);
                break;
        }
    }

    private final String checkOpName = "checkOpNoThrow";
    private final String opPostNotification = "OP_POST_NOTIFICATION";



    @Override
    public void onHbInfoLoaded(BaseResponse<HbInfoBean> data) {
        if (data.getCode() == 0) {
            HbInfoBean info = data.getData();
            if (info == null)
                return;

            String icon = info.getHeadurl();
            String nickname = info.getNickname();
            String title2 = info.getTitle2();
            String title1 = info.getTitle1();
            String redpacketUid = info.getUserid();
            String uid = UserUtils.getUserId();
            // A user's own packet is never offered back to them.
            if (uid.equals(redpacketUid))return;
            // Argument order matters here: title1 becomes statu and title2 becomes total, and
            // showRedPacket passes them on as RedPacketEntity(name, icon, title2, title1).
            showRedPacket(nickname,icon,title1,title2);
        }

    }

    /**
     * No action is taken for this result; the method exists because RedPacketDetailView declares
     * it, as do the other empty callbacks below.
     */
    @Override
    public void onRedPacketOpResult(BaseResponse<BaseBean> data) {

    }

    private View redPacketView;
    private RedPacketViewHolder redPacketHolder;
    private com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog redPacketDialog;

    public void showRedPacket(String name,String icon,String statu,String total) {
        showRedPacketDialog(new RedPacketEntity(name, icon,total, statu));
    }

    /**
     * The view, holder and dialog are created on the first call only and then reused, while the
     * data and the click listener are replaced on each call. Because the dialog is not cancelable,
     * back presses and outside taps leave it open; it closes through the close button or
     * onRedPackZuLiLoaded.
     */
    public void showRedPacketDialog(RedPacketEntity entity) {
        if (redPacketView == null) {
            redPacketView = View.inflate(this, R.layout.dialog_red_packet, null);
            redPacketHolder = new RedPacketViewHolder(this, redPacketView);
            redPacketDialog = new com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog(this, redPacketView, R.style.custom_dialog);
            redPacketDialog.setCancelable(false);
        }

        redPacketHolder.setData(entity);
        redPacketHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
            @Override
            public void onCloseClick() {
                redPacketDialog.dismiss();
            }

            @Override
            public void onOpenClick() {
                // Guests go to login; others open the packet with the code most recently taken
                // from saved text in onResume.
                String uid = UserUtils.getUserId();
                if (TextUtils.isEmpty(uid)){
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }else{

                    redPacketPresenter.openRedPacket(uid,redPacketCode);
                }

            }
        });
        redPacketDialog.show();
    }

    private RedPacketPresenter2 redPacketPresenter;
    /**
     * Set in onResume and kept until a later resume finds a new code.
     */
    private String redPacketCode;

    @Override
    public void onRedPacketInfoLoaded(BaseResponse<RedPacketInfoBean> data) {

    }

    @Override
    public void onRedPacketResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void onRedPackZuLiLoaded(BaseResponse<RedPackZuLiBean> data) {
        // On success with data, the second share screen receives the response data under "data";
        // any failure opens the first share screen with no data. A success with null data returns
        // before the popup is closed or the message is shown.
        if (data.getCode() == 0) {
            RedPackZuLiBean info = data.getData();
            if (info == null) return;
            Intent intent = RedPacketShare2Activity.newIntent(this);
            intent.putExtra("data", info);
            startActivity(intent);
        } else {
            startActivity(RedPacketShareActivity.newIntent(this));
        }
        // Reached for failures and for successes with data: closes the red-packet popup and shows
        // the server message.
        redPacketDialog.dismiss();
        ToastUtils.show(data.getMsg());
    }

    @Override
    public void onShareApplyLoaded(BaseResponse<ShareApplyBean> data) {

    }

    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> data) {
        // Only a success with the new-user coupon flag set opens the popup; for example, flag true
        // with amount 10.0 shows 10.0 as formatted by PriceFormatter2. A failure shows the server
        // message and closes the popup if it is visible.
        if (data.getCode()==0){
            MainCouponModel model = data.getData();
            boolean iscoupon = model.isIsgetnewusercoupon();
            double amount = model.getAmount();
            if (iscoupon){
                showCouponDialog(amount);
            }
        }else{
            ToastUtils.show(data.getMsg());
            if (couponDialog!=null&&couponDialog.isShowing())
            couponDialog.dismiss();
        }
    }

    @Override
    public void onCouponClaimed(BaseResponse<BaseBean> data) {

    }

    @Override
    public void onCouponUsed(BaseResponse<BaseBean> data) {
        // A success closes the coupon popup; the server message is shown either way.
        if (data.getCode() == 0) {
            if (couponDialog!=null) {
                couponDialog.dismiss();
            }
        }
        ToastUtils.show(data.getMsg());
    }

    @Override
    public void onUserCoupons(BaseResponse<List<UserCouponListBean>> data) {

    }

    /**
     * Created in initData and detached in onDestroy; the claim button in the coupon popup also
     * sends requests through it.
     */
    private CouponPresenter couponPresenter;

}
