/*
 * Runs the shopping-cart screen. It loads the cart lines into a list, tracks which lines are
 * ticked and their running sum, and takes a delivery address and a reward choice. It then pays by
 * points, account balance, WeChat, Alipay or the YWT web page. Presenters created in initData
 * answer through the view callbacks here, addSelectSuccess for the cart and findDefaultSuccess for
 * the address, and read the order back through the many getters. checkMap (ticked positions),
 * totalPrice, isPoint, isReturn and returnPoint are the shared state behind those getters, and
 * successful payments end by reloading the cart.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.store.R;
import com.store.bean.AddAddress;
import com.store.bean.AlipayBean;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.Result;
import com.store.bean.SetDefaultResult;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;
import com.store.bean.YWTPayResult;
import com.store.bean.YWTPayStateResult;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.customview.CustomPopupWindow;
import com.store.ui.main.adapter.ShoppingSelectAdapter;
import com.store.ui.main.imodel.IPaymentModel;
import com.store.ui.main.imodel.modelimpl.PaymentModelImpl;
import com.store.ui.main.iview.IAddAddressView;
import com.store.ui.main.iview.IPaymentView;
import com.store.ui.main.iview.IShoppingDetailView;
import com.store.ui.main.presenter.AddAddressPresenter;
import com.store.ui.main.presenter.PaymentPresenter;
import com.store.ui.main.presenter.ShoppingDetailPresenter;
import com.store.utils.L;
import com.store.utils.PayAlipayUtils;
import com.store.utils.PrefUtils;
import com.store.wxapi.PayResultEvent;
import com.store.wxapi.WxUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseAppCompatActivity implements IShoppingDetailView, IAddAddressView,
        IWXAPIEventHandler, IPaymentView {

    /**
     * 查询购物车
     */
    private ShoppingDetailPresenter shoppingdetailPresenter;

    /**
     * Looks up the default delivery address; created and attached in initData, it answers through
     * findDefaultSuccess.
     */
    private AddAddressPresenter presenter;

    /**
     * Starts empty so the first adapter has something to show, then is replaced by the server's
     * list when a cart reload returns code 0.
     */
    private List<ShoppingSelectBean.DataBean.CartsBean> cartsBeanList;
    private ShoppingSelectAdapter shoppingSelectAdapter;

    // key[position ] value[view ]
    private Map<Integer, View> checkMap = new HashMap<>();
    /**
     * Ids of lines removed in edit mode, each mapped to its own id as text; only the keys are
     * read, by getDeleteIds. Nothing here clears it, so removals add up until the activity ends.
     */
    private Map<Integer, String> deleteIds = new HashMap<>();
    //编辑态
    private boolean isEdit;
    //支付弹出
    private CustomPopupWindow payPop;
    //总价格
    private int totalPrice = 0;

    // 消费状况      1使用积分 2使用账户余额支付 4微信支付 5一网通支付
    private int isPoint;
    /**
     * Cart line id mapped to its latest quantity as text; pressing plus or minus again on the same
     * line overwrites the entry, so only the last count is sent.
     */
    private Map<Integer, String> editIds = new HashMap<>();

    private FindDefaultAddress.DataBean dataBean;
    private String addressName;
    private String addressDetail;
    /**
     * Stays 0 until an address arrives from findDefaultSuccess or the address picker; getAddressId
     * sends it as text.
     */
    private int addressId;
    private FindAddressResult.DataBean addressBean;
    private String cartIds;
    private Object syncObject = new Object();

    @Bind(R.id.cart_listview) ListView cart_listview;
    @Bind(R.id.cart_listview_text3) TextView cart_listview_text3;
    @Bind(R.id.back) LinearLayout back;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.cart_listview_rel1) LinearLayout cartListviewRel1;
    @Bind(R.id.cart_listview_image8) ImageView cartListviewImage8;
    @Bind(R.id.cart_listview_text) TextView cartListviewText;
    @Bind(R.id.tv_phone_number) TextView tvPhoneNumber;
    @Bind(R.id.tv_address_detail) TextView tvAddressDetail;
    @Bind(R.id.cart_listview_rel10) RelativeLayout cartListviewRel10;
    @Bind(R.id.rly_accept_address) RelativeLayout rlyAcceptAddress;
    @Bind(R.id.cart_listview_image) ImageView cartListviewImage;
    @Bind(R.id.cart_listview_text2) TextView cartListviewText2;
    @Bind(R.id.cart_listview_rel) RelativeLayout cartListviewRel;
    @Bind(R.id.scrollView) ScrollView scrollView;
    @Bind(R.id.cart_listview_rel4) RelativeLayout cartListviewRel4;
    @Bind(R.id.cart_listview_rel5) RelativeLayout cartListviewRel5;
    @Bind(R.id.cart_listview_text1) TextView cartListviewText1;
    @Bind(R.id.cart_listview_rel6) RelativeLayout cartListviewRel6;
    @Bind(R.id.balance) RelativeLayout balance;
    @Bind(R.id.cb_isPoint) CheckBox cbIsPoint;
    @Bind(R.id.selectpopwindow_text) TextView selectpopwindowText;
    @Bind(R.id.selectpopwindow_lin) LinearLayout selectpopwindowLin;
    @Bind(R.id.rb_integral) RadioButton rbIntegral;
    @Bind(R.id.rb_china_oil) RadioButton rbChinaOil;
    @Bind(R.id.rg_reward_mode) RadioGroup rgRewardMode;
    @Bind(R.id.tv_gas_card) TextView tvGasCard;
    @Bind(R.id.tv_modify) TextView tvModify;
    @Bind(R.id.ll_oil_type) LinearLayout llOilType;
    @Bind(R.id.rlt) RelativeLayout rlt;
    @Bind(R.id.totalPrice) TextView prices;
    @Bind(R.id.cart_listview_image2) CheckBox cart_listview_image2;
    @Bind(R.id.cart_listview_rel2) RelativeLayout cart_listview_rel2;
    @Bind(R.id.rl_reward_type) RelativeLayout rlRewardType;
    @Bind(R.id.ll_reward_type) LinearLayout llRewardType;
    @Bind(R.id.iv_reward_gone) ImageView ivRewardGone;

    /**
     * True unless the oil-card reward is chosen; while true the gas-card getters send "0" or
     * blanks instead of the stored card details.
     */
    private boolean returnPoint = true;

    private WxUtils wxUtils;
    private IWXAPI api;


    private PaymentPresenter paymentPresenter;
    // 奖励方式 0:提我的积分  1:提我的加油奖励 2:车险返利
    private String isReturn = "0";
    /**
     * Shared by both address rows, so onActivityResult treats a pick from either the same way.
     */
    public static final int ADDRESS_REQUEST_CODE = 123;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart_listview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; while registered, handleEvent
        // receives PayResultEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see this intent, then handleIntent routes any SDK
        // callback to onReq or onResp. This needs api, which initData creates.
        super.onNewIntent(intent);
        // 更新intent
        setIntent(intent);
        //处理回调结果
        api.handleIntent(intent, this);
    }

    @Override
    protected void initListeners() {
        // The two listeners swap between the collapsed reward row and the expanded reward panel,
        // so exactly one of them is visible after each tap.
        rlRewardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlRewardType.setVisibility(View.GONE);
                llRewardType.setVisibility(View.VISIBLE);
            }
        });

        ivRewardGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlRewardType.setVisibility(View.VISIBLE);
                llRewardType.setVisibility(View.GONE);
            }
        });

        cart_listview_rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShoppingCartActivity.this, Address2Activity.class), ADDRESS_REQUEST_CODE);
            }
        });

        // Ticking points sets isPoint to 1 and blanks isReturn, which makes onClickBalance skip
        // the payment popup. Unticking sets isPoint back to 0 and shows the reward choices again.
        cbIsPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPoint = 1;
                    isReturn = "";
                    selectpopwindowLin.setVisibility(View.GONE);
                    rgRewardMode.setVisibility(View.GONE);
                    llOilType.setVisibility(View.GONE);
                } else {
                    // The oil-card row reappears only when the oil reward is still selected and a
                    // card number is stored; otherwise it stays hidden.
                    if (rgRewardMode.getCheckedRadioButtonId() == R.id.rb_china_oil) {
                        if (!TextUtils.isEmpty(PrefUtils.getString(getApplicationContext(), "gasCardNum", ""))){
                            llOilType.setVisibility(View.VISIBLE);
                        }
                    }
                    selectpopwindowLin.setVisibility(View.VISIBLE);
                    rgRewardMode.setVisibility(View.VISIBLE);
                    isPoint = 0;
                }
            }
        });
        // Each reward choice sets the isReturn code sent with the order and whether the gas-card
        // details are sent. Example: choosing the oil card gives isReturn "1" and returnPoint
        // false, so getCardNumber reads the stored card number.
        rgRewardMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_integral) {
                    llOilType.setVisibility(View.GONE);
                    isReturn = "0";
                    returnPoint = true;
                } else if (checkedId == R.id.rb_china_oil) {
                    if (!TextUtils.isEmpty(PrefUtils.getString(getApplicationContext(), "gasCardNum", ""))) {
                        llOilType.setVisibility(View.VISIBLE);
                    }
                    isReturn = "1";
                    returnPoint = false;
                } else if (checkedId == R.id.rb_car_insurance) {
                    isReturn = "2";
                    returnPoint = true;
                }
            }
        });
        // This click runs next to the group's change listener and only opens the oil-card screen
        // when lines are ticked and the sum is at least 1200. Example: a sum of 1150 only shows
        // the toast, while 1200 opens OilActivity with the sum under request code 0.
        rbChinaOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkMap.size()==0) {
                    toast("您未选中要结算的商品");
                } else if (totalPrice < 1200) {
                    toast("您消费金额未满1200元,无法获得加油奖励");
                } else {
                    Intent intent = new Intent(getApplicationContext(), OilActivity.class);
                    intent.putExtra("totalPrice",totalPrice);
                    startActivityForResult(intent, 0);
                }
            }
        });
        // Unlike the radio button, the modify link opens the oil-card screen with no check on
        // selection or sum.
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OilActivity.class);
                intent.putExtra("totalPrice",totalPrice);
                startActivityForResult(intent, 0);
            }
        });
        selectpopwindowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ShopActivityRuleActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

        //微信appId传到API中，接收微信回调
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // The same app id goes to createWXAPI and registerApp; handleIntent then processes the
        // intent that launched this activity.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);

        // WxUtils wraps api for starting WeChat payment and also hosts the Alipay call used in
        // onAliPay.
        wxUtils = new WxUtils(api, this);

        //设置标题栏颜色
        settingSystemBarColor();

        // 查询购物车
        shoppingdetailPresenter = new ShoppingDetailPresenter(this);
        // Both presenters are attached before SelectCart, so the cart response can reach
        // addSelectSuccess, which replaces the adapter built just below.
        shoppingdetailPresenter.attachView(this);
        paymentPresenter = new PaymentPresenter(this);
        paymentPresenter.attachView(this);
        shoppingdetailPresenter.SelectCart();
        cartsBeanList = new ArrayList<>();

        shoppingSelectAdapter = new ShoppingSelectAdapter(this, cartsBeanList);
        cart_listview.setAdapter(shoppingSelectAdapter);
        //动态设置listview的高度
        setListViewHeightBasedOnChildren(cart_listview);

        // Row taps only change the selection outside edit mode; in edit mode they are ignored.
        cart_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 非编辑状态
                if (!isEdit) {
                    final CheckBox checkbox = view.findViewById(R.id.selectcart_check);
                    TextView selectcart_text1 = view.findViewById(R.id.selectcart_text1);
                    TextView selectcart_text2 = view.findViewById(R.id.selectcart_text2);
                    // The quantity and unit price are parsed from the row's own text views, so
                    // both must hold plain integers.
                    int count = Integer.parseInt(selectcart_text2.getText().toString());

                    int p = Integer.parseInt(selectcart_text1.getText().toString());

                    // 保存
                    checkMap = shoppingSelectAdapter.getCheckMap();
                    // A position already in the map is unticked and its amount subtracted;
                    // otherwise it is ticked and added, so each tap toggles the row.
                    if (checkMap.containsKey(position)) {
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(false);
                            // setChecked does not fire the click listener, so clearing check-all
                            // here does not run onClickCheckAll or reset the total.
                            cart_listview_image2.setChecked(false);
                        }
                        // Example: unit price 30 and quantity 2 take 60 off the sum; a later tap
                        // on the same row adds the 60 back.
                        totalPrice = totalPrice - p * count;
                        prices.setText("￥" + totalPrice);
                        checkMap.remove(position);
                    } else {
                        if (!checkbox.isChecked()) {
                            checkbox.setChecked(true);
                        }
                        totalPrice = totalPrice + p * count;
                        prices.setText("￥" + totalPrice);
                        // 保存
                        checkMap.put(position, view);
                    }
                    // The updated map goes back to the adapter before the redraw, so the row
                    // checkboxes follow checkMap.
                    shoppingSelectAdapter.setCheckMap(checkMap);
                    shoppingSelectAdapter.notifyDataSetChanged();
                }
            }
        });

        // Tapping the shown address opens the same picker as the add-address row.
        rlyAcceptAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShoppingCartActivity.this, Address2Activity.class), ADDRESS_REQUEST_CODE);
            }
        });

        // 获取默认地址
        presenter = new AddAddressPresenter(this);
        presenter.attachView(this);
        // The oil-card row is shown only when a card number is stored and the oil reward is
        // selected; the card text is set either way once a number exists.
        String gasCardNum = PrefUtils.getString(this, "gasCardNum", "");
        String gasCardCompany = PrefUtils.getString(this, "gasCardCompany", "");
        // 显示油卡信息
        if (TextUtils.isEmpty(gasCardNum)) {
            llOilType.setVisibility(View.GONE);
        } else {
            if (rgRewardMode.getCheckedRadioButtonId() == R.id.rb_china_oil){
                llOilType.setVisibility(View.VISIBLE);
            }
            tvGasCard.setText(gasCardCompany + " " + gasCardNum);
        }


        // The answer arrives in findDefaultSuccess and decides which of the two address rows is
        // visible.
        presenter.findDefaultAddress();
    }

    /**
     * Sizes the list to the sum of its rows' heights so it shows every row at full height instead
     * of scrolling by itself; it must be called again whenever the adapter or its data changes.
     */
    private void setListViewHeightBasedOnChildren(ListView cart_listview) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = cart_listview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, cart_listview);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = cart_listview.getLayoutParams();
        // Example: three rows of 200 px with a 2 px divider give 600 + 2 × 2 = 604 px.
        params.height = totalHeight + cart_listview.getDividerHeight() * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        cart_listview.setLayoutParams(params);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public void ShoppingDetailSuccess(ShoppingDetailBean result) {
    }

    @Override
    public String getUid() {
        // The stored user id, or an empty string when none is stored.
        return PrefUtils.getString(ShoppingCartActivity.this, "user_id", "");
    }

    @Override
    public String getName() {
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

    @Override
    public String addressId() {
        return null;
    }


    @Override
    public void addAddressSuccess(AddAddress result) {

    }

    @Override
    public void findAddressSuccess(FindAddressResult result) {

    }


    @Override
    public void updateAddressSuccess(CommonResult result) {

    }

    @Override
    public void deleteAddressSuccess(CommonResult result) {

    }

    @Override
    public void setAddressSuccess(SetDefaultResult result) {

    }

    @Override
    public void findDefaultSuccess(FindDefaultAddress result) {
        // A non-null address swaps the add-address row for the address block and stores the name,
        // details and id that onClickBalance and getAddressId rely on.
        dataBean = result.data;
        if (dataBean != null) {
            cart_listview_rel2.setVisibility(View.GONE);
            rlyAcceptAddress.setVisibility(View.VISIBLE);
            addressName = result.data.name;
            addressDetail = result.data.details;
            cartListviewText.setText("收件人：" + result.data.name);
            tvAddressDetail.setText("收货地址：" + result.data.details);
            tvPhoneNumber.setText(result.data.phone+"");
            addressId = result.data.id;
        } else {
            rlyAcceptAddress.setVisibility(View.GONE);
            cart_listview_rel2.setVisibility(View.VISIBLE);
            // Clearing the name and details makes onClickBalance ask for an address again.
            addressName = null;
            addressDetail = null;
        }
    }

    @OnClick(R.id.back)
    public void onClickBack() {
        finish();
    }

    @Override
    public String getCid() {
        return null;
    }

    @Override
    public String getTotal() {
        return null;
    }

    @Override
    public void addCartSuccess(ShoppingCartBean result) {
    }

    /**
     * Handles every cart reload: a fresh adapter is built even when the code is not 0, in which
     * case the previous list is kept.
     */
    @Override
    public void addSelectSuccess(ShoppingSelectBean result) {
        stopProgressDialog();
        if (result.getCode() == 0) {
            cartsBeanList = result.getData().getCarts();
        }
        shoppingSelectAdapter = new ShoppingSelectAdapter(this, cartsBeanList);
        cart_listview.setAdapter(shoppingSelectAdapter);
        // The reloaded list starts with nothing ticked, as the new adapter does, 全选 included.
        checkMap = shoppingSelectAdapter.getCheckMap();
        cart_listview_image2.setChecked(false);
        totalPrice = 0;
        prices.setText("￥" + totalPrice);

        // Row heights change with the new data, so the list is resized after the adapter is set.
        setListViewHeightBasedOnChildren(cart_listview);

        // Handles the per-row plus, minus and delete buttons; quantity changes stay local until
        // onClickEdit saves them through EditCart.
        shoppingSelectAdapter.setOnListViewItemClick(new ShoppingSelectAdapter.OnListViewItemClick() {
            @Override
            public void onItemClick(int position, View view) {

                if (view.getId() == R.id.cart_sharelistview_image2) {
                    // 点击相加
                    int total = shoppingSelectAdapter.getDatas().get(position).getTotal();
                    // Example: a line at quantity 2 becomes 3 and editIds maps its id to "3".
                    shoppingSelectAdapter.getCartsBeanList().get(position).setTotal(total + 1);
                    editIds.put(shoppingSelectAdapter.getDatas().get(position).getId(), shoppingSelectAdapter.getDatas().get(position).getTotal() + "");
                    shoppingSelectAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.cart_sharelistview_image1) {
                    // 点击相减
                    int total = shoppingSelectAdapter.getDatas().get(position).getTotal();
                    // Minus stops at 1; at quantity 1 nothing changes and nothing is recorded.
                    if (total > 1) {
                        shoppingSelectAdapter.getCartsBeanList().get(position).setTotal(total - 1);
                        editIds.put(shoppingSelectAdapter.getDatas().get(position).getId(), shoppingSelectAdapter.getDatas().get(position).getTotal() + "");
                        shoppingSelectAdapter.notifyDataSetChanged();
                    }

                } else if (view.getId() == R.id.cart_sharelistview_rel) {
                    // 删除
                    deleteIds.put(shoppingSelectAdapter.getDatas().get(position).getId(), shoppingSelectAdapter.getDatas().get(position).getId() + "");
                    checkMap = shoppingSelectAdapter.getCheckMap();
                    if (checkMap.containsKey(position)) {
                        ShoppingSelectBean.DataBean.CartsBean line = shoppingSelectAdapter.getDatas().get(position);
                        // A ticked line takes its amount off the sum before removal. Example:
                        // price 25 and quantity 4 take 100 off.
                        totalPrice -= priceOf(line) * line.getTotal();
                        prices.setText("￥" + totalPrice);
                    }
                    // The line is removed from the adapter's data in place, so positions after it
                    // move up by one.
                    shoppingSelectAdapter.getDatas().remove(position);
                    // 全选 copies the positions 0 to size-1, so the last one goes with the line.
                    shoppingSelectAdapter.getCheckMapAll().remove(shoppingSelectAdapter.getDatas().size());
                    // The ticked lines after it move up one position with it.
                    checkMap.remove(position);
                    // Example: deleting position 1 of four lines with {0, 1, 3} ticked leaves {0,
                    // 3}, and the loop then moves 3 to 2, giving {0, 2}.
                    for (int i = position + 1; i <= shoppingSelectAdapter.getDatas().size(); i++) {
                        if (checkMap.containsKey(i)) {
                            checkMap.put(i - 1, checkMap.remove(i));
                        }
                    }
                    shoppingSelectAdapter.notifyDataSetChanged();
                }

            }


        });
    }

    /**
     * Marks the position one below the given key as ticked with no view attached; the call holds
     * the activity's lock. Example: Put(3) stores position 2.
     */
    public synchronized void Put(Integer key) {
        checkMap.put(key - 1, null);
    }


    @Override
    public String getDeleteIds() {
        // Example: ids 5 and 9 give "5,9," with the trailing comma kept; the order follows the
        // HashMap.
        String delIds = "";
        for (Integer key : deleteIds.keySet()) {
            delIds += key + ",";
        }
        return delIds;
    }

    @Override
    public String getEditIds() {
        // getEditIds and getEditTotals walk the same unchanged map, so the nth id and the nth
        // total belong to the same line. Example: {5→"3", 9→"1"} gives "5,9," and "3,1,".
        String cartIds = "";
        for (Integer key : editIds.keySet()) {
            cartIds += key + ",";
        }
        return cartIds;
    }

    @Override
    public String getEditTotals() {
        String totals = "";
        for (Integer key : editIds.keySet()) {
            totals += editIds.get(key) + ",";
        }
        return totals;
    }

    /** A cart line whose commodity is gone counts at price 0. */
    private static int priceOf(ShoppingSelectBean.DataBean.CartsBean line) {
        return line.getCommodity() == null ? 0 : line.getCommodity().getPrice();
    }

    /**
     * Recomputes the sum of the ticked lines from their stored price and quantity, then reloads
     * the cart, whose response sets the sum back to 0.
     */
    @Override
    public void addEditSuccess() {
        toast("保存成功");
        totalPrice = 0;
        for (Integer key : shoppingSelectAdapter.getCheckMap().keySet()) {
            int price = priceOf(shoppingSelectAdapter.getDatas().get(key));
            int count = shoppingSelectAdapter.getDatas().get(key).getTotal();
            totalPrice += price * count;
        }
        prices.setText("￥" + totalPrice);
        shoppingdetailPresenter.SelectCart();
    }

    @Override
    public String getCartId() {

        // Keys are list positions, so each one is turned into the cart line id at that position.
        // Example: positions 0 and 2 with ids 17 and 42 build ",17,42".
        String cartIds = "";
        for (Integer key : checkMap.keySet()) {
            cartIds += "," + shoppingSelectAdapter.getCartsBeanList().get(key).getId();
        }
        // Dropping the first character removes the leading comma, so the example gives "17,42".
        return cartIds.substring(1, cartIds.length());
    }

    @Override
    public String getAddressId() {
        return String.valueOf(addressId);
    }

    @Override
    public String getIsPoint() {
        // Sends the current payment kind code, which payment paths set to 2, 4 or 5 before their
        // request or reload.
        return String.valueOf(isPoint);
    }

    /**
     * 奖励方式 0:提我的积分  1:提我的加油奖励 2:车险返利
     * @return
     */
    @Override
    public String getIsReturn() {
        return String.valueOf(isReturn);
    }


    @Override
    public String getCardNumber() {
        // With any reward other than the oil card this sends "0"; otherwise it sends the stored
        // card number, or "0" if none is stored.
        return returnPoint ? "0" : PrefUtils.getString(this, "gasCardNum", "0");
    }

    @Override
    public String getCompany() {
        return returnPoint ? "" : PrefUtils.getString(this, "gasCardCompany", "");
    }

    @Override
    public String getCity() {
        return returnPoint ? "" : PrefUtils.getString(this, "gasCardCity", "");
    }

    /**
     * The order id is sent as an empty string and the type as "0" for every cart checkout.
     */
    @Override
    public String getIGetOrderId() {
        return "";
    }

    @Override
    public String getType() {
        return "0";
    }

    @Override
    public String getIdCard() {
        return returnPoint ? "" : PrefUtils.getString(this, "gasIdCard", "");
    }

    /**
     * Only code 0 reloads the cart, whose response closes the progress dialog. Codes 1 to 6 show a
     * message and close the dialog themselves, and any other code leaves the dialog up.
     */
    @Override
    public void onBalanceShopcartSuccess(Result result) {
        switch (result.getCode()) {
            case 0:
                shoppingdetailPresenter.SelectCart();
                toast("支付成功");
                break;
            case 1:
                toast("支付失败");
                stopProgressDialog();
                break;
            case 2:
                toast("购物车中没有此商品");
                stopProgressDialog();
                break;
            case 3:
                toast("用户不存在");
                stopProgressDialog();
                break;
            case 4:
                toast("积分不够请改为现金支付");
                stopProgressDialog();
                break;
            case 5:
                toast("余额不足");
                stopProgressDialog();
                break;
            case 6:
                toast("手机产品不能使用积分支付");
                stopProgressDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Any presenter failure closes the progress dialog and only logs the message.
        stopProgressDialog();
        L.i(failedMessage);
    }

    @Override
    protected void onDestroy() {
        // The payment and address presenters are not detached here, only the cart presenter.
        shoppingdetailPresenter.detachView();
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.cart_listview_image2)
    public void onClickCheckAll() {
        // The click has already toggled the box, so checked means the user just chose select-all.
        if (cart_listview_image2.isChecked()) {
            //循环遍历选中每项
            totalPrice = 0;
            Map<Integer, View> allCheckMap = new HashMap<>();
            // The adapter's full position map is copied into a new map, so later edits to the
            // selection do not change the full map.
            allCheckMap.putAll(shoppingSelectAdapter.getCheckMapAll());
            shoppingSelectAdapter.setCheckMap(allCheckMap);
            // Every line counts, at price 0 when its commodity is missing. Example: lines of 30 ×
            // 2 and 15 × 1 give 75.
            for (int i = 0; i < shoppingSelectAdapter.getDatas().size(); i++) {
                int total = shoppingSelectAdapter.getDatas().get(i).getTotal();
                int p = priceOf(shoppingSelectAdapter.getDatas().get(i));
                totalPrice += p * total;
            }
            prices.setText("￥" + totalPrice);
            L.i("true");
            checkMap = shoppingSelectAdapter.getCheckMap();

        } else {
            L.i("false");
            // 全选不选
            Map<Integer, View> checkAllMap = new HashMap<>();
            // Clearing select-all drops every ticked line and sets the sum to 0.
            prices.setText("￥" + "0");
            totalPrice = 0;
            shoppingSelectAdapter.setCheckMap(checkAllMap);
            checkMap = shoppingSelectAdapter.getCheckMap();
        }
        shoppingSelectAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cart_listview_text3)
    public void onClickEdit() {
        // The same button switches between edit ("编辑") and save ("保存"), and its text is the only
        // record of which mode is active.
        if ("编辑".equals(cart_listview_text3.getText().toString())) {
            cart_listview_text3.setText("保存");
            shoppingSelectAdapter.setEdit(true);
            isEdit = true;
            // Entering edit mode clears the adapter's ticked lines, but the shown sum is left as
            // it was.
            shoppingSelectAdapter.getCheckMap().clear();
            shoppingSelectAdapter.notifyDataSetChanged();
        } else if ("保存".equals(cart_listview_text3.getText().toString())) {
            cart_listview_text3.setText("编辑");
            // Saving sends the recorded quantity changes and deletions; addEditSuccess then
            // reloads the cart.
            shoppingdetailPresenter.EditCart();
            isEdit = false;
            shoppingSelectAdapter.setEdit(false);
            shoppingSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * Checkout needs at least one ticked line and a chosen address before any payment starts.
     */
    @OnClick(R.id.balance)
    public void onClickBalance() {
        if (checkMap.size() > 0) {
            if (!TextUtils.isEmpty(addressName) && !TextUtils.isEmpty(addressDetail)) {
                // Oil-card reward checks come first. Example: the oil reward with a stored card
                // and a sum of 1000 stops with the 1200 message, while the same reward with no
                // stored card stops with the not-bound message.
                if (rgRewardMode.getCheckedRadioButtonId() == R.id.rb_china_oil
                        && !TextUtils.isEmpty(PrefUtils.getString(this, "gasCardNum", "")) && totalPrice < 1200) {
                    toast("您消费金额未满1200元,无法获得加油奖励");
                } else if (rgRewardMode.getCheckedRadioButtonId() == R.id.rb_china_oil
                        && TextUtils.isEmpty(PrefUtils.getString(this, "gasCardNum", ""))) {
                    toast("您尚未绑定加油卡");
                } else if (isPoint == 1) {
                    startProgressDialog();
                    shoppingdetailPresenter.balanceShopcart();
                } else {
                    // A new popup is built on each checkout, and each of its four options starts a
                    // different payment path.
                    payPop = new CustomPopupWindow(this);
                    payPop.setOnAccoutPayItemClickListener(new CustomPopupWindow.OnAccoutPayItemClickListener() {
                        @Override
                        public void onAccoutPay() {
                            // Account balance payment reuses balanceShopcart after switching
                            // isPoint to 2, so its result lands in onBalanceShopcartSuccess.
                            isPoint = 2;
                            startProgressDialog();
                            shoppingdetailPresenter.balanceShopcart();
                        }

                        @Override
                        public void onWXPay() {
                            //微信支付
                            final long currentMills = System.currentTimeMillis();//获取系统毫秒
                            // 调用网络请求,获取对订单号,返回数据，拼接参数，发送调用微信客户端
                            PaymentModelImpl paymentModel = new PaymentModelImpl();
                            // The current time in milliseconds is the trade number for both the
                            // order request and the later WeChat call, so the two stay matched.
                            paymentModel.requestWeiXinPayShop("0",
                                    String.valueOf(currentMills),
                                    getUid(),
                                    getIdCard(),
                                    "",
                                    getCartId(), getIsReturn(),
                                    getCardNumber(), getCity(),
                                    "", "0", getCompany(),
                                    getAddressId(), new IPaymentModel.OnRequestWeiXinPay() {
                                        @Override
                                        public void onRequestWeiXinPaySuccess(CommonResult result) {
                                            if (result.code == 0) {
                                                // The WeChat result does not come back here; it
                                                // arrives as a PayResultEvent in handleEvent.
                                                wxUtils.onPayWXAddTradeNo(currentMills, getUid(),
                                                        String.valueOf(totalPrice), "云帆优选商城消费");
                                            } else {
                                                toast(result.msg);
                                            }
                                            stopProgressDialog();
                                        }

                                        @Override
                                        public void onRequestWeiXinPayFailed(Exception e) {
                                            L.e("e=" + e.toString());
                                            toast("请求付款失败");
                                            stopProgressDialog();
                                        }
                                    });

                        }

                        @Override
                        public void onAliPay() {
                            //阿里支付
                            final String newId = PayAlipayUtils.GetSystemTime() + getUid();
                            //请求下单,成功后调起支付宝支付
                            PayAlipayUtils.payAlipayShangCheng("0",
                                    getUid(),
                                    newId,
                                    getCartId(),
                                    getIdCard(),
                                    getAddressId(),
                                    getIsReturn(),
                                    getCardNumber(),
                                    getCompany(),
                                    getCity(),
                                    new IPaymentModel.AlipayTotalMoney() {
                                        @Override
                                        public void AlipayTotalMoneySuccess(AlipayBean alipayBean) {
                                            // Once the order is accepted, the Alipay payment runs
                                            // under the same newId, and a success reloads the
                                            // cart.
                                            wxUtils.onPayAlipay(newId, getUid(), String.valueOf(totalPrice), "云帆优选商城消费", "购买商品",
                                                    new WxUtils.ApliayCallback() {
                                                        @Override
                                                        public void paySuccess() {
                                                            toast("支付成功");
                                                            shoppingdetailPresenter.SelectCart();
                                                        }

                                                        @Override
                                                        public void payCancel() {
                                                            toast("支付取消");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void AlipayTotalMoneyFailed(Exception e) {
                                            toast("请求付款失败");
                                        }
                                    });
                        }

                        @Override
                        public void onCMBPay() {
                            // The YWT path asks the server for a payment link; the answer arrives
                            // in onAddYWTPaySuccess.
                            startProgressDialog();
                            paymentPresenter.addYWTPay();
                        }
                    });
                    // The popup is anchored to the screen's root layout.
                    payPop.showPopWindow(findViewById(R.id.rl_cart_list));
                }
            } else {
                toast("请选择收货地址");
            }
        } else {
            toast("请选择商品");
        }
    }

    @Override
    public String getPayway() {
        return null;
    }

    @Override
    public String getPayUserId() {
        return PrefUtils.getString(this, "user_id", "");
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getPaymoney() {
        // The amount is the ticked lines' sum as plain integer text.
        return String.valueOf(totalPrice);
    }

    @Override
    public String getPyapwd() {
        return null;
    }

    @Override
    public void dingJinSuccess(Result result) {

    }

    @Override
    public void weiKuanSuccess(Result result) {

    }

    @Override
    public void quanKuanSuccess(Result result) {

    }

    @Override
    public void qeuRenSuccess(Result result) {

    }

    @Override
    public void cheHuiSuccess(Result result) {

    }

    @Override
    public void onScannerPaySuccess(Result result) {

    }

    @Override
    public String getReceivablesUserId() {
        return "";
    }

    @Override
    public void onAddYWTPaySuccess(YWTPayResult result) {
        stopProgressDialog();
        // This response marks success with code 1, unlike the other responses here, which use 0.
        if (result.getCode()== 1){
            String payLink = result.getData();
            // The order mark is the ten characters after the "=" that follows "pay_no". Example:
            // "…?pay_no=1234567890&x=1" yields "1234567890"; payNo keeps it for
            // getYWTPayOrderMark.
            int i = payLink.indexOf("pay_no=");
            int j = payLink.substring(i).indexOf("=");
            payNo = payLink.substring(i).substring(j+1).substring(0,10);
            L.i("YWTPay",payNo);
            String payDate = "替换成订单时间";
            // 根据这个链接构建新Web页面加载URl
            pay(payNo,payDate,payLink);
        }else {
            toast(result.getMsg());
        }
    }

    @Override
    public String getYWTPayOrderMark() {
        return payNo;
    }

    private static final String YWT_PAY_TYPE = "0";
    /**
     * Request code that marks the YWT web page's result in onActivityResult.
     */
    private static final int YWT_PAY = 1234;
    private String payNo;

    /**
     * Opens the payment page with the link, order mark and date; its reply comes back under
     * YWT_PAY.
     */
    private void pay(String payNo, String payDate, String payLink) {
        Intent intent = new Intent(this,YWTPayWebActivity.class);
        intent.putExtra("link",payLink);
        intent.putExtra("pay_no",payNo);
        intent.putExtra("pay_date",payDate);
        startActivityForResult(intent,YWT_PAY);
    }

    /**
     * Payment counts as done only when the response code is 0 and the order state is 1; success
     * then sets isPoint to 5 and reloads the cart.
     */
    @Override
    public void onFindYWTPayStateSuccess(YWTPayStateResult result) {
        stopProgressDialog();
        if (result.getCode() == 0){
            if (result.getData().getOrderstate() == 1) {
                toast("支付成功");
                isPoint = 5;
                startProgressDialog();
                shoppingdetailPresenter.SelectCart();
            }else {
                toast("支付失败");
            }
        }else {
            toast("支付失败");
        }
    }

    @Override
    public void onUserChatTransferAccounts(Result result) {

    }

    /**
     * Result codes: 0 means paid, -1 an error and -2 cancelled by the user; only success sets
     * isPoint to 4 and reloads the cart.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEvent(PayResultEvent event) {
        switch (event.getResult()) {
            //支付成功
            case 0:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                startProgressDialog();
                isPoint = 4;
                shoppingdetailPresenter.SelectCart();
                break;
            case -1:
                toast("支付错误");
                break;
            //操作取消
            case -2:
                Toast.makeText(this, "操作取消", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // One handler serves the address picker, the request-100 screen, the oil-card screen and
        // the YWT page, and each branch checks its own request code.
        super.onActivityResult(requestCode, resultCode, data);
        L.i("requestCode ="+requestCode+"resultCode="+resultCode);
        // A picked address fills the address block directly; without one, the default address is
        // fetched again and the fields are cleared until findDefaultSuccess fills them.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            addressBean = (FindAddressResult.DataBean) data.getSerializableExtra("addressBean");
            if (addressBean != null) {
                L.i("addressBean111");
                cart_listview_rel2.setVisibility(View.GONE);
                rlyAcceptAddress.setVisibility(View.VISIBLE);
                addressName = addressBean.name;
                addressDetail = addressBean.details;
                cartListviewText.setText("收件人：" + addressName);
                tvAddressDetail.setText("收货地址：" + addressDetail);
                tvPhoneNumber.setText(addressBean.phone+"");
                addressId = addressBean.id;
            } else {
                L.i("addressBean222");
                presenter.findDefaultAddress();
                addressName = null;
                addressDetail = null;
            }
        }
        // Result 100 under request 100 clears the selection, reloads the cart and closes this
        // screen.
        if (requestCode == 100 && resultCode == 100) {
            checkMap.clear();
            shoppingSelectAdapter.setCheckMap(checkMap);
            shoppingdetailPresenter.SelectCart();
            prices.setText("￥" );
            finish();
        }
        // Without result data, neither the oil-card branch nor the YWT branch runs.
        if (data != null) {
            // After the oil-card screen, the stored card is read again to relabel the radio button
            // and show or hide the card row.
            if (requestCode == 0) {
                String gasCardNum = PrefUtils.getString(this, "gasCardNum", "");
                String gasCardCompany = PrefUtils.getString(this, "gasCardCompany", "");
                if (TextUtils.isEmpty(gasCardNum)) {
                    rbChinaOil.setText("我要油卡(未绑定)");
                    llOilType.setVisibility(View.GONE);
                } else {
                    rbChinaOil.setText("我要油卡(已绑定)");
                    llOilType.setVisibility(View.VISIBLE);
                    tvGasCard.setText(gasCardCompany + " " + gasCardNum);
                }
            }

            if (requestCode == YWT_PAY){
                String payState = data.getStringExtra("pay_state");
                L.i("ShoppingCart","payState="+payState);
                if (!TextUtils.isEmpty(payState)){
                    startProgressDialog();
                    // The page's "1" means paid: isPoint becomes 5 and the cart reloads; any other
                    // non-empty state is shown as failure.
                    if ("1".equals(payState)){
                        isPoint = 5;
                        startProgressDialog();
                        shoppingdetailPresenter.SelectCart();
                    }else {
                        stopProgressDialog();
                        toast("支付失败");
                    }
                }else {
                    // 未返回支付状态时向服务端查询
                    startProgressDialog();
                    // With no state from the page, the server is asked; the answer arrives in
                    // onFindYWTPayStateSuccess using payNo as the order mark.
                    paymentPresenter.findYWTPayState();
                }
            }
        }

    }
}
