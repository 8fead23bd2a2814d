/*
 * Checks the seed account's order screens: the four status tabs of ShopOrderActivity, an order's
 * detail, confirming receipt and deleting orders. Each tab is a ViewPager page whose list is found
 * only once the page exists and its orders have arrived, which list waits for. row builds row 0
 * straight from the adapter, so it needs no layout. NUMBERS and LISTS are read together by tab
 * index, also to find an order after it moves to another tab.
 */
package com.store;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.store.ui.main.activity.LoginActivity;
import com.store.ui.main.activity.ShopOrderActivity;
import com.store.ui.main.activity.ShoppingActivity;
import com.store.ui.main.activity.ShoppingIndentDetailActivity;
import com.store.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders: by status, an order's detail, confirming receipt, deleting finished and after-sale orders. */
public class OrderTest extends AppTestCase {

    /** The seed account's orders, one of each status, and the list of the tab that shows it. */
    private static final String[] NUMBERS = {"201605101030001", "201604200915002", "201603151400003", "201603051120004"};
    /**
     * Indexed by tab like NUMBERS, so a change in tab order needs both arrays changed in step.
     */
    private static final int[] LISTS = {R.id.lv_shipped, R.id.lv_receipt_good, R.id.lv_order_finish, R.id.lv_after_sale};

    @Test
    public void theShopsOrderControlShowsTheOrdersByStatus() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        // Logged out, the order control opens LoginActivity instead of the orders.
        click(shop, R.id.shop_order);
        started(shop, LoginActivity.class);
        loggedIn();
        click(shop, R.id.shop_order);
        ShopOrderActivity orders = (ShopOrderActivity) open(started(shop, ShopOrderActivity.class));

        TabLayout tabs = orders.findViewById(R.id.tab);
        assertEquals(4, tabs.getTabCount());
        // Each tab's title matches the screen's tabTitles, and its list holds one order, in
        // NUMBERS order.
        for (int tab = 0; tab < 4; tab++) {
            assertEquals(orders.tabTitles[tab], tabs.getTabAt(tab).getText().toString());
            ListView list = list(orders, tab);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(NUMBERS[tab], text(row(list), R.id.tv_order_number));
        }
    }

    @Test
    public void anOrdersDetailShowsTheOrderAndCallsTheServicePhone() {
        loggedIn();
        ShopOrderActivity orders = start(ShopOrderActivity.class);
        row(list(orders, 0)).findViewById(R.id.ll_commodity).performClick();
        Intent detail = started(orders, ShoppingIndentDetailActivity.class);

        ListView lines = (ListView) open(detail).findViewById(R.id.shop_indent_detail_list);
        // The detail list wraps the one commodity between a header at 0 and a footer at 2, built
        // here without a parent layout pass.
        assertEquals("header, one commodity, footer", 3, lines.getAdapter().getCount());
        View head = lines.getAdapter().getView(0, null, lines);
        View foot = lines.getAdapter().getView(2, null, lines);
        assertEquals("订单号：201605101030001", text(head, R.id.order_number_text));
        assertEquals("创建日期：2016-05-10 10:30:00", text(head, R.id.order_data_text));
        assertEquals(View.VISIBLE, head.findViewById(R.id.lly_address).getVisibility());
        assertEquals("收件人：王明", text(head, R.id.recipients));
        assertEquals("13800138000", text(head, R.id.phone_number));
        assertEquals("收货地址：北京市朝阳区建国路88号院2号楼101", text(head, R.id.address_text));
        assertEquals("共2件", text(foot, R.id.number_text));
        assertEquals("合计：￥840", text(foot, R.id.total_prices_text));
        assertEquals("待发货", text(foot, R.id.express_msg_text));
        // With no service_phone stored, the footer shows this number instead.
        assertEquals("010-55501234", text(foot, R.id.sales_return_phone));

        // With the phone the version check stored, which a tap calls.
        PrefUtils.setString(context(), "service_phone", "010-55500100");
        // A fresh detail screen is opened so that it reads the newly stored phone as it builds.
        ShoppingIndentDetailActivity again = (ShoppingIndentDetailActivity) open(detail);
        lines = again.findViewById(R.id.shop_indent_detail_list);
        foot = lines.getAdapter().getView(2, null, lines);
        assertEquals("010-55500100", text(foot, R.id.sales_return_phone));
        foot.findViewById(R.id.sales_return_phone).performClick();
        Intent call = shadowOf(again).getNextStartedActivity();
        // The tap starts ACTION_CALL with a tel: URI of the shown phone.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-55500100", call.getDataString());
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() {
        loggedIn();
        ShopOrderActivity orders = start(ShopOrderActivity.class);
        ListView receipt = list(orders, 1);
        // On the awaiting-receipt tab, ib_delete confirms receipt rather than deleting.
        row(receipt).findViewById(R.id.ib_delete).performClick();
        awaitToast("确认订单成功！");
        assertEquals(0, receipt.getAdapter().getCount());

        // A fresh screen lists the confirmed order second on the finished tab, after the order
        // already there.
        ListView finished = list(start(ShopOrderActivity.class), 2);
        assertEquals(2, finished.getAdapter().getCount());
        assertEquals(NUMBERS[1], text(finished.getAdapter().getView(1, null, finished), R.id.tv_order_number));
    }

    @Test
    public void aConfirmedOrderLeavesTheListThoughAnotherIsOpenedBeforeTheReply() throws IOException {
        loggedIn();
        // The shop sends the order to be shipped, so two orders wait for receipt.
        new OkHttpClient().newCall(new Request.Builder().url("https://store.example/store-app/scorder/modifyOrder")
                .post(new FormBody.Builder().add("id", "1").add("status", "2").build()).build()).execute().close();
        // After the direct post, the receipt tab lists the original order at row 0 and the moved
        // one at row 1, as the final check shows.
        ListView receipt = list(start(ShopOrderActivity.class), 1);
        // Row 0 is confirmed, then row 1's detail opens before the confirm reply comes back, and
        // the late reply must still remove the confirmed order.
        receipt.getAdapter().getView(0, null, receipt).findViewById(R.id.ib_delete).performClick();
        receipt.getAdapter().getView(1, null, receipt).findViewById(R.id.ll_commodity).performClick();
        awaitToast("确认订单成功！");
        assertEquals(1, receipt.getAdapter().getCount());
        assertEquals(NUMBERS[0], text(row(receipt), R.id.tv_order_number));
    }

    @Test
    public void leavingTheOrdersBeforeTheirRepliesArrive() {
        loggedIn();
        // setup creates, starts and resumes the screen.
        ActivityController<ShopOrderActivity> controller = Robolectric.buildActivity(ShopOrderActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.vp_order);
        list(controller.get(), 0);
        // Each move and the closing take the views of two tabs whose orders are still on their way.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        // Tearing down while those tabs' replies are pending, then letting them land, passes if
        // none of them throws.
        controller.pause().stop().destroy();
        awaitAllReplies();
    }

    @Test
    public void finishedAndAfterSaleOrdersCanBeDeleted() {
        loggedIn();
        ShopOrderActivity orders = start(ShopOrderActivity.class);
        // Tabs 2 and 3 hold the finished and after-sale orders, one each.
        for (int tab = 2; tab < 4; tab++) {
            ListView list = list(orders, tab);
            ShadowToast.reset();
            row(list).findViewById(R.id.ib_delete).performClick();
            // Deleting first asks in a custom dialog, and only its positive button goes on with
            // the delete.
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("您确定删除此订单吗？", text(ask.findViewById(R.id.custom_dialog_message)));
            ask.findViewById(R.id.custom_dialog_positive).performClick();
            // The latest dialog is now the progress dialog, showing while the delete runs and
            // dismissed once the reply comes.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            awaitToast("删除成功！");
            assertEquals(0, list.getAdapter().getCount());
            assertFalse(progress.isShowing());
        }
        // A new order screen finds no after-sale order left.
        ShopOrderActivity fresh = start(ShopOrderActivity.class);
        ((ViewPager) fresh.findViewById(R.id.vp_order)).setCurrentItem(3);
        // The null check covers the pager not having built that page yet, and an empty after-sale
        // list is hidden.
        waitFor(() -> fresh.findViewById(R.id.lv_after_sale) != null
                && fresh.findViewById(R.id.lv_after_sale).getVisibility() == View.GONE);
    }

    /** The list of the tab, once its orders have arrived. */
    private static ListView list(ShopOrderActivity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(tab);
        // Selecting the tab makes the pager build its page, and the adapter check waits until that
        // page's list is set up.
        waitFor(() -> orders.findViewById(LISTS[tab]) != null
                && ((ListView) orders.findViewById(LISTS[tab])).getAdapter() != null);
        return orders.findViewById(LISTS[tab]);
    }

    private static View row(ListView list) {
        // Building row 0 with no convertView works whether or not the row is on screen.
        return list.getAdapter().getView(0, null, list);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }
}
