/*
 * Collects real-name verification data: the person's name, ID card number and six photos (ID
 * front, ID back, handheld ID, shop front, shop interior and business licence). Tapping a photo
 * tile stores a slot number from 2 to 7 in pickSlot and opens the gallery with request code 188.
 * onActivityResult passes the picked media to uploadNext, which puts them to OSS one after
 * another. On each success it writes the object key into the field for pickSlot, shows that slot's
 * mask and loads a preview. The upload button checks every input in order and hands them to
 * approveApi.submit, whose reply arrives in onResult.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.callback.BaseResultView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.ApproveApi;
import com.lorvenor.chapifa.common.utils.IdCardUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.List;

/**
 * 实名认证
 */

public class UserApproveActivity extends BaseActivity implements View.OnClickListener, BaseResultView {
    // 真实姓名
    private EditText personNameEdit;
    // 身份证号码
    private EditText personNumEdit;

    // 身份证正面URL
    private String frontIdCardUrl;
    // 身份证反面URL
    private String backIdCardUrl;
    // 手持身份证URL
    private String handheldIdCardUrl;
    // 门头照URL
    private String doorPhotoUrl;
    // 店内商品照URL
    private String shopInteriorUrl;
    // 营业执照URL
    private String licenseUrl;

    // 身份证正面
    private ImageView idCard1View;
    // 身份证反面
    private ImageView idCard2View;
    // 手持身份证
    private ImageView idCard3View;
    // 门头照
    private ImageView mtzView;
    // 店内商品
    private ImageView dnspzView;
    // 营业执照
    private ImageView yyzzView;


    /**
     * Overlays for the three ID tiles. Each one becomes visible once that tile's upload succeeds.
     */
    private ImageView mask1View;
    private ImageView mask2View;
    private ImageView mask3View;

    /**
     * Overlays for the shop front, shop interior and licence tiles, shown in the same way after a
     * successful upload.
     */
    private ImageView maskMtzView;
    private ImageView maskDnspzView;
    private ImageView maskYyzzView;

    // 选择的槽，2~7 对应六张图片
    private int pickSlot;
    /**
     * Read from the "user_id" extra that createIntent sets; it is 0 when the extra is absent.
     */
    private int userId;
    /**
     * Created with this activity as its BaseResultView, so submit results come back through
     * onResult. It is detached in onDestroy.
     */
    private ApproveApi approveApi;

    /**
     * Builds the launch intent and stores the id under "user_id", the key that onInitData reads
     * back.
     */
    public static Intent createIntent(Context context,int userId){
        Intent intent=new Intent(context,UserApproveActivity.class);
        intent.putExtra("user_id",userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_approve;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // getIntExtra falls back to 0, so a launch without createIntent still proceeds and submits
        // "0" as the user id.
        userId=getIntent().getIntExtra("user_id",0);
        approveApi=new ApproveApi(this);

        personNameEdit = findViewById(R.id.edit_person_name);
        personNumEdit = findViewById(R.id.edit_person_num);

        idCard1View = findViewById(R.id.iv_idcard_1);
        idCard2View = findViewById(R.id.iv_idcard_2);
        idCard3View = findViewById(R.id.iv_idcard_3);
        mtzView = findViewById(R.id.iv_mtz);
        dnspzView = findViewById(R.id.iv_dnspz);
        yyzzView = findViewById(R.id.iv_yyzz);
        mask1View = findViewById(R.id.iv_mask_1);
        mask2View = findViewById(R.id.iv_mask_2);
        mask3View = findViewById(R.id.iv_mask_3);

        maskMtzView = findViewById(R.id.iv_mask_mtz);
        maskDnspzView = findViewById(R.id.iv_mask_dnspz);
        maskYyzzView = findViewById(R.id.iv_mask_yyzz);

        // Two tiles share one row across the screen width minus dp2px(..., 30). For example, if getScreenWidth
        // gives 1080 and dp2px gives 90, maxWidth is 990 and itemWidth is 495.
        int screenWidth = QMUIDisplayHelper.getScreenWidth(UserApproveActivity.this);
        int maxWidth = screenWidth - QMUIDisplayHelper.dp2px(UserApproveActivity.this, 30);
        int itemWidth = maxWidth / 2;

        QMUIFrameLayout ly_idcard_1 = findViewById(R.id.ly_idcard_1);
        // Each tile gets 5dp rounded corners and an itemWidth by ly_idcard_1_h size, and its click
        // is handled in onClick to pick that slot's photo.
        ly_idcard_1.setRadius(QMUIDisplayHelper.dp2px(UserApproveActivity.this, 5));
        ViewGroup.LayoutParams ly_idcard_1Params = ly_idcard_1.getLayoutParams();
        ly_idcard_1Params.width = itemWidth;
        // The height is a fixed fraction of the width, truncated by the int cast. For example, an
        // itemWidth of 495 gives 495 * 0.5630252 = 278.69, so the height is 278.
        int ly_idcard_1_h = (int) (itemWidth * 0.5630252361297607);
        ly_idcard_1Params.height = ly_idcard_1_h;
        ly_idcard_1.setOnClickListener(this);

        // The view inside each tile gets the same width and height as the tile itself.
        ImageView iv_1 = findViewById(R.id.iv_1);
        ViewGroup.LayoutParams iv1Params = iv_1.getLayoutParams();
        iv1Params.width = itemWidth;
        iv1Params.height = ly_idcard_1_h;


        QMUIFrameLayout ly_idcard_2 = findViewById(R.id.ly_idcard_2);
        ly_idcard_2.setRadius(QMUIDisplayHelper.dp2px(UserApproveActivity.this, 5));
        ly_idcard_2.setOnClickListener(this);

        ViewGroup.LayoutParams ly_idcard_2Params = ly_idcard_2.getLayoutParams();
        ly_idcard_2Params.width = itemWidth;
        ly_idcard_2Params.height = ly_idcard_1_h;

        View iv_2 = findViewById(R.id.iv_2);
        ViewGroup.LayoutParams iv2Params = iv_2.getLayoutParams();
        iv2Params.width = itemWidth;
        iv2Params.height = ly_idcard_1_h;


        QMUIFrameLayout ly_idcard_3 = findViewById(R.id.ly_idcard_3);
        ly_idcard_3.setRadius(QMUIDisplayHelper.dp2px(UserApproveActivity.this, 5));
        ly_idcard_3.setOnClickListener(this);

        ViewGroup.LayoutParams ly_idcard_3Params = ly_idcard_3.getLayoutParams();
        ly_idcard_3Params.width = itemWidth;
        ly_idcard_3Params.height = ly_idcard_1_h;

        View iv_3 = findViewById(R.id.iv_3);
        ViewGroup.LayoutParams iv3Params = iv_3.getLayoutParams();
        iv3Params.width = itemWidth;
        iv3Params.height = ly_idcard_1_h;


        QMUIFrameLayout ly_img_mtz = findViewById(R.id.ly_img_mtz);
        ly_img_mtz.setRadius(QMUIDisplayHelper.dp2px(UserApproveActivity.this, 5));
        ly_img_mtz.setOnClickListener(this);

        ViewGroup.LayoutParams ly_img_mtzParams = ly_img_mtz.getLayoutParams();
        ly_img_mtzParams.width = itemWidth;
        ly_img_mtzParams.height = ly_idcard_1_h;

        View iv_4 = findViewById(R.id.iv_4);
        ViewGroup.LayoutParams iv4Params = iv_4.getLayoutParams();
        iv4Params.width = itemWidth;
        iv4Params.height = ly_idcard_1_h;


        QMUIFrameLayout ly_img_dnspz = findViewById(R.id.ly_img_dnspz);
        ly_img_dnspz.setRadius(QMUIDisplayHelper.dp2px(UserApproveActivity.this, 5));
        ly_img_dnspz.setOnClickListener(this);

        ViewGroup.LayoutParams ly_img_dnspzParams = ly_img_dnspz.getLayoutParams();
        ly_img_dnspzParams.width = itemWidth;
        ly_img_dnspzParams.height = ly_idcard_1_h;

        View iv_5 = findViewById(R.id.iv_5);
        ViewGroup.LayoutParams iv5Params = iv_5.getLayoutParams();
        iv5Params.width = itemWidth;
        iv5Params.height = ly_idcard_1_h;


        QMUIFrameLayout ly_img_yyzz = findViewById(R.id.ly_img_yyzz);
        ly_img_yyzz.setRadius(QMUIDisplayHelper.dp2px(UserApproveActivity.this, 5));
        ly_img_yyzz.setOnClickListener(this);

        ViewGroup.LayoutParams ly_img_yyzzParams = ly_img_yyzz.getLayoutParams();
        ly_img_yyzzParams.width = itemWidth;
        ly_img_yyzzParams.height = ly_idcard_1_h;

        View iv_6 = findViewById(R.id.iv_6);
        ViewGroup.LayoutParams iv6Params = iv_6.getLayoutParams();
        iv6Params.width = itemWidth;
        iv6Params.height = ly_idcard_1_h;


        // The submit button shares the activity's click listener with the six tiles; onClick tells
        // them apart by view id.
        findViewById(R.id.btn_upload).setOnClickListener(this);

        // The uploader must exist before any gallery result arrives, because uploadNext calls its
        // key-building methods and reads its defaultDir.
        ossUploader = new OssUploader(MyApplication.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checks run in a fixed order: name, ID number, ID format via IdCardUtils, then
            // the six photo keys. The first failure shows a toast and returns without submitting.
            case R.id.btn_upload: {

                String personName = personNameEdit.getText().toString().trim();
                String personNum = personNumEdit.getText().toString().trim();

                if (TextUtils.isEmpty(personName)) {
                    ToastUtils.show("请输入真实的姓名");
                    return;
                }

                if (TextUtils.isEmpty(personNum)) {
                    ToastUtils.show("请输入身份证号");
                    return;
                }

                if (!IdCardUtils.isValid(personNum)) {
                    ToastUtils.show("身份证号有误");
                    return;
                }


                if (TextUtils.isEmpty(frontIdCardUrl)) {
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }

                if (TextUtils.isEmpty(backIdCardUrl)) {
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }

                if (TextUtils.isEmpty(handheldIdCardUrl)) {
                    ToastUtils.show("请上传手持身份证照");
                    return;
                }


                if (TextUtils.isEmpty(doorPhotoUrl)) {
                    ToastUtils.show("请上传门头照");
                    return;
                }

                if (TextUtils.isEmpty(shopInteriorUrl)) {
                    ToastUtils.show("请上传店内商品照");
                    return;
                }

                if (TextUtils.isEmpty(licenseUrl)) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }

                // userId + "" sends the numeric id as text, for example "0" when the extra was
                // missing. The photo fields hold OSS object keys, not full addresses.
                loadingDialog.show();
                approveApi.submit(userId+"",personNum,personName,
                        frontIdCardUrl,backIdCardUrl,handheldIdCardUrl,doorPhotoUrl,
                        shopInteriorUrl,licenseUrl);
                break;
            }
            // The slot number set here is what onPutSuccess switches on later, and 188 is the
            // request code onActivityResult checks for.
            case R.id.ly_idcard_1: {
                pickSlot = 2;
                PictureUtils.openGallery(this, PictureMimeType.ofImage(),    1,1, false, 1, 1,null, 188);
                break;
            }
            case R.id.ly_idcard_2: {
                pickSlot = 3;
                PictureUtils.openGallery(this, PictureMimeType.ofImage(), 1,1, false, 1, 1, null, 188);
                break;
            }
            case R.id.ly_idcard_3: {
                pickSlot = 4;
                PictureUtils.openGallery(this, PictureMimeType.ofImage(), 1, 1,false, 1, 1,null, 188);
                break;
            }

            case R.id.ly_img_mtz: {
                pickSlot = 5;
                PictureUtils.openGallery(this, PictureMimeType.ofImage(), 1,1, false, 1, 1,null, 188);
                break;
            }
            case R.id.ly_img_dnspz: {
                pickSlot = 6;
                PictureUtils.openGallery(this, PictureMimeType.ofImage(), 1, 1,false, 1, 1, null, 188);
                break;
            }
            case R.id.ly_img_yyzz: {
                pickSlot = 7;
                PictureUtils.openGallery(this, PictureMimeType.ofImage(),  1,1,false, 1, 1,null, 188);
                break;
            }

        }
    }

    /**
     * Builds OSS object keys and file names for uploadNext; it is assigned at the end of
     * onInitData.
     */
    private OssUploader ossUploader;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results with request code 188 are handled; a null or empty selection starts
        // no upload.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                startUpload(selectList);
            }
        }

    }

    private void startUpload(final List<LocalMedia> list) {
        uploadNext(list);
    }

    /**
     * Position in the list being uploaded. It advances after each successful put and is set back
     * to 0 once the whole list has finished.
     */
    private int uploadIndex = 0;

    // 逐张上传到 OSS，每张成功后再上传下一张
    private void uploadNext(final List<LocalMedia> list) {
        // Empty or null input only hides the loading dialog. runOnUiThread keeps dialog work on
        // the UI thread, whichever thread calls in.
        if (list == null || list.size() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return;
        }
        // Every item is done: hide the dialog, reset the index for the next selection and confirm
        // with a toast.
        if (uploadIndex == list.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    uploadIndex = 0;
                    ToastUtils.show("图片上传成功");
                }
            });
            return;
        }
        final LocalMedia Media = list.get(uploadIndex);
        String selectPath = Media.getPath();
        loadingDialog.show();
        // The progress tip counts from 1, so the first of two images shows 1/2.
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + list.size() + ")");

        long time = ossUploader.getTime();
        int random = ossUploader.getRandom();
        String dir = ossUploader.getFolder(ossUploader.defaultDir);
        String ext = ossUploader.getSuffix(selectPath);

        // The object key combines the default folder, a timestamp, a random number and the
        // extension of the original path. The original extension is used even when the compressed
        // file is uploaded.
        final String name = ossUploader.buildObjectKey(dir,time,random, ext);
        String uploadFilePath;
        // The compressed file is sent when the picker produced one; otherwise the original file is
        // sent.
        if (Media.isCompressed()) {
            uploadFilePath = Media.getCompressPath();
        } else {
            uploadFilePath = Media.getPath();
        }

        PutObjectRequest put = new PutObjectRequest(OssUploader.BUCKET_NAME, name,    uploadFilePath);
        // asyncPutObject returns at once. The next item is uploaded only from onPutSuccess, so
        // puts from one list never overlap.
        OssUploader.getClient(this).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                onPutSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                onPutFailure(request, clientException, serviceException);
            }

            public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
                // The result is handled through a Handler on the main looper because it changes
                // views and the fields that onClick reads.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ImageView imageView = null;

                        // pickSlot is read when the put completes, not when it started. Every item
                        // of one selection therefore lands in the slot tapped last, each
                        // overwriting the previous key.
                        switch (pickSlot) {
                            case 2: {
                                // The field keeps the bare object key. ImageUrlUtils.getImageUrl
                                // turns it into a loadable address for the preview below.
                                frontIdCardUrl = name;
                                imageView = idCard1View;
                                mask1View.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 3: {
                                backIdCardUrl = name;
                                imageView = idCard2View;
                                mask2View.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 4: {
                                handheldIdCardUrl = name;
                                imageView = idCard3View;
                                mask3View.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 5: {
                                doorPhotoUrl = name;
                                imageView = mtzView;
                                maskMtzView.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 6: {
                                shopInteriorUrl = name;
                                imageView = dnspzView;
                                maskDnspzView.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 7: {
                                licenseUrl = name;
                                imageView = yyzzView;
                                maskYyzzView.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        // imageView stays null if pickSlot is not between 2 and 7, for example its
                        // initial 0. Then no key is stored and no preview is loaded, but the chain
                        // still moves on.
                        if (imageView!=null){
                            ImageLoader.loadRoundImage(UserApproveActivity.this,
                                    ImageUrlUtils.getImageUrl(name), imageView,
                    QMUIDisplayHelper.dp2px(UserApproveActivity.this, 100));
                        }
                        // Advancing and recursing here chains the uploads: item n+1 starts only
                        // after item n has succeeded.
                        uploadIndex++;
                        uploadNext(list);
                    }
                });
            }

            // A failed put hides the dialog and shows a toast. uploadNext is not called again, so
            // the rest of the list is not uploaded; the OSS error details are logged.
            public void onPutFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.show("图片上传失败！");
                    }
                });
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    @Override
    public void onResult(BaseResponse<BaseBean> response) {
        // Code 0 closes the screen through onBackPressed; the server message is shown as a toast
        // in both cases.
        if (response.getCode()==0){
            onBackPressed();
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before onInitData created approveApi.
        if (approveApi!=null){
            approveApi.detachView();
        }
    }

    /**
     * Title hooks: no top inset, the title text, and a drawable used for the title bar.
     */
    @Override
    protected int getTopInset() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "实名认证";
    }

    @Override
    protected int getTitleBarColor() {
        return R.drawable.shape_shop_top_bg;
    }
}
