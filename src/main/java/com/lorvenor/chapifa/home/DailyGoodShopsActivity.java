/*
 * Hosts a tabbed pager of shop lists whose tabs come from the server through
 * DailyGoodShopsPresenter. initView wires the tab strip and the pager so each follows the other,
 * then asks the presenter for tabs. When onDailyShopTabs delivers a non-empty list, the list is
 * copied into the shared tabs field and an adapter is built. That adapter creates one
 * DailyStoreFragment per tab, passing the tab id and the "prid" value from the Intent. The right
 * toolbar icon opens a CartPopup, the search row opens SearchDailyActivity, and the presenter is
 * detached when the screen is destroyed.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.common.callback.DailyShopView;
import com.lorvenor.chapifa.common.presenter.DailyGoodShopsPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DailyGoodShopsActivity extends BaseActivity implements View.OnClickListener, DailyShopView {

    private DailyGoodShopsPresenter presenter;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CartPopup loadingHelper;

    /**
     * Backs the adapter's page count, its titles and each fragment's arguments. Its contents are
     * replaced only in onDailyShopTabs.
     */
    private List<DailyGoodShopTabBean.DsBean> tabs = new ArrayList<>();

    /**
     * Read from the Intent and passed unchanged to every page fragment.
     */
    private String prid;

    @Override
    protected void onRightIconClick(View toolbar) {
        super.onRightIconClick(toolbar);
        // The null check covers a click that arrives before initView has created the popup.
        if (null != loadingHelper) {
            loadingHelper.show();
        }
    }

    @Override
    protected int getToolbarMode() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        prid = getIntent().getStringExtra("prid");
        presenter = new DailyGoodShopsPresenter(this);

        initViews();

        //加载数据
        presenter.getTabs();

        // The popup is anchored to ly_parent, and it is created after the tab request has already
        // been sent.
        loadingHelper = new CartPopup(this, findViewById(R.id.ly_parent), 1);

    }

    private void initViews() {
        findViewById(R.id.lin_sousuo).setOnClickListener(this);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpage);

        // Tapping a tab moves the pager. The page listener below then moves the tab strip back in
        // step, so the two stay in sync whichever one the user drives.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.lin_sousuo:
                //搜索
                startActivity(new Intent(this, SearchDailyActivity.class));
                break;

        }
    }


    @Override
    protected String getTitleText() {
        return "超级产地";
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.shape_shop_top_bg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_good_shops;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.img_dian_bai;
    }


    @Override
    public void onDailyShopTabs(DailyGoodShopTabBean data) {
        // This local variable shadows the field, so the code below uses this.tabs to mean the
        // field.
        List<DailyGoodShopTabBean.DsBean> tabs = data.getDs();

        // When the list is null or empty, the user sees a failure toast and the pager is left
        // without an adapter.
        if (null == tabs || tabs.size() <= 0) {

            ToastUtils.show("获取数据失败");
            return;
        }

        // The list object is cleared and refilled rather than replaced, because the adapter reads
        // this same list.
        this.tabs.clear();
        this.tabs.addAll(tabs);

        // The limit equals the number of tabs, so with 5 tabs all 5 page fragments stay alive once
        // they have been created.
        viewPager.setOffscreenPageLimit(this.tabs.size());
        viewPager.setAdapter(new DailyGoodShopsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

    }

    @Override
    public void onDailyShopList(DailyGoodShopListBean data) {

    }

    @Override
    public void onStoreAd(StoreAdBean data) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != presenter) {
            // Null check covers a destroy that happens before initView has created the presenter.
            presenter.detachView();
        }

    }


    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for a position, so each
     * fragment gets its arguments once.
     */
    private class DailyGoodShopsPagerAdapter extends FragmentPagerAdapter {

        public DailyGoodShopsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // The tab id goes under the key "tabId" and the Intent's prid goes under "prid".
            int id = tabs.get(position).getId();
            DailyStoreFragment f = DailyStoreFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("tabId", id);
            args.putString("prid", prid);
            f.setArguments(args);
            return f;
        }

    }

    @Override
    protected boolean isRightIconVisible() {
        return true;
    }

}
