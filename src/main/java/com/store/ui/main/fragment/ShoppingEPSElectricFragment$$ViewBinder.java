/*
 * Connects ShoppingEPSElectricFragment's grid field to the shopentire_gridview view: bind finds
 * the required id in source and casts it, naming the field in any lookup failure, and unbind sets
 * the field back to null.
 */
package com.store.ui.main.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.store.R;

public class ShoppingEPSElectricFragment$$ViewBinder<T extends ShoppingEPSElectricFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopentire_gridview, "field 'shopentire_gridview'");
    target.shopentire_gridview = finder.castView(view, R.id.shopentire_gridview, "field 'shopentire_gridview'");
  }

  @Override
  public void unbind(T target) {
    target.shopentire_gridview = null;
  }
}
