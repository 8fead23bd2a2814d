/*
 * Connects a SearchCommodityActivity's four view fields to the views of its inflated layout, and
 * later drops those links. bind looks up each id through the Finder, which fails with the quoted
 * description if the view is absent, then casts the view to the field's type. The back arrow also
 * gets a debounced listener that calls onBackClick. unbind nulls the same four fields that bind
 * set.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;

public class SearchCommodityActivity$$ViewBinder<T extends com.store.ui.main.activity.SearchCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_commodities, "field 'lvCommodities'");
    target.lvCommodities = finder.castView(view, R.id.lv_commodities, "field 'lvCommodities'");
    view = finder.findRequiredView(source, R.id.lly_no_data, "field 'llyNoData'");
    target.llyNoData = finder.castView(view, R.id.lly_no_data, "field 'llyNoData'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.lvCommodities = null;
    target.llyNoData = null;
  }
}
