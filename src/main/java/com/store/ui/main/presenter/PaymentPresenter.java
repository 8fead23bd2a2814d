/*
 * Starts payment requests on a PaymentModelImpl. Each method collects payer, payee, order, amount,
 * pay way and payment password from the attached view, calls the model, and reports back through a
 * view callback or onFailure with a fixed prefix and the exception text. The YWT path instead
 * encrypts every argument with AlipayMathUtils and adds the device's local IP from IpUtil before
 * the call. The two transfer methods share one callback type and one view method. The view must be
 * attached when a method is called and when its callback fires, as no path here checks mMvpView
 * for null.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.Result;
import com.store.bean.YWTPayResult;
import com.store.bean.YWTPayStateResult;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IPaymentModel;
import com.store.ui.main.imodel.modelimpl.PaymentModelImpl;
import com.store.ui.main.iview.IPaymentView;
import com.store.utils.AlipayMathUtils;
import com.store.utils.IpUtil;
import com.store.utils.L;

/**
 * Presenter for deposits, balance and full payments, confirmation, withdrawal, scan payments,
 * transfers and the YWT flow.
 */
public class PaymentPresenter extends BasePresenter<IPaymentView> {

    private Context mContext;
    private Handler mHandler;
    private PaymentModelImpl mPaymentModel;

    public PaymentPresenter(Context context) {
        mPaymentModel = new PaymentModelImpl();
        this.mContext = context;
        this.mHandler = new Handler();
    }

    //付定金
    public void dingJin(){
        // Deposit sends no receiving user id, only pay way, payer, order, amount and password,
        // unlike the balance and full payments below.
        mPaymentModel.dingJin(mMvpView.getPayway(), mMvpView.getPayUserId(), mMvpView.getOrderId(),
                mMvpView.getPaymoney(),mMvpView.getPyapwd(), new IPaymentModel.OnDingJin() {
            @Override
            public void onDingJinSuccess(Result result) {
                mMvpView.dingJinSuccess(result);
            }

            @Override
            public void onDingJinFailed(Exception failMsg) {
                mMvpView.onFailure("付定金失败"+failMsg.toString());
            }
        });
    }

    //付尾款
    public void weiKuan(){
        // Balance payment adds the receiving user id; the order is pay way, payer, payee, order,
        // amount, password.
        mPaymentModel.weiKuan(mMvpView.getPayway(), mMvpView.getPayUserId(), mMvpView.getReceivablesUserId(),
                mMvpView.getOrderId(), mMvpView.getPaymoney(),mMvpView.getPyapwd(), new IPaymentModel.OnWeiKuan() {
            @Override
            public void onWeiKuanSuccess(Result result) {
                mMvpView.weiKuanSuccess(result);
            }

            @Override
            public void onWeiKuanFailed(Exception failMsg) {
                mMvpView.onFailure("付尾款失败"+failMsg.toString());
            }
        });
    }
    //付全款
    public void quanKuan(){

        // Same arguments in the same order as weiKuan; only the model call and the view callback
        // differ.
        mPaymentModel.quanKuan(mMvpView.getPayway(),mMvpView.getPayUserId(),mMvpView.getReceivablesUserId(),
                mMvpView.getOrderId(), mMvpView.getPaymoney(),mMvpView.getPyapwd(),
                new IPaymentModel.OnQuanKuan() {
                    @Override
                    public void onQuanKuanSuccess(Result result) {
                        mMvpView.quanKuanSuccess(result);
                    }

                    @Override
                    public void onQuanKuanFailed(Exception failMsg) {
                        mMvpView.onFailure("付全款失败" + failMsg.toString());
                    }
                });
    }

    //确认付款
    public void qenRen(){
        // The model method is qeuRen and takes order, amount and password before payer and payee,
        // an order unlike the other payment calls, so any new argument must follow its signature.
        mPaymentModel.qeuRen(mMvpView.getPayway(), mMvpView.getOrderId(), mMvpView.getPaymoney(),mMvpView.getPyapwd(),
                mMvpView.getPayUserId(),mMvpView.getReceivablesUserId(), new IPaymentModel.OnQeuRen() {
            @Override
            public void onQeuRenSuccess(Result result) {
                mMvpView.qeuRenSuccess(result);
            }

            @Override
            public void onQeuRenFailed(Exception failMsg) {
                mMvpView.onFailure("确认付款失败"+failMsg.toString());
            }
        });

    }
    //撤回
    public void cheHui(){
        // Withdrawal sends pay way, order and payer only; no amount or password is read.
        mPaymentModel.cheHui(mMvpView.getPayway(), mMvpView.getOrderId(),mMvpView.getPayUserId(), new IPaymentModel.OnCheHui() {
            @Override
            public void onCheHuiSuccess(Result result) {
                mMvpView.cheHuiSuccess(result);
            }

            @Override
            public void onCheHuiFailed(Exception failMsg) {
                mMvpView.onFailure("确认撤回失败"+failMsg.toString());
            }
        });

    }

    //扫码支付
    public void scannerPay(){
        // Scan payment has no order id and starts with payer and payee, then amount, pay way and
        // password.
        mPaymentModel.scannerPay(mMvpView.getPayUserId(), mMvpView.getReceivablesUserId(), mMvpView.getPaymoney(),
        mMvpView.getPayway(),mMvpView.getPyapwd(), new IPaymentModel.OnScannerPay() {
            @Override
            public void onScannerPaySuccess(Result result) {
                // Logs a marker line before forwarding the result to the view.
                L.i("走了扫码支付的方法");
                mMvpView.onScannerPaySuccess(result);
            }

            @Override
            public void onScannerPayFailed(Exception failMsg) {
                mMvpView.onFailure("扫码支付失败"+failMsg.toString());
            }
        });

    }


    //添加一网通
    public void addYWTPay(){
        // Logs the plain values before they are encrypted below; card number and ID card number
        // are read later but are not part of this line.
        L.i("ywtPay","payMoney="+mMvpView.getPaymoney()
                +"---payUserId="+mMvpView.getPayUserId()
                +"---cartId="+mMvpView.getCartId()
                +"---addressId="+mMvpView.getAddressId()
                +"---isReturn="+mMvpView.getIsReturn()
                +"---company="+mMvpView.getCompany()
                +"---city"+mMvpView.getCity()
                +"---receivableUserId="+mMvpView.getReceivablesUserId()
                +"---iGetOrderId="+mMvpView.getIGetOrderId()
                +"---type="+mMvpView.getType());
        try {
            // One shared instance from getInstance encrypts each field separately.
            AlipayMathUtils stance = AlipayMathUtils.getInstance();
            // Thirteen encrypted values go in this fixed order: amount, local IP, payer, cart,
            // address, return flag, card number, company, city, payee, the id from getIGetOrderId,
            // type and ID card number; the model receives only encrypted values, so this order
            // must match its signature.
            mPaymentModel.addYWTPay(stance.encrypt(
                    mMvpView.getPaymoney()), stance.encrypt(IpUtil.getLocalIp()), stance.encrypt(mMvpView.getPayUserId()),
                    stance.encrypt(mMvpView.getCartId()), stance.encrypt(mMvpView.getAddressId()),
                    stance.encrypt(mMvpView.getIsReturn()), stance.encrypt(mMvpView.getCardNumber()),
                    stance.encrypt(mMvpView.getCompany()), stance.encrypt(mMvpView.getCity()), stance.encrypt(mMvpView.getReceivablesUserId()),
                    stance.encrypt(mMvpView.getIGetOrderId()),stance.encrypt(mMvpView.getType()),stance.encrypt(mMvpView.getIdCard()),
                    new IPaymentModel.OnAddYWTPay() {
                @Override
                public void onAddYWTPaySuccess(YWTPayResult result) {
                    mMvpView.onAddYWTPaySuccess(result);
                }

                @Override
                public void onAddYWTPayFailed(Exception failMsg) {
                    mMvpView.onFailure("添加一网通支付失败"+failMsg.toString());
                }
            });
        } catch (Exception e) {
            // If encryption or starting the request throws, the trace is printed and the view gets
            // no onFailure, so in that case no callback reaches it.
            e.printStackTrace();
        }

    }

    //查询一网通支付状态
    public void findYWTPayState(){
        // Queries by payer and the order mark the view reports; the state result goes to the view
        // unchanged.
        mPaymentModel.findYWTPayState(mMvpView.getPayUserId(),mMvpView.getYWTPayOrderMark(),
                new IPaymentModel.OnFindYWTPayState() {
                    @Override
                    public void onFindYWTPaySuccess(YWTPayStateResult result) {
                        mMvpView.onFindYWTPayStateSuccess(result);
                    }

                    @Override
                    public void onFindYWTPayFailed(Exception failMsg) {
                        mMvpView.onFailure("获取一网通支付状态失败"+failMsg.toString());
                    }
                });
    }

    public void userChatTransferAccounts(){
        // Logs pay way, payer, payee and amount before the transfer request.
        L.i("Payment","Payway="+mMvpView.getPayway()+"PayUserId="+mMvpView.getPayUserId()
                +"---receivableUserId="+mMvpView.getReceivablesUserId()+
                "---payMoney="+mMvpView.getPaymoney());
        // Calls the model's chatUserTransferAccounts with pay way, payer, payee, amount and
        // password.
        mPaymentModel.chatUserTransferAccounts(mMvpView.getPayway(), mMvpView.getPayUserId(),
                mMvpView.getReceivablesUserId(), mMvpView.getPaymoney(),mMvpView.getPyapwd(),
                new IPaymentModel.OnUserChatTransferAccounts() {
                    @Override
                    public void onUserTransferAccountsSuccess(Result result) {
                        mMvpView.onUserChatTransferAccounts(result);
                    }

                    @Override
                    public void onUserTransferAccountsFailed(Exception failMsg) {
                        mMvpView.onFailure("转账失败"+failMsg.toString());
                    }
                });
    }

    //转账的另外一种方法
    public void playTour(){
        // Same arguments and callback type as userChatTransferAccounts but a different model
        // method; both end in onUserChatTransferAccounts, so the view cannot tell which one ran.
        mPaymentModel.playTour(mMvpView.getPayway(), mMvpView.getPayUserId(),mMvpView.getReceivablesUserId(),
                mMvpView.getPaymoney(),mMvpView.getPyapwd(), new IPaymentModel.OnUserChatTransferAccounts() {
            @Override
            public void onUserTransferAccountsSuccess(Result result) {
                mMvpView.onUserChatTransferAccounts(result);
            }

            @Override
            public void onUserTransferAccountsFailed(Exception failMsg) {
                mMvpView.onFailure("转账失败"+failMsg.toString());
            }
        });
    }
}
