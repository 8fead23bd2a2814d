/*
 * Wraps five wallet-related server calls behind IWalletModel. Each method posts its arguments as
 * form parameters with OkHttpUtils. A matching abstract Callback subclass at the bottom of the
 * class turns the response body into a bean with Gson. The anonymous subclass created in each
 * method then passes the parsed bean to the caller's listener success method, or logs the
 * exception and passes it to the listener's failure method. No state is kept between calls, so the
 * methods can be called in any order, and results arrive only through the listener.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.BillList;
import com.store.bean.BillListDetail;
import com.store.bean.CommonResult;
import com.store.bean.FindMineWallet;
import com.store.ui.main.imodel.IWalletModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class WalletModel implements IWalletModel {
    /**
     * Sends the user id under the form key id, where the other user-based calls use uid, and
     * delivers a FindMineWallet to the listener.
     */
    @Override
    public void findMineWallet(String uid, final OnFindMineWallet onFindMineWallet) {
        String url = "http://shop.example/store-app/user/findMoney";
        OkHttpUtils.post().url(url)
                .addParams("id", uid)
                .build()
                .execute(new FindMineWalletCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e" + e.toString());
                        onFindMineWallet.onFindMineWalletFailed(e);
                    }

                    @Override
                    public void onResponse(FindMineWallet response) {
                        onFindMineWallet.onFindMineWalletSuccess(response);
                    }
                });
    }

    /**
     * Posts the user id as uid; the cash-log list comes back as a BillList parsed by
     * FindMineAccountCallBack.
     */
    @Override
    public void findAccount(String uid, final  OnFindAccount onFindAccount) {
        String url = "http://shop.example/store-app/cashlog/findCashLog";
        OkHttpUtils.post().url(url).addParams("uid", uid)
                .build()
                .execute(new FindMineAccountCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onFindAccount.onFindAccountFailed(e);
                    }

                    @Override
                    public void onResponse(BillList response) {
                        onFindAccount.onFindAccountSuccess(response);
                    }
                });

    }

    /**
     * Takes the id of a single log entry rather than a user id, and returns its BillListDetail.
     */
    @Override
    public void findAccountDetail(String id, final OnFindAccountDetail onFindAccountDetail) {
        String url = "http://shop.example/store-app/cashlog/findCashLogdetail";
        OkHttpUtils.post().url(url).addParams("id", id)
                .build()
                .execute(new FindMineAccountDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onFindAccountDetail.onFindAccountDetailFailed(e);
                    }

                    @Override
                    public void onResponse(BillListDetail response) {
                        onFindAccountDetail.onFindAccountDetailSuccess(response);
                    }
                });

    }

    /**
     * All three values go as form fields; the reply is parsed as a generic CommonResult and handed
     * to the listener unchanged.
     */
    @Override
    public void addWXAplayBand(String uid, String payAccount, String openid, final AddWXAplayBand addWXAplayBand) {
        String url = "https://shop.example/store-app/paybound/addpaybound";
        OkHttpUtils.post().url(url).addParams("uid", uid)
                .addParams("payAccount", payAccount)
                .addParams("openid", openid)
                .build()
                .execute(new AddBandCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        addWXAplayBand.addwXAplayBandFailed(e);
                    }

                    @Override
                    public void onResponse(CommonResult response) {
                        addWXAplayBand.addwXAplayBandSuccess(response);
                    }
                });
    }

    /**
     * The account argument is sent under the form key type, and amount goes as the string exactly
     * as given, with no check on its value here.
     */
    @Override
    public void addPay(String uid, String amount, String account, final OnCashOut onCashOut) {

        String url = "https://shop.example/store-app/pay/addpay";
        OkHttpUtils.post().url(url).addParams("uid", uid)
                .addParams("amount", amount)
                .addParams("type", account)
                .build()
                .execute(new ADDPAYCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e(e.toString());
                        onCashOut.onCashOutFailed(e);
                    }

                    @Override
                    public void onResponse(CommonResult response) {
                        onCashOut.onCashOutSuccess(response);
                    }
                });

    }

    /**
     * Shared shape of the five parser classes: read the whole body as text, log it, and let Gson
     * map it onto the target bean. They are abstract so each caller only adds onError and
     * onResponse.
     */
    abstract class AddBandCallBack extends Callback<CommonResult>{
        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            // body().string() consumes the stream, so the body is read only this once and the same
            // text serves both the log and the parse.
            String json = response.body().string();
            L.i("AddBandCallBack" + json);
            // Fields absent from the JSON keep their Java defaults in the bean, and read or parse
            // failures leave this method as exceptions.
            CommonResult result = new com.google.gson.Gson().fromJson(json, CommonResult.class);
            return result;
        }
    }
    abstract class FindMineAccountDetailCallBack extends Callback<BillListDetail>{
        @Override
        public BillListDetail parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("BillListDetail" + json);
            BillListDetail result = new com.google.gson.Gson().fromJson(json, BillListDetail.class);
            return result;
        }
    }
    /**
     * Same pattern as AddBandCallBack, typed for the BillList reply.
     */
    abstract class FindMineAccountCallBack extends Callback<BillList>{
        @Override
        public BillList parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("BillList" + json);
            BillList result = new Gson().fromJson(json, BillList.class);
            return result;
        }
    }
    /**
     * Same pattern, typed for FindMineWallet.
     */
    abstract class FindMineWalletCallback extends Callback<FindMineWallet>{
        @Override
        public FindMineWallet parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("FindMineWallet" + json);
            FindMineWallet result = new Gson().fromJson(json, FindMineWallet.class);
            return result;
        }
    }
    /**
     * Parses exactly like AddBandCallBack; only the log tag differs.
     */
    abstract class ADDPAYCallback extends Callback<CommonResult>{
        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("ADDPAYCallback" + json);
            CommonResult result = new Gson().fromJson(json, CommonResult.class);
            return result;
        }
    }
}
