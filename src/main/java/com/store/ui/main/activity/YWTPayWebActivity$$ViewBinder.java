/*
 * Fills YWTPayWebActivity's title, back, image, message, web view and container fields from the
 * layout by ID, and routes back clicks to onBackClick. unbind nulls the same seven fields.
 */
package com.store.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.store.R;

public class YWTPayWebActivity$$ViewBinder<T extends YWTPayWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the click method, so a missing view reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that comes right after another, so one tap leads to a
    // single onBackClick and one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.iv_message_circle, "field 'ivMessageCircle'");
    target.ivMessageCircle = finder.castView(view, R.id.iv_message_circle, "field 'ivMessageCircle'");
    view = finder.findRequiredView(source, R.id.lly_message, "field 'llyMessage'");
    target.llyMessage = finder.castView(view, R.id.lly_message, "field 'llyMessage'");
    // special_web_view fills specialWebView here; the activity also looks up the same ID itself
    // for its webView field.
    view = finder.findRequiredView(source, R.id.special_web_view, "field 'specialWebView'");
    target.specialWebView = finder.castView(view, R.id.special_web_view, "field 'specialWebView'");
    view = finder.findRequiredView(source, R.id.ll_special_activity, "field 'llSpecialActivity'");
    target.llSpecialActivity = finder.castView(view, R.id.ll_special_activity, "field 'llSpecialActivity'");
  }

  /**
   * Releases every bound view so the finished activity holds none of them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.image = null;
    target.ivMessageCircle = null;
    target.llyMessage = null;
    target.specialWebView = null;
    target.llSpecialActivity = null;
  }
}
