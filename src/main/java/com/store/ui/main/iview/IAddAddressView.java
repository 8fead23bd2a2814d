/*
 * Contract between the address screens and AddAddressPresenter: the getters supply the form fields
 * and ids the presenter reads when each request starts, and the success methods receive the parsed
 * replies, while failures go to onFailure from MvpView.
 */
package com.store.ui.main.iview;

import com.store.bean.AddAddress;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.SetDefaultResult;
import com.store.core.mvp.MvpView;

public interface IAddAddressView extends MvpView {
    String getName();
    String getPhone();
    String getRegion();
    String getStreet();
    String getDetails();
    String getUid();
    String getIsdefault();
    String addressId();
    void findDefaultSuccess(FindDefaultAddress result);//查询默认地址
    void addAddressSuccess(AddAddress result);//添加地址
    void findAddressSuccess(FindAddressResult result);//查询地址管理
    void setAddressSuccess(SetDefaultResult result);//设置默认收货地址
    void deleteAddressSuccess(CommonResult result);
    void updateAddressSuccess(CommonResult result);
}
