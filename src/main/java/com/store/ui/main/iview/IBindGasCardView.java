/*
 * Supplies the six gas-card values that BindGasCardPresneter sends, and receives the result of
 * both binding and modifying.
 */
package com.store.ui.main.iview;

import com.store.bean.Result;
import com.store.core.mvp.MvpView;

public interface IBindGasCardView extends MvpView {
    String getCardNum() ;
    String getCity() ;
    String getCompany();
    String getReturnTerm() ;
    String getReturnMount() ;
    String getUserId_2();
    void onBindGasCardSuccess(Result result);
}
