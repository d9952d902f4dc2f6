/*
 * Drives chat requests: it loads a message by rid and the chat list by uid, and sends mark-read,
 * pin, delete, report and clear-history commands through ApiService. Every method runs its request
 * on Schedulers.io(), switches to the Android main thread, and on success calls exactly one
 * ChatView callback. The command results are told apart by callback number: onChatResult1 for
 * mark-read, onChatResult2 for both pin and delete, onChatResult3 for report and onChatResult4 for
 * clear history. Each subscription's Disposable goes to addDisposable from BasePresenter.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ChatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter extends BasePresenter<ChatView> {
    public ChatPresenter(ChatView view) {
        super(view);
    }

    /**
     * Set before the constructor body runs, so every method below can use it. No other instance
     * state exists in this class.
     */
    private final ApiService api = new ApiService();

    /**
     * Unwraps the GetMsgMsgBean with getData() before calling the view. loadChatList below passes
     * the whole response instead.
     */
    public void loadMessage(String rid) {
        api.getMessage(rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<GetMsgMsgBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<GetMsgMsgBean> response) {
                        getView().onMsgLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This is the only hook that sees the Disposable, because
                        // subscribe(Observer) returns void. Overriding it without super replaces
                        // ResponseObserver's own onSubscribe.
                        addDisposable(d);
                    }
                });
    }

    /**
     * The full BaseResponse goes to onChatListLoaded, so the wrapper reaches the view along with
     * its ChatMsgListBean.
     */
    public void loadChatList(String uid) {
        api.getChatList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ChatMsgListBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ChatMsgListBean> response) {
                        getView().onChatListLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * rid and uid are passed in the order received. onChatResult1 is used by no other method, so a
     * call there can only be a mark-read answer.
     */
    public void markMessageRead(String rid, String uid) {
        api.markMessageRead(rid, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatResult1(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /** Pins (top) or unpins the conversation; the answer goes where a delete's does. */
    public void topChat(String rid, String uid, boolean top) {
        // The boolean goes straight to ApiService. Pinning and unpinning share one callback that
        // carries only the response, so the callback does not show which value of top was sent.
        api.topChat(rid, uid, top)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatResult2(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * If topChat and this method are in flight together, the two answers reach onChatResult2 in
     * arrival order. The callback alone cannot attribute an answer to one request or the other.
     */
    public void deleteChatMessage(String rid, String uid) {
        api.deleteChatMessage(rid, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatResult2(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * uid and uid1 are forwarded unchanged in that order, and the answer goes to onChatResult3.
     */
    public void reportChat(String uid, String uid1) {
        api.reportChat(uid, uid1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatResult3(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Only uid is sent, unlike mark-read, pin and delete, which also send rid. Answers arrive on
     * onChatResult4.
     */
    public void clearChatHistory(String uid) {
        api.clearChatHistory(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatResult4(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
