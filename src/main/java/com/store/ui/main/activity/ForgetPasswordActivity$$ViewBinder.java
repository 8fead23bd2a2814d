/*
 * Copies the views of the forgot-password screen into the activity's fields and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id in the source with
 * findRequiredView and converts it to the field's type with castView. unbind sets the same ten
 * fields back to null so the activity stops holding them.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.store.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.store.ui.main.activity.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and the quoted field name is the text ButterKnife
        // reports if an id is absent from the layout, so a removed id fails here rather than
        // leaving a null field behind.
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
        // The field mTabTitle is filled from the view with id rl_tab_title, so the field name and
        // the id name differ here.
        view = finder.findRequiredView(source, R.id.rl_tab_title, "field 'mTabTitle'");
        target.mTabTitle = finder.castView(view, R.id.rl_tab_title, "field 'mTabTitle'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so code that reads these views after unbind
        // sees null, which the countdown in the activity checks for.
        target.tvTitle = null;
        target.back = null;
        target.llyMessage = null;
        target.etUserName = null;
        target.etCheckNumber = null;
        target.tvCheckNumber = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnLogin = null;
        target.mTabTitle = null;
    }
}
