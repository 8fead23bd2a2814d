/*
 * Wires each view in OilActivity's layout to the matching field of the activity, hooks up three
 * click handlers, and later clears those fields again. bind looks up every view by id through the
 * Finder, casts it to the field's declared type and stores it on the target. Clicks on the back
 * button, the city row and the confirm row are forwarded to onBackClick, onSelectCardCity and
 * onConfirmBind. unbind sets the same 25 fields back to null so the activity no longer holds the
 * views.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;

/**
 * Generic over T so the same binder serves OilActivity and any subclass; the fields it writes are
 * assigned directly, so they must not be private in the activity.
 */
public class OilActivity$$ViewBinder<T extends OilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own findRequiredView and before view is reassigned.
    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the string only names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.iv_message_circle, "field 'ivMessageCircle'");
    target.ivMessageCircle = finder.castView(view, R.id.iv_message_circle, "field 'ivMessageCircle'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.et_card_num, "field 'etCardNum'");
    target.etCardNum = finder.castView(view, R.id.et_card_num, "field 'etCardNum'");
    view = finder.findRequiredView(source, R.id.tv_oil_card_city, "field 'tvOilCardCity'");
    target.tvOilCardCity = finder.castView(view, R.id.tv_oil_card_city, "field 'tvOilCardCity'");
    view = finder.findRequiredView(source, R.id.lly_card_city, "field 'llyCardCity' and method 'onSelectCardCity'");
    target.llyCardCity = finder.castView(view, R.id.lly_card_city, "field 'llyCardCity'");
    // The same debounce stops a double tap from building and showing two city pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCardCity();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_china_oil, "field 'rbChinaOil'");
    target.rbChinaOil = finder.castView(view, R.id.rb_china_oil, "field 'rbChinaOil'");
    view = finder.findRequiredView(source, R.id.rb_china_sinopec, "field 'rbChinaSinopec'");
    target.rbChinaSinopec = finder.castView(view, R.id.rb_china_sinopec, "field 'rbChinaSinopec'");
    view = finder.findRequiredView(source, R.id.rg_oil_company, "field 'rgOilCompany'");
    target.rgOilCompany = finder.castView(view, R.id.rg_oil_company, "field 'rgOilCompany'");
    view = finder.findRequiredView(source, R.id.tv_time_limit, "field 'tvTimeLimit'");
    target.tvTimeLimit = finder.castView(view, R.id.tv_time_limit, "field 'tvTimeLimit'");
    view = finder.findRequiredView(source, R.id.address_text2, "field 'addressText2'");
    target.addressText2 = finder.castView(view, R.id.address_text2, "field 'addressText2'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.address_rel3, "field 'addressRel3'");
    target.addressRel3 = finder.castView(view, R.id.address_rel3, "field 'addressRel3'");
    view = finder.findRequiredView(source, R.id.address_lin, "field 'addressLin'");
    target.addressLin = finder.castView(view, R.id.address_lin, "field 'addressLin'");
    view = finder.findRequiredView(source, R.id.rb_gas_priority, "field 'rbGasPriority'");
    target.rbGasPriority = finder.castView(view, R.id.rb_gas_priority, "field 'rbGasPriority'");
    view = finder.findRequiredView(source, R.id.address_rel, "field 'addressRel'");
    target.addressRel = finder.castView(view, R.id.address_rel, "field 'addressRel'");
    // The confirm row's handler starts the bind request; the activity also disables this row
    // itself, separately from the debounce.
    view = finder.findRequiredView(source, R.id.rl_confirm_bind, "field 'rlConfirmBind' and method 'onConfirmBind'");
    target.rlConfirmBind = finder.castView(view, R.id.rl_confirm_bind, "field 'rlConfirmBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmBind();
      }
    });
    view = finder.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    // vMasker is declared as a plain View, so it is stored without a cast.
    target.vMasker = view;
    view = finder.findRequiredView(source, R.id.tv_money_eleven, "field 'tvMoneyEleven'");
    target.tvMoneyEleven = finder.castView(view, R.id.tv_money_eleven, "field 'tvMoneyEleven'");
    view = finder.findRequiredView(source, R.id.tv_money_last_month, "field 'tvMoneyLastMonth'");
    target.tvMoneyLastMonth = finder.castView(view, R.id.tv_money_last_month, "field 'tvMoneyLastMonth'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the views and the listeners set in bind are left as
    // they are.
    target.tvTitle = null;
    target.back = null;
    target.image = null;
    target.ivMessageCircle = null;
    target.llyMessage = null;
    target.tvCard = null;
    target.etCardNum = null;
    target.tvOilCardCity = null;
    target.llyCardCity = null;
    target.rbChinaOil = null;
    target.rbChinaSinopec = null;
    target.rgOilCompany = null;
    target.tvTimeLimit = null;
    target.addressText2 = null;
    target.tvTotalMoney = null;
    target.addressRel3 = null;
    target.addressLin = null;
    target.rbGasPriority = null;
    target.addressRel = null;
    target.rlConfirmBind = null;
    target.vMasker = null;
    target.tvMoneyEleven = null;
    target.tvMoneyLastMonth = null;
    target.tvIdCard = null;
    target.etIdCard = null;
  }
}
