/*
 * Connects the product detail screen's views to fields of ShoppingDetailActivity through
 * ButterKnife's ViewBinder contract. bind looks up each view by resource id in the given source,
 * casts it to the type of the matching field and stores it on the target. unbind sets every one of
 * those fields back to null. bind must run before the activity touches any of these fields, and
 * after unbind they are null again.
 */
package com.store.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.store.R;

/**
 * T is bounded by ShoppingDetailActivity so the binder can assign that activity's package-private
 * view fields directly.
 */
public class ShoppingDetailActivity$$ViewBinder<T extends ShoppingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView resolves the id in source, and castView converts
   * the result to the field's type. The string passed with each id names the field in the error
   * ButterKnife raises when the view is absent or of another type, so one missing id in the layout
   * stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, and each cast reads it right after its own
    // find.
    view = finder.findRequiredView(source, R.id.gooddetail_carttext, "field 'gooddetail_carttext'");
    target.gooddetail_carttext = finder.castView(view, R.id.gooddetail_carttext, "field 'gooddetail_carttext'");
    view = finder.findRequiredView(source, R.id.shopdetail_image1, "field 'shopdetail_image1'");
    target.shopdetail_image1 = finder.castView(view, R.id.shopdetail_image1, "field 'shopdetail_image1'");
    view = finder.findRequiredView(source, R.id.gooddetail_image1, "field 'gooddetail_image1'");
    target.gooddetail_image1 = finder.castView(view, R.id.gooddetail_image1, "field 'gooddetail_image1'");
    view = finder.findRequiredView(source, R.id.gooddetail_image2, "field 'gooddetail_image2'");
    target.gooddetail_image2 = finder.castView(view, R.id.gooddetail_image2, "field 'gooddetail_image2'");
    view = finder.findRequiredView(source, R.id.shop_image3, "field 'shop_image3'");
    target.shop_image3 = finder.castView(view, R.id.shop_image3, "field 'shop_image3'");
    view = finder.findRequiredView(source, R.id.gooddetail_text, "field 'gooddetail_text'");
    target.gooddetail_text = finder.castView(view, R.id.gooddetail_text, "field 'gooddetail_text'");
    view = finder.findRequiredView(source, R.id.gooddetail_text2, "field 'gooddetail_text2'");
    target.gooddetail_text2 = finder.castView(view, R.id.gooddetail_text2, "field 'gooddetail_text2'");
    view = finder.findRequiredView(source, R.id.gooddetail_text3, "field 'gooddetail_text3'");
    target.gooddetail_text3 = finder.castView(view, R.id.gooddetail_text3, "field 'gooddetail_text3'");
    view = finder.findRequiredView(source, R.id.gooddetail_text4, "field 'gooddetail_text4'");
    target.gooddetail_text4 = finder.castView(view, R.id.gooddetail_text4, "field 'gooddetail_text4'");
    view = finder.findRequiredView(source, R.id.gooddetail_text5, "field 'gooddetail_text5'");
    target.gooddetail_text5 = finder.castView(view, R.id.gooddetail_text5, "field 'gooddetail_text5'");
    // The field name here differs from the resource id, so the description string carries the
    // field name, goodsDetailWebView, rather than the id.
    view = finder.findRequiredView(source, R.id.webView_goods_detail, "field 'goodsDetailWebView'");
    target.goodsDetailWebView = finder.castView(view, R.id.webView_goods_detail, "field 'goodsDetailWebView'");
    view = finder.findRequiredView(source, R.id.shopdetail_rel, "field 'shopdetail_rel'");
    target.shopdetail_rel = finder.castView(view, R.id.shopdetail_rel, "field 'shopdetail_rel'");
    view = finder.findRequiredView(source, R.id.tv_commmodity_total, "field 'tvCommmodityTotal'");
    target.tvCommmodityTotal = finder.castView(view, R.id.tv_commmodity_total, "field 'tvCommmodityTotal'");
    view = finder.findRequiredView(source, R.id.shopdetail_headdot, "field 'shopdetail_headdot'");
    target.shopdetail_headdot = finder.castView(view, R.id.shopdetail_headdot, "field 'shopdetail_headdot'");
    view = finder.findRequiredView(source, R.id.gooddetail_image, "field 'gooddetail_image'");
    target.gooddetail_image = finder.castView(view, R.id.gooddetail_image, "field 'gooddetail_image'");
    view = finder.findRequiredView(source, R.id.gooddetail_dots, "field 'gooddetail_dots'");
    target.gooddetail_dots = finder.castView(view, R.id.gooddetail_dots, "field 'gooddetail_dots'");
  }

  /**
   * Clearing all sixteen fields drops the activity's references to its views once the layout is no
   * longer in use.
   */
  @Override public void unbind(T target) {
    target.gooddetail_carttext = null;
    target.shopdetail_image1 = null;
    target.gooddetail_image1 = null;
    target.gooddetail_image2 = null;
    target.shop_image3 = null;
    target.gooddetail_text = null;
    target.gooddetail_text2 = null;
    target.gooddetail_text3 = null;
    target.gooddetail_text4 = null;
    target.gooddetail_text5 = null;
    target.goodsDetailWebView = null;
    target.shopdetail_rel = null;
    target.tvCommmodityTotal = null;
    target.shopdetail_headdot = null;
    target.gooddetail_image = null;
    target.gooddetail_dots = null;
  }
}
