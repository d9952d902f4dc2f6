/*
 * One page of the SKU picker. newInstance packs all inputs into the fragment arguments. initView
 * builds the adapter with the minimum buy count and page position, then fills it with pageSkus,
 * which selects either all SKUs or those carrying this page's spec value id. The plus and minus
 * buttons compute a new count from the SKU's stored count and write it into the row's text box, so
 * every change takes the same path as typing.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.SkuUnitBean;
import com.lorvenor.chapifa.common.adapter.Sku2Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of the SKU dialog: the SKUs of one value of the first spec group (or all SKUs when the
 * product has one spec group), each with a buy count that the +/- buttons or typing change.
 */
public class SkuFragment extends BaseFragment {
    private Sku2Adapter adapter;
    private RecyclerView recyclerView;

    /**
     * Arguments go in a Bundle so the fragment can be recreated from them by the framework;
     * construct pages only through this method.
     */
    public static SkuFragment newInstance(int isspecialoffer, boolean onlyonespec, String title,
                                          ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> sku_list,
                                          SkuUnitBean skuUnitBean, int position, String spec_private_value_id) {
        SkuFragment fragment = new SkuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isspecialoffer", isspecialoffer);
        bundle.putBoolean("onlyonespec", onlyonespec);
        bundle.putString("title", title);
        bundle.putParcelableArrayList("sku_list", sku_list);
        bundle.putParcelable("skuUnitBean", skuUnitBean);
        bundle.putInt("position", position);
        bundle.putString("spec_private_value_id", spec_private_value_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sku;
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        SkuUnitBean skuUnitBean = args.getParcelable("skuUnitBean");
        // Without a unit bean the minimum buy count passed to the adapter is 0.
        int minBuyCount = skuUnitBean == null ? 0 : skuUnitBean.getMinbuynum();
        adapter = new Sku2Adapter(getContext(), minBuyCount, args.getInt("position"));
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The holder is null for a row that is not laid out, and then the tap changes
                // nothing.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                EditText countEdit = holder == null ? null : (EditText) holder.itemView.findViewById(R.id.edit_pop_count);
                ProductDetailBean.DataBean.PRODUCTHASHBean sku = adapter.getData().get(position);
                // The new count starts from the stored count, not from the text box.
                int count = sku.getGoodsinfo().getbuyCount();
                if (v.getId() == R.id.iv_pop_add) {
                    count++;
                } else if (count > 0) {
                    count--;
                }
                // The adapter's watcher stores the count (capped at storage) and reports it.
                if (countEdit != null) {
                    countEdit.setText(String.valueOf(count));
                }
            }
        });
        // Data is set last, after the adapter and its listener are ready.
        adapter.setNewData(pageSkus(args));
    }

    /** The SKUs of this page: all of them with one spec group, else those holding this value id. */
    private List<ProductDetailBean.DataBean.PRODUCTHASHBean> pageSkus(Bundle args) {
        ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> all = args.getParcelableArrayList("sku_list");
        List<ProductDetailBean.DataBean.PRODUCTHASHBean> list = new ArrayList<>();
        if (all == null) {
            return list;
        }
        String valueId = args.getString("spec_private_value_id");
        // With one spec group, or no value id for this page, every SKU belongs on this page.
        if (args.getBoolean("onlyonespec") || TextUtils.isEmpty(valueId)) {
            list.addAll(all);
            return list;
        }
        for (ProductDetailBean.DataBean.PRODUCTHASHBean sku : all) {
            String ids = sku.getGoodsinfo() == null ? null : sku.getGoodsinfo().getSpec_private_value_id();
            // The stored ids are split on any run of non-alphanumeric characters and compared
            // whole, so "12,34" matches 34 but not 3.
            if (ids != null && Arrays.asList(ids.split("[^0-9A-Za-z]+")).contains(valueId)) {
                list.add(sku);
            }
        }
        return list;
    }
}
