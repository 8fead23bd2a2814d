package com.store.core.mvp;

/**
 * Base of every presenter: holds the attached view in mMvpView until detachView clears it.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    protected V mMvpView;

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }
}
