/*
 * Handles product detail and cart work through a ShoppingDtailModelImpl. Each method reads ids and
 * values from the attached view, starts a model request, and forwards the result or a failure
 * message to the view. The detail and add-to-cart callbacks call the view with no null check. The
 * cart query, edit and checkout callbacks skip the view if it has detached. Every method reads the
 * view directly when called, so it must be attached then.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.Result;
import com.store.bean.ShopResult;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IShoppingDetailModel;
import com.store.ui.main.imodel.modelimpl.ShoppingDtailModelImpl;
import com.store.ui.main.iview.IShoppingDetailView;

/**
 * 购物详情的模块的presenter类
 */
public class ShoppingDetailPresenter extends BasePresenter<IShoppingDetailView> {

    private Context context;
    private Handler mHandler;
    private ShoppingDtailModelImpl shoppingDtailModel;

    public ShoppingDetailPresenter(Context context) {
        shoppingDtailModel = new ShoppingDtailModelImpl();
        this.context = context;
        this.mHandler = new Handler();

    }

    /**
     * 返回商品的详情
     */
    public void getOngetfindCommodity(){
        // Looks up the product by the cid the view reports.
        shoppingDtailModel.OngetfindCommodity(mMvpView.getCid(),new IShoppingDetailModel.OngetfindCommodity() {
            @Override
            public void getOngetfindCommoditySuccess(ShoppingDetailBean mShoppingDetailBean) {

                mMvpView.ShoppingDetailSuccess(mShoppingDetailBean);
            }

            @Override
            public void getOngetfindCommodityFailed(Exception failMsg) {
                // This failure message carries no exception text, so the cause is neither shown
                // nor passed on.
                mMvpView.onFailure("请求商品详情列表失败");
            }
        });
    }
    //添加购物车
    public void AddCart(){
        // Adds the given total of product cid to the cart of user uid.
        shoppingDtailModel.addCart(mMvpView.getUid(), mMvpView.getCid(),mMvpView.getTotal(), new IShoppingDetailModel.OnAddCart() {
            @Override
            public void onAddCartSuccess(ShoppingCartBean shoppingCartResult) {
                mMvpView.addCartSuccess(shoppingCartResult);
            }

            @Override
            public void onAddCartFailed(Exception failMsg) {
                mMvpView.onFailure("加入购物车失败"+failMsg.toString());
            }
        });

    }
    //查询购物车
    public void SelectCart(){
        // Queries the cart by the user id alone.
        shoppingDtailModel.selectCart(mMvpView.getUid(), new IShoppingDetailModel.OnSelectCart() {
            @Override
            public void onSelectCartSuccess(ShoppingSelectBean selectResult) {
                if (mMvpView != null)
                    mMvpView.addSelectSuccess(selectResult);
            }

            @Override
            public void onSelectCartFailed(Exception failMsg) {
                // The cart detaches the view when it closes, so its callbacks check for that.
                if (mMvpView != null)
                    mMvpView.onFailure("查询购物车失败"+failMsg.toString());
            }
        });

    }
    //編輯购物车
    public void EditCart(){
        // Sends deletions and edits in one request: ids to delete, ids to edit and the edit
        // totals, all as the view supplies them.
        shoppingDtailModel.editCart(mMvpView.getUid(), mMvpView.getDeleteIds(),mMvpView.getEditIds(),
                mMvpView.getEditTotals(), new IShoppingDetailModel.OnEditCart() {
            @Override
            public void onEditCartSuccess(ShopResult result) {
                // The ShopResult is not passed on; the view learns only that the edit succeeded.
                if (mMvpView != null)
                    mMvpView.addEditSuccess();
            }

            @Override
            public void onEditCartFailed(Exception failMsg) {
                if (mMvpView != null)
                    mMvpView.onFailure("编辑购物车失败"+failMsg.toString());
            }
        });
    }

    //结算
    public void balanceShopcart(){
        // Checkout sends user, cart, address, point flag, return flag, card number, company, city
        // and ID card number in that order, as the view returns them.
        shoppingDtailModel.balanceShopCart(mMvpView.getUid(), mMvpView.getCartId(),mMvpView.getAddressId(),
                mMvpView.getIsPoint(), mMvpView.getIsReturn(),mMvpView.getCardNumber(),
                mMvpView.getCompany(), mMvpView.getCity(), mMvpView.getIdCard(), new IShoppingDetailModel.OnBalanceShopCart() {
            @Override
            public void onBalanceShopCartSuccess(Result result) {
                // The result reaches onBalanceShopcartSuccess only while the view is still
                // attached.
                if (mMvpView != null)
                    mMvpView.onBalanceShopcartSuccess(result);
            }

            @Override
            public void onBalanceShopCartFailed(Exception failMsg) {
                if (mMvpView != null)
                    mMvpView.onFailure("结算失败"+failMsg.toString());
            }
        });
    }

}
