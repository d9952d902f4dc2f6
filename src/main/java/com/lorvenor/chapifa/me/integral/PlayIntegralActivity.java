/*
 * Shows the user's points, the point modules and tasks, and the life achievements, and refreshes
 * all three on every resume. initData only builds the presenter and three lists: a two-column
 * module grid, a one-column task list and a three-column achievement grid. onResume fires three
 * independent requests, and each result fills its own views, so they can arrive in any order. The
 * presenter is detached in onDestroy.
 */
package com.lorvenor.chapifa.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.common.adapter.IntegralTaskAdapter;
import com.lorvenor.chapifa.common.adapter.LifeAchieveMentAdapter;
import com.lorvenor.chapifa.common.adapter.PlayIntegralModelAdapter;
import com.lorvenor.chapifa.common.callback.IntegralView;
import com.lorvenor.chapifa.common.presenter.IntegralPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * Points (玩赚积分): the user's point count, the point modules and tasks of the points info, and
 * the life achievements, all loaded through IntegralPresenter.
 */
public class PlayIntegralActivity extends BaseActivity implements IntegralView {
    private IntegralPresenter presenter;
    private TextView pointsText;
    private PlayIntegralModelAdapter modelAdapter;
    private IntegralTaskAdapter taskAdapter;
    private LifeAchieveMentAdapter lifeAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, PlayIntegralActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_integral;
    }

    @Override
    protected String getTitleText() {
        return "玩赚积分";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new IntegralPresenter(this);
        pointsText = findViewById(R.id.tv_points);
        RecyclerView modelRecycler = findViewById(R.id.rv_model);
        modelRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        modelAdapter = new PlayIntegralModelAdapter(this);
        modelRecycler.setAdapter(modelAdapter);
        RecyclerView taskRecycler = findViewById(R.id.rv_task);
        taskRecycler.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new IntegralTaskAdapter(this);
        taskRecycler.setAdapter(taskAdapter);
        RecyclerView lifeRecycler = findViewById(R.id.rv_list);
        lifeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        lifeAdapter = new LifeAchieveMentAdapter(this);
        lifeRecycler.setAdapter(lifeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user id is read again on each resume, so all three requests use the current stored
        // value.
        String userId = UserUtils.getUserId();
        presenter.loadIntegralCount(userId);
        presenter.loadIntegralInfo(userId);
        // Unlike the other two requests, the life achievement request also sends the stored token.
        presenter.loadChaDianLife(userId, UserUtils.getToken());
    }

    @Override
    public void onIntegralCount(BaseResponse<Integer> bean) {
        // A zero code with no count leaves the previous text. Only a non-zero code shows the
        // server message.
        if (bean.getCode() == 0 && bean.getData() != null) {
            pointsText.setText("我的积分  " + bean.getData());
        } else if (bean.getCode() != 0) {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onIntegralInfo(IntegralInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Modules and tasks come from the same info response, so a null bean keeps the last ones
        // shown.
        modelAdapter.setNewData(bean.getModel());
        taskAdapter.setNewData(bean.getRenwu());
    }

    @Override
    public void onLifeList(BaseResponse<List<ChaDianLifeBean>> chaDianLifeBean) {
        // A failed achievement load leaves the grid unchanged without any message, unlike the
        // point count.
        if (chaDianLifeBean.getCode() == 0) {
            lifeAdapter.setNewData(chaDianLifeBean.getData());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops late results from touching views of a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }
}
