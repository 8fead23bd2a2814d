/*
 * View contract exposing a user id and the editable profile values as strings, with six Result
 * callbacks, four of them for modifying a single field.
 */
package com.store.ui.main.iview;

import com.store.bean.Result;
import com.store.core.mvp.MvpView;

public interface IUserInformationView extends MvpView {
    String getUserId_2();

    String getAge();

    String getSex();

    String getUserName();

    String getAvatarAddress();

    void onUserExistSuccess(Result result);

    void modifyUserNameSuccess(Result result);

    void findUserSuccess(Result result);

    void modifyUserAvatarAddressSuccess(Result result);

    void modifyUserSexSuccess(Result result);

    void modifyUserAgeSuccess(Result result);
}
