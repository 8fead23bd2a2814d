/*
 * Declares the view side of account screens: string getters for the values a request needs, such
 * as credentials, captcha and device details, and one success callback per operation, each taking
 * a Result or RegisterResult.
 */
package com.store.ui.main.iview;

import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.core.mvp.MvpView;

public interface ILoginView extends MvpView {
    String getId();
    String getName();
    String getToken();
    String getAge1();
    String getUserName();
    String getCaptcha();
    String getPassword();
    String getRepetitionPassword();
    String getDeviceType();
    String getCompanyName();
    String getSex();
    String getChannelId();
    void registerSuccess(Result result);
    void loginSuccess(Result result);
    void addUserSuccess(RegisterResult result);
    void modifyUserPwdSuccess(Result result);
    void  modifycompleteUserSuccess(Result result);

}
