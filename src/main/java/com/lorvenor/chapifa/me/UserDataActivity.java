/*
 * Shows the logged-in user's nickname, member name and head picture, and opens an editor for each
 * of the first two. The nickname is read from the value stored in UserUtils on every resume. The
 * member name and picture arrive later in onUserDataLoaded, after the presenter's loadUserData
 * call. The member name is kept in a field so its editor gets the last value shown. A successful
 * update writes the returned nickname back into UserUtils before the label is redrawn.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.callback.UserDataView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.UserCenterPresenter;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * The buyer's profile (个人资料): head picture, nickname and member name, read through
 * UserCenterPresenter on every resume. Tapping the nickname opens UpDateUserNikeNameActivity and
 * tapping the member name UpdataUserNameActivity, each with the current value as "name".
 */
public class UserDataActivity extends BaseActivity implements UserDataView, View.OnClickListener {
    private UserCenterPresenter presenter;
    private ImageView headImage;
    private TextView nicknameText;
    private TextView usernameText;
    /**
     * Holds the last member name from onUserDataLoaded. It stays empty until that arrives, so a
     * tap before then passes an empty "name".
     */
    private String username = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    protected String getTitleText() {
        return "个人资料";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new UserCenterPresenter(this);
        headImage = findViewById(R.id.iv_head);
        nicknameText = findViewById(R.id.tv_nickname);
        usernameText = findViewById(R.id.tv_username);
        nicknameText.setOnClickListener(this);
        usernameText.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Resume also runs after coming back from either editor, so the nickname label is rebuilt
        // from UserUtils each time. A missing stored nickname shows as an empty value rather than
        // "null".
        super.onResume();
        nicknameText.setText("昵称  " + (TextUtils.isEmpty(UserUtils.getNickname()) ? "" : UserUtils.getNickname()));
        // Without a stored user id no request is made, and the labels keep what they last showed.
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            presenter.loadUserData(UserUtils.getUserId());
            presenter.loadUserInfo(UserUtils.getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_nickname) {
            startActivity(new Intent(this, UpDateUserNikeNameActivity.class).putExtra("name", UserUtils.getNickname()));
        } else if (v.getId() == R.id.tv_username) {
            startActivity(new Intent(this, UpdataUserNameActivity.class).putExtra("name", username));
        }
    }

    @Override
    public void onUserDataLoaded(MeUserDataModel data) {
        if (data == null) {
            return;
        }
        // A null member name is stored as empty, so neither the label nor the editor extra carries
        // null.
        username = data.getUsername() == null ? "" : data.getUsername();
        usernameText.setText("会员名  " + username);
        // The placeholder head image stands in while the picture loads or when it cannot be shown.
        ImageLoader.loadWithPlaceholder(this, ImageUrlUtils.getImageUrl(data.getUserpicurl()), headImage, R.drawable.img_head_moren);
    }

    @Override
    public void onUserDataUpdated(BaseResponse<upDateUserDataModel> bean) {
        // Only a zero code with a user model counts as success. Any other response leaves both the
        // stored and the shown nickname unchanged.
        if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getUser_model() != null) {
            UserUtils.setNickname(bean.getData().getUser_model().getNickname());
            nicknameText.setText("昵称  " + UserUtils.getNickname());
        }
    }

    @Override
    public void onHomeLoaded(HomeModel data) {
    }

    @Override
    public void onUserShopDataLoaded(UserShopDataModel data) {
    }

    @Override
    public void onSettingLoaded(SettingModel data) {
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }
}
