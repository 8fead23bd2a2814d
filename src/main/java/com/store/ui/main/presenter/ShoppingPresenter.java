/*
 * Presenter for the shopping screen. Each public method reads its query input from the attached
 * view mMvpView, hands it to ShoppingModelImpl with an anonymous callback, and sends the model's
 * success result or failure back to that same view. The three requests are independent:
 * commodities by category, banner data, and a search by commodity name. Each method dereferences
 * mMvpView right away, so a view must be attached before any of them is called.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IShoppingModel;
import com.store.ui.main.imodel.modelimpl.ShoppingModelImpl;
import com.store.ui.main.iview.IShoppingView;

public class ShoppingPresenter extends BasePresenter<IShoppingView>
{
    private Context context;

    /**
     * A single model instance per presenter, shared by all three requests.
     */
    private ShoppingModelImpl shoppingModel = new ShoppingModelImpl();

    private Handler mHandler;

    public ShoppingPresenter(Context context)
    {
        this.context = context;
        mHandler = new Handler();
    }

    public void getfindCommodityByClassify()
    {
        // The category flag is read when the call is made, so each request uses the view's current
        // selection. On failure the exception is dropped and only a fixed message reaches the
        // view, whereas the banner and search failures append e.toString().
        shoppingModel.getfindCommodityByClassify(mMvpView.getCategoryFlag(), new IShoppingModel.OnFindCommodityByClassify()
        {
            @Override
            public void getfindCommodityByClassifySuccess(ShoppingBean result)
            {
                mMvpView.ShoppingSuccess(result);
            }

            @Override
            public void getfindCommodityByClassifyFailed(Exception e)
            {
                mMvpView.onFailure("请求商品列表失败");
            }
        });
    }

    public void findBanner()
    {
        // The banner type is taken from the view at call time. The ShoppingLun result is passed
        // through unchanged to ShoppingLunSuccess.
        shoppingModel.findBanner(mMvpView.getType(), new IShoppingModel.OnFindBanner()
        {
            @Override
            public void onFindBannerSuccess(ShoppingLun result)
            {
                mMvpView.ShoppingLunSuccess(result);
            }

            @Override
            public void onFindBannerFailed(Exception e)
            {
                mMvpView.onFailure("请求轮播失败" + e.toString());
            }
        });
    }

    public void searchCommodity()
    {
        // The search term comes from getCommodityName when the call is made. The
        // SearchCommodityResult goes to shoppingSearchSuccess without any filtering here.
        shoppingModel.commoditySearch(mMvpView.getCommodityName(), new IShoppingModel.OnCommoditySearch()
        {
            @Override
            public void onSearchCommoditySuccess(SearchCommodityResult result)
            {
                mMvpView.shoppingSearchSuccess(result);
            }

            @Override
            public void onSearchCommodityFailed(Exception e)
            {
                mMvpView.onFailure("搜索商品" + e.toString());
            }
        });
    }


}
