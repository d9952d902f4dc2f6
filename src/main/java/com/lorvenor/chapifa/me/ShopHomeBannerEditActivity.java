/*
 * Lets the seller choose a single picture for a shop banner and save it through
 * ShopHomePresenter.updateShopBanner. initData shows an existing banner's picture and wires the
 * two buttons. The gallery result comes back in onActivityResult under request code 188. The
 * picked file is uploaded, and the returned key reaches showPicture; only then will save send
 * anything. The save reply arrives in onShopResult2, and every other ShopHomeView callback is left
 * empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.callback.ShopHomeView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.ShopHomePresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Adds a shop banner or edits one ("isEdit", the banner under "data"): the picture picked and
 * uploaded is saved with the banner's id, and a success returns RESULT_OK to the banner list.
 */
public class ShopHomeBannerEditActivity extends BaseActivity implements ShopHomeView {
    private ShopHomePresenter presenter;
    private ImageView pictureView;
    /**
     * Key of the picture to save, set only in showPicture. It holds either the existing banner's
     * key or a freshly uploaded one, and save refuses to send while it is empty.
     */
    private String picture;

    /**
     * Only sets "isEdit", which picks the title; initData reads the banner from a separate "data"
     * extra that this method does not add.
     */
    public static Intent createIntent(Context context, boolean isEdit) {
        return new Intent(context, ShopHomeBannerEditActivity.class).putExtra("isEdit", isEdit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home_banner_edit;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getBooleanExtra("isEdit", false) ? "编辑轮播" : "添加轮播";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ShopHomePresenter(this);
        pictureView = findViewById(R.id.iv_picture);
        // Final so the save listener can read it; null means a new banner, which is sent with id
        // "0".
        final ShopBannerListBean banner = (ShopBannerListBean) getIntent().getSerializableExtra("data");
        if (banner != null) showPicture(banner.getAPPpicurl());
        findViewById(R.id.btn_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 188 must match the check in onActivityResult, or the picked image
                // is ignored.
                PictureUtils.openGallery(ShopHomeBannerEditActivity.this, PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(picture)) {
                    ToastUtils.show("请选择图片");
                    return;
                }
                loadingDialog.show();
                // Ids go as strings, e.g. editing banner 12 sends "12" and adding a banner sends
                // "0".
                presenter.updateShopBanner(picture, UserUtils.getShopId() + "", banner == null ? "0" : banner.getID() + "");
            }
        });
    }

    private void showPicture(String key) {
        picture = key;
        // Storing the key and loading the image from the same key keeps the picture on screen and
        // the picture that would be saved the same.
        ImageLoader.load(this, ImageUrlUtils.getImageUrl(key), pictureView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current picture untouched.
        if (resultCode != RESULT_OK || requestCode != 188) return;
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // An empty selection returns early, so get(0) below always has an element.
        if (media.size() == 0) return;
        // The local path is uploaded, and showPicture is the callback, so picture changes only
        // when that callback runs with a key.
        uploadPicture(media.get(0).getPath(), this::showPicture);
    }

    @Override
    public void onShopResult2(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
        // Only code 0 closes the screen; otherwise the server message stays on screen and the
        // seller can retry.
        if (bean.getCode() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onShopInfoLoaded(ShopInfoBean data) {
    }

    @Override
    public void onShopResult1(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onShopResult3(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onShopHomeLoaded(ShopHomeBean data) {
    }

    @Override
    public void onShopHomeProductLoaded(ShopHomeProductBean data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData assigned the presenter.
        if (presenter != null) presenter.detachView();
    }
}
