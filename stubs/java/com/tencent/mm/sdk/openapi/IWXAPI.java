/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not published: a small
 * replacement written for this project. It makes no payment: nothing is ever
 * paid. The app's handle on the client; WXAPIFactory makes it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands an answer carried by the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
