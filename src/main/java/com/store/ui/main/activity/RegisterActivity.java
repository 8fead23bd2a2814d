/*
 * Runs the first registration step: the user enters a phone number, requests a verification code,
 * types a password twice, accepts the usage terms and submits. Click handlers validate the form
 * locally, then hand off to two presenters that initData creates and attaches to this activity;
 * the ILoginView and IMobileCodeView methods below are the activity's side of that link. A
 * successful code lookup disables the code button and starts InnerThread, a one-second countdown
 * that onDestroy interrupts. A successful addUser result opens RegisterSecondActivity with the
 * token, phone and hashed password as extras.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.store.R;
import com.store.bean.MobileCodeResult;
import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.iview.ILoginView;
import com.store.ui.main.iview.IMobileCodeView;
import com.store.ui.main.presenter.LoginPresenter;
import com.store.ui.main.presenter.MobileCodePresenter;
import com.store.utils.L;
import com.store.utils.Md5Utils;
import com.store.utils.PrefUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册
 */
public class RegisterActivity extends BaseAppCompatActivity implements ILoginView, IMobileCodeView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.et_user_name)
    EditText etUserName;  //手机号
    @Bind(R.id.et_check_number)
    EditText etCheckNumber;   //验证码
    @Bind(R.id.tv_check_number)
    TextView tvCheckNumber;   //获取验证码
    @Bind(R.id.et_password)
    EditText etPassword;  //密码
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain; //再次输入密码
    @Bind(R.id.btn_login)
    Button btnLogin;  //注册
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.iv_message_circle)
    ImageView ivMessageCircle;
    @Bind(R.id.rl_tab_title)
    RelativeLayout mTabTitle;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.text_view_xieyi)
    TextView mTextView;
    private LoginPresenter mPresenter;
    private MobileCodePresenter mMobileCodePresenter;
    /**
     * Mirrors the agreement checkbox. It starts true, so submission is allowed until the user
     * unchecks the box.
     */
    private boolean flag = true;
    /**
     * Holds the running countdown so onDestroy can interrupt it; null until the first successful
     * code lookup.
     */
    private InnerThread mInnerThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Validation runs in a fixed order and stops at the first failure with a toast: empty
        // phone, phone format, empty password, empty repeat, empty code, mismatched passwords,
        // then the agreement flag. Only when every check passes does addUser run.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getUserName();
                // getPassword and getPasswordAgain return MD5 hashes, or null for empty input. The
                // isEmpty checks below reject null, so equals is reached only with two non-null
                // hashes, and equal typed texts give equal hashes.
                String password = getPassword();
                String passwordAgain = getPasswordAgain();
                String captcha = getCaptcha();
                // Accepts an optional prefix 0, 86 or 17951, then one of the listed three-digit
                // leading groups, then exactly eight digits, anchored at both ends. For example,
                // 13812345678 matches as 138 plus 12345678, while 12812345678 fails because no
                // listed group starts with 12.
                String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[57])[0-9]{8}$";
                //非空校验
                if (TextUtils.isEmpty(phone)) {
                    toast("请您输入手机号");
                } else {
                    Pattern p = Pattern.compile(regExp);
                    Matcher matcher = p.matcher(phone);
                    if (!matcher.find()) {
                        toast("手机号格式不正确");
                    } else {
                        if (TextUtils.isEmpty(password)) {
                            toast("请输入密码");
                        } else {
                            if (TextUtils.isEmpty(passwordAgain)) {
                                toast("请再次输入密码");
                            } else {
                                if (TextUtils.isEmpty(captcha)) {
                                    toast("请输入验证码");
                                } else {
                                    if (!password.equals(passwordAgain)) {
                                        toast("两次的密码不一致");
                                    } else {
                                        if (!flag) {
                                            toast("请阅读用户使用协议");
                                        } else {
                                            mPresenter.addUser();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });
        tvCheckNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same empty and format checks as the submit button before asking the
                // presenter to look up the number; the code itself is requested only after
                // findPhoneSuccess reports code 0.
                String phone = etUserName.getText().toString().trim();
                String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[57])[0-9]{8}$";
                Pattern p = Pattern.compile(regExp);
                Matcher matcher = p.matcher(phone);
                if (TextUtils.isEmpty(phone)) {
                    toast("请您输入手机号");
                } else {
                    if (!matcher.find()) {
                        toast("手机格式不正确");
                    } else {
                        mMobileCodePresenter.findPhone();
                    }
                }
            }
        });

        //点击使用协议跳转
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, UseManualActivity.class);
                startActivity(intent);
            }
        });
        //复选框
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                flag = isChecked;
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        mMobileCodePresenter = new MobileCodePresenter(this);
        mMobileCodePresenter.attachView(this);

        tvTitle.setText("注册");
        llyMessage.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the countdown from its sleep, and its catch block then returns, so no
        // more UI updates are posted after the screen is gone.
        if (mInnerThread != null) {
            mInnerThread.interrupt();
        }
    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        String pwd = etPassword.getText().toString().trim();
        return TextUtils.isEmpty(pwd) ? null : Md5Utils.md5(pwd);
    }

    public String getPasswordAgain() {
        String pwdagain = etPasswordAgain.getText().toString().trim();
        return TextUtils.isEmpty(pwdagain) ? null : Md5Utils.md5(pwdagain);
    }

    @Override
    public String getCaptcha() {
        return etCheckNumber.getText().toString().trim();
    }

    @Override
    public String getChannelId() {
        // Reads the stored channelId preference twice, once for the log and once for the return
        // value; an unset value yields the given default.
        L.e("prince", "channelId=" + PrefUtils.getString(this, "channelId", ""));
        return PrefUtils.getString(this, "channelId", "");
    }

    @Override
    public String getId() {
        // Returns null, as do the sex, age, device type, name, company and token getters; nothing
        // on this screen supplies those values.
        return null;
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getAge1() {
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getRepetitionPassword() {
        // Delegates to getPasswordAgain, so the repeat is also hashed and is null when empty.
        return getPasswordAgain();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void addUserSuccess(RegisterResult result) {
        // Code 1 continues to the second step and closes this screen so that back navigation skips
        // it; code 0 and any other code only show different toasts.
        if (result.getCode() == 1) {
            Intent intent = new Intent(getApplicationContext(), RegisterSecondActivity.class);
            // These extra keys must match the ones RegisterSecondActivity reads in initData.
            // userpassword carries the hash from getPassword, not the typed text.
            intent.putExtra("token", result.getData().getToken());
            intent.putExtra("phone", getPhone());
            intent.putExtra("userpassword", getPassword());
            startActivity(intent);
            finish();
        } else if (result.getCode() == 0) {
            toast("注册失败");
        } else {
            toast("注册异常");
        }
    }

    @Override
    public void registerSuccess(Result result) {

    }

    @Override
    public void loginSuccess(Result result) {

    }

    @Override
    public void modifyUserPwdSuccess(Result result) {

    }

    @Override
    public void modifycompleteUserSuccess(Result result) {

    }

    @Override
    public void findPhoneSuccess(Result result) {
        // Here code 0 means the lookup passed and the code may be sent; any other code shows the
        // server message and leaves the button enabled.
        if (result.getCode() == 0) {
            mMobileCodePresenter.mobileCode();
            //请求成功之后,验证码获取开始60秒倒计时,倒计时结束前不能再次获取
            tvCheckNumber.setEnabled(false);
            mInnerThread = new InnerThread();
            mInnerThread.start();
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        L.e("prince", failedMessage);
    }

    @Override
    public String getPhone() {
        return etUserName.getText().toString().trim();
    }


    /*
     * <p>Title: mobileCodeSuccess</p>
     * <p>Description: 发送验证码success接口</p>
     * @param result
     * @see com.store.ui.main.iview.IMobileCodeView#mobileCodeSuccess(com.store.bean.MobileCodeResult)
     */
    @Override
    public void mobileCodeSuccess(MobileCodeResult result) {
        // Only a code of "1" is treated as failure and shown; every other code is silent, and the
        // countdown already started keeps running.
        if (result.getCode().equals("1")) {
            toast("发送失败！");
        }
    }

    /**
     * 验证码获取60秒倒计时内部类.
     */
    private class InnerThread extends Thread {

        @Override
        public void run() {
            // Counts i from 60 down to 0, one second apart: i=60 shows "59秒", i=1 shows "0秒", and
            // i=0 restores the label and re-enables the button. The whole run takes about 61
            // seconds, including the final sleep.
            for (int i = 60; i >= 0; i--) {
                final int finalI = i;
                // Widgets may only be touched on the UI thread, so each tick posts its update
                // there instead of setting the text from this worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if unbind has already cleared the field.
                        if (tvCheckNumber != null) {
                            if (finalI == 0) {
                                tvCheckNumber.setText("获取验证码");
                                tvCheckNumber.setEnabled(true);
                            } else {
                                tvCheckNumber.setText(finalI - 1 + "秒");
                            }
                        }
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Returning on interrupt ends the countdown at once without resetting the
                    // label; onDestroy is where the interrupt comes from.
                    return;
                }
            }
        }
    }

}
