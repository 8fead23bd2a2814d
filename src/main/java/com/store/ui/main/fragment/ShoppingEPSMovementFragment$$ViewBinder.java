package com.store.ui.main.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.store.R;

/**
 * Binds and clears the grid field by resource id.
 */
public class ShoppingEPSMovementFragment$$ViewBinder<T extends ShoppingEPSMovementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.shopentire_gridview, "field 'shopentire_gridview'");
    target.shopentire_gridview = finder.castView(view, R.id.shopentire_gridview, "field 'shopentire_gridview'");
  }

  /**
   * Drops the grid reference after the view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.shopentire_gridview = null;
  }
}
