/*
 * Drives the shopping-cart screen against the seed account. Each test logs in, fills the cart with
 * addToCart, opens ShoppingCartActivity and reads totals and rows from its views. Lines and the
 * address arrive asynchronously, so rows are touched only after waitFor, and a reload is detected
 * by the list getting a new adapter object. The totals below follow from commodity 1 at 420 each
 * and commodity 6 at 320.
 */
package com.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.store.ui.main.activity.Address2Activity;
import com.store.ui.main.activity.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The cart: its lines and their total as rows are ticked, editing it, choosing the delivery address. */
public class CartTest extends AppTestCase {

    @Test
    public void tickingRowsAndSelectAllChangeTheTotal() {
        loggedIn();
        // Two of commodity 1 give a line total of 840, and one of commodity 6 gives 320.
        addToCart(1, 2);
        addToCart(6, 1);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        // Waiting for two laid-out rows makes getChildAt return real rows in the steps below.
        ListView lines = lines(cart, 2);

        // Ticking a row adds its line total: 840, then 840 + 320 = 1160, and unticking row 0
        // leaves 320.
        tick(lines, 0);
        assertEquals("￥840", total(cart));
        tick(lines, 1);
        assertEquals("￥1160", total(cart));
        tick(lines, 0);
        assertEquals("￥320", total(cart));
        // Select-all ticks every row whatever was ticked before, and a second click clears them
        // all to ￥0.
        click(cart, R.id.cart_listview_image2);
        assertEquals("￥1160", total(cart));
        click(cart, R.id.cart_listview_image2);
        assertEquals("￥0", total(cart));
    }

    @Test
    public void editingSavesQuantitiesAndDeletesThenSelectAllPays() {
        loggedIn();
        addToCart(1, 2);
        addToCart(6, 1);
        addToCart(5, 1);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        ListView lines = lines(cart, 3);

        // The text3 control toggles edit mode, and its label turns to the save word while editing.
        click(cart, R.id.cart_listview_text3);
        assertEquals("保存", text(cart, R.id.cart_listview_text3));
        // Row 0's image2 raises its quantity from 2 to 3, as the reopened cart shows, and row 1's
        // rel removes that row from the adapter at once.
        lines.getChildAt(0).findViewById(R.id.cart_sharelistview_image2).performClick();
        lines.getChildAt(1).findViewById(R.id.cart_sharelistview_rel).performClick();
        assertEquals(2, lines.getAdapter().getCount());
        // The row count stays 2 after saving, so the reload is detected by the adapter object
        // changing rather than by the count.
        Object edited = lines.getAdapter();
        click(cart, R.id.cart_listview_text3);
        awaitToast("保存成功");
        waitFor(() -> lines.getAdapter() != edited);

        // A second screen loads the cart anew, which shows that the saved quantity outlives the
        // first screen's adapter.
        ShoppingCartActivity reopened = start(ShoppingCartActivity.class);
        ListView saved = lines(reopened, 2);
        assertEquals("3", ((TextView) saved.getChildAt(0).findViewById(R.id.selectcart_text2)).getText().toString());

        // Deleting a line while editing, then select-all and paying before a save, names only the lines left.
        click(cart, R.id.cart_listview_text3);
        // The first screen is back to its two saved rows before row 1 is deleted without a save.
        lines(cart, 2).getChildAt(1).findViewById(R.id.cart_sharelistview_rel).performClick();
        click(cart, R.id.cart_listview_image2);
        // Only row 0 is left: 3 × 420 = 1260.
        assertEquals("￥1260", total(cart));
        Object paying = lines.getAdapter();
        click(cart, R.id.balance);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.account_pay).performClick();
        awaitToast("支付成功");
        // The reload shows the unsaved delete's line again, with nothing ticked, select-all included.
        waitFor(() -> lines.getAdapter() != paying);
        // Two saved lines less the one paid for leave one row.
        assertEquals(1, lines.getAdapter().getCount());
        assertFalse(((CheckBox) cart.findViewById(R.id.cart_listview_image2)).isChecked());
        assertEquals("￥0", total(cart));
    }

    @Test
    public void deletingALineWhileAllAreTickedTakesItFromTheTotalAndTheSave() {
        loggedIn();
        addToCart(1, 1);
        addToCart(6, 1);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        ListView lines = lines(cart, 2);

        click(cart, R.id.cart_listview_text3);
        click(cart, R.id.cart_listview_image2);
        // Select-all ticks both single lines: 420 + 320 = 740.
        assertEquals("￥740", total(cart));
        lines.getChildAt(0).findViewById(R.id.cart_sharelistview_rel).performClick();
        // Deleting row 0, the 420 line, takes it off the ticked total: 740 − 420 = 320.
        assertEquals("￥320", total(cart));
        Object edited = lines.getAdapter();
        click(cart, R.id.cart_listview_text3);
        awaitToast("保存成功");
        waitFor(() -> lines.getAdapter() != edited);
        assertEquals(1, lines.getAdapter().getCount());
    }

    @Test
    public void leavingTheCartBeforeItsLinesArrive() {
        loggedIn();
        addToCart(1, 1);
        // The screen is destroyed before any reply arrives, and awaitAllReplies lets those replies
        // land afterwards. The test passes if none of them throws.
        Robolectric.buildActivity(ShoppingCartActivity.class).create().destroy();
        awaitAllReplies();
    }

    @Test
    public void theChosenAddressReplacesTheDefault() {
        loggedIn();
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        // The default address comes in separately from the lines, hence the wait on its text.
        waitFor(() -> text(cart, R.id.tv_address_detail).equals("收货地址：88号院2号楼101"));
        assertEquals("收件人：王明", text(cart, R.id.cart_listview_text));

        click(cart, R.id.rly_accept_address);
        // The Intent the cart fired is kept as the request that the picker's result answers below.
        Intent request = started(cart, Address2Activity.class);
        Activity addresses = open(request);
        ListView list = addresses.findViewById(R.id.address2_listview);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.lly_item).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // Robolectric does not pass results between activities by itself, so receiveResult
        // delivers the picker's result to the cart.
        shadowOf(cart).receiveResult(request, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());

        assertEquals("收货地址：100号", text(cart, R.id.tv_address_detail));
        assertEquals("13900139000", text(cart, R.id.tv_phone_number));
    }

    /** The cart's list once it shows the given number of rows. */
    private static ListView lines(Activity cart, int rows) {
        ListView lines = cart.findViewById(R.id.cart_listview);
        // getChildCount counts laid-out row views, not adapter items, so getChildAt is usable once
        // this holds.
        waitFor(() -> lines.getChildCount() == rows);
        return lines;
    }

    /** Taps the row, as a finger on the list does. */
    private static void tick(ListView lines, int row) {
        // Both the position and the id passed are the row index.
        lines.performItemClick(lines.getChildAt(row), row, row);
        // Idling the main looper runs any work the click posted before the caller reads the total.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String total(Activity cart) {
        return text(cart, R.id.totalPrice);
    }
}
