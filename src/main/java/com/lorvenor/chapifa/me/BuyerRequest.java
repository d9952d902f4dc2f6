package com.lorvenor.chapifa.me;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Form POST for the buyer screens whose calls no presenter has: posts the name/value pairs to an
 * ApiUrls address through OkHttpUtils and hands the reply, read into a BaseResponse, to the result
 * on the main thread. A failed request or an unreadable reply ends the view's loading and shows a
 * toast.
 */
public final class BuyerRequest {

    /** Receives the reply. */
    public interface Result<T> {
        void onResult(BaseResponse<T> response);
    }

    private BuyerRequest() {
    }

    public static <T> void post(String url, final TypeToken<BaseResponse<T>> type, final BaseView view,
                                final Result<T> result, String... params) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.addParams(params[i], params[i + 1]);
            }
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) {
                    view.showLoadingComplete();
                    view.showNetworkException();
                }
                ToastUtils.show("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                if (view != null) {
                    view.showLoadingComplete();
                }
                BaseResponse<T> parsed;
                try {
                    parsed = new Gson().fromJson(response, type.getType());
                } catch (RuntimeException e) {
                    parsed = null;
                }
                if (parsed == null) {
                    ToastUtils.show("数据异常");
                    return;
                }
                result.onResult(parsed);
            }
        });
    }
}
