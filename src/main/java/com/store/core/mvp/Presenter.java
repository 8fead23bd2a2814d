package com.store.core.mvp;

/**
 * Presenter父接口，主要指定了绑定View和解绑View的方法
 */
public interface Presenter<V extends MvpView> {
    /**
     * V is bounded by MvpView, so onFailure can always be called on the attached view.
     */
    void attachView(V mvpView);

    void detachView();
}
