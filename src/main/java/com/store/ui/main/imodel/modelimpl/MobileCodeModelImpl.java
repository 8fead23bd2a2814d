/*
 * Sends two phone-number requests: one for a verification code and one that looks a phone up.
 * mobileCode uses GET, so OkHttpUtils puts phone into the query string, while findPhone posts it
 * as a form field. In each case a nested callback parses the body with Gson, and an anonymous
 * subclass forwards the bean or the exception to the caller's listener.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.MobileCodeResult;
import com.store.bean.Result;
import com.store.ui.main.imodel.IMobileCodeModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MobileCodeModelImpl implements IMobileCodeModel {
    /**
     * Returns before the request finishes. The parsed MobileCodeResult arrives later in
     * onMobileCodeSuccess, or the exception in onMobileCodeFailed.
     */
    @Override
    public void mobileCode(String phone, final OnMobileCode onMobileCode) {
        L.e("kestrel", "MobildCode=" + phone);

        OkHttpUtils.get().url("https://store.example/store-app/phoneVerify/mobileCode")
                .addParams("phone", phone)
                                      .build()
                .execute(new MobildCode() {
                    @Override
                    public void onError(Call call, Exception e) {

                        onMobileCode.onMobileCodeFailed(e);
                    }

                    @Override
                    public void onResponse(MobileCodeResult response) {

                        onMobileCode.onMobileCodeSuccess(response);

                    }
                });
    }

    /**
     * Only the parsed Result reaches onFindPhoneSuccess; nothing here reads its fields, so
     * interpreting the lookup is up to the listener.
     */
    @Override
    public void findPhone(String phone, final OnFindPhone onFindPhone) {

        OkHttpUtils.post().url("https://store.example/store-app/user/findphone")
                .addParams("phone", phone)
                                      .build()
                .execute(new FindPhone() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onFindPhone.onFindPhoneFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onFindPhone.onFindPhoneSuccess(response);
                    }
                });
    }

    /**
     * Reads the body once, passes it to L.e, then parses it into Result. Malformed JSON throws
     * here and ends the request in onError.
     */
    abstract class FindPhone extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();

            L.e("kestrel", "FindPhone=" + json);

            Result result = new Gson().fromJson(json, Result.class);

            return result;

        }
    }


    /**
     * Parses into MobileCodeResult, a type separate from the Result that FindPhone produces.
     */
    abstract class MobildCode extends Callback<MobileCodeResult> {
        @Override
        public MobileCodeResult parseNetworkResponse(Response response) throws Exception {
            String MobildCode = response.body().string();

            L.e("kestrel", "MobildCode=" + MobildCode);

            MobileCodeResult mobileCodeResult = new Gson().fromJson(MobildCode, MobileCodeResult.class);

            return mobileCodeResult;

        }
    }

}
