package com.store.ui.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;
import com.store.ui.customview.ScrollableLayout;

/**
 * Binds eight fields and the click method for lly_personal_center, which is looked up for its
 * listener only and has no field.
 */
public class ShoppingActivity$$ViewBinder<T extends com.store.ui.main.activity.ShoppingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, so every bound view must exist in
    // activity_shop.
    view = finder.findRequiredView(source, R.id.shop_vp, "field 'shop_vp'");
    target.shop_vp = finder.castView(view, R.id.shop_vp, "field 'shop_vp'");
    view = finder.findRequiredView(source, R.id.shop_order, "field 'shopOrder'");
    target.shopOrder = finder.castView(view, R.id.shop_order, "field 'shopOrder'");
    view = finder.findRequiredView(source, R.id.shop_viewPager, "field 'shop_viewPager'");
    target.shop_viewPager = finder.castView(view, R.id.shop_viewPager, "field 'shop_viewPager'");
    view = finder.findRequiredView(source, R.id.yuandian_lin, "field 'yuandian_lin'");
    target.yuandian_lin = finder.castView(view, R.id.yuandian_lin, "field 'yuandian_lin'");
    view = finder.findRequiredView(source, R.id.shopheadcart, "field 'shopheadcart'");
    target.shopheadcart = finder.castView(view, R.id.shopheadcart, "field 'shopheadcart'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'mScrollableLayout'");
    target.mScrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'mScrollableLayout'");
    view = finder.findRequiredView(source, R.id.serch_service_et, "field 'etSearchCommodity'");
    target.etSearchCommodity = finder.castView(view, R.id.serch_service_et, "field 'etSearchCommodity'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    // The message names only the method, since no field receives this view.
    view = finder.findRequiredView(source, R.id.lly_personal_center, "method 'onPersonalCenterClick'");
    // Debounced, so a second tap before the main loop runs again does not open a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onPersonalCenterClick();
      }
    });
  }

  /**
   * Only the eight fields are cleared. The listener on lly_personal_center keeps its reference to
   * the target until the view is gone.
   */
  @Override
  public void unbind(T target) {
    target.shop_vp = null;
    target.shopOrder = null;
    target.shop_viewPager = null;
    target.yuandian_lin = null;
    target.shopheadcart = null;
    target.mScrollableLayout = null;
    target.etSearchCommodity = null;
    target.tab = null;
  }
}
