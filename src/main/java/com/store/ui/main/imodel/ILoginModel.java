/*
 * Declares account operations: login, two registration paths, a password change that takes a code,
 * and a profile update. Each call takes its own listener and returns nothing. The listener's
 * success method receives a Result or RegisterResult bean, and its failed method receives an
 * Exception.
 */
package com.store.ui.main.imodel;

import com.store.bean.RegisterResult;
import com.store.bean.Result;

public interface ILoginModel {
    void login(String mobilephone,String password,String clientId,String deviceType, OnLogin listener);

    /**
     * Takes both password and repetitionPassword plus a captcha. registerUser instead takes a
     * single loginpassword and a token, and the two report through different listeners and result
     * types.
     */
    void addUser(String username, String password, String captcha, String repetitionPassword, OnAddUser listener);

    void registerUser(final String mobilephone, String loginpassword, String deviceType, String name, String companyName, String token, OnRegisterUser listener);

    interface OnLogin{
        void onLoginSuccess(Result result);
        void onLoginFailed(Exception e);
    }

    interface OnAddUser{
        void onAddUserSuccess(RegisterResult registerResult);
        void onAddUserFailed(Exception e);
    }

    interface OnRegisterUser{
        void onAddRegisterSuccess(Result result);
        void onAddRegisterFailed(Exception e);
    }

    /**
     * Pairs the new loginpassword with a code for the given mobilephone.
     */
    void modifyUserPwd(final String mobilephone,String loginpassword,String code,OnModifyUserPwd listener);

    /**
     * age1 is passed as a String like the other profile fields.
     */
    void modifycompleteUser(String id,String username,String sex,String age1,OnModifycompleteUser listener);



    interface OnModifyUserPwd{

        void onModifyUserPwdSuccess(Result result);

        void onModifyUserPwdFailed(Exception e);
    }

    interface OnModifycompleteUser{

        void onModifycompleteUserSuccess(Result result);
        void onModifycompltetUserFailed(Exception e);

    }

}
