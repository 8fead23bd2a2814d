/*
 * View contract for payment screens: sixteen string getters supply ids, amounts, card details and
 * other request values, and nine callbacks receive replies. Two of those callbacks carry the YWT
 * pay result types and the other seven a plain Result. Every value, amounts included, is handed
 * over as a String, so any parsing happens on the reading side.
 */
package com.store.ui.main.iview;

import com.store.bean.Result;
import com.store.bean.YWTPayResult;
import com.store.bean.YWTPayStateResult;
import com.store.core.mvp.MvpView;

public interface IPaymentView extends MvpView {
    String getOrderId();

    String getPayUserId();

    String getReceivablesUserId();

    String getPaymoney();

    String getPayway();

    String getPyapwd();

    String getCartId();

    String getIsReturn();

    String getAddressId();

    String getType();

    String getIdCard();

    String getCardNumber();

    String getCompany();

    String getCity();

    String getIGetOrderId();

    String getYWTPayOrderMark();

    void onUserChatTransferAccounts(Result result);

    void onScannerPaySuccess(Result result);

    void onAddYWTPaySuccess(YWTPayResult result);

    void onFindYWTPayStateSuccess(YWTPayStateResult result);

    void dingJinSuccess(Result result);

    void cheHuiSuccess(Result result);

    void weiKuanSuccess(Result result);

    void quanKuanSuccess(Result result);

    void qeuRenSuccess(Result result);
}
