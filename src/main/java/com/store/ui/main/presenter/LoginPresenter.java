/*
 * Turns login-screen actions into model requests. Each public method reads its inputs from the
 * attached view through getters at call time and passes them to the LoginModelImpl made in the
 * constructor. It also hands over an anonymous callback that sends a success result to a matching
 * view method, or a failure to onFailure with the exception text. The view must be attached before
 * any method is called, since the getters run on mMvpView at once. The callbacks also use mMvpView
 * without a null check.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.ILoginModel;
import com.store.ui.main.imodel.modelimpl.LoginModelImpl;
import com.store.ui.main.iview.ILoginView;
import com.store.utils.L;

/**
 * Presenter for login, registration, profile completion and password change.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    private Context mContext;
    private Handler mHandler;
    private LoginModelImpl mLoginModel;

    /**
     * The Handler is built with no looper argument, so it binds to the looper of the thread
     * running this constructor; on a thread without a looper, construction throws.
     */
    public LoginPresenter(Context context) {
        mLoginModel = new LoginModelImpl();
        this.mContext = context;
        this.mHandler = new Handler();
    }

    /**
     * 更改完善之后的用户信息
     */
    public void modifycompleteUser() {
        // Sends id, user name, sex and age in that order; the model's parameter order is what maps
        // them, so a swapped getter here would send the wrong field.
        mLoginModel.modifycompleteUser(mMvpView.getId(), mMvpView.getUserName(), mMvpView.getSex(), mMvpView.getAge1(),
                new ILoginModel.OnModifycompleteUser() {
                    @Override
                    public void onModifycompleteUserSuccess(Result result) {
                        mMvpView.modifycompleteUserSuccess(result);
                    }

                    @Override
                    public void onModifycompltetUserFailed(Exception failMsg) {
                        // Failure text is a fixed prefix followed by the exception's toString,
                        // which carries its class name and message.
                        mMvpView.onFailure("完善个人信息失败" + failMsg.toString());
                    }
                });

    }

    //登入
    public void login() {
        mLoginModel.login(mMvpView.getUserName(), mMvpView.getPassword(), mMvpView.getChannelId(),
                mMvpView.getDeviceType(), new ILoginModel.OnLogin() {
                    @Override
                    public void onLoginSuccess(Result result) {
                        mMvpView.loginSuccess(result);
                    }

                    @Override
                    public void onLoginFailed(Exception failMsg) {
                        mMvpView.onFailure("登录失败" + failMsg.toString());
                    }
                });

    }

    //注册
    public void addUser() {
        // Passes both the password and its repetition to the model, along with the captcha; this
        // presenter does not compare the two passwords itself.
        mLoginModel.addUser(mMvpView.getUserName(), mMvpView.getPassword(), mMvpView.getCaptcha(), mMvpView.getRepetitionPassword(),
                new ILoginModel.OnAddUser() {
                    @Override
                    public void onAddUserSuccess(RegisterResult result) {
                        mMvpView.addUserSuccess(result);
                    }

                    @Override
                    public void onAddUserFailed(Exception failMsg) {
                        mMvpView.onFailure("注册失败" + failMsg.toString());
                    }
                });

    }

    //用户注册
    public void registerUser() {

        // Logs the user name under the register tag before the request starts.
        L.i("register", "usrname==" + mMvpView.getUserName());
        // The third argument is a fixed "1" rather than a view value, so every registration from
        // this presenter sends the same value there.
        mLoginModel.registerUser(mMvpView.getUserName(), mMvpView.getPassword(), "1", mMvpView.getName(),
                mMvpView.getCompanyName(), mMvpView.getToken(),
                new ILoginModel.OnRegisterUser() {
                    @Override
                    public void onAddRegisterSuccess(Result result) {
                        mMvpView.registerSuccess(result);
                    }

                    @Override
                    public void onAddRegisterFailed(Exception failMsg) {
                        // Unlike the other failures in this class, this one passes only the
                        // exception text, with no prefix.
                        mMvpView.onFailure( failMsg.toString());
                    }
                });

    }

    //修改密码
    public void modifyUserPwd() {
        // Sends user name, password and captcha only; no other password field is read from the
        // view.
        mLoginModel.modifyUserPwd(mMvpView.getUserName(), mMvpView.getPassword(), mMvpView.getCaptcha(),
                new ILoginModel.OnModifyUserPwd() {
                    @Override
                    public void onModifyUserPwdSuccess(Result result) {
                        mMvpView.modifyUserPwdSuccess(result);
                    }

                    @Override
                    public void onModifyUserPwdFailed(Exception failMsg) {
                        mMvpView.onFailure("修改密码失败" + failMsg.toString());
                    }
                });

    }


}
