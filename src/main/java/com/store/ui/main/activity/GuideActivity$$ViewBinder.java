package com.store.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.store.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity$$ViewBinder<T extends com.store.ui.main.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
        target.vpGuide = (ViewPager) finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
        view = (View) finder.findRequiredView(source, R.id.ci_guide, "field 'ciGuide'");
        target.ciGuide = (CircleIndicator) finder.castView(view, R.id.ci_guide, "field 'ciGuide'");
    }

    @Override
    public void unbind(T target) {
        target.vpGuide = null;
        target.ciGuide = null;
    }
}
