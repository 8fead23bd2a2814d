/*
 * Screen where the user fills in a nickname, a sex and a birth date, then continues to shopping.
 * initData creates the login presenter with this activity as its view, pre-fills the nickname and
 * id from stored preferences and builds the date picker. initListeners wires taps that update the
 * sex, open the picker and submit through modifycompleteUser. The activity answers the presenter
 * through its ILoginView getters, of which only name, id, sex and age carry values.
 * modifycompleteUserSuccess turns the result code into a message or a move to the next screen.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.store.R;
import com.store.bean.RegisterResult;
import com.store.bean.Result;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.iview.ILoginView;
import com.store.ui.main.presenter.LoginPresenter;
import com.store.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 完善信息的Activity
 */

public class PerfectInformationActivity extends BaseAppCompatActivity implements ILoginView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;//右上角的整个信息
    @Bind(R.id.rb_woman_head)
    RadioButton rbWomanHead;//女头像
    @Bind(R.id.rb_man_head)
    RadioButton rbManHead;//男头像
    @Bind(R.id.rb_woman_text)
    RadioButton rbWomanText;//女性
    @Bind(R.id.rb_man_text)
    RadioButton rbManText;//男性
    @Bind(R.id.et_nickname)
    EditText etNickname;//昵称
    @Bind(R.id.tv_age)
    TextView tvAge;//年龄
    @Bind(R.id.btn_complete)
    Button btnComplete;//完成

    private boolean isSex = false;//是否男女
    private TimePickerView pvTime;
    private LoginPresenter mPresenter;
    private String id;
    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // The listeners below dereference mPresenter and pvTime, which are assigned only in
        // initData, so initData must have run before any of these taps arrive.
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.modifycompleteUser();
            }
        });

        rbWomanHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping a head picture only marks the matching text button as selected and
                // records the sex as a string, "0" here and "1" for the man picture; getSex hands
                // that string on.
                isSex = false;
                rbWomanText.setSelected(true);
                rbManText.setSelected(false);
                sex = "0";
            }
        });

        rbManHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSex = true;
                rbWomanText.setSelected(false);
                rbManText.setSelected(true);
                sex = "1";

            }
        });

        tvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });
    }

    @Override
    protected void initData() {

        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        tvTitle.setText("完善信息");
        back.setVisibility(View.GONE);
        llyMessage.setVisibility(View.GONE);
        // Missing preference keys yield empty strings, so the id and the prefilled nickname are
        // empty if nothing was stored.
        id = PrefUtils.getString(this, "user_id", "");
        String username = PrefUtils.getString(this, "user_name", "");

        etNickname.setText(username);
        // These defaults match the woman head handler, so sex is "0" even if the user never taps a
        // picture.
        rbWomanText.setSelected(true);
        sex = "0";
        // Calendar类是一个抽象类, 里面提供了对时间进行操作的各种方法
        Calendar calendar = Calendar.getInstance();
        // 当前年份
        int curYear = calendar.get(Calendar.YEAR);

        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //年月日选择器
        pvTime.setRange(curYear - 100, curYear);//年份范围
        // The picker opens on today and offers years from a hundred before the current year up to
        // it. With cyclic turned off, the wheels stop at those ends instead of wrapping.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is shown as text and getAge1 later reads that same text back, so
                // the value sent is the formatted date rather than a computed age.
                tvAge.setText(getTime(date));
            }
        });
    }

    //格式化时间
    private static String getTime(Date date) {
        // A new formatter is made on each call so no SimpleDateFormat, which is not thread-safe,
        // is shared. Month and day are zero-padded, so the fifth month and third day come out as
        // 05 and 03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public String getUserName() {
        return etNickname.getText().toString().trim();
    }

    /**
     * Getters this screen has no input for return null. Only the user name, id, sex and age1 carry
     * values.
     */
    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getCaptcha() {
        return null;
    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getAge1() {
        return tvAge.getText().toString().trim();
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public void addUserSuccess(RegisterResult result) {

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
    public void modifycompleteUserSuccess(Result result) {
        // Code 0 opens ShoppingActivity and finishes this screen so back does not return here.
        // Codes 1 to 3 show a message and keep the user on the form, and any other code does
        // nothing.
        if (result.getCode() == 0) {
            toast("完善信息成功");
            Intent intent = new Intent(PerfectInformationActivity.this, ShoppingActivity.class);
            startActivity(intent);
            finish();
        } else if (result.getCode() == 1) {
            toast("完善信息失败");
        } else if (result.getCode() == 2) {
            toast("昵称已占用");
        } else if (result.getCode() == 3) {
            toast("操作异常");
        }
    }

    @Override
    public void onFailure(String failedMessage) {

    }
}
