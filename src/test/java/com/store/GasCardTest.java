/*
 * Exercises the gas-card reward. It covers choosing the reward from a ticked cart, binding or
 * changing the card in OilActivity and the order of that screen's input checks. It also covers the
 * monthly split shown for a total and the activity rules page. The cart starts OilActivity with
 * the ticked total, and the bind result is fed back to the cart by hand, after which the cart
 * shows the card's company and number. Cart setup and payment come from PaymentTest's cartWith and
 * payBy.
 */
package com.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.store.ui.main.activity.OilActivity;
import com.store.ui.main.activity.ShopActivityRuleActivity;
import com.store.ui.main.activity.ShoppingCartActivity;
import com.store.utils.GlobalConstants;
import com.store.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.store.PaymentTest.cartWith;
import static com.store.PaymentTest.payBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gas-card reward: binding the card, its number rules, the instalments, the activity rules. */
public class GasCardTest extends AppTestCase {

    /**
     * One id number is used in every valid entry, so each case varies only the card number or
     * leaves a field empty.
     */
    private static final String ID_NUMBER = "110101198001010011";

    @Test
    public void aBoundGasCardIsTheRewardOfTheOrder() {
        // One of commodity 3 gives a ticked total of 1800, above the 1200 the reward needs.
        ShoppingCartActivity cart = cartWith(3, 1);
        click(cart, R.id.rl_reward_type);
        RadioButton oilReward = cart.findViewById(R.id.rb_china_oil);
        oilReward.performClick();
        Intent bind = started(cart, OilActivity.class);
        // The ticked total travels to OilActivity as the int extra totalPrice.
        assertEquals(1800, bind.getIntExtra("totalPrice", 0));

        OilActivity oil = (OilActivity) open(bind);
        fill(oil, "1000111122223333444", ID_NUMBER);
        // The city dialog's positive button accepts its current choice, and the city label fills
        // in asynchronously, hence the wait.
        click(oil, R.id.lly_card_city);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "北京市".equals(text(oil, R.id.tv_oil_card_city)));
        click(oil, R.id.rl_confirm_bind);
        awaitToast("绑定加油卡成功");
        // Once the bind result reaches the cart, the reward radio, the oil row and the card text
        // all reflect the bound card.
        shadowOf(cart).receiveResult(bind, shadowOf(oil).getResultCode(), shadowOf(oil).getResultIntent());
        assertEquals("我要油卡(已绑定)", oilReward.getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_oil_type).getVisibility());
        assertEquals("中国石化 1000111122223333444", text(cart, R.id.tv_gas_card));

        // A second bind changes the card; the saved company shows checked.
        click(cart, R.id.tv_modify);
        Intent change = started(cart, OilActivity.class);
        OilActivity again = (OilActivity) open(change);
        // The change screen restores the company and number saved by the first bind.
        assertTrue(((RadioButton) again.findViewById(R.id.rb_china_sinopec)).isChecked());
        assertEquals("1000111122223333444", text(again, R.id.et_card_num));
        again.findViewById(R.id.rb_china_oil).performClick();
        // A 16-digit number starting with 9 is accepted under rb_china_oil, as the 19-digit one
        // starting with 1 was under rb_china_sinopec.
        fill(again, "9000111122223333", ID_NUMBER);
        click(again, R.id.rl_confirm_bind);
        awaitToast("修改加油卡成功");
        shadowOf(cart).receiveResult(change, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("中国石油 9000111122223333", text(cart, R.id.tv_gas_card));

        payBy(cart, R.id.account_pay);
        awaitToast("支付成功");
    }

    @Test
    public void theGasRewardNeedsATickedTotalOf1200AndABoundCard() {
        ShoppingCartActivity cart = cartWith(1, 1);
        RadioButton oilReward = cart.findViewById(R.id.rb_china_oil);
        // cartWith left every line ticked, so this click unticks them all and the reward reports
        // nothing ticked. The next click ticks them again for the threshold check at 420.
        click(cart, R.id.cart_listview_image2);
        oilReward.performClick();
        assertEquals("您未选中要结算的商品", ShadowToast.getTextOfLatestToast());
        click(cart, R.id.cart_listview_image2);
        oilReward.performClick();
        assertEquals("您消费金额未满1200元,无法获得加油奖励", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts OilActivity.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // With the reward chosen, paying first checks for a bound card, and only once a card
        // number is stored does it refuse on the amount.
        click(cart, R.id.balance);
        assertEquals("您尚未绑定加油卡", ShadowToast.getTextOfLatestToast());
        PrefUtils.setString(context(), "gasCardNum", "1000111122223333444");
        // The same text was already shown earlier, so the reset makes the assertion prove that
        // this click showed it again.
        ShadowToast.reset();
        click(cart, R.id.balance);
        assertEquals("您消费金额未满1200元,无法获得加油奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardNumberAndCityRules() {
        OilActivity oil = start(OilActivity.class);
        // Each case fills the other fields validly, so exactly one check fails: empty number,
        // empty id, bad format, then missing city.
        assertEquals("请输入加油卡号码", confirm(oil, "", ID_NUMBER));
        assertEquals("请输入证件号", confirm(oil, "1000111122223333444", ""));
        // Each rejected number is one digit off an accepted form: 18 digits starting with 1, 17
        // starting with 9, or 19 starting with 5.
        for (String number : new String[]{"100011112222333344", "90001111222233334", "5000111122223333444"}) {
            assertEquals(number, "加油卡号码格式不对", confirm(oil, number, ID_NUMBER));
        }
        // On first use no city is saved and none was picked.
        assertEquals("请选择加油卡所在城市", confirm(oil, "1000111122223333444", ID_NUMBER));
        // The button stays enabled, which the test takes as no bind request having gone out.
        assertTrue("nothing was sent", oil.findViewById(R.id.rl_confirm_bind).isEnabled());
    }

    @Test
    public void theInstalmentsAreTwelfthsOfTheWholeHundredsWithTheRestInTheLast() {
        // Trace for 2500: 2500 / 12 is about 208, cut to whole hundreds that gives 200 for each of
        // the first eleven months, and the last month takes 2500 − 11 × 200 = 300.
        OilActivity oil = start(OilActivity.class, new Intent(context(), OilActivity.class).putExtra("totalPrice", 2500));
        assertEquals("2500元", text(oil, R.id.tv_total_money));
        assertEquals("200", text(oil, R.id.tv_money_eleven));
        assertEquals("300", text(oil, R.id.tv_money_last_month));
    }

    @Test
    public void theActivityRulesPageLoadsTheRules() {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        click(cart, R.id.selectpopwindow_text);
        Activity rules = open(started(cart, ShopActivityRuleActivity.class));
        assertEquals("活动规则", text(rules, R.id.tv_title));
        // The loaded page is read from the web view's shadow and compared with SHOP_ACTIVITY_PAGE.
        assertEquals(GlobalConstants.SHOP_ACTIVITY_PAGE,
                shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static void fill(OilActivity oil, String number, String idNumber) {
        ((EditText) oil.findViewById(R.id.et_card_num)).setText(number);
        ((EditText) oil.findViewById(R.id.et_id_card)).setText(idNumber);
    }

    /** The toast the confirm button gives for these entries. */
    private static String confirm(OilActivity oil, String number, String idNumber) {
        // The reset comes first, so a confirm that shows no toast returns null instead of an older
        // toast.
        ShadowToast.reset();
        fill(oil, number, idNumber);
        click(oil, R.id.rl_confirm_bind);
        return ShadowToast.getTextOfLatestToast();
    }
}
