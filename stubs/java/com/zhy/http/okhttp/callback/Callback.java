/*
 * Stand-in for okhttputils' Callback (com.zhy.http.okhttp), a small replacement written for this
 * project, in the 2.5-era form without a request id.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs off the main thread; an exception thrown here goes to onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Main thread. */
    public abstract void onError(Call call, Exception e);

    /** Main thread. */
    public abstract void onResponse(T response);
}
