/*
 * Generic over V, so a presenter accepts only views of its declared MvpView subtype.
 */
package com.store.core.mvp;

/**
 * Presenter父接口，主要指定了绑定View和解绑View的方法
 */
public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
