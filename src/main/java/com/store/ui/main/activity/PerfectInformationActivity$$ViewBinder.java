/*
 * Connects each annotated view field of PerfectInformationActivity to the view with the matching
 * layout id, and releases those references again. bind looks up each id in the given source, casts
 * the result to the field's declared type and assigns it. unbind sets the same ten fields back to
 * null. bind has to run before the activity touches any of these fields.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.store.R;

public class PerfectInformationActivity$$ViewBinder<T extends com.store.ui.main.activity.PerfectInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout, so all ten views must exist. castView then casts the found view to the type of the
    // field being assigned.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    view = finder.findRequiredView(source, R.id.rb_woman_head, "field 'rbWomanHead'");
    target.rbWomanHead = finder.castView(view, R.id.rb_woman_head, "field 'rbWomanHead'");
    view = finder.findRequiredView(source, R.id.rb_man_head, "field 'rbManHead'");
    target.rbManHead = finder.castView(view, R.id.rb_man_head, "field 'rbManHead'");
    view = finder.findRequiredView(source, R.id.rb_woman_text, "field 'rbWomanText'");
    target.rbWomanText = finder.castView(view, R.id.rb_woman_text, "field 'rbWomanText'");
    view = finder.findRequiredView(source, R.id.rb_man_text, "field 'rbManText'");
    target.rbManText = finder.castView(view, R.id.rb_man_text, "field 'rbManText'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's hold on the view tree once it is unbound, and any
    // later use of them would hit null.
    target.tvTitle = null;
    target.back = null;
    target.llyMessage = null;
    target.rbWomanHead = null;
    target.rbManHead = null;
    target.rbWomanText = null;
    target.rbManText = null;
    target.etNickname = null;
    target.tvAge = null;
    target.btnComplete = null;
  }
}
