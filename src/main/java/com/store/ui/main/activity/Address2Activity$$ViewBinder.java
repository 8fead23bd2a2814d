/*
 * Copies eight views from the inflated layout into the matching fields of an Address2Activity, and
 * unbind sets those same eight fields back to null. Each view is looked up with findRequiredView
 * and then cast to the field's type with castView. In ButterKnife both calls throw
 * IllegalStateException if the id is missing or the view has the wrong type, and the quoted field
 * description goes into that message. Address2Activity triggers this binding from onCreate through
 * ButterKnife.bind(this).
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.store.R;

public class Address2Activity$$ViewBinder<T extends Address2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Later, initViews assigns the back field again with the view it finds inside the title
    // layout, replacing this value.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, R.id.iv_first, "field 'ivFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.lly_right_title, "field 'llyRightTitle'");
    target.llyRightTitle = finder.castView(view, R.id.lly_right_title, "field 'llyRightTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.address2_listview, "field 'address2Listview'");
    target.address2Listview = finder.castView(view, R.id.address2_listview, "field 'address2Listview'");
    view = finder.findRequiredView(source, R.id.btn_add_new_address, "field 'btnAddAddress'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_new_address, "field 'btnAddAddress'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here, and no listener is removed from the views.
    target.tvTitle = null;
    target.back = null;
    target.ivFirst = null;
    target.tvSecond = null;
    target.llyRightTitle = null;
    target.content = null;
    target.address2Listview = null;
    target.btnAddAddress = null;
  }
}
