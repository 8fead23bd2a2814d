package com.store.ui.main.imodel;

import com.store.bean.RegisterResult;
import com.store.bean.Result;

public interface ILoginModel {
    void login(String mobilephone,String password,String clientId,String mac_address, OnLogin listener);

    void addUser(String username, String password, String mobilephone, String code, OnAddUser listener);

    /**
     * The final modifier here binds no implementation. Registration reports a Result, while
     * addUser reports a RegisterResult.
     */
    void registerUser(final String mobilephone, String loginpassword, String code, String refereeName, String refereeMobilephone, String mac_address, OnRegisterUser listener);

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

    void modifyUserPwd(final String mobilephone,String code,String loginpassword,OnModifyUserPwd listener);

    /**
     * The password is passed twice, both times as a String, in the order shown.
     */
    void modifycompleteUser(String mobilephone,String code,String loginpassword,String loginpassword_again,OnModifycompleteUser listener);



    interface OnModifyUserPwd{

        void onModifyUserPwdSuccess(Result result);

        void onModifyUserPwdFailed(Exception e);
    }

    interface OnModifycompleteUser{

        void onModifycompleteUserSuccess(Result result);
        /**
         * This method is spelled onModifycompltetUserFailed, unlike its success partner. Listeners
         * must override it as spelled.
         */
        void onModifycompltetUserFailed(Exception e);

    }

}
