/*
 * Attaches the nine view fields of the second registration activity to views in its layout, wires
 * the back view's click to the activity's onBackClick, and clears the fields again on unbind. bind
 * must run before the fields or the click handler are used.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterSecondActivity$$ViewBinder<T extends com.store.ui.main.activity.RegisterSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The quoted text names both the field and the method, so a missing back view reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back reaches onBackClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.iv_message_circle, "field 'ivMessageCircle'");
    target.ivMessageCircle = finder.castView(view, R.id.iv_message_circle, "field 'ivMessageCircle'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    view = finder.findRequiredView(source, R.id.rl_tab_title, "field 'rlTabTitle'");
    target.rlTabTitle = finder.castView(view, R.id.rl_tab_title, "field 'rlTabTitle'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
  }

  /**
   * Only the fields are cleared; the click listener set on back stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.image = null;
    target.ivMessageCircle = null;
    target.llyMessage = null;
    target.rlTabTitle = null;
    target.etCompanyName = null;
    target.etName = null;
    target.btnLogin = null;
  }
}
