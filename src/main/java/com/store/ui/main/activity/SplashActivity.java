/*
 * Shows the splash screen while it optionally fetches an advert image and checks for a newer app
 * version, then opens ShoppingActivity or GuideActivity. initData posts the advert request, and a
 * successful reply schedules the checkUpdate runnable two seconds later. That runnable loads the
 * image into iv_splash and then calls checkUpdate(). Each end branch calls turnToMain, which pads
 * the wait on a worker thread and sends message 1 to mHandler, so the jump runs on the main
 * thread. A newer version starts MyUpdateService, first asking for storage permission when it is
 * missing.
 */
package com.store.ui.main.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.store.R;
import com.store.bean.AdvertResult;
import com.store.bean.CheckUpdateResult;
import com.store.ui.customview.CustomDialog;
import com.store.ui.main.service.MyUpdateService;
import com.store.utils.L;
import com.store.utils.NetworkUtils;
import com.store.utils.PrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * spalsh页面
 */

public class SplashActivity extends AppCompatActivity {
    private CustomDialog dialog;
    /**
     * Filled from the launching intent's "title" extra; it may be null and is forwarded unchanged
     * to ShoppingActivity.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and the init steps, since the checkUpdate runnable
        // looks up iv_splash in it.
        setContentView(getLayoutId());
        advertContent = LayoutInflater.from(this).inflate(R.layout.advertise_layout, null);
        ButterKnife.bind(this);
        initToolbar(savedInstanceState);
        initViews(savedInstanceState);
        initData();
        initListeners();
    }


    /**
     * Chooses the next screen from isGuide, read from the "is_guide" preference in initData: true
     * opens ShoppingActivity with the title extra, false opens GuideActivity. The splash finishes
     * either way, so back does not return to it.
     */
    private void jumpTo() {
        if (isGuide) {
            Intent intent =new Intent(getApplicationContext(), ShoppingActivity.class);
            intent.putExtra("title",title);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), GuideActivity.class));
            finish();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    protected void initViews(Bundle savedInstanceState) {

    }

    protected void initToolbar(Bundle savedInstanceState) {
    }

    protected void initListeners() {

    }

    protected void initData() {
        // versionCode falls back to 0 when the package lookup fails, so any numeric server version
        // above 0 then counts as newer.
        title = getIntent().getStringExtra("title");
        versionCode = SplashActivity.getVersionCodes(getApplicationContext());
        isGuide = PrefUtils.getBoolean(getApplicationContext(), "is_guide", false);
        // Without network no request is made; message 0 makes the handler run goToMainActivity
        // after 3000 ms.
        if (NetworkUtils.isNetworkAvailable(this)) {
            OkHttpUtils
                    .post()
                    .url("http://shop-api.example/store-app/secondPage/findSecondPage")
                    .build()
                    .readTimeOut(3000)
                    .writeTimeOut(3000)
                    .connTimeOut(3000)
                    .execute(new FindAdvertiseCallBack() {
                        @Override
                        public void onError(Call call, Exception e) {
                            L.e("fuck=" + e.toString());
                            turnToMain();
                        }

                        @Override
                        public void onResponse(AdvertResult response) {
                            L.e("response=" + response.code);
                            // Only code 0 continues to the image and version step; the first
                            // entry's url becomes the advert image, and an empty or null list
                            // keeps advertise_url empty so the image load is skipped.
                            if (response.code == 0) {
                                if (response.data != null && response.data.size() > 0) {
                                    advertise_url = response.data.get(0).url;
                                }
                                // Keeps the splash on screen at least 2000 ms before the image
                                // load and version check begin.
                                mHandler.postDelayed(checkUpdate, 2000);
                            } else {
                                turnToMain();
                            }
                        }
                    });
        } else {
            mHandler.sendEmptyMessage(0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isGuide;
    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;
    private int versionCode;
    /**
     * Bound to the main looper so the worker thread in turnToMain can hand control back to the UI
     * thread. what 0 delays goToMainActivity by 3000 ms; what 1 performs the jump unless the
     * activity is already finishing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mHandler.postDelayed(goToMainActivity, 3000);
            }
            if(msg.what == 1 && !isFinishing()){
                jumpTo();
            }
        }
    };
    private String newVersionUrl;
    private ProgressDialog progressDialog;
    private String mDesc;
    private View advertContent;
    /**
     * An empty string means no advert image; it is filled from the first advert entry.
     */
    private String advertise_url = "";
    Runnable checkUpdate = new Runnable() {
        @Override
        public void run() {
            L.e("response=checkUpdate");
            ImageView imageView = findViewById(R.id.iv_splash);
            Context context = imageView.getContext();

            // Stops the chain when the activity is finishing, so no image load or version request
            // starts after it closes.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                L.e("activity is dead");
            } else {
                if (TextUtils.isEmpty(advertise_url)) {
                    checkUpdate();
                } else {
                    // Both onResourceReady and onLoadFailed call checkUpdate, so the version check
                    // follows the image step whether or not the image arrives; the placeholder
                    // shows until then.
                    Glide.with(context)
                            .load(advertise_url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.weidong_splash)
                            .crossFade()
                            .centerCrop()
                            .into(new GlideDrawableImageViewTarget(imageView) {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    super.onResourceReady(resource, animation);
                                    L.e("response=onResourceReady");
                                    checkUpdate();
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    L.e("response=onLoadFailed");
                                    checkUpdate();
                                }
                            });
                }
            }

        }
    };
    Runnable goToMainActivity = new Runnable() {
        @Override
        public void run() {
            turnToMain();
        }
    };

    /**
     * Posts the version query with type 1 and times it with startTime and endTime so turnToMain
     * can pad the splash to three seconds. On code 0 it stores the service phone under
     * "service_phone" and the description in mDesc, using an empty string when it is null. A
     * non-empty server versioncode is parsed and compared with the local code. For example, local
     * 5 and server "7" gives 5 < 7, so the update path runs. An equal or lower version, or any
     * other code, goes straight to turnToMain.
     */
    private void checkUpdate() {
        L.i("checkUpdate=checkUpdate22222222");
        startTime = System.currentTimeMillis();
        OkHttpUtils
                .post()
                .url("http://shop-api.example/store-app/version/findVersion")
                .addParams("type", "1")
                .build()
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .connTimeOut(3000)
                .execute(new CheckUpdate() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("checkUpdate" + e.toString());
                        endTime = System.currentTimeMillis();
                        turnToMain();
                    }

                    @Override
                    public void onResponse(CheckUpdateResult response) {
                        L.e("checkUpdate" + response.getCode());
                        endTime = System.currentTimeMillis();
                        L.i("code:" + response.getData().getVersioncode() + "   " + versionCode);
                        if (response.getCode() == 0) {
                            String serverMobile = response.getData().getServerMobile();
                            PrefUtils.setString(getApplicationContext(), "service_phone", serverMobile);
                            if (response.getData().getDescribes() == null) {
                                mDesc = "";
                            } else {
                                mDesc = response.getData().getDescribes();
                            }
                            if (!TextUtils.isEmpty(response.getData().getVersioncode())) {
                                if (versionCode < Integer.valueOf(response.getData().getVersioncode())) {
                                    newVersionUrl = response.getData().getUrl();
                                    // If storage write permission is missing, the flow pauses here
                                    // and resumes in onRequestPermissionsResult; otherwise the
                                    // update service starts at once with the download url and
                                    // description.
                                    if (ContextCompat.checkSelfPermission(SplashActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
                                            != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(SplashActivity.this,
                                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                                WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                                    } else {
                                        Intent upDateIntente = new Intent(SplashActivity.this, MyUpdateService.class);
                                        upDateIntente.putExtra("url", newVersionUrl);
                                        upDateIntente.putExtra("mDesc", mDesc);
                                        Log.i("tag", "version = " + SplashActivity.getVersionName(getApplication()));
                                        startService(upDateIntente);
                                        turnToMain();
                                    }
                                } else {
                                    turnToMain();
                                }
                            } else {
                                turnToMain();
                            }

                        } else {
                            turnToMain();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }


    /**
     * Handles only request code 0. A grant starts MyUpdateService the same way checkUpdate does. A
     * denial, or an empty result array when the request is interrupted, skips the update. Both
     * paths continue to the next screen.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent upDateIntente = new Intent(SplashActivity.this, MyUpdateService.class);
                upDateIntente.putExtra("url", newVersionUrl);
                upDateIntente.putExtra("mDesc", mDesc);
                startService(upDateIntente);
                turnToMain();
            }else {
                turnToMain();
            }
        }

    }

    /**
     * Both stay 0 unless checkUpdate ran, so paths that skip it see a difference of 0 and wait the
     * full 3000 ms.
     */
    private long startTime;
    private long endTime;

    /**
     * Sleeps on a new thread so the main thread stays free, then sends message 1 for the jump. The
     * pad is 3000 ms minus the version request time: a request that took 1200 ms gives a sleep of
     * 1800 ms, and one taking 3000 ms or more gives no sleep. Offline, the 3000 ms handler delay
     * plus this full 3000 ms sleep add up to about six seconds.
     */
    private void turnToMain() {
        new Thread(new Runnable() {
            @Override
            public void run() {
        if (endTime-startTime < 3000) {
            SystemClock.sleep(3000-(endTime-startTime));
            L.e("splash_dev","sleep="+(3000-(endTime-startTime)));
        }
        mHandler.sendEmptyMessage(1);
}
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned result with request code 0 also continues to the next screen.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            turnToMain();
        }
    }


    /**
     * Returns the installed versionName, or "" if the package lookup throws NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }


    /**
     * Returns the installed versionCode, or 0 when the lookup fails.
     */
    public static int getVersionCodes(Context context) {
        int version = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Reads the whole response body as a string and maps it with Gson onto AdvertResult; an OkHttp
     * body can be read only once, so the logged string is the one parsed.
     */
    abstract class FindAdvertiseCallBack extends Callback<AdvertResult> {

        @Override
        public AdvertResult parseNetworkResponse(Response response) throws Exception {
            String strJson = response.body().string();
            L.i("FindAdvertiseCallBack=" + strJson);
            AdvertResult result = new Gson().fromJson(strJson, AdvertResult.class);
            return result;
        }
    }

    /**
     * Parses the same way as FindAdvertiseCallBack, but onto CheckUpdateResult for the version
     * query.
     */
    abstract class CheckUpdate extends Callback<CheckUpdateResult> {

        @Override
        public CheckUpdateResult parseNetworkResponse(Response response) throws Exception {
            String strJson = response.body().string();
            L.i("WD", "版本升级:" + strJson);
            CheckUpdateResult result = new Gson().fromJson(strJson, CheckUpdateResult.class);
            return result;
        }
    }
}
