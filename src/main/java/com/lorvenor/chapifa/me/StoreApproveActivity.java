/*
 * initViews either builds the pages at once with shop type 1, or, when status is 1 or more, loads
 * the sent papers and builds them in onStoreApproveLoaded. setupPages makes one
 * StoreApproveFragment per title, passes each the status and shop type, and opens the page for
 * that type. The three error callbacks build with type 1 if nothing was built yet. The fragments
 * list is shared by the pager's adapter and onActivityResult.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.common.callback.StoreApproveView;
import com.lorvenor.chapifa.common.presenter.StoreApprovePresenter;
import com.lorvenor.chapifa.common.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop verification screen: three StoreApproveFragment pages (个人, 企业, 工厂). status is -1
 * before anything was sent; otherwise the sent papers are fetched first to learn the shop type, so
 * its page opens filled in. Picker results go to the page on show, and page changes are posted as
 * "even_store_approve_pos".
 */
public class StoreApproveActivity extends BaseActivity implements StoreApproveView {

    /**
     * Order matters: index i is page i and shop type i + 1.
     */
    private static final String[] TITLES = {"个人", "企业", "工厂"};

    /**
     * Held here so onActivityResult can reach the page on show; the adapter returns these same
     * instances.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private int status;
    private StoreApprovePresenter presenter;

    public static Intent newIntent(Context context, int status) {
        return new Intent(context, StoreApproveActivity.class).putExtra("status", status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_approve;
    }

    @Override
    protected String getTitleText() {
        return "店铺认证";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra gives -1, and so does 0 or any value below 1; all of these skip the load
        // below.
        status = getIntent().getIntExtra("status", -1);
        viewPager = findViewById(R.id.viewPager);
        if (status >= 1) {
            presenter = new StoreApprovePresenter(this);
            presenter.loadStoreApprove(UserUtils.getUserId());
        } else {
            setupPages(1);
        }
    }

    private void setupPages(int shopType) {
        // An out-of-range type, e.g. 0 or 4, falls back to 1 (个人).
        if (shopType < 1 || shopType > 3) {
            shopType = 1;
        }
        // Cleared so a repeated call does not stack a second set of pages.
        fragments.clear();
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(StoreApproveFragment.newInstance(i, status, shopType));
        }
        // Keeping all three pages alive keeps their typed input when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MessageEvent event = new MessageEvent("even_store_approve_pos");
                event.setPosition(position);
                EventBus.getDefault().post(event);
            }
        });
        // Shop type 2 opens page 1 (企业) and type 3 opens page 2 (工厂).
        viewPager.setCurrentItem(shopType - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pages open the picker from this activity, so the result goes to the page on show.
        if (resultCode == RESULT_OK && !fragments.isEmpty()) {
            fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStoreResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStoreApproveLoaded(StoreApproveModel data) {
        // A null result opens the 个人 page.
        setupPages(data == null ? 1 : data.getShopType());
    }

    @Override
    public void showDataException(String msg) {
        super.showDataException(msg);
        // Builds only when no pages exist yet, so an error after a successful load does not
        // rebuild them.
        if (fragments.isEmpty()) {
            setupPages(1);
        }
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        if (fragments.isEmpty()) {
            setupPages(1);
        }
    }

    @Override
    public void showUnknownException() {
        super.showUnknownException();
        if (fragments.isEmpty()) {
            setupPages(1);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
