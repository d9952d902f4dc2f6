/*
 * Confirms one promotion purchase. It receives the ad id, slot position and price from
 * HeadLineApplyActivity, lets the user choose one product through SendTheBabyActivity, and submits
 * the order. initViews reads the extras into fields, onActivityResult stores the chosen product
 * id, and onClick submits once a product is chosen. onHeadLinePay forwards the created order to
 * ClassifedADPayActivity and closes this screen, while the other HeadLineView callbacks do nothing
 * here.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.callback.HeadLineView;
import com.lorvenor.chapifa.common.presenter.ApiPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class HeadLinePayActivity extends BaseActivity implements View.OnClickListener,HeadLineView {

    private ApiPresenter presenter;

    /**
     * The extras are keyed newsadid, weizhi and price, and initViews reads the same keys back.
     */
    public static Intent newIntent(Context context,int newsId,int location,double price){
        Intent intent = new Intent(context,HeadLinePayActivity.class);
        intent.putExtra("newsadid",newsId);
        intent.putExtra("weizhi",location);
        intent.putExtra("price",price);
        return intent;
    }

    @Override
    protected int getTitleBarMode() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "头条推广";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_head_line_pay;
    }

    @Override
    protected int getTopBgResId() {
        return R.color.white;
    }

    @Override
    protected int getLeftIconResId() {
        return R.drawable.img_left_back;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter=new ApiPresenter(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Missing extras fall back to 0, and to 0.00 for the price.
        newsId = getIntent().getIntExtra("newsadid",0);
        location = getIntent().getIntExtra("weizhi",0);
        price = getIntent().getDoubleExtra("price",0.00);

        TextView spaceLocView = (TextView) findViewById(R.id.tv_loc);
        // Only the slot position is displayed here; the price is kept for the next payment screen.
        spaceLocView.setText("位置："+location);
        spaceLocView.setTextColor(getResources().getColor(R.color.black_333333));

        babyView = (TextView) findViewById(R.id.tv_baby);

        findViewById(R.id.ly_baby).setOnClickListener(this);
        findViewById(R.id.btn_tobuy).setOnClickListener(this);

    }

    private TextView babyView;
    /**
     * Id of the product picked in the selector; 0 means nothing has been chosen yet and blocks the
     * submit.
     */
    private int selectedBabyId;
    private int newsId;
    private int location;
    private double price;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_tobuy:
                // A product must be chosen first; otherwise a toast asks for one and no request is
                // sent.
                if(selectedBabyId==0){
                    ToastUtils.show("请选择您要推广的宝贝");
                    return;
                }

                loadingDialog.show();
                // All four values are sent as strings, in the order product id, position, ad id,
                // user id, after the loading dialog is shown.
                presenter.submitHeadLineOrder(""+selectedBabyId,""+location,""+newsId, UserUtils.getUserId());
                break;
            case R.id.ly_baby:
                Intent intent = new Intent(this,SendTheBabyActivity.class);
                // Opens the selector in single-select mode; only the first returned item is used
                // in onActivityResult.
                intent.putExtra("isSingleSelect",true);
                intent.putExtra("title","选择宝贝");
                startActivityForResult(intent,requestSelectBaby);
                break;
        }
    }

    /**
     * Request code passed to startActivityForResult when the product selector is opened.
     */
    private static int requestSelectBaby=100;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the returned intent is checked, not requestCode or resultCode, so any result
        // carrying a non-empty mList updates the choice.
        if (data != null ) {

            List<ShopProductBean.ListBean> commonBeenList = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");

            if(commonBeenList!=null && commonBeenList.size()>0){
                // The first item becomes the chosen product, and its name replaces the placeholder
                // text.
                ShopProductBean.ListBean bean = commonBeenList.get(0);

                String productname = bean.getProductname();
                selectedBabyId = bean.getId();

                babyView.setText(productname);
                babyView.setTextColor(getResources().getColor(R.color.black_333333));
            }
        }
    }

    @Override
    public void onHeadLineList(HeadLineListBean bean) {

    }

    @Override
    public void onHeadLineApply(HeadLineApplyBean bean) {

    }

    @Override
    public void onHeadLineOrders(HeadLineOrderListBean bean) {

    }

    @Override
    public void onHeadLineAction(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onHeadLinePay(BaseResponse<HeadLinePayBean> response) {
        // On code 0 with data, the reply's order number and title go to ClassifedADPayActivity
        // together with the price received in the intent. A null data body does nothing.
        if(response.getCode()==0){
            HeadLinePayBean result = response.getData();
            if(result==null){
                return;
            }

            String ordersn = result.getOrdersn();
            Intent intent = new Intent(this,ClassifedADPayActivity.class);
            intent.putExtra("price",price);
            intent.putExtra("title","头条推广:"+result.getTitle());
            intent.putExtra("ordersn",ordersn);
            startActivity(intent);
            // Closes this screen after starting the payment screen.
            onBackPressed();
        }else{
            // Any other code shows the server's message and keeps this screen open so the user can
            // try again.
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter created in initViews; the null check covers a
        // destroy before initViews ran.
        if(presenter!=null){
            presenter.detachView();
        }
    }
}
