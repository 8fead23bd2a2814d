/*
 * Lets the user edit their nickname and sends the change through UserInformationPresenter.
 * initData fills the field from the username extra, reads user_id from preferences, and turns the
 * top-right text into a Save action that calls modifyUserName. The presenter answers through
 * modifyUserNameSuccess, which on code 0 returns the new name to the caller with RESULT_OK and
 * closes the screen.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.store.R;
import com.store.bean.Result;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.iview.IUserInformationView;
import com.store.ui.main.presenter.UserInformationPresenter;
import com.store.utils.PrefUtils;

public class NicknameChangeActivity extends BaseAppCompatActivity implements IUserInformationView {
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.iv_clear_nickname)
    ImageView ivClearNickname;
    @Bind(R.id.tv_nickname_occupied)
    TextView tvNicknameOccupied;
    private UserInformationPresenter mPresenter;
    private String userId;
    /**
     * Set only as a side effect of getUserName, so the name sent back in the result is whatever
     * that getter last read.
     */
    private String afterName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname_change;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click checks nothing locally before calling the presenter, so an empty name
                // is not blocked here.
                mPresenter.modifyUserName();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivClearNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text when the field holds any, or disables the clear button itself
                // when the field is already empty.
                String afterNickname = etNickname.getText().toString().trim();
               if (afterNickname.equals("") ){
                   ivClearNickname.setEnabled(false);
                }
               if (!afterNickname.equals("")) {
                   etNickname.setText("");

                }
            }
        });
    }

    @Override
    protected void initData() {
        settingSystemBarColor();
        mPresenter = new UserInformationPresenter(this);
        mPresenter.attachView(this);
        tvSecond.setVisibility(View.VISIBLE);
        tvSecond.setText("保存");
        tvTitle.setText("修改名字");
        // Holds an empty string when no user id has been stored, for example before a login has
        // saved user_id.
        userId = PrefUtils.getString(this, "user_id", "");
        // Prefills the edit field with the current name that the opening screen passes under the
        // username extra.
        etNickname.setText(getIntent().getStringExtra("username"));
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getUserName() {
        afterName =etNickname.getText().toString().trim();
        return afterName;
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getAge() {
        return null;
    }

    @Override
    public String getAvatarAddress() {
        return null;
    }

    @Override
    public void findUserSuccess(Result result) {

    }

    @Override
    public void modifyUserNameSuccess(Result result) {
        // Code 2 reveals the name-taken label and keeps the screen open. Codes 1 and 3 show a
        // failure or error toast, and any other code does nothing.
        if (result.getCode() == 0) {
            toast("修改成功！");
            Intent intent = new Intent();
            intent.putExtra("username",afterName);
            setResult(RESULT_OK,intent);
            finish();
        }else if (result.getCode()==2){
            tvNicknameOccupied.setVisibility(View.VISIBLE);
        }else if (result.getCode()==1){
            toast("操作失败！");
        }else if (result.getCode()==3){
            toast("操作异常！");
        }
    }

    @Override
    public void modifyUserSexSuccess(Result result) {

    }

    @Override
    public void modifyUserAgeSuccess(Result result) {

    }

    @Override
    public void modifyUserAvatarAddressSuccess(Result result) {

    }

    @Override
    public void onFailure(String failedMessage) {

    }

    @Override
    public void onUserExistSuccess(Result result) {

    }
}
