/*
 * Shows a shop's orders as eight swipeable pages, one per status tab, each page built by
 * OrderShopFragment from that tab's numeric id, with a search box above them. initData reads the
 * starting tab from the "position" extra and calls initSearch, which wires the search controls,
 * fills orderTabs, creates the title-bar popup and then builds the pager, so orderTabs is filled
 * before the adapter reads it. Searches are not filtered here: each one jumps to the first page
 * and posts a MessageEvent tagged "even_refresh_shop_order" carrying the keyword on the default
 * EventBus.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderTabBean;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab title and id pairs in display order; the adapter's page count, titles and fragments are
     * all read from this list by index.
     */
    private List<OrderTabBean> orderTabs = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CartPopup titleBarHelper;
    /**
     * Tab to open first, from the "position" extra, defaulting to 0; it is applied only after the
     * pager is attached to the tab strip.
     */
    private int initialPosition;
    private EditText searchEdit;
    private ImageView searchIcon;

    @Override
    protected void onTitleBarBind(View titleBarView) {
        super.onTitleBarBind(titleBarView);
        // Shows the popup that initSearch created and anchored to the search icon.
        titleBarHelper.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initialPosition = getIntent().getIntExtra("position", 0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initSearch();
    }

    private void initSearch() {
        searchIcon = findViewById(R.id.img_sousuo);
        searchIcon.setOnClickListener(this);
        searchEdit = findViewById(R.id.ed_sousuo);
        // The keyboard's search action posts the keyword only when it is non-blank after trimming;
        // the search action is consumed either way by returning true, and other actions fall
        // through with false.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    viewPager.setCurrentItem(0);
                    MessageEvent event1 = new MessageEvent("even_refresh_shop_order");
                    event1.setKeyWord(keyword);
                    EventBus.getDefault().post(event1);
                }
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Emptying the box, or leaving only spaces, moves both the tab strip and the pager
                // back to the first page and posts an empty keyword.
                if (keyword.length() == 0) {
                    tabLayout.setCurrentTab(0);
                    viewPager.setCurrentItem(0);
                    MessageEvent event = new MessageEvent("even_refresh_shop_order");
                    event.setKeyWord(keyword);
                    EventBus.getDefault().post(event);
                }
            }
        });

        // The second value is the id handed to each page's fragment; ids are not in list order, so
        // a page's index and its id can differ, as with the third tab, whose id is 7.
        orderTabs.add(new OrderTabBean("全部", 0));
        orderTabs.add(new OrderTabBean("待付款", 1));
        orderTabs.add(new OrderTabBean("拼团中", 7));
        orderTabs.add(new OrderTabBean("待发货", 2));
        orderTabs.add(new OrderTabBean("已发货", 3));
        orderTabs.add(new OrderTabBean("待评价", 5));
        orderTabs.add(new OrderTabBean("已成功", 4));
        orderTabs.add(new OrderTabBean("已关闭", 6));

        titleBarHelper = new CartPopup(this, searchIcon, 1);
        initViewPager();
    }

    @Override
    protected int getTitleBarStyle() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "交易列表";
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_order;
    }

    private void initViewPager() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // A limit equal to the tab count, 8 here, keeps every page's fragment once created instead
        // of destroying it when swiped out of range.
        viewPager.setOffscreenPageLimit(orderTabs.size());
        tabLayout.setCurrentTab(initialPosition);
        // This listener and the page listener below keep the two in step: selecting a tab moves
        // the pager, and swiping the pager moves the tab highlight.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_sousuo:
                // Unlike the keyboard action, tapping the icon posts the keyword even when it is
                // empty.
                String searchWord = searchEdit.getText().toString().trim();
                viewPager.setCurrentItem(0);
                MessageEvent event = new MessageEvent("even_refresh_shop_order");
                event.setKeyWord(searchWord);
                EventBus.getDefault().post(event);
                break;
        }
    }


    /**
     * Builds pages from orderTabs; FragmentPagerAdapter keeps each fragment it creates in the
     * FragmentManager, so getItem is asked for a position only when no fragment for it exists yet.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return orderTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTabs.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return OrderShopFragment.newInstance(orderTabs.get(position).getCid());
        }

    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.img_dian_2;
    }

    @Override
    protected boolean isTitleBarDividerVisible() {
        return false;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.img_left_back;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return true;
    }
}
