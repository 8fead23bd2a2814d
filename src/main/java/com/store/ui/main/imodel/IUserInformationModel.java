/*
 * Declares user profile operations: checking whether a user exists, fetching the user, and
 * changing name, sex, age or avatar address, one field per call. Every listener here receives the
 * same plain Result type on success. Callers therefore tell the operations apart by which listener
 * fired, not by result type.
 */
package com.store.ui.main.imodel;

import com.store.bean.Result;

public interface IUserInformationModel {

    void userExist(String userId, OnUserExist listener);

    void findUser(String userId,OnFindUser listener);
    void modifyUserName(String userId,String name,OnModifyUserName listener);
    void modifyUserSex(String userId,String sex,OnModifyUserSex listener);
    /**
     * age travels as a String, like every other field here.
     */
    void modifyUserAge(String userId,String age,OnModifyUserAge listener);

    /**
     * Sends an avatarAddress String, not image data.
     */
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
