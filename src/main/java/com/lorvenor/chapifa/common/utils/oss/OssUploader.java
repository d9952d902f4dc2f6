package com.lorvenor.chapifa.common.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.Random;

/**
 * Uploads files and bytes to the app's OSS bucket through the Aliyun OSS SDK. An object key is
 * folder + time + random number + "." + extension (for example "upload/1700000000000123456.jpg");
 * build it with buildObjectKey from getFolder(folder), getTime(), getRandom() and getSuffix(path),
 * and pass the same parts to upload() so the object lands under that key.
 * Settings: chapifa.oss.endpoint (the OSS endpoint; a local stand-in in tests),
 * chapifa.oss.accessKeyId and chapifa.oss.accessKeySecret (the signing keys; none are built in).
 */
public class OssUploader {

    /** The bucket every upload goes to; its public host is https://img-bucket.example/. */
    public static final String BUCKET_NAME = "img-bucket";

    /** The endpoint used when the chapifa.oss.endpoint setting is not given. */
    private static final String DEFAULT_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    private static final Random RANDOM = new Random();
    private static OSS client;
    private static String clientSettings;

    /** The folder new uploads go to. */
    public final String defaultDir = "upload/";
    /** A second folder whose keys also count as already uploaded. */
    public final String extraDir = "images/";

    private final Context context;
    private volatile UploadProgressListener listener;

    /** Receives 0..99 while sending, 100 when the upload is done and -1 when it failed. */
    public interface UploadProgressListener {
        void onProgress(double progress);
    }

    public OssUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The endpoint: the chapifa.oss.endpoint setting, or the default. */
    public static String getEndpoint() {
        String endpoint = System.getProperty("chapifa.oss.endpoint");
        return endpoint == null || endpoint.isEmpty() ? DEFAULT_ENDPOINT : endpoint;
    }

    /** Signs requests with the keys from the chapifa.oss.accessKeyId/accessKeySecret settings. */
    public static OSSCredentialProvider getCredentialProvider() {
        return new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("chapifa.oss.accessKeyId", ""),
                System.getProperty("chapifa.oss.accessKeySecret", ""));
    }

    /** The app's one OSS client, built anew from the endpoint and credentials above when they change. */
    public static synchronized OSS getClient(Context context) {
        String settings = getEndpoint() + " " + System.getProperty("chapifa.oss.accessKeyId") + " "
                + System.getProperty("chapifa.oss.accessKeySecret");
        if (client == null || !settings.equals(clientSettings)) {
            clientSettings = settings;
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxErrorRetry(2);
            // The SDK addresses an IP endpoint (the local stand-in) by path and sends this as Host.
            conf.setIpWithHeader(java.net.URI.create(getEndpoint()).getAuthority());
            client = new OSSClient(context.getApplicationContext(), getEndpoint(),
                    getCredentialProvider(), conf);
        }
        return client;
    }

    /** The time part of a key (milliseconds). */
    public long getTime() {
        return System.currentTimeMillis();
    }

    /** The random part of a key (six digits). */
    public int getRandom() {
        return 100000 + RANDOM.nextInt(900000);
    }

    /** The key prefix of an upload folder (the folder itself, ending in "/"). */
    public String getFolder(String dir) {
        return dir.endsWith("/") ? dir : dir + "/";
    }

    /** A file path's extension, what follows its last dot ("/sdcard/a.jpg" gives "jpg"). */
    public String getSuffix(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /** folder + time + random + "." + extension. */
    public String buildObjectKey(String folder, long time, int random, String extension) {
        return folder + time + random + "." + extension;
    }

    public void setUploadProgressListener(UploadProgressListener listener) {
        this.listener = listener;
    }

    /** Uploads the local file to the key built from the folder, time, random and extension. */
    public void upload(String folder, String filePath, long time, int random, String extension) {
        put(new PutObjectRequest(BUCKET_NAME,
                buildObjectKey(getFolder(folder), time, random, extension), filePath));
    }

    /** Uploads the bytes to the key built from the folder, time, random and extension. */
    public void upload(String folder, byte[] data, long time, int random, String extension) {
        put(new PutObjectRequest(BUCKET_NAME,
                buildObjectKey(getFolder(folder), time, random, extension), data));
    }

    private void put(PutObjectRequest request) {
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest r, long current, long total) {
                if (total > 0 && current < total) {
                    report(current * 100.0 / total);
                }
            }
        });
        getClient(context).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest r, PutObjectResult result) {
                report(100);
            }

            @Override
            public void onFailure(PutObjectRequest r, ClientException clientException,
                    ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                report(-1);
            }
        });
    }

    private void report(double progress) {
        UploadProgressListener l = listener;
        if (l != null) {
            l.onProgress(progress);
        }
    }
}
