/*
 * Connects four views of the order detail layout to fields of ShoppingIndentDetailActivity. bind
 * finds each required view by id in the source, casts it to the field's type and assigns it, and
 * unbind nulls the same four fields.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.store.R;

public class ShoppingIndentDetailActivity$$ViewBinder<T extends ShoppingIndentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view that is absent or of another type makes ButterKnife throw with the field description,
   * leaving later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_indent_detail_list, "field 'shop_indent_detail_list'");
    target.shop_indent_detail_list = finder.castView(view, R.id.shop_indent_detail_list, "field 'shop_indent_detail_list'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llyMessage = null;
    target.back = null;
    target.shop_indent_detail_list = null;
  }
}
