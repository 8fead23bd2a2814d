/*
 * Sends requests about card records tied to a user: adding a card, changing one, listing a user's
 * cards, and fetching the return details of one card. Each public method posts form fields with
 * OkHttpUtils and runs one of three nested callbacks, which read the body and parse it with Gson.
 * An anonymous subclass then forwards the bean or exception to the caller's listener. The add and
 * modify requests send the same six fields, share the BindGasCard callback and report through the
 * same OnBindGasCard methods. As a result, a listener cannot tell from its callback which of the
 * two ran. No fields are kept between calls.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.FindBindRecordResult;
import com.store.bean.FindRefuelRecordDetail;
import com.store.bean.Result;
import com.store.ui.main.imodel.IBindGasCradModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BindGasCardModelImpl implements IBindGasCradModel {

    /**
     * Sends card number, city, company, return amount, return term and user id. The wire names
     * differ from the Java names: returnMount goes out as returnamount, returnTerm as returnterm
     * and userId as uid.
     */
    @Override
    public void bindGasCard(String cardNum, String city, String company, String returnMount, String returnTerm,
                            String userId, final OnBindGasCard onBindGasCard) {

        OkHttpUtils.post().url("http://store.example/store-app/refuellcard/addRefuellingCard")
                .addParams("cardno", cardNum)
                .addParams("city", city)
                .addParams("company", company)
                .addParams("returnamount", returnMount)
                .addParams("returnterm", returnTerm)
                .addParams("uid", userId)
                                                        .build()
                .execute(new BindGasCard() {

                    // Reached on a failed call or when BindGasCard.parseNetworkResponse throws.
                    @Override
                    public void onError(Call call, Exception e) {
                        onBindGasCard.onBindGasCardFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onBindGasCard.onBindGasCardSuccess(response);
                    }
                });
    }

    /**
     * Sends exactly the same six fields as bindGasCard, but to a different path, and no separate
     * card id is sent. Success and failure are reported through the same onBindGasCardSuccess and
     * onBindGasCardFailed as bindGasCard.
     */
    @Override
    public void modifyRefuellingCard(String cardNum, String city, String company, String returnMount, String returnTerm, String userId, final OnBindGasCard onBindGasCard) {

        OkHttpUtils.post().url("http://store.example/store-app/refuellcard/modifyRefuellingCard")
                .addParams("cardno", cardNum)
                .addParams("city", city)
                .addParams("company", company)
                .addParams("returnamount", returnMount)
                .addParams("returnterm", returnTerm)
                .addParams("uid", userId)
                                                        .build()
                .execute(new BindGasCard() {

                    @Override
                    public void onError(Call call, Exception e) {
                        onBindGasCard.onBindGasCardFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onBindGasCard.onBindGasCardSuccess(response);
                    }
                });

    }

    /**
     * Lists by uid. The reply is parsed by FindRefuelRecordCallBack into one FindBindRecordResult.
     */
    @Override
    public void findRefuelRecord(String uid, final OnFindBindRecord onFindBindRecord) {
        OkHttpUtils.post().url("http://store.example/store-app/refuellcard/findRefuellingCard")
                .addParams("uid", uid)
                                                        .build()
                .execute(new FindRefuelRecordCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onFindBindRecord.onFindBindRecordFailed(e);
                    }

                    @Override
                    public void onResponse(FindBindRecordResult response) {
                        onFindBindRecord.onFindBindRecordSuccess(response);
                    }
                });
    }

    /**
     * Sends the card's id under the parameter name refuellingCardId. On success the parsed bean
     * goes to onFindRefuelDetail.
     */
    @Override
    public void findRefuelRecordDetail(String refuelCardId, final OnFindRefuelDetail onFindRefuelDetail) {
        OkHttpUtils.post().url("http://store.example/store-app/refuellcard/findWddjRefuellingReturnDetails")
                .addParams("refuellingCardId", refuelCardId)
                                                        .build()
                .execute(new FindRefuelRecordDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onFindRefuelDetail.onFindRefuelDetailFailed(e);
                    }

                    @Override
                    public void onResponse(FindRefuelRecordDetail response) {
                        onFindRefuelDetail.onFindRefuelDetail(response);
                    }
                });
    }


    /**
     * Reads the body once into a string and passes it to L.e together with the tag argument, then
     * parses it. A JsonSyntaxException from Gson leaves parseNetworkResponse, so the request ends
     * in onError instead of onResponse.
     */
    abstract class FindRefuelRecordDetailCallBack extends Callback<FindRefuelRecordDetail> {
        @Override
        public FindRefuelRecordDetail parseNetworkResponse(Response response) throws Exception {

            String findRefuelRecordDetail = response.body().string();
            L.e("marlow", "FindRefuelRecordDetailCallBack" + findRefuelRecordDetail);

            FindRefuelRecordDetail findRefuelRecordDetailBean = new Gson().fromJson(findRefuelRecordDetail, FindRefuelRecordDetail.class);

            return findRefuelRecordDetailBean;

        }
    }

    /**
     * Typed to FindBindRecordResult; it follows the same read-once, parse-with-Gson steps as the
     * detail callback.
     */
    abstract class FindRefuelRecordCallBack extends Callback<FindBindRecordResult> {
        @Override
        public FindBindRecordResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("marlow", "FindRefuelRecordCallBack" + json);

            FindBindRecordResult result = new Gson().fromJson(json, FindBindRecordResult.class);

            return result;

        }
    }


    /**
     * Shared by bindGasCard and modifyRefuellingCard, so any change to how Result is parsed here
     * affects both requests.
     */
    abstract class BindGasCard extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            // string() consumes and closes the body, so the text is kept in bindGasCard for both
            // L.e and Gson.
            String bindGasCard = response.body().string();
            L.e("kestrel", "BindGasCard" + bindGasCard);

            Result result = new Gson().fromJson(bindGasCard, Result.class);

            return result;

        }
    }

}
