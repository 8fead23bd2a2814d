/*
 * Shows the details of one order built purely from intent extras, with no network call. initViews
 * inflates a header for recipient, phone, address, order number and date, and a footer for item
 * count, total, status and the service phone, then attaches both to the list. initData fills those
 * views and sets a ShoppingIndentAdapter over the ordered commodities. onClick closes the screen
 * or dials the shown service number. initListeners and initData use views found in initViews, so
 * they rely on it having run first.
 */
package com.store.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.store.R;
import com.store.bean.OrderStatusResult;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.adapter.ShoppingIndentAdapter;
import com.store.utils.PrefUtils;
import com.store.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情界面
 */
public class ShoppingIndentDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.shop_indent_detail_list)
    ListView shop_indent_detail_list;
    /**
     * Header and footer rows of the list; their child views are looked up once in initViews and
     * kept in the fields below.
     */
    private View headView, footView;
    private TextView recipients, phone_number, address_text,order_number_text,order_data_text;
    private LinearLayout llyAddress;
    private ShoppingIndentAdapter shoppingIndentAdapter;
    private List<OrderStatusResult.DataBean.OrderCommoditiesBean> OrderCommoditiesBean;
    private String creatData;
    private String number;
    private TextView number_text,total_prices_text,freight_text,award_type_text,express_msg_text,sales_return_text;
    private String Totalprice;
    private String Total;
    private String json;
    private String status;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopindent_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headView = LayoutInflater.from(this).inflate(R.layout.shop_indent_heard, null);
        recipients= headView.findViewById(R.id.recipients);
        llyAddress = headView.findViewById(R.id.lly_address);
        phone_number = headView.findViewById(R.id.phone_number);
        address_text = headView.findViewById(R.id.address_text);
        order_number_text = headView.findViewById(R.id.order_number_text);
        order_data_text = headView.findViewById(R.id.order_data_text);

        footView = LayoutInflater.from(this).inflate(R.layout.shop_indent_foot, null);
        number_text = footView.findViewById(R.id.number_text);
        total_prices_text = footView. findViewById(R.id.total_prices_text);
        freight_text = footView. findViewById(R.id.freight_text);
        award_type_text = footView.findViewById(R.id.award_type_text);
        express_msg_text = footView.findViewById(R.id.express_msg_text);
        sales_return_text = footView.findViewById(R.id.sales_return_phone);

        // Header and footer go in before setAdapter in initData, because ListView on Android
        // releases before 4.4 rejects addHeaderView once an adapter is set.
        shop_indent_detail_list.addHeaderView(headView);
        shop_indent_detail_list.addFooterView(footView);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        llyMessage.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        back.setOnClickListener(this);

        sales_return_text.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The caller must put a List of OrderCommoditiesBean under "data"; it becomes the
        // adapter's rows.
        OrderCommoditiesBean = ((List<OrderStatusResult.DataBean.OrderCommoditiesBean>) getIntent().getSerializableExtra("data"));
        number = getIntent().getStringExtra("number");
        creatData = getIntent().getStringExtra("creatData");
        Totalprice = getIntent().getStringExtra("Totalprice");
        Total = getIntent().getStringExtra("Total");
        status = getIntent().getStringExtra("status");



        json = getIntent().getStringExtra("json");
//        收货人
        if(json != null) {
            // The address block is made visible only when the "json" extra is present; otherwise
            // it keeps its layout visibility.
            llyAddress.setVisibility(View.VISIBLE);
            // A missing key makes getString throw, and the exception is caught. Views set before
            // that key keep their new text and the rest keep the layout's, so JSON without "phone"
            // fills the recipient but leaves phone and address unchanged.
            try {
                JSONObject jb = new JSONObject(json);
                recipients.setText("收件人："+jb.getString("name"));
                phone_number.setText(jb.getString("phone"));
                address_text.setText("收货地址："+jb.getString("region")+jb.getString("street")+jb.getString("details"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

//        订单号
        order_number_text.setText("订单号："+number);
        order_data_text.setText("创建日期："+creatData);
        // Extras are concatenated as they are, so a missing Total or Totalprice shows as the text
        // null, for example 共null件.
        number_text.setText("共"+Total+"件");
        total_prices_text.setText("合计：￥"+Totalprice);
        // The service phone comes from preferences under "service_phone", with a fixed fallback
        // when it was never stored.
        sales_return_text.setText(PrefUtils.getString(getApplicationContext(),"service_phone","010-55501234" ));
        // The emptiness check also covers null, which a switch on a String would reject with a
        // NullPointerException. Codes 3 and 4 show the same text, and any other code leaves the
        // status view unchanged.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "1":
                    express_msg_text.setText("待发货");
                    break;
                case "2":
                    express_msg_text.setText("待收货");
                    break;
                case "3":
                    express_msg_text.setText("已签收");
                    break;
                case "4":
                    express_msg_text.setText("已签收");
                    break;
            }
        }

        shoppingIndentAdapter = new ShoppingIndentAdapter(this, OrderCommoditiesBean);
        shop_indent_detail_list.setAdapter(shoppingIndentAdapter);
        shoppingIndentAdapter.notifyDataSetChanged();

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sales_return_phone:
                // Dials whatever text the footer shows, so the number called matches the displayed
                // one.
                Utils.Call(ShoppingIndentDetailActivity.this, sales_return_text.getText().toString());
                break;
            default:
                break;
        }
    }
}
