/*
 * Builds the home screen's header and a tabbed pager of category pages. initView registers with
 * EventBus, asks a CategoryPresenter for the category tree and a HomeMainPresenter for the unread
 * message count. getCategorylist then puts a home entry at the front of the list and binds
 * ClassifyPagerAdapter to both the ViewPager and the SlidingTabLayout. Message counts that come
 * back through onIntegerLoaded are reposted as an event and handed to BadgeManager. Activity
 * results are passed on to the page on screen, and an EventBus event can recolor the tab bar.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.callback.CategoryView;
import com.lorvenor.chapifa.common.callback.CommonView;
import com.lorvenor.chapifa.common.presenter.CategoryPresenter;
import com.lorvenor.chapifa.common.presenter.HomeMainPresenter;
import com.lorvenor.chapifa.common.utils.BadgeManager;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainFragment extends BaseFragment implements View.OnClickListener, CommonView, CategoryView {


    Badge badge;
    /**
     * Index 0 is the home entry that getCategorylist inserts, so adapter positions match list
     * indices directly.
     */
    private List<ClassifyBean.ListBeanXX> classifyList;
    private ViewPager viewPager;
    private SlidingTabLayout slidingTabs;
    /**
     * Depth value from the category response, passed unchanged to every category page.
     */
    private int deep;
    /**
     * Stays null until categories arrive, which is why onActivityResult checks it before use.
     */
    private ClassifyPagerAdapter pagerAdapter;
    private LinearLayout tabsLayout;
    private ImageView classifyIcon;
    private HomeMainPresenter presenter;

    public static HomeMainFragment newInstance() {
        HomeMainFragment fragment = new HomeMainFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroy, and lets renfreshData receive tab background
        // events.
        EventBus.getDefault().register(this);

        // Kept only as a local; its result comes back through getCategorylist on this fragment.
        CategoryPresenter categoryPresenter = new CategoryPresenter(this);
        presenter = new HomeMainPresenter(this);

        view.findViewById(R.id.iv_header_left).setOnClickListener(this);
        view.findViewById(R.id.ly_search).setOnClickListener(this);
        view.findViewById(R.id.btn_search).setOnClickListener(this);
        view.findViewById(R.id.iv_message).setOnClickListener(this);

        tabsLayout = view.findViewById(R.id.ly_tabs);
        classifyIcon = view.findViewById(R.id.iv_classify);

        initTabs(view);

        // Shown before the category request starts.
        loadingDialog.show();

        categoryPresenter.loadCategories();

        // The count comes back asynchronously through onIntegerLoaded.
        presenter.loadMessageCount(UserUtils.getToken());

        view.findViewById(R.id.iv_menu_order).setOnClickListener(this);


    }

    /**
     * Tab taps move the pager to the same index, and the classify icon opens MainClassifyActivity
     * at index 0.
     */
    private void initTabs(View view) {
        slidingTabs = (SlidingTabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        slidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {
            }
        });

        ((ImageView) view.findViewById(R.id.iv_classify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainClassifyActivity.newIntent(getContext(), 0));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null until initView has run, and this hint can arrive before that, so the
        // guard skips the refresh. Afterwards each time the page becomes visible, the count is
        // fetched again.
        if (isVisibleToUser && presenter != null) {
            presenter.loadMessageCount(UserUtils.getToken());
        }
    }

    @Override
    public void getCategorylist(ClassifyBean data) {
        // With null data nothing changes. With a null or empty list no adapter is set and the
        // pager stays blank.
        if (data == null) {
            return;
        }
        deep = data.getDeep();
        classifyList = data.getList();

        if (classifyList != null && classifyList.size() > 0) {
            // For example, 5 categories from the server become 6 entries: position 0 is the home
            // entry with colId 0, and positions 1 to 5 are the server categories.
            ClassifyBean.ListBeanXX beanXX = new ClassifyBean.ListBeanXX();
            beanXX.setColTitle("首页");
            beanXX.setColId(0);
            // This changes the list returned by data.getList() in place.
            classifyList.add(0, beanXX);

            pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // The limit equals the page count, so each page is kept once created and is not
            // rebuilt when switching tabs.
            viewPager.setOffscreenPageLimit(classifyList.size());
            slidingTabs.setViewPager(viewPager);
            slidingTabs.setCurrentTab(0);
        }
    }

    public void onCategoryCount(int count) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onResult1(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onResult2(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onIntegerLoaded(Integer data) {
        // data must not be null, because intValue is called on it below. The count is reposted so
        // other subscribers can update as well.
        MessageEvent msg = new MessageEvent("update_main_msg_count");
        msg.setCount(data);
        EventBus.getDefault().post(msg);
        BadgeManager.getInstance().setBadgeCount(data.intValue());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // currentFragment is whatever setPrimaryItem last received, so the result reaches the page
        // on screen. Before categories load, only super runs.
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            pagerAdapter.currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class ClassifyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Updated in setPrimaryItem and read by the outer onActivityResult.
         */
        protected Fragment currentFragment;

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the outer list, which holds at least one entry whenever this adapter exists.
            return classifyList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyList.get(position).getColTitle();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 always shows HomeFragment. Any other position gets its colId, the whole
            // list as JSON, its index and deep. Position 3, for example, is the server's third
            // category, because the home entry shifted everything by one.
            if (position == 0) {
                return HomeFragment.newInstance();
            } else {
                return HomeClassifyFragment.newInstance(classifyList.get(position).getColId(), new Gson().toJson(classifyList), position, deep);
            }
        }
    }

    /**
     * Stores the badge and asks for a fresh count, which arrives in onIntegerLoaded.
     */
    public void setBadge(Badge badge) {
        this.badge = badge;

        if (presenter != null) {
            presenter.loadMessageCount(UserUtils.getToken());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the host activity to be MainActivity. The scanner opens only after
            // the camera and audio permissions are granted, and its result returns through
            // onActivityResult with request code 111.
            case R.id.iv_header_left:
                ((MainActivity) getActivity()).requestPermission(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(HomeMainFragment.this.getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 111);

                    }
                }, R.string.saomiao, android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.CAMERA
                );
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchActivity.class));

                break;
            case R.id.ly_search:
                // Unlike btn_search, this opens search with a shared-element transition that uses
                // the name share_search on the tapped view.
                Pair<View, String> p = new Pair<>(v, "share_search");

                PriceFormatter2.startWithSharedElement(getActivity(), new Intent(getActivity(), SearchActivity.class), p);
                break;
            case R.id.iv_menu_order:
                // An empty token means no logged-in user, so the login screen opens instead.
                if (TextUtils.isEmpty(UserUtils.getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getContext(), DetailShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_message:
                if (TextUtils.isEmpty(UserUtils.getToken())) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // No screen opens here. The event is posted for another subscriber to act on.
                EventBus.getDefault().post(new MessageEvent("even_main_msg"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent msg) {
        // The event's message holds a color string. If Color.parseColor rejects it, the exception
        // is caught before any view changes, so the header keeps its previous look.
        if (msg.getType().equals("even_change_tabs_bg")) {
            String pos = msg.getMessage();
            try {
                tabsLayout.setBackgroundColor(Color.parseColor(pos));
                slidingTabs.setTextSelectColor(Color.WHITE);
                slidingTabs.setTextUnselectColor(Color.WHITE);
                classifyIcon.setImageResource(R.drawable.ic_classify_white);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
