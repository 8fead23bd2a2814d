/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not published: a small
 * replacement written for this project. It makes no payment: nothing is ever
 * paid. The client's answer, handed to IWXAPIEventHandler.onResp.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    /** 0 done, -1 error, -2 cancelled by the user. */
    public int errCode;
}
