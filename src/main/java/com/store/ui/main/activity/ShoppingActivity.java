/*
 * The shop's home screen. It has a top banner pager with dot indicators, a tabbed pager of five
 * category fragments inside a ScrollableLayout, entry points to orders, cart and personal center,
 * and a search box that opens SearchCommodityActivity. initData builds the fragment pages and
 * tabs, shows the progress dialog and asks ShoppingPresenter for banners. ShoppingLunSuccess then
 * builds the dots, the banner adapter and the page listener. The order, cart and personal-center
 * entries each read the stored user id and send the user to LoginActivity when it is empty. Back
 * presses go through exit(), which needs two presses within two seconds to close the app.
 */
package com.store.ui.main.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.store.R;
import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.customview.CustomProgressDialog;
import com.store.ui.customview.ScrollableLayout;
import com.store.ui.main.adapter.FragmentPagerAdapter;
import com.store.ui.main.adapter.HomeBottom_vpadapter;
import com.store.ui.main.fragment.ScrollAbleFragment;
import com.store.ui.main.fragment.ShoppingEPSBatteryFragment;
import com.store.ui.main.fragment.ShoppingEPSElectricFragment;
import com.store.ui.main.fragment.ShoppingEPSMovementFragment;
import com.store.ui.main.fragment.ShoppingEntireFragment;
import com.store.ui.main.fragment.ShoppingFireFightingFragment;
import com.store.ui.main.iview.IShoppingView;
import com.store.ui.main.presenter.ShoppingPresenter;
import com.store.utils.L;
import com.store.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商城
 */

public class ShoppingActivity extends BaseAppCompatActivity implements IShoppingView {

    //   远点数组
    private List<View> yuandian_list = new ArrayList<>();
    //   点 ViewPager
    private List<View> list_view = new ArrayList<>();
    @Bind(R.id.shop_viewPager)
    ViewPager shop_viewPager;
    @Bind(R.id.shop_vp)
    ViewPager shop_vp;

    @Bind(R.id.shop_order)
    ImageView shopOrder;

    @Bind(R.id.yuandian_lin)
    LinearLayout yuandian_lin;
    @Bind(R.id.shopheadcart)
    RelativeLayout shopheadcart;
    @Bind(R.id.scrollableLayout)
    ScrollableLayout mScrollableLayout;
    @Bind(R.id.serch_service_et)
    EditText etSearchCommodity;
    /**
     * One dot per banner item, in banner order. initDots rebuilds it, and the banner page listener
     * reads it.
     */
    private ArrayList<ImageView> ivList;
    private HomeBottom_vpadapter vpadapter;
    List<ShoppingLun.DataBean> dataBeanList;
    /**
     * Created lazily by startProgressDialog and set to null by stopProgressDialog, so each start
     * after a stop builds a new dialog.
     */
    private CustomProgressDialog customProgressDialog; // 对话框

    private String uid;
    private ShoppingPresenter mShoppingPresenter;
    private ShoppingAdapter shopAdapter;
    private List<ScrollAbleFragment> fragmentlist;
    private ShoppingAdapter shoppingAdapter;
    private String commodityName;


    @Bind(R.id.tab)
    TabLayout tab;

    public ShoppingActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Set when a search screen is launched, so that further Enter or search actions are ignored.
     * onActivityResult clears it when the search screen returns an Intent.
     */
    private boolean searchClick = false;
    // 监听事件
    @Override
    protected void initListeners() {
        shopOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again on each click, so a login made elsewhere counts at once. An
                // empty default string means not logged in.
                uid = PrefUtils.getString(getApplicationContext(), "user_id", "");
                if (TextUtils.isEmpty(uid)) {
                    toast("您还未登录，请登录");
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShoppingActivity.this, ShopOrderActivity.class);
                    startActivity(intent);
                }

            }

        });
        shopheadcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uid = PrefUtils.getString(getApplicationContext(), "user_id", "");
                if (TextUtils.isEmpty(uid)) {
                    toast("您还未登录，请登录");
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShoppingActivity.this, ShoppingCartActivity.class);
                    startActivity(intent);
                }
            }
        });
        shop_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes match fragmentlist, so the ScrollableLayout always scrolls against
                // the fragment that is now showing.
                mScrollableLayout.getHelper().setCurrentScrollableContainer(fragmentlist.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        etSearchCommodity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                L.i("ShoppingTag","onEditorAction="+actionId);
                // The Enter key (unspecified action) and IME_ACTION_SEARCH open search.
                if (!searchClick && (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)){
                    searchClick = true;
                    commodityName = etSearchCommodity.getText().toString().trim();
                    Intent intent = new Intent(ShoppingActivity.this, SearchCommodityActivity.class);
                    intent.putExtra("commodityName", commodityName);
                    // The request code 0 is not checked in onActivityResult. Any returned Intent
                    // resets the flag.
                    startActivityForResult(intent,0);


                    InputMethodManager imm = (InputMethodManager) etSearchCommodity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    // 数据
    @Override
    protected void initData() {
        settingSystemBarColor();
        mShoppingPresenter = new ShoppingPresenter(this);
        mShoppingPresenter.attachView(this);
        // The order of these five fragments must match tabTitles, because getPageTitle maps the
        // same position into that array.
        fragmentlist = new ArrayList<>();
        fragmentlist.add(ShoppingEntireFragment.newInstance());
        fragmentlist.add(ShoppingEPSBatteryFragment.newInstance());
        fragmentlist.add(ShoppingEPSMovementFragment.newInstance());
        fragmentlist.add(ShoppingEPSElectricFragment.newInstance());
        fragmentlist.add(ShoppingFireFightingFragment.newInstance());
        shopAdapter = new ShoppingAdapter(getFragmentManager(), fragmentlist);
        shop_vp.setAdapter(shopAdapter);
        // The tabs take their labels from ShoppingAdapter.getPageTitle and stay in sync with
        // shop_vp.
        tab.setupWithViewPager(shop_vp);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The dialog stays up until ShoppingLunSuccess or onFailure stops it.
        startProgressDialog();
        mShoppingPresenter.findBanner();
        // onPageSelected does not fire for the starting page, so the first fragment is set as the
        // scroll container here.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(fragmentlist.get(0));
    }

    /**
     * Five labels, indexed the same way as fragmentlist.
     */
    public String[] tabTitles = {"全部", "EPS电池", "EPS机芯", "多功能电力仪表","消防巡检柜"};

    @Override
    public String getCategoryFlag() {
        return null;
    }

    @Override
    public void ShoppingSuccess(ShoppingBean result) {

    }

    @Override
    public String getType() {
        // Always reports "1" to IShoppingView callers, while getCategoryFlag reports null.
        return "1";
    }


    /**
     * Serves the category fragments from the list it is given and labels them from tabTitles. Both
     * are indexed by page position.
     */
    class ShoppingAdapter extends FragmentPagerAdapter {

        List<ScrollAbleFragment> fragmentlist;

        public ShoppingAdapter(FragmentManager fm, List<ScrollAbleFragment> fragmentlist) {
            super(fm);
            this.fragmentlist = fragmentlist;

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Uses the base adapter's answer unchanged.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /*
   * 个人中心点操作
   * */
    @OnClick(R.id.lly_personal_center)
    public void onPersonalCenterClick() {
        uid = PrefUtils.getString(getApplicationContext(), "user_id", "");
        if (TextUtils.isEmpty(uid)) {
            toast("您还未登录，请登录");
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ShoppingActivity.this, PersonalInformationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void ShoppingLunSuccess(ShoppingLun result) {
        stopProgressDialog();
        // The dots and banner adapter are rebuilt only for code 0. The page listener below is
        // attached either way.
        if (result.getCode() == 0) {
            dataBeanList = result.getData();
            initDots();
            adapter();
        }
        // A new listener replaces any earlier one each time a banner response arrives.
        shop_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int old_dot = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < ivList.size(); i++) {
                    // The position is wrapped by the dot count. With 4 banners, page 6 lights dot
                    // 2 and dims the other three.
                    if (i == position % ivList.size()) {
                        ivList.get(i).setImageResource(R.drawable.dots_focus);
                    } else {
                        ivList.get(i).setImageResource(R.drawable.dots_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchCommodityActivity passes an empty Intent on its back paths that call setResult. A
        // result with no Intent leaves the flag set.
        if (data != null) {
            searchClick = false;
        }
    }

    @Override
    public String getCommodityName() {
        return commodityName;
    }

    @Override
    public void shoppingSearchSuccess(SearchCommodityResult result) {

    }

    /**
     * Clearing the container first keeps a repeated banner response from adding a second row of
     * dots. The first dot starts focused to match page 0, and each dot gets 5 pixels of margin on
     * its left and right.
     */
    private void initDots() {
        ivList = new ArrayList<>();
        yuandian_lin.removeAllViews();
        for (int i = 0; i < dataBeanList.size(); i++) {
            ImageView iv = new ImageView(this);
            if (i == 0) {
                iv.setImageResource(R.drawable.dot_fousced);
            } else {
                iv.setImageResource(R.drawable.dot_normal);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            ivList.add(iv);
            yuandian_lin.addView(iv, params);
        }
    }

    /**
     * Replacing the adapter resets the banner pager to the new dataBeanList.
     */
    private void adapter() {
        vpadapter = new HomeBottom_vpadapter(dataBeanList, this);
        this.shop_viewPager.setAdapter(vpadapter);
    }

    /**
     * 获取失败结果通知
     *
     * @param failedMessage
     */
    @Override
    public void onFailure(String failedMessage) {
        stopProgressDialog();
    }

    /***开始对话框 */
    @Override
    public void startProgressDialog() {
        // The dialog and its loading message are created only when none exists, so repeated starts
        // reuse the one already showing.
        if (customProgressDialog == null) {
            customProgressDialog = CustomProgressDialog.createDialog(this);
            customProgressDialog.setMessage("正在加载中...");
        }
        customProgressDialog.show();
    }

    /*** 结束（关闭）对话框*/
    @Override
    public void stopProgressDialog() {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
            // Dropping the reference makes the next startProgressDialog build a fresh dialog.
            customProgressDialog = null;
        }
    }

    /**
     * 处理返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Each back press goes to exit() instead of the default handling; a held key's repeats are dropped.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                exit();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so the flag is shared by every ShoppingActivity instance and outlives any single
     * one.
     */
    private static boolean isExit = false;// 是否退出
    /**
     * A delayed message from exit() clears the flag, which closes the two-second window for a
     * second press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * First press at 0 ms: the flag is set, a toast is shown and a reset is queued for 2000 ms. A
     * second press before then finishes the activity and ends the process. A press after 2000 ms
     * finds the flag cleared and starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            toast("再次点击返回键退出应用");
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            // Ends the whole process right after finish, not just this activity.
            System.exit(0);
        }
    }
}
