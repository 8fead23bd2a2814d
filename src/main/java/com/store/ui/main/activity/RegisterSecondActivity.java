/*
 * Runs the second registration step. It takes the token, phone number and hashed password passed
 * by RegisterActivity, adds the company and person names the user types, and submits them through
 * LoginPresenter.registerUser. On a code 1 result it saves the returned user data to preferences
 * and moves to PerfectInformationActivity; otherwise it shows the server message.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.store.R;
import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.iview.ILoginView;
import com.store.ui.main.presenter.LoginPresenter;
import com.store.utils.L;
import com.store.utils.PrefUtils;

/**
 * 注册页面
 */
public class RegisterSecondActivity extends BaseAppCompatActivity implements ILoginView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.iv_message_circle)
    ImageView ivMessageCircle;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.rl_tab_title)
    RelativeLayout rlTabTitle;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;  //公司名称
    @Bind(R.id.et_name)
    EditText etName;  //姓名
    @Bind(R.id.btn_login)
    Button btnLogin;  //完成按钮
    /**
     * These three values are copied from the launching intent in initData and are null if the
     * extras were absent.
     */
    private String token;
    private String phone;
    private String userpassword;
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_second;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        llyMessage.setVisibility(View.GONE);
        tvTitle.setText("注册");
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No local validation runs before the call; getName and getCompanyName return the
                // trimmed text as typed, possibly empty.
                mLoginPresenter.registerUser();
            }
        });
    }


    @Override
    protected void initData() {
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.attachView(this);
        Intent intent = getIntent();
        // The keys match the extras that RegisterActivity.addUserSuccess puts on the intent.
        token = intent.getStringExtra("token");
        phone = intent.getStringExtra("phone");
        userpassword = intent.getStringExtra("userpassword");
    }

    @OnClick({R.id.back})
    public void onBackClick() {
        finish();
    }

    @Override
    public String getUserName() {
        return phone;
    }

    @Override
    public String getPassword() {
        // This is the MD5 hash received from the first step, not the typed password.
        return userpassword;
    }

    @Override
    public String getCaptcha() {
        // Values this screen does not collect are returned as null.
        return null;
    }

    @Override
    public String getChannelId() {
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
        return etName.getText().toString().trim();
    }

    @Override
    public String getCompanyName() {
        return etCompanyName.getText().toString().trim();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void addUserSuccess(RegisterResult result) {

    }

    @Override
    public void registerSuccess(Result result) {
        // Code 1 is success; every other code shows the server message and keeps the user on this
        // screen.
        if (result.getCode() == 1) {
            toast("注册成功！");
            L.i("prince", "user_id=" + result.getData().getId());
            // Preference values are strings, so numeric fields are turned into text with + ""
            // before storing; for example, an id of 42 is saved as "42".
            PrefUtils.setString(getApplicationContext(), "user_id", result.getData().getId() + "");
            PrefUtils.setString(getApplicationContext(), "user_phone", result.getData().getPhone());
            PrefUtils.setString(getApplicationContext(), "user_oneLogin", result.getData().getOnelogin() + "");
            PrefUtils.setString(getApplicationContext(), "user_name", result.getData().getUsername());
            PrefUtils.setString(getApplicationContext(), "user_head", result.getData().getAvataraddress());
            PrefUtils.setString(getApplicationContext(), "user_sex", result.getData().getSex() + "");
            PrefUtils.setString(getApplicationContext(), "user_age", result.getData().getAge());
            PrefUtils.setString(getApplicationContext(), "user_score", result.getData().getScore() + "");
            PrefUtils.setString(getApplicationContext(), "user_money", result.getData().getMoney() + "");
            PrefUtils.setString(getApplicationContext(), "user_paypassword", result.getData().getPaypassword());

            Intent intent = new Intent(this, PerfectInformationActivity.class);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so back from the next screen
            // does not return to the form.
            finish();
        } else {
            toast(result.getMsg());
        }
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
    public void onFailure(String failedMessage) {
        // Logs the failure and shows a fixed toast instead of the message itself.
        L.i(failedMessage);
        toast("注册失败");
    }
}
