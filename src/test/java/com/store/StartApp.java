/*
 * Walks the app from its launcher screen to the shop, printing the name of each screen on the way.
 * Each time round the loop it pages through the guide when that is the screen showing, waits for
 * the next screen to start, and, if a service was started along the way, builds the update service
 * so that its prompt dialog can be read. Once on the shop, it waits for the banners and the first
 * tab's grid, then prints the banner count, the tab titles and each grid cell's three texts.
 */
package com.store;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import com.store.ui.main.activity.GuideActivity;
import com.store.ui.main.activity.ShoppingActivity;
import com.store.ui.main.service.MyUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, run by `mvn test -Dtest=StartApp`. With
 * the store server replacement running and the manifest's permissions granted as a device's
 * settings would (see AppTestCase), it launches the launcher activity, lets the timers and replies
 * run, starts the update prompt the version check asks for, swipes on through the guide as a person
 * would, and prints each screen it reaches and what the shop shows.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The first screen is whatever the package manager gives as the launch intent, so the run
        // follows the manifest and not a class named in the test.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity screen = open(launch);
        while (!(screen instanceof ShoppingActivity)) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            if (screen instanceof GuideActivity) {
                ViewPager pages = screen.findViewById(R.id.vp_guide);
                // The pager starts at page 0, so each later page is set in turn, up to the last
                // page.
                for (int page = 1; page < pages.getAdapter().getCount(); page++) {
                    pages.setCurrentItem(page);
                }
                // Swiping left on the last guide page is what leaves the guide.
                swipeLeft(screen);
            }
            Intent next = awaitNext(screen);
            // Whether a service is checked after the next screen has been started, so a service
            // started during that screen's timers is caught.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                // The service is created and given one start command with flags 0 and start id 1;
                // the prompt dialog it opens is then read.
                Robolectric.buildService(MyUpdateService.class, service).create().startCommand(0, 1);
                TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.title);
                System.out.println("  update prompt: " + prompt.getText());
            }
            screen = open(next);
        }
        ShoppingActivity shop = (ShoppingActivity) screen;
        LinearLayout dots = shop.findViewById(R.id.yuandian_lin);
        ViewPager categories = shop.findViewById(R.id.shop_vp);
        // Banners and commodities come from separate replies, so the test waits for both before
        // printing.
        waitFor(() -> dots.getChildCount() > 0 && grid(categories).getAdapter() != null);
        System.out.println("screen: ShoppingActivity");
        System.out.println("  banners: " + dots.getChildCount());
        TabLayout tabs = shop.findViewById(R.id.tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A separator goes only between titles, not before the first one.
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("  tabs: " + titles);
        GridView grid = grid(categories);
        System.out.println("  " + tabs.getTabAt(0).getText() + ":");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            System.out.println("    " + text(cell, R.id.shopentire_text) + "  " + text(cell, R.id.shopentire_text1)
                    + "  " + text(cell, R.id.shopentire_text2));
        }
    }

    private static CharSequence text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText();
    }

    private static GridView grid(ViewPager categories) {
        // The category pager's adapter holds framework fragments; only the first tab's fragment is
        // read, and its view exists only once the fragment is attached, which the wait above makes
        // sure of.
        android.app.Fragment first = ((com.store.ui.main.adapter.FragmentPagerAdapter) categories.getAdapter())
                .getItem(0);
        return first.getView().findViewById(R.id.shopentire_gridview);
    }
}
