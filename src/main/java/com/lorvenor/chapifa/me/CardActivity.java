/*
 * Shows the user's bank cards and binds new ones through BankCardPresenter, which answers through
 * the BankCardView methods here. initData loads the list for the current user. Deleting a card
 * (any child click on a row) and adding a card both show the loading dialog. Each reloads the list
 * only when the reply code is 0. The SMS button asks for a code, and the add button validates the
 * form before sending. The presenter is detached in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.adapter.CardRecyAdapter;
import com.lorvenor.chapifa.common.callback.BankCardView;
import com.lorvenor.chapifa.common.presenter.BankCardPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * 银行卡管理: the user's bank cards (CardRecyAdapter; tapping a card deletes it) and a form that
 * binds a new card with an SMS code.
 */
public class CardActivity extends BaseActivity implements BankCardView, View.OnClickListener {
    /**
     * Created in initData with this view; every request goes through it, and its answers arrive in
     * the BankCardView callbacks below.
     */
    private BankCardPresenter presenter;
    private CardRecyAdapter adapter;
    private View emptyView;
    private EditText bankNameEdit;
    private EditText accountNameEdit;
    private EditText accountNumberEdit;
    private EditText codeEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected String getTitleText() {
        return "银行卡管理";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new BankCardPresenter(this);
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardRecyAdapter(this);
        recyclerView.setAdapter(adapter);
        // No view id is checked, so any clickable child of a card row deletes that card; the card
        // id is sent as a string.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                loadingDialog.show();
                presenter.deleteUserBank(UserUtils.getUserId(), adapter.getData().get(position).getId() + "");
            }
        });
        bankNameEdit = findViewById(R.id.et_bank_name);
        accountNameEdit = findViewById(R.id.et_account_name);
        accountNumberEdit = findViewById(R.id.et_account_number);
        codeEdit = findViewById(R.id.et_code);
        findViewById(R.id.btn_sms).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        presenter.loadUserBankList(UserUtils.getUserId());
    }

    @Override
    public void onClick(View v) {
        // Only the SMS button is told apart here; every other click registered with this listener,
        // which is btn_add, takes the add path.
        if (v.getId() == R.id.btn_sms) {
            presenter.loadBankSms(UserUtils.getUserId());
            return;
        }
        String bankName = bankNameEdit.getText().toString().trim();
        String accountName = accountNameEdit.getText().toString().trim();
        String accountNumber = accountNumberEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The card fields are checked before the code, so an empty form shows 请填写银行卡信息 even when
        // the code is also missing.
        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountNumber)) {
            ToastUtils.show("请填写银行卡信息");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        loadingDialog.show();
        // The presenter takes the account number before the account name, which is the reverse of
        // the form order.
        presenter.addUserBank(UserUtils.getUserId(), UserUtils.getToken(), bankName, accountNumber, accountName, "1", code);
    }

    @Override
    public void getUserBankList(List<CardListBean> userBankListBean) {
        // A null or empty list clears the adapter and shows the empty view.
        if (userBankListBean != null && userBankListBean.size() > 0) {
            adapter.setNewData(userBankListBean);
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void getBandSMS(BaseResponse<String> mBaseBean) {
        ToastUtils.show(mBaseBean.getMsg());
    }

    @Override
    public void addUserbank(BaseResponse<BaseBean> mBaseBean) {
        ToastUtils.show(mBaseBean.getMsg());
        // The form fields are not cleared after a successful add; only the list is reloaded.
        if (mBaseBean.getCode() == 0) presenter.loadUserBankList(UserUtils.getUserId());
    }

    @Override
    public void deluserBank(BaseResponse<BaseBean> baseBean) {
        ToastUtils.show(baseBean.getMsg());
        if (baseBean.getCode() == 0) presenter.loadUserBankList(UserUtils.getUserId());
    }

    @Override
    public void getchinabanks(BaseResponse<List<BankInfoBean>> mBaseBean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that is destroyed before initData created the
        // presenter.
        if (presenter != null) presenter.detachView();
    }
}
