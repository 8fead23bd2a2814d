/*
 * Fetches storefront data (commodities by category, banners by type, and a name search) by posting
 * one form field per request through OkHttpUtils. Each request uses a nested abstract Callback
 * that reads the body, logs it, and maps it with Gson to the matching bean. The anonymous subclass
 * at the call site then forwards failures and results to the caller's listener. No fields are
 * kept, so the three calls are independent of each other.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;
import com.store.ui.main.imodel.IShoppingModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ShoppingModelImpl implements IShoppingModel {

    /**
     * Sends categoryFlag unchanged as the only filter and reports a ShoppingBean.
     */
    @Override
    public void getfindCommodityByClassify(String categoryFlag, final OnFindCommodityByClassify onFindCommodityByClassify) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/commodity/findCommodityByClassify")
                .addParams("categoryFlag",categoryFlag)
                .build()
                .execute(new getfindCommodityByClassify() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onFindCommodityByClassify.getfindCommodityByClassifyFailed(e);
                    }

                    @Override
                    public void onResponse(ShoppingBean response) {
                        onFindCommodityByClassify.getfindCommodityByClassifySuccess(response);
                    }
                });
    }

    /**
     * The type value is logged, then sent as the only form field; the reply is mapped to
     * ShoppingLun.
     */
    @Override
    public void findBanner(String type, final OnFindBanner onFindBanner) {
        L.e("test","type="+type);
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/banner/findBanner")
                .addParams("type",type)
                .build()
                .execute(new FindBanner() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onFindBanner.onFindBannerFailed(e);
                    }

                    @Override
                    public void onResponse(ShoppingLun response) {
                        onFindBanner.onFindBannerSuccess(response);
                    }
                });

    }

    /**
     * The search text is sent under the form field name, not commodityName.
     */
    @Override
    public void commoditySearch(String commodityName, final OnCommoditySearch onCommoditySearch) {
        OkHttpUtils
                .post()
                .url("http://api.shop.example/store-app/commodity/findCommodityName")
                .addParams("name",commodityName)
                .build()
                .execute(new SearchCommodity() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onCommoditySearch.onSearchCommodityFailed(e);
                    }

                    @Override
                    public void onResponse(SearchCommodityResult response) {
                        onCommoditySearch.onSearchCommoditySuccess(response);
                    }
                });
    }

    /**
     * Search replies log under the shopSearch tag while the others in this class use test, so
     * filtering the log by tag separates them.
     */
    abstract class SearchCommodity extends Callback<SearchCommodityResult>{

        @Override
        public SearchCommodityResult parseNetworkResponse(Response response) throws Exception {
            // The body is read once into a string, since an OkHttp body cannot be read twice, and
            // that string feeds both the log and Gson.
            String json = response.body().string();
            L.e("shopSearch", "SearchCommodity=" + json);
            Gson gson = new Gson();
            SearchCommodityResult result = gson.fromJson(json, SearchCommodityResult.class);
            return result;
        }
    }

    /**
     * Parsing callback for findBanner; maps the body to ShoppingLun.
     */
    abstract class FindBanner extends Callback<ShoppingLun>{

        @Override
        public ShoppingLun parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("test", "FindBanner=" + json);
            Gson gson = new Gson();
            ShoppingLun result = gson.fromJson(json, ShoppingLun.class);
            return result;
        }
    }

    /**
     * Parsing callback for getfindCommodityByClassify; maps the body to ShoppingBean.
     */
    abstract class getfindCommodityByClassify extends Callback<ShoppingBean>{

        @Override
        public ShoppingBean parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("test", "getfindCommodityByClassify=" + json);
            Gson gson = new Gson();
            ShoppingBean result = gson.fromJson(json, ShoppingBean.class);
            return result;
        }
    }

}
