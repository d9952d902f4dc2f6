/*
 * Shows picture categories as swipeable tabs. init asks a CategoryPresenter for the category list,
 * and when getCategorylist receives it, the list is stored and a PageAdapter turns each entry into
 * a SamplePictureFragment page titled with that category's column title. The SlidingTabLayout and
 * ViewPager follow each other, so tapping a tab changes the page and swiping a page moves the tab
 * highlight. A destroyed flag set in onDestroy makes late category results a no-op.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.callback.CategoryView;
import com.lorvenor.chapifa.common.presenter.CategoryPresenter;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class SamplePictureActivity extends BaseActivity implements CategoryView {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Shared with PageAdapter, which reads its count, titles and ids from it; it is only assigned
     * when a non-null bean arrives after the activity is still alive.
     */
    private List<ClassifyBean.ListBeanXX> categories;

    private CategoryPresenter presenter;

    /**
     * Set in onDestroy so that a category result arriving after teardown is dropped instead of
     * touching the views.
     */
    private boolean destroyed;

    public static Intent newIntent(Context ctx) {
        return new Intent(ctx, SamplePictureActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The presenter reports back through this activity's CategoryView callback,
        // getCategorylist.
        presenter = new CategoryPresenter(this);
        presenter.loadCategories();

        // 初始化TabLayout
        initTabs();
    }

    private void initTabs() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpage);

        // Two-way sync: a tab tap moves the pager here, and the page listener below moves the tab
        // highlight after a swipe; reselect and double taps do nothing.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void getCategorylist(ClassifyBean bean) {
        if (destroyed || bean == null) return;

        categories = bean.getList();

        // A null or empty list leaves the pager without an adapter and the tabs unbound, so the
        // page stays blank; with three categories, for example, three pages are built and tab 0 is
        // selected.
        if (categories != null && categories.size() > 0) {
            viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * Builds one page per category from the shared categories list, so position n in both the tabs
     * and the pager refers to categories entry n; each page's fragment is created with that
     * entry's column id.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getColTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return SamplePictureFragment.newInstance(categories.get(position).getColId());
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the guard in getCategorylist already sees it.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.img_left_back;
    }

    @Override
    protected String getTitleText() {
        return "广告图分类";
    }

    @Override
    protected int getTitleBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sample_picture;
    }
}
