/*
 * Presenter for the user profile screen. It lets the view look up a user, check that a user
 * exists, and change the user's name, sex, age or avatar address. Every method follows one
 * pattern: read the user id from mMvpView.getUserId_2(), plus any new value from the view, and
 * call the matching method on UserInformationModelImpl with an anonymous callback. On success the
 * Result goes to a view method named after the request; on failure onFailure gets a fixed prefix
 * joined with e.toString(). Each method dereferences mMvpView at once, so a view must be attached
 * first.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.Result;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IUserInformationModel;
import com.store.ui.main.imodel.modelimpl.UserInformationModelImpl;
import com.store.ui.main.iview.IUserInformationView;

public class UserInformationPresenter extends BasePresenter<IUserInformationView>
{
    private Context mContext;
    private Handler mHandler;
    /**
     * A single model instance serves all six requests, and the presenter adds no queuing or
     * ordering between them.
     */
    private UserInformationModelImpl mUserInformationModel = new UserInformationModelImpl();

    public UserInformationPresenter(Context mContext)
    {
        this.mContext = mContext;
        this.mHandler = new Handler();
    }

    public void findUser()
    {
        // Only the id is sent. The whole Result is forwarded to findUserSuccess for the view to
        // read.
        mUserInformationModel.findUser(mMvpView.getUserId_2(), new IUserInformationModel.OnFindUser()
        {
            @Override
            public void onFindUserSuccess(Result result)
            {
                mMvpView.findUserSuccess(result);
            }

            @Override
            public void onFindUserFailed(Exception e)
            {
                mMvpView.onFailure("查找用户资料失败" + e.toString());
            }
        });
    }

    public void modifyUserName()
    {
        // The id and the new name are both read from the view at call time, so the view must
        // already hold the edited value when this runs.
        mUserInformationModel.modifyUserName(mMvpView.getUserId_2(), mMvpView.getUserName(), new IUserInformationModel.OnModifyUserName()
        {
            @Override
            public void onModifyUserNameSuccess(Result result)
            {
                mMvpView.modifyUserNameSuccess(result);
            }

            @Override
            public void onModifyUserNameFailed(Exception e)
            {
                mMvpView.onFailure("修改用户昵称失败" + e.toString());
            }
        });
    }

    public void modifyUserSex()
    {
        // The sex value is whatever getSex returns at call time. No checking or conversion happens
        // in this presenter.
        mUserInformationModel.modifyUserSex(mMvpView.getUserId_2(), mMvpView.getSex(), new IUserInformationModel.OnModifyUserSex()
        {
            @Override
            public void onModifyUserSexSuccess(Result result)
            {
                mMvpView.modifyUserSexSuccess(result);
            }

            @Override
            public void onModifyUserSexFailed(Exception e)
            {
                mMvpView.onFailure("修改用户性别失败" + e.toString());
            }
        });
    }

    public void modifyUserAge()
    {
        // The age is passed exactly as getAge returns it, with no range check here.
        mUserInformationModel.modifyUserAge(mMvpView.getUserId_2(), mMvpView.getAge(), new IUserInformationModel.OnModifyUserAge()
        {
            @Override
            public void onModifyUserAgeSuccess(Result result)
            {
                mMvpView.modifyUserAgeSuccess(result);
            }

            @Override
            public void onModifyUserAgeFailed(Exception e)
            {
                // Each failure message is the fixed prefix followed directly by e.toString(), with
                // no separator, so the exception's class name and message appear right after the
                // prefix text.
                mMvpView.onFailure("修改用户年龄失败" + e.toString());
            }
        });
    }

    public void modifyUserAvatarAddress()
    {
        // The avatar address is sent as supplied by the view. This presenter does no upload or
        // formatting.
        mUserInformationModel.modifyUserAvatarAddress(mMvpView.getUserId_2(), mMvpView.getAvatarAddress(), new IUserInformationModel.OnModifyUserAvatarAddress()
        {
            @Override
            public void onModifyUserAvatarAddressSuccess(Result result)
            {
                mMvpView.modifyUserAvatarAddressSuccess(result);
            }

            @Override
            public void onModifyUserAvatarAddressFailed(Exception e)
            {
                mMvpView.onFailure("修改用户头像失败" + e.toString());
            }
        });
    }

    public void userExist()
    {
        // Needs only the id. Success goes to onUserExistSuccess, and failure goes to the shared
        // onFailure with its own prefix.
        mUserInformationModel.userExist(mMvpView.getUserId_2(), new IUserInformationModel.OnUserExist()
        {

            @Override
            public void onUserExistSuccess(Result result)
            {
                mMvpView.onUserExistSuccess(result);
            }

            @Override
            public void onUserExistFailed(Exception e)
            {
                mMvpView.onFailure("用户退出失败" + e.toString());
            }
        });
    }

}
