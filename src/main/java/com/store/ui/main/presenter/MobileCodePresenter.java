/*
 * Requests phone verification work from a MobileCodeModelImpl. Both methods read the phone number
 * from the attached view when called, then route the model's callback to a success method on the
 * view, or to onFailure with a fixed prefix plus the exception text. The view must be attached
 * both when a method is called and when its callback runs, as neither path checks mMvpView for
 * null.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.MobileCodeResult;
import com.store.bean.Result;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IMobileCodeModel;
import com.store.ui.main.imodel.modelimpl.MobileCodeModelImpl;
import com.store.ui.main.iview.IMobileCodeView;

/**
 * Presenter for phone verification: requesting a code and checking whether a number exists.
 */
public class MobileCodePresenter extends BasePresenter<IMobileCodeView> {

    private Context mContext;

    private Handler mHandler;
    private MobileCodeModelImpl mMobileCodeModel;

    public MobileCodePresenter(Context context) {
        mMobileCodeModel = new MobileCodeModelImpl();
        this.mContext =context;
        this.mHandler = new Handler();
    }

    //获取验证码
    public void mobileCode(){

        // Sends the phone number exactly as the view returns it; this presenter does no format
        // check.
        mMobileCodeModel.mobileCode(mMvpView.getPhone(), new IMobileCodeModel.OnMobileCode() {
            @Override
            public void onMobileCodeSuccess(MobileCodeResult result) {
                mMvpView.mobileCodeSuccess(result);
            }

            @Override
            public void onMobileCodeFailed(Exception failMsg) {
                mMvpView.onFailure("获取验证码失败" + failMsg.toString());
            }
        });

    }

    //查找手机是否存在
    public void findPhone(){
        mMobileCodeModel.findPhone(mMvpView.getPhone(), new IMobileCodeModel.OnFindPhone() {
            @Override
            public void onFindPhoneSuccess(Result result) {
                // The result is passed through untouched; the view decides from it whether the
                // number exists.
                mMvpView.findPhoneSuccess(result);
            }

            @Override
            public void onFindPhoneFailed(Exception failMsg) {
                mMvpView.onFailure("查找手机是否存在失败" + failMsg.toString());
            }
        });

    }
}
