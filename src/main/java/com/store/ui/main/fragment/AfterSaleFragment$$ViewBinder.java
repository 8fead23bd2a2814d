/*
 * Binds AfterSaleFragment's list view and empty-state layout to the views found by id in the given
 * source. bind fails through the finder if either view is missing, and the quoted field text names
 * the field in that error. unbind sets both fields back to null.
 */
package com.store.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.store.R;

public class AfterSaleFragment$$ViewBinder<T extends com.store.ui.main.fragment.AfterSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_after_sale, "field 'lvAfterSale'");
    target.lvAfterSale = finder.castView(view, R.id.lv_after_sale, "field 'lvAfterSale'");
    view = finder.findRequiredView(source, R.id.lly_no_data, "field 'llyNoData'");
    target.llyNoData = finder.castView(view, R.id.lly_no_data, "field 'llyNoData'");
  }

  @Override
  public void unbind(T target) {
    target.lvAfterSale = null;
    target.llyNoData = null;
  }
}
