/*
 * Copies five views from the login layout into LoginActivity's fields and clears them again. bind
 * looks up each id through the ButterKnife Finder, which fails with the quoted field name when a
 * view is absent, then casts the view to the field's declared type. unbind sets every bound field
 * back to null so the activity no longer holds its views.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.store.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast before the next one, so a missing id stops binding at that
    // field.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.iv_forget_password, "field 'ivForgetPassword'");
    target.ivForgetPassword = finder.castView(view, R.id.iv_forget_password, "field 'ivForgetPassword'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUesrName'");
    target.etUesrName = finder.castView(view, R.id.et_username, "field 'etUesrName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
  }

  @Override public void unbind(T target) {
    target.btnLogin = null;
    target.ivForgetPassword = null;
    target.tvRegister = null;
    target.etUesrName = null;
    target.etPassword = null;
  }
}
