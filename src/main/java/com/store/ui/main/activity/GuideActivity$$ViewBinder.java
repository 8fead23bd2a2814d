/*
 * Fills GuideActivity's pager and indicator fields from the views with ids vp_guide and ci_guide,
 * failing in findRequiredView if either is absent, and sets both back to null in unbind.
 */
package com.store.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.store.R;


public class GuideActivity$$ViewBinder<T extends com.store.ui.main.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
        target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
        view = finder.findRequiredView(source, R.id.ci_guide, "field 'ciGuide'");
        target.ciGuide = finder.castView(view, R.id.ci_guide, "field 'ciGuide'");
    }

    @Override
    public void unbind(T target) {
        // After this call, both fields read null.
        target.vpGuide = null;
        target.ciGuide = null;
    }
}
