/*
 * Sends gas-card details from IBindGasCardView to BindGasCardModelImpl, either as a new binding or
 * as a change to an existing one. Both methods read the same six view values and report success
 * through the same onBindGasCardSuccess, so the view cannot tell the two replies apart by
 * callback. Failures reach onFailure with a prefix and the exception text.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.Result;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IBindGasCradModel;
import com.store.ui.main.imodel.modelimpl.BindGasCardModelImpl;
import com.store.ui.main.iview.IBindGasCardView;

public class BindGasCardPresneter extends BasePresenter<IBindGasCardView> {
    private Handler mHandler;
    private  Context mContext;
    private BindGasCardModelImpl mBindGasCardModel=new BindGasCardModelImpl();
    public BindGasCardPresneter(Context context) {
       this.mContext=context;
       mHandler=new Handler();
    }



    /**
     * 绑定加油卡
     */
    public  void  bindGasCard(){
        // The return amount is passed before the return term, the reverse of the view's
        // declaration order; keep it matched to the model's parameters.
        mBindGasCardModel.bindGasCard(mMvpView.getCardNum(),mMvpView.getCity(),mMvpView.getCompany(),
                mMvpView.getReturnMount(),mMvpView.getReturnTerm(), mMvpView.getUserId_2(),new IBindGasCradModel.OnBindGasCard() {
            @Override
            public void onBindGasCardSuccess(Result result) {
                mMvpView.onBindGasCardSuccess(result);
            }

            @Override
            public void onBindGasCardFailed(Exception e) {
                mMvpView.onFailure("绑定加油卡失败"+e.toString());
            }
        });
    }

    /**
     * 修改加油卡信息
     */
    public  void modifyGasCard(){
        // Same six arguments in the same order as bindGasCard, but sent through
        // modifyRefuellingCard.
        mBindGasCardModel.modifyRefuellingCard(mMvpView.getCardNum(),mMvpView.getCity(),mMvpView.getCompany(),
                mMvpView.getReturnMount(),mMvpView.getReturnTerm(), mMvpView.getUserId_2(),new IBindGasCradModel.
                        OnBindGasCard() {
                    @Override
                    public void onBindGasCardSuccess(Result result) {
                        mMvpView.onBindGasCardSuccess(result);
                    }

                    @Override
                    public void onBindGasCardFailed(Exception e) {
                        mMvpView.onFailure("修改加油卡失败"+e.toString());
                    }
                });
    }



}
