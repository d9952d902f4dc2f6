/*
 * Starts three requests from initData: the balance by user id and token, the order totals by shop
 * and user id, and the bank card list. Tapping a card leaves only that card checked. withdraw()
 * reads the checked card and the typed amount and posts them, and a code 0 answer reloads only the
 * balance. Each loader ignores a null or non-zero answer, leaving the previous text or list in
 * place.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.common.adapter.BankCardListAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.FinanceView;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * 财务管理: the shop's balance and order totals, and a withdrawal to one of the user's bank cards
 * (BankCardListAdapter, the checked card).
 */
public class FinanceActivity extends BaseActivity implements FinanceView {
    /**
     * Shows the withdrawable balance set by onFinance.
     */
    private TextView moneyView;
    private TextView statsView;
    private EditText amountEdit;
    /**
     * Holds the card list; each card's check flag is the only record of which card the withdrawal
     * uses.
     */
    private BankCardListAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance;
    }

    @Override
    protected String getTitleText() {
        return "财务管理";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        moneyView = findViewById(R.id.tv_money);
        statsView = findViewById(R.id.tv_stats);
        amountEdit = findViewById(R.id.et_amount);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new BankCardListAdapter(this);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CardListBean> cards = cardAdapter.getData();
                // Rewrites every card's flag so only the tapped one is checked; e.g. tapping row 1
                // of 3 gives false, true, false.
                for (int i = 0; i < cards.size(); i++) cards.get(i).setCheck(i == position);
                cardAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });
        // Each of the three requests fills only its own view, so none of them depends on another's
        // answer.
        loadFinance();
        SellerRequests.post(ApiUrls.userOrdersTjUrl, new TypeToken<BaseResponse<UuserOrderStjBean>>() { }.getType(),
                new SellerRequests.Result<BaseResponse<UuserOrderStjBean>>() {
                    @Override
                    public void onResult(BaseResponse<UuserOrderStjBean> value) {
                        if (value != null && value.getCode() == 0) onUserOrderStats(value.getData());
                    }
                }, "shopid", UserUtils.getShopId() + "", "userid", UserUtils.getUserId());
        SellerRequests.post(ApiUrls.userBankListUrl, new TypeToken<BaseResponse<List<CardListBean>>>() { }.getType(),
                new SellerRequests.Result<BaseResponse<List<CardListBean>>>() {
                    @Override
                    public void onResult(BaseResponse<List<CardListBean>> value) {
                        if (value != null && value.getCode() == 0) cardAdapter.setNewData(value.getData());
                    }
                }, "userid", UserUtils.getUserId());
    }

    /**
     * Called at start and after a successful withdrawal; the cards and totals are not reloaded
     * then.
     */
    private void loadFinance() {
        SellerRequests.post(ApiUrls.userMoneyUrl, new TypeToken<BaseResponse<FinanceBean>>() { }.getType(),
                new SellerRequests.Result<BaseResponse<FinanceBean>>() {
                    @Override
                    public void onResult(BaseResponse<FinanceBean> value) {
                        if (value != null && value.getCode() == 0) onFinance(value.getData());
                    }
                }, "userid", UserUtils.getUserId(), "token", UserUtils.getToken());
    }

    private void withdraw() {
        String amount = amountEdit.getText().toString().trim();
        // If several cards were checked, the loop keeps the last one; the tap handler leaves at
        // most one checked.
        CardListBean card = null;
        for (CardListBean bean : cardAdapter.getData()) {
            if (bean.isCheck()) card = bean;
        }
        // Only emptiness is checked here; the amount is sent as the typed text.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请输入提现金额");
            return;
        }
        // Checked after the amount, so an empty amount is reported first even when no card is
        // chosen.
        if (card == null) {
            ToastUtils.show("请选择银行卡");
            return;
        }
        loadingDialog.show();
        SellerRequests.post(ApiUrls.userWithdrawUrl, new TypeToken<BaseResponse<BaseBean>>() { }.getType(),
                new SellerRequests.Result<BaseResponse<BaseBean>>() {
                    @Override
                    public void onResult(BaseResponse<BaseBean> value) {
                        showLoadingComplete();
                        // A null answer returns after the dialog is hidden, with no toast.
                        if (value == null) return;
                        ToastUtils.show(value.getMsg());
                        if (value.getCode() == 0) loadFinance();
                    }
                }, "userid", UserUtils.getUserId(), "token", UserUtils.getToken(), "money", amount, "bankid", card.getId() + "");
    }

    @Override
    public void onFinance(FinanceBean financeBean) {
        // PriceFormatter2 formats the amount; a null bean leaves the previous text.
        if (financeBean != null) moneyView.setText("可提现 ¥ " + PriceFormatter2.format(financeBean.getMoney()));
    }

    @Override
    public void onUserOrderStats(UuserOrderStjBean bean) {
        // Count and amount go on one line, e.g. "订单 3  金额 ¥ " followed by the formatted amount.
        if (bean != null) statsView.setText("订单 " + bean.getCount() + "  金额 ¥ " + PriceFormatter2.format(bean.getAmount()));
    }
}
