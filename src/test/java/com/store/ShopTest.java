/*
 * Exercises the shop screen: the banner pager and its dots, the category tabs and the grid on each
 * page, search, the commodity detail and its quantity, the cart, and the controls that need a
 * login. Most tests start ShoppingActivity logged out; loggedIn() is called where a user is
 * needed. The helpers reach into the views: grid gets the scrollable view of a tab's fragment
 * through the pager's adapter, names builds each adapter row fresh and reads one text view from
 * it, and tap clicks a view and returns the class of the screen it starts.
 */
package com.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.store.ui.main.activity.LoginActivity;
import com.store.ui.main.activity.PersonalInformationActivity;
import com.store.ui.main.activity.SearchCommodityActivity;
import com.store.ui.main.activity.ShopOrderActivity;
import com.store.ui.customview.ScrollableHelper;
import com.store.ui.customview.ScrollableLayout;
import com.store.ui.main.activity.ShoppingActivity;
import com.store.ui.main.activity.ShoppingCartActivity;
import com.store.ui.main.activity.ShoppingDetailActivity;
import com.store.ui.main.adapter.FragmentPagerAdapter;
import com.store.ui.main.fragment.ScrollAbleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop: banners, the category tabs, search, a commodity's detail, adding to the cart. */
public class ShopTest extends AppTestCase {

    @Test
    public void bannersShowOnePagePerBannerWithAFollowingDot() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        LinearLayout dots = shop.findViewById(R.id.yuandian_lin);
        ViewPager banners = shop.findViewById(R.id.shop_viewPager);
        // The banner adapter is set only once the banner reply has arrived, so the dots are
        // counted after that.
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(2, dots.getChildCount());

        // With two banners, page 3 lines up with dot 1, since 3 mod 2 = 1: the second dot is
        // focused and the first is normal.
        banners.setCurrentItem(3);
        assertEquals(R.drawable.dots_normal, resId(((ImageView) dots.getChildAt(0)).getDrawable()));
        assertEquals(R.drawable.dots_focus, resId(((ImageView) dots.getChildAt(1)).getDrawable()));
    }

    @Test
    public void eachCategoryTabShowsItsCommodities() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        TabLayout tabs = shop.findViewById(R.id.tab);
        // The first tab lists all eight commodities; each of the other four tabs holds the two
        // commodities of one category.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("EPS电池 12V 38Ah", "EPS电池 12V 100Ah", "EPS机芯 3kW", "EPS机芯 10kW",
                        "多功能电力仪表 三相", "多功能电力仪表 单相", "消防巡检柜 单泵", "消防巡检柜 双泵"),
                Arrays.asList("EPS电池 12V 38Ah", "EPS电池 12V 100Ah"),
                Arrays.asList("EPS机芯 3kW", "EPS机芯 10kW"),
                Arrays.asList("多功能电力仪表 三相", "多功能电力仪表 单相"),
                Arrays.asList("消防巡检柜 单泵", "消防巡检柜 双泵"));
        assertEquals(5, tabs.getTabCount());
        // The shop scrolls with the grid of the tab shown: the first, scrolled down, then the second.
        ScrollableHelper helper = ((ScrollableLayout) shop.findViewById(R.id.scrollableLayout)).getHelper();
        for (int i = 0; i < 5; i++) {
            int page = i;
            tabs.getTabAt(page).select();
            // The grid is missing until the fragment's view exists, and its adapter is missing
            // until the reply arrives, so the test waits for both.
            waitFor(() -> grid(shop, page) != null && grid(shop, page).getAdapter() != null);
            assertEquals(expected.get(page), names(grid(shop, page), R.id.shopentire_text));
            // Scrolling the first grid by 50 pixels moves it off the top; the unscrolled grid of
            // the second tab then reports top again, which shows that the helper follows whichever
            // tab is showing.
            if (page == 0) {
                ((GridView) grid(shop, page)).scrollListBy(50);
                assertFalse(helper.isTop());
            } else if (page == 1) {
                assertTrue(helper.isTop());
            }
        }
    }

    @Test
    public void leavingThePagesBeforeTheirCommoditiesArriveBreaksNothing() {
        // setup() runs the activity through create, start and resume, and the controller is kept
        // so the test can later tear the activity down step by step.
        ActivityController<ShoppingActivity> shop = Robolectric.buildActivity(ShoppingActivity.class).setup();
        TabLayout tabs = shop.get().findViewById(R.id.tab);
        // Each page asks for its commodities as it comes into the pager's range; all leave before the replies.
        tabs.getTabAt(2).select();
        tabs.getTabAt(4).select();
        // The activity is destroyed while the requests of tabs 2 and 4 are still out;
        // awaitAllReplies then lets them arrive into the fragments that are gone, and the test
        // passes if nothing throws.
        shop.pause().stop().destroy();
        awaitAllReplies();
    }

    @Test
    public void searchShowsTheMatchesOrTheEmptyPanel() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        search(shop, R.id.serch_service_et, "EPS电池");
        Intent request = started(shop, SearchCommodityActivity.class);
        Activity search = open(request);
        ListView list = search.findViewById(R.id.lv_commodities);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Both commodity names containing "EPS电池" match, in server order.
        assertEquals(Arrays.asList("EPS电池 12V 38Ah", "EPS电池 12V 100Ah"), names(list, R.id.tv_commodity_name));

        // A search run from the search screen itself with no match shows the empty panel and hides
        // the list.
        search(search, R.id.et_search, "不存在的商品");
        View empty = search.findViewById(R.id.lly_no_data);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Coming back lets the shop's field search again.
        click(search, R.id.iv_back);
        // Pressing back finishes the search screen; its result is handed to the shop so that the
        // shop's search field works again.
        shadowOf(shop).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        search(shop, R.id.serch_service_et, "EPS机芯");
        // The new search carries the typed words in the "commodityName" extra.
        assertEquals("EPS机芯", started(shop, SearchCommodityActivity.class).getStringExtra("commodityName"));
    }

    @Test
    public void aGridCellOpensTheDetailWhoseQuantityChanges() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        AdapterView<?> grid = grid(shop, 0);
        waitFor(() -> grid.getAdapter() != null);
        // Position 2 of the first tab is the third name in the full list, "EPS机芯 3kW".
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity detail = open(started(shop, ShoppingDetailActivity.class));
        waitFor(() -> text(detail, R.id.gooddetail_text).equals("EPS机芯 3kW"));
        assertEquals("1800", text(detail, R.id.gooddetail_text2));
        assertEquals("30", text(detail, R.id.gooddetail_text3));

        click(detail, R.id.gooddetail_image1);
        // The count starts at 1 and the minus button does not take it lower.
        assertEquals("never below 1", "1", text(detail, R.id.tv_commmodity_total));
        click(detail, R.id.gooddetail_image2);
        click(detail, R.id.gooddetail_image2);
        click(detail, R.id.gooddetail_image1);
        // Plus twice gives 3, then minus once gives 2.
        assertEquals("2", text(detail, R.id.tv_commmodity_total));
    }

    @Test
    public void addingToTheCartPutsTheLineInTheServersCart() {
        loggedIn();
        Activity detail = addToCart(3, 2);

        click(detail, R.id.shopdetail_rel);
        Activity cart = open(started(detail, ShoppingCartActivity.class));
        ListView lines = cart.findViewById(R.id.cart_listview);
        waitFor(() -> lines.getAdapter().getCount() > 0);
        // The cart holds one line: the price of the commodity that was added and quantity 2.
        assertEquals(Arrays.asList("1800"), names(lines, R.id.selectcart_text1));
        assertEquals(Arrays.asList("2"), names(lines, R.id.selectcart_text2));
    }

    @Test
    public void withoutLoginTheCartOrderAndProfileControlsOpenTheLogin() {
        // The detail screen is opened directly with the commodity's "cid" extra and no login.
        Activity detail = start(ShoppingDetailActivity.class, new Intent().putExtra("cid", 3));
        click(detail, R.id.gooddetail_carttext);
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(detail));

        ShoppingActivity shop = start(ShoppingActivity.class);
        for (int id : new int[]{R.id.shop_order, R.id.shopheadcart, R.id.lly_personal_center}) {
            // The toast is reset before each tap, so the toast checked is the one that tap made.
            ShadowToast.reset();
            assertEquals(LoginActivity.class.getName(), tap(shop, id));
            assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        }

        loggedIn();
        ShadowToast.reset();
        assertEquals(ShopOrderActivity.class.getName(), tap(shop, R.id.shop_order));
        assertEquals(ShoppingCartActivity.class.getName(), tap(shop, R.id.shopheadcart));
        assertEquals(PersonalInformationActivity.class.getName(), tap(shop, R.id.lly_personal_center));
        // Once logged in, none of the three controls shows the login toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Types into the focused field and presses the keyboard's search action. */
    private static void search(Activity activity, int id, String words) {
        EditText field = activity.findViewById(id);
        // The field is made the activity's current focus before typing, as it would be when a
        // person types into it.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(words);
        // Pressing the search action sends IME_ACTION_SEARCH to the field's editor-action
        // handling, which is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The grid of the category page at the given tab. */
    private static AdapterView<?> grid(ShoppingActivity shop, int page) {
        ViewPager pages = shop.findViewById(R.id.shop_vp);
        // The pager's adapter hands back the tab's ScrollAbleFragment, and the grid is its
        // scrollable view; this is null until the fragment has built its view, which is why
        // callers wait.
        return (AdapterView<?>) ((ScrollAbleFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(page))
                .getScrollableView();
    }

    /** The text of the given view in each row the list's adapter makes. */
    private static List<String> names(AdapterView<?> list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view builds a new row for each position, so every row is
            // read, including rows that are not on screen.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return names;
    }

    private static String next(Activity activity) {
        // The next started activity is taken off the shadow's queue, so each call sees a different
        // intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the view and names the screen it starts. */
    private static String tap(Activity activity, int id) {
        click(activity, id);
        return next(activity);
    }

    private static int resId(Drawable drawable) {
        // A drawable is matched by the resource it was made from, which is how a dot's state is
        // checked.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
