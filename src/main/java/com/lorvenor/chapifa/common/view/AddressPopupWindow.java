/*
 * Builds a three-column region picker in a bottom popup: the constructor reads the region tree,
 * fills the province list and cascades into the city and district lists. Three indices record the
 * checked row at each level. Picking a row resets the levels below it to their first row and
 * rebinds them, so each index points into the list currently shown. The confirm button turns the
 * indices into the address text and ids for the listener, and both buttons close the popup. If the
 * region file cannot be read, all three lists stay empty and confirming only closes the popup.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CityModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom popup that picks a province, city and district from the region tree in the assets
 * file address.json (read as CityModel) and reports the choice to its listener.
 */
public class AddressPopupWindow {

    /** Receives "province city district" and the three region ids (empty where a level is missing). */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView provinceList;
    private final ListView cityList;
    private final ListView districtList;
    /**
     * Starts empty rather than null, so every later check can use isEmpty.
     */
    private List<CityModel.DataBean> provinces = Collections.emptyList();
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private OnAddressPickerSureListener listener;

    public AddressPopupWindow(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_address, null);
        provinceList = (ListView) view.findViewById(R.id.lv_province);
        cityList = (ListView) view.findViewById(R.id.lv_city);
        districtList = (ListView) view.findViewById(R.id.lv_district);
        // Full width, as tall as its content, and focusable; with the transparent background and
        // outside touch enabled, a tap outside closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        view.findViewById(R.id.tv_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_address_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Example: tapping the third province sets provinceIndex to 2 and resets the city
                // and district to their first rows, and bindCities then reloads both lower lists
                // from that province.
                provinceIndex = position;
                cityIndex = 0;
                districtIndex = 0;
                bindCities();
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Choosing a city keeps the province and reloads only the districts, starting at
                // the first one.
                cityIndex = position;
                districtIndex = 0;
                bindDistricts();
            }
        });
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                districtIndex = position;
            }
        });

        // readRegions gives null when the file cannot be read; provinces then keeps its empty
        // list.
        List<CityModel.DataBean> data = readRegions();
        if (data != null) {
            provinces = data;
        }
        List<String> names = new ArrayList<>();
        for (CityModel.DataBean province : provinces) {
            names.add(province.getName());
        }
        bind(provinceList, names, 0);
        bindCities();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    /** Shows the picker along the bottom of the window the view is in. */
    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void sure() {
        // With no region data there is nothing to report, so the listener is not called.
        if (provinces.isEmpty()) {
            popupWindow.dismiss();
            return;
        }
        CityModel.DataBean province = provinces.get(provinceIndex);
        // Example: province A (id 11) with city B (id 1101) and no districts gives "A B", "11",
        // "1101" and "".
        StringBuilder address = new StringBuilder(province.getName());
        String cityCode = "";
        String districtCode = "";
        List<CityModel.DataBean.ListBeanX> cities = citiesOf(province);
        if (!cities.isEmpty()) {
            CityModel.DataBean.ListBeanX city = cities.get(cityIndex);
            address.append(' ').append(city.getName());
            cityCode = String.valueOf(city.getId());
            List<CityModel.DataBean.ListBeanX.ListBean> districts = districtsOf(city);
            if (!districts.isEmpty()) {
                CityModel.DataBean.ListBeanX.ListBean district = districts.get(districtIndex);
                address.append(' ').append(district.getName());
                districtCode = String.valueOf(district.getId());
            }
        }
        if (listener != null) {
            listener.onSureClick(address.toString(), String.valueOf(province.getId()), cityCode,
                    districtCode);
        }
        // The popup closes whether or not a listener was set.
        popupWindow.dismiss();
    }

    private void bindCities() {
        List<String> names = new ArrayList<>();
        if (!provinces.isEmpty()) {
            for (CityModel.DataBean.ListBeanX city : citiesOf(provinces.get(provinceIndex))) {
                names.add(city.getName());
            }
        }
        // After a province change cityIndex is 0, so the first city is checked; the districts are
        // rebound next because they depend on the city shown.
        bind(cityList, names, cityIndex);
        bindDistricts();
    }

    private void bindDistricts() {
        List<String> names = new ArrayList<>();
        if (!provinces.isEmpty()) {
            List<CityModel.DataBean.ListBeanX> cities = citiesOf(provinces.get(provinceIndex));
            if (!cities.isEmpty()) {
                // cityIndex is in range here because it was taken from this province's city list
                // or reset to its first row.
                for (CityModel.DataBean.ListBeanX.ListBean district : districtsOf(cities.get(cityIndex))) {
                    names.add(district.getName());
                }
            }
        }
        bind(districtList, names, districtIndex);
    }

    private void bind(ListView listView, List<String> names, int checked) {
        // Each rebind sets a fresh adapter, which replaces the old rows.
        listView.setAdapter(new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_single_choice, names));
        // An empty level, such as a province without cities, shows no rows and no check.
        if (!names.isEmpty()) {
            listView.setItemChecked(checked, true);
        }
    }

    private static List<CityModel.DataBean.ListBeanX> citiesOf(CityModel.DataBean province) {
        // A null child list counts as empty, so a region without sub-regions ends the address at
        // its own level.
        return province.getList() == null
                ? Collections.<CityModel.DataBean.ListBeanX>emptyList() : province.getList();
    }

    private static List<CityModel.DataBean.ListBeanX.ListBean> districtsOf(CityModel.DataBean.ListBeanX city) {
        return city.getList() == null
                ? Collections.<CityModel.DataBean.ListBeanX.ListBean>emptyList() : city.getList();
    }

    /** The region tree from assets/address.json, or null when it cannot be read. */
    private List<CityModel.DataBean> readRegions() {
        StringBuilder builder = new StringBuilder();
        // try-with-resources closes the asset stream whether reading succeeds or fails.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("address.json"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; in JSON, line breaks between tokens are
                // only whitespace, so parsing is unaffected.
                builder.append(line);
            }
            CityModel model = JSON.parseObject(builder.toString(), CityModel.class);
            // A null model, as fastjson gives for empty text, also yields null.
            return model == null ? null : model.getData();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
