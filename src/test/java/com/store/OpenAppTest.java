/*
 * Follows start-up from SplashActivity. On a first run, splash stores the service phone from the
 * version check, starts the update service and routes to the guide, whose last page hands over to
 * the shop and sets is_guide. With is_guide already set, splash goes straight to the shop. The
 * shop's first back press only warns. Each step takes the Intent the previous screen started and
 * opens it with AppTestCase's helpers.
 */
package com.store;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.store.ui.main.activity.GuideActivity;
import com.store.ui.main.activity.ShoppingActivity;
import com.store.ui.main.activity.SplashActivity;
import com.store.ui.main.service.MyUpdateService;
import com.store.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening the app: splash, advert, version check with its update prompt, guide, shop, leaving. */
public class OpenAppTest extends AppTestCase {

    @Test
    public void firstRunChecksTheVersionAndGoesThroughTheGuideToTheShop() {
        // A device grants no overlay right through a permission check, only storage.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.SYSTEM_ALERT_WINDOW");
        SplashActivity splash = start(SplashActivity.class);
        Intent guide = started(splash, GuideActivity.class);

        assertEquals("010-55500100", PrefUtils.getString(context(), "service_phone", ""));
        // Robolectric records a started service without running it, so the test builds
        // MyUpdateService from that Intent itself.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyUpdateService.class.getName(), update.getComponent().getClassName());
        // Running one start command, with flags 0 and start id 1, is what shows the update prompt.
        Robolectric.buildService(MyUpdateService.class, update).create().startCommand(0, 1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(((TextView) prompt.findViewById(R.id.title)).getText().toString().isEmpty());

        GuideActivity guideScreen = (GuideActivity) open(guide);
        ViewPager pages = guideScreen.findViewById(R.id.vp_guide);
        swipeLeft(guideScreen);
        // On the first page a leftward fling starts nothing.
        assertNull("a fling before the last page stays", shadowOf(guideScreen).getNextStartedActivity());
        // Index 2 is the page from which the second fling starts the shop and stores is_guide.
        pages.setCurrentItem(2);
        swipeLeft(guideScreen);
        started(guideScreen, ShoppingActivity.class);
        assertTrue(PrefUtils.getBoolean(context(), "is_guide", false));
    }

    @Test
    public void laterRunsGoStraightToTheShop() {
        PrefUtils.setBoolean(context(), "is_guide", true);
        started(start(SplashActivity.class), ShoppingActivity.class);
    }

    @Test
    public void firstBackPressOnTheShopOnlyWarns() {
        ShoppingActivity shop = start(ShoppingActivity.class);
        // onKeyDown is called directly with a single back key-down event, as one press delivers
        // it.
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.isFinishing());
    }
}
