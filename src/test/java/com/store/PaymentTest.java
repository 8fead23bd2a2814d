/*
 * Pays for a cart by each route the pay popup offers and by the points box, then checks the screen
 * and the server. The server side is read through the app's own model classes: the account's
 * balance and score, and the newest order. Each asynchronous model call is bridged with an
 * AtomicReference set in its callback and a waitFor on it. GasCardTest shares cartWith and payBy,
 * and cartWith relies on ticked waiting for both the lines and the address before its one
 * select-all click.
 */
package com.store;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.store.bean.CommonResult;
import com.store.bean.OrderStatusResult;
import com.store.bean.Result;
import com.store.bean.ShopResult;
import com.store.bean.ShoppingSelectBean;
import com.store.ui.main.activity.ShoppingCartActivity;
import com.store.ui.main.activity.YWTPayWebActivity;
import com.store.ui.main.imodel.IAddressModel;
import com.store.ui.main.imodel.IOrderStatusModel;
import com.store.ui.main.imodel.IShoppingDetailModel;
import com.store.ui.main.imodel.IUserInformationModel;
import com.store.ui.main.imodel.modelimpl.AddAddressModelImpl;
import com.store.ui.main.imodel.modelimpl.OrderStatusModelImpl;
import com.store.ui.main.imodel.modelimpl.ShoppingDtailModelImpl;
import com.store.ui.main.imodel.modelimpl.UserInformationModelImpl;
import com.store.utils.PrefUtils;
import com.store.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for the cart: balance, points, the WeChat, Alipay and CMB stand-ins, and the cart's checks. */
public class PaymentTest extends AppTestCase {

    @Test
    public void payingWithTheBalanceTurnsTheTickedLinesIntoAnOrder() {
        // Two of commodity 1 cost 840.
        ShoppingCartActivity cart = cartWith(1, 2);
        payBy(cart, R.id.account_pay);
        awaitToast("支付成功");
        // Paid lines leave the cart, so the list empties.
        waitFor(() -> rows(cart) == 0);

        // The seed balance of 5000 less 840 leaves 4160, compared as a double with a delta of 0.
        assertEquals(5000 - 840, user().getMoney(), 0);
        OrderStatusResult.DataBean order = newestOrder();
        assertEquals(1, order.getStatus());
        assertEquals(840, order.getTotalprice());
        assertEquals("￥0", text(cart, R.id.totalPrice));
        // With no lines left to tick, paying asks for goods.
        click(cart, R.id.balance);
        awaitToast("请选择商品");
    }

    @Test
    public void payingWithPointsTakesThePoints() {
        ShoppingCartActivity cart = cartWith(1, 2);
        // With the points box ticked, the pay button pays at once, without the popup.
        cart.findViewById(R.id.cb_isPoint).performClick();
        click(cart, R.id.balance);
        awaitToast("支付成功");
        waitFor(() -> rows(cart) == 0);

        Result.DataBean user = user();
        // The score drops 3000 − 840 = 2160, while the balance stays at 5000.
        assertEquals(3000 - 840, user.getScore());
        assertEquals(5000, user.getMoney(), 0);
    }

    @Test
    public void theServersRefusalsReachTheCart() {
        // Commodity 8 costs more than both the balance and the score allow, as the two refusals
        // show.
        ShoppingCartActivity cart = cartWith(8, 1);
        payBy(cart, R.id.account_pay);
        awaitToast("余额不足");
        cart.findViewById(R.id.cb_isPoint).performClick();
        click(cart, R.id.balance);
        awaitToast("积分不够请改为现金支付");

        // The line leaves the cart elsewhere meanwhile.
        ListView list = cart.findViewById(R.id.cart_listview);
        // The line's cart id comes from the adapter item, so the removal targets exactly this
        // line.
        int line = ((ShoppingSelectBean.DataBean.CartsBean) list.getAdapter().getItem(0)).getId();
        AtomicReference<Object> edited = new AtomicReference<>();
        // The ids go to editCart as a comma-terminated list. The callback stores either the result
        // or the exception, so the wait ends on either outcome.
        new ShoppingDtailModelImpl().editCart(SEED_ID, line + ",", "", "", new IShoppingDetailModel.OnEditCart() {
            @Override
            public void onEditCartSuccess(ShopResult result) {
                edited.set(result);
            }

            @Override
            public void onEditCartFailed(Exception e) {
                edited.set(e);
            }
        });
        waitFor(() -> edited.get() != null);
        click(cart, R.id.balance);
        awaitToast("购物车中没有此商品");
    }

    @Test
    public void weChatAnswersCancelled() {
        ShoppingCartActivity cart = cartWith(1, 2);
        payBy(cart, R.id.weixin_pay);
        // The weixin_pay item starts WXPayEntryActivity, which reports cancellation once opened.
        open(started(cart, WXPayEntryActivity.class));
        awaitToast("操作取消");
    }

    @Test
    public void alipayAnswersCancelled() {
        payBy(cartWith(1, 2), R.id.alipay_pay);
        awaitToast("支付取消");
    }

    @Test
    public void cmbOpensThePayPageAndTheStateQueryAnswersNotPaid() {
        ShoppingCartActivity cart = cartWith(1, 2);
        payBy(cart, R.id.cmb_pay);
        Intent request = started(cart, YWTPayWebActivity.class);
        String link = request.getStringExtra("link");
        // The pay link is the pay page's address with the pay_no extra as its query.
        assertEquals("http://store.example/store-app/cmbpay/pay?pay_no=" + request.getStringExtra("pay_no"), link);

        YWTPayWebActivity page = (YWTPayWebActivity) open(request);
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.special_web_view)).getLastLoadedUrl());
        // Back finishes the page, and its result, handed to the cart, gives a failure toast.
        click(page, R.id.back);
        assertTrue(page.isFinishing());
        shadowOf(cart).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        awaitToast("支付失败");

        // The page's script hands back its orderstate meta, 0 (not paid): the cart is not left behind a dialog.
        YWTPayWebActivity again = (YWTPayWebActivity) open(request);
        // The state callback is fetched from the shadow under the GetPayStatus name the page
        // registered, and called with "0" as the page's script would call it.
        WebView web = again.findViewById(R.id.special_web_view);
        ((YWTPayWebActivity.CMBPayStateCallback) shadowOf(web).getJavascriptInterface("GetPayStatus")).getPayStatus("0");
        // The reset makes the toast check below see only what this result shows.
        ShadowToast.reset();
        shadowOf(cart).receiveResult(request, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCardAndIdNumbersStayOutOfTheLog() {
        PrefUtils.setString(context(), "gasCardNum", "1000111122223333444");
        PrefUtils.setString(context(), "gasIdCard", "110101198001010011");
        // The 1800 total clears the reward threshold, and the prefs hold a bound card, so the oil
        // reward is accepted before both pay attempts.
        ShoppingCartActivity cart = cartWith(3, 1);
        cart.findViewById(R.id.rb_china_oil).performClick();
        payBy(cart, R.id.weixin_pay);
        payBy(cart, R.id.cmb_pay);
        // Every captured log entry is scanned, and a failing entry's message becomes the assertion
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("1000111122223333444") || item.msg.contains("110101198001010011"));
        }
    }

    @Test
    public void theCartAsksForALineAndAnAddressFirst() {
        ShoppingCartActivity cart = cartWith(1, 2);
        click(cart, R.id.cart_listview_image2);
        click(cart, R.id.balance);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        AtomicReference<Object> deleted = new AtomicReference<>();
        // Deleting address 1 leaves the account without an address, and the callback sets either
        // outcome so the wait ends.
        new AddAddressModelImpl().deleteAddress("1", new IAddressModel.OnDeleteAddress() {
            @Override
            public void deleteAddressSuccess(CommonResult result) {
                deleted.set(result);
            }

            @Override
            public void deleteAddressFailed(Exception e) {
                deleted.set(e);
            }
        });
        waitFor(() -> deleted.get() != null);
        ShoppingCartActivity noAddress = start(ShoppingCartActivity.class);
        waitFor(() -> rows(noAddress) == 1);
        // With no address, the rel2 view is visible.
        assertEquals(View.VISIBLE, noAddress.findViewById(R.id.cart_listview_rel2).getVisibility());
        click(noAddress, R.id.cart_listview_image2);
        click(noAddress, R.id.balance);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in, puts the commodity in the cart and opens the cart with every line ticked. */
    static ShoppingCartActivity cartWith(int cid, int total) {
        loggedIn();
        addToCart(cid, total);
        return ticked(start(ShoppingCartActivity.class));
    }

    /** Ticks all lines once the cart and its default address have arrived. */
    private static ShoppingCartActivity ticked(ShoppingCartActivity cart) {
        // The address arrives apart from the lines, and the click must wait for both, since paying
        // needs a ticked line and an address.
        waitFor(() -> rows(cart) > 0 && cart.findViewById(R.id.rly_accept_address).getVisibility() == View.VISIBLE);
        // One select-all click ticks every line, given that none is ticked when the cart opens.
        click(cart, R.id.cart_listview_image2);
        return cart;
    }

    private static int rows(ShoppingCartActivity cart) {
        // Counts adapter items, not laid-out rows.
        return ((ListView) cart.findViewById(R.id.cart_listview)).getAdapter().getCount();
    }

    /** The pay button, then the given item of the pay popup. */
    static void payBy(ShoppingCartActivity cart, int item) {
        click(cart, R.id.balance);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        // The item click closes the popup.
        assertFalse(popup.isShowing());
    }

    /** The seed account as the server now holds it. */
    private static Result.DataBean user() {
        AtomicReference<Result> found = new AtomicReference<>();
        new UserInformationModelImpl().findUser(SEED_ID, new IUserInformationModel.OnFindUser() {
            @Override
            public void onFindUserSuccess(Result result) {
                found.set(result);
            }

            @Override
            public void onFindUserFailed(Exception e) {
                // A failed lookup raises an AssertionError instead of leaving found empty.
                throw new AssertionError(e);
            }
        });
        waitFor(() -> found.get() != null);
        return found.get().getData();
    }

    private static OrderStatusResult.DataBean newestOrder() {
        AtomicReference<OrderStatusResult> found = new AtomicReference<>();
        new OrderStatusModelImpl().orderStatus(SEED_ID, new IOrderStatusModel.OnOrderStatus() {
            @Override
            public void onOrderStatusSuccess(OrderStatusResult result) {
                found.set(result);
            }

            @Override
            public void onOrderStatusFailed(Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor(() -> found.get() != null);
        // The first order is taken as the newest, so this relies on the reply listing the new
        // order first.
        return found.get().getData().get(0);
    }
}
