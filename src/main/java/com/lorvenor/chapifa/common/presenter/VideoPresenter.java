/*
 * Serves a VideoView across nine requests: paging the video list, fetching likes and tags,
 * reporting, following, collecting, toggling a like, reading like status, and loading comments.
 * Each method sends one ApiService request on the RxJava IO scheduler, observes it on the Android
 * main thread and passes the whole BaseResponse to one view callback, never the unwrapped data.
 * Every subscription's Disposable is registered through addDisposable on the base presenter.
 * Several requests return a plain BaseBean, so the view tells their results apart only by the
 * callback they arrive on.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.VideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoPresenter extends BasePresenter<VideoView> {

    /**
     * Created once and shared by all nine requests.
     */
    private final ApiService apiService;

    public VideoPresenter(VideoView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * The eight strings, paging values included, are sent in this order. The presenter keeps no
     * current page, so the caller passes currentPage and pageSize every time.
     */
    public void loadVideoList(String user_id, String token ,String currentPage,String pageSize,String type,
                              String keyword,String time, String sort) {
        apiService.getVideoList(
                user_id,token,currentPage,pageSize,type,keyword,time,sort
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<VideoListBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<VideoListBean> response) {
                        VideoPresenter.this.getView().onVideoList(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * video_id is the last argument here. toggleVideoLike, loadVideoLikeStatus and
     * loadVideoComments put it first, so argument order differs between these calls.
     */
    public void loadVideoLikes(String user_id, String token , String video_id) {
        apiService.getVideoLikes(
                user_id,token,video_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<VideoLkiesBean>>(getView()) {
                    // Both this method and loadVideoLikeStatus receive a VideoLkiesBean, but they
                    // report through different callbacks, onVideoLikes and onLikeStatus.
                    @Override
                    public void onNext(BaseResponse<VideoLkiesBean> response) {
                        VideoPresenter.this.getView().onVideoLikes(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * This request uses the same BaseResponse of BaseBean type as the action requests below it.
     */
    public void loadVideoTags(String user_id, String token) {
        apiService.getVideoTags(
                user_id,token
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        VideoPresenter.this.getView().onCommentPosted(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * reportVideo, followUser and collectVideo share one shape: video_id and strint are sent
     * unchanged, in that order.
     */
    public void reportVideo(String video_id, String strint) {
        apiService.reportVideo(
                video_id,strint
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        VideoPresenter.this.getView().onVideoSaved(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }
    public void followUser(String video_id, String strint) {
        apiService.followUser(
                video_id,strint
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        VideoPresenter.this.getView().onReportSent(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }
    public void collectVideo(String video_id, String strint) {
        apiService.collectVideo(
                video_id,strint
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        VideoPresenter.this.getView().onFollowed(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }
    /**
     * Here video_id comes before user_id and token, the same order used by loadVideoLikeStatus and
     * loadVideoComments.
     */
    public void toggleVideoLike(String video_id, String user_id, String token) {
        apiService.toggleVideoLike(
                video_id,user_id,token
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        VideoPresenter.this.getView().onVideoDeleted(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }
    /**
     * type is the fourth string, after the video and user values. loadVideoComments uses the same
     * four-string order.
     */
    public void loadVideoLikeStatus(String video_id,String user_id, String token,String type) {
        apiService.getVideoLikeStatus(
                video_id,user_id,token,type
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<VideoLkiesBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<VideoLkiesBean> response) {
                        VideoPresenter.this.getView().onLikeStatus(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }
    /**
     * user_token takes the place that the parameter named token holds in the other methods.
     */
    public void loadVideoComments(String video_id,String user_id, String user_token,String type) {
        apiService.getVideoComments(
                video_id,user_id,user_token,type
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<VideoCommentListBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<VideoCommentListBean> response) {
                        VideoPresenter.this.getView().onCommentList(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }
                });
    }

}
