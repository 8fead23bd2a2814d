/*
 * Shows a commodity's images in a ViewPager, one page per list entry. Each page is an ImageView
 * filled through GlideUtils.display from the entry's URL and returned as its own key. destroyItem
 * takes the view back out when the pager drops the page.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.store.bean.ShoppingDetailBean;
import com.store.utils.GlideUtils;

import java.util.List;

/**
 * 商品详情图片: one page per commodity image; a null list has no pages.
 */
public class ShoppingDetailAdapter extends PagerAdapter {

    private Context context;
    private List<ShoppingDetailBean.DataBean.ComimglistBean> list;

    public ShoppingDetailAdapter(Context context, List<ShoppingDetailBean.DataBean.ComimglistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives no pages, so instantiateItem is never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the whole image visible with its aspect ratio, leaving margins rather
        // than cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The position is used unmodified because the count equals the list size, so it always
        // lies in 0..size-1.
        GlideUtils.display(imageView, list.get(position).getUrl());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
