/*
 * Declares operations for binding a gas card to a user, changing that binding, and reading the
 * user's refuel records and one record's detail. Results come back through per-operation listeners
 * with a success and a failure callback, not as return values.
 */
package com.store.ui.main.imodel;

import com.store.bean.FindBindRecordResult;
import com.store.bean.FindRefuelRecordDetail;
import com.store.bean.Result;

public interface IBindGasCradModel {

    void bindGasCard(String cardNum,final String city,String company,String returnMount,String returnTerm,String userId,OnBindGasCard listener);

    void findRefuelRecord(String userId,OnFindBindRecord listener);

    /**
     * Looks up a single record by its id rather than by user, unlike findRefuelRecord.
     */
    void findRefuelRecordDetail(String id,OnFindRefuelDetail listener);

    /**
     * Takes the same fields as bindGasCard and reports through the same OnBindGasCard listener, so
     * one listener implementation can serve both calls.
     */
    void modifyRefuellingCard(String cardNum,String city,String company,String returnMount,String returnTerm,String userId,OnBindGasCard listener);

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
