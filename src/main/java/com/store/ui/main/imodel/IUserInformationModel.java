package com.store.ui.main.imodel;

import com.store.bean.Result;

public interface IUserInformationModel {

    /**
     * This is the only call here keyed by mobile phone; every other call takes a userId.
     */
    void userExist(String mobilephone, OnUserExist listener);

    void findUser(String userId,OnFindUser listener);
    /**
     * Each profile field has its own call and listener, all reporting a plain Result, so one
     * request changes one field.
     */
    void modifyUserName(String userId,String name,OnModifyUserName listener);
    void modifyUserSex(String userId,String namesex,OnModifyUserSex listener);
    /**
     * age travels as a String, and this interface does not check it.
     */
    void modifyUserAge(String userId,String age,OnModifyUserAge listener);

    void modifyUserAvatarAddress(String userId,String avatarAddress,OnModifyUserAvatarAddress listener);


    interface OnModifyUserAvatarAddress{

        void onModifyUserAvatarAddressSuccess(Result result);

        void onModifyUserAvatarAddressFailed(Exception e);
    }

    interface OnModifyUserAge{
        void onModifyUserAgeSuccess(Result result);

        void onModifyUserAgeFailed(Exception e);
    }

    interface OnModifyUserSex{
        void onModifyUserSexSuccess(Result result);

        void onModifyUserSexFailed(Exception e);
    }

    interface OnModifyUserName{
        void onModifyUserNameSuccess(Result result);

        void onModifyUserNameFailed(Exception e);
    }

    interface OnFindUser{
        void onFindUserSuccess(Result result);
        void onFindUserFailed(Exception e);
    }

    interface OnUserExist{
        void onUserExistSuccess(Result result);
        void onUserExistFailed(Exception e);
    }
}
