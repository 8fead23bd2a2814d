/*
 * Connects a ShoppingActivity's eight view fields to the views of its inflated layout and drops
 * those links again. bind uses the Finder to look up each required id, failing with the quoted
 * description if a view is missing, and casts each view to the type of its field. The
 * personal-center view is looked up only to attach a debounced click listener that calls
 * onPersonalCenterClick. unbind nulls the eight fields that bind assigned.
 */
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

public class ShoppingActivity$$ViewBinder<T extends com.store.ui.main.activity.ShoppingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // No field is stored for this view, only its listener, so unbind has nothing to clear for it.
    // The listener keeps target, which is final for that reason.
    view = finder.findRequiredView(source, R.id.lly_personal_center, "method 'onPersonalCenterClick'");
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
   * Only the fields assigned in bind are cleared. The listener on lly_personal_center stays
   * attached to that view.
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
