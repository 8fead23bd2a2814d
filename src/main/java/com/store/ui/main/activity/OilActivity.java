/*
 * Collects a fuel card number, ID number, issuing company and city, checks them and hands the
 * request to BindGasCardPresneter, which reads the values back through the getter methods.
 * initViews prefills the form from PrefUtils, and initData creates the presenter and derives the
 * monthly amounts from the Intent's totalPrice. The confirm click chooses between bind and modify
 * by whether a card number was saved before. The presenter answers through onBindGasCardSuccess,
 * which saves the input and closes the screen, or onFailure, which re-enables the confirm row; the
 * city text comes from a picker built from an asset JSON file.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.R;
import com.store.bean.GasAddressBean;
import com.store.bean.ProvinceBean;
import com.store.bean.Result;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.iview.IBindGasCardView;
import com.store.ui.main.presenter.BindGasCardPresneter;
import com.store.utils.JsonUtils;
import com.store.utils.PrefUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for entering a fuel card number, ID number, issuing company and city, and showing the
 * instalment split of an amount passed in the Intent. Input is saved to PrefUtils; the
 * IBindGasCardView getters expose the same values, except the ID number, to the presenter.
 */
public class OilActivity extends BaseAppCompatActivity implements IBindGasCardView {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.iv_message_circle)
    ImageView ivMessageCircle;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.et_card_num)
    EditText etCardNum;
    @Bind(R.id.tv_oil_card_city)
    TextView tvOilCardCity;
    @Bind(R.id.lly_card_city)
    LinearLayout llyCardCity;
    @Bind(R.id.rb_china_oil)
    RadioButton rbChinaOil;
    @Bind(R.id.rb_china_sinopec)
    RadioButton rbChinaSinopec;
    @Bind(R.id.rg_oil_company)
    RadioGroup rgOilCompany;
    @Bind(R.id.address_text2)
    TextView addressText2;
    @Bind(R.id.address_rel3)
    RelativeLayout addressRel3;
    @Bind(R.id.address_lin)
    LinearLayout addressLin;
    @Bind(R.id.rb_gas_priority)
    CheckBox rbGasPriority;
    @Bind(R.id.address_rel)
    RelativeLayout addressRel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Card number saved by the last successful bind; empty means none was saved, which routes
     * confirm to bindGasCard and selects the bind messages instead of the modify ones.
     */
    private String gasCardNum;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;
    @Bind(R.id.et_id_card)
    EditText etIdCard;
    /**
     * Saved ID number, used only to prefill etIdCard; the value sent or saved later is read from
     * the EditText.
     */
    private String gasIdCard;
    @Bind(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.rl_confirm_bind)
    RelativeLayout rlConfirmBind;

    /**
     * Null until the city row is first clicked; initAddressPicker replaces it on every click.
     */
    OptionsPickerView pvOptions;
    /**
     * Parallel lists: cityItems.get(i) holds the city names of provinceItems.get(i), so the
     * picker's first index selects from both.
     */
    private ArrayList<ProvinceBean> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    @Bind(R.id.vMasker)
    View vMasker;
    @Bind(R.id.tv_money_eleven)
    TextView tvMoneyEleven;
    @Bind(R.id.tv_money_last_month)
    TextView tvMoneyLastMonth;

    private BindGasCardPresneter mPresenter;
    /**
     * Matches the radio button that initViews checks from the saved company.
     */
    private String gasCompany = "中国石油";
    /**
     * Amount for each regular term, set in initData; stays 0 when no totalPrice was passed.
     */
    private int returnMount;
    /**
     * With 12 terms the 1200 modulus in initData equals 12 × 100, so each regular instalment is a
     * whole multiple of 100.
     */
    private int returnTerm = 12;
    private int totalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("绑定加油卡");
        llyMessage.setVisibility(View.GONE);

        // gasCardNum keeps the saved value even if the user edits the field, and that saved value
        // is what confirm and the result messages test.
        gasCardNum = PrefUtils.getString(this, "gasCardNum", "");
        gasIdCard = PrefUtils.getString(this, "gasIdCard", "");
        etCardNum.setText(gasCardNum);
        etIdCard.setText(gasIdCard);

        String gasCardCompany = PrefUtils.getString(this, "gasCardCompany", "");
        // Any saved value other than the first company, including the empty default, checks the
        // second button and sets gasCompany to match it.
        if (TextUtils.equals("中国石油", gasCardCompany)) {
            rgOilCompany.check(R.id.rb_china_oil);
        } else {
            rgOilCompany.check(R.id.rb_china_sinopec);
            gasCompany = "中国石化";
        }
        String gasCardCity = PrefUtils.getString(this, "gasCardCity", "");
        tvOilCardCity.setText(gasCardCity);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        // Keeps gasCompany in step with the user's selection; an id matching neither button leaves
        // it unchanged.
        rgOilCompany.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_china_oil) {
                    gasCompany = "中国石油";
                } else if (checkedId == R.id.rb_china_sinopec){
                    gasCompany = "中国石化";
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new BindGasCardPresneter(this);
        mPresenter.attachView(this);

        // -1 is returned when the extra is absent; the amount views then keep their layout text
        // and returnMount stays 0.
        totalPrice = getIntent().getIntExtra("totalPrice", -1);
        if(totalPrice != -1){
            tvTotalMoney.setText(totalPrice + "元");
            //计算出每期还款额，取整百余下的金额放到最后一期
            returnMount = (totalPrice - (totalPrice % 1200)) / returnTerm;
            tvMoneyEleven.setText(String.valueOf(returnMount));
            tvMoneyLastMonth.setText(String.valueOf(returnMount + (totalPrice % 1200)));
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        this.finish();
    }

    @OnClick(R.id.lly_card_city)
    public void onSelectCardCity() {
        // The picker and its lists are rebuilt from the asset file on every tap before being
        // shown.
        initAddressPicker();
        pvOptions.show();
    }

    @OnClick(R.id.rl_confirm_bind)
    public void onConfirmBind() {
        // Checks run in order and stop at the first failure with a toast; the empty check must
        // come before substring(0, 1), which throws on an empty string.
        String cardNum = getCardNum();
        if(TextUtils.isEmpty(cardNum)){
            toast("请输入加油卡号码");
            return;
        }
        if(TextUtils.isEmpty(etIdCard.getText().toString().trim())){
            toast("请输入证件号");
            return;
        }

        // A number starting with 1 must
        // have 19 characters, one starting with 9 must have 16, and any other first character is
        // rejected.
        String substring = cardNum.substring(0, 1);
        if(TextUtils.equals("1", substring)){
            if(cardNum.length() != 19){
                toast("加油卡号码格式不对");
                return;
            }
        }else if(TextUtils.equals(substring, "9")){
            if(cardNum.length() != 16){
                toast("加油卡号码格式不对");
                return;
            }
        }else{
            toast("加油卡号码格式不对");
            return;
        }

        // An empty city view (it shows the prompt as its hint) or the prompt text itself is refused.
        if(TextUtils.isEmpty(getCity()) || TextUtils.equals("请选择加油卡所在城市", getCity())){
            toast("请选择加油卡所在城市");
            return;
        }
        // Disabled before the request so repeated taps cannot send it again; onFailure turns it
        // back on.
        rlConfirmBind.setEnabled(false);

        startProgressDialog();
        // A card number stored by an earlier success means the request updates that card rather
        // than binding a new one.
        if (TextUtils.isEmpty(gasCardNum)) {
            mPresenter.bindGasCard();
        } else {
            mPresenter.modifyGasCard();
        }
    }

    private void initAddressPicker() {
        // On a read error getJson returns only the text read so far, possibly empty, and that is
        // what gets parsed.
        String json = getJson("Address.txt");

        Gson gson = new Gson();
        TypeToken<List<GasAddressBean>> listTypeToken = new TypeToken<List<GasAddressBean>>() {
        };
        List<GasAddressBean> provinceList = JsonUtils.jsonToObject(json, listTypeToken);

        pvOptions = new OptionsPickerView(this);
        // The lists are fields and this method runs on every click, so without clearing them the
        // provinces and cities would repeat.
        provinceItems.clear();
        cityItems.clear();
        int i = 0;
        for (GasAddressBean gasAddressBean : provinceList) {
            // Ids start at 1 because i is pre-incremented; the last two constructor arguments are
            // left empty.
            provinceItems.add(new ProvinceBean(++i, gasAddressBean.name, "", ""));
            List<GasAddressBean.CityBean> city = gasAddressBean.city;
            ArrayList<String> cityNames = new ArrayList<>();
            for (GasAddressBean.CityBean cityBean : city) {
                cityNames.add(cityBean.name);
            }
            cityItems.add(cityNames);
        }
        pvOptions.setPicker(provinceItems, cityItems, true);
        pvOptions.setLabels("", "");
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false);
        //设置默认选中的项目
        pvOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx;
                //返回的分别是三个级别的选中位置
                String province = provinceItems.get(options1).getName();
                // For these four names the city wheel is ignored and the text is the name plus 市;
                // otherwise it is province + 省 + city + 市, so province A with city B shows A省B市.
                if (province.equals("北京") || province.equals("上海") || province.equals("天津") || province.equals("重庆")) {
                    tx = provinceItems.get(options1).getName() + "市";
                } else {
                    tx = provinceItems.get(options1).getName() + "省" + cityItems.get(options1).get(option2) + "市";
                }
                tvOilCardCity.setText(tx);
                // Hides the masking view once a city has been chosen.
                vMasker.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads an asset file line by line and joins the lines with no separator, which JSON
     * tolerates; try-with-resources closes the reader, and an IOException is only printed.
     */
    public String getJson(String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public String getCardNum() {
        // Trimmed, so a field holding only spaces counts as empty in onConfirmBind.
        return etCardNum.getText().toString().trim();
    }

    @Override
    public String getCity() {
        // Returns the visible text, which stays empty until the saved city or the picker sets it.
        return tvOilCardCity.getText().toString().trim();
    }

    @Override
    public String getCompany() {
        return gasCompany;
    }

    @Override
    public String getReturnMount() {
        // Sent as text; "0" when the Intent carried no totalPrice.
        return String.valueOf(returnMount);
    }

    @Override
    public String getReturnTerm() {
        return String.valueOf(returnTerm);
    }

    @Override
    public String getUserId_2() {
        // Reads the stored user id, or an empty string when none is stored.
        return PrefUtils.getString(this, "user_id", "");
    }

    @Override
    public void onBindGasCardSuccess(Result result) {
        // Code 0 counts as success; any other code shows a failure toast and keeps the screen
        // open.
        if(result.getCode() == 0){
            stopProgressDialog();
            // gasCardNum still holds the value from before this request, so it tells a bind from a
            // modify here.
            if(TextUtils.isEmpty(gasCardNum)){
                toast("绑定加油卡成功");
            }else{
                toast("修改加油卡成功");
            }

            // Saved before finishing so the next launch prefills these values and takes the modify
            // path.
            PrefUtils.setString(this, "gasCardNum", getCardNum());
            PrefUtils.setString(this, "gasCardCompany", getCompany());
            PrefUtils.setString(this, "gasCardCity", getCity());
            PrefUtils.setString(this, "gasIdCard", etIdCard.getText().toString().trim());

            Intent intent = new Intent();
            // Reports result code 0 with an empty Intent to the caller before closing.
            setResult(0, intent);
            finish();
        }else{
            stopProgressDialog();
            if(TextUtils.isEmpty(gasCardNum)){
                toast("绑定加油卡失败");
            }else{
                toast("修改加油卡失败");
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Dismisses the dialog and re-enables confirm so the user can try again; failedMessage is
        // not shown.
        stopProgressDialog();
        rlConfirmBind.setEnabled(true);
    }
}
