/*
 * Declares payment operations: user-to-user transfers, several order payment steps, express and
 * scan payments, a WeiXin pay request, YWT payment creation and state lookup, and a
 * payment-password check. Every method returns void and reports through a listener specific to
 * that call. That listener has one success callback taking a Result, CommonResult or YWT result
 * bean, and one failure callback taking an Exception. Money amounts, pay ways and passwords are
 * all passed as Strings, so this interface imposes no numeric type or range on them.
 */
package com.store.ui.main.imodel;

import com.store.bean.AlipayBean;
import com.store.bean.CommonResult;
import com.store.bean.Result;
import com.store.bean.YWTPayResult;
import com.store.bean.YWTPayStateResult;

public interface IPaymentModel {
    /**
     * Takes both the paying and the receiving user ids, unlike expressPay and dingJin, which name
     * only the payer.
     */
    void chatUserTransferAccounts(String payway,String payUserId,String receivablesUserId,String payMoney,String passWord,OnUserChatTransferAccounts listener);
    void findPayPassword(String userId,OnFindPassword listener);
    /**
     * qeuRen identifies the order by orderid and the two parties by userId and receivedId.
     * quanKuan and weiKuan below share one parameter list keyed by iGetOrderId.
     */
    void qeuRen(String payway,String orderid,String paymoney,String paypwd,String userId,String receivedId,OnQeuRen Listener);
    void quanKuan(String payway,String payUserId,String receivablesUserId,String iGetOrderId,String paymoney,String paypwd,OnQuanKuan Listener);
    void weiKuan(String payway,String payUserId,String receivablesUserId,String iGetOrderId, String paymoney,String paypwd,OnWeiKuan Listener);
    void scannerPay(String payUserId,String receiverUserId,String payMoney,String payWay,String paypwd,OnScannerPay listener);//其他转账
    void expressPay(String payway,String payuserId,String expOrderId,String paymoney,String paypwd,OnExpressPay listener);//余额支付
    /**
     * Takes eleven String arguments before the listener. Callers must keep their order exactly,
     * since the compiler cannot catch two swapped Strings.
     */
    void requestWeiXinPay(String payType,String orderId,String userId,String cardId,String receivablesId,String cartId,String isreturn,String cardNumber,String city,String getOrderId,String type,OnRequestWeiXinPay listener);
    void dingJin(String payway,String payUserId,String iGetOrderId,String paymoney,String paypwd,OnDingJin listener);//定金
    /**
     * Takes only expOrderId and paypwd with no amount, unlike expressPay, which also carries
     * payway, payuserId and paymoney.
     */
    void comfirmExpressPay(String expOrderId,String paypwd,OnConfirmpay listener);//确认支付
    /**
     * Unlike the other order payment calls, cheHui takes no amount and no password.
     */
    void cheHui(String payway,String orderid,String payUserId,OnCheHui listener);
    /**
     * Takes thirteen String arguments, from payAmount through idCard, so argument order matters as
     * it does for requestWeiXinPay. Its success delivers a YWTPayResult.
     */
    void addYWTPay(String payAmount,String clientIp,String userId,String cartId,String addressId,String isReturn,String cardNumber,String company, String city, String receivablesUserId,String iGetOrderId,String type,String idCard,OnAddYWTPay listener);
    /**
     * Queries by userId and orderId and answers with a YWTPayStateResult, a different type from
     * the YWTPayResult that addYWTPay delivers.
     */
    void findYWTPayState(String userId,String orderId,OnFindYWTPayState listener);

    interface OnFindYWTPayState{
        void onFindYWTPaySuccess(YWTPayStateResult result);
        void onFindYWTPayFailed(Exception e);
    }

    interface OnAddYWTPay{
        void onAddYWTPaySuccess(YWTPayResult result);
        void onAddYWTPayFailed(Exception e);
    }



    interface OnUserChatTransferAccounts{
        void onUserTransferAccountsSuccess(Result result);
        void onUserTransferAccountsFailed(Exception e);
    }

    interface OnFindPassword{
        void onFindPassword(CommonResult result);
        void onFindPasswordFailed(Exception e);
    }

    interface OnExpressPay{
        void onExpressSuccess(CommonResult result);
        void onExpressFailed(Exception e);
    }

    interface OnConfirmpay{
        void onConfirmPaySuccess(CommonResult result);
        void onConfirmPayFailed(Exception e);
    }

    interface OnRequestWeiXinPay{
        void onRequestWeiXinPaySuccess(CommonResult result);
        void onRequestWeiXinPayFailed(Exception e);
    }

    interface OnScannerPay{
        void onScannerPaySuccess(Result result);
        void onScannerPayFailed(Exception e);
    }

    interface OnQuanKuan{
        void onQuanKuanSuccess(Result result);
        void onQuanKuanFailed(Exception e);
    }

    interface OnQeuRen{
        void onQeuRenSuccess(Result result);
        void onQeuRenFailed(Exception e);
    }

    interface OnWeiKuan{
        void onWeiKuanSuccess(Result result);
        void onWeiKuanFailed(Exception e);
    }

    interface OnDingJin{
        void onDingJinSuccess(Result result);
        void onDingJinFailed(Exception e);
    }

    interface OnCheHui{
        void onCheHuiSuccess(Result result);
        void onCheHuiFailed(Exception e);
    }

    interface AlipayTotalMoney {

        void AlipayTotalMoneySuccess(AlipayBean result);

        void AlipayTotalMoneyFailed(Exception e);
    }

}
