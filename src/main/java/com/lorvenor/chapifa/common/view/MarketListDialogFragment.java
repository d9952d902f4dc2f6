package com.lorvenor.chapifa.common.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MarKetInfoBean;
import com.lorvenor.chapifa.common.adapter.MarketInfoAdapter;

import java.util.ArrayList;

/**
 * Lists the installed app markets; tapping one opens the given app's page in that market. The
 * market list holds Drawables and cannot go into the arguments, so it is kept in a field and the
 * dialog closes itself if it is recreated without it.
 */
public class MarketListDialogFragment extends DialogFragment {

    private static final String ARG_PACKAGE_NAME = "package_name";

    private ArrayList<MarKetInfoBean> markets;

    /**
     * The list must be handed in here, before the fragment is shown. Only the package name goes
     * into the arguments, which are kept when the fragment is recreated.
     */
    public static MarketListDialogFragment getInstance(ArrayList<MarKetInfoBean> markets, String packageName) {
        MarketListDialogFragment fragment = new MarketListDialogFragment();
        fragment.markets = markets;
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_market_list, container, false);
        // dismissAllowingStateLoss does not throw when the state has already been saved. The
        // inflated view is still returned, because onCreateView needs a view to return.
        if (markets == null) {
            // Recreated by the system: the list did not survive.
            dismissAllowingStateLoss();
            return view;
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_market);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final MarketInfoAdapter adapter = new MarketInfoAdapter(markets);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The position indexes markets directly, because the adapter was built on this
                // same list.
                openMarket(markets.get(position));
            }
        });
        return view;
    }

    private void openMarket(MarKetInfoBean market) {
        String packageName = getArguments() == null ? "" : getArguments().getString(ARG_PACKAGE_NAME, "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Limits the intent to the tapped market app. If that app cannot handle it, startActivity
        // throws ActivityNotFoundException, and the catch below only logs it.
        intent.setPackage(market.getMarketPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // The dialog closes whether or not a market opened.
        dismiss();
    }
}
