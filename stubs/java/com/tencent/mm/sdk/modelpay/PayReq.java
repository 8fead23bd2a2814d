/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not published: a small
 * replacement written for this project. It makes no payment: nothing is ever
 * paid. A pay request: the order's fields as the app fills them in.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    /** The order itself, as a query string. */
    public String extData;
}
