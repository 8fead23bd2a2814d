/*
 * Shows the user's saved addresses in a list that is filled through AddAddressPresenter and
 * reloaded after the form returns. initData attaches the presenter, gives the adapter an empty
 * list and starts the first findAddress. findAddressSuccess and onFailure close the progress
 * dialog that each load opens. Row actions from the adapter arrive in onClick. Delete and default
 * changes alter the adapter's list first, store the row id in mCurrentAddressId, and then call the
 * presenter, which reads the id back through addressId(). Picking a row returns it as
 * "addressBean". Back navigation finishes with RESULT_OK and an empty Intent.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.store.R;
import com.store.bean.AddAddress;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.SetDefaultResult;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.adapter.Address2Adapter;
import com.store.ui.main.iview.IAddAddressView;
import com.store.ui.main.presenter.AddAddressPresenter;
import com.store.utils.L;
import com.store.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's saved addresses. Only getUid and addressId feed the presenter here; the form
 * getters return null because this screen never adds or updates.
 */
public class Address2Activity extends BaseAppCompatActivity implements IAddAddressView,Address2Adapter.OnBottomBarClickListener {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_first)
    ImageView ivFirst;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.lly_right_title)
    LinearLayout llyRightTitle;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.address2_listview)
    ListView address2Listview;
    @Bind(R.id.btn_add_new_address)
    Button btnAddAddress;


    /**
     * Created and attached in initData and detached in onDestroy, so it is only usable between
     * those two calls.
     */
    AddAddressPresenter presenter;
    Address2Adapter address2Adapter;
    /**
     * Every launch of AddressActivity uses this code, and onActivityResult reloads the list only
     * when the result carries this code and a non-null Intent.
     */
    private static final int ADD_REQUEST_CODE = 1234;
    /**
     * Set just before presenter.deleteAddress or setDefaultAddress, which read it through
     * addressId().
     */
    private String mCurrentAddressId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back field is reassigned here with the view found under the title layout, so the
        // click listener set in initListeners goes on this view.
        LinearLayout fl = findViewById(R.id.title);
        back = fl.findViewById(R.id.back);
        TextView text = fl.findViewById(R.id.tv_title);
        text.setText("收货地址");

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through onActivityResult, which reloads the list when the
                // form sent a result Intent.
                startActivityForResult(new Intent(Address2Activity.this, AddressActivity.class), ADD_REQUEST_CODE);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends RESULT_OK with an Intent that has no extras, so the caller can tell this
                // apart from a row pick only because "addressBean" is absent. onBackPressed does
                // the same.
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new AddAddressPresenter(this);
        presenter.attachView(this);
        // The adapter starts empty, and findAddressSuccess later replaces its list with setDatas.
        List<FindAddressResult.DataBean> address2_ls = new ArrayList<FindAddressResult.DataBean>();
        address2Adapter = new Address2Adapter(this,address2_ls,R.layout.item_address2);
        address2Adapter.setOnBottomBarClick(this);
        address2Listview.setAdapter(address2Adapter);
        // The dialog opened here is closed by findAddressSuccess or onFailure, whichever the
        // presenter calls.
        presenter.findAddress();
        startProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }

    @Override
    public String getUid() {
        // Reads the stored "user_id" preference and falls back to "" when it has never been saved.
        String uid = PrefUtils.getString(this, "user_id", "");
        return uid;
    }

    @Override
    public String getName() {
        // This and the other form getters are null here; only the find, delete and default calls
        // are made from this screen.
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public String getStreet() {
        return null;
    }

    @Override
    public String getDetails() {
        return null;
    }

    @Override
    public String getIsdefault() {
        return null;
    }

    /**
     * Returns the id from the most recent delete or default action, or "" if neither has happened
     * yet.
     */
    @Override
    public String addressId() {
        return mCurrentAddressId;
    }
    @Override
    public void addAddressSuccess(AddAddress result) {

    }

    @Override
    public void findAddressSuccess(FindAddressResult result) {
        stopProgressDialog();
        // A null or empty result opens the form for a result, so returning from it reloads this
        // list.
        if (result != null && result.data != null && result.data.size() > 0) {
            L.i("result.data.size=" + result.data.size());
            // The server list replaces the adapter's list entirely, so any rows changed only
            // locally are dropped.
            address2Adapter.setDatas(result.data);
            address2Adapter.notifyDataSetChanged();
        } else {
            startActivityForResult(new Intent(this, AddressActivity.class), ADD_REQUEST_CODE);
        }
    }


    @Override
    public void updateAddressSuccess(CommonResult result) {

    }

    @Override
    public void deleteAddressSuccess(CommonResult result) {
        // The row has already been removed in onClick, so success only shows a toast.
        toast("删除成功");
    }

    @Override
    public void setAddressSuccess(SetDefaultResult result) {

    }

    @Override
    public void findDefaultSuccess(FindDefaultAddress result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        stopProgressDialog();
        toast(failedMessage);
        // A failed delete or default leaves the rows changed here only, so the saved ones are
        // loaded again.
        if (!"查询失败".equals(failedMessage)) {
            startProgressDialog();
            presenter.findAddress();
        }
    }

    @Override
    public void onClick(int position, View view) {

        // The clicked view's id chooses the action, and position indexes the adapter's current
        // list.
        if (view.getId() == R.id.lly_delete_address) {
            // The row disappears locally before the delete request is sent.
            mCurrentAddressId = "" +  address2Adapter.getDatas().get(position).id;
            address2Adapter.getDatas().remove(position);
            address2Adapter.notifyDataSetChanged();
            presenter.deleteAddress();
        } else if (view.getId() == R.id.lly_edit_address) {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("dataBean",address2Adapter.getDatas().get(position));
            startActivityForResult(intent, ADD_REQUEST_CODE);
        } else if (view.getId() == R.id.address2_check) {
            // Every row is cleared before one is set, so at most one row holds isdefault 1. For
            // example, with rows 0 to 2 and row 0 as the default, checking row 2 leaves only row 2
            // at 1. Unchecking the current default leaves no row at 1, yet setDefaultAddress is
            // still sent with that row's id.
            for(int i = 0;i < address2Adapter.getDatas().size();i++){
                address2Adapter.getDatas().get(i).isdefault = 0;
            }
            if(((CheckBox) view).isChecked()){
                address2Adapter.getDatas().get(position).isdefault = 1;
            }else {
                address2Adapter.getDatas().get(position).isdefault = 0;
            }
            address2Adapter.notifyDataSetChanged();
            // The id has to be stored before setDefaultAddress runs, because the presenter reads
            // it through addressId().
            mCurrentAddressId = "" +  address2Adapter.getDatas().get(position).id;
            presenter.setDefaultAddress();
        } else if(view.getId() == R.id.lly_item){
            Intent data = new Intent();
            // The row's DataBean goes back to the caller under "addressBean" with RESULT_OK.
            data.putExtra("addressBean",address2Adapter.getDatas().get(position));
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("resultCode="+resultCode);
        // AddressActivity sets a result Intent only after a successful add or update. Leaving the
        // form any other way gives null data here, so no reload happens.
        if (data != null) {
            if (requestCode == ADD_REQUEST_CODE) {
                startProgressDialog();
                presenter.findAddress();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the @Bind fields after the base class has set
        // up the activity.
        ButterKnife.bind(this);
    }
}
