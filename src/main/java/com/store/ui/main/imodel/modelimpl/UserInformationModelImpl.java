/*
 * Reads and updates a user's profile fields over HTTP: each public method posts the user id plus
 * at most one value to its own endpoint and relays the reply, parsed as Result, to the caller's
 * listener. Parsing is done by nested abstract Callback subclasses that read the body once, log it
 * under the appdev tag with a per-request label, and map it with Gson. The anonymous subclasses
 * forward onError and onResponse to the listener's failed and success methods. No state is kept
 * between calls.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.Result;
import com.store.ui.main.imodel.IUserInformationModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class UserInformationModelImpl implements IUserInformationModel {
    /**
     * Loads the profile for id; unlike the other endpoints in this class, this path ends in
     * .shtml.
     */
    @Override
    public void findUser(String id, final OnFindUser onFindUser) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/user/findUser.shtml")
                .addParams("id",id)
                .build()
                .execute(new FindUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onFindUser.onFindUserFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onFindUser.onFindUserSuccess(response);
                    }
                });
    }

    /**
     * The new name is sent in the lowercase field username.
     */
    @Override
    public void modifyUserName(String id, String userName, final OnModifyUserName onModifyUserName) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/user/modifyUserName")
                .addParams("id",id)
                .addParams("username",userName)
                .build()
                .execute(new ModifyUserName() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onModifyUserName.onModifyUserNameFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onModifyUserName.onModifyUserNameSuccess(response);
                    }
                });
    }

    /**
     * sex is sent as the caller formats it; no value check is made here.
     */
    @Override
    public void modifyUserSex(String id, String sex, final OnModifyUserSex onModifyUserSex) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/user/modifyUserSex")
                .addParams("id",id)
                .addParams("sex",sex)
                .build()
                .execute(new ModifyUserSex() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onModifyUserSex.onModifyUserSexFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onModifyUserSex.onModifyUserSexSuccess(response);
                    }
                });
    }

    /**
     * The age travels in a field named age1, matching the parameter name.
     */
    @Override
    public void modifyUserAge(String id, String age1, final OnModifyUserAge onModifyUserAge) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/user/modifyUserAge")
                .addParams("id",id)
                .addParams("age1",age1)
                .build()
                .execute(new ModifyUserAge() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onModifyUserAge.onModifyUserAgeFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onModifyUserAge.onModifyUserAgeSuccess(response);
                    }
                });
    }

    /**
     * Only the address string is posted, under avataraddress; no image file is sent by this call.
     */
    @Override
    public void modifyUserAvatarAddress(String id, String avatarAddress, final OnModifyUserAvatarAddress onModifyUserAvatarAddress) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/user/modifyUserAvatarAddress")
                .addParams("id",id)
                .addParams("avataraddress",avatarAddress)
                .build()
                .execute(new ModifyUserAvatarAddress() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onModifyUserAvatarAddress.onModifyUserAvatarAddressFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onModifyUserAvatarAddress.onModifyUserAvatarAddressSuccess(response);
                    }
                });
    }

    /**
     * Queries the findQuitUser endpoint and reuses the ModifyUserAvatarAddress parser, so its raw
     * reply is logged under the ModifyUserAvatarAddress= label; the Result reaches
     * onUserExistSuccess exactly as parsed.
     */
    @Override
    public void userExist(String id, final OnUserExist onUserExist) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/user/findQuitUser")
                .addParams("id", id)
                .build()
                .execute(new ModifyUserAvatarAddress() {

                    @Override
                    public void onError(Call call, Exception e) {
                        onUserExist.onUserExistFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onUserExist.onUserExistSuccess(response);
                    }
                });

    }

    /**
     * Shared by modifyUserAvatarAddress and userExist; like the four parsers below it, it maps the
     * whole body to Result and differs only in its log label.
     */
    abstract class ModifyUserAvatarAddress extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            // The body can be read only once, so this string serves both the log and Gson.
            String json = response.body().string();
            L.e("appdev", "ModifyUserAvatarAddress=" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }

    /**
     * Parsing callback for modifyUserAge, logged as ModifyUserAge=.
     */
    abstract class ModifyUserAge extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("appdev", "ModifyUserAge=" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }

    /**
     * Parsing callback for modifyUserSex, logged as ModifyUserSex=.
     */
    abstract class ModifyUserSex extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("appdev", "ModifyUserSex=" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }

    /**
     * Parsing callback for modifyUserName; its log label starts with a lowercase m, unlike the
     * class name.
     */
    abstract class ModifyUserName extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("appdev", "modifyUserName=" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }

    /**
     * Parsing callback for findUser, logged as FindUser=.
     */
    abstract class FindUser extends Callback<Result> {

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();
            L.e("appdev", "FindUser=" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }
}
