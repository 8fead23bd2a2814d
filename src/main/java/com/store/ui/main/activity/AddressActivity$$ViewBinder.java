/*
 * Copies fifteen views from the address form layout into the fields of an AddressActivity and
 * makes the back view call onBackClick. Each view is found with findRequiredView and cast with
 * castView to the type the field declares. The back view becomes a LinearLayout and address_rel2
 * becomes a Button, and in ButterKnife a missing id or a wrong type throws IllegalStateException
 * with the quoted description. unbind clears the same fifteen fields to null in the same order. A
 * binder only covers fields the activity marks with @Bind, so a renamed field or id must be
 * changed in both files.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This description names both the field and the method because the same required view supplies
    // both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the current
    // one has been handled on the main thread, so a double tap on back calls onBackClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.et_input_street, "field 'etInputStreet'");
    target.etInputStreet = finder.castView(view, R.id.et_input_street, "field 'etInputStreet'");
    view = finder.findRequiredView(source, R.id.et_details_address, "field 'etDetailsAddress'");
    target.etDetailsAddress = finder.castView(view, R.id.et_details_address, "field 'etDetailsAddress'");
    view = finder.findRequiredView(source, R.id.et_accept_person, "field 'etAcceptPerson'");
    target.etAcceptPerson = finder.castView(view, R.id.et_accept_person, "field 'etAcceptPerson'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_postcode, "field 'etPostcode'");
    target.etPostcode = finder.castView(view, R.id.et_postcode, "field 'etPostcode'");
    view = finder.findRequiredView(source, R.id.address_lin, "field 'addressLin'");
    target.addressLin = finder.castView(view, R.id.address_lin, "field 'addressLin'");
    view = finder.findRequiredView(source, R.id.cb_setDefault_check, "field 'cbSetDefaultCheck'");
    target.cbSetDefaultCheck = finder.castView(view, R.id.cb_setDefault_check, "field 'cbSetDefaultCheck'");
    view = finder.findRequiredView(source, R.id.address_rel, "field 'addressRel'");
    target.addressRel = finder.castView(view, R.id.address_rel, "field 'addressRel'");
    view = finder.findRequiredView(source, R.id.address_rel2, "field 'addressRel2'");
    target.addressRel2 = finder.castView(view, R.id.address_rel2, "field 'addressRel2'");
    view = finder.findRequiredView(source, R.id.et_input_region, "field 'etInputRegion'");
    target.etInputRegion = finder.castView(view, R.id.et_input_region, "field 'etInputRegion'");
  }

  @Override
  public void unbind(T target) {
    // The click listener attached in bind stays on the back view after this runs, because only the
    // field references are cleared.
    target.tvTitle = null;
    target.back = null;
    target.image = null;
    target.ivMessageCircle = null;
    target.llyMessage = null;
    target.etInputStreet = null;
    target.etDetailsAddress = null;
    target.etAcceptPerson = null;
    target.etPhoneNumber = null;
    target.etPostcode = null;
    target.addressLin = null;
    target.cbSetDefaultCheck = null;
    target.addressRel = null;
    target.addressRel2 = null;
    target.etInputRegion = null;
  }
}
