/*
 * Lists sample pictures for one category and lets the user pick one. newInstance stores the
 * category id under the "cid" argument, initView reads it back and sets up the list, and loadData
 * shows the loading dialog and asks the AdPresenter for that category's pictures. The result comes
 * back through onSamplePictures, which fills the list or shows an empty view. Tapping an item
 * posts the picture URL on the default EventBus and closes the hosting activity; the other
 * AdPromoteView callbacks are left empty.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.adapter.SamplePictureAdapter;
import com.lorvenor.chapifa.common.callback.AdPromoteView;
import com.lorvenor.chapifa.common.presenter.AdPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SamplePictureFragment extends BaseFragment implements AdPromoteView {
    private SamplePictureAdapter adapter;
    /**
     * Read from the "cid" argument in initView and sent to the presenter as a decimal string, so
     * 12 becomes "12".
     */
    private int categoryId;
    private AdPresenter presenter;
    private View emptyView;

    /**
     * The id travels in the arguments bundle rather than a field so that initView can read it back
     * through getArguments.
     */
    public static SamplePictureFragment newInstance(int category) {
        SamplePictureFragment fragment = new SamplePictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", category);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sample_picture;
    }

    @Override
    protected void initView(View view) {
        categoryId = getArguments().getInt("cid");
        presenter = new AdPresenter(this);

        // Inflated once with no parent and reused as the adapter's empty view whenever a response
        // has no pictures.
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        adapter = new SamplePictureAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Post the chosen picture to the waiting page and close this one.
                String picurl = ((SamplePictureBean) SamplePictureFragment.this.adapter.getData().get(position)).getPicurl();

                // The event carries this tag and the picked URL; finishing the hosting activity
                // afterwards closes the whole category picker, not only this page.
                MessageEvent event = new MessageEvent("refresh_picture_ad_selected");
                event.setImgUrl(picurl);
                EventBus.getDefault().post(event);

                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadingDialog.show();
        presenter.loadSamplePictures(categoryId+"");
    }

    @Override
    public void onAdList(List<AdListBean> adList) {

    }

    @Override
    public void onAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> response) {

    }

    @Override
    public void onAdActionDone(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onAdStatusChanged(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onSamplePictures(BaseResponse<List<SamplePictureBean>> response) {
        // Only a code of 0 changes the list; any other code leaves the current items as they are.
        // A null or empty data list clears the items and shows emptyView instead.
        if (response.getCode() == 0) {
            List<SamplePictureBean> pictures = response.getData();
            if (pictures != null && pictures.size() > 0) {
                adapter.setNewData(pictures);
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onBabyPromoteList(BabyPromoteListBean bean) {

    }

    @Override
    protected int getPageMode() {
        return 0;
    }
}
