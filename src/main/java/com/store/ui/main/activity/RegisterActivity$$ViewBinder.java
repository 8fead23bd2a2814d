/*
 * Connects the fourteen view fields of the registration activity to the views in its inflated
 * layout, and later releases them. bind looks up each id in the source, casts the view to the
 * field's declared type and assigns it to the target. unbind clears the same fields back to null.
 * bind has to run before any field is read, and after unbind every one of these references is null
 * again, which is why code that can outlive the screen checks them.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.store.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewBinder<T extends com.store.ui.main.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair follows one pattern. findRequiredView fails with an exception naming the quoted
   * field when the id is absent from the source, and castView fails the same way when the view is
   * not of the field's type, so a layout change surfaces here rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_check_number, "field 'etCheckNumber'");
    target.etCheckNumber = finder.castView(view, R.id.et_check_number, "field 'etCheckNumber'");
    view = finder.findRequiredView(source, R.id.tv_check_number, "field 'tvCheckNumber'");
    target.tvCheckNumber = finder.castView(view, R.id.tv_check_number, "field 'tvCheckNumber'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.iv_message_circle, "field 'ivMessageCircle'");
    target.ivMessageCircle = finder.castView(view, R.id.iv_message_circle, "field 'ivMessageCircle'");
    // The layout id and the field name differ here; the quoted text names the field so that a
    // failure points at mTabTitle.
    view = finder.findRequiredView(source, R.id.rl_tab_title, "field 'mTabTitle'");
    target.mTabTitle = finder.castView(view, R.id.rl_tab_title, "field 'mTabTitle'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.text_view_xieyi, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text_view_xieyi, "field 'mTextView'");
  }

  /**
   * Sets each bound field to null so the target stops holding its views; bind attached no
   * listeners, so nothing else needs undoing.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.llyMessage = null;
    target.etUserName = null;
    target.etCheckNumber = null;
    target.tvCheckNumber = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnLogin = null;
    target.image = null;
    target.ivMessageCircle = null;
    target.mTabTitle = null;
    target.checkbox = null;
    target.mTextView = null;
  }
}
