/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not published: a small
 * replacement written for this project. It makes no payment: nothing is ever
 * paid. What an app hands to IWXAPI.handleIntent to receive requests and answers.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
