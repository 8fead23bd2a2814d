/*
 * Base view contract whose single member, onFailure, takes a failure message.
 */
package com.store.core.mvp;

/**
 * 所有MvpView的父接口，定义所有MvpView都共有的接口方法
 */
public interface MvpView {
    void onFailure(String info);
}
