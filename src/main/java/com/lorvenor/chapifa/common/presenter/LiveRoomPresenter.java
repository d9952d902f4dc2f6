/*
 * Handles live-room server calls. It reads room info, start info, goods, tags and the room list,
 * and it changes count, state, cover, notice, goods status and room settings. All thirteen public
 * methods share one shape: call ApiService, run on Schedulers.io(), observe on the Android main
 * thread, and on success pass the whole BaseResponse, never just getData(), to one LiveRoomView
 * callback. No two methods share a callback, so the callback alone tells the view which kind of
 * request answered. Each Disposable goes to addDisposable from BasePresenter.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.LiveRoomView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播间相关 Presenter 层
 */
public class LiveRoomPresenter extends BasePresenter<LiveRoomView> {

    public LiveRoomPresenter(LiveRoomView view) {
        super(view);
    }

    /**
     * Initialized after super(view) and before the constructor body, so it is ready for every
     * method. It is the only field the methods share.
     */
    private final ApiService api = new ApiService();

    /**
     * 直播间设置
     */
    public void updateLiveSetting(String uid, String token, String flag) {
        // Calls ApiService.updateLiveCount with uid, token and flag in that order. The answer is
        // an Integer inside BaseResponse and goes to onLiveCountResult.
        api.updateLiveCount(uid, token, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        getView().onLiveCountResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here because subscribe(Observer) hands back nothing. super is
                        // not called, so ResponseObserver's own onSubscribe does not run.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 加载直播间商品
     */
    public void loadLiveGoods(String uid) {
        // The List<LiveGoodsBean> stays inside the response, so the view does its own getData()
        // and empty-list handling.
        api.getLiveGoods(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<LiveGoodsBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<LiveGoodsBean>> response) {
                        getView().onLiveGoodsLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 创建直播间
     */
    public void createLiveRoom(String uid) {
        // Only uid is sent. The CreatRoomBean arrives still wrapped in BaseResponse on
        // onRoomCreated.
        api.createLiveRoom(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<CreatRoomBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CreatRoomBean> response) {
                        getView().onRoomCreated(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取直播间基本信息
     */
    public void loadLiveInfo(String uid, String type) {
        // type is forwarded untouched, and this presenter places no limit on its values.
        api.getLiveInfo(uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LiveInfoBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<LiveInfoBean> response) {
                        getView().onLiveInfoLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 开播获取信息
     */
    public void loadLiveStartInfo(String uid) {
        // Takes uid alone, and the LiveStartInfoBean reaches onLiveStartInfoLoaded inside its
        // response.
        api.getLiveStartInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LiveStartInfoBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<LiveStartInfoBean> response) {
                        getView().onLiveStartInfoLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 更新直播状态
     */
    public void updateLiveState(String uid, String token, String flag) {
        // flag is never inspected here, so every flag value reports to the same onLiveCloseResult
        // callback.
        api.updateLiveState(uid, token, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveCloseResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 直播列表
     */
    public void loadLiveList(String startPage, String pageSize, String token) {
        // startPage, pageSize and token go through in that order, all as strings. The caller owns
        // the page counter, because nothing here advances it.
        api.getLiveList(startPage, pageSize, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LiveListBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<LiveListBean> response) {
                        getView().onLiveListLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 设置直播间提醒
     */
    public void setLiveNotice(String rid, String token, String flag) {
        // Keyed by rid rather than uid, unlike the goods and cover methods. The answer goes to
        // onLiveOpResult.
        api.setLiveNotice(rid, token, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveOpResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 移除直播间商品
     */
    public void removeLiveGoods(String uid, String pid) {
        // Takes the same uid and pid pair as setLiveGoodsStatus, but answers on
        // onLiveGoodsOpResult. The status change answers on onLiveActionResult, so the two stay
        // distinguishable.
        api.removeLiveGoods(uid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveGoodsOpResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 更改直播间商品状态
     */
    public void setLiveGoodsStatus(String uid, String pid) {
        // pid names the goods item whose status changes. No target status is passed, so this
        // presenter sends only which item, not what to set.
        api.setLiveGoodsStatus(uid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveActionResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 更改直播封面
     */
    public void updateLiveCover(String uid, String token, String bg) {
        // bg is forwarded as given. Nothing here checks it for null or emptiness before the
        // request.
        api.updateLiveCover(uid, token, bg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveSetResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 直播标签
     */
    public void loadLiveTags() {
        // The tags arrive as a plain List<String> inside the response, with no parameters sent.
        api.getLiveTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<String>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        getView().onLiveTagsLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * spwd, old_spwd and show_spwd are forwarded in exactly this order. All three are Strings, so
     * swapping two at a call site still compiles. The answer goes to onLiveMessageResult.
     */
    public void saveLiveRoomSettings(String rid, String token, String spwd, String old_spwd, String show_spwd) {
        api.saveLiveRoomSettings(rid, token, spwd, old_spwd, show_spwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveMessageResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


}
