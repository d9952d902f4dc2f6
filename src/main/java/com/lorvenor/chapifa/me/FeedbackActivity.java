/*
 * Checks the trimmed opinion, then shows the loading dialog. It hands FeedbackPresenter the user
 * id, token, a fixed "1", the product number and the opinion. The presenter answers through
 * onSimpleResult, which hides the dialog and shows the server message. The presenter is created in
 * initData and detached in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.callback.SimpleResultView;
import com.lorvenor.chapifa.common.presenter.FeedbackPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * Feedback form (意见反馈): an optional product number and the opinion, sent through
 * FeedbackPresenter. An empty opinion is refused before sending; a code 0 answer closes the
 * screen.
 */
public class FeedbackActivity extends BaseActivity implements SimpleResultView {
    private FeedbackPresenter presenter;
    private EditText productNumEdit;
    private EditText opinionEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new FeedbackPresenter(this);
        productNumEdit = findViewById(R.id.et_product_num);
        opinionEdit = findViewById(R.id.et_opinion);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so an opinion made only of spaces counts as empty and is not sent.
                String opinion = opinionEdit.getText().toString().trim();
                if (TextUtils.isEmpty(opinion)) {
                    ToastUtils.show("请输入您的意见");
                    return;
                }
                loadingDialog.show();
                // The product number may be empty; only the opinion is checked.
                presenter.submitFeedback(UserUtils.getUserId(), UserUtils.getToken(), "1",
                        productNumEdit.getText().toString().trim(), opinion);
            }
        });
    }

    @Override
    public void onSimpleResult(BaseResponse<BaseBean> bean) {
        showLoadingComplete();
        // The message shows whatever the code, so a failure stays on screen with its reason.
        ToastUtils.show(bean.getMsg());
        if (bean.getCode() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter created in initData before the base class tears down.
        presenter.detachView();
        super.onDestroy();
    }
}
