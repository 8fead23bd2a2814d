/*
 * Sends payment requests for several flows to the single PAY_ALIPAY endpoint, each method posting
 * payType "1" plus its own parameters, with every value passed one by one through
 * AlipayMathUtils.getInstance().encrypt before it is added. The shared callback
 * PayAlipayZhuangzhang reads the response body as JSON into an AlipayBean, and the per-call
 * callbacks hand that bean to the caller's AlipayTotalMoney listener as success, or the exception
 * as failure. Any exception thrown while the request is being built, for example from encrypt, is
 * caught and printed, and the listener is not called in that case. GetSystemTime is a separate
 * helper that formats the current time.
 */
package com.store.utils;

import com.google.gson.Gson;
import com.store.bean.AlipayBean;
import com.store.ui.main.imodel.IPaymentModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class PayAlipayUtils {


    //转账
    public static void payAlipayZhuangzhang(String type, String userId, String receivablesUserId, String orderId,String getOrderId,IPaymentModel.AlipayTotalMoney alipayTotalMoney) {
        // Sends five fields; receivablesUserId goes out under the key receivablesId, and orderId
        // under orderId.
        try {
            OkHttpUtils
                    .post()
                    .url(GlobalConstants.PAY_ALIPAY)//
                    .addParams("payType", AlipayMathUtils.getInstance().encrypt("1"))
                    .addParams("type", AlipayMathUtils.getInstance().encrypt(type))
                    .addParams("userId", AlipayMathUtils.getInstance().encrypt(userId))
                    .addParams("receivablesId", AlipayMathUtils.getInstance().encrypt(receivablesUserId))
                    .addParams("orderId", AlipayMathUtils.getInstance().encrypt(orderId))
                    .build()
                    .execute(new PayAlipayZhuangzhang() {

                        @Override
                        public void onError(Call call, Exception e) {
                            L.i("tag", " e = " + e.toString());
                            // Forwards the exception to the listener's failed path so the caller
                            // can react; nothing is retried here.
                            alipayTotalMoney.AlipayTotalMoneyFailed(e);
                        }

                        @Override
                        public void onResponse(AlipayBean alipayBean) {
                            L.i("tag", " response = " + alipayBean.toString());
                            // Hands the parsed bean on unchanged; any check of its contents is
                            // left to the listener.
                            alipayTotalMoney.AlipayTotalMoneySuccess(alipayBean);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //积分充值
    public static void payAlipayjifen(String type, String userId, String orderId, IPaymentModel.AlipayTotalMoney alipayTotalMoney) {
        // Same endpoint and callback shape as the method above, but only four fields are sent,
        // with no receivablesId.
        try {
            OkHttpUtils
                    .post()
                    .url(GlobalConstants.PAY_ALIPAY)//
                    .addParams("payType", AlipayMathUtils.getInstance().encrypt("1"))
                    .addParams("type", AlipayMathUtils.getInstance().encrypt(type))
                    .addParams("userId", AlipayMathUtils.getInstance().encrypt(userId))
                    .addParams("orderId", AlipayMathUtils.getInstance().encrypt(orderId))
                    .build()
                    .execute(new PayAlipayZhuangzhang() {

                        @Override
                        public void onError(Call call, Exception e) {
                            // Unlike the transfer method, errors here are forwarded without
                            // logging.
                            alipayTotalMoney.AlipayTotalMoneyFailed(e);
                        }

                        @Override
                        public void onResponse(AlipayBean response) {
                            alipayTotalMoney.AlipayTotalMoneySuccess(response);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //商城交易
    public static void payAlipayShangCheng(String type, String userId, String getOrderId,String cartId, String cardId, String addressId, String isreturn, String cardNumber, String company, String city, IPaymentModel.AlipayTotalMoney alipayTotalMoney) {
        // Sends eleven fields, the most of any method here; each key matches its parameter name
        // except orderId, whose value comes from getOrderId.
        try {
            OkHttpUtils
                    .post()
                    .url(GlobalConstants.PAY_ALIPAY)//
                    .addParams("payType", AlipayMathUtils.getInstance().encrypt("1"))
                    .addParams("type", AlipayMathUtils.getInstance().encrypt(type))
                    .addParams("userId", AlipayMathUtils.getInstance().encrypt(userId))
                    .addParams("cartId", AlipayMathUtils.getInstance().encrypt(cartId))
                    .addParams("cardId", AlipayMathUtils.getInstance().encrypt(cardId))
                    .addParams("addressId", AlipayMathUtils.getInstance().encrypt(addressId))
                    .addParams("isreturn", AlipayMathUtils.getInstance().encrypt(isreturn))
                    .addParams("cardNumber", AlipayMathUtils.getInstance().encrypt(cardNumber))
                    .addParams("company", AlipayMathUtils.getInstance().encrypt(company))
                    .addParams("city", AlipayMathUtils.getInstance().encrypt(city))
                    .addParams("orderId", AlipayMathUtils.getInstance().encrypt(getOrderId))
                    .build()
                    .execute(new PayAlipayZhuangzhang() {

                        @Override
                        public void onError(Call call, Exception e) {

                            alipayTotalMoney.AlipayTotalMoneyFailed(e);
                        }

                        @Override
                        public void onResponse(AlipayBean response) {

                            alipayTotalMoney.AlipayTotalMoneySuccess(response);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //付尾款
    public static void payAlipayFuWeiKuan(String type, String userId, String receivablesUserId, String orderId, String getOrderId, IPaymentModel.AlipayTotalMoney alipayTotalMoney) {
        // Posts the same four keys to the same URL as payAlipayjifen, so the server can tell the
        // two apart only by the values, chiefly type.
        try {
            OkHttpUtils
                    .post()
                    .url(GlobalConstants.PAY_ALIPAY)//
                    .addParams("payType", AlipayMathUtils.getInstance().encrypt("1"))
                    .addParams("type", AlipayMathUtils.getInstance().encrypt(type))
                    .addParams("userId", AlipayMathUtils.getInstance().encrypt(userId))
                    .addParams("orderId", AlipayMathUtils.getInstance().encrypt(orderId))
                    .build()
                    .execute(new PayAlipayZhuangzhang() {

                        @Override
                        public void onError(Call call, Exception e) {
                            L.i("tag", " e = " + e.toString());
                            alipayTotalMoney.AlipayTotalMoneyFailed(e);
                        }

                        @Override
                        public void onResponse(AlipayBean alipayBean) {
                            L.i("tag", " response = " + alipayBean.toString());
                            alipayTotalMoney.AlipayTotalMoneySuccess(alipayBean);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 获取当前系统时间
     * @return
     */
    public static String GetSystemTime() {
        String time;
        // The pattern yields 17 digits (4+2+2+2+2+2+3) in the device's default time zone, with no
        // separators.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate =  new Date(System.currentTimeMillis());
        // Example: a time of 14:05:09.007 ends the result with 140509007, after the eight date
        // digits.
        time = formatter.format(curDate);
        return time;
    }



    /**
     * Callback subclass shared by all four request methods; each caller still supplies its own
     * onError and onResponse as an anonymous subclass.
     */
    static abstract class PayAlipayZhuangzhang extends Callback<AlipayBean> {
        @Override
        public AlipayBean parseNetworkResponse(Response response) throws Exception {
            // string() reads the whole body into memory and can be called only once per response
            // in OkHttp.
            String json = response.body().string();
            L.i("tag", "json pay= " + json);
            // Gson fills AlipayBean fields whose names match the JSON keys; malformed JSON makes
            // fromJson throw rather than return.
            AlipayBean alipayBean = new Gson().fromJson(json, AlipayBean.class);
            return alipayBean;
        }
    }


}
