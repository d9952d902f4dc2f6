/*
 * Collects store verification details for one of three applicant pages (position 0 personal, 1 and
 * 2 company) and submits them through StoreApprovePresenter. initView builds the form for the
 * given position. Tapping a photo frame records the target slot in uploadTarget and opens the
 * picker; its result arrives in onActivityResult and is pushed to object storage one image at a
 * time by uploadMedia. Each successful upload stores its object key in the matching field. The
 * submit button checks the fields and keys and calls submitApprove, and onStoreResult closes the
 * activity on code 0. onStoreApproveLoaded refills the form from a saved record, and an EventBus
 * event sets which page handles multi-photo results.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.common.adapter.AddPhotoAdapter;
import com.lorvenor.chapifa.common.callback.StoreApproveView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.StoreApprovePresenter;
import com.lorvenor.chapifa.common.utils.IdCardUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the photo frames and the submit button, and as the
 * StoreApproveView that the presenter calls back with the saved record and with the submit result.
 */
public class StoreApproveFragment extends BaseFragment implements View.OnClickListener, StoreApproveView {

    private StoreApprovePresenter presenter;

    private EditText etPersonName;
    private EditText etPersonNum;
    private EditText etCompanyName;
    private EditText etCompanyUsername;
    private EditText etCompanyNum;
    private EditText etCompanyCode;
    private EditText etCompanyAddress;

    private ImageView ivIdcard1;
    private ImageView ivIdcard2;
    private ImageView ivIdcard3;

    private ImageView ivYyzz;
    private ImageView ivSpxk;
    private ImageView ivMask1;
    private ImageView ivMask2;
    private ImageView ivMask3;
    private ImageView ivMaskYyzz;
    private ImageView ivMaskSpxk;
    /**
     * Verification status read from the arguments; loadData fetches the saved record only when it
     * is 1 or more.
     */
    private int status;

    // 真实姓名
    private String realName = "";
    // 公司的名字
    private String companyName = "";
    // 身份证号码
    private String idCardNum = "";
    // 身份证正面照片
    private String idCardPic1 = "";
    // 身份证反面照片
    private String idCardPic2 = "";
    // 手持身份证照片
    private String handheldIdCardPic = "";
    // 营业执照
    private String businessLicensePic = "";
    // 食品经营许可证（或食品生产许可证）
    private String foodLicensePic = "";
    // 统一社会信用代码
    private String creditCode = "";
    // 地址
    private String address = "";

    /**
     * Created in initView; uploadMedia uses it to produce the timestamp, random value, folder,
     * file suffix and object key for each local file.
     */
    private OssUploader ossUploader;

    // 当前上传图片对应的位置：1 营业执照，2/3 身份证正反面，4 手持身份证，5 食品许可证，6 环境照
    private int uploadTarget;

    /**
     * Page index from the arguments. 0 shows the personal form and 1 or 2 the company form; it
     * also picks the submit checks in onClick and gates which saved record onStoreApproveLoaded
     * shows.
     */
    private int position;
    private TextView errorText;
    private TextView tvTips1;
    private TextView tvTips2;
    private TextView tvMoreTitle;

    /**
     * Puts the three ints into the argument bundle, so initView can read them back even after the
     * system recreates the fragment; shopType is read there with a default of 1 if it is absent.
     */
    public static StoreApproveFragment newInstance(int position, int status, int shopType) {
        StoreApproveFragment fragment = new StoreApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("status", status);
        bundle.putInt("shopType", shopType);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getStatusType() {
        return 0;
    }

    /**
     * Relies on presenter, status, shopType and position, which initView sets, so it must run
     * after initView. Only the page matching the stored shop type asks for the record: with
     * shopType 2, shopType - 1 is 1, so only the position-1 page loads it and the other pages stay
     * blank.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (status >= 1) {
            if (shopType - 1 == position) {
                // 获取认证的信息
                presenter.loadStoreApprove(UserUtils.getUserId());
            }
        }

    }

    /**
     * Adapter for the multi-photo grid of environment or other-qualification pictures, shown in a
     * four-column grid.
     */
    private AddPhotoAdapter photoAdapter;
    /**
     * Items displayed in the multi-photo grid. The same list object goes to the adapter and to
     * uploadMedia, and onActivityResult and onStoreApproveLoaded replace its contents in place.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Object keys of the grid photos, appended in upload order; submit requires at least one and
     * sends them as a JSON array.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    /**
     * Index of the next item uploadMedia handles. Single-slot and grid uploads share it, and it is
     * set back to 0 when a run finishes or fails.
     */
    private int uploadIndex = 0;
    /**
     * position + 1, sent to submitApprove as a string, so page 0 submits "1" and page 2 submits
     * "3".
     */
    private int displayPosition;
    /**
     * Shop type from the arguments, defaulting to 1; loadData compares shopType - 1 with position.
     */
    private int shopType;
    /**
     * Page index last broadcast through renfreshData; a request-989 picker result is ignored
     * unless it equals position.
     */
    private int approvePosition;

    @Override
    protected void initView(View view) {
        // Registering here is paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, so this must not run again without an unregister in between.
        EventBus.getDefault().register(this);
        position = getArguments().getInt("position");
        status = getArguments().getInt("status");
        displayPosition = position + 1;
        shopType = getArguments().getInt("shopType", 1);

        // The presenter holds this fragment as its view until onDestroy detaches it.
        presenter = new StoreApprovePresenter(this);


        LinearLayout llPersonal = view.findViewById(R.id.ly_persional);
        LinearLayout llCompany = view.findViewById(R.id.ly_company);
        LinearLayout llHandIdCard = view.findViewById(R.id.ly_idcard_hand);
        LinearLayout llYyzz = view.findViewById(R.id.ly_yyzz);
        LinearLayout llSpxk = view.findViewById(R.id.ly_spxk);
        errorText = view.findViewById(R.id.tv_error);
        tvTips1 = view.findViewById(R.id.tv_tips1);
        tvTips2 = view.findViewById(R.id.tv_tips2);
        tvMoreTitle = view.findViewById(R.id.tv_more_title);
        // Sets up sections by page. Page 0 shows name, ID number and the handheld ID photo and
        // hides the company fields and both licences. Pages 1 and 2 show the company fields and
        // licences and differ only in the grid title. Any other position keeps the layout's
        // default visibility and texts.
        switch (position) {
            case 0:
                llPersonal.setVisibility(View.VISIBLE);
                llHandIdCard.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                llYyzz.setVisibility(View.GONE);
                llSpxk.setVisibility(View.GONE);
                tvTips1.setText("身份证头像面照片");
                tvTips2.setText("身份证国徽面照片");
                tvMoreTitle.setText("生产车间照/环境照");
                break;
            case 1:
                llPersonal.setVisibility(View.GONE);
                llHandIdCard.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                llYyzz.setVisibility(View.VISIBLE);
                llSpxk.setVisibility(View.VISIBLE);
                tvTips1.setText("法人身份证头像面照片");
                tvTips2.setText("法人身份证国徽面照片");
                tvMoreTitle.setText("门店照/其他资质");
                break;
            case 2:
                llPersonal.setVisibility(View.GONE);
                llHandIdCard.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                llYyzz.setVisibility(View.VISIBLE);
                llSpxk.setVisibility(View.VISIBLE);
                tvTips1.setText("法人身份证头像面照片");
                tvTips2.setText("法人身份证国徽面照片");
                tvMoreTitle.setText("工厂照/其他资质");
                break;
        }

        etPersonName = view.findViewById(R.id.edit_person_name);
        etPersonNum = view.findViewById(R.id.edit_person_num);
        etCompanyName = view.findViewById(R.id.edit_company_name);
        etCompanyUsername = view.findViewById(R.id.edit_company_username);
        etCompanyNum = view.findViewById(R.id.edit_company_num);
        etCompanyCode = view.findViewById(R.id.edit_company_code);
        etCompanyAddress = view.findViewById(R.id.edit_company_address);

        ivIdcard1 = view.findViewById(R.id.iv_idcard_1);
        ivIdcard2 = view.findViewById(R.id.iv_idcard_2);
        ivIdcard3 = view.findViewById(R.id.iv_idcard_3);
        ivYyzz = view.findViewById(R.id.iv_yyzz);
        ivSpxk = view.findViewById(R.id.iv_spxk);

        ivMask1 = view.findViewById(R.id.iv_mask_1);
        ivMask2 = view.findViewById(R.id.iv_mask_2);
        ivMask3 = view.findViewById(R.id.iv_mask_3);
        ivMaskYyzz = view.findViewById(R.id.iv_mask_yyzz);
        ivMaskSpxk = view.findViewById(R.id.iv_mask_spxk);

        ivMask1.setImageResource(R.drawable.ic_approve_upload_mask_nol);
        ivMask2.setImageResource(R.drawable.ic_approve_upload_mask_nol);
        ivMask3.setImageResource(R.drawable.ic_approve_upload_mask_nol);
        ivMaskYyzz.setImageResource(R.drawable.ic_approve_upload_mask_nol);
        ivMaskSpxk.setImageResource(R.drawable.ic_approve_upload_mask_nol);


        int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());

        // Each photo frame takes half of the screen width left after 30dp is removed. On a 1080px
        // screen at density 3, 30dp is 90px, so w = (1080 - 90) / 2 = 495px.
        int w = (screenWidth - QMUIDisplayHelper.dp2px(getContext(), 30)) / 2;

        QMUIFrameLayout frameLayout00 = view.findViewById(R.id.ly_img_yyzz);
        frameLayout00.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        // Frame clicks go to onClick, which maps each frame id to an uploadTarget value before
        // opening the picker.
        frameLayout00.setOnClickListener(this);
        ViewGroup.LayoutParams params00 = frameLayout00.getLayoutParams();
        params00.width = w;
        // Height is a fixed fraction of the width, truncated to int: 495 * 0.5630252361297607 is
        // about 278.7, giving 278px. The frame and its inner image get the same size, and the same
        // formula repeats for the other four frames.
        int h00 = (int) (w * 0.5630252361297607);
        params00.height = h00;
        ImageView iv00 = view.findViewById(R.id.iv_5);
        ViewGroup.LayoutParams params00p = iv00.getLayoutParams();
        params00p.width = w;
        params00p.height = h00;


        QMUIFrameLayout frameLayout7 = view.findViewById(R.id.ly_img_spxk);
        frameLayout7.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        frameLayout7.setOnClickListener(this);
        ViewGroup.LayoutParams params7 = frameLayout7.getLayoutParams();
        params7.width = w;
        int h7 = (int) (w * 0.5630252361297607);
        params7.height = h7;
        ImageView iv7 = view.findViewById(R.id.iv_4);
        ViewGroup.LayoutParams params7p = iv7.getLayoutParams();
        params7p.width = w;
        params7p.height = h7;

        QMUIFrameLayout frameLayout = view.findViewById(R.id.ly_idcard_1);
        frameLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        ViewGroup.LayoutParams params1 = frameLayout.getLayoutParams();
        params1.width = w;
        int h1 = (int) (w * 0.5630252361297607);
        params1.height = h1;
        frameLayout.setOnClickListener(this);
        ImageView iv1 = view.findViewById(R.id.iv_1);
        ViewGroup.LayoutParams params1p = iv1.getLayoutParams();
        params1p.width = w;
        params1p.height = h1;

        QMUIFrameLayout frameLayout2 = view.findViewById(R.id.ly_idcard_2);
        frameLayout2.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        frameLayout2.setOnClickListener(this);
        ViewGroup.LayoutParams params2 = frameLayout2.getLayoutParams();
        params2.width = w;
        int h2 = (int) (w * 0.5630252361297607);
        params2.height = h2;
        ImageView iv2 = view.findViewById(R.id.iv_2);
        ViewGroup.LayoutParams params2p = iv2.getLayoutParams();
        params2p.width = w;
        params2p.height = h2;

        QMUIFrameLayout frameLayout3 = view.findViewById(R.id.ly_idcard_3);
        frameLayout3.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        frameLayout3.setOnClickListener(this);
        ViewGroup.LayoutParams params3 = frameLayout3.getLayoutParams();
        params3.width = w;
        int h3 = (int) (w * 0.5630252361297607);
        params3.height = h3;
        ImageView iv3 = view.findViewById(R.id.iv_3);
        ViewGroup.LayoutParams params3p = iv3.getLayoutParams();
        params3p.width = w;
        params3p.height = h3;
        // Submit button; validation and submission run in the btn_upload branch of onClick.
        view.findViewById(R.id.btn_upload).setOnClickListener(this);

        ossUploader = new OssUploader(MyApplication.getInstance());

        RecyclerView rvPics = view.findViewById(R.id.rv_pic);
        rvPics.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvPics.setHasFixedSize(true);

        photoAdapter = new AddPhotoAdapter(getContext(), 9, R.drawable.ic_approve_upload, 4);

        // Adds the spacing decoration only when none is attached yet, because a second decoration
        // would stack its spacing on top of the first.
        if (rvPics.getItemDecorationCount() == 0) {
            rvPics.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 5), photoAdapter.getHeaderLayoutCount(), true, 1));
        }
        rvPics.setAdapter(photoAdapter);
        // The adapter and the fragment share selectedMedia, so later in-place changes to that list
        // appear once the adapter is notified or given the list again.
        photoAdapter.setNewData(selectedMedia);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // size is the data count taken before any removal in this click.
                int size = photoAdapter.getData().size();
                switch (view.getId()) {
                    // Deleting removes the photo at the same index from the adapter data and, when
                    // that index exists, from uploadedPaths. This relies on both lists growing in
                    // the same order.
                    case R.id.ly_del:
                        photoAdapter.getData().remove(position);
                        if (position < uploadedPaths.size()) {
                            uploadedPaths.remove(position);
                        }
                        photoAdapter.notifyDataSetChanged();
                        break;
                    // A tap on a position equal to the data size falls past the last photo, which
                    // is the slot that opens the picker. uploadTarget 6 sends the resulting keys
                    // to uploadedPaths, the current selection is passed to the picker, and request
                    // 989 is handled in onActivityResult.
                    case R.id.iv_img:
                        uploadTarget = 6;
                        if (size == position) {
                            PictureUtils.openGallery(getActivity(), PictureMimeType.ofImage(), 9, 2, false, 1, 1, selectedMedia, 989);
                        }
                        break;
                }
            }
        });

    }

    /**
     * The submit branch reads the form, stops with a toast at the first failed check, and then
     * submits. Each frame branch sets uploadTarget and opens a single-image picker with request
     * 188.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload:
                // Personal page: name, ID number (non-empty and accepted by IdCardUtils.isValid)
                // and the handheld ID photo key are required. An empty name stops at the first
                // toast before the number is checked.
                if (position == 0) {
                    realName = etPersonName.getText().toString().trim();
                    idCardNum = etPersonNum.getText().toString().trim();
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtils.show("请输入真实的姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardNum)) {
                        ToastUtils.show("请输入身份证号");
                        return;
                    } else if (!IdCardUtils.isValid(idCardNum)) {
                        ToastUtils.show("身份证号有误");
                        return;
                    }


                    if (TextUtils.isEmpty(handheldIdCardPic)) {
                        ToastUtils.show("请上传手持身份证照");
                        return;
                    }
                } else {
                    // Company page: company name, legal representative name and ID number, credit
                    // code, address and both licence keys must be present, checked in that order.
                    companyName = etCompanyName.getText().toString().trim();
                    realName = etCompanyUsername.getText().toString().trim();
                    idCardNum = etCompanyNum.getText().toString().trim();
                    creditCode = etCompanyCode.getText().toString().trim();
                    address = etCompanyAddress.getText().toString().trim();

                    if (TextUtils.isEmpty(companyName)) {
                        ToastUtils.show("请输入企业（公司）名称");
                        return;
                    }
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtils.show("请输入企业（公司）法人姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(idCardNum)) {
                        ToastUtils.show("请输入企业（公司）法人身份证号");
                        return;
                    } else if (!IdCardUtils.isValid(idCardNum)) {
                        ToastUtils.show("企业（公司）法人身份证号有误");
                        return;
                    }

                    if (TextUtils.isEmpty(creditCode)) {
                        ToastUtils.show("请输入统一社会信用代码");
                        return;
                    }

                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.show("请输入公司注册地址");
                        return;
                    }

                    if (TextUtils.isEmpty(businessLicensePic)) {
                        ToastUtils.show("请上传营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(foodLicensePic)) {
                        ToastUtils.show("请上传食品经营许可证（或食品生产许可证）");
                        return;
                    }

                }

                // Every page needs both ID-card photo keys and at least one grid key. Fields that
                // this page does not read keep their earlier values, empty or loaded from a saved
                // record, and are still sent.
                if (TextUtils.isEmpty(idCardPic1)) {
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }

                if (TextUtils.isEmpty(idCardPic2)) {
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }
                if (uploadedPaths.size() == 0) {
                    ToastUtils.show("环境照至少上传一张照片");
                    return;
                }

                // The grid keys are serialized to a JSON array string, for example
                // ["a.jpg","b.jpg"], and sent as a single parameter.
                String jsonStr = new Gson().toJson(uploadedPaths);

                loadingDialog.show();
                // displayPosition is sent as a string, so page 1 sends "2"; the server reply
                // arrives in onStoreResult.
                presenter.submitApprove("" + displayPosition, UserUtils.getUserId(), realName, idCardNum, idCardPic1, idCardPic2, handheldIdCardPic, companyName, creditCode, businessLicensePic, foodLicensePic, jsonStr, address);
                break;
            // All five frames open the picker with request 188 and no preselection, so the result
            // is one image handed to startUpload. uploadTarget is what tells onUploadSuccess which
            // field and preview receive the key.
            case R.id.ly_idcard_1:
                uploadTarget = 2;
                PictureUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
                break;
            case R.id.ly_idcard_2:
                uploadTarget = 3;
                PictureUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
                break;
            case R.id.ly_idcard_3:
                uploadTarget = 4;
                PictureUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
                break;
            case R.id.ly_img_spxk:
                uploadTarget = 5;
                PictureUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
                break;
            case R.id.ly_img_yyzz:
                uploadTarget = 1;
                PictureUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        switch (requestCode) {
            // Request 188 is a single-slot pick; any non-empty result is uploaded at once without
            // touching the grid lists.
            case 188:
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    startUpload(selectList);
                }
                break;
            case 989:
                // The 989 picker is opened from the activity, and several page instances may
                // receive the result. Only the page whose position equals the last broadcast
                // approvePosition handles it; the others return.
                if (approvePosition != position) {
                    return;
                }
                selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null && selectList.size() > 0) {
                    // A new grid selection replaces the whole grid: keys and items are cleared,
                    // then every selected item goes through uploadMedia. Items with http paths are
                    // not sent again, and only those under the bucket prefix keep a key.
                    uploadedPaths.clear();
                    selectedMedia.clear();
                    selectedMedia.addAll(selectList);
                    photoAdapter.setNewData(selectedMedia);

                    startUpload(selectedMedia);
                }
                break;
        }
    }

    /**
     * Entry point for both request codes. It starts from the current uploadIndex, which the end or
     * failure of the previous run set back to 0.
     */
    private void startUpload(List<LocalMedia> selectedMedia) {
        uploadMedia(selectedMedia);
    }

    // 逐张上传图片，每张完成后递归上传下一张
    private void uploadMedia(final List<LocalMedia> selectedMedia) {

        // A null or empty list only closes the loading dialog. Otherwise each call handles the
        // item at uploadIndex, and the next call comes from the upload callback or, for remote
        // items, directly.
        if (selectedMedia == null || selectedMedia.size() == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();

                }
            });
            return;
        }

        // Every item is done: on the UI thread, close the dialog, reset uploadIndex and show
        // success. For a list of 3 this is reached when uploadIndex becomes 3 after three items.
        if (uploadIndex == selectedMedia.size()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    uploadIndex = 0;
                    ToastUtils.show("图片上传成功");

                }
            });

            return;
        }

        LocalMedia media = selectedMedia.get(uploadIndex);

        String path = media.getPath();
        // The progress tip counts from one, so the first of 3 items shows 1/3.
        loadingDialog.show();
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + selectedMedia.size() + ")");
        // Paths already on the web are not uploaded again. If the path holds the bucket's fixed
        // URL prefix, stripping it leaves the object key, which is appended to uploadedPaths.
        // Other remote paths add nothing. The index then advances and the next item is handled in
        // the same call stack.
        if (path.startsWith("https") || path.startsWith("http")) {
            if (path.contains("https://img-bucket.example/")) {
                path = path.replace("https://img-bucket.example/", "");
                uploadedPaths.add(path);
            }

            uploadIndex++;
            uploadMedia(selectedMedia);
            return;
        }

        // 获得时间戳和随机数
        long timestamp = ossUploader.getTime();
        int randomValue = ossUploader.getRandom();

        String directory = ossUploader.getFolder(ossUploader.defaultDir);

        String fileName = ossUploader.getSuffix(path);
        // The key is built from the default folder, a timestamp, a random value and the suffix of
        // the original path. The file actually sent is the compressed copy when the item is marked
        // compressed.
        final String objectKey = ossUploader.buildObjectKey(directory, timestamp, randomValue, fileName);
        String filePath = ((media.isCompressed()) ? media.getCompressPath() : media.getPath());
        // 新建 PutObjectRequest 对象

        PutObjectRequest put = new PutObjectRequest(OssUploader.BUCKET_NAME, objectKey, filePath);

        // 设置上传的回调函数

        OssUploader.getClient(getContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            // Both handlers pass their UI work to the main thread before they touch views or the
            // fields the UI reads.
            @Override

            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                onUploadSuccess(request, result);

            }


            @Override

            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                onUploadFailed(request, clientExcepion, serviceException);

            }


            // 上传错误后的回调函数: 主要打印错误日志

            public void onUploadFailed(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A detached fragment has no activity, so nothing is updated or reset.
                if (getActivity() == null) {
                    return;
                }
                // A failure ends the run. The dialog closes, uploadIndex returns to 0, and items
                // after the failed one are not tried. Keys already stored in fields stay as they
                // are.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        uploadIndex = 0;
                        ToastUtils.show("图片上传失败！");
                    }
                });
                // 请求异常

                if (clientExcepion != null) {
                    // 本地异常如网络异常等

                    clientExcepion.printStackTrace();

                }

                // A server-side error logs its error code, request id, host id and raw message
                // under separate tags.
                if (serviceException != null) {
                    // 服务异常

                    Log.e("ErrorCode", serviceException.getErrorCode());

                    Log.e("RequestId", serviceException.getRequestId());

                    Log.e("HostId", serviceException.getHostId());

                    Log.e("RawMessage", serviceException.getRawMessage());

                }

            }


            // 上传成功后的回调函数: 主要是更新 Activity 界面
            // 更新过程在 UI 线程中进行

            public void onUploadSuccess(final PutObjectRequest request, PutObjectResult result) {
                // 上传成功以后,更新界面,需要在 UI 线程中更新
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Posting to the main looper keeps the field writes and the next recursive call on
                // the UI thread, the same thread where uploadIndex is reset.
                new Handler(activity.getMainLooper()).post(new Runnable() {
                    public void run() {
                        ImageView iv = null;
                        // uploadTarget is read when the result arrives, not when the upload began.
                        // Cases 1 to 5 each replace one key field and show a rounded preview plus
                        // its mask. Case 6 appends the key to uploadedPaths and shows no preview,
                        // because the grid already displays the item.
                        switch (uploadTarget) {
                            case 1:
                                businessLicensePic = objectKey;
                                iv = ivYyzz;
                                ivMaskYyzz.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                idCardPic1 = objectKey;
                                iv = ivIdcard1;
                                ivMask1.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                idCardPic2 = objectKey;
                                iv = ivIdcard2;
                                ivMask2.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                handheldIdCardPic = objectKey;
                                iv = ivIdcard3;
                                ivMask3.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                foodLicensePic = objectKey;
                                iv = ivSpxk;
                                ivMaskSpxk.setVisibility(View.VISIBLE);
                                break;
                            case 6:
                                uploadedPaths.add(objectKey);
                                iv = null;
                                break;
                        }
                        if (iv != null) {
                            ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(objectKey), iv, QMUIDisplayHelper.dp2px(getContext(), 100));
                        }

                        // Advancing the index and recursing uploads the next item. After a
                        // single-slot pick, the next call finds the index equal to the size and
                        // ends the run.
                        uploadIndex++;
                        uploadMedia(selectedMedia);


                    }

                });

            }

        });
    }

    /**
     * Code 0 means success: the activity returns RESULT_OK and closes. The server message is shown
     * in every case.
     */
    @Override
    public void onStoreResult(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * Receives the saved record requested by loadStoreApprove; a null model changes nothing.
     */
    @Override
    public void onStoreApproveLoaded(StoreApproveModel model) {
        if (model == null) {
            return;
        }
        // Every field is copied from the record before any page check. A later submit on this page
        // therefore sends these values wherever the form does not overwrite them.
        idCardNum = model.getIdCard();
        idCardPic1 = model.getIdCardPic1();
        idCardPic2 = model.getIdCardPic2();
        handheldIdCardPic = model.getShouchiIdCard();

        realName = model.getRealName();
        companyName = model.getCompanyName();
        businessLicensePic = model.getYingyezhizhao();
        foodLicensePic = model.getZizhi1();
        creditCode = model.getDaimazheng();
        // These locals shadow the fields of the same name. The record's own status and shop type
        // decide what is shown, while the fields keep their argument values.
        int status = model.getStatus();
        String remark = model.getRemark();

        address = model.getAddress();

        int shopType = model.getShopType();

        // Views are filled only when the record's shop type matches this page: type 1 with page 0,
        // 2 with 1, 3 with 2. Status 2 shows the remark as a failure message, or hides the text
        // when the remark is empty.
        if (shopType == 1 && position == 0) {
            etPersonName.setText((TextUtils.isEmpty(realName) ? "" : realName));
            etPersonName.setSelection((TextUtils.isEmpty(realName) ? 0 : realName.length()));
            etPersonNum.setText((TextUtils.isEmpty(idCardNum) ? "" : idCardNum));
            etPersonNum.setSelection((TextUtils.isEmpty(idCardNum) ? 0 : idCardNum.length()));
            if (!TextUtils.isEmpty(idCardPic1)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(idCardPic1), ivIdcard1, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardPic2)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(idCardPic2), ivIdcard2, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask2.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(handheldIdCardPic)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(handheldIdCardPic), ivIdcard3, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask3.setVisibility(View.VISIBLE);
            }
            if (status == 2) {
                if (TextUtils.isEmpty(remark)) {
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("认证失败：" + remark);

                }
            }
        } else if (shopType == 2 && position == 1) {
            // Company fields are filled; only the company name has its cursor moved to the end.
            etCompanyName.setText((TextUtils.isEmpty(companyName) ? "" : companyName));
            etCompanyName.setSelection((TextUtils.isEmpty(companyName) ? 0 : companyName.length()));

            etCompanyUsername.setText((TextUtils.isEmpty(realName) ? "" : realName));
            etCompanyNum.setText((TextUtils.isEmpty(idCardNum) ? "" : idCardNum));
            etCompanyCode.setText(TextUtils.isEmpty(creditCode) ? "" : creditCode);
            etCompanyAddress.setText(TextUtils.isEmpty(address) ? "" : address);

            if (!TextUtils.isEmpty(businessLicensePic)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(businessLicensePic), ivYyzz, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMaskYyzz.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(idCardPic1)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(idCardPic1), ivIdcard1, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardPic2)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(idCardPic2), ivIdcard2, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask2.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(foodLicensePic)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(foodLicensePic), ivSpxk, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMaskSpxk.setVisibility(View.VISIBLE);
            }

            if (status == 2) {
                if (TextUtils.isEmpty(remark)) {
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("认证失败：" + remark);

                }
            }
        } else if (shopType == 3 && position == 2) {
            // Same filling as the type-2 branch, applied to page 2.
            etCompanyName.setText((TextUtils.isEmpty(companyName) ? "" : companyName));
            etCompanyName.setSelection((TextUtils.isEmpty(companyName) ? 0 : companyName.length()));

            etCompanyUsername.setText((TextUtils.isEmpty(realName) ? "" : realName));
            etCompanyNum.setText((TextUtils.isEmpty(idCardNum) ? "" : idCardNum));
            etCompanyCode.setText(TextUtils.isEmpty(creditCode) ? "" : creditCode);
            etCompanyAddress.setText(TextUtils.isEmpty(address) ? "" : address);

            if (!TextUtils.isEmpty(businessLicensePic)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(businessLicensePic), ivYyzz, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMaskYyzz.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(idCardPic1)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(idCardPic1), ivIdcard1, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardPic2)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(idCardPic2), ivIdcard2, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMask2.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(foodLicensePic)) {
                ImageLoader.loadRoundImage(getContext(), ImageUrlUtils.getImageUrl(foodLicensePic), ivSpxk, QMUIDisplayHelper.dp2px(getContext(), 100));
                ivMaskSpxk.setVisibility(View.VISIBLE);
            }

            if (status == 2) {
                if (TextUtils.isEmpty(remark)) {
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("认证失败：" + remark);

                }
            }
        }
        // The grid is restored on every page, whatever the shop type, from a JSON array of keys;
        // an empty value stops here.
        String paths = model.getZizhi2();
        if (TextUtils.isEmpty(paths)) {
            return;
        }
        try {
            // Replaces uploadedPaths with the parsed list. A parse error is caught and only
            // printed, which leaves the earlier list in place.
            uploadedPaths = JsonUtils.fromJson(paths, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (uploadedPaths != null && uploadedPaths.size() > 0) {
                selectedMedia.clear();
                for (int i = 0; i < uploadedPaths.size(); i++) {
                    String s = uploadedPaths.get(i);
                    LocalMedia localMedia = new LocalMedia();
                    // Stored keys become full URLs for display, so a later re-upload treats them
                    // as remote paths and not as local files.
                    localMedia.setPath(ImageUrlUtils.getImageUrl(s));
                    selectedMedia.add(localMedia);
                }
                photoAdapter.setNewData(selectedMedia);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delivered on the main thread. Only events of type even_store_approve_pos update
     * approvePosition, which gates request-989 results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("even_store_approve_pos")) {
            approvePosition = event.getPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and unregistering from EventBus undo what initView set up.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_approve;
    }
}
