package com.store.ui.main.imodel;

import com.store.bean.BillList;
import com.store.bean.BillListDetail;
import com.store.bean.CommonResult;
import com.store.bean.FindMineWallet;

public interface IWalletModel {
    void findAccount(String userId,OnFindAccount listener);
    void findAccountDetail(String billId,OnFindAccountDetail listener);
    void addWXAplayBand(String userId,String account,String name,AddWXAplayBand listener);
    /**
     * This call reports through OnCashOut, and zcMoney is an amount passed as a String.
     */
    void addPay(String userId,String zcMoney,String ywtPassword,OnCashOut listener);
    void findMineWallet(String userId,OnFindMineWallet listener);

    interface OnFindMineWallet{
        void onFindMineWalletSuccess(FindMineWallet result);
        void onFindMineWalletFailed(Exception e);
    }


/**
 * Despite its indentation, this is a member of IWalletModel and so is implicitly a static nested
 * interface.
 */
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

    /**
     * This is a listener even though its name lacks the On prefix. Its methods begin with a
     * lowercase addwX.
     */
    interface AddWXAplayBand{
        void addwXAplayBandSuccess(CommonResult result);
        void addwXAplayBandFailed(Exception e);
    }
}
