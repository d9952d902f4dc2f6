// Small stand-in for okhttputils (com.zhy.http.okhttp), written from this app's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives a request's outcome on the Android main thread. parseNetworkResponse runs first, on
 * the network thread, and turns the response into the value given to onResponse.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
