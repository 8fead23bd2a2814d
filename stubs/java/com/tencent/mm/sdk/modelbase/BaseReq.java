/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not published: a small
 * replacement written for this project. It makes no payment: nothing is ever
 * paid. A request sent to the client through IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
