/*
 * Screen for creating or editing a shipping-fee template. A template is a header rule (name,
 * ship-from region, charge type, first and continued amounts and prices) plus a list of rows, each
 * covering a set of provinces. An intent id of 0 means a new template; otherwise loadTemplate
 * fetches the saved rules and splits them into the header (parentID 0) and the rows. Province
 * ownership lives in provinces, where each entry's position holds the index in models of the row
 * that owns it, or -1 when it is free. The popup edits a copy in popProvinces and writes it back
 * only on its own save button. saveTemplate checks the rows and the header, puts the header at
 * index 0 of models, posts the whole list as JSON, and removes that header again if the save
 * fails.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.CityModel;
import com.lorvenor.chapifa.bean.MyDataModel;
import com.lorvenor.chapifa.bean.MyNewTPAModel;
import com.lorvenor.chapifa.bean.MyProvinceModel;
import com.lorvenor.chapifa.bean.NewTemplateModel;
import com.lorvenor.chapifa.common.adapter.NewTemplateAdapter;
import com.lorvenor.chapifa.common.adapter.NewTemplatePopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.popup.CustomPopupWindow;
import com.lorvenor.chapifa.common.view.AddressPopupWindow;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class NewTemplateActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Row list adapter. It is given models itself, so changes to models show after a notify call.
     */
    private NewTemplateAdapter adapter;
    //地区
    private RecyclerView popRecyclerView;
    /**
     * Adapter for the province grid in the popup. It is bound to popProvinces, not provinces.
     */
    private NewTemplatePopAdapter popAdapter;
    /**
     * Rows below the header, one per province group; their indexes are what province positions
     * point at. During a save the header model sits at index 0 and is removed again if the save
     * fails.
     */
    private List<NewTemplateModel> models = new ArrayList();
    /**
     * Raw rules from the server when editing. Null until loadTemplate succeeds, and checked before
     * use in saveTemplate and when adding a row.
     */
    private List<MyNewTPAModel.DataBean> templateList;
    /**
     * Ship-from region code. Empty means none is chosen, which blocks saving. Set by
     * findRegionName and by the address picker.
     */
    private String regionId = "";
    /**
     * Master province list loaded from province.json. Each entry's position is the models index of
     * the row that owns it, or -1 when free.
     */
    private List<MyProvinceModel> provinces = new ArrayList<>();
    /**
     * Working copy of provinces shown in the popup. Its changes reach provinces only when the
     * popup's save button is pressed.
     */
    private List<MyProvinceModel> popProvinces = new ArrayList<>();
    private ImageView checkAllImage;
    private TextView tvAddress;
    private View popupView;
    private CustomPopupWindow popupWindow;
    private EditText etName;
    /**
     * State of the popup's select-all toggle. Recomputed each time a row's popup opens and after
     * each province tap.
     */
    private boolean allChecked = false;
    private TextView tvFreeType;
    private EditText etFirstHeavy;//首重
    private EditText etFirstHeavyPrice;
    private EditText etNextHeavy;//续重
    private EditText etNextHeavyPrice;
    /**
     * Header model reused for new templates; the same object is inserted again if a save is
     * retried.
     */
    NewTemplateModel draftModel = new NewTemplateModel();
    /**
     * 0 for a new template; otherwise the id passed in the intent and sent to the server.
     */
    private int templateId = 0;
    private TextView tvFirst;
    private TextView tvNext;
    /**
     * Labels for the charge-type picker. Index 0 goes with chargeType 1 and index 1 with
     * chargeType 2.
     */
    private String[] payTypes = {"按件计费", "按重量计费"};

    /**
     * 1 charges per piece and 2 charges by weight in kg. It also picks the limits checked in
     * saveTemplate and the unit shown in the labels.
     */
    private int chargeType = 1;
    /**
     * Index in templateList of the header rule, the entry with parentID 0.
     */
    private int editIndex=0;
    //记录选中的item
    private int selectedIndex = -1;

    @Override
    protected int getTopBarBackground() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected String getTitleText() {
        // Chooses the title from templateId, where 0 means a new template.
        return templateId == 0 ? "新增运费模板" : "编辑运费模板";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_template;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra defaults to 0, which puts the screen in create mode.
        templateId = getIntent().getIntExtra("id", 0);
        // initView must run first: loadProvinces notifies popAdapter, and loadTemplate's callback
        // writes into the views found here.
        initView();
        // Provinces are read synchronously before the request is sent, so they are in place when
        // the response matches row province ids to names.
        loadProvinces();
        if (templateId != 0) {
            loadTemplate();
        }
    }

    /**
     * Looks up a region code in address.json across the province, city and district levels and
     * returns its name path joined by spaces; a code matching a city gives "Province City". It
     * also stores the matched code in regionId, or clears regionId and returns the prompt text
     * when nothing matches or the file can't be read.
     */
    private String findRegionName(String regionCode) {
        StringBuilder builder = new StringBuilder();
        try {
            // The whole asset is read into one string before parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("address.json")));
            for (;;) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            reader.close();

            List<CityModel.DataBean> provinceList = JSON.parseObject(builder.toString(), CityModel.class).getData();
            // Levels are checked in order for each province, so a code equal to both a province id
            // and a later city id returns the province.
            for (int i = 0; i < provinceList.size(); i++) {
                int provinceId = provinceList.get(i).getId();
                String provinceName = provinceList.get(i).getName();
                // Ids are compared as strings, so the code must be the plain decimal form of the
                // id.
                if (regionCode.equals("" + provinceId)) {
                    this.regionId = provinceId + "";
                    return provinceName;
                }
                List<CityModel.DataBean.ListBeanX> cityList = provinceList.get(i).getList();
                for (int j = 0; j < cityList.size(); j++) {
                    int cityId = cityList.get(j).getId();
                    String cityName = cityList.get(j).getName();
                    if (regionCode.equals(cityId + "")) {
                        String address = provinceList.get(i).getName() + " " + cityName;
                        this.regionId = cityId+"";
                        return address;
                    }
                    List<CityModel.DataBean.ListBeanX.ListBean> districtList = cityList.get(j).getList();
                    for (int k = 0; k < districtList.size(); k++) {
                        int districtId = districtList.get(k).getId();
                        String districtName = districtList.get(k).getName();
                        if (regionCode.equals(districtId + "")) {
                            String address = provinceList.get(i).getName() + " " + cityName + " " + districtName;
                            this.regionId = districtId+"";
                            return address;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on no match or a read error. An empty regionId makes saveTemplate ask for a
        // ship-from address.
        this.regionId = "";
        return "请选择";
    }

    /**
     * Fills provinces from the bundled province.json, replacing any earlier contents.
     */
    private void loadProvinces() {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("province.json")));
            for (;;) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List list = JSON.parseArray(builder.toString(), MyProvinceModel.class);
        provinces.clear();
        provinces.addAll(list);
        Log.e("mSelectProvice", "mSelectProvice:" + JSON.toJSONString(provinces));
        // popAdapter shows popProvinces, which is filled from provinces only when a row is tapped.
        popAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new popup around the same popupView each time and shows it at the bottom of the
     * window holding view. popupWindow keeps the latest popup so the dismiss and save handlers can
     * close it.
     */
    private void showProvincePopup(View view) {
        popupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(popupView)
                .setSize(-1,-1)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .setOutsideTouchable(true)
                .build();
        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    /**
     * Fetches this shop's rules for templateId. In the response, the rule with parentID 0 fills
     * the header fields and the others become rows in models.
     */
    private void loadTemplate() {
        OkHttpUtils.post()
                .url(ApiUrls.shopYunfeiMubanInfoUrl)
                .addParams("shopid",UserUtils.getShopId()+"")
                .addParams("id",templateId+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.log("运费模板","运费:"+s);
                        MyNewTPAModel myModel = JSON.parseObject(s, MyNewTPAModel.class);
                        // Only a code of 0 is handled; any other code leaves the screen as it is.
                        if (myModel.getCode() == 0) {
                            templateList = myModel.getData();
                            if(templateList!=null&&templateList.size()>0) {
                                models.clear();
                                for (int n = 0; n < templateList.size(); n++) {
                                    MyNewTPAModel.DataBean bean = templateList.get(n);
                                    // parentID 0 marks the header rule. Its index is kept in
                                    // editIndex for saveTemplate and for new rows.
                                    if (bean.getParentID() == 0) {
                                        editIndex = n;
                                        int regionId = bean.getRegionId();
                                        String templateName = bean.getTemplateName();
                                        // findRegionName also sets the regionId field; the local
                                        // regionId here shadows it and holds the raw code.
                                        String address = findRegionName(regionId+"");
                                        tvAddress.setText(address);
                                        etName.setText(TextUtils.isEmpty(templateName)?"":templateName);
                                        chargeType = bean.getType();
                                        // chargeType 1 maps to the per-piece label and any other
                                        // value to the weight label.
                                        tvFreeType.setText(payTypes[chargeType==1?0:1]);
                                        String chargeType_ = chargeType == 2 ? "重" : "件";
                                        String dw = "(" + (chargeType == 2 ? "kg" : "件") + ")";
                                        tvFirst.setText("首"+chargeType_ + dw);
                                        tvNext.setText("续"+chargeType_ + dw);
                                        // A zero amount is shown only as the hint, so the field
                                        // stays empty. saveTemplate then asks for the first amount
                                        // to be typed, while the other three fields fall back to
                                        // "0".
                                        if (bean.getFirstHeavy() == 0d) {
                                            etFirstHeavy.setHint(bean.getFirstHeavy()+"");
                                        } else {
                                            etFirstHeavy.setText(bean.getFirstHeavy()+"");
                                        }
                                        if (bean.getFirstHeavyprice() == 0d) {
                                            etFirstHeavyPrice.setHint(bean.getFirstHeavyprice()+"");
                                        } else {
                                            etFirstHeavyPrice.setText(bean.getFirstHeavyprice()+"");
                                        }
                                        if (bean.getContinuation() == 0d) {
                                            etNextHeavy.setHint(bean.getContinuation()+"");
                                        } else {
                                            etNextHeavy.setText(bean.getContinuation()+"");
                                        }
                                        if (bean.getContinuationPrice() == 0d) {
                                            etNextHeavyPrice.setHint(bean.getContinuationPrice()+"");
                                        } else {
                                            etNextHeavyPrice.setText(bean.getContinuationPrice()+"");
                                        }

                                    } else {
                                        //获取运费省数据
                                        int page = n;
                                        // transportRange is a comma-separated list of province
                                        // ids. For example "11,12" becomes the display name "A|B"
                                        // when those ids belong to provinces named A and B.
                                        String transportRange = bean.getTransportRange();
                                        String strProvince = "";
                                        // Rows with an empty transportRange are skipped and not
                                        // added to models.
                                        if (!TextUtils.isEmpty(transportRange)) {
                                            String[] provinces_ = transportRange.split(",");
                                            for (String s3 :provinces_) {
                                                for (int j = 0; j < provinces.size(); j++) {
                                                    if (provinces.get(j).getId().equals(s3)) {
                                                        // page - 1 is the index this row gets in models.
                                                        // That holds when the header is the first entry of
                                                        // templateList and no earlier row was skipped.
                                                        provinces.get(j).setPosition(page-1);
                                                        String name = provinces.get(j).getName();
                                                        strProvince += name + "|";
                                                        break;
                                                    }
                                                }
                                            }
                                            // Drops the trailing '|'. If no id matched, the name
                                            // stays empty.
                                            if (strProvince.length() != 0) {
                                                strProvince=strProvince.substring(0, strProvince.length() - 1);
                                            }
                                            // The name is written to the server bean too, then
                                            // copied into the new row.
                                            templateList.get(page).setName(strProvince);

                                            NewTemplateModel model = new NewTemplateModel();
                                            model.setParentID(templateList.get(page).getParentID());
                                            model.setShopID(templateList.get(page).getShopID());
                                            model.setName(templateList.get(page).getName());
                                            model.setTransportRange(templateList.get(page).getTransportRange());
                                            model.setTemplateName(templateList.get(page).getTemplateName());
                                            model.setRegionId(templateList.get(page).getRegionId());
                                            model.setFirstHeavy(templateList.get(page).getFirstHeavy());
                                            model.setID(templateList.get(page).getID());

                                            // Rows take the current chargeType, which was set from
                                            // the header bean if the header came earlier in the
                                            // list.
                                            model.setType(chargeType);
                                            // Amounts come from the same bean, so this repeats the
                                            // first amount set above.
                                            model.setFirstHeavy(bean.getFirstHeavy());
                                            model.setFirstHeavyprice(bean.getFirstHeavyprice());
                                            model.setContinuation(bean.getContinuation());
                                            model.setContinuationPrice(bean.getContinuationPrice());
                                            models.add(model);
                                        }
                                    }

                                }
                            }
                            // Runs whenever the code is 0, even if no rows were built.
                            adapter.setNewData(models);
                        }
                    }
                });
    }

    /**
     * Finds the header views and builds the province popup and the row list with their click
     * handlers. It must run before loadProvinces, because that notifies popAdapter.
     */
    private void initView() {

        etName = findViewById(R.id.edName);
        // The header's save button and the footer's add button both go to onClick.
        findViewById(R.id.tvSave).setOnClickListener(this);

        //地址弹窗
        popupView = View.inflate(this, R.layout.layout_product_new_template_popu, null);
        checkAllImage = popupView.findViewById(R.id.allCheckBox);

        //全选
        popupView.findViewById(R.id.lin_quanxian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all only touches provinces that are free or already owned by the selected
                // row; provinces owned by other rows keep their owner. Checking gives every free
                // province to selectedIndex, and unchecking frees those the row owns.
                allChecked = !allChecked;
                if (allChecked) {
                    checkAllImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_check));
                    for (int i = 0; i < popProvinces.size(); i++) {
                        int position = popProvinces.get(i).getPosition();
                        if (position == -1 || position == selectedIndex) {
                            popProvinces.get(i).setPosition(selectedIndex);
                        }
                    }

                } else {
                    checkAllImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_nor));
                    for (int i = 0; i < popProvinces.size(); i++) {
                        int position = popProvinces.get(i).getPosition();
                        if (position == -1 || position == selectedIndex) {
                            popProvinces.get(i).setPosition(-1);
                        }
                    }
                }
                popAdapter.notifyDataSetChanged();
            }
        });

        //关闭
        popupView.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without saving leaves provinces unchanged. popProvinces is rebuilt from
                // it the next time a row is tapped.
                popupWindow.dismiss();
            }
        });
        // Tapping the area above the list closes the popup the same way.
        popupView.findViewById(R.id.view_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //保存
        popupView.findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds provinces from the popup copy so every province keeps its new owner,
                // while collecting the ids and names owned by the selected row.
                provinces.clear();
                String showName = "";
                String transportRange = "";
                for (int i = 0; i < popProvinces.size(); i++) {
                    String name = popProvinces.get(i).getName();
                    String id = popProvinces.get(i).getId();
                    int position = popProvinces.get(i).getPosition();
                    if (position == selectedIndex) {
                        // For example, ids 11 and 12 give "11,12" and their names are joined with
                        // '|'. The trailing separators are trimmed below.
                        transportRange += id + ",";
                        showName += name + "|";
                    }
                    MyProvinceModel model = new MyProvinceModel(name, id, position);
                    provinces.add(model);
                }
                if (showName.length() != 0) {
                    showName = showName.substring(0, showName.length() - 1);
                }
                if (transportRange.length() != 0) {
                    transportRange =transportRange.substring(0, transportRange.length() - 1);
                }
                // If no province was chosen, the row's name becomes empty, which saveTemplate
                // rejects.
                models.get(selectedIndex).setName(showName);
                models.get(selectedIndex).setTransportRange(transportRange);

                // In a new template, rows get parentID 1. When editing, rows point at the ID of
                // the header rule from the server.
                if(templateId==0) {
                    models.get(selectedIndex).setParentID(1);
                }else{
                    models.get(selectedIndex).setParentID(templateList.get(editIndex).getID());
                }
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        //地区列表
        popRecyclerView = popupView.findViewById(R.id.mRecyclerView);
        // Three provinces per grid row.
        popRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        popAdapter = new NewTemplatePopAdapter(R.layout.layout_pop_template_recy_item, popProvinces, this);
        popRecyclerView.setAdapter(popAdapter);
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // A tap toggles a province between free and owned by the selected row. A province
                // owned by another row ignores the tap.
                if (i == R.id.tvName) {
                    int positionTemp = popProvinces.get(position).getPosition();
                    if (positionTemp == -1) {//当前没有添加其他item使用
                        popProvinces.get(position).setPosition(selectedIndex);
                        popAdapter.notifyItemChanged(position);
                    } else if (positionTemp == selectedIndex) {
                        popProvinces.get(position).setPosition(-1);
                        popAdapter.notifyItemChanged(position);
                    }

                    // found1 means some province is free; found2 means the selected row owns at
                    // least one. Select-all shows as checked only when none are free and the row
                    // owns some. For example, all provinces split between this row and another
                    // shows checked, while any free province shows unchecked.
                    boolean found1 = false,found2 = false;
                    for (int c = 0; c < popProvinces.size(); c++) {
                        int p = popProvinces.get(c).getPosition();
                        if (p == -1) {
                            found1 = true;
                        }
                        if (p == selectedIndex){
                            found2 = true;
                        }
                    }
                    if(found1||(!found2)){
                        checkAllImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_nor));
                        allChecked = false;
                    }else{
                        allChecked = true;
                        checkAllImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_check));
                    }

                }
            }
        });



        // The footer holds the add-row button handled in onClick.
        View footView = View.inflate(this, R.layout.layout_add_new_template_my_recy_item_foot, null);
        footView.findViewById(R.id.tvAddAttribute).setOnClickListener(this);

        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new NewTemplateAdapter(R.layout.layout_new_template_recy_item, models, this);
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(footView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (i == R.id.linItem) {
                    // position is the index in models, which is also the owner value written into
                    // provinces.
                    selectedIndex = position;

                    //回显选中
                    popProvinces.clear();
                    // The copies are new objects, so popup edits don't reach provinces until the
                    // popup's save button is pressed.
                    for (int k = 0; k < provinces.size(); k++) {
                        String name = provinces.get(k).getName();
                        String id = provinces.get(k).getId();
                        int pos = provinces.get(k).getPosition();
                        MyProvinceModel model = new MyProvinceModel(name,id,pos);
                        popProvinces.add(model);
                    }
                    // Tells the popup adapter which row is being edited.
                    popAdapter.setSelectedPosition(position);
                    popAdapter.notifyDataSetChanged();
                    showProvincePopup(view);

                    // Sets the select-all state for the opened row by the same rule used after a
                    // province tap.
                    boolean found1 = false,found2 = false;
                    for (int c = 0; c < popProvinces.size(); c++) {
                        int p = popProvinces.get(c).getPosition();
                        if (p == -1) {
                            found1 = true;
                        }
                        if (p == selectedIndex){
                            found2 = true;
                        }
                    }
                    if(found1||(!found2)){
                        checkAllImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_nor));
                        allChecked = false;
                    }else{
                        allChecked = true;
                        checkAllImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_check));
                    }

                } else if (i == R.id.tvDelete) {
                    // Frees each province listed in the row's transportRange before the row is
                    // removed.
                    String transportRange = models.get(position).getTransportRange();
                    String provinceId = "";
                    //释放该项占用的省份
                    if (transportRange != null && !transportRange.equals("")) {
                        String[] ss = transportRange.split(",");
                        for (int k = 0; k < ss.length; k++) {
                            provinceId = ss[k];
                            for (int j = 0; j < provinces.size(); j++) {
                                if (provinceId.equals(provinces.get(j).getId() + "")) {
                                    provinces.get(j).setPosition(-1);
                                    break;
                                }
                            }
                        }
                    }
                    //删除数据
                    models.remove(position);
                    // Owners after the removed row shift down by one to match the new models
                    // indexes. For example, with rows 0 to 2, deleting row 1 moves a province
                    // owned by row 2 to owner 1.
                    for (int j = 0; j < provinces.size(); j++) {
                        int owner = provinces.get(j).getPosition();
                        if (owner > position) {
                            provinces.get(j).setPosition(owner - 1);
                        }
                    }
                    // Adapter positions include header views, so the header count is added.
                    NewTemplateActivity.this.adapter.notifyItemRemoved(position+NewTemplateActivity.this.adapter.getHeaderLayoutCount());
                }
            }
        });

        //地区
        findViewById(R.id.lin_diqu).setOnClickListener(this);
        tvAddress = findViewById(R.id.tv_address);

        //计费方式
        findViewById(R.id.ly_type).setOnClickListener(this);
        tvFreeType = findViewById(R.id.tv_free_type);

        etFirstHeavy = findViewById(R.id.edit_default);
        etFirstHeavyPrice = findViewById(R.id.edit_default_free);
        etNextHeavy = findViewById(R.id.edit_next);
        etNextHeavyPrice = findViewById(R.id.edit_next_free);
        tvFirst = findViewById(R.id.tv_first);
        tvNext = findViewById(R.id.tv_next);
        // Matches the default chargeType of 1.
        tvFreeType.setText(payTypes[0]);
    }

    public void disimis_view(View view) {
    }


    /**
     * Checks the rows first, then the header fields. If all pass, it adds the header model at
     * index 0 of models and posts the whole list as the req parameter. Each failed check shows a
     * toast and returns before anything is added.
     */
    public void saveTemplate(){
        String name = etName.getText().toString();
        double firstHeavy,firstHeavyPrice,continuation;
        for (int i = 0; i < models.size(); i++) {
            firstHeavy = models.get(i).getFirstHeavy();
            firstHeavyPrice = models.get(i).getFirstHeavyprice();
            continuation = models.get(i).getContinuation();
            // A negative first amount on any row stops the save.
            if (firstHeavy < 0) {
                ToastUtils.show("请输入"+"首"+(chargeType==2 ? "重" : "件"));
                return;
            }
            // Weight charging needs first and continued amounts below 100, and per-piece charging
            // below 10000. For example, 120 passes per piece but fails by weight.
            if(chargeType==2){
                if(firstHeavy>=100||continuation>=100){
                    ToastUtils.show("首重不能≥100");
                    return;
                }
            }else{
                if(firstHeavy>=10000||continuation>=10000){
                    ToastUtils.show("首件不能≥10000");
                    return;
                }
            }
            // A row still carrying the placeholder name from onClick, or an empty name from the
            // popup, has no provinces chosen.
            if ("未指定地区".equals(models.get(i).getName())) {
                ToastUtils.show("未指定地区");
                return;
            }
            if ("".equals(models.get(i).getName())) {
                ToastUtils.show("未指定地区");
                return;
            }

        }



        String strFirstHeavy = etFirstHeavy.getText().toString();
        // Empty price and continuation fields default to "0". The first amount has no default and
        // is checked next.
        String strFirstHeavyPrice = TextUtils.isEmpty(etFirstHeavyPrice.getText().toString()) ? "0" : etFirstHeavyPrice.getText().toString();
        String strContinuation = TextUtils.isEmpty(etNextHeavy.getText().toString()) ? "0" : etNextHeavy.getText().toString();
        String strContinuationPrice = TextUtils.isEmpty(etNextHeavyPrice.getText().toString()) ? "0" : etNextHeavyPrice.getText().toString();

        if (TextUtils.isEmpty(strFirstHeavy)) {
            ToastUtils.show("请输入默认首"+(chargeType==2 ? "重" : "件"));
            return;
        }
        try {
            // The prices are parsed only to catch text that is not a number; the catch turns that
            // into a toast.
            Double.valueOf(strFirstHeavyPrice);
            Double.valueOf(strContinuationPrice);
            if(chargeType==2){
                if(Double.valueOf(strFirstHeavy)>=100||Double.valueOf(strContinuation)>=100){
                    ToastUtils.show("首重不能≥100");
                    return;
                }
            }else{
                if(Double.valueOf(strFirstHeavy)>=10000||Double.valueOf(strContinuation)>=10000){
                    ToastUtils.show("首件不能≥10000");
                    return;
                }
            }
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入正确的数字");
            return;
        }

        //其他信息
        if ("".equals(name)) {
            ToastUtils.show("请填写模板名称");
            return;
        }
        if ("".equals(regionId)) {
            ToastUtils.show("请选择发货地址");
            return;
        }
        // A new template's header has ID 0 and parentID 0. It goes first in models, so the posted
        // list starts with it.
        if (templateId == 0) {


            draftModel.setID(0);
            draftModel.setTemplateName(name);
            draftModel.setShopID(UserUtils.getShopId() + "");
            draftModel.setParentID(0);
            draftModel.setRegionId(Integer.parseInt(regionId));

            draftModel.setType(chargeType);
            draftModel.setFirstHeavy(Double.valueOf(TextUtils.isEmpty(strFirstHeavy) ? "0" : strFirstHeavy));
            draftModel.setFirstHeavyprice(Double.valueOf(TextUtils.isEmpty(strFirstHeavyPrice) ? "0" : strFirstHeavyPrice));
            draftModel.setContinuation(Double.valueOf(TextUtils.isEmpty(strContinuation) ? "0" : strContinuation));
            draftModel.setContinuationPrice(Double.valueOf(TextUtils.isEmpty(strContinuationPrice) ? "0" : strContinuationPrice));
            models.add(0,draftModel);
        }else{
            // In edit mode the header needs the server's rule, so a failed or pending load blocks
            // saving.
            if (templateList == null) {
                ToastUtils.show("运费模板加载失败");
                return;
            }
            // Keeps the header's ID, parentID, shop and range from the server, and takes the name,
            // region, type and amounts from the form.
            MyNewTPAModel.DataBean dataBean = templateList.get(editIndex);
            NewTemplateModel model = new NewTemplateModel();
            model.setID(dataBean.getID());
            model.setParentID(dataBean.getParentID());
            model.setShopID(dataBean.getShopID());
            model.setName(dataBean.getName());
            model.setTransportRange(dataBean.getTransportRange());
            model.setTemplateName(name);
            model.setRegionId(Integer.parseInt(regionId));

            model.setType(chargeType);
            model.setFirstHeavy(Double.valueOf(TextUtils.isEmpty(strFirstHeavy) ? "0" : strFirstHeavy));
            model.setFirstHeavyprice(Double.valueOf(TextUtils.isEmpty(strFirstHeavyPrice) ? "0" : strFirstHeavyPrice));
            model.setContinuation(Double.valueOf(TextUtils.isEmpty(strContinuation) ? "0" : strContinuation));
            model.setContinuationPrice(Double.valueOf(TextUtils.isEmpty(strContinuationPrice) ? "0" : strContinuationPrice));
            models.add(0,model);



        }
        LogUtils.log("提交数据","提交"+ JSON.toJSONString(models));

        // The whole models list, header first, is sent as one JSON string.
        OkHttpUtils.post()
                .url(ApiUrls.updateShopYunfeiMubanUrl)
                .addParams("req",JSON.toJSONString(models))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Removes the header inserted above, so a retry doesn't add it twice.
                        models.remove(0);
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.log("保存运费模板","保存:"+s);
                        MyDataModel myModel = JSON.parseObject(s, MyDataModel.class);
                        // On success the screen closes; otherwise the header is removed for the
                        // same reason as in onError. The server's message is shown either way.
                        if (myModel.getCode() == 0) {
                            onBackPressed();
                        } else {
                            models.remove(0);
                        }
                        ToastUtils.show(myModel.getErrmsg());
                    }
                });
    }

    /**
     * Hides the soft keyboard for whichever view has focus, using 2, the
     * InputMethodManager.HIDE_NOT_ALWAYS flag. With no focused view nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Adds a placeholder row. Its name makes saveTemplate refuse to save until provinces are
        // picked for it.
        if (i == R.id.tvAddAttribute) {
            NewTemplateModel model = new NewTemplateModel();
            model.setID(0);
            model.setName("未指定地区");
            model.setShopID(UserUtils.getShopId() + "");
            // In edit mode the row links to the header rule's ID, so no row is added while the
            // template has not loaded.
            if(templateId!=0){
                if (templateList == null) {
                    return;
                }
                model.setParentID(templateList.get(editIndex).getID());
            }
            models.add(model);
            // Offset by the header count, as in the delete handler.
            adapter.notifyItemInserted(models.size()-1+adapter.getHeaderLayoutCount());

        } else if (i == R.id.tvSave) {
            saveTemplate();
        } else if (i == R.id.lin_diqu) {
            showAddressPicker(view);
            hideKeyboard(this);
        } else if (i == R.id.ly_type) {
            hideKeyboard(this);
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String tx = payTypes[options1];
                    tvFreeType.setText(tx);
                    // options1 is the picked index into payTypes: 0 gives chargeType 1 (per piece,
                    // labels in 件) and 1 gives chargeType 2 (weight, labels in kg).
                    if(options1==0){
                        chargeType = 1;
                    }else {
                        chargeType = 2;
                    }
                    String chargeType_ = chargeType == 2 ? "重" : "件";
                    String dw = "(" + (chargeType == 2 ? "kg" : "件") + ")";
                    tvFirst.setText("首"+chargeType_ + dw);
                    tvNext.setText("续"+chargeType_ + dw);

                    if(models!=null&&models.size()>0){

                        // Every row takes the new type, so the posted rules agree with the header.
                        for (int i = 0; i < models.size(); i++) {
                            models.get(i).setType(chargeType);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }

            }).build();
            pvOptions.setPicker(Arrays.asList(payTypes));
            pvOptions.show();
        }
    }
    //------------地区------------
    /**
     * 弹出地址选择
     *
     * @param view
     */
    private void showAddressPicker(View view) {
        // Shows the address picker anchored to the tapped view. On confirm, the address text goes
        // to tvAddress and the district code is stored.
        AddressPopupWindow addressPicker = new AddressPopupWindow(NewTemplateActivity.this);
        addressPicker.setOnAddressPickerSure(new AddressPopupWindow.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {

                // saveTemplate parses this value with Integer.parseInt.
                regionId = districtCode;//记录选择的地区
                tvAddress.setText(address);
            }
        });

        addressPicker.show(view);

    }

}
