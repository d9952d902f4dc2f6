/*
 * Lets the shop show and change its live room cover and start a live room, working through
 * LiveRoomPresenter, which answers through the LiveRoomView callbacks here. Startup loads the
 * start info (title and cover) and the live tags. A picked picture is uploaded and its key is sent
 * to updateLiveCover; a successful set reloads the start info so the new cover appears. The start
 * button asks the presenter to create a room and toasts its id or the server message. Callbacks
 * this screen does not use have empty bodies.
 */
package com.lorvenor.chapifa.home.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.common.callback.LiveRoomView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.LiveRoomPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 手机直播: the cover of the shop's live room (shown, and changed to a picture picked and uploaded), the
 * live tags, and 开始直播, which creates the room.
 */
public class LiveCoverActivity extends BaseActivity implements LiveRoomView, View.OnClickListener {
    private LiveRoomPresenter presenter;
    private ImageView coverView;
    private TextView liveTitleView;
    private TextView tagsView;

    public static Intent newIntent(Context context) {
        return new Intent(context, LiveCoverActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_cover;
    }

    @Override
    protected String getTitleText() {
        return "手机直播";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new LiveRoomPresenter(this);
        coverView = findViewById(R.id.iv_cover);
        liveTitleView = findViewById(R.id.tv_live_title);
        tagsView = findViewById(R.id.tv_tags);
        findViewById(R.id.btn_cover).setOnClickListener(this);
        findViewById(R.id.btn_start).setOnClickListener(this);
        presenter.loadLiveStartInfo(UserUtils.getUserId());
        presenter.loadLiveTags();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cover) {
            // Request code 188 is the one onActivityResult checks before reading the picked
            // picture.
            PictureUtils.openGallery(this, PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, 188);
        } else {
            loadingDialog.show();
            presenter.createLiveRoom(UserUtils.getUserId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and cancelled picks are ignored.
        if (resultCode != RESULT_OK || requestCode != 188) return;
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // An empty selection does nothing.
        if (media.size() == 0) return;
        // The key handed to this callback after the upload is what updateLiveCover receives as the
        // new cover.
        uploadPicture(media.get(0).getPath(), key -> {
            loadingDialog.show();
            presenter.updateLiveCover(UserUtils.getUserId(), UserUtils.getToken(), key);
        });
    }

    @Override
    public void onLiveStartInfoLoaded(BaseResponse<LiveStartInfoBean> bean) {
        // A non-zero code or missing data leaves the title and cover as they are.
        if (bean.getCode() != 0 || bean.getData() == null) return;
        liveTitleView.setText(bean.getData().getTitle());
        ImageLoader.load(this, ImageUrlUtils.getImageUrl(bean.getData().getCover()), coverView);
    }

    @Override
    public void onLiveTagsLoaded(BaseResponse<List<String>> bean) {
        // The tags are shown on one line, separated by two spaces.
        if (bean.getCode() == 0 && bean.getData() != null) tagsView.setText(TextUtils.join("  ", bean.getData()));
    }

    @Override
    public void onLiveSetResult(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
        // The message is shown for any result; only success reloads the start info so the new
        // cover is shown.
        if (bean.getCode() == 0) presenter.loadLiveStartInfo(UserUtils.getUserId());
    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> bean) {
        if (bean.getCode() == 0 && bean.getData() != null) {
            // Success needs code 0 and data; otherwise the server message is shown.
            ToastUtils.show("直播间已创建：" + bean.getData().getRoomid());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onLiveInfoLoaded(BaseResponse<LiveInfoBean> bean) {
    }

    @Override
    public void onLiveListLoaded(BaseResponse<LiveListBean> bean) {
    }

    @Override
    public void onLiveCloseResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveGoodsLoaded(BaseResponse<List<LiveGoodsBean>> bean) {
    }

    @Override
    public void onLiveGoodsOpResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveCountResult(BaseResponse<Integer> bean) {
    }

    @Override
    public void onLiveOpResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onLiveMessageResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initData has created the presenter.
        if (presenter != null) presenter.detachView();
    }
}
