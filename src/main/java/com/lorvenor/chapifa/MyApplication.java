package com.lorvenor.chapifa;

import android.app.Application;

import com.alibaba.sdk.android.oss.OSS;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The app: keeps its one instance for the helpers that need a context outside a screen, and hands
 * the shared HTTP client to okhttputils and the upload client to the screens that put files.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static OSS ossClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpUtils.initClient(ApiService.getOkHttpClient());
        ossClient = OssUploader.getClient(this);
    }
}
