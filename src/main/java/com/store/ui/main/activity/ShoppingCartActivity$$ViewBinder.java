/*
 * Binds each annotated view field of ShoppingCartActivity to the view found by its id in the
 * source, and wires click handling for the edit, back, balance and check-all controls. bind runs
 * one find-and-cast pair per field, reusing a single local View. Right after each clickable view
 * is cast into its field, a DebouncingOnClickListener is attached that calls the matching
 * no-argument method on the activity. unbind nulls the same thirty-six fields in the same order,
 * so the activity holds no view references after it.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;

/**
 * The bound T can be ShoppingCartActivity or a subclass; the binder writes fields and calls
 * handler methods directly, so none of them can be private.
 */
public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for ids. target is final so the anonymous click
   * listeners below can call back into the same activity long after bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is missing, and castView fails
    // when the view is not the field's declared type, so layout and field types must stay in step.
    view = finder.findRequiredView(source, R.id.cart_listview, "field 'cart_listview'");
    target.cart_listview = finder.castView(view, R.id.cart_listview, "field 'cart_listview'");
    // This description names both the field and the handler method, so a missing view reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.cart_listview_text3, "field 'cart_listview_text3' and method 'onClickEdit'");
    target.cart_listview_text3 = finder.castView(view, R.id.cart_listview_text3, "field 'cart_listview_text3'");
    // The listener is attached to the same view object just stored in the field; the debouncing
    // base drops a second click that arrives before the first has been handled, and the clicked
    // view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickEdit();
      }
    });
    // back carries both a field and the onClickBack handler, wired the same way as the edit text
    // above.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cart_listview_rel1, "field 'cartListviewRel1'");
    target.cartListviewRel1 = finder.castView(view, R.id.cart_listview_rel1, "field 'cartListviewRel1'");
    view = finder.findRequiredView(source, R.id.cart_listview_image8, "field 'cartListviewImage8'");
    target.cartListviewImage8 = finder.castView(view, R.id.cart_listview_image8, "field 'cartListviewImage8'");
    view = finder.findRequiredView(source, R.id.cart_listview_text, "field 'cartListviewText'");
    target.cartListviewText = finder.castView(view, R.id.cart_listview_text, "field 'cartListviewText'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
    view = finder.findRequiredView(source, R.id.cart_listview_rel10, "field 'cartListviewRel10'");
    target.cartListviewRel10 = finder.castView(view, R.id.cart_listview_rel10, "field 'cartListviewRel10'");
    view = finder.findRequiredView(source, R.id.rly_accept_address, "field 'rlyAcceptAddress'");
    target.rlyAcceptAddress = finder.castView(view, R.id.rly_accept_address, "field 'rlyAcceptAddress'");
    view = finder.findRequiredView(source, R.id.cart_listview_image, "field 'cartListviewImage'");
    target.cartListviewImage = finder.castView(view, R.id.cart_listview_image, "field 'cartListviewImage'");
    view = finder.findRequiredView(source, R.id.cart_listview_text2, "field 'cartListviewText2'");
    target.cartListviewText2 = finder.castView(view, R.id.cart_listview_text2, "field 'cartListviewText2'");
    view = finder.findRequiredView(source, R.id.cart_listview_rel, "field 'cartListviewRel'");
    target.cartListviewRel = finder.castView(view, R.id.cart_listview_rel, "field 'cartListviewRel'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.cart_listview_rel4, "field 'cartListviewRel4'");
    target.cartListviewRel4 = finder.castView(view, R.id.cart_listview_rel4, "field 'cartListviewRel4'");
    view = finder.findRequiredView(source, R.id.cart_listview_rel5, "field 'cartListviewRel5'");
    target.cartListviewRel5 = finder.castView(view, R.id.cart_listview_rel5, "field 'cartListviewRel5'");
    view = finder.findRequiredView(source, R.id.cart_listview_text1, "field 'cartListviewText1'");
    target.cartListviewText1 = finder.castView(view, R.id.cart_listview_text1, "field 'cartListviewText1'");
    view = finder.findRequiredView(source, R.id.cart_listview_rel6, "field 'cartListviewRel6'");
    target.cartListviewRel6 = finder.castView(view, R.id.cart_listview_rel6, "field 'cartListviewRel6'");
    // The balance row is the checkout button; its clicks reach onClickBalance.
    view = finder.findRequiredView(source, R.id.balance, "field 'balance' and method 'onClickBalance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBalance();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_isPoint, "field 'cbIsPoint'");
    target.cbIsPoint = finder.castView(view, R.id.cb_isPoint, "field 'cbIsPoint'");
    view = finder.findRequiredView(source, R.id.selectpopwindow_text, "field 'selectpopwindowText'");
    target.selectpopwindowText = finder.castView(view, R.id.selectpopwindow_text, "field 'selectpopwindowText'");
    view = finder.findRequiredView(source, R.id.selectpopwindow_lin, "field 'selectpopwindowLin'");
    target.selectpopwindowLin = finder.castView(view, R.id.selectpopwindow_lin, "field 'selectpopwindowLin'");
    view = finder.findRequiredView(source, R.id.rb_integral, "field 'rbIntegral'");
    target.rbIntegral = finder.castView(view, R.id.rb_integral, "field 'rbIntegral'");
    view = finder.findRequiredView(source, R.id.rb_china_oil, "field 'rbChinaOil'");
    target.rbChinaOil = finder.castView(view, R.id.rb_china_oil, "field 'rbChinaOil'");
    view = finder.findRequiredView(source, R.id.rg_reward_mode, "field 'rgRewardMode'");
    target.rgRewardMode = finder.castView(view, R.id.rg_reward_mode, "field 'rgRewardMode'");
    view = finder.findRequiredView(source, R.id.tv_gas_card, "field 'tvGasCard'");
    target.tvGasCard = finder.castView(view, R.id.tv_gas_card, "field 'tvGasCard'");
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify'");
    target.tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
    view = finder.findRequiredView(source, R.id.ll_oil_type, "field 'llOilType'");
    target.llOilType = finder.castView(view, R.id.ll_oil_type, "field 'llOilType'");
    view = finder.findRequiredView(source, R.id.rlt, "field 'rlt'");
    target.rlt = finder.castView(view, R.id.rlt, "field 'rlt'");
    // The field name differs from the id here: the view with id totalPrice lands in the field
    // prices.
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'prices'");
    target.prices = finder.castView(view, R.id.totalPrice, "field 'prices'");
    // This is a CheckBox, so by the time onClickCheckAll runs the click has already toggled its
    // checked state.
    view = finder.findRequiredView(source, R.id.cart_listview_image2, "field 'cart_listview_image2' and method 'onClickCheckAll'");
    target.cart_listview_image2 = finder.castView(view, R.id.cart_listview_image2, "field 'cart_listview_image2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCheckAll();
      }
    });
    view = finder.findRequiredView(source, R.id.cart_listview_rel2, "field 'cart_listview_rel2'");
    target.cart_listview_rel2 = finder.castView(view, R.id.cart_listview_rel2, "field 'cart_listview_rel2'");
    view = finder.findRequiredView(source, R.id.rl_reward_type, "field 'rlRewardType'");
    target.rlRewardType = finder.castView(view, R.id.rl_reward_type, "field 'rlRewardType'");
    view = finder.findRequiredView(source, R.id.ll_reward_type, "field 'llRewardType'");
    target.llRewardType = finder.castView(view, R.id.ll_reward_type, "field 'llRewardType'");
    view = finder.findRequiredView(source, R.id.iv_reward_gone, "field 'ivRewardGone'");
    target.ivRewardGone = finder.castView(view, R.id.iv_reward_gone, "field 'ivRewardGone'");
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views, which still hold
   * the target through their closures.
   */
  @Override public void unbind(T target) {
    target.cart_listview = null;
    target.cart_listview_text3 = null;
    target.back = null;
    target.tvTitle = null;
    target.cartListviewRel1 = null;
    target.cartListviewImage8 = null;
    target.cartListviewText = null;
    target.tvPhoneNumber = null;
    target.tvAddressDetail = null;
    target.cartListviewRel10 = null;
    target.rlyAcceptAddress = null;
    target.cartListviewImage = null;
    target.cartListviewText2 = null;
    target.cartListviewRel = null;
    target.scrollView = null;
    target.cartListviewRel4 = null;
    target.cartListviewRel5 = null;
    target.cartListviewText1 = null;
    target.cartListviewRel6 = null;
    target.balance = null;
    target.cbIsPoint = null;
    target.selectpopwindowText = null;
    target.selectpopwindowLin = null;
    target.rbIntegral = null;
    target.rbChinaOil = null;
    target.rgRewardMode = null;
    target.tvGasCard = null;
    target.tvModify = null;
    target.llOilType = null;
    target.rlt = null;
    target.prices = null;
    target.cart_listview_image2 = null;
    target.cart_listview_rel2 = null;
    target.rlRewardType = null;
    target.llRewardType = null;
    target.ivRewardGone = null;
  }
}
