package com.store.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.store.bean.ShoppingLun;
import com.store.utils.GlideUtils;

import java.util.List;

/**
 * 首页轮播图: the banner pager. Its pages run on past the last banner, page i showing banner
 * i % size, as the dots do in ShoppingActivity; with no banners it has no pages.
 */
public class HomeBottom_vpadapter extends PagerAdapter {

    private List<ShoppingLun.DataBean> list;
    private Context context;

    public HomeBottom_vpadapter(List<ShoppingLun.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.display(imageView, list.get(position % list.size()).getUrl());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
