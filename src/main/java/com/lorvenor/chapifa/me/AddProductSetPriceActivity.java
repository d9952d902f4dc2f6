/*
 * Lets the user choose a pricing mode and a sale mode for a product, then returns those choices to
 * the calling screen as an activity result. newIntent packs the current settings into extras.
 * initViews reads them back, restores the labels and shows or hides sections to match, and onClick
 * validates the fields and builds the result intent. Tiered prices come back from
 * BidManagmentActivity through onActivityResult with request code 222. Spec data arrives as a
 * broadcast with action "com.cn.addprice", caught by PriceSpecReceiver, which is registered in
 * initViews and unregistered in onDestroy. priceType and saleType are the shared state that the
 * handlers read and write.
 */
package com.lorvenor.chapifa.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.bean.SpceValuesModel;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.common.utils.KeyboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddProductSetPriceActivity extends BaseActivity implements View.OnClickListener {



    /**
     * Sale mode: 0 is ordinary sale and 1 is batch sale, matching the index into saleTypeNames;
     * any value above 0 shows the batch section.
     */
    private int saleType=0;
    private TextView priceTypeView;

    /**
     * Pricing mode: 0 means none chosen, 1 prices by quantity (bid management section), 2 prices
     * by spec (spec and minimum-order sections). It is one more than the picker index into
     * priceTypeNames, and initViews overwrites it from the intent, where a missing extra gives 0.
     */
    private int priceType=1;
    private LinearLayout bidManagementLayout;
    private TextView bidManagementView;

    private TextView saleTypeView;;
    private LinearLayout batchLayout;
    private TextView saleUnitView;

    private EditText equalEdit;
    private TextView equalUnitView;

    private String unitName;
    /**
     * Value produced by BidManagmentActivity; an empty value means no tiers have been edited yet,
     * and save rejects that when priceType is 1.
     */
    private String priceList;
    /**
     * The sale-unit picker displays unitDataList but reads the chosen entry from unitList at the
     * same index, so the two lists must be in the same order.
     */
    private ArrayList<UnitBean> unitList;
    private ArrayList<String> unitDataList;
    private String[] priceTypeNames={"按产品数量报价","按产品规格报价"};
    private String[] saleTypeNames={"普通售卖","批量售卖"};
    /**
     * Batch-mode fields; save requires both when saleType is 1, and saleNum is re-read from
     * equalEdit at that point.
     */
    private String saleUnit="";
    private String saleNum="";
    private LinearLayout typeAttrLayout;
    private LinearLayout atLeastLayout;
    private EditText minCountEdit;
    private TextView specEditView;
    private PriceSpecReceiver receiver;

    /**
     * Replaced from the intent in initViews and refilled in place by PriceSpecReceiver; both are
     * handed to ComSpecActivity when the spec row is tapped.
     */
    private List<SpceValuesModel> specValues=new ArrayList<>();
    private List<SpceModel.DataBean.SpecValuesBean> specDesc=new ArrayList<>();

    /**
     * Extra keys here mirror the keys initViews reads and the keys the save result writes. The two
     * spec lists are cast to Serializable, so callers must pass a serializable List implementation
     * such as ArrayList.
     */
    public static Intent newIntent(Context context,String pricelist ,String unit,ArrayList<UnitBean> mUnitList, ArrayList<String> mUnitDataList,int priceType,int saleType,String saleUnit,String saleNum,List<SpceModel.DataBean.SpecValuesBean> spceModels,List<SpceValuesModel> spceValuesModels){
        Intent intent=new Intent(context,AddProductSetPriceActivity.class);
        intent.putExtra("pricelist",pricelist);
        intent.putExtra("unit2",unit);
        intent.putExtra("mUnitList",mUnitList);
        intent.putExtra("mUnitDataList",mUnitDataList);
        intent.putExtra("price_type",priceType);
        intent.putExtra("sale_type",saleType);
        intent.putExtra("sale_unit",saleUnit);
        intent.putExtra("sale_num",saleNum);

        // 规格描述
        intent.putExtra("spec_desc", (Serializable) spceModels);
        // 规格属性
        intent.putExtra("spec_values", (Serializable) spceValuesModels);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_set_price;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        unitName=getIntent().getStringExtra("unit2");
        priceList=getIntent().getStringExtra("pricelist");
        unitList= (ArrayList<UnitBean>) getIntent().getSerializableExtra("mUnitList");
        unitDataList= (ArrayList<String>) getIntent().getSerializableExtra("mUnitDataList");
        // A missing extra defaults to 0, which leaves the price-type hint showing and blocks save
        // until a mode is picked.
        priceType=getIntent().getIntExtra("price_type",0);
        saleType=getIntent().getIntExtra("sale_type",0);
        saleUnit=getIntent().getStringExtra("sale_unit");
        saleNum=getIntent().getStringExtra("sale_num");

        //规格属性
        specValues = (List<SpceValuesModel>) getIntent().getSerializableExtra("spec_values");
        specDesc = (List<SpceModel.DataBean.SpecValuesBean>) getIntent().getSerializableExtra("spec_desc");
        // Falls back to empty lists so the receiver's clear and addAll, and the extras sent to
        // ComSpecActivity, always have a list to use.
        if (specValues == null) specValues = new ArrayList<>();
        if (specDesc == null) specDesc = new ArrayList<>();

        priceTypeView=findViewById(R.id.tv_type_price);
        priceTypeView.setOnClickListener(this);

        bidManagementLayout=findViewById(R.id.ly_bidmanagment);
        bidManagementView=findViewById(R.id.tv_bid_managment);
        bidManagementView.setOnClickListener(this);
        saleTypeView=findViewById(R.id.tv_type_sale);
        saleTypeView.setOnClickListener(this);
        batchLayout=findViewById(R.id.ly_batch);
        saleUnitView=findViewById(R.id.tv_sale_unit);
        saleUnitView.setOnClickListener(this);
        equalEdit=  findViewById(R.id.edit_equal);
        equalUnitView=findViewById(R.id.tv_equal_unit);
        findViewById(R.id.tv_save).setOnClickListener(this);


        typeAttrLayout=findViewById(R.id.ly_type_attr);
        findViewById(R.id.rel_guige).setOnClickListener(this);
        atLeastLayout= findViewById(R.id.ly_atleast);
        minCountEdit=findViewById(R.id.edit_min_count);
        minCountEdit.setFocusable(true);
        minCountEdit.setFocusableInTouchMode(true);
        // Places the cursor after any existing text in the minimum-order field.
        minCountEdit.setSelection(minCountEdit.getText().length());
        specEditView=findViewById(R.id.tvbianjiGuige);
        receiver=new PriceSpecReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn.addprice");
        // From API 33 a runtime-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,filter);
        }

        // Restores section visibility from the incoming priceType; any value other than 1 or 2
        // leaves the layout's default visibility untouched.
        switch (priceType){
            case 0 :
                priceTypeView.setHint("请选择报价方式");
                break;
            case 1:
                priceTypeView.setText("按产品数量报价");
                bidManagementLayout.setVisibility(priceType==1?View.VISIBLE: View.GONE);
                break;
            case 2:
                priceTypeView.setText("按产品规格报价");
                typeAttrLayout.setVisibility(View.VISIBLE);
                atLeastLayout.setVisibility(View.VISIBLE);
                break;
        }
        saleTypeView.setText(saleType==0?"普通售卖":"批量售卖");
        batchLayout.setVisibility(saleType==0?View.GONE:View.VISIBLE);
        // Batch fields are filled only in batch mode; an empty saleUnit or saleNum shows a prompt
        // instead.
        if(saleType>0){
            saleUnitView.setText(TextUtils.isEmpty(saleUnit)?"请选择销售单位":saleUnit);
            if(TextUtils.isEmpty(saleNum)) equalEdit.setHint("请输入对等数量"); else equalEdit.setText(saleNum);
        }
        if(!TextUtils.isEmpty(priceList)){
            bidManagementView.setText("已编辑");
        }else {
            bidManagementView.setHint("未编辑");
        }

        // The spec label reads as edited once at least one spec description came in through the
        // intent.
        if(specDesc==null || specDesc.size()==0){
            specEditView.setHint("去编辑");
        }else {
            specEditView.setText("已编辑");
        }

    }


    @Override
    protected String getTitleText() {
        return "设定价格";
    }

    @Override
    protected int getTitleMode() {
        return 0;
    }

    @Override
    protected int getTitleBackground() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){

            // Validation order: a mode must be chosen, then the mode's own requirement, then the
            // batch fields. The first failure shows a toast and returns, which also skips hiding
            // the keyboard at the end of onClick.
            case R.id.tv_save :
                if(priceType==0){
                    ToastUtils.show("请选择报价方式");
                    return;
                }

                if(priceType==1 && TextUtils.isEmpty(priceList)){
                    ToastUtils.show("请选择报价区间");
                    return;
                }

                // Read for every mode but required only for mode 2; it is returned as "minbuynum"
                // either way.
                String minCount = minCountEdit.getText().toString().trim();
                if(priceType==2 && TextUtils.isEmpty(minCount)){
                    ToastUtils.show("请输入起订量");
                    return;
                }
                if(saleType==1){
                    if(TextUtils.isEmpty(saleUnit)){
                        ToastUtils.show("请选择销售单位");
                        return;
                    }
                    // Only batch mode takes saleNum from the edit field; in ordinary mode the
                    // value restored from the intent passes through unchanged.
                    saleNum=equalEdit.getText().toString().trim();
                    if(TextUtils.isEmpty(saleNum)){
                        ToastUtils.show("请选择对等数量");
                        return;
                    }
                }
                // The result reuses the request keys so the caller can reopen this screen with the
                // same values.
                Intent intent = new Intent();
                intent.putExtra("pricelist",priceList);
                intent.putExtra("unit2",unitName);
                intent.putExtra("mUnitList",unitList);
                intent.putExtra("mUnitDataList",unitDataList);
                intent.putExtra("minbuynum", minCount);
                intent.putExtra("price_type",priceType);
                intent.putExtra("sale_type",saleType);
                intent.putExtra("sale_unit",saleUnit);
                intent.putExtra("sale_num",saleNum);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_bid_managment:
                // Request code 222 must match the check in onActivityResult.
                startActivityForResult(BidManagmentActivity.newIntent(this,priceList,unitName),222);
                break;
            case R.id.tv_sale_unit:
                com.bigkoo.pickerview.view.OptionsPickerView pvCustomOption = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddProductSetPriceActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // With no unit list there is nothing to map the picked index to, so the
                        // selection is ignored.
                        if(unitList==null){
                            return ;
                        }
                        UnitBean unitBean = unitList.get(options1);
                        saleUnit=unitBean.getName();
                        saleUnitView.setText(saleUnit);
                        // The hint pairs the chosen unit with the base unit, for example a chosen
                        // unit of box and a base unit of piece ask how many pieces one box equals.
                        equalEdit.setHint("一"+saleUnit+"相当于多少"+unitName);
                    }
                }).build();
                pvCustomOption.setPicker(unitDataList);
                pvCustomOption.show();
            break;

            case R.id.tv_type_price:
                // Both mode pickers require a base unit first, since the labels they set refer to
                // unitName.
                if(TextUtils.isEmpty(unitName)){
                    ToastUtils.show("请先选择单位");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pvCustomOption2 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddProductSetPriceActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = priceTypeNames[options1];
                        priceTypeView.setText(tx);
                        // Maps the picker index to priceType: index 0 gives 1 (by quantity) and
                        // index 1 gives 2 (by spec).
                        if(options1==0){
                            priceType=1;
                        }else {
                            priceType=2;
                        }
                        // Mode 1 shows only the bid section; mode 2 shows the spec and
                        // minimum-order sections instead.
                        bidManagementLayout.setVisibility(priceType==1?View.VISIBLE: View.GONE);
                        typeAttrLayout.setVisibility(priceType==1?View.GONE :View.VISIBLE);
                        atLeastLayout.setVisibility(priceType==1?View.GONE:View.VISIBLE);
                    }
                }).build();
                pvCustomOption2.setPicker(Arrays.asList(priceTypeNames));
                pvCustomOption2.show();
                break;

            case R.id.tv_type_sale:
                if(TextUtils.isEmpty(unitName)){
                    ToastUtils.show("请先选择单位");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pvCustomOption3 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddProductSetPriceActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Here saleType is the picker index itself, so 0 is ordinary and 1 is
                        // batch.
                        saleType=options1;
                        String tx = saleTypeNames[options1];
                        saleTypeView.setText(tx);
                        batchLayout.setVisibility(saleType==0?View.GONE:View.VISIBLE);
                        equalUnitView.setText("对等"+unitName+"数");
                    }
                }).build();
                pvCustomOption3.setPicker(Arrays.asList(saleTypeNames));
                pvCustomOption3.show();
                break;

            case R.id.rel_guige:
                // Started without a result request; edited specs come back through the
                // "com.cn.addprice" broadcast instead.
                Intent mIntent = new Intent(AddProductSetPriceActivity.this, ComSpecActivity.class);
                mIntent.putExtra("spec_desc", (Serializable) specDesc);
                mIntent.putExtra("spec_values", (Serializable) specValues);
                AddProductSetPriceActivity.this.startActivity(mIntent);
                break;
        }
        // Runs after every handled click that did not return early, closing any open keyboard.
        KeyboardUtils.hideSoftInput(this,view);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bid management request is handled; an empty returned priceList still replaces
        // the field but leaves the label unchanged.
        if(resultCode== RESULT_OK && requestCode==222){
            priceList = data.getStringExtra("pricelist");
            if(!TextUtils.isEmpty(priceList)){
                bidManagementView.setText("已编辑");
            }
        }
    }


    /**
     * 商品规格广播接收器
     */
    class PriceSpecReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits actions, but the check keeps other intents from being
            // parsed.
            if (intent.getAction().equals("com.cn.addprice")) {
                List<SpceModel.DataBean.SpecValuesBean> klist = (List<SpceModel.DataBean.SpecValuesBean>) intent.getSerializableExtra("spec_desc");
                List<PriceSpceModel> slist = (List<PriceSpceModel>) intent.getSerializableExtra("spec_values");
                // Both lists are emptied before refilling, so a repeated broadcast replaces the
                // spec data rather than appending to it.
                specValues.clear();
                specDesc.clear();

                for (int i = 0; i < slist.size(); i++) {
                    PriceSpceModel model = slist.get(i);
                    // Each priced spec becomes a SpceValuesModel with the constant "1" and "0" in
                    // the first and third positions and the remaining fields copied from the
                    // model.
                    SpceValuesModel sv = new SpceValuesModel("1", model.getPrice(), "0", model.getSpec_values(), model.getSpec_props(), model.getStorage(), model.getPic_url(), model.getMarketprice());
                    specValues.add(sv);
                }
                specDesc.addAll(klist);
                // The label follows whether the broadcast carried any spec descriptions.
                if(klist==null || klist.size()==0){
                    specEditView.setHint("去编辑");
                }else {
                    specEditView.setText("已编辑");
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; receiver is set there before registration.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
