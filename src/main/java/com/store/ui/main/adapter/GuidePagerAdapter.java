/*
 * Serves a fixed set of three guide pictures to a ViewPager, one page each. instantiateItem builds
 * an ImageView for the position, adds it to the container and returns that same view as the page's
 * key. isViewFromObject matches on that identity, and destroyItem removes the view again.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.store.R;

/**
 * 引导页: the three guide pictures, one page each.
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The page count is this array's length and a position indexes it directly, so adding an entry
     * here adds a page.
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    private Context context;

    public GuidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return GUIDE_IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the picture to the page in both directions, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(GUIDE_IMAGES[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
