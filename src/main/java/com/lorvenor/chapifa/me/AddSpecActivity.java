/*
 * Shows the shop's spec groups loaded from the server, lets the user tick groups and their values
 * and attach an image to a value, and forwards the ticked selection to AddPrciespceActivity.
 * refreshData posts the shop id and replaces mDatas, the list AddSpecTopAdapter was built over.
 * onResume reloads on every return unless isRefresh was set before leaving for the gallery or the
 * next screen. Tick state lives in each bean's type flag and is kept in step between groups and
 * values by the click handlers and syncGroupChecked. Image uploads go through OssUploader, and the
 * object URL is written into the value recorded by imagePosition and imageChildPosition.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.common.adapter.AddSpecTopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.LoadingUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 选择规格
 */
public class AddSpecActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built over mDatas, so refreshing mDatas and calling notifyDataSetChanged updates the list on
     * screen.
     */
    private AddSpecTopAdapter adapter;
    private List<SpceModel.DataBean> mDatas = new ArrayList<>();
    /**
     * Output of the confirm button: rebuilt on each press with only the groups that have ticked
     * values.
     */
    private List<SpceModel.DataBean> data = new ArrayList<>();
    private RecyclerView mRecyclerView;

    /**
     * One-shot flag: when true, the next onResume skips the reload and then clears it, so ticks
     * and uploaded images survive a return from the gallery or the next screen.
     */
    private boolean isRefresh = false;

    /**
     * Group and value indexes of the image being replaced; they stay -1 until the first image
     * click.
     */
    private int imagePosition = -1;
    private int imageChildPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spec);
        adjustStatusBarHeight();
        setToolbarTitle("选择规格");
        ActivityStack.getInstance().addActivity(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: opening the gallery sets the flag, so returning skips refreshData and resets
        // it; a later return from SelectAddSpecActivity then reloads.
        if (!isRefresh) {
            refreshData();
        }
        isRefresh = false;
    }

    private void refreshData() {
        OkHttpUtils
                .post()
                .url(ApiUrls.storeProductSpecUrl)
                .addParams("shopid", "" + UserUtils.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("Exception", "Exception:" + e);
                        ToastUtils2.show(AddSpecActivity.this, "获取规格失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", "URL_STOREPRIDUCTSPEC:" + response);
                        SpceModel spceModel = JSON.parseObject(response, SpceModel.class);
                        // Only code 0 replaces the list; any other code keeps what is shown.
                        if (spceModel.getCode() == 0) {
                            List<SpceModel.DataBean> list = spceModel.getData();
                            mDatas.clear();
                            mDatas.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initViews() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tvAddSpec).setOnClickListener(this);
        findViewById(R.id.tvQueDing).setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearlayoutmanager);

        adapter = new AddSpecTopAdapter(R.layout.layout_add_spec_recy_top_item, mDatas, this);
        mRecyclerView.setAdapter(adapter);


        adapter.setOnSpecValueClickListener(new AddSpecTopAdapter.OnSpecValueClickListener() {
            @Override
            public void onValueClick(int position, int childPosition) {
                // Flips one value's tick, then recomputes every group's tick from its values.
                boolean child = adapter.getData().get(position).getSpec_values().get(childPosition).isType();
                adapter.getData().get(position).getSpec_values().get(childPosition).setType(!child);
                List<SpceModel.DataBean> datas = adapter.getData();
                syncGroupChecked(datas);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onImageClick(int position, int childPosition) {
                // The chosen image arrives later in onActivityResult, so the target indexes are
                // kept in fields until then.
                imagePosition = position;
                imageChildPosition = childPosition;

                openImagePicker();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int viewID = view.getId();
                List<SpceModel.DataBean> datas;
                switch (viewID) {
                    case R.id.mCheckBox://点击组织的CheckBox
                        datas = adapter.getData();
                        // The group's new state is the opposite of its old one and is copied to
                        // its expanded flag and every value. For example, an unticked group
                        // becomes ticked, expanded, and has all its values ticked.
                        boolean type = datas.get(position).isType();
                        datas.get(position).setType(!type);//刷新UI组
                        datas.get(position).setShow(type ? false : true);//刷新UI子条目
                        //勾选了组CheckBox，所有的子项点击全部都勾选
                        List<SpceModel.DataBean.SpecValuesBean> spec_values = datas.get(position).getSpec_values();
                        for (int i = 0; i < spec_values.size(); i++) {
                            spec_values.get(i).setType(type ? false : true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.relzhangkai://展开布局点击
                        datas = adapter.getData();
                        boolean show = datas.get(position).isShow();
                        // Toggles only the expanded state, leaving the ticks alone.
                        datas.get(position).setShow(show ? false : true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.relBianJi:
                        // Opens the editor with type "2" and the group's id, name and values,
                        // while the add button uses type "1" with no group.
                        SpceModel.DataBean dataBean = mDatas.get(position);
                        int spec_id = dataBean.getSpec_id();
                        String spec_name = dataBean.getSpec_name();
                        List<SpceModel.DataBean.SpecValuesBean> values = dataBean.getSpec_values();

                        Intent intent = new Intent(AddSpecActivity.this, SelectAddSpecActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("spec_id", spec_id + "");
                        intent.putExtra("spec_name", spec_name);
                        intent.putExtra("list", (Serializable) values);
                        AddSpecActivity.this.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * A group counts as ticked only when every one of its values is ticked. For example, three
     * values with one unticked give false, and a group with no values gives true.
     */
    private void syncGroupChecked(List<SpceModel.DataBean> datas) {
        if (datas == null || datas.size() == 0) return;

        for (int i = 0; i < datas.size(); i++) {
            List<SpceModel.DataBean.SpecValuesBean> spec_values = datas.get(i).getSpec_values();
            boolean allChecked = true;
            for (int j = 0; j < spec_values.size(); j++) {
                if (!spec_values.get(j).isType()) {
                    allChecked = false;
                }
            }
            datas.get(i).setType(allChecked);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code passed to the gallery in openImagePicker.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // Only the first picked image is used; the gallery is opened with a limit of one.
            if (medias.size() == 0) return;

            LocalMedia media = medias.get(0);
            String path = media.getPath();
            Log.e("imageUri", "imageUri:" + path);
            LoadingUtils.show(this, "上传中");
            OssUploader uploader = new OssUploader(MyApplication.getInstance());
            // The same time, random and suffix values feed both buildObjectKey and upload, so url
            // names the object being uploaded.
            final long upload_file_size = uploader.getTime();
            final int upload_part_size = uploader.getRandom();
            String bucketName = uploader.getFolder(uploader.defaultDir);
            final String uploadObject = uploader.getSuffix(path);
            final String url = uploader.buildObjectKey(bucketName, upload_file_size, upload_part_size, uploadObject);
            uploader.upload(uploader.defaultDir, path, upload_file_size, upload_part_size, uploadObject);
            uploader.setUploadProgressListener(new OssUploader.UploadProgressListener() {
                @Override
                public void onProgress(final double progress) {
                    // Progress may be reported off the main thread, so the adapter and dialogs are
                    // updated through runOnUiThread.
                    AddSpecActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 100.0 means done and -1.0 means failed; any other value leaves the
                            // loading dialog showing.
                            if (progress == 100.0) {
                                mDatas.get(imagePosition).getSpec_values().get(imageChildPosition).setSpec_image(url);
                                adapter.notifyDataSetChanged();
                                LoadingUtils.dismiss();
                            } else if (progress == -1.0) {
                                LoadingUtils.dismiss();
                                ToastUtils2.show(AddSpecActivity.this, "上传图片失败，服务器异常");
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * 打开相册
     */
    private void openImagePicker() {
        // Set before leaving so onResume on return does not reload and discard unsaved ticks and
        // images.
        isRefresh = true;
        PictureUtils.openGallery(AddSpecActivity.this, PictureMimeType.ofImage(),1,1,false,1,1, null, 188);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvAddSpec:
                Intent intent = new Intent(AddSpecActivity.this, SelectAddSpecActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tvQueDing:
                // Each press starts from an empty output list and collects fresh group copies
                // holding only the ticked values.
                data.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    SpceModel.DataBean dataBean = adapter.getData().get(i);
                    List<SpceModel.DataBean.SpecValuesBean> specValues = dataBean.getSpec_values();
                    // A new list per group keeps one group's ticked values out of the next group's
                    // copy.
                    List<SpceModel.DataBean.SpecValuesBean> listSpecValues = new ArrayList<>();//每次都要重新创建一个新集合
                    for (int j = 0; j < specValues.size(); j++) {
                        SpceModel.DataBean.SpecValuesBean specValuesBean = specValues.get(j);
                        if (specValuesBean.isType()) {
                            // The local id is the current millisecond count followed by the value
                            // id, so a count of 1000 and value id 12 give "100012". The ticked
                            // bean itself is updated and shared with the copy.
                            String spec_private_value_id = new Date().getTime() + "";
                            specValuesBean.setSpec_private_value_id(spec_private_value_id + specValuesBean.getSpec_value_id());//给属性规格赋予一个本地规格ID
                            listSpecValues.add(specValuesBean);
                        }
                    }
                    //判断有没有子在被选中
                    if (listSpecValues.size() == 0) {
                        continue;
                    }
                    SpceModel.DataBean beanGroup = new SpceModel.DataBean();
                    beanGroup.setSpec_id(dataBean.getSpec_id());
                    beanGroup.setSpec_name(dataBean.getSpec_name());
                    beanGroup.setSpec_values(listSpecValues);
                    data.add(beanGroup);
                }

                LogUtils.log("数据2", "数据2:" + JSON.toJSONString(adapter.getData()));
                // At least one value must be ticked before moving on.
                if (data.size() == 0) {
                    ToastUtils2.show(this, "请选择规格");
                    return;
                }
                // Keeps the current ticks when the user returns from the next screen.
                isRefresh = true;
                Intent intent2 = new Intent(AddSpecActivity.this, AddPrciespceActivity.class);
                // "data" carries only the ticked selection, while "list" carries every group with
                // its current tick flags.
                intent2.putExtra("data", (Serializable) data);
                intent2.putExtra("list", (Serializable) adapter.getData());
                startActivity(intent2);
                break;
        }
    }
}
