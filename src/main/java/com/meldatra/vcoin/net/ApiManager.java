/*
 * Collects the server request paths the app uses as public static final String constants, grouped
 * loosely by area: sign-in and account, mobile top-up, orders and after-sales, addresses and bank
 * cards, recharge, the mall, cart, profit reports, sharing, coupons and notices. Values are
 * relative paths with no scheme or host. A few begin with a slash, and four hold a braced segment
 * that must be replaced with a real value before a request is sent. Three strings appear under two
 * different names each.
 */
package com.meldatra.vcoin.net;

public class ApiManager {

    /**
     * Paths under sso/ cover sign-in, third-party sign-in, code sending, registration, password
     * changes, profile updates and the phone and ranking queries near the end of the class.
     */
    public static final String LOGIN                 = "sso/login";              // 登录
    public static final String LOGIN_THREE_ISEXIST   = "sso/threeUserIsExist";   // 第三方快捷登录,是否存在
    public static final String LOGIN_THREE           = "sso/threeLogin";         // 第三方快捷登录
    public static final String FIND_MOBILE_CODE      = "sso/getAuthCode";        // 发送验证码(包括注册使用和重置密码 使用)
    public static final String REGISTER              = "sso/register";           // 注册
    public static final String RESETPASSWORD         = "sso/updatePassword";     // 重置密码
    public static final String RESETPAYPASSWORD      = "sso/updatePayPassword";   // 重置支付密码
    public static final String UPDATE_USER_IFNO      = "sso/updateMemberInfo";     // 更新用户头像昵称
    /**
     * MOBILE_COMFIRM and MOBILE_PAY_ORDER both sit under mobile/recharge/, while mobile_order_list
     * uses mobile/order/ instead.
     */
    public static final String MOBILE_COMFIRM        = "mobile/recharge/confirm"; // 手机话费的确认和支付宝方式一样
    public static final String mobile_order_list     = "mobile/order/list";       // 话费充值订单列表
    public static final String MOBILE_PAY_ORDER      = "mobile/recharge/pay";     // 话费充值订单支付接口(和其他的都不一样)
    public static final String ORDER_AFTERSALE_APPLY = "order/afterSales/apply";  // 申请售后
    /**
     * Begins with a slash, unlike its neighbours, so how it joins a base address depends on
     * whatever client resolves these paths.
     */
    public static final String appconfig_queryInvestCircuitConfig = "/appconfig/queryInvestCircuitConfig";   //投资入口支付方式跳转路线
    /**
     * Further down, coupon_getProductIdCouponList adds List to this path and
     * coupon_getProductIdInfoCoupon inserts Info before Coupon.
     */
    public static final String coupon_getProductIdCoupon = "coupon/getProductIdCoupon";   //查询指定商品id优惠券
    public static final String member_collection_addProduct = "member/collection/addProduct";   //添加收藏商品
    public static final String member_collection_deleteProduct = "member/collection/deleteProduct";   //移除收藏商品
    public static final String member_collection_listProduct = "member/collection/listProduct";   //查询用户收藏商品列表
    /**
     * Same string as ADDRESS_GET_DEFAULT below, so both names reach one endpoint, and editing one
     * constant does not change the other.
     */
    public static final String member_address_getDefault = "member/address/getDefault";   //查询默认收货地址
    public static final String appconfig_queryTransferCircuitConfig = "appconfig/queryTransferCircuitConfig";   //转让入口支付方式跳转路线
    public static final String home_more_flashPromotion_getFlashPromotionSessions = "home/more/flashPromotion/getFlashPromotionSessions";   //获取限时购场次列表
    public static final String home_more_flashPromotion_getFlashPromotionProducts = "home/more/flashPromotion/getFlashPromotionProducts";   //根据限时购场次, 获取限时购商品列表
    /**
     * Same string as BANK_QUERY_LIST below.
     */
    public static final String bankCard_queryList = "bankCard/queryList";   //查询银行卡列表
    public static final String cart_delete = "cart/delete";   //删除购物车中的商品
    /**
     * Extends the bare personal path of FINDDETAIL with an assets segment.
     */
    public static final String mine_get_user_assert = "personal/assets";   // 获取用户资产信息
    /**
     * quicken_ticket_list, make_up_token and query_making_token all sit under uzhie/hht/ and
     * differ only in the last segment (composeCoupons, compose, composIng), so a one-letter change
     * selects a different endpoint.
     */
    public static final String quicken_ticket_list = "uzhie/hht/composeCoupons";   // 查询快速合券列表
    /**
     * The list comes from this path and the total from give_sum, both under uzhie/hht/.
     */
    public static final String token_transfer_record = "uzhie/hht/historyGiven";   // 赠予算力券或者接收算力券的列表
    public static final String token_transfer_commit = "uzhie/hht/transfer";   // 提交赠予算力券
    public static final String make_up_token = "uzhie/hht/compose";
    public static final String query_making_token = "uzhie/hht/composIng";   // 查询正在合券数量
    /**
     * quicken_ticket_order_pay and ORDER_QUICKEN_CONFIRM_ALIPAY sit under uzhie/order/, apart from
     * the general order/payOrder and order/aliPay/Confirm paths further down.
     */
    public static final String quicken_ticket_order_pay = "uzhie/order/composeCoupon/pay";   // 快速合券订单支付
    public static final String ORDER_QUICKEN_CONFIRM_ALIPAY = "uzhie/order/confirm";   // 快速合券订单支付回调
    public static final String give_sum = "uzhie/hht/givenSum";   // 赠予算力券或者接收算力券的总量

    /**
     * Notice paths are split up: this list is here, and queryPushConfig, switchOnOrOff and mark
     * come at the end of the class.
     */
    public static final String NOTICE_LIST                  = "notice/list";                 // 公告列表
    public static final String ORDER_PAY_ORDER              = "order/payOrder";              // 订单支付
    public static final String BANK_ADD                     = "bankCard/add";                // 添加银行卡
    public static final String BANK_QUERY_LIST              = "bankCard/queryList";          // 银行卡列表
    public static final String BANK_QUERY_DELETE            = "bankCard/delete";             // 银行卡删除
    /**
     * The {id} segment has to be filled with an address id; ADDRESS_DELETE and ADDRESS_SET_DEFAULT
     * use the same placeholder, while ADDRESS_ADD, ADDRESS_SET_UPDATE and ADDRESS_LIST carry none.
     */
    public static final String ADDRESS_SET_GEI_ID           = "member/address/{id}";         // 根据id获取收货地址
    public static final String ADDRESS_DELETE               = "member/address/delete/{id}";  // 删除收货地址
    public static final String ADDRESS_ADD                  = "member/address/add";          // 添加收货地址
    public static final String ADDRESS_SET_UPDATE           = "member/address/update";       // 修改收货地址
    public static final String ADDRESS_LIST                 = "member/address/list";         // 收货地址列表
    public static final String ADDRESS_GET_DEFAULT          = "member/address/getDefault";   // 获取默认地址
    public static final String ADDRESS_SET_DEFAULT          = "member/address/setDefault/{id}";// 设置默认地址
    /**
     * ORDER_PAY_CONFIRM_ALIPAY and ORDER_PAY_CONFIRM_WX differ only in the channel segment before
     * Confirm.
     */
    public static final String ORDER_PAY_CONFIRM_ALIPAY     = "order/aliPay/Confirm";        // 支付宝支付确认
    public static final String ORDER_PAY_CONFIRM_WX         = "order/wxPay/Confirm";         // 微信支付确认
    public static final String UPLOAD_IMAGE                 = "oss/upload";                  // 上传文件
    public static final String ORDER_CANCEL                 = "order/cancel";                // 订单取消
    public static final String ORDER_CONFIRM_RECEIVE        = "order/confirmReceive";        // 确认收货
    public static final String ORDER_FINDDETAIL             = "order/info";                  // 订单详情
    public static final String ORDER_FINDPAGE               = "order/list";                  // 订单列表 分页
    /**
     * Extends the paged order/list path of ORDER_FINDPAGE with a merge segment.
     */
    public static final String order_list_merge             = "order/list/merge";
    /**
     * Every after-sales path starts with order/afterSales/: apply near the top, then info, orders,
     * getReasons and addDelivery here.
     */
    public static final String ORDER_AFTERSALE_DETAIL       = "order/afterSales/info";       // 售后详情
    public static final String ORDER_AFTERSALE_LIST         = "order/afterSales/orders";     // 售后列表
    public static final String ORDER_AFTERSALE_REASON       = "order/afterSales/getReasons"; // 售后原因
    public static final String ORDER_AFTERSALE_ADDDELIVERY  = "order/afterSales/addDelivery";// 添加寄回物流信息

    /**
     * CHECKREGISTER and CHECK_AUDIT_STATUS are the only paths here with an api/app/ prefix.
     */
    public static final String CHECKREGISTER          = "api/app/usercore/checkRegister";   // 检测手机号是否注册
    /**
     * Only the bare personal segment; mine_get_user_assert, personal_integration_history_list, the
     * personal/sharing paths and query_vip_task all extend it.
     */
    public static final String FINDDETAIL             = "personal";                             //个人信息明细
    public static final String CHECK_AUDIT_STATUS     = "api/app/owner/checkAuditStatus";  // 检测是否认证
    public static final String APP_UPDATE             = "home/appIsUpdate";                // 软件版本更新查询
    /**
     * HHTCPCT_transfer_list and HHTCPCT_transfer differ only by the trailing /list.
     */
    public static final String HHTCPCT_transfer_list  = "HHTCPCT/transfer/list";          // 会昏头币转出记录
    public static final String HHTCPCT_transfer       = "HHTCPCT/transfer";                   // 会昏头币转出
    /**
     * Its comment matches member_growth_list further down, but the paths differ: this one is under
     * personal/integration/history/, that one under /member/growth/.
     */
    public static final String personal_integration_history_list = "personal/integration/history/list";   //查看用户成长值历史记录
    /**
     * Ends in a .htm page name rather than an API-style path like the rest.
     */
    public static final String taobao_phone = "mobile_tel_segment.htm";   //淘宝手机号码归属地查询
    //用户充值订单提交
    public static final String recharge_add = "recharge/add";
    //只有一个微信充值传添加的订单ID
    public static final String recharge_wxPay_Confirm = "recharge/wxPayConfirm";
    //只有一个支付宝充值传添加的订单ID
    public static final String recharge_aliPay_Confirm = "recharge/aliPayConfirm";
    /**
     * {couponId} must be replaced with the coupon's id; it is the only placeholder here not named
     * {id}.
     */
    public static final String member_coupon_add = "member/coupon/add/{couponId}"; //领收优惠券
    public static final String member_coupon_list = "member/coupon/list"; //会员优惠券列表
    public static final String mobile_nouser_v2_verifyUser = "mobile/nouser/v2/verifyUser"; // 根据手机号和充值面额查询用户信息
    /**
     * The recharge/onLine/ group holds add, donePay, cancelOrder, queryDetail, query and switch.
     */
    public static final String recharge_onLine_add = "recharge/onLine/add"; //会员添加线下充值订单
    public static final String recharge_onLine_donePay = "recharge/onLine/donePay"; //已支付成功确认订单
    public static final String recharge_onLine_cancelOrder = "recharge/onLine/cancelOrder"; //取消订单
    public static final String recharge_onLine_queryDetail = "recharge/onLine/queryDetail"; //线下充值订单详情
    /**
     * recharge_donePay, recharge_query and recharge_queryDetail mirror recharge_onLine_donePay,
     * recharge_onLine_query and recharge_onLine_queryDetail with the onLine segment left out.
     */
    public static final String recharge_donePay = "recharge/donePay";
    public static final String recharge_query = "recharge/query";
    public static final String recharge_queryDetail = "recharge/queryDetail";
    public static final String recharge_onLine_query = "recharge/onLine/query";
    public static final String recharge_onLine_switch = "recharge/onLine/switch";

    /**
     * Starts with a slash, as do share_getInviteUrlAndGrowth, home_prompting and
     * appconfig_queryInvestCircuitConfig.
     */
    public static final String member_growth_list = "/member/growth/list";   //查看用户成长值历史记录
    public static final String share_getInviteUrlAndGrowth = "/share/getInviteUrlAndGrowth";   //获取会员邀请链接和邀请获得成长值描述
    /**
     * SHARE_GET_INVITE_LIST and SHARE_GET_INVITE have no leading slash, unlike
     * share_getInviteUrlAndGrowth just above, though all three sit under share/.
     */
    public static final String SHARE_GET_INVITE_LIST = "share/getInviteList";   //获取会员二维码邀请列表
    public static final String SHARE_GET_INVITE = "share/getInvite";   //获取会员的二维码邀请链接
    public static final String integration_list = "integration/list";   //积分流水升级和不升级流水
    /**
     * Ends at uzhie/hht/history, the stem that token_transfer_record extends to historyGiven.
     */
    public static final String mine_token_transaction = "uzhie/hht/history";
    public static final String home_prompting = "/home/prompting";   //加载提示
    /* *******************商城接口****************************** */

    public static final String productCategory_list_withChildren = "productCategory/list/withChildren ";
    /**
     * product_getCategoryProductList and product_getCategoryProductListNew share a comment and
     * differ only by the New suffix; product_getCategoryProductListHome further down is a third
     * variant.
     */
    public static final String product_getCategoryProductList = "product/getCategoryProductList";  //金卡  钻卡 会员 特惠商品
    public static final String product_getCategoryProductListNew = "product/getCategoryProductListNew";  //金卡 钻卡 会员 特惠商品
    public static final String product_getVIPProductList = "product/getVIPProductList";  //会员商品
    public static final String product_getThresholdProductList = "product/getThresholdProductList";  //高门槛专区
    public static final String productCategory_list_query = "productCategory/list/query";  //商品查询
    //首页热区显示
    public static final String home_get_ad_list = "home/advertise/list";
    //首页热区和底部列表商品显示
    public static final String home_get_random_product_list = "home/q/randomProducts";
    //首页搜索框广告
    public static final String home_advertise_list = "home/advertise/list";
    //首页话费充值广告弹窗
    public static final String home_advertise_pop = "home/advertise/pop";
    //我的金额 可用算力券 随机退回算力券的订单
    public static final String home_get_amount_and_random_order = "home/q/tokenAndOrders";
    /**
     * productCategory_front_list and productCategory_front_products sit under
     * productCategory/front/, next to the productCategory/list/ paths above.
     */
    public static final String productCategory_front_list = "productCategory/front/list";
    public static final String productCategory_front_products = "productCategory/front/products";
    //VIP中心会员推广
    public static final String product_getVIPProductSearch = "product/getVIPProductSearch";
    //商城首页
    public static final String home_indexHead = "home/indexHead";
    /**
     * home_indexHead, home_indexBody, home_discount and home_more all sit under home/, and only
     * the first carries a comment.
     */
    public static final String home_indexBody = "home/indexBody";
    public static final String home_discount = "home/discount";
    public static final String home_more = "home/more";
    //商品详情接口
    public static final String product_getProductInfo = "product/getProductInfo";
    /**
     * Third variant of the product/getCategoryProductList path, this one with a Home suffix.
     */
    public static final String product_getCategoryProductListHome = "product/getCategoryProductListHome";
    //商品添加购物车
    public static final String cart_add = "cart/add ";
    //话费首页菜单列表（新）
    public static final String home_navigation_list = "home/navigation/list";
    //话费产品列表
    public static final String home_navigation_lister = "home/navigation/lister";

    /**
     * cart_subOrAddQuantity, the two cart/selectShoppingCart paths and cart_selectAll below all
     * sit under cart/, as do the settlement and coupon paths.
     */
    public static final String cart_subOrAddQuantity = "cart/subOrAddQuantity";
    public static final String cart_selectShoppingCartIntegral = "cart/selectShoppingCartIntegral";
    public static final String cart_selectShoppingCartProduct = "cart/selectShoppingCartProduct";
    //购物车结算
    public static final String cart_cartSettlement = "cart/cartSettlement";
    /**
     * Sits under cart/ beside cart_cartSettlement and has no comment of its own.
     */
    public static final String cart_productSettlement = "cart/productSettlement";
    //用户测量统计排行
    public static final String profit_subordinateConsumptionRanking = "profit/subordinateConsumptionRanking";
    /**
     * Shares the profit/subordinateConsumption stem with the ranking path above it and ends in
     * Report instead.
     */
    public static final String profit_subordinateConsumptionReport = "profit/subordinateConsumptionReport";
    //中罐分利园裂变收益
    public static final String profit_zgflProfit = "profit/zgflProfit";
    //推荐奖励裂变收益
    public static final String profit_tjjlProfit = "profit/tjjlProfit";
    //线金反佣平台裂变收益
    public static final String profit_xjfyptjlProfit = "profit/xjfyptjlProfit";
    //我的灵活收益
    public static final String profit_myProfit = "profit/myProfit";
    //user 右上角活动图片
    public static final String home_content = "home/content";
    //分享用户是否已上架
    public static final String share_getProInfoUrl = "share/getProInfoUrl";
    //众创商品下单接口
    public static final String order_addOrder = "order/addOrder";
    /**
     * Uses the same mobile/recharge/ stem as MOBILE_COMFIRM and MOBILE_PAY_ORDER, whereas
     * mobile_order_list uses mobile/order/list.
     */
    public static final String mobileRechargeList = "mobile/recharge/list";

    //创客下单商品
    public static final String order_member_level_pay = "order/member/level/pay";
    //获取 购买 创客协议
    public static final String order_member_level_confirm = "order/member/level/confirm";
    /**
     * Shares order/member/ with the level pay and confirm paths above but uses an upgrade segment.
     */
    public static final String order_member_upgrade_Tips = "order/member/upgrade/Tips";
    //我的-->升级会员-->我要接取
    public static final String order_createOrder = "order/createOrder";
    // 获取七日签到次数
    public static final String member_signIn_repeaterCount = "member/signIn/repeaterCount";
    //签到
    public static final String member_signIn_sign = "member/signIn/sign";
    //商城模块的 金卡和 钻卡会员内部的专区专属商品
    public static final String product_memberAreaHome = "product/memberAreaHome";
    /**
     * product_memberEquityHome and product_kimMemberEquityHome differ only by the kim prefix in
     * the last segment, and both sit beside product_memberAreaHome under product/.
     */
    public static final String product_memberEquityHome = "product/memberEquityHome";
    public static final String product_kimMemberEquityHome = "product/kimMemberEquityHome";
    //今日商品接口
    public static final String home_q_homecoupon = "home/q/homecoupon";

    //全选
    public static final String cart_selectAll = "cart/selectAll";

    //获取物流信息
    public static final String logistics_queryLogisticsInfo = "logistics/queryLogisticsInfo";
    //服务协议
    public static final String home_agreement = "home/agreement";

    //用户优惠券
    public static final String coupon_category_list = "coupon/category/list";
    //用户优惠券
    public static final String coupon_product_list = "coupon/product/list";
    //查询用户是否符合领取优惠券条件
    public static final String cart_getProductCategoryCouponList = "cart/getProductCategoryCouponList";
    //查询用户是否符合领取优惠券条件
    public static final String cart_getProductCategoryCouponList133 = "cart/getProductCategoryCouponList133";
    //领收折扣券
    public static final String coupon_listAll = "coupon/listAll";
    //获取推广规则
    public static final String personal_sharing_inviterules = "personal/sharing/inviterules";
    //获取推广二维码
    public static final String personal_sharing_product = "personal/sharing/product";
    //获取普通商品二维码
    public static final String personal_sharing_product_normal = "personal/sharing/product/normal";
    //获取分享二维码信息
    public static final String personal_sharing_product_share = "personal/sharing/product/share";
    //商家搜索
    public static final String esProduct_search = "esProduct/search";
    //分享用户等级详情
    public static final String personal_sharing_pageinfo = "personal/sharing/pageinfo";
    //预备营养师升级
    public static final String query_vip_task = "personal/getLevelTask";
    /**
     * Sits next to query_vip_task under personal/, with levelUpgrade in place of getLevelTask.
     */
    public static final String commit_task = "personal/levelUpgrade";

    //点击购买领取的商品详情
    public static final String coupon_getProductIdCouponList = "coupon/getProductIdCouponList"; // 获取单个商品的优惠券信息
    //热区跳转优惠购买
    public static final String coupon_getProductIdInfoCoupon = "coupon/getProductIdInfoCoupon"; // 获取单个商品的优惠券信息
    /**
     * cart_couponList and cart_choiceCoupon are coupon paths under cart/; cart_couponListNew at
     * the end extends the same couponList stem with New.
     */
    public static final String cart_couponList = "cart/couponList"; // 获取商品的优惠券
    /**
     * The choiceCoupon segment under cart/ is used by no other path here.
     */
    public static final String cart_choiceCoupon = "cart/choiceCoupon"; // 选择优惠券
    //更换手机号
    public static final String sso_updateToNewPhone = "sso/updateToNewPhone"; // 更换手机号
    //积分转入和漏掉中心根据算力期限倒叙
    public static final String sso_queryByGrouthDesc = "sso/queryByGrouthDesc"; // 分值 根据算力值，和成长值 降序接口
    //查询消息推送开关状态接口
    public static final String notice_queryPushConfig = "notice/queryPushConfig"; // 查询消息推送开关状态接口
    //消息推送开关
    public static final String notice_switchOnOrOff = "notice/switchOnOrOff"; // 消息推送开关
    //标记通知是否为已读
    public static final String notice_mark = "notice/mark"; // 标记通知是否为已读
    //全系统优惠券可用接口
    public static final String cart_couponListNew = "cart/couponListNew"; // 全系统优惠券可用接口
    //转入首页广告开关
    public static final String home_q_transferSkipOnOff = "home/q/transferSkipOnOff"; // 转入首页广告开关

}
