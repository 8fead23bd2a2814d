/*
 * Sends the store app's payment requests and passes each server reply to a listener supplied by
 * the caller. Every public method builds a form POST with OkHttpUtils, adds its arguments as form
 * fields (some hashed or encrypted first) and runs it asynchronously. Each request is handled by
 * an anonymous subclass of one of the abstract Callback classes at the end of the class. Those
 * classes read the response body, log it and turn it with Gson into Result, CommonResult,
 * YWTPayResult or YWTPayStateResult. The anonymous subclass then hands that object, or the
 * exception, to the listener's matching success or failure method. The class has no fields, so
 * calls share no state and need no particular order.
 */
package com.store.ui.main.imodel.modelimpl;

import android.util.Log;

import com.google.gson.Gson;
import com.store.bean.CommonResult;
import com.store.bean.Result;
import com.store.bean.YWTPayResult;
import com.store.bean.YWTPayStateResult;
import com.store.ui.main.imodel.IPaymentModel;
import com.store.utils.AlipayMathUtils;
import com.store.utils.L;
import com.store.utils.Md5Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no state of its own. Each call creates a new request and a new callback object, and that
 * callback keeps the listener reachable until the request finishes.
 */
public class PaymentModelImpl implements IPaymentModel {
    /**
     * Posts the dingJin payment for iGetOrderId. All five strings go out unchanged under the same
     * key names, and paypwd is sent exactly as passed in, with no hashing here. The listener gets
     * the parsed Result on success. On failure it gets the exception, whether it came from the
     * network layer or from DingJin's parsing.
     */
    @Override
    public void dingJin(String payway, String Myuid, String iGetOrderId, String paymoney, String paypwd, final OnDingJin onDingJin) {
        OkHttpUtils.post().url("https://store.example/store-app/needpay/fudingjin")
                .addParams("payway",payway)
                .addParams("Myuid",Myuid)
                .addParams("iGetOrderId",iGetOrderId)
                .addParams("paymoney",paymoney)
                .addParams("paypwd",paypwd)
                .build().execute(new DingJin() {
            @Override
            public void onError(Call call, Exception e) {
                onDingJin.onDingJinFailed(e);
            }

            // The Result passed here comes straight from DingJin.parseNetworkResponse and may be
            // null if the server sent an empty body.
            @Override
            public void onResponse(Result response) {
                    onDingJin.onDingJinSuccess(response);
            }
        });
    }

    /**
     * Posts the weiKuan payment from PayUserId to ReceivablesUserId for iGetOrderId. Unlike
     * dingJin, this method replaces the password with Md5Utils.md5(paypwd) before sending, so the
     * caller passes it unhashed.
     */
    @Override
    public void weiKuan(String payway, String PayUserId, String ReceivablesUserId, String iGetOrderId, String paymoney, String paypwd, final OnWeiKuan onWeiKuan) {
        OkHttpUtils.post().url("http://store.example/store-app/needpay/FuWeiKuan")
                .addParams("payway",payway)
                .addParams("PayUserId",PayUserId)
                .addParams("ReceivablesUserId",ReceivablesUserId)
                .addParams("iGetOrderId",iGetOrderId)
                .addParams("paymoney",paymoney)
                .addParams("paypwd", Md5Utils.md5(paypwd))
                .build().execute(new WeiKuan() {
            @Override
            public void onError(Call call, Exception e) {
                onWeiKuan.onWeiKuanFailed(e);

            }

            @Override
            public void onResponse(Result response) {
                onWeiKuan.onWeiKuanSuccess(response);
            }
        });


    }

    /**
     * Builds the same request as weiKuan, with identical keys and the same MD5 hashing of paypwd.
     * It posts to the fuquankuan endpoint and is parsed by QuanKuan, whose log tag differs.
     */
    @Override
    public void quanKuan(String payway, String PayUserId, String ReceivablesUserId, String iGetOrderId, String paymoney, String paypwd, final OnQuanKuan onQuanKuan) {
        OkHttpUtils.post().url("http://store.example/store-app/needpay/fuquankuan")
                .addParams("payway",payway)
                .addParams("PayUserId",PayUserId)
                .addParams("ReceivablesUserId",ReceivablesUserId)
                .addParams("iGetOrderId",iGetOrderId)
                .addParams("paymoney",paymoney)
                .addParams("paypwd",Md5Utils.md5(paypwd))
                .build().execute(new QuanKuan() {
            @Override
            public void onError(Call call, Exception e) {
                onQuanKuan.onQuanKuanFailed(e);

            }

            @Override
            public void onResponse(Result response) {
                onQuanKuan.onQuanKuanSuccess(response);
            }
        });
    }

    /**
     * Confirms payment for orderid. userId is sent under the key payuid and receivedId under
     * ReceivablesUserId, and the password is MD5-hashed as in weiKuan.
     */
    @Override
    public void qeuRen(String payway,String orderid, String paymoney, String paypwd, String userId, String receivedId,final OnQeuRen onQeuRen) {
        // Logs four of the arguments before the request is built. paypwd and receivedId are left
        // out of this log line.
        L.e("prince", "payway=" + payway + "orderid=" + orderid + "paymoney=" + paymoney + "userId=" + userId);
        OkHttpUtils.post().url("http://store.example/store-app/needpay/QeuRens")
                .addParams("payway",payway)
                .addParams("orderid",orderid)
                .addParams("paymoney",paymoney)
                .addParams("paypwd",Md5Utils.md5(paypwd))
                .addParams("payuid",userId)
                .addParams("ReceivablesUserId",receivedId)
                .build().execute(new QeuRen() {
            @Override
            public void onError(Call call, Exception e) {
                onQeuRen.onQeuRenFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onQeuRen.onQeuRenSuccess(response);
            }
        });
    }

    /**
     * Posts only payway, orderid and PayUserId, with no password, and CheHui parses the reply into
     * a Result.
     */
    @Override
    public void cheHui(String payway, String orderid, String PayUserId, final OnCheHui onCheHui) {
        OkHttpUtils.post().url("http://store.example/store-app/needpay/CheHui")
                .addParams("payway",payway)
                .addParams("orderid",orderid)
                .addParams("PayUserId",PayUserId)
                .build().execute(new CheHui() {
            @Override
            public void onError(Call call, Exception e) {
                onCheHui.onCheHuiFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onCheHui.onCheHuiSuccess(response);
            }
        });
    }

    /**
     * Posts just the uid. The reply is a CommonResult rather than a Result, so this listener reads
     * a different reply type from the order payments above.
     */
    @Override
    public void findPayPassword(String uid, final OnFindPassword listener) {
        OkHttpUtils.post().url("http://store.example")
                .addParams("uid",uid)
                .build().execute(new FindPayPasswordCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                listener.onFindPasswordFailed(e);

            }

            @Override
            public void onResponse(CommonResult response) {

                listener.onFindPassword(response);
            }
        });
    }

    /**
     * Pays from payUserId to receiverUserId with no order id, and paypwd is sent as passed in. It
     * reuses the QuanKuan parser, so its replies show up in the log under the same tag as
     * quanKuan's.
     */
    @Override
    public void scannerPay(String payUserId, String receiverUserId, String payMoney,String payWay, String paypwd, final OnScannerPay onScannerPay) {
        OkHttpUtils.post().url("https://store.example/store-app/needpay/fukuansweep")
                .addParams("PayUserId", payUserId)
                .addParams("ReceivablesUserId", receiverUserId)
                .addParams("paymoney", payMoney)
                .addParams("payway", payWay)
                .addParams("paypwd", paypwd)
                .build().execute(new QuanKuan() {
            @Override
            public void onError(Call call, Exception e) {
                onScannerPay.onScannerPayFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onScannerPay.onScannerPaySuccess(response);
            }
        });
    }

    /**
     * Creates a YWT payment request from thirteen string fields and passes the server's
     * YWTPayResult to the listener. Several fields are renamed on the way out: cartId becomes
     * cartid, isReturn becomes isreturn and idCard becomes IDcard. The Java parameter names
     * therefore do not match the form keys the server sees.
     */
    @Override
    public void addYWTPay(String payAmount, String clientIp, String userId, String cartId, String addressId, String isReturn, String cardNumber, String company, String city, String receivablesUserId, String iGetOrderId, String type, String idCard, final OnAddYWTPay onAddYWTPay) {
        OkHttpUtils.post().url("http://store.example/store-app/cmbpay/createAppPayRequestmodified")
                .addParams("payAmount",payAmount)
                .addParams("clientIp",clientIp)
                .addParams("userId",userId)
                .addParams("cartid",cartId)
                .addParams("addressId",addressId)
                .addParams("isreturn",isReturn)
                .addParams("cardNumber",cardNumber)
                .addParams("company",company)
                .addParams("city",city)
                .addParams("ReceivablesUserId",receivablesUserId)
                .addParams("iGetOrderId",iGetOrderId)
                .addParams("type",type)
                .addParams("IDcard",idCard)
                .build().execute(new AddYWTPAY() {
            @Override
            public void onError(Call call, Exception e) {
                onAddYWTPay.onAddYWTPayFailed(e);
            }

            @Override
            public void onResponse(YWTPayResult response) {
                onAddYWTPay.onAddYWTPaySuccess(response);
            }
        });
    }

    /**
     * Looks up the state of a YWT payment by user and orderMark, sent under the lower-case keys
     * userid and ordermark. The reply is parsed into a YWTPayStateResult.
     */
    @Override
    public void findYWTPayState(String userId,String orderMark, final OnFindYWTPayState onFindYWTPayState) {
        OkHttpUtils.post().url("http://store.example/store-app/OrderMark/findIOrdermar")
                .addParams("userid",userId)
                .addParams("ordermark",orderMark)
                .build().execute(new FindYWTPayState() {
            @Override
            public void onError(Call call, Exception e) {
                onFindYWTPayState.onFindYWTPayFailed(e);

            }

            @Override
            public void onResponse(YWTPayStateResult response) {
                onFindYWTPayState.onFindYWTPaySuccess(response);
            }
        });
    }

    /**
     * Transfers payMoney from payUserId to receivablesUserId using all-lower-case keys such as
     * payuserid. The order payments use PayUserId instead. passWord is sent unchanged under
     * paypwd.
     */
    @Override
    public void chatUserTransferAccounts(String payway, String payUserId, String receivablesUserId, String payMoney, String passWord, final OnUserChatTransferAccounts onUserChatTransferAccounts) {
        OkHttpUtils.post().url("https://store.example/store-app/forward/forwardpay")
                .addParams("payway", payway)
                .addParams("payuserid", payUserId)
                .addParams("receivablesuserid", receivablesUserId)
                .addParams("paymoney", payMoney)
                .addParams("paypwd", passWord)
                .build().execute(new QuanKuan() {
            @Override
            public void onError(Call call, Exception e) {
                // Logs the exception with Log.i under the tag "tag" before passing it on.
                // playTour, which reports through the same listener type, does not log.
                Log.i("tag","e = "+e.toString());
                onUserChatTransferAccounts.onUserTransferAccountsFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onUserChatTransferAccounts.onUserTransferAccountsSuccess(response);
            }
        });
    }


    /**
     * Sends the same five fields under the same keys as chatUserTransferAccounts, but to the
     * grant/paygrant endpoint. It reports through the same OnUserChatTransferAccounts methods, so
     * a listener cannot tell from the callback alone which of the two calls produced it.
     */
    public void playTour(String payway, String payUserId, String receivablesUserId, String payMoney, String passWord, final OnUserChatTransferAccounts onUserChatTransferAccounts) {
        OkHttpUtils.post().url("https://store.example/store-app/grant/paygrant")
                .addParams("payway", payway)
                .addParams("payuserid", payUserId)
                .addParams("receivablesuserid", receivablesUserId)
                .addParams("paymoney", payMoney)
                .addParams("paypwd", passWord)
                .build().execute(new QuanKuan() {
            @Override
            public void onError(Call call, Exception e) {
                onUserChatTransferAccounts.onUserTransferAccountsFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onUserChatTransferAccounts.onUserTransferAccountsSuccess(response);
            }
        });
    }

    /**
     * Encrypts each kept field with AlipayMathUtils.getInstance().encrypt and adds it under its
     * own key, in the order shown. A null argument passes the empty-string test because
     * "".equals(null) is false, so null values reach encrypt rather than being skipped.
     */
    @Override
    public void requestWeiXinPay(String payType, String orderId ,String userId,String cardId,
                                 String receivablesId, String cartId, String isreturn, String cardNumber, String city, String getOrderId, String type, final OnRequestWeiXinPay onRequestWeiXinPay) {

        // Only non-empty values are sent, each encrypted
        try {
            // The builder is created first and filled conditionally, so the set of form fields
            // changes from call to call. For example, if only payType, userId and orderId are
            // non-empty, just those three encrypted fields are posted.
            PostFormBuilder builder = OkHttpUtils.post().url("http://store.example/store-app/weixin/topaytwo");
            if(!"".equals(payType)){
                // Each branch logs a numbered marker, with the raw value for most fields. The
                // cardId and cardNumber branches log only the marker.
                L.i("11111111="+payType);

                builder.addParams("payType", AlipayMathUtils.getInstance().encrypt(payType));
            }
            if(!"".equals(userId)){
                L.i("22222="+userId);
                builder.addParams("userId", AlipayMathUtils.getInstance().encrypt(userId));
            }
            if(!"".equals(cardId)){
                L.i("33333=");
                builder.addParams("cardId", AlipayMathUtils.getInstance().encrypt(cardId));
            }
            if(!"".equals(receivablesId)){
                L.i("44444="+receivablesId);
                builder.addParams("receivablesId", AlipayMathUtils.getInstance().encrypt(receivablesId));
            }
            if(!"".equals(cartId)){
                L.i("55555="+cartId);
                builder.addParams("cartId", AlipayMathUtils.getInstance().encrypt(cartId));
            }
            if(!"".equals(isreturn)){
                L.i("66666="+isreturn);
                builder.addParams("isreturn", AlipayMathUtils.getInstance().encrypt(isreturn));
            }
            if(!"".equals(cardNumber)){
                L.i("7777777=");
                builder.addParams("cardNumber", AlipayMathUtils.getInstance().encrypt(cardNumber));
            }
            if(!"".equals(city)){
                L.i("888888="+city);
                builder.addParams("city", AlipayMathUtils.getInstance().encrypt(city));
            }
            if(!"".equals(getOrderId)){
                L.i("9999="+getOrderId);
                builder.addParams("getOrderId", AlipayMathUtils.getInstance().encrypt(getOrderId));
            }
            if(!"".equals(type)){
                L.i("100000="+type);
                builder.addParams("type", AlipayMathUtils.getInstance().encrypt(type));
            }
            if(!"".equals(orderId)){

                builder.addParams("orderId", AlipayMathUtils.getInstance().encrypt(orderId));
            }
            // execute only queues the call, and the callbacks run later. An exception thrown
            // inside a listener method therefore does not reach the catch below.
            builder.build().execute(new RequestPayWeiXinCallBack() {
                @Override
                public void onError(Call call, Exception e) {

                    L.i("eeeeeennnneee="+e.toString());
                    onRequestWeiXinPay.onRequestWeiXinPayFailed(e);

                }

                @Override
                public void onResponse(CommonResult response) {

                    onRequestWeiXinPay.onRequestWeiXinPaySuccess(response);

                }
            });
        } catch (Exception e) {
            // Printing is the only handling here. An exception from encrypt or from building the
            // request means nothing is posted and neither onRequestWeiXinPayFailed nor
            // onRequestWeiXinPaySuccess is called.
            e.printStackTrace();
        }
    }

    /**
     * 微信支付接口
     */
    public void requestWeiXinPayShop(String payType, String orderId ,String userId,String cardId,
                                 String receivablesId, String cartId, String isreturn, String cardNumber, String city, String getOrderId, String type,String company ,String addressId,final OnRequestWeiXinPay onRequestWeiXinPay) {

        // Follows the same steps, endpoint and listener as requestWeiXinPay, with two more
        // optional encrypted fields, company and addressId, added after orderId. Empty-string
        // skipping, the null pass-through and the exceptions that are only printed all work the
        // same way.
        try {
            PostFormBuilder builder = OkHttpUtils.post().url("http://store.example/store-app/weixin/topaytwo");
            if(!"".equals(payType)){
                L.i("11111111="+payType);

                builder.addParams("payType", AlipayMathUtils.getInstance().encrypt(payType));
            }
            if(!"".equals(userId)){
                L.i("22222="+userId);
                builder.addParams("userId", AlipayMathUtils.getInstance().encrypt(userId));
            }
            if(!"".equals(cardId)){
                L.i("33333=");
                builder.addParams("cardId", AlipayMathUtils.getInstance().encrypt(cardId));
            }
            if(!"".equals(receivablesId)){
                L.i("44444="+receivablesId);
                builder.addParams("receivablesId", AlipayMathUtils.getInstance().encrypt(receivablesId));
            }
            if(!"".equals(cartId)){
                L.i("55555="+cartId);
                builder.addParams("cartId", AlipayMathUtils.getInstance().encrypt(cartId));
            }
            if(!"".equals(isreturn)){
                L.i("66666="+isreturn);
                builder.addParams("isreturn", AlipayMathUtils.getInstance().encrypt(isreturn));
            }
            if(!"".equals(cardNumber)){
                L.i("7777777=");
                builder.addParams("cardNumber", AlipayMathUtils.getInstance().encrypt(cardNumber));
            }
            if(!"".equals(city)){
                L.i("888888="+city);
                builder.addParams("city", AlipayMathUtils.getInstance().encrypt(city));
            }
            if(!"".equals(getOrderId)){
                L.i("9999="+getOrderId);
                builder.addParams("getOrderId", AlipayMathUtils.getInstance().encrypt(getOrderId));
            }
            if(!"".equals(type)){
                L.i("100000="+type);
                builder.addParams("type", AlipayMathUtils.getInstance().encrypt(type));
            }
            if(!"".equals(orderId)){

                builder.addParams("orderId", AlipayMathUtils.getInstance().encrypt(orderId));
            }
            // company and addressId are the only extra fields. If both are empty, the posted form
            // has the same set of keys requestWeiXinPay would send for the same other arguments.
            if(!"".equals(company)){

                builder.addParams("company", AlipayMathUtils.getInstance().encrypt(company));
            }
            if(!"".equals(addressId)){

                builder.addParams("addressId", AlipayMathUtils.getInstance().encrypt(addressId));
            }
            builder.build().execute(new RequestPayWeiXinCallBack() {
                @Override
                public void onError(Call call, Exception e) {

                    L.i("eeeeeennnneee="+e.toString());
                    onRequestWeiXinPay.onRequestWeiXinPayFailed(e);

                }

                @Override
                public void onResponse(CommonResult response) {

                    onRequestWeiXinPay.onRequestWeiXinPaySuccess(response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pays for the express order expOrderId, with paypwd sent as passed in. ExpressPayCallBack
     * reads the reply as a CommonResult, not as the Result used by the order payments.
     */
    @Override
    public void expressPay(String payway, String payuserId, String expOrderId, String paymoney, String paypwd, final OnExpressPay onExpressPay) {
        OkHttpUtils.post().url("https://store.example/store-app/expresspay/fuquankuan")
                .addParams("PayUserId", payuserId)
                .addParams("expOrderId", expOrderId)
                .addParams("paymoney", paymoney)
                .addParams("payway", payway)
                .addParams("paypwd", paypwd)
                .build().execute(new ExpressPayCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                onExpressPay.onExpressFailed(e);

            }

            @Override
            public void onResponse(CommonResult response) {

                onExpressPay.onExpressSuccess(response);

            }
        });
    }

    /**
     * Confirms an express payment with just two fields. expOrderId goes out under the key orderid,
     * the same key qeuRen uses, but to the expresspay endpoint.
     */
    @Override
    public void comfirmExpressPay(String expOrderId, String paypwd, final OnConfirmpay onConfirmpay) {
        OkHttpUtils.post().url("https://store.example/store-app/expresspay/QeuRens")
                .addParams("orderid", expOrderId)
                .addParams("paypwd", paypwd)
                .build().execute(new ConfirmPayCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                onConfirmpay.onConfirmPayFailed(e);
            }

            @Override
            public void onResponse(CommonResult response) {
                onConfirmpay.onConfirmPaySuccess(response);
            }
        });
    }

    /**
     * Parses replies for findYWTPayState. Like every abstract Callback here, it reads the whole
     * body as a string, logs it and maps it with a new Gson instance. The library passes the
     * returned object to onResponse; an exception thrown here, such as malformed JSON, goes to
     * onError instead.
     */
    abstract class FindYWTPayState extends Callback<YWTPayStateResult>{

        @Override
        public YWTPayStateResult parseNetworkResponse(Response response) throws Exception {
            // response.body().string() consumes the body, so it can be read only once. The text is
            // kept in json for both the log line and Gson.
            String json = response.body().string();
            L.i("YWT","FindYWT="+json);
            // An empty body makes Gson return null, and that null is what onResponse then
            // receives.
            YWTPayStateResult result = new Gson().fromJson(json,YWTPayStateResult.class);
            return result;
        }
    }


    /**
     * Parses replies for addYWTPay into a YWTPayResult, using the same steps as FindYWTPayState.
     * It logs under tag YWT with an AddYWT= prefix.
     */
    abstract class AddYWTPAY extends Callback<YWTPayResult> {
        @Override
        public YWTPayResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("YWT", "AddYWT=" + json);
            YWTPayResult result = new Gson().fromJson(json, YWTPayResult.class);
            return result;
        }
    }


       /**
        * Parses replies for dingJin only and logs them under tag prince.
        */
       abstract class DingJin extends Callback<Result> {
           @Override
           public Result parseNetworkResponse(Response response) throws Exception {
               String json=response.body().string();
               L.e("prince","DingJin"+json);
               Result result=new Gson().fromJson(json,Result.class);
               return result;
           }
       }

    /**
     * Parses replies for weiKuan only, logging under tag prince with a WeiKuan prefix.
     */
    abstract class WeiKuan extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json=response.body().string();
            L.e("prince","WeiKuan"+json);
            Result result=new Gson().fromJson(json,Result.class);
            return result;
        }
    }

    /**
     * Shared parser for quanKuan, scannerPay, chatUserTransferAccounts and playTour. Any change to
     * how it reads or logs the body affects all four calls.
     */
    abstract class QuanKuan extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("WD","打赏"+json);
            Result result = new Gson().fromJson(json,Result.class);
            return result;
        }
    }


 /**
  * Parses replies for qeuRen only into a Result, logged under tag prince.
  */
 abstract class QeuRen extends Callback<Result>{

     @Override
     public Result parseNetworkResponse(Response response) throws Exception {
         String json=response.body().string();
         L.e("prince","QeuRen"+json);
         Result result=new Gson().fromJson(json,Result.class);
         return result;
     }
 }

 /**
  * Parses replies for cheHui only into a Result, logged under tag prince.
  */
 abstract class CheHui extends Callback<Result>{

     @Override
     public Result parseNetworkResponse(Response response) throws Exception {
         String json=response.body().string();
         L.e("prince","CheHui"+json);
         Result result=new Gson().fromJson(json,Result.class);
         return result;
     }
 }



    /**
     * Parses replies for findPayPassword. It logs with the single-argument L.i call, joining the
     * prefix and body without a separator.
     */
    abstract class FindPayPasswordCallBack extends Callback<CommonResult>{

        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("FindPayPasswordCakkBack"+json);
            CommonResult  result = new Gson().fromJson(json, CommonResult.class);
            return result;
        }
    }

    /**
     * Parses replies for expressPay only into a CommonResult, logged under tag "tag".
     */
    abstract class ExpressPayCallBack extends Callback<CommonResult>{

        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("tag", "ExpressPayCallBack = " + json);
            CommonResult result = new Gson().fromJson(json, CommonResult.class);
            return result;
        }
    }


    /**
     * Parses replies for comfirmExpressPay only into a CommonResult.
     */
    abstract class ConfirmPayCallBack extends Callback<CommonResult>{

        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("WDConfirmPayCallBack"+":"+json);
            CommonResult result = new Gson().fromJson(json, CommonResult.class);
            return result;
        }
    }


    /**
     * Shared by requestWeiXinPay and requestWeiXinPayShop. The request fields are encrypted, but
     * the reply is not decrypted here; the CommonResult is built directly from the body as
     * received.
     */
    abstract class RequestPayWeiXinCallBack extends Callback<CommonResult>{

        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();
            L.i("RequestPayWeiXinCallBack"+json);
            CommonResult result =new Gson().fromJson(json, CommonResult.class);
            return result;
        }

    }
 }
