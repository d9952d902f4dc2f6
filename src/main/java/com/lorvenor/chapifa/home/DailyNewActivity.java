/*
 * Shows a scrollable tab strip and a pager of DailyNewFragment pages, one per category loaded
 * through CategoryPresenter. A "全部" entry with id 0 is placed in front of the server's categories.
 * Every tab uses the custom item_tab_dailynew view, and its title swaps colour and background as
 * the tab is selected or unselected. The second right toolbar icon opens SearchActivity, and the
 * right icon shows a CartPopup.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.callback.CategoryView;
import com.lorvenor.chapifa.common.presenter.CategoryPresenter;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * 每日上新
 */
public class DailyNewActivity extends BaseActivity implements CategoryView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CartPopup loadingHelper;

    /**
     * Stays null until getCategorylist runs, which is why the adapter's getCount checks for null.
     */
    private List<ClassifyBean.ListBeanXX> categories;

    @Override
    protected int getToolbarMode() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        loadingHelper = new CartPopup(this, findViewById(R.id.ly_parent), 1);

        initViews();

        // The presenter is held only in this local variable, and this screen never keeps or
        // detaches it.
        CategoryPresenter presenter = new CategoryPresenter(this);
        presenter.loadCategories();
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewPager = findViewById(R.id.viewpage);
    }


    @Override
    protected String getTitleText() {
        return "每日上新";
    }

    @Override
    protected int getToolbarBackground() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_new;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.img_left_back;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.img_dian_2;
    }

    @Override
    protected boolean isSecondRightIconVisible() {
        return true;
    }

    @Override
    protected boolean isRightIconVisible() {
        return true;
    }

    @Override
    protected int getSecondRightIcon() {
        return R.drawable.img_search;
    }

    @Override
    protected void onSecondRightIconClick(View toolbar) {
        super.onSecondRightIconClick(toolbar);

        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected void onRightIconClick(View toolbar) {
        super.onRightIconClick(toolbar);

        if (null != loadingHelper) {
            loadingHelper.show();
        }
    }

    @Override
    public void getCategorylist(ClassifyBean data) {
        // With no data, or with an empty category list, the screen keeps no tabs and no pages.
        if (null == data) return;

        categories = data.getList();
        if (null == categories || categories.size() <= 0) return;

        ClassifyBean.ListBeanXX totalBean = new ClassifyBean.ListBeanXX();
        totalBean.setColTitle("全部");
        totalBean.setColId(0);

        // Inserts into the list returned by data.getList(). For example, 3 server categories
        // become 4 tabs, and page 0 loads colId 0.
        categories.add(0, totalBean);

        DailyNewPagerAdapter pagerAdapter = new DailyNewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit counts the added "全部" page, so every page stays alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(categories.size());

        // This listener makes swiping the pager move the tab selection.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);

        // The listener is registered before any tab is added. TabLayout selects the first tab
        // added to an empty strip, so that tab receives the selected styling through
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // A tab without a custom view is skipped, with no restyling and no page change.
                if (null == customView) return;
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                tvTitle.setBackgroundResource(R.drawable.shape_tab_sel);

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null == customView) return;
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                tvTitle.setTextColor(getResources().getColor(R.color.color_4d));
                tvTitle.setBackgroundResource(R.drawable.shape_tab_nol);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tabs are added in the same order as categories, so a tab's index matches its pager
        // position.
        for (int i = 0; i < categories.size(); i++) {
            ClassifyBean.ListBeanXX category = categories.get(i);

            TabLayout.Tab tab = tabLayout.newTab();

            View viewTab = View.inflate(this, R.layout.item_tab_dailynew, null);
            TextView tvTitle = viewTab.findViewById(R.id.tv_title);
            tvTitle.setText(category.getColTitle());

            tab.setCustomView(viewTab);
            tabLayout.addTab(tab);

        }
    }

    public class DailyNewPagerAdapter extends FragmentPagerAdapter {

        public DailyNewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 until categories is set, so the pager shows no pages before the data
            // arrives.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its category's colId, and the "全部" page gets 0.
            return DailyNewFragment.newInstance(categories.get(position).getColId());
        }

    }

}
