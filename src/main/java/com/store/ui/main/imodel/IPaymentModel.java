package com.store.ui.main.imodel;

import com.store.bean.AlipayBean;
import com.store.bean.CommonResult;
import com.store.bean.Result;
import com.store.bean.YWTPayResult;
import com.store.bean.YWTPayStateResult;

/**
 * Amounts, passwords and pay ways all travel as Strings, so the compiler cannot catch two
 * arguments given in swapped order.
 */
public interface IPaymentModel {
    void chatUserTransferAccounts(String userId,String chatUserId,String zcMoney,String accountType,String paymentPwd,OnUserChatTransferAccounts listener);
    void findPayPassword(String userId,OnFindPassword listener);
    void qeuRen(String userId,String orderId,String payWay,String aliUserId,String aliAccount,String aliName,OnQeuRen Listener);
    /**
     * Unlike in qeuRen and weiKuan, orderId and payWay come after the three ali fields here.
     */
    void quanKuan(String userId,String aliUserId,String aliAccount,String aliName,String orderId,String payWay,OnQuanKuan Listener);
    void weiKuan(String userId,String orderId,String payWay,String aliUserId, String aliAccount,String aliName,OnWeiKuan Listener);
    /**
     * scannerPay and expressPay have identical parameter lists, so calling the wrong one still
     * compiles.
     */
    void scannerPay(String userId,String sign,String amount,String ywtPassword,String orderRemark,OnScannerPay listener);//其他转账
    void expressPay(String userId,String sign,String amount,String ywtPassword,String orderRemark,OnExpressPay listener);//余额支付
    void requestWeiXinPay(String userId,String money,String chatInfo,String attach,String trade_type,String openid,String zcWxId,String zcWxName,String zcWxAccount,String body,String spbill_create_ip,OnRequestWeiXinPay listener);
    void dingJin(String userId,String sign,String amount,String payPassword,String remark,OnDingJin listener);//定金
    void comfirmExpressPay(String userId,String payWay,OnConfirmpay listener);//确认支付
    void cheHui(String userId,String sign,String remark,OnCheHui listener);
    /**
     * Thirteen String arguments come before the listener. Every call site must keep this exact
     * order.
     */
    void addYWTPay(String userId,String payAccount,String payMoney,String io,String payWay,String account,String payMobile,String payName, String bankCode, String bankName,String payPwd,String yzm,String callback,OnAddYWTPay listener);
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

    /**
     * The success method is onFindPassword, without the Success suffix the other listeners use.
     */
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
