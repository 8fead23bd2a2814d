/*
 * Runs the forgot-password screen: the user enters a phone number, asks for a verification code,
 * then submits a new password twice together with that code. The activity serves as the view for a
 * LoginPresenter and a MobileCodePresenter, which are created and attached in initData. It hands
 * them its input through the getter methods, with passwords turned into MD5 hashes, and gets
 * results back through callbacks such as modifyUserPwdSuccess. Requesting a code starts an
 * InnerThread that counts down 60 seconds on the UI thread before the request label can be clicked
 * again, and onDestroy interrupts that thread.
 */
package com.store.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.store.utils.Md5Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseAppCompatActivity implements ILoginView, IMobileCodeView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_check_number)
    EditText etCheckNumber;
    @Bind(R.id.tv_check_number)
    TextView tvCheckNumber;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.rl_tab_title)
    RelativeLayout mTabTitle;
    /**
     * Presenter for the password change; it receives this activity both in its constructor and
     * through attachView.
     */
    private LoginPresenter mPresenter;
    private MobileCodePresenter mMobileCodePresenter;
    /**
     * Holds the latest countdown thread so that onDestroy can stop it.
     */
    private InnerThread mInnerThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_froget_password;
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
        // The submit checks run in a fixed order: phone present, phone format, password, repeated
        // password, captcha, and then equality. Only the first failing check shows its toast.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getUserName();
                // getPassword and getPasswordAgain return MD5 hashes, or null for blank input, so
                // the equality test below compares hashes of the two entries.
                String password = getPassword();
                String passwordAgain = getPasswordAgain();
                String captcha = getCaptcha();
                // Accepts an optional 0, 86 or 17951 prefix, then one of the listed three-digit
                // starts and eight more digits. For example, 13812345678 matches with no prefix,
                // while 12812345678 fails because 12 is not a listed start.
                String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[57])[0-9]{8}$";
                if (TextUtils.isEmpty(phone)) {
                    toast("请您输入手机号");
                } else {
                    //判断手机号是否正确
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(phone);
                    // The pattern is anchored with ^ and $, so find() succeeds only when the whole
                    // trimmed input matches.
                    if (!m.find()) {
                        toast("手机号格式不正确");
                    } else {
                        if (TextUtils.isEmpty(password)) {
                            toast("请输入密码");
                        } else {
                            if (TextUtils.isEmpty(passwordAgain)) {
                                toast("请再次输入密码");
                            } else if (TextUtils.isEmpty(captcha)) {
                                toast("请输入验证码");
                            } else {
                                if (password.equals(passwordAgain)) {
                                    // It takes no arguments, so the inputs checked above reach the
                                    // presenter only through the view interface this activity
                                    // implements.
                                    mPresenter.modifyUserPwd();
                                } else {
                                    toast("两次的密码不一致");
                                }
                            }
                        }
                    }
                }
            }
        });
        //获取验证码
        tvCheckNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked before requesting a code; the phone pattern is applied
                // only on submit.
                String phone = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请您输入手机号");
                } else {
                    // The label is disabled right after the request, so a second click cannot
                    // start another countdown thread; InnerThread enables it again once it reaches
                    // zero.
                    mMobileCodePresenter.mobileCode();
                    //倒计时结束前不能再次获取
                    tvCheckNumber.setEnabled(false);
                    mInnerThread = new InnerThread();
                    mInnerThread.start();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        mMobileCodePresenter = new MobileCodePresenter(this);
        mMobileCodePresenter.attachView(this);
        tvTitle.setText("忘记密码");
        // The lly_message area is hidden on this screen.
        llyMessage.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the countdown from its sleep, and the thread then returns instead of
        // posting further updates.
        if (mInnerThread != null) {
            mInnerThread.interrupt();
        }
    }

    @Override
    public void registerSuccess(Result result) {

    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Blank input gives null, not a hash, so the submit handler reports the field as missing.
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            return null;
        }
        return Md5Utils.md5(pwd);
    }

    @Override
    public String getChannelId() {
        // getChannelId and the null-returning getters below are parts of ILoginView that this
        // screen has no input for.
        return null;
    }

    @Override
    public String getId() {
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
        return null;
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

    }

    @Override
    public void loginSuccess(Result result) {

    }

    @Override
    public void modifyUserPwdSuccess(Result result) {
        // Codes 0, 1 and 2 each show a message, and only 0 closes the screen; any other code shows
        // nothing.
        if (result.getCode() == 0) {
            toast("修改密码成功！");
            finish();
        } else if (result.getCode() == 1) {
            toast("用户名不存在！");
        } else if (result.getCode() == 2) {
            toast("验证码错误!");
        }

    }

    @Override
    public void modifycompleteUserSuccess(Result result) {

    }

    @Override
    public void onFailure(String failedMessage) {

    }

    @Override
    public String getPhone() {
        // Reads the same field as getUserName, for the mobile-code presenter.
        return etUserName.getText().toString().trim();
    }

    @Override
    public void mobileCodeSuccess(MobileCodeResult result) {
    }

    @Override
    public void findPhoneSuccess(Result result) {

    }

    /**
     * This is not part of either view interface; only the submit handler uses it, to compare
     * against getPassword.
     */
    public String getPasswordAgain() {
        String pwdAgain = etPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pwdAgain)) {
            return null;
        }
        return Md5Utils.md5(pwdAgain);
    }

    @Override
    public String getCaptcha() {
        return etCheckNumber.getText().toString().trim();
    }

    private class InnerThread extends Thread {
        @Override
        public void run() {
            // i runs from 60 down to 1, and each pass posts i - 1, so the label shows 59 down to 0
            // seconds. On the pass where i is 1, the label is set to the prompt text and enabled
            // again.
            for (int i = 60; i > 0; i--) {
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This guards against the field having been cleared, as the binder's
                        // unbind does, before a queued update runs.
                        if (tvCheckNumber != null) {
                            tvCheckNumber.setText(finalI - 1 + "秒");
                            if (finalI - 1 == 0) {
                                tvCheckNumber.setText("获取验证码");
                                tvCheckNumber.setEnabled(true);
                            }
                        }
                    }
                });
                try {
                    // A one-second pause between posts makes the whole countdown last about 60
                    // seconds.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt from onDestroy ends the countdown early without touching the
                    // label again.
                    return;
                }
            }
        }
    }
}
