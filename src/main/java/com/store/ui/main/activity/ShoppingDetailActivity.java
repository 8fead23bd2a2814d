/*
 * Shows one product's detail and adds it to the cart, acting as the IShoppingDetailView of a
 * ShoppingDetailPresenter. initData reads the product id from the "cid" extra and calls the
 * presenter's getOngetfindCommodity. ShoppingDetailSuccess then builds the image carousel and its
 * dots, fills the name, price and stock texts, and loads the description page in a WebView whose
 * height the page reports back through resize. One button lowers and another raises the quantity
 * counter that getTotal reads, while getUid and getCid supply the stored user id and the product
 * id. The add-to-cart and open-cart actions both require a stored user id and otherwise open
 * LoginActivity, and addCartSuccess shows or hides shopdetail_headdot by the result code.
 */
package com.store.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.store.R;
import com.store.bean.Result;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.adapter.ShoppingDetailAdapter;
import com.store.ui.main.iview.IShoppingDetailView;
import com.store.ui.main.presenter.ShoppingDetailPresenter;
import com.store.utils.L;
import com.store.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  商品详情activity
 */
public class ShoppingDetailActivity extends BaseAppCompatActivity implements IShoppingDetailView {


    @Bind(R.id.gooddetail_carttext)
    TextView gooddetail_carttext;
    @Bind(R.id.shopdetail_image1)
    ImageView shopdetail_image1;
    @Bind(R.id.gooddetail_image1)
    ImageView gooddetail_image1;
    @Bind(R.id.gooddetail_image2)
    ImageView gooddetail_image2;
    @Bind(R.id.shop_image3)
    ImageView shop_image3;
    @Bind(R.id.gooddetail_text)
    TextView gooddetail_text;
    @Bind(R.id.gooddetail_text2)
    TextView gooddetail_text2;
    @Bind(R.id.gooddetail_text4)
    TextView gooddetail_text4;

    @Bind(R.id.gooddetail_text3)
    TextView gooddetail_text3;
    @Bind(R.id.shopdetail_headdot)
    ImageView shopdetail_headdot;

    private int id;

    ShoppingDetailPresenter shoppingDetailPresenter;
    @Bind(R.id.gooddetail_text5)
    TextView gooddetail_text5;
    @Bind(R.id.shopdetail_rel)
    RelativeLayout shopdetail_rel;
    @Bind(R.id.tv_commmodity_total)
    TextView tvCommmodityTotal;
    private String uid;
    private List<ShoppingSelectBean.DataBean.CartsBean> cartsBeanList;
    private int selecId;
    private String selectId;
    private int cId;
    private List<ShoppingDetailBean.DataBean.ComimglistBean> comimglist;
    private ShoppingDetailPresenter shoppingdetailPresenter;
    /**
     * Last product returned with code 0. It stays null until then, and while it is null
     * ShoppingDetailSuccess stops before filling the texts.
     */
    ShoppingDetailBean.DataBean data;
    private ShoppingDetailAdapter shoppingDetailAdapter;

    @Bind(R.id.gooddetail_image)
    ViewPager gooddetail_image;
    @Bind(R.id.gooddetail_dots)
    LinearLayout gooddetail_dots;
    /**
     * One dot view per carousel image, rebuilt by initDots; index i is the dot for image i.
     */
    private ArrayList<ImageView> ivList;
    @Bind(R.id.webView_goods_detail)
    WebView goodsDetailWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gooddetail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        gooddetail_image.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //参数一：当前滑动位置   参数二：滑动到了多少进行    参数三：页面移动的偏移量
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // If no images were loaded, ivList is empty, the loop body never runs and the
                // modulo by zero is never evaluated. With three dots, selecting page 4 lights dot
                // 1.
                for (int i = 0; i < ivList.size(); i++) {
                    // The page position modulo the dot count picks the dot to light.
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
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initListeners() {
        gooddetail_carttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入购物车
                uid = PrefUtils.getString(getApplicationContext(),"user_id","");
                // Login is checked on every click, so a login finished in LoginActivity counts
                // when the user returns.
                if (TextUtils.isEmpty(uid)) {
                    toast("您还未登录，请登录");
                    Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
                    startActivity(intent);
                }else{
                    shoppingDetailPresenter.AddCart();
                }
            }
        });
        shopdetail_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opening the cart needs the same stored user id as adding to it; without one the user is
        // sent to LoginActivity instead.
        shopdetail_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uid = PrefUtils.getString(getApplicationContext(),"user_id","");
                if (TextUtils.isEmpty(uid)) {
                    toast("您还未登录，请登录");
                    Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent it = new Intent(ShoppingDetailActivity.this, ShoppingCartActivity.class);
                    startActivity(it);
                }
            }
        });
        gooddetail_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreases the quantity. The counter text must hold a decimal integer for
                // parseInt, and the result is clamped at 1, so "3" becomes 2 while "1" stays 1.
                String num = tvCommmodityTotal.getText().toString();
                int nn = Integer.parseInt(num) - 1;
                tvCommmodityTotal.setText(String.valueOf(nn < 1 ? 1 : nn));
            }
        });
        gooddetail_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increases the quantity with no upper bound, so "3" becomes 4.
                String n = tvCommmodityTotal.getText().toString();
                tvCommmodityTotal.setText(String.valueOf(Integer.parseInt(n)+1));
            }
        });
    }

    @Override
    protected void initData() {
        settingSystemBarColor();
        shoppingDetailPresenter = new ShoppingDetailPresenter(this);
        shoppingDetailPresenter.attachView(this);
        // A missing "cid" extra yields 0; getCid and the description page URL both use this value.
        cId = getIntent().getIntExtra("cid",0);

        shoppingDetailPresenter.getOngetfindCommodity();
    }
    /**
     * 轮播图的代码
     */
    private void initDots() {
        // Rebuilds the dots from comimglist. Old dots are removed and a fresh list is started, so
        // a second response leaves no stale dots. The first dot starts focused to match page 0,
        // and with no images the container is left empty.
        ivList = new ArrayList<ImageView>();
        //清除之前的布局
        gooddetail_dots.removeAllViews();
        if (comimglist != null && comimglist.size() > 0) {
            for (int i = 0; i < comimglist.size(); i++) {
                //初始化小圆点对象
                ImageView iv = new ImageView(ShoppingDetailActivity.this);
                //默认让第一个点为实心的
                if (i == 0) {
                    iv.setImageResource(R.drawable.dots_focus);
                } else {
                    iv.setImageResource(R.drawable.dots_normal);
                }
                //初始化布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置每个小圆点之间的间隔
                params.setMargins(5, 0, 5, 0);
                //为小圆点添加到集合里面
                ivList.add(iv);
                //把小圆点添加到viewpager的下方
                gooddetail_dots.addView(iv, params);
            }
        }
    }

    @Override
    public String getId() {
        return "8";
    }
    //获取商品详情
    @SuppressLint("SetTextI18n")
    @Override
    public void ShoppingDetailSuccess(ShoppingDetailBean result) {
        // Only code 0 replaces data and comimglist. On any other code they keep their previous
        // values, which are null before the first success.
        if (result.getCode() == 0) {
            data = result.getData();
            Log.i("vvv",data.toString());

            //获取到轮播的图片
            comimglist = data.getComimglist();
        }
        // Dots and adapter are rebuilt on every response, even when data is null, so the carousel
        // reflects comimglist before the null check returns.
        initDots();
        shoppingDetailAdapter = new ShoppingDetailAdapter(this, comimglist);
        gooddetail_image.setAdapter(shoppingDetailAdapter);

        if (data == null) {
            return;
        }
        gooddetail_text.setText(data.getName());
        gooddetail_text2.setText(""+data.getPrice());
        gooddetail_text3.setText(""+data.getStock());
        gooddetail_text4.setText("货到付款");

        // The description page is keyed by cId from the intent, not by any id in the response.
        goodsDetailWebView.loadUrl("https://shop.example/store-app/commodity/details.shtml?id="+cId);
        setupWebView(goodsDetailWebView);
    }

    /**
     * Enables JavaScript and sets a client whose onPageFinished asks the page for the scrollHeight
     * of its element with id test. The page passes that value to resize through the ViewHolder
     * bridge, and this round trip sizes the WebView to its content.
     */
    private void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled (true);
        webView.setWebViewClient (new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("finish");
                webView.loadUrl("javascript:ViewHolder.resize(document.getElementById('test').scrollHeight)");
                super.onPageFinished(view, url);
            };
        });
        // Exposes this activity to page scripts as ViewHolder.
        webView.addJavascriptInterface(this, "ViewHolder");
    }

    /**
     * Called from page script on a thread other than the UI thread, so the layout change is posted
     * with runOnUiThread. The height gets 10 added and is scaled by display density into pixels,
     * and the width is the full screen width: with height 500 and density 2.0 the view becomes
     * (500 + 10) × 2 = 1020 pixels tall.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goodsDetailWebView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) ((height + 10.0F) * getResources().getDisplayMetrics().density)));
                System.out.println("height "+height);
            }
        });
    }
    //获取用户ID
    @Override
    public String getUid() {
        // Read from preferences on every call, so it reflects a login made after the screen
        // opened; an absent id yields the empty string.
        selectId = PrefUtils.getString(this,"user_id","");
        return selectId;
    }
    //获取商品ID
    @Override
    public String getCid() {
        return String.valueOf(cId);
    }

    @Override
    public String getTotal() {
        // Trimmed counter text, the same value the minus and plus buttons edit.
        return tvCommmodityTotal.getText().toString().trim();
    }

    //加入购物车的结果
    @Override
    public void addCartSuccess(ShoppingCartBean result) {
        // Code 0 shows the badge and a success toast, and any other code hides the badge without a
        // message.
        if (result.getCode()==0){
            //如果成功
            toast("加入购物车成功");
            shopdetail_headdot.setVisibility(View.VISIBLE);
        }else{
            shopdetail_headdot.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * No cart listing is shown here, so this callback does nothing.
     */
    @Override
    public void addSelectSuccess(ShoppingSelectBean result) {

    }

    /**
     * This screen has no values for the cart-editing and checkout getters of IShoppingDetailView,
     * so they return null.
     */
    @Override
    public String getDeleteIds() {
        return null;
    }

    @Override
    public String getEditIds() {
        return null;
    }

    @Override
    public String getEditTotals() {
        return null;
    }

    @Override
    public void addEditSuccess() {

    }

    @Override
    public String getCartId() {
        return null;
    }



    @Override
    public String getAddressId() {
        return null;
    }

    @Override
    public String getIsPoint() {
        return null;
    }

    @Override
    public String getIsReturn() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getIdCard() {
        return null;
    }

    @Override
    public void onBalanceShopcartSuccess(Result result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Failures are only logged, and the user sees no message.
        L.i("ShoppingDtailActivity",failedMessage);
    }
}
