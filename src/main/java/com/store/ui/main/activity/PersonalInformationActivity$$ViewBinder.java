/*
 * Binds PersonalInformationActivity's layout views to its fields and clears them again, in the
 * form ButterKnife's ViewBinder expects. bind looks up each of fourteen view ids in the given
 * source, casts the view to the field's declared type and stores it. unbind sets the same fourteen
 * fields back to null. Every binding is required, so bind fails unless the layout contains all
 * fourteen ids.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.store.R;

/**
 * The type parameter lets this binder also serve subclasses of PersonalInformationActivity, since
 * it only touches the fields declared there.
 */
public class PersonalInformationActivity$$ViewBinder<T extends com.store.ui.main.activity.PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched. Each id is first found with findRequiredView, which
   * fails with the quoted field description in its message when the id is absent. castView then
   * converts the view to the field's type, so a view of a different class fails during binding
   * rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    view = finder.findRequiredView(source, R.id.rl_personal_head, "field 'rlPersonalHead'");
    target.rlPersonalHead = finder.castView(view, R.id.rl_personal_head, "field 'rlPersonalHead'");
    view = finder.findRequiredView(source, R.id.rl_personal_nickname, "field 'rlPersonalNickname'");
    target.rlPersonalNickname = finder.castView(view, R.id.rl_personal_nickname, "field 'rlPersonalNickname'");
    view = finder.findRequiredView(source, R.id.rl_personal_gender, "field 'rlPersonalGender'");
    target.rlPersonalGender = finder.castView(view, R.id.rl_personal_gender, "field 'rlPersonalGender'");
    view = finder.findRequiredView(source, R.id.rl_personal_age, "field 'rlPersonalAge'");
    target.rlPersonalAge = finder.castView(view, R.id.rl_personal_age, "field 'rlPersonalAge'");
    view = finder.findRequiredView(source, R.id.iv_personal_head, "field 'ivPersonalHead'");
    target.ivPersonalHead = finder.castView(view, R.id.iv_personal_head, "field 'ivPersonalHead'");
    view = finder.findRequiredView(source, R.id.tv_personal_gender, "field 'tvPersonalGender'");
    target.tvPersonalGender = finder.castView(view, R.id.tv_personal_gender, "field 'tvPersonalGender'");
    view = finder.findRequiredView(source, R.id.tv_personal_age, "field 'tvPersonalAge'");
    target.tvPersonalAge = finder.castView(view, R.id.tv_personal_age, "field 'tvPersonalAge'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname'");
    target.tvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'tvUserNickname'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view = finder.findRequiredView(source, R.id.tv_personal_name, "field 'tvPersonalName'");
    target.tvPersonalName = finder.castView(view, R.id.tv_personal_name, "field 'tvPersonalName'");
    view = finder.findRequiredView(source, R.id.tv_personal_company_name, "field 'tvPersonalCompanyName'");
    target.tvPersonalCompanyName = finder.castView(view, R.id.tv_personal_company_name, "field 'tvPersonalCompanyName'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity keeps no view references after unbinding. A
   * field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.llyMessage = null;
    target.rlPersonalHead = null;
    target.rlPersonalNickname = null;
    target.rlPersonalGender = null;
    target.rlPersonalAge = null;
    target.ivPersonalHead = null;
    target.tvPersonalGender = null;
    target.tvPersonalAge = null;
    target.tvUserNickname = null;
    target.btnExit = null;
    target.tvPersonalName = null;
    target.tvPersonalCompanyName = null;
  }
}
