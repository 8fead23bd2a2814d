/*
 * Sends the account requests: login, two registration requests, password change and profile
 * update. Each public method posts form fields with OkHttpUtils and supplies an anonymous subclass
 * of one nested callback. That callback turns the body into a Result or RegisterResult with Gson,
 * and the subclass hands it to the listener passed in. Four of the five requests parse into
 * Result; only addUser parses into RegisterResult. No state is kept between calls, so this class
 * puts no order on the requests.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.ui.main.imodel.ILoginModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LoginModelImpl implements ILoginModel {


    /**
     * Sends phone, password and channel id under the wire names phone, userpassword and channelid.
     * No field of the returned Result is checked here, so deciding whether the login was accepted
     * is left to the listener's onLoginSuccess.
     */
    @Override
    public void login(String phone, String userPassword, String channelId, String devicetype, final OnLogin onLogin) {
        L.e("kestrel", "phone=" + phone);

        OkHttpUtils.post().url("https://store.example/store-app/user/login")
                .addParams("phone", phone)
                .addParams("userpassword", userPassword)
                .addParams("channelid", channelId)
                .addParams("devicetype", "1")
                                                          .build()
                .execute(new Login() {
                    // Reached on a failed call or when Login.parseNetworkResponse throws on a body
                    // Gson cannot read.
                    @Override
                    public void onError(Call call, Exception e) {
                        onLogin.onLoginFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onLogin.onLoginSuccess(response);
                    }
                });
    }

    /**
     * Sends both password copies and the captcha under the names userpassword, repetitionPassword
     * and captcha. Its reply is parsed into RegisterResult, a different type from the Result used
     * by registerUser.
     */
    @Override
    public void addUser(String phone, String userPassword, String captcha, String repetitionPassword, final OnAddUser onAddUser) {
        OkHttpUtils.post().url("https://store.example/store-app/user/checkRegisterForm.shtml")
                .addParams("phone", phone)
                .addParams("userpassword", userPassword)
                .addParams("repetitionPassword", repetitionPassword)
                .addParams("captcha", captcha)
                                          .build()
                .execute(new AddUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onAddUser.onAddUserFailed(e);
                    }

                    @Override
                    public void onResponse(RegisterResult response) {
                        onAddUser.onAddUserSuccess(response);
                    }
                });
    }

    /**
     * Sends name, companyName and token together with phone and password. Success and failure go
     * to onAddRegisterSuccess and onAddRegisterFailed on OnRegisterUser.
     */
    @Override
    public void registerUser(String phone, String userPassword, String deviceType, String name, String companyName, String token, final OnRegisterUser onRegisterUser) {

        OkHttpUtils.post().url("https://store.example/store-app/user/registerUser.shtml")
                .addParams("phone", phone)
                .addParams("userpassword", userPassword)
                .addParams("name", name)
                .addParams("companyName", companyName)
                .addParams("token", token)
                .addParams("deviceType", "1")
                                          .build()
                .execute(new RegisterUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRegisterUser.onAddRegisterFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onRegisterUser.onAddRegisterSuccess(response);
                    }
                });
    }

    /**
     * Sends the new password together with the phone and captcha; no old password is part of this
     * request.
     */
    @Override
    public void modifyUserPwd(String phone, String userPassword, String captcha, final OnModifyUserPwd onModifyUserPwd) {

        OkHttpUtils.post().url("https://store.example/store-app/user/modifyUserPwd")
                .addParams("phone", phone)
                .addParams("userpassword", userPassword)
                .addParams("captcha", captcha)
                                          .build()
                .execute(new ModifyUserPwd() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onModifyUserPwd.onModifyUserPwdFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onModifyUserPwd.onModifyUserPwdSuccess(response);
                    }
                });

    }

    /**
     * Identifies the user by id rather than by phone, and sends username, sex and age1 as the
     * strings given.
     */
    @Override
    public void modifycompleteUser(String id, String username, String sex, String age1, final OnModifycompleteUser onModifycompleteUser) {

        OkHttpUtils.post().url("http://store.example/store-app/user/modifycompleteUser")
                .addParams("id", id)
                .addParams("username", username)
                .addParams("sex", sex)
                .addParams("age1", age1)
                                          .build()
                .execute(new ModifycompleteUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onModifycompleteUser.onModifycompltetUserFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {

                        onModifycompleteUser.onModifycompleteUserSuccess(response);

                    }
                });

    }


    /**
     * Unlike the other callbacks in this class, it parses without passing the body to L.e first. A
     * body that is not valid JSON for Result makes Gson throw, which sends the request to onError.
     */
    abstract class ModifycompleteUser extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String loginJson = response.body().string();

            Result result = new Gson().fromJson(loginJson, Result.class);

            return result;

        }
    }


    /**
     * The body string is read once and reused for L.e and Gson, because OkHttp closes the body
     * after string().
     */
    abstract class Login extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String loginJson = response.body().string();

            L.e("kestrel", "Login=" + loginJson);
            Result login = new Gson().fromJson(loginJson, Result.class);

            return login;

        }
    }

    /**
     * This is the only callback here typed to RegisterResult. Changing its type would also require
     * OnAddUser.onAddUserSuccess to accept the new type.
     */
    abstract class AddUser extends Callback<RegisterResult> {
        @Override
        public RegisterResult parseNetworkResponse(Response response) throws Exception {
            String loginJson = response.body().string();

            L.e("kestrel", "AddUser=" + loginJson);
            RegisterResult login = new Gson().fromJson(loginJson, RegisterResult.class);

            return login;

        }
    }


    /**
     * Parses the registerUser reply into Result, the same type that Login and ModifyUserPwd
     * produce.
     */
    abstract class RegisterUser extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String loginJson = response.body().string();

            L.e("kestrel", "AddUser=" + loginJson);
            Result login = new Gson().fromJson(loginJson, Result.class);

            return login;

        }
    }

    /**
     * Parses the modifyUserPwd reply. A parse failure leaves this method and is reported through
     * onModifyUserPwdFailed.
     */
    abstract class ModifyUserPwd extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String loginJson = response.body().string();

            L.e("kestrel", "ModifyUserPwd=" + loginJson);
            Result login = new Gson().fromJson(loginJson, Result.class);

            return login;

        }
    }


}
