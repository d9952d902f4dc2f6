/*
 * Shows a two-tab registration screen whose pages are HotRegistFragment instances, plus a tips
 * bar, a search box and a notice dialog. initData reads the tip and notice text from UserUtils,
 * hides the tips bar when the tip is empty, and otherwise shows the bar and opens the notice
 * dialog at once, then builds the tabs and pager. Search input is not filtered here: it is
 * broadcast as a MessageEvent tagged refresh_strict_regist_list on the default EventBus, for
 * whichever subscribers listen for that tag. A CartPopup is created at the end of initData and
 * shown from onViewCreated once it exists.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.CartPopup;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class ActivityHotActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private EditText searchEditText;
    /**
     * The number of titles sets the tab loop, the pager's offscreen limit and the adapter's page
     * count, so adding a title adds a page.
     */
    private String[] tabTitles = {"可报名", "已报名"};
    /**
     * Created at the end of initData and null until then, which is why onViewCreated checks it
     * before showing.
     */
    private CartPopup statusHelper;
    /**
     * Notice text read in initData and put into the dialog by showTipsDialog, so it must be
     * assigned before that dialog is built.
     */
    private String dialogContent;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityHotActivity.class);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Skips showing while initData has not yet created the popup.
        if (statusHelper != null) {
            statusHelper.show();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        View lyTips = findViewById(R.id.ly_tips);
        TextView tvTips = (TextView) findViewById(R.id.tv_tips);
        String tips = UserUtils.getHotTips();
        // Read before the branch below because showTipsDialog, called inside it, reads this field.
        dialogContent = UserUtils.getHotNotice();
        // An empty tip hides the whole tips bar and also skips the notice dialog, even when the
        // notice text itself is non-empty.
        if (TextUtils.isEmpty(tips)) {
            lyTips.setVisibility(View.GONE);
        } else {
            lyTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
            //立即弹窗显示提示内容
            showTipsDialog();
        }

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With two titles the limit is 2, so both pages stay alive and keep their state when
        // switching tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new HotPagerAdapter(getSupportFragmentManager()));
        // Links tab selection to the pager; tab labels then come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        searchEditText = (EditText) findViewById(R.id.ed_sousuo);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action posts the keyword; other editor actions return
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString();
                    MessageEvent msgEvent = new MessageEvent("refresh_strict_regist_list");
                    // An empty field is sent as the empty string rather than null.
                    msgEvent.setKeyWord(TextUtils.isEmpty(keyword) ? "" : keyword);
                    EventBus.getDefault().post(msgEvent);
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Posts only when the field has just become empty, with an empty keyword, so
                // clearing the box refreshes listeners; typed text is sent only by the search
                // action.
                if (TextUtils.isEmpty(editable)) {
                    String keyword = editable.toString().trim();
                    MessageEvent msgEvent = new MessageEvent("refresh_strict_regist_list");
                    msgEvent.setKeyWord(TextUtils.isEmpty(keyword) ? "" : keyword);
                    EventBus.getDefault().post(msgEvent);
                }
            }
        });

        statusHelper = new CartPopup(this, findViewById(R.id.ly_parent), 1);
    }

    /**
     * 运营提醒
     */
    private void showTipsDialog() {
        // The dialog is 260dp wide, wraps its height and is not cancelled by an outside touch, so
        // the button is the way to close it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this).view(R.layout.dialog_notify_text).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).widthdp(260).cancelTouchout(false);
        final CustomDialog dialog = new CustomDialog(builder, R.style.Dialog);
        dialog.show();
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        tvContent.setText(dialogContent);
        QMUIRoundButton tvSure = (QMUIRoundButton) dialog.findViewById(R.id.btn_sure);
        tvSure.setChangeAlphaWhenPress(true);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds one HotRegistFragment per tab, passing the tab index (0 or 1) to newInstance.
     */
    private class HotPagerAdapter extends FragmentPagerAdapter {
        public HotPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return HotRegistFragment.newInstance(position);
        }
    }

    @Override
    protected int getTitleMode() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "设置爆款";
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.img_dian_bai;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }
}
