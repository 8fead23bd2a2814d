/*
 * Declares wallet operations: listing a user's bills, fetching one bill's detail, binding a
 * payment account with an openid, cashing out, and reading the wallet summary. Each call reports
 * through its own listener with one success and one failure callback.
 */
package com.store.ui.main.imodel;

import com.store.bean.BillList;
import com.store.bean.BillListDetail;
import com.store.bean.CommonResult;
import com.store.bean.FindMineWallet;

public interface IWalletModel {
    void findAccount(String userId,OnFindAccount listener);
    /**
     * Looks up by billId rather than userId.
     */
    void findAccountDetail(String billId,OnFindAccountDetail listener);
    /**
     * Takes both payAccount and openid, and the outcome arrives through AddWXAplayBand as a
     * CommonResult.
     */
    void addWXAplayBand(String userId,String payAccount,String openid,AddWXAplayBand listener);
    /**
     * addPay answers through OnCashOut with a CommonResult; zcMoney and ywtPassword are both
     * Strings.
     */
    void addPay(String userId,String zcMoney,String ywtPassword,OnCashOut listener);
    void findMineWallet(String userId,OnFindMineWallet listener);

    interface OnFindMineWallet{
        void onFindMineWalletSuccess(FindMineWallet result);
        void onFindMineWalletFailed(Exception e);
    }


interface OnCashOut{
    void onCashOutSuccess(CommonResult result);
    void onCashOutFailed(Exception e);
}

    interface OnFindAccount{
        void onFindAccountSuccess(BillList result);
        void onFindAccountFailed(Exception e);
    }

    interface OnFindAccountDetail{
        void onFindAccountDetailSuccess(BillListDetail result);
        void onFindAccountDetailFailed(Exception e);
    }

    interface AddWXAplayBand{
        void addwXAplayBandSuccess(CommonResult result);
        void addwXAplayBandFailed(Exception e);
    }
}
