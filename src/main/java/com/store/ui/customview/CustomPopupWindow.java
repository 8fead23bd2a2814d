/*
 * Presents four payment choices and a cancel button in a bottom panel laid over a separate
 * background popup, with both anchored to the activity's decor view. The constructor inflates the
 * panel once. showPopWindow then builds both windows and wires the clicks, so it must run before
 * onClick or dismissPopWindow. A payment click calls the matching listener method when a listener
 * is set, then closes both windows.
 */
package com.store.ui.customview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.store.R;

public class CustomPopupWindow implements View.OnClickListener{
    private Activity mActivity;
    /**
     * Both windows are null until showPopWindow creates them, and each later call replaces them
     * with new ones.
     */
    private PopupWindow popupWindow;
    private PopupWindow popwindowBg;
    /**
     * Inflated once in the constructor and reused by every show, so changes made by
     * setBalanceItemDisable persist across showings.
     */
    private LinearLayout mLayout;
    private String mCommodityDetails;
    private String mCommodityName;
    private String mUid;//用户ID
    private String mInputMoney;
    private String uid;
    private OnAccoutPayItemClickListener onAccoutPayItemClickListener;
    private Handler mHandler;
    private TextView tvBalace;
    private LinearLayout llyAccout;
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOnAccoutPayItemClickListener(OnAccoutPayItemClickListener onAccoutPayItemClickListener) {
        this.onAccoutPayItemClickListener = onAccoutPayItemClickListener;
    }

    /**
     * Callbacks fired from onClick, one per payment row; the matching one runs before both windows
     * are dismissed.
     */
    public interface OnAccoutPayItemClickListener{
        void onWXPay();//微信
        void onAliPay();//支付宝
        void onCMBPay();//招商银行
        void onAccoutPay();//余额
    }
    /**
     * Inflates with a null parent, so sizing comes from the PopupWindow constructor in
     * showPopWindow rather than from layout params.
     */
    public CustomPopupWindow(Activity activity){
        mActivity = activity;
        mLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popwindow_bottom,null);
    }

    /**
     * 显示弹出窗口
     *
     */
    public void showPopWindow(View v) {
        //应用显示窗口背景
        LinearLayout layoutbackground = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.pop_bg, null);
        // Full-width background popup shown first at the bottom, so the payment panel shown after
        // it is stacked above it.
        popwindowBg = new PopupWindow(layoutbackground, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindowBg.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //余额支付
        llyAccout = mLayout.findViewById(R.id.account_pay);
        // A disabled view delivers no clicks, so after setBalanceItemDisable this listener never
        // fires even though it is set again here.
        llyAccout.setOnClickListener(this);
        //招商银行
        mLayout.findViewById(R.id.cmb_pay).setOnClickListener(this);
        //微信支付
        mLayout.findViewById(R.id.weixin_pay).setOnClickListener(this);
        //支付宝支付
        mLayout.findViewById(R.id.alipay_pay).setOnClickListener(this);
        //关闭
        mLayout.findViewById(R.id.btn_cancel).setOnClickListener(this);

        //创建可调节大小的PopupWindow
        popupWindow = new PopupWindow(mLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外面的控件也可以使得PopUpWindow dimiss
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置进入退出动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimationBottom);

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        //设置在底部显示
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0,0);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through without effect.
        switch (v.getId()){
            //关闭PopupWindow
            case R.id.btn_cancel:
                // Cancel only closes both windows; the listener is not told.
                popwindowBg.dismiss();
                popupWindow.dismiss();
                break;
            case R.id.cmb_pay:
                if(onAccoutPayItemClickListener != null){
                    onAccoutPayItemClickListener.onCMBPay();
                }
                popwindowBg.dismiss();
                popupWindow.dismiss();
                break;
            case R.id.account_pay:
                if(onAccoutPayItemClickListener != null){
                    onAccoutPayItemClickListener.onAccoutPay();
                }
                popwindowBg.dismiss();
                popupWindow.dismiss();
                break;
            case R.id.weixin_pay:
                if(onAccoutPayItemClickListener != null){
                    onAccoutPayItemClickListener.onWXPay();
                }
                popwindowBg.dismiss();
                popupWindow.dismiss();
                break;
            case R.id.alipay_pay:
                if(onAccoutPayItemClickListener !=null){
                    onAccoutPayItemClickListener.onAliPay();
                }
                popwindowBg.dismiss();
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Hides the balance icon, disables the balance row and shows the shortage text; it touches
     * only mLayout, so it works before or after showPopWindow.
     */
    public void setBalanceItemDisable() {
        mLayout.findViewById(R.id.iv_balance).setVisibility(View.GONE);
        tvBalace = mLayout.findViewById(R.id.tv_balance);
        mLayout.findViewById(R.id.account_pay).setEnabled(false);
        tvBalace.setText("余额不足，请选择以下支付方式");
    }

    /**
     * Needs a prior showPopWindow, since both windows are created there.
     */
    public void dismissPopWindow(){
        popwindowBg.dismiss();
        popupWindow.dismiss();
    }

}
