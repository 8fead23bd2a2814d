package com.store.wxapi;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.store.utils.GlobalConstants;
import com.store.utils.IpUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * Sends an order to the WeChat or Alipay client. The WeChat answer comes back through
 * WXPayEntryActivity as a PayResultEvent; the Alipay answer through ApliayCallback.
 */
public class WxUtils {

    /** The app id ShoppingCartActivity registers with WeChat. */
    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";

    public interface ApliayCallback {
        void paySuccess();

        void payCancel();
    }

    private final IWXAPI api;
    private final Activity activity;

    public WxUtils(IWXAPI api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    /** money is in yuan; WeChat counts the total in fen. The uid travels in attach. */
    public void onPayWXAddTradeNo(long outTradeNo, String uid, String money, String body) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = "appid=" + APP_ID
                + "&attach=" + uid
                + "&body=" + body
                + "&nonce_str=" + req.nonceStr
                + "&notify_url=" + GlobalConstants.NOTIFY_URL
                + "&out_trade_no=" + outTradeNo
                + "&spbill_create_ip=" + IpUtil.getLocalIp()
                + "&total_fee=" + new BigDecimal(money).movePointRight(2).intValue()
                + "&trade_type=APP";
        api.sendReq(req);
    }

    /** money is in yuan. The pay call blocks, so it runs off the main thread. */
    public void onPayAlipay(String outTradeNo, String uid, String money, String subject, String body,
                            final ApliayCallback callback) {
        final String orderInfo = "out_trade_no=" + outTradeNo
                + "&subject=" + subject
                + "&body=" + body
                + "&total_fee=" + money
                + "&passback_params=" + uid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // "9000" is paid; anything else counts as not paid.
                final boolean paid = "9000".equals(new PayTask(activity).pay(orderInfo));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            callback.paySuccess();
                        } else {
                            callback.payCancel();
                        }
                    }
                });
            }
        }).start();
    }
}
