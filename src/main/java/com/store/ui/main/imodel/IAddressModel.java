/*
 * Declares the address operations a model offers: listing a user's addresses, adding, updating and
 * deleting one, marking one as default, and fetching the default. Every method returns void and
 * takes its own listener type. The caller learns the outcome only through that listener's success
 * method, which carries a typed result bean, or its failed method, which carries an Exception.
 * Each listener here has exactly one success callback and one failure callback.
 */
package com.store.ui.main.imodel;

import com.store.bean.AddAddress;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.SetDefaultResult;

public interface IAddressModel {
    void findAddress(String userId,OnFindMyAddress listener);

    void deleteAddress(String addressId,OnDeleteAddress listener);

    void setDefaultAddress(String addressId,OnSetDefaultAddress listener);

    /**
     * All fields, including isdefault, are passed as Strings. addAddress differs from
     * updateAddress only in lacking the addressId, and the two report through different listeners
     * with different result types, AddAddress versus CommonResult.
     */
    void addAddress(String name, String phone, String region, String street, String details, String isdefault, String userId,OnAddAddress listener);

    void updateAddress(String addressId, String name, String phone, String region, String street, String details, String isdefault, String userId,OnUpdateAddress listener);

    /**
     * Takes only the userId, so which address counts as default is decided outside this interface.
     */
    void findDefaultAddress(String userId,OnFindDefaultAddress listener);

    interface OnFindMyAddress{
        void findAddressSuccess(FindAddressResult result);

        void findAddressFailed(Exception e);
    }

    interface OnDeleteAddress{
        void deleteAddressSuccess(CommonResult result);

        void deleteAddressFailed(Exception e);
    }

    interface OnSetDefaultAddress{
        void setAddressSuccess(SetDefaultResult result);

        void setAddressFailed(Exception e);
    }

    interface OnAddAddress{
        void addAddressSuccess(AddAddress result);

        void addAddressFailed(Exception e);
    }

    interface OnUpdateAddress{
        void updateAddressSuccess(CommonResult result);

        void updateAddressFailed(Exception e);
    }

    interface OnFindDefaultAddress{

        void findDefaultAddressSuccess(FindDefaultAddress result);

        void findDefaultFailed(Exception e);
    }
}
