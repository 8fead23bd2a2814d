package com.store.ui.main.imodel;

import com.store.bean.FindBindRecordResult;
import com.store.bean.FindRefuelRecordDetail;
import com.store.bean.Result;

public interface IBindGasCradModel {

    /**
     * The final modifier on an interface parameter does not bind any implementation.
     */
    void bindGasCard(String userId,final String cardNo,String type,String addressId,String subStationCode,String subStationName,OnBindGasCard listener);

    void findRefuelRecord(String userId,OnFindBindRecord listener);

    void findRefuelRecordDetail(String id,OnFindRefuelDetail listener);

    /**
     * This call also reports through OnBindGasCard, so a shared listener cannot tell a modify from
     * a bind. After the first argument, the arguments run in the same order as in bindGasCard.
     */
    void modifyRefuellingCard(String cId,String Cardcode,String Bindtype,String Addr,String Gasstationcode,String Gasstationnam,OnBindGasCard listener);

    interface OnBindGasCard{
        void onBindGasCardSuccess(Result result);

        void onBindGasCardFailed(Exception e);
    }


    interface OnFindBindRecord{
        void onFindBindRecordSuccess(FindBindRecordResult result);

        void onFindBindRecordFailed(Exception e);
    }

    interface OnFindRefuelDetail{
        void onFindRefuelDetail(FindRefuelRecordDetail result);

        void onFindRefuelDetailFailed(Exception e);
    }
}
