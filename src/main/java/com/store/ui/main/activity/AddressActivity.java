/*
 * A form that either adds a new address or edits one passed in under "dataBean", sending both
 * kinds of save through AddAddressPresenter. initData fills the fields from the bean and remembers
 * its id, then attaches the presenter. The save button checks the fields in a fixed order and then
 * the phone format. It calls updateAddress when a bean was passed in and addAddress when none was.
 * The presenter reads the form through the getters. Either success shows a toast, returns
 * RESULT_OK with an empty Intent and finishes, which makes Address2Activity reload its list.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.store.R;
import com.store.bean.AddAddress;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.SetDefaultResult;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.iview.IAddAddressView;
import com.store.ui.main.presenter.AddAddressPresenter;
import com.store.utils.L;
import com.store.utils.PrefUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressActivity extends BaseAppCompatActivity implements IAddAddressView{


    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.iv_message_circle)
    ImageView ivMessageCircle;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.et_input_street)
    EditText etInputStreet;
    @Bind(R.id.et_details_address)
    EditText etDetailsAddress;
    @Bind(R.id.et_accept_person)
    EditText etAcceptPerson;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_postcode)
    EditText etPostcode;
    @Bind(R.id.address_lin)
    LinearLayout addressLin;
    @Bind(R.id.cb_setDefault_check)
    CheckBox cbSetDefaultCheck;
    @Bind(R.id.address_rel)
    RelativeLayout addressRel;
    @Bind(R.id.address_rel2)
    Button addressRel2;
    @Bind(R.id.et_input_region)
    EditText etInputRegion;
    /**
     * Non-null means edit mode, and it decides between updateAddress and addAddress.
     */
    FindAddressResult.DataBean dataBean = null;

    /**
     * Stays "" for a new address. In edit mode it holds the bean's id, which the presenter reads
     * through addressId().
     */
    private String addressId = "";

    AddAddressPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void initListeners() {
        addressRel2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Optional prefix 0, 86 or 17951, then 11 digits starting with one of the listed
                // pairs. Example: "13812345678" and "8613812345678" pass; "12345678901" fails.
                String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[57])[0-9]{8}$";

                // Checks run in this order, and the first empty field shows its toast and stops
                // the save. EditText text converted with toString is never null, so only "" is
                // caught here, and whitespace-only input passes.
                if(TextUtils.isEmpty(getRegion()))
                {
                    toast("请输入所在地区");
                }else if(TextUtils.isEmpty(getStreet()))
                {
                    toast("请输入街道");
                }else if(TextUtils.isEmpty(getDetails()))
                {
                    toast("请输入详细地址");
                }else if(TextUtils.isEmpty(getName()))
                {
                    toast("请输入收货人姓名");
                }else if(TextUtils.isEmpty(getPhone()))
                {
                    toast("请输入电话号码");
                }else
                {
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(getPhone());
                    // Because the pattern has ^ and $ anchors, find() must match the whole string.
                    // For example, "13812345678 " with a trailing space fails.
                    if (!m.find()) {
                        toast("手机号码格式不正确");
                    }else
                    {
                        if(dataBean != null)
                        {
                            presenter.updateAddress();
                        }else
                        {
                            presenter.addAddress();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        // This is null when the form was opened from the add button or from an empty list.
        dataBean = (FindAddressResult.DataBean)getIntent().getSerializableExtra("dataBean");
        if(dataBean != null)
        {
            etAcceptPerson.setText(dataBean.name);
            etDetailsAddress.setText(dataBean.details);
            etInputStreet.setText(dataBean.street);
            etInputRegion.setText(dataBean.region);
            etPhoneNumber.setText(dataBean.phone);
            // The checkbox is checked only when isdefault is exactly 1.
            cbSetDefaultCheck.setChecked(dataBean.isdefault == 1);
            addressId =  "" + dataBean.id;
            L.i("dataBean.region="+dataBean.region);
        }
        presenter = new AddAddressPresenter(this);
        presenter.attachView(this);
    }


    @Override
    public String getUid() {
        String uid = PrefUtils.getString(this, "user_id", "");
        return uid;
    }

    @Override
    public String getName() {
        return etAcceptPerson.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getRegion() {
        return etInputRegion.getText().toString();
    }

    @Override
    public String getStreet() {
        return etInputStreet.getText().toString();    }

    @Override
    public String getDetails() {
        return etDetailsAddress.getText().toString();
    }

    @Override
    public String getIsdefault() {
        // The presenter receives the checkbox state as the text "1" or "0".
        return  cbSetDefaultCheck.isChecked() ? "1":"0";
    }

    @Override
    public String addressId() {
        return addressId;
    }

    @Override
    public void addAddressSuccess(AddAddress result) {
        toast("添加成功");
        // The non-null Intent is what makes Address2Activity's onActivityResult reload the list.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void findAddressSuccess(FindAddressResult result) {

    }

    @Override
    public void updateAddressSuccess(CommonResult result) {
        toast("修改成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void deleteAddressSuccess(CommonResult result) {

    }

    @Override
    public void setAddressSuccess(SetDefaultResult result) {

    }

    @Override
    public void findDefaultSuccess(FindDefaultAddress result) {

    }

    /**
     * A failed add or update shows no message and leaves the form open with its input unchanged.
     */
    @Override
    public void onFailure(String failedMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


}
