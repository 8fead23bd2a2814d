/*
 * Wraps the product-detail and cart HTTP calls: each public method posts form parameters to one
 * endpoint through OkHttpUtils and hands the outcome to the caller's listener. The reply body is
 * turned into a bean by one of the abstract Callback subclasses at the bottom, whose
 * parseNetworkResponse reads and logs the raw JSON and maps it with Gson. Each anonymous subclass
 * at a call site then forwards onError to the listener's failure method and onResponse to its
 * success method. The class holds no state, so calls are independent and may be made in any order.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.Result;
import com.store.bean.ShopResult;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;
import com.store.ui.main.imodel.IShoppingDetailModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ShoppingDtailModelImpl implements IShoppingDetailModel {

    /**
     * Posts the commodity id unchanged and reports the parsed ShoppingDetailBean.
     */
    @Override
    public void OngetfindCommodity(String id, final IShoppingDetailModel.OngetfindCommodity OngetfindCommodity) {

        // The qualified name ShoppingDtailModelImpl.OngetfindCommodity selects the nested parsing
        // callback, not the listener type with the same simple name from IShoppingDetailModel that
        // the parameter uses.
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/commodity/findCommodity")
                .addParams("id",id)
                .build()
                .execute(new ShoppingDtailModelImpl.OngetfindCommodity() {
                    @Override
                    public void onError(Call call, Exception e) {
                        OngetfindCommodity.getOngetfindCommodityFailed(e);
                    }

                    @Override
                    public void onResponse(ShoppingDetailBean response) {
                        OngetfindCommodity.getOngetfindCommoditySuccess(response);
                    }
                });

    }

    /**
     * Sends uid, cid and total exactly as given, with no checks here, and reports the parsed
     * ShoppingCartBean.
     */
    @Override
    public void addCart(String uid, String cid, String total, final OnAddCart onAddCart) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/cart/addCart")
                .addParams("uid",uid)
                .addParams("cid",cid)
                .addParams("total",total)
                .build()
                .execute(new AddCart() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onAddCart.onAddCartFailed(e);
                    }

                    @Override
                    public void onResponse(ShoppingCartBean response) {
                        onAddCart.onAddCartSuccess(response);
                    }
                });
    }

    /**
     * Fetches the cart of one uid and reports it as a ShoppingSelectBean; the uid is logged before
     * the request goes out.
     */
    @Override
    public void selectCart(String uid, final OnSelectCart onSelectCart) {
        L.e("test","uid="+uid);
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/cart/findCartByUid")
                .addParams("uid",uid)
                .build()
                .execute(new SelectCart() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onSelectCart.onSelectCartFailed(e);
                    }

                    @Override
                    public void onResponse(ShoppingSelectBean response) {
                        onSelectCart.onSelectCartSuccess(response);
                    }
                });
    }

    /**
     * Drops one trailing character from each list string, then posts to modifyCart; deleteIds is
     * sent only when something remains in it. Both branches report the parsed ShopResult through
     * the same listener methods.
     */
    @Override
    public void editCart(String uid, String deleteIds, String editIds, String editTotals, final OnEditCart onEditCart) {

        // editIds has its length read without a null check, so callers pass a non-null string; a
        // non-empty value loses its last character, e.g. "3,5," becomes "3,5".
        if (editIds.length() > 0) {
            editIds = editIds.substring(0,editIds.length()-1);
        }
        // deleteIds and editTotals are trimmed the same way, but a null value passes through
        // unchanged.
        if (deleteIds != null && deleteIds.length()>0) {
            deleteIds = deleteIds.substring(0,deleteIds.length()-1);
        }
        if(editTotals != null && editTotals.length()>0) {
            editTotals = editTotals.substring(0,editTotals.length()-1);
        }
        // An empty deleteIds, whether passed as "" or reduced to "" from a single character such
        // as ",", selects the request without a deleteIds field. A null deleteIds fails this test
        // and takes the else branch, as does "7," trimmed to "7".
        if ("".equals(deleteIds)) {
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/store-app/cart/modifyCart")
                    .addParams("uid",uid)
                    .addParams("editIds",editIds)
                    .addParams("editTotals",editTotals)
                    .build()
                    .execute(new EditCart() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onEditCart.onEditCartFailed(e);
                        }

                        @Override
                        public void onResponse(ShopResult response) {
                            onEditCart.onEditCartSuccess(response);
                        }
                    });
        }else{
            // Same request as above, with deleteIds added.
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/store-app/cart/modifyCart")
                    .addParams("uid",uid)
                    .addParams("deleteIds",deleteIds)
                    .addParams("editIds",editIds)
                    .addParams("editTotals",editTotals)
                    .build()
                    .execute(new EditCart() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onEditCart.onEditCartFailed(e);
                        }

                        @Override
                        public void onResponse(ShopResult response) {
                            onEditCart.onEditCartSuccess(response);
                        }
                    });
        }

    }

    /**
     * Places an order for the given cart. Java argument names map to differently spelled form
     * fields: userId to uid, cartId to cart_id, isPoint to ispoint, isReturn to isreturn, cardNum
     * to cardNumber; the rest keep their names.
     */
    @Override
    public void balanceShopCart(String userId, String cartId, String addressId, String isPoint, String isReturn, String cardNum, String company, String city, String IDcard, final OnBalanceShopCart onBalanceShopCart) {
        // addressId, cardNum and IDcard are left out of this log line.
        L.i("userId"+userId+"cartId="+cartId+"isReturn="+isReturn+"isPoint="+isPoint+"company="+company+"city="+city);
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/scorder/addOrderIDcard")
                .addParams("uid",userId)
                .addParams("cart_id",cartId)
                .addParams("addressId",addressId)
                .addParams("ispoint",isPoint)
                .addParams("isreturn",isReturn)
                .addParams("cardNumber",cardNum)
                .addParams("company",company)
                .addParams("city",city)
                .addParams("IDcard",IDcard)
                .build()
                .execute(new BalanceShopcart() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onBalanceShopCart.onBalanceShopCartFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onBalanceShopCart.onBalanceShopCartSuccess(response);
                    }
                });

    }

    /**
     * Parsing callback for the commodity-detail request; a new Gson instance maps the body onto
     * ShoppingDetailBean on each call.
     */
    abstract class OngetfindCommodity extends Callback<ShoppingDetailBean> {
        @Override
        public ShoppingDetailBean parseNetworkResponse(Response response) throws Exception {

            // An OkHttp response body can be consumed only once, so the JSON is held in a local
            // string that serves both the log and the parse.
            String json = response.body().string();
            L.e("test", "ShoppingDetailBean=" + json);
            Gson gson = new Gson();
            ShoppingDetailBean result = gson.fromJson(json, ShoppingDetailBean.class);
            return result;

        }

    }
    /**
     * Parsing callback for addCart; maps the whole body to ShoppingCartBean.
     */
    abstract class AddCart extends Callback<ShoppingCartBean> {

        @Override
        public ShoppingCartBean parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();
            L.e("test","AddCart="+json);
            // gson转换后的对象 返回
            Gson gson = new Gson();
            return gson.fromJson(json, ShoppingCartBean.class);

        }

    }

    /**
     * Parsing callback for selectCart; maps the whole body to ShoppingSelectBean.
     */
    abstract class SelectCart extends Callback<ShoppingSelectBean>{

        @Override
        public ShoppingSelectBean parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("test","SelectCart="+json);
            // gson转换后的对象 返回
            Gson gson = new Gson();
            return gson.fromJson(json, ShoppingSelectBean.class);
        }
    }

    /**
     * Parsing callback for editCart, used by both of its branches; maps the body to ShopResult.
     */
    abstract class EditCart extends Callback<ShopResult> {
        @Override
        public ShopResult parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();
            L.e("test", "EditCart=" + json);
            // gson转换后的对象 返回
            Gson gson = new Gson();
            return gson.fromJson(json, ShopResult.class);

        }
    }

    /**
     * Parsing callback for balanceShopCart; it logs under the EditCart= label, so order replies
     * and cart edits share that text in the log.
     */
    abstract class BalanceShopcart extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("test", "EditCart=" + json);
            // gson转换后的对象 返回
            Gson gson = new Gson();
            return gson.fromJson(json, Result.class);
        }
    }
}
