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
 * Presenter for login, registration, profile completion and password change. Each method reads its
 * inputs from the attached view when it is called. It reports back through the view's matching
 * success method or through onFailure.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    private Context mContext;
    private Handler mHandler;
    private LoginModelImpl mLoginModel;

    public LoginPresenter(Context context) {
        mLoginModel = new LoginModelImpl();
        this.mContext = context;
        // new Handler() with no arguments binds to the calling thread's Looper. The presenter must
        // therefore be built on a thread that has one, such as the main thread.
        this.mHandler = new Handler();
    }

    /**
     * 更改完善之后的用户信息
     */
    public void modifycompleteUser() {
        // The view getters are evaluated before the request starts, so later edits in the view do
        // not affect this request.
        mLoginModel.modifycompleteUser(mMvpView.getId(), mMvpView.getUserName(), mMvpView.getSex(), mMvpView.getAge1(),
                new ILoginModel.OnModifycompleteUser() {
                    @Override
                    public void onModifycompleteUserSuccess(Result result) {
                        mMvpView.modifycompleteUserSuccess(result);
                    }

                    @Override
                    public void onModifycompltetUserFailed(Exception failMsg) {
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
        // Registration through addUser sends the captcha and the repeated password along with the
        // password. Its success result is a RegisterResult rather than a Result.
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

        L.i("register", "usrname==" + mMvpView.getUserName());
        // The third argument is the fixed string "1" rather than a value from the view.
        mLoginModel.registerUser(mMvpView.getUserName(), mMvpView.getPassword(), "1", mMvpView.getName(),
                mMvpView.getCompanyName(), mMvpView.getToken(),
                new ILoginModel.OnRegisterUser() {
                    @Override
                    public void onAddRegisterSuccess(Result result) {
                        mMvpView.registerSuccess(result);
                    }

                    @Override
                    public void onAddRegisterFailed(Exception failMsg) {
                        // Only the exception text is shown here, with no prefix, unlike the other
                        // failure messages in this class.
                        mMvpView.onFailure( failMsg.toString());
                    }
                });

    }

    //修改密码
    public void modifyUserPwd() {
        // The password change is keyed by user name and the captcha. No old password is sent.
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
