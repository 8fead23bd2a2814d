/*
 * Declares two phone-number calls, findPhone and mobileCode. Each answers through its own listener
 * with one success and one failure callback.
 */
package com.store.ui.main.imodel;

import com.store.bean.MobileCodeResult;
import com.store.bean.Result;

public interface IMobileCodeModel {

    void findPhone(String mobilphone,OnFindPhone listener);
    void mobileCode(String mobilephone,OnMobileCode listener);
    interface OnMobileCode{
        /**
         * Only this success callback receives the specialised MobileCodeResult; findPhone answers
         * with a plain Result.
         */
        void onMobileCodeSuccess(MobileCodeResult result);
        void onMobileCodeFailed(Exception e);
    }

    interface OnFindPhone{
        void onFindPhoneSuccess(Result result);
        void onFindPhoneFailed(Exception e);
    }

}
