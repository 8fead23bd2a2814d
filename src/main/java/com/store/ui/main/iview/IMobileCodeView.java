/*
 * View contract exposing one phone number and receiving a MobileCodeResult and a Result for its
 * two requests.
 */
package com.store.ui.main.iview;

import com.store.bean.MobileCodeResult;
import com.store.bean.Result;
import com.store.core.mvp.MvpView;

public interface IMobileCodeView extends MvpView{
    String getPhone();
    void mobileCodeSuccess(MobileCodeResult result);
    void findPhoneSuccess(Result result);

}
