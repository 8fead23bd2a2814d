/*
 * Turns address-screen actions into AddAddressModelImpl requests. Each public method reads the
 * needed fields from the attached view at the moment it is called and passes them with an
 * anonymous listener. That listener routes a success to the matching view method and a failure to
 * onFailure with a fixed message. The exception itself is dropped, so the view sees only that
 * message. A view must be attached before any method runs, since mMvpView is dereferenced
 * immediately.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.AddAddress;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.SetDefaultResult;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IAddressModel;
import com.store.ui.main.imodel.modelimpl.AddAddressModelImpl;
import com.store.ui.main.iview.IAddAddressView;

public class AddAddressPresenter extends BasePresenter<IAddAddressView> {
    private Handler mHandler;
    private Context context;
    /**
     * One model instance per presenter, shared by all six requests.
     */
    private AddAddressModelImpl addAddressModel=new AddAddressModelImpl();

    public AddAddressPresenter(Context context) {
        this.context = context;
        mHandler=new Handler();
    }

    /**
     * 查询默认地址
     */
    public void findDefaultAddress(){
        // Looks up the user's default address by uid alone.
        addAddressModel.findDefaultAddress(mMvpView.getUid(), new IAddressModel.OnFindDefaultAddress() {
            @Override
            public void findDefaultAddressSuccess(FindDefaultAddress result) {
                mMvpView.findDefaultSuccess(result);
            }

            @Override
            public void findDefaultFailed(Exception e) {
                mMvpView.onFailure("查询失败");
            }
        });
    }

    /**
     * 添加地址
     */
    public void addAddress(){
        // Arguments must follow the model's parameter order: isdefault comes before uid here, the
        // reverse of the view's getter declaration order.
        addAddressModel.addAddress(mMvpView.getName(), mMvpView.getPhone(), mMvpView.getRegion(),
                mMvpView.getStreet(), mMvpView.getDetails(), mMvpView.getIsdefault(), mMvpView.getUid(), new IAddressModel.OnAddAddress() {
                    @Override
                    public void addAddressSuccess(AddAddress result) {
                        mMvpView.addAddressSuccess(result);
                    }

                    @Override
                    public void addAddressFailed(Exception e) {
                        mMvpView.onFailure("添加失败");
                    }
                });
    }

    /**
     * 查询地址管理
     */
    public void findAddress(){
        // Fetches the full address list for the uid; it shows the same failure message as
        // findDefaultAddress, so the two failures look alike to the user.
        addAddressModel.findAddress(mMvpView.getUid(), new IAddressModel.OnFindMyAddress() {
            @Override
            public void findAddressSuccess(FindAddressResult result) {
                mMvpView.findAddressSuccess(result);
            }

            @Override
            public void findAddressFailed(Exception e) {
                mMvpView.onFailure("查询失败");
            }
        });
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(){
        // Acts on the address returned by addressId(), the same id the delete and update calls
        // use.
        addAddressModel.setDefaultAddress(mMvpView.addressId(), new IAddressModel.OnSetDefaultAddress() {
            @Override
            public void setAddressSuccess(SetDefaultResult result) {
                // If mMvpView is null when the reply arrives, the result is dropped rather than
                // dereferenced.
                if (mMvpView != null) {
                    mMvpView.setAddressSuccess(result);
                }
            }

            @Override
            public void setAddressFailed(Exception e) {
                mMvpView.onFailure("操作失败");
            }
        });
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(){
        // Deletes by address id alone; the reply is a generic CommonResult.
        addAddressModel.deleteAddress(mMvpView.addressId(), new IAddressModel.OnDeleteAddress() {
            @Override
            public void deleteAddressSuccess(CommonResult result) {
                mMvpView.deleteAddressSuccess(result);
            }

            @Override
            public void deleteAddressFailed(Exception e) {
                mMvpView.onFailure("删除失败");
            }
        });
    }

    /**
     * 修改地址
     */
    public void updateAddress(){
        // Resends every field along with the address id, so each getter should return the current
        // value, not only the changed ones.
        addAddressModel.updateAddress(mMvpView.addressId(), mMvpView.getName(), mMvpView.getPhone(),
                mMvpView.getRegion(), mMvpView.getStreet(), mMvpView.getDetails(),
                mMvpView.getIsdefault(), mMvpView.getUid(), new IAddressModel.OnUpdateAddress() {
                    @Override
                    public void updateAddressSuccess(CommonResult result) {
                        mMvpView.updateAddressSuccess(result);
                    }

                    @Override
                    public void updateAddressFailed(Exception e) {

                        mMvpView.onFailure("修改失败");
                    }
                });
    }
}
