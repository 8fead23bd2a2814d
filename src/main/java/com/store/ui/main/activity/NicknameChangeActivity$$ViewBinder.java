/*
 * Fills NicknameChangeActivity's six view fields from the nickname layout and releases them again.
 * bind finds each id through the ButterKnife Finder, which reports the quoted field name if the
 * view is absent, and casts it to the field's type, such as ImageView for back and
 * ivClearNickname. unbind sets all six fields to null so the activity stops referencing its views.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.store.R;

public class NicknameChangeActivity$$ViewBinder<T extends NicknameChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in declaration order, so a missing or mistyped view halts binding at that field
    // and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.iv_clear_nickname, "field 'ivClearNickname'");
    target.ivClearNickname = finder.castView(view, R.id.iv_clear_nickname, "field 'ivClearNickname'");
    view = finder.findRequiredView(source, R.id.tv_nickname_occupied, "field 'tvNicknameOccupied'");
    target.tvNicknameOccupied = finder.castView(view, R.id.tv_nickname_occupied, "field 'tvNicknameOccupied'");
  }

  @Override public void unbind(T target) {
    target.tvSecond = null;
    target.back = null;
    target.tvTitle = null;
    target.etNickname = null;
    target.ivClearNickname = null;
    target.tvNicknameOccupied = null;
  }
}
