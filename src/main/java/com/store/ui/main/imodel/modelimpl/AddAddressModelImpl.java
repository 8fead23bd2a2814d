/*
 * Sends a user's address requests to the server and hands each reply back through a listener that
 * the caller passes in. Each public method builds a form POST with OkHttpUtils. It then runs an
 * anonymous subclass of one nested abstract callback, whose onError and onResponse forward to the
 * matching listener method. The nested callbacks read the response body and turn it into the bean
 * that onResponse receives. The class has no fields, so calls share no state and need no set
 * order.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.AddAddress;
import com.store.bean.CommonResult;
import com.store.bean.FindAddressResult;
import com.store.bean.FindDefaultAddress;
import com.store.bean.SetDefaultResult;
import com.store.ui.main.imodel.IAddressModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each call builds its own request and callback object, so one instance can serve any number of
 * requests.
 */
public class AddAddressModelImpl implements IAddressModel {


    /**
     * Posts the seven address fields under the names the server reads, such as isdefault and uid,
     * as the strings given, so the caller formats isdefault. The method returns at once and the
     * outcome arrives later through onAddAddress. The listener is final because the anonymous
     * callback below captures it.
     */
    @Override
    public void addAddress(String name, String phone, String region, String street, String details, String isdefault, String uid, final OnAddAddress onAddAddress) {
        L.i("uid=" + uid + "name=" + name +
                "region=" + region);

        OkHttpUtils.post().url("https://store.example/store-app/address/addAddress")
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("region", region)
                .addParams("street", street)
                .addParams("details", details)
                .addParams("isdefault", isdefault)
                .addParams("uid", uid)
                .build().execute(new AddAddressCallBack() {
            // Reached when the call fails or when AddAddressCallBack.parseNetworkResponse throws,
            // for example on a body Gson cannot read.
            @Override
            public void onError(Call call, Exception e) {

                onAddAddress.addAddressFailed(e);

            }

            // Receives the AddAddress object built in AddAddressCallBack.parseNetworkResponse,
            // unchanged.
            @Override
            public void onResponse(AddAddress response) {

                onAddAddress.addAddressSuccess(response);

            }
        });
    }

    /**
     * Looks up addresses by uid alone. The whole reply becomes one FindAddressResult, with no
     * filtering on this side.
     */
    @Override
    public void findAddress(String uid, final OnFindMyAddress onFindMyAddress) {
        L.i("uid=" + uid);


        OkHttpUtils.post().url("https://store.example/store-app/address/findAddressUid")
                .addParams("uid", uid)
                                 .build()
                .execute(new FindMyAddressCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.i("e=" + e.toString());
                        onFindMyAddress.findAddressFailed(e);
                    }

                    @Override
                    public void onResponse(FindAddressResult response) {

                        onFindMyAddress.findAddressSuccess(response);

                    }
                });
    }

    /**
     * Takes the address record's own id, not the user's uid, and sends it as the id parameter. The
     * reply is the same CommonResult type that updateAddress receives.
     */
    @Override
    public void deleteAddress(String addressId, final OnDeleteAddress onDeleteAddress) {

        OkHttpUtils.post().url("https://store.example/store-app/address/removeAddress")
                .addParams("id", addressId)
                                  .build()
                .execute(new DeleteAddressCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onDeleteAddress.deleteAddressFailed(e);

                    }

                    @Override
                    public void onResponse(CommonResult response) {
                        L.i("response=" + response.toString());
                        onDeleteAddress.deleteAddressSuccess(response);

                    }
                });
    }

    /**
     * Sends the same fields as addAddress plus id, which names the record to overwrite. addressId
     * is final but is only read while the request is built.
     */
    @Override
    public void updateAddress(final String addressId, String name, String phone, String region, String street, String details, String isdefault, String uid, final OnUpdateAddress onUpdateAddress) {

        OkHttpUtils.post().url("https://store.example/store-app/address/modifyAddress")
                .addParams("id", addressId)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("region", region)
                .addParams("street", street)
                .addParams("details", details)
                .addParams("isdefault", isdefault)
                .addParams("uid", uid)
                                 .build()
                .execute(new UpdateAddressCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onUpdateAddress.updateAddressFailed(e);
                    }

                    @Override
                    public void onResponse(CommonResult response) {
                        onUpdateAddress.updateAddressSuccess(response);

                    }
                });
    }

    /**
     * Only the address id is sent here; unlike addAddress and updateAddress, no uid goes with it.
     */
    @Override
    public void setDefaultAddress(String addressId, final OnSetDefaultAddress onSetDefaultAddress) {

        OkHttpUtils.post().url("https://store.example/store-app/address/setAddressDefult")
                .addParams("id", addressId)
                                 .build()
                .execute(new SetDefaultAddressCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onSetDefaultAddress.setAddressFailed(e);
                    }

                    @Override
                    public void onResponse(SetDefaultResult response) {
                        onSetDefaultAddress.setAddressSuccess(response);

                    }
                });

    }

    /**
     * Asks by uid for the default address. The reply type FindDefaultAddress differs from the
     * FindAddressResult that findAddress gets, so the two results are not interchangeable.
     */
    @Override
    public void findDefaultAddress(String uid, final OnFindDefaultAddress onFindDefaultAddress) {
        OkHttpUtils.post().url("https://store.example/store-app/address/findDefultAddress")
                .addParams("uid", uid)
                                 .build()
                .execute(new FindDefaultAddressCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("e=" + e.toString());
                        onFindDefaultAddress.findDefaultFailed(e);
                    }

                    @Override
                    public void onResponse(FindDefaultAddress response) {
                        onFindDefaultAddress.findDefaultAddressSuccess(response);

                    }
                });
    }


    /**
     * Fixes the Callback type to FindDefaultAddress and supplies the parsing step. It stays
     * abstract so each call site adds its own onError and onResponse. Being a non-static inner
     * class, each instance holds a reference to the enclosing model.
     */
    abstract class FindDefaultAddressCallBack extends Callback<FindDefaultAddress> {
        @Override
        public FindDefaultAddress parseNetworkResponse(Response response) throws Exception {
            // OkHttp's string() reads the whole body and closes it, so the body can be read only
            // once; the same text feeds both L.i and Gson.
            String json = response.body().string();
            L.i("FindDefaultAddressCallBack=" + json);

            // Gson maps JSON fields onto FindDefaultAddress by field name. Malformed JSON throws
            // JsonSyntaxException, which leaves this method, so the request ends in onError.
            FindDefaultAddress result = new Gson().fromJson(json, FindDefaultAddress.class);

            return result;

        }
    }

    /**
     * Same read-once-then-parse pattern as above, typed to SetDefaultResult for setDefaultAddress.
     */
    abstract class SetDefaultAddressCallBack extends Callback<SetDefaultResult> {
        @Override
        public SetDefaultResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("SetDefaultAddressCallBack=" + json);

            SetDefaultResult result = new Gson().fromJson(json, SetDefaultResult.class);

            return result;

        }
    }

    /**
     * Typed to CommonResult, like DeleteAddressCallBack, so update and delete replies are read
     * into the same bean shape.
     */
    abstract class UpdateAddressCallBack extends Callback<CommonResult> {
        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("UpdateAddressCallBack=" + json);

            CommonResult result = new Gson().fromJson(json, CommonResult.class);

            return result;

        }
    }


    /**
     * Parses the removeAddress reply. A body that is not valid JSON for CommonResult throws here
     * and routes the request to onError.
     */
    abstract class DeleteAddressCallBack extends Callback<CommonResult> {
        @Override
        public CommonResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("DeleteAddressCallBack=" + json);

            CommonResult result = new Gson().fromJson(json, CommonResult.class);

            return result;

        }
    }

    /**
     * Parses the full address list reply into one FindAddressResult for findAddress.
     */
    abstract class FindMyAddressCallBack extends Callback<FindAddressResult> {
        @Override
        public FindAddressResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("findmyAddresscall=" + json);

            FindAddressResult findResult = new Gson().fromJson(json, FindAddressResult.class);
            return findResult;

        }
    }

    /**
     * Reads the body once into json before parsing, since OkHttp closes the body after string().
     */
    abstract class AddAddressCallBack extends Callback<AddAddress> {
        @Override
        public AddAddress parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();

            L.i("AddAddressCallBack=" + json);

            AddAddress result = new Gson().fromJson(json, AddAddress.class);

            return result;

        }
    }
}
