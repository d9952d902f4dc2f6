/*
 * Keeps product drafts in the "shop_draft" shared preferences as one JSON array string under
 * "drafts", and lists them. loadDrafts and saveDrafts are static, so other screens can read and
 * write the same store. The list is refilled in onResume, so changes made elsewhere show when the
 * user returns. A row's tvcompile opens AddCommodityActivity with the draft's list index, and tv_4
 * removes that draft and writes the whole list back.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.common.adapter.ShopDraftAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft box tab of ShopManageActivity: the product drafts saved on the device by
 * AddCommodityActivity, shown through ShopDraftAdapter; edit reopens a draft, tv_4 deletes it.
 */
public class ShopDraftFragment extends BaseFragment {

    private static final String PREFS = "shop_draft";
    private static final String KEY = "drafts";

    private ShopDraftAdapter adapter;
    private final List<JSONObject> drafts = new ArrayList<>();

    public static ShopDraftFragment newInstance(int type) {
        ShopDraftFragment fragment = new ShopDraftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The saved drafts, oldest first. */
    public static List<JSONObject> loadDrafts(Context context) {
        List<JSONObject> list = new ArrayList<>();
        try {
            // The "[]" default makes an empty store give an empty list. If parsing fails, the
            // error is logged and the drafts read before the failure are returned.
            JSONArray array = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Rewrites the whole array each time; apply() stores it without waiting for the write to
     * finish.
     */
    public static void saveDrafts(Context context, List<JSONObject> list) {
        JSONArray array = new JSONArray();
        for (JSONObject object : list) {
            array.put(object);
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).apply();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_manage;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on the drafts list; onResume refills that same list.
        adapter = new ShopDraftAdapter(R.layout.item_shop_manage, drafts, getContext(), 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                switch (v.getId()) {
                    case R.id.tvcompile:
                        // The draft is passed by its position, which matches the stored order
                        // because the list is loaded in array order.
                        startActivity(new Intent(getActivity(), AddCommodityActivity.class).putExtra("draft", position));
                        break;
                    case R.id.tv_4:
                        // Removing the draft and then saving the same list keeps the store and the
                        // rows in step; later drafts move down one index.
                        drafts.remove(position);
                        saveDrafts(getContext(), drafts);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before initView has built the adapter there is nothing to fill, so nothing loads.
        if (adapter != null) {
            // Cleared and refilled in place rather than replaced, so the list the adapter and the
            // click handler use stays the same object.
            drafts.clear();
            drafts.addAll(loadDrafts(getContext()));
            adapter.setNewData(drafts);
        }
    }
}
