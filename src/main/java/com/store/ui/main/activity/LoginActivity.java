/*
 * Runs the phone-and-password login screen. onCreate inflates activity_login, binds the annotated
 * views, then calls the init hooks in order, so initData creates the LoginPresenter before
 * initListeners wires the buttons. The login button checks the inputs locally, shows a progress
 * dialog and hands off to the presenter, which reports back through loginSuccess or onFailure;
 * both dismiss the dialog. A successful login copies the user's profile into PrefUtils preferences
 * and closes the screen, while the other two links open the forgot-password and register screens.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.store.R;
import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.ui.customview.CustomProgressDialog;
import com.store.ui.main.iview.ILoginView;
import com.store.ui.main.presenter.LoginPresenter;
import com.store.utils.L;
import com.store.utils.Md5Utils;
import com.store.utils.PrefUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity implements ILoginView {

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.iv_forget_password)
    TextView ivForgetPassword;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.et_username)
    EditText etUesrName;
    @Bind(R.id.et_password)
    EditText etPassword;
    private LoginPresenter mPresenter;
    private CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks the views up in the inflated layout; the
        // listeners set later need these fields to be non-null.
        ButterKnife.bind(this);
        initToolbar(savedInstanceState);
        initViews(savedInstanceState);
        initData();
        initListeners();

    }

    protected int getLayoutId() {
        return R.layout.activity_login;
    }



    protected void initViews(Bundle savedInstanceState) {

    }

    protected void initToolbar(Bundle savedInstanceState) {

    }

    protected void initListeners() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getUserName();
                String password = getPassword();
                // Accepts an optional prefix of 0, 86 or 17951, then a listed three-digit carrier
                // block and eight more digits. For example, 13812345678 matches as 138 plus
                // 12345678, while 12345678901 fails because 12 is not a listed block.
                String regExp="^(0|86|17951)?(13[0-9]|14[012356789]|15[012356789]|17[012356789]|18[0-9]|14[57])[0-9]{8}$";
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(LoginActivity.this,"请您输入手机号",Toast.LENGTH_SHORT).show();
                }else{
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(phone);
                    // The pattern is anchored with ^ and $, so find only succeeds when the whole
                    // trimmed string matches.
                    boolean b= m.find();
                    if (b==false){
                        Toast.makeText(LoginActivity.this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(password)){
                        Toast.makeText(LoginActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                    } else{
                        startProgressDialog();
                        mPresenter.login();
                    }
                }
            }
        });

        ivForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);

            }
        });
    }

    public void startProgressDialog(){
        // The dialog is built lazily and reused until stopProgressDialog drops the reference;
        // after that, the next call builds a new one.
        if (customProgressDialog == null){
            customProgressDialog = CustomProgressDialog.createDialog(this);
            customProgressDialog.setMessage("正在加载中...");
            customProgressDialog.setCanceledOnTouchOutside(true);
            customProgressDialog.setCancelable(false);
        }

        customProgressDialog.show();
    }

    public void stopProgressDialog(){
        // The null check makes repeated calls harmless, which loginSuccess relies on when it stops
        // the dialog up to three times.
        if (customProgressDialog != null){
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }
    }

    protected void initData() {
        // The presenter receives this view both in its constructor and through attachView, and it
        // must exist before the login button is clicked.
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);

    }

    @Override
    public String getToken() {
        // The login screen collects no token, so this getter and the other unused ILoginView
        // getters below return null.
        return null;
    }

    @Override
    public String getUserName() {
        return etUesrName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        String pwd = etPassword.getText().toString().trim();
        // Returns the MD5 digest from Md5Utils rather than the typed text, or null when the
        // trimmed field is empty.
        return TextUtils.isEmpty(pwd) ? null:Md5Utils.md5(pwd);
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
    public String getCaptcha() {
        return null;
    }


    @Override
    public void addUserSuccess(RegisterResult result) {

    }

    @Override
    public void registerSuccess(Result result) {

    }

    @Override
    public void loginSuccess(Result result ) {

        // Code 0 means success. Codes 1, 2 and 5 show a user-not-found, wrong-password or
        // operation-error toast, and any other code only dismisses the dialog.
        if (result.getCode()==0){
            stopProgressDialog();
            L.i("user_id="+result.getData().getId());
            // Numeric fields are concatenated with an empty string so they are stored as strings;
            // the nickname editor later reads user_id back from this key.
            PrefUtils.setString(getApplicationContext(),"user_id",""+result.getData().getId());
            PrefUtils.setString(getApplicationContext(),"user_phone",result.getData().getPhone());
            PrefUtils.setString(getApplicationContext(),"user_oneLogin",""+result.getData().getOnelogin());
            PrefUtils.setString(getApplicationContext(),"user_name",result.getData().getUsername());
            PrefUtils.setString(getApplicationContext(),"user_head",result.getData().getAvataraddress());
            PrefUtils.setString(getApplicationContext(),"user_sex",""+result.getData().getSex());
            PrefUtils.setString(getApplicationContext(),"user_age",result.getData().getAge());
            PrefUtils.setString(getApplicationContext(),"user_score",""+result.getData().getScore());
            PrefUtils.setString(getApplicationContext(),"user_money",""+result.getData().getMoney());
            PrefUtils.setString(getApplicationContext(),"user_paypassword",result.getData().getPaypassword());
            PrefUtils.setString(getApplicationContext(),"user_addressurl",result.getData().getAvataraddress());
            stopProgressDialog();
            finish();
        }else if (result.getCode()==1){
            Toast.makeText(this,"用户不存在！",Toast.LENGTH_SHORT).show();
        }else if (result.getCode()==2){
            Toast.makeText(this,"密码错误！",Toast.LENGTH_SHORT).show();
        }else if (result.getCode()==5){
            Toast.makeText(this,"操作异常！",Toast.LENGTH_SHORT).show();
        }
        stopProgressDialog();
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
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getChannelId() {
        // Reads the stored channelId preference and falls back to an empty string when none has
        // been saved.
        L.e("prince","channelId="+ PrefUtils.getString(this, "channelId", ""));
        return PrefUtils.getString(this, "channelId", "");
    }

    @Override
    public void modifyUserPwdSuccess(Result result) {

    }

    @Override
    public void modifycompleteUserSuccess(Result result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        L.i("LoginError",failedMessage);
        // Dismisses the dialog before showing the network-error toast, so a failed request does
        // not leave the spinner showing.
        stopProgressDialog();
        Toast.makeText(this,"登录失败，请检查网络",Toast.LENGTH_SHORT).show();
    }
}
