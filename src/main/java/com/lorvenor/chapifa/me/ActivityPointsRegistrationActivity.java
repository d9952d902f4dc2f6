/*
 * Shows a two-tab screen of PointRegistFragment pages with a tips line, a search box and a notice
 * dialog. initData builds the tabs and pager, fills the tips line and notice text from UserUtils,
 * wires the search box and finally opens the dialog. Searches are not filtered here but broadcast
 * as a MessageEvent tagged refresh_point_regist_list on the default EventBus.
 */
package com.lorvenor.chapifa.me;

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
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分商品报名
 */

public class ActivityPointsRegistrationActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private EditText searchEditText;
    /**
     * The number of titles sets the tab count, the pager's offscreen limit and the adapter's page
     * count.
     */
    private String[] tabTitles = {"可报名","已报名"};
    /**
     * Assigned in initData before showTipsDialog reads it into the dialog.
     */
    private String dialogContent;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 2 keeps both pages alive across tab switches.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new PointsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        String tips = UserUtils.getPointsTips();
        dialogContent = UserUtils.getPointsNotice();
        TextView tvTips = (TextView) findViewById(R.id.tv_tips);
        // The tip is set as returned; there is no branch that hides the tips line when it is
        // empty.
        tvTips.setText(tips);

        searchEditText = (EditText) findViewById(R.id.ed_sousuo);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action posts; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = searchEditText.getText().toString();
                    MessageEvent msgEvent = new MessageEvent("refresh_point_regist_list");
                    // An empty field is sent as the empty string.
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
                // clearing the box refreshes listeners without a search term.
                if (TextUtils.isEmpty(editable)) {
                    String keyword = editable.toString().trim();
                    MessageEvent msgEvent = new MessageEvent("refresh_point_regist_list");
                    msgEvent.setKeyWord(TextUtils.isEmpty(keyword) ? "" : keyword);
                    EventBus.getDefault().post(msgEvent);
                }
            }
        });

        // Runs last, after dialogContent is set; the dialog opens on every pass through initData,
        // whether or not the notice text is empty.
        showTipsDialog();
    }

    /**
     * 运营提醒
     */
    private void showTipsDialog() {
        // The dialog is 260dp wide, wraps its height and ignores outside touches, so only the
        // button dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this).view(R.layout.dialog_notify_text).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).widthdp(260).cancelTouchout(false);
        final CustomDialog dialog = new CustomDialog(builder, R.style.Dialog);
        dialog.show();
        QMUIRoundButton btnKnow = (QMUIRoundButton) dialog.findViewById(R.id.btn_sure);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        tvContent.setText(dialogContent);
        btnKnow.setChangeAlphaWhenPress(true);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds one PointRegistFragment per tab, passing the tab index (0 or 1) to newInstance.
     */
    private class PointsPagerAdapter extends FragmentPagerAdapter {

        public PointsPagerAdapter(FragmentManager fm) {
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
            return PointRegistFragment.newInstance(position);
        }
    }

    @Override
    protected int getTitleMode() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "积分商品报名";
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_registration;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

}
