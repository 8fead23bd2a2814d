/*
 * Collects the app's server addresses as public static final String fields, each of the others
 * formed by joining HOST with a path literal. Because every one is a constant expression, Java
 * copies its value into each class that reads it, so an edit here reaches callers only when they
 * are compiled again. There are no methods or mutable state; callers just read the fields. Some
 * paths reuse the same last segment under different prefixes, such as fuquankuan under both
 * /needpay and /expresspay, and QeuRens under both, so only the prefix tells them apart.
 */
package com.store.utils;

/**
 * 定义全局的常量
 */
public class GlobalConstants {
    //定义访问服务器的主机名
    public static final String HOST = "https://store.example";
    /**
     * Every endpoint is built by appending a path to HOST, so changing HOST moves
     * all of them together.
     */
    public static final String LOGIN = HOST + "/store-app/user/login";
    /**
     * This path sits under /phoneVerify rather than /user, unlike the neighbouring paths.
     */
    public static final String MOBILE_CODE = HOST + "/store-app/phoneVerify/mobileCode";
    /**
     * This path and the next two end in .shtml while most others have no suffix; the suffix is
     * part of the address and must stay when editing.
     */
    public static final String REGISTER_FIRST = HOST + "/store-app/user/checkRegisterForm.shtml";
    public static final String REGISTER_SECOND = HOST + "/store-app/user/registerUser.shtml";
    public static final String FIND_USER=HOST+"/store-app/user/findUser.shtml";
    /**
     * Unlike its neighbours, this path has a single segment after /store-app, with no controller
     * folder in between.
     */
    public static final String UPLOAD_IMAGE = HOST + "/store-app/moreUpload";
    //添加资料
    public static final String ADDUSER = HOST + "/store-app/user/adduser";
    //个人资料查询
    public static final String FIND_PHONE = HOST + "/store-app/user/findphone";
    //商城
    public static final String SHOPPING = HOST + "/store-app/commodity/findCommodityByClassify";
    /**
     * SHOPPING and SHOP_SEARCH share the /commodity prefix with the detail endpoints below and
     * differ only in the last segment.
     */
    public static final String SHOP_SEARCH = HOST + "/store-app/commodity/findCommodityName";
    //"使用规则"
    public static final String USING_URULES = HOST + "/store-app/html/using/uRules.html";
    //活动规则
    public static final String SHOP_ACTIVITY_PAGE = HOST + "/store-app/html/activity/aRules.html";
    /**
     * 商品轮播图。
     */
    public static final String SHOPPINGLUN = HOST + "/store-app/banner/findBanner";
    /**
     * 商品详情
     */
    public static final String SHOPPINGDETAIL = HOST + "/store-app/commodity/findCommodity";
    /**
     * 商品最终详情
     */
    public static final String GOOD_DETAIL = HOST + "/store-app/commodity/details.shtml";
    /**
     * 购物车添加
     */
    public static final String SHOPPINGCART = HOST + "/store-app/cart/addCart";
    /**
     * 购物车修改
     */
    public static final String SHOPPINGEDIT = HOST + "/store-app/cart/modifyCart";
    /**
     * 购物车查询
     */
    public static final String SHOPPINGSELECT = HOST + "/store-app/cart/findCartByUid";
    //确认下单
    public static final String BALANCE_SHOPCART = HOST + "/store-app/scorder/addOrderIDcard";
    //订单状态查询
    public static final String ORDER_STATUS = HOST + "/store-app/scorder/findOrders";
    //删除订单
    public static final String DELETE_ORDER = HOST + "/store-app/scorder/removeOrder";
    /**
     * URL paths are case-sensitive, so the mixed casing here, such as modifycompleteUser and
     * addpay, has to be kept exactly as written.
     */
    public static final String MODIFYCOMPLETE_USER= HOST+"/store-app/user/modifycompleteUser";
    public static final String ADD_PAY= HOST+"/store-app/pay/addpay";
    //查询全部版本
    public static final String CHECK_UPDATE=HOST+"/store-app/version/findVersion";

    //ALIPRY
    //免密支付
    public static final String PLAY_TOUR = HOST + "/store-app/grant/paygrant";
    /**
     * This path lives under /alipay while PAY_ALIPAY below lives under /ali, so the two are not
     * interchangeable.
     */
    public static final String BAND_APLIAY = HOST + "/store-app/alipay/alipaybinding";
    //直接支付宝支付
    public static final String PAY_ALIPAY = HOST + "/store-app/ali/paytwo";

    //查询账单
    public static final String FIND_CASH_LOG = HOST + "/store-app/cashlog/findCashLog";
    //钱包
    public static final String FIND_WALLET = HOST + "/store-app/user/findMoney";
    /**
     * Sits under /forward, a prefix no other constant here uses.
     */
    public static final String CHAT_USER_TRANSFER_ACCOUNTS = HOST + "/store-app/forward/forwardpay";//个人转账

    /**
     * The six address constants from here on all share /store-app/address; segments such as
     * findDefultAddress and setAddressDefult must keep their spelling because it is part of the
     * path.
     */
    public static final String ADDADDRESS = HOST+"/store-app/address/addAddress";
    public static final String FIND_ADDRESS = HOST+"/store-app/address/findAddressUid";
    public static final String FIND_DEFAULT_ADDRESS = HOST+"/store-app/address/findDefultAddress";
    /**
     * Update and delete use modify and remove in the path, the same verb style as modifyUserPwd
     * and removeOrder.
     */
    public static final String UPDATE_ADDRESS= HOST+"/store-app/address/modifyAddress";
    public static final String DELETE_ADDRESS= HOST+"/store-app/address/removeAddress";
    public static final String SET_DEFAULT_ADDRESS=HOST+"/store-app/address/setAddressDefult";
    //查询轮播图广告
    public static final String FIND_ADVERTISE=HOST+"/store-app/secondPage/findSecondPage";

    //微信支付
    public static final String REQUEST_WEIXIN_PAY = HOST + "/store-app/weixin/topaytwo";
    /**
     * Built like the others, so it points at the same HOST as REQUEST_WEIXIN_PAY and moves with
     * it.
     */
    public static final String NOTIFY_URL = HOST + "/store-app/weixin/notify";
    //查询加油卡
    public static final String FIND_REFUEL_RECORD = HOST + "/store-app/refuellcard/findRefuellingCard";
    //绑定加油卡
    public static final String BIND_GAS_CRAD =HOST+"/store-app/refuellcard/addRefuellingCard";
    //修改用户年龄
    public static final String MODIFY_USER_AGE =HOST+"/store-app/user/modifyUserAge";
    //修改用户性别
    public static final String MODIFY_USER_SEX =HOST+"/store-app/user/modifyUserSex";
    //修改加油卡
    public static final String MODIFY_GAS_CARD=HOST+"/store-app/refuellcard/modifyRefuellingCard";
    //查询单个账单详情
    public static final String FIND_ACCOUNT_DETAIL=HOST+"/store-app/cashlog/findCashLogdetail";
    //修改昵称
    public static final String MODIFY_USER_NAME=HOST+"/store-app/user/modifyUserName";
    //加油卡详情
    public static final String FIND_REFUEL_RECORD_DETAIL=HOST+"/store-app/refuellcard/findWddjRefuellingReturnDetails";
    //修改头像
    public static final String MODIFY_USER_AVATAR_ADDRESS=HOST+"/store-app/user/modifyUserAvatarAddress";
    //手机修改密码
    public static final String MODIFY_USER_PWD=HOST+"/store-app/user/modifyUserPwd";

    //微信、支付宝去绑定
    public static final String BAND_WINXIN_ZHIFUBAO=HOST+"/store-app/paybound/addpaybound";
    //免扫支付：点快捷，扫一扫支付
    public static final String SCANNER_PAY=HOST+"/store-app/needpay/fukuansweep";
    //加油站支付
    //点击加油砖，付全款。
    public static final String QUAN_KUAN=HOST+"/store-app/needpay/fuquankuan";
    //点击加油砖，付定金
    public static final String DING_JIN=HOST+"/store-app/needpay/fudingjin";
    //点击加油砖，付尾款
    public static final String WEI_KUAN=HOST+"/store-app/needpay/FuWeiKuan";
    //快递支付：封装快递信息
    public static final String EXPRESS_PAY=HOST+"/store-app/expresspay/fuquankuan";
    //快递支付:签收
    public static final String CONFIRM_PAY=HOST+"/store-app/expresspay/QeuRens";

    //撤回
    public static final String CHE_HUI=HOST+"/store-app/needpay/CheHui";
    //确认
    public static final String QEU_REN=HOST+"/store-app/needpay/QeuRens";
    //离职用户
     public static final String USER_QUIT=HOST+"/store-app/user/findQuitUser";

    //ykt创建支付
    public static final String ADD_YWT_PAY=HOST+"/store-app/cmbpay/createAppPayRequestmodified";
    //ykt支付结果查询
    public static final String FIND_YWT_PAY_SATE=HOST+"/store-app/OrderMark/findIOrdermar";

    public static final String FIND_PAY_PASSWORD=HOST+"";
}
