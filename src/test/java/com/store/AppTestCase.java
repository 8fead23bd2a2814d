package com.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.store.server.StoreServer;
import com.store.ui.main.activity.LoginActivity;
import com.store.ui.main.activity.ShoppingDetailActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the store server replacement from stubs/ runs for the whole JVM and is
 * reset to its data file before each test; the app reaches it through the hosts-file setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The seed account of stubs/server/store-data.json. */
    protected static final String SEED_ID = "1";
    protected static final String SEED_PHONE = "13800138000";
    protected static final String SEED_PASSWORD = "store123";

    @BeforeClass
    public static void startServer() {
        StoreServer.start();
    }

    /**
     * Resets the server and grants the manifest's permissions, as a device's settings would.
     * ButterKnife ignores clicks until a runnable it posts after each one has run; a test that ends
     * right after a click drops it, so its static switch is set back here.
     */
    @Before
    public void setUp() throws Exception {
        StoreServer.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        String[] permissions = context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run the replies that arrive until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen an intent names, as the system does when it is started. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void loggedIn() {
        loggedIn(SEED_PHONE);
    }

    /** Logs a seed account in through the login screen, which stores the user as the app keeps it. */
    protected static void loggedIn(String phone) {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, phone, SEED_PASSWORD);
        waitFor(login::isFinishing);
    }

    /** Fills in the login screen and taps login. */
    protected static void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Adds the commodity to the cart from its detail screen, tapping plus up to the count. */
    protected static Activity addToCart(int cid, int count) {
        Activity detail = start(ShoppingDetailActivity.class, new Intent().putExtra("cid", cid));
        for (int i = 1; i < count; i++) {
            click(detail, R.id.gooddetail_image2);
        }
        click(detail, R.id.gooddetail_carttext);
        awaitToast("加入购物车成功");
        ShadowToast.reset();
        return detail;
    }

    /** Taps the view and lets the looper turn, as between two taps by a finger. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fling from right to left across the activity's window, as a finger swiping on. */
    protected static void swipeLeft(Activity activity) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 200, 0));
    }

    /** Waits until OkHttp has no request left, then runs the replies they posted to the main thread. */
    protected static void awaitAllReplies() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast with the given text. */
    protected static void awaitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the timers (the clock moves on) and the replies run until the activity starts a screen. */
    protected static Intent awaitNext(Activity activity) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }

    /** The next screen the activity starts, checked against the expected class. */
    protected static Intent started(Activity activity, Class<? extends Activity> expected) {
        Intent intent = awaitNext(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
