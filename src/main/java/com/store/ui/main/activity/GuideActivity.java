/*
 * Shows the first-run guide pages in a ViewPager with a circle indicator. It leaves for
 * ShoppingActivity when the back key is pressed, or when the user flings left on the page at index
 * 2. onCreate binds the views, sets up the adapter and the gesture detector, then adds the page
 * listener. onPageSelected keeps currentItem up to date for the fling handler to read. Leaving
 * stores is_guide as true in preferences and finishes this activity.
 */
package com.store.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.store.R;
import com.store.ui.main.adapter.GuidePagerAdapter;
import com.store.utils.PrefUtils;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends AppCompatActivity {

    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.ci_guide)
    CircleIndicator ciGuide;
    private GuidePagerAdapter guidePagerAdapter;
    //滑动点坐标
    private int flaggingWidth = 50;
    //第几张图片
    private int currentItem = 0;
    //触屏法事件自动监听
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        initData();
        initListeners();
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    //接听器
    protected void initListeners() {
        //设置接听器 来获取当前是第几页的从而确认触屏点最终坐标有用
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //初始化数据
    protected void initData() {
        gestureDetector = new GestureDetector(new GuideViewTouch());
        guidePagerAdapter = new GuidePagerAdapter(this);
        //设置预加载页数
        vpGuide.setOffscreenPageLimit(0);
        //适配器设置
        vpGuide.setAdapter(guidePagerAdapter);
        //设置圆点轮播
        ciGuide.setViewPager(vpGuide);
    }

    /**
     * 解决滑动和点击冲突
     */

    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only onFling is overridden to return true, and only when it opens the main screen. In
        // that case the event becomes a cancel before normal dispatch, so the pager and pages drop
        // the gesture instead of acting on it too.
        if (gestureDetector.onTouchEvent(event))
            event.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(event);

    }

    //判断是否点击了返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns false without calling super, so the default back handling does not run;
            // GoToMainActivity finishes the activity instead.
            flag = false;
            GoToMainActivity();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    //跳转到主页
    private void GoToMainActivity() {
        //更新sp,下回不再加载
        PrefUtils.setBoolean(getApplicationContext(), "is_guide", true);
        Intent intent = new Intent(getApplicationContext(), ShoppingActivity.class);
        startActivity(intent);
        //结束
        finish();
    }

    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean ret = false;
            //I指示ｖｐ的位置，到第几页
            if (currentItem == 2) {
                // The horizontal movement must be larger than the vertical one, so mostly vertical
                // flings are ignored.
                if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                    if ((e1.getX() - e2.getX() <= -flaggingWidth) || (e1.getX() - e2.getX() >= flaggingWidth)) {
                        // Only e1.x − e2.x ≥ flaggingWidth, a leftward swipe, goes on. For
                        // example, 400 to 320 gives 80 and opens the main screen, while 320 to 400
                        // gives −80 and does nothing.
                        if (e1.getX() - e2.getX() >= flaggingWidth) {
                            GoToMainActivity();
                            // Returning true makes dispatchTouchEvent turn the event into a
                            // cancel.
                            ret = true;
                        }
                    }
                }
            }
            return ret;
        }
    }

}
