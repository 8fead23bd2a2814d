/*
 * Connects ReceiptGoodFragment's order list and empty-state layout fields to views in an inflated
 * layout. bind looks each required id up in source and casts it to the field's type, with the
 * quoted field name labelling any lookup failure; unbind sets both fields back to null.
 */
package com.store.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.store.R;

public class ReceiptGoodFragment$$ViewBinder<T extends ReceiptGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_receipt_good, "field 'lvReceiptGood'");
    target.lvReceiptGood = finder.castView(view, R.id.lv_receipt_good, "field 'lvReceiptGood'");
    view = finder.findRequiredView(source, R.id.lly_no_data, "field 'llyNoData'");
    target.llyNoData = finder.castView(view, R.id.lly_no_data, "field 'llyNoData'");
  }

  @Override
  public void unbind(T target) {
    target.lvReceiptGood = null;
    target.llyNoData = null;
  }
}
