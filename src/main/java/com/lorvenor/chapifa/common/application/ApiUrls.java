/*
 * Holds every server endpoint the app calls as a public static final string, each built from a
 * handler address, an action query parameter that picks the operation, and the shared sysParams
 * suffix. All values are computed once, when the class is first initialized, so system information
 * read at that moment stays fixed for the life of the class. Most entries use one host. chatUrl
 * uses a separate upload host, and appLoginScanUrl and appLoginScanByIdUrl hold only a relative
 * path with no host. saveOrderTxnUrl and saveOrderTxnSecondUrl build the same string.
 */
package com.lorvenor.chapifa.common.application;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

/**
 *
 * api接口
 *
 */

public class ApiUrls {

    /**
     * Starts with "&" because every URL below already opens its query with "?action=...", so this
     * joins on as a second parameter. For example, categoryListUrl becomes the handler address,
     * then "?action=getcategorylist", then "&sys=" and the text returned by getSysInfo. It must
     * stay declared above all the URLs. Java forbids reading a static field by simple name in an
     * earlier static initializer, so moving it lower would not compile. Its value is taken once
     * during class initialization and never recomputed.
     */
    public static final String sysParams = "&sys=" + PriceFormatter2.getSysInfo(MyApplication.getInstance());//系统信息

    //获取根目录分类（产品）
    public static final String categoryListUrl = "https://api.shop.example/common/Handler.ashx?action=getcategorylist" + sysParams;

    //获取产品
    public static final String productsUrl = "https://api.shop.example/common/Handler.ashx?action=GetProducts" + sysParams;

    //首页信息
    public static final String appHomeUrl = "https://api.shop.example/common/Handler.ashx?action=apphome" + sysParams;

    //登录接口
    //根据账户密码进行登录操作
    public static final String loginAccountUrl = "https://api.shop.example/common/Handler.ashx?action=login_account" + sysParams;
    //根据手机短信验证码进行登录操作
    public static final String loginSmsUrl = "https://api.shop.example/common/Handler.ashx?action=login_sms" + sysParams;

    //登录短信发送
    public static final String loginMsgUrl = "https://api.shop.example/common/Handler.ashx?action=login_msg" + sysParams;

    //支付宝快捷登录
    public static final String aliMobileLoginUrl = "https://api.shop.example/common/Handler.ashx?action=ali_mobile_login" + sysParams;

    //注册接口
    public static final String regMobileUrl = "https://api.shop.example/common/Handler.ashx?action=reg_mobile" + sysParams;
    /**
     * Uses the reg_mobileadd action and falls under the registration group that starts with
     * regMobileUrl above. Like every entry, its final value is the handler address, then its
     * action, then the sys suffix, fixed when the class is initialized.
     */
    public static final String regMobileAddUrl = "https://api.shop.example/common/Handler.ashx?action=reg_mobileadd" + sysParams;
    //发送短信接口
    public static final String regSmsUrl = "https://api.shop.example/common/Handler.ashx?action=reg_sms" + sysParams;

    //获取商品详情
    public static final String productUrl = "https://api.shop.example/common/Handler.ashx?action=GetProduct" + sysParams;

    //更新商品点击率
    public static final String updateHitsUrl = "https://api.shop.example/common/Handler.ashx?action=updatehits" + sysParams;

    //添加关键词
    public static final String addKeyWordsUrl = "https://api.shop.example/common/Handler.ashx?action=AddKeyWords" + sysParams;

    //添加购物车
    public static final String addCartUrl = "https://api.shop.example/common/Handler.ashx?action=add-cart" + sysParams;

    //添加收藏
    public static final String addFavoriteUrl = "https://api.shop.example/common/Handler.ashx?action=AddFavorite" + sysParams;

    //订单预览
    public static final String orderSubmitPreviewUrl = "https://api.shop.example/common/Handler.ashx?action=ordersubmit-preview" + sysParams;


    //注册用户补全信息
    public static final String regUpdateAccountUrl = "https://api.shop.example/common/Handler.ashx?action=reg_updateaccount" + sysParams;

    //获取收藏列表
    public static final String favoriteListUrl = "https://api.shop.example/common/Handler.ashx?action=favorite_list" + sysParams;
    //删除已收藏产品
    public static final String favoriteRemoveIdsUrl = "https://api.shop.example/common/Handler.ashx?action=favorite_remove_ids" + sysParams;

    //删除已收藏店铺
    public static final String favoriteShopRemoveIdsUrl = "https://api.shop.example/common/Handler.ashx?action=favorite_shop_remove_ids" + sysParams;

    //取消收藏产品
    public static final String favoriteRemoveUrl = "https://api.shop.example/common/Handler.ashx?action=favorite-remove" + sysParams;

    //收藏的店铺列表
    public static final String favoriteShopListUrl = "https://api.shop.example/common/Handler.ashx?action=favorite_shop_list" + sysParams;
    //收藏店铺
    public static final String favShopUrl = "https://api.shop.example/common/Handler.ashx?action=fav_shop" + sysParams;
    //删除收藏的店铺
    public static final String delFavShopUrl = "https://api.shop.example/common/Handler.ashx?action=del_fav_shop" + sysParams;

    //用户地址列表
    public static final String addressListUrl = "https://api.shop.example/common/Handler.ashx?action=addresslist" + sysParams;

    //获取店铺地址列表
    public static final String shopAddressListUrl = "https://api.shop.example/common/Handler.ashx?action=getshopasaddresslist" + sysParams;

    //创建修改地址
    public static final String addressSaveUrl = "https://api.shop.example/common/Handler.ashx?action=address-save" + sysParams;

    //渠道推广
    public static final String addPinDaoTjUrl = "https://api.shop.example/common/Handler.ashx?action=addpindaotj" + sysParams;

    //将店铺地址保存为我的收货地址
    public static final String saveShopAddressUrl = "https://api.shop.example/common/Handler.ashx?action=saveshopasaddress" + sysParams;

    //删除地址
    public static final String addressDeleteUrl = "https://api.shop.example/common/Handler.ashx?action=address-delete" + sysParams;

    //获取用户信息
    public static final String userInfoUrl = "https://api.shop.example/common/Handler.ashx?action=getuserinfo" + sysParams;

    //更新用户信息
    public static final String updateUserInfoUrl = "https://api.shop.example/common/Handler.ashx?action=updateuserinfo" + sysParams;

    //获取店铺资质
    public static final String shopZizhiUrl = "https://api.shop.example/common/Handler.ashx?action=getshopzizhi" + sysParams;

    //更新个人信息
    public static final String updatePersonInfoUrl = "https://api.shop.example/common/Handler.ashx?action=updatepersoninfo" + sysParams;

    //获取店铺
    public static final String storesUrl = "https://api.shop.example/common/Handler.ashx?action=getstores" + sysParams;

    //店铺分类
    public static final String storesCategoryUrl = "https://api.shop.example/common/Handler.ashx?action=getstorescategory" + sysParams;

    //店铺产品
    public static final String storesProductsUrl = "https://api.shop.example/common/Handler.ashx?action=getstoresproducts" + sysParams;

    //店铺信息
    public static final String storesInfoUrl = "https://api.shop.example/common/Handler.ashx?action=getstoresinfo" + sysParams;


    //我的订单
    public static final String userOrderListUrl = "https://api.shop.example/common/Handler.ashx?action=userorderlist" + sysParams;

    //我的购物车数据
    public static final String cartListUrl = "https://api.shop.example/common/Handler.ashx?action=getcartlist" + sysParams;

    //修改购物车产品数量
    public static final String updateCartUrl = "https://api.shop.example/common/Handler.ashx?action=update_cart" + sysParams;

    //删除购物车产品
    public static final String cartDeleteUrl = "https://api.shop.example/common/Handler.ashx?action=cartdelete" + sysParams;

    //订单提交
    public static final String orderSubmitUrl = "https://api.shop.example/common/Handler.ashx?action=ordersubmit" + sysParams;
    //订单详情
    public static final String orderDetailUrl = "https://api.shop.example/common/Handler.ashx?action=orderdetail" + sysParams;

    //获取秒杀商品
    public static final String msProductsUrl = "https://api.shop.example/common/Handler.ashx?action=getmsproducts" + sysParams;

    //获取秒杀列表
    public static final String msListUrl = "https://api.shop.example/common/Handler.ashx?action=getmslist" + sysParams;

    //物流详情
    public static final String expressDetailUrl = "https://api.shop.example/common/Handler.ashx?action=express_detail" + sysParams;

    //删除订单
    public static final String deleteOrderUrl = "https://api.shop.example/common/Handler.ashx?action=deleteorder" + sysParams;

    // 	确认收货
    public static final String affirmReceivedUrl = "https://api.shop.example/common/Handler.ashx?action=affirm_received" + sysParams;

    //取消订单（未付款订单）
    public static final String notPayCancelOrderUrl = "https://api.shop.example/common/Handler.ashx?action=notpaycancelorder" + sysParams;

    //售后申请
    public static final String shouhouApplyUrl = "https://api.shop.example/common/Handler.ashx?action=shouhoushenqing" + sysParams;

    //取消订单项（已付款）
    public static final String cancelOrderItemPaiedUrl = "https://api.shop.example/common/Handler.ashx?action=cancelorderitempaied" + sysParams;

    //支付数据
    public static final String appPayDataUrl = "https://api.shop.example/common/Handler.ashx?action=app_pay_data" + sysParams;

    //获取支付宝支付信息
    public static final String alipayUrl = "https://api.shop.example/common/Handler.ashx?action=getalipay" + sysParams;

    //开通店铺
    public static final String activeStoreUrl = "https://api.shop.example/common/Handler.ashx?action=activestore" + sysParams;

    //店铺信息
    public static final String storeDefaultUrl = "https://api.shop.example/common/Handler.ashx?action=storedefault" + sysParams;

    //我的店铺
    public static final String userDefaultUrl = "https://api.shop.example/common/Handler.ashx?action=userdefault" + sysParams;

    //店铺设置
    public static final String storeSettingUrl = "https://api.shop.example/common/Handler.ashx?action=storesetting" + sysParams;

    //店铺产品列表
    public static final String storeProductsUrl = "https://api.shop.example/common/Handler.ashx?action=storeproducts" + sysParams;

    //店铺订单列表
    public static final String storeOrderListUrl = "https://api.shop.example/common/Handler.ashx?action=storeorderlist" + sysParams;
    //商品评论
    public static final String goodsCommentUrl = "https://api.shop.example/common/Handler.ashx?action=getgoodscomment" + sysParams;

    //我的评论接口
    public static final String myCommentsUrl = "https://api.shop.example/common/Handler.ashx?action=mycomments" + sysParams;

    //添加评论接口
    public static final String addCommentsUrl = "https://api.shop.example/common/Handler.ashx?action=addcomments" + sysParams;
    //银行卡验证码
    public static final String bankSmsUrl = "https://api.shop.example/common/Handler.ashx?action=bank_sms" + sysParams;
    //绑定银行卡
    public static final String addUserBankUrl = "https://api.shop.example/common/Handler.ashx?action=adduserbank" + sysParams;

    //解除绑定
    public static final String delUserBankUrl = "https://api.shop.example/common/Handler.ashx?action=deluserbank" + sysParams;

    //用户银行卡列表
    public static final String userBankListUrl = "https://api.shop.example/common/Handler.ashx?action=userbanklist" + sysParams;
    //获取物流
    public static final String expressUrl = "https://api.shop.example/common/Handler.ashx?action=getexpress" + sysParams;

    //生成新订单
    public static final String saveOrderTxnUrl = "https://api.shop.example/common/Handler.ashx?action=SaveOrderTXN" + sysParams;

    //售后管理
    public static final String storeAfOrdersUrl = "https://api.shop.example/common/Handler.ashx?action=storeaforders" + sysParams;

    //售后订单详情
    public static final String afOrderDetailUrl = "https://api.shop.example/common/Handler.ashx?action=getaforderdetail" + sysParams;

    //售后日志
    public static final String afOrderLogUrl = "https://api.shop.example/common/Handler.ashx?action=getaforderlog" + sysParams;

    //同意退款
    public static final String agreeRefundUrl = "https://api.shop.example/common/Handler.ashx?action=tongyituikuan" + sysParams;

    //同意换货
    public static final String agreeExchangeUrl = "https://api.shop.example/common/Handler.ashx?action=tongyihuanhuo" + sysParams;

    //不同意换货
    public static final String refuseExchangeUrl = "https://api.shop.example/common/Handler.ashx?action=donthuanhuo" + sysParams;

    //用户售后订单
    public static final String userAfOrdersUrl = "https://api.shop.example/common/Handler.ashx?action=useraforders" + sysParams;

    //取消售后申请
    public static final String cancelAfoUrl = "https://api.shop.example/common/Handler.ashx?action=cancleafo" + sysParams;

    //用户寄件
    public static final String jijianCustomerUrl = "https://api.shop.example/common/Handler.ashx?action=jijian_customer" + sysParams;

    //店铺寄件
    public static final String jijianShopUrl = "https://api.shop.example/common/Handler.ashx?action=jijian_shop" + sysParams;

    //生成新订单
    public static final String saveOrderTxnSecondUrl = "https://api.shop.example/common/Handler.ashx?action=SaveOrderTXN" + sysParams;

    //同意退货接口
    public static final String agreeReturnGoodsUrl = "https://api.shop.example/common/Handler.ashx?action=tongyituihuo" + sysParams;

    //订单数量接口
    public static final String storeOrdersAmountUrl = "https://api.shop.example/common/Handler.ashx?action=storeordersamount" + sysParams;

    //店铺售后地址
    public static final String storeShouhouAddressUrl = "https://api.shop.example/common/Handler.ashx?action=getstoreshouhouaddress" + sysParams;

    //钱包接口
    public static final String userMoneyUrl = "https://api.shop.example/common/Handler.ashx?action=getusermoney" + sysParams;

    //店铺经营统计数据
    public static final String userOrdersTjUrl = "https://api.shop.example/common/Handler.ashx?action=userorderstj" + sysParams;

    //相互发送消息接口
    public static final String chatUrl = "http://www.upload.example/api/AppUploadHandler.ashx?action=chat" + sysParams;

    //获取消息
    public static final String messageUrl = "https://api.shop.example/common/Handler.ashx?action=getmessage" + sysParams;

    //获取消息过的朋友
    public static final String friendsUrl = "https://api.shop.example/common/Handler.ashx?action=getfriends" + sysParams;

    //计量单位
    public static final String unitUrl = "https://api.shop.example/common/Handler.ashx?action=getunit" + sysParams;

    //添加/编辑产品规格
    public static final String storeProductSpecEditUrl = "https://api.shop.example/common/Handler.ashx?action=storeproductspec_edit" + sysParams;

    //获取产品规格
    public static final String storeProductSpecUrl = "https://api.shop.example/common/Handler.ashx?action=getstoreproductspec" + sysParams;

    //添加新产品
    public static final String addStoreProductUrl = "https://api.shop.example/common/Handler.ashx?action=addstoreproduct" + sysParams;

    //商品分类列表
    public static final String storeCategoryInfoUrl = "https://api.shop.example/common/Handler.ashx?action=getstorecategoryinfo" + sysParams;

    //编辑分类
    public static final String editStoreCategoryUrl = "https://api.shop.example/common/Handler.ashx?action=editstorecategory" + sysParams;

    //设置登录密码
    public static final String setPasswordUrl = "https://api.shop.example/common/Handler.ashx?action=setpassword" + sysParams;

    //发送修改手机验证码
    public static final String sendUpdateMobileSmsUrl = "https://api.shop.example/common/Handler.ashx?action=send_updatemobile_sms" + sysParams;

    //更换手机号码
    public static final String updateMobileUrl = "https://api.shop.example/common/Handler.ashx?action=updatemobile" + sysParams;

    //店铺商品列表
    public static final String storeProductInfoUrl = "https://api.shop.example/common/Handler.ashx?action=getstoreproductinfo" + sysParams;

    //更新客户端Key
    public static final String updateTokenUrl = "https://api.shop.example/common/Handler.ashx?action=updatetoken" + sysParams;

    //热门搜索
    public static final String hotSearchKeyUrl = "https://api.shop.example/common/Handler.ashx?action=gethotsearchkey" + sysParams;

    //发货通知列表
    public static final String shipNoticeUrl = "https://api.shop.example/common/Handler.ashx?action=getshipnotice" + sysParams;

    //售后通知列表
    public static final String afterSaleNoticeUrl = "https://api.shop.example/common/Handler.ashx?action=getaftersalenotice" + sysParams;

    //获取系统公告
    public static final String sysAlertUrl = "https://api.shop.example/common/Handler.ashx?action=getsysalert" + sysParams;

    //店铺分类列表
    public static final String shopCategoryListUrl = "https://api.shop.example/common/Handler.ashx?action=getshopcategorylist" + sysParams;

    //更改用户名
    public static final String updateUserNameUrl = "https://api.shop.example/common/Handler.ashx?action=updateusername" + sysParams;

    //查看某订单详情
    public static final String shopOrderDetailUrl = "https://api.shop.example/common/Handler.ashx?action=getshoporderdetail" + sysParams;

    //提现接口
    public static final String userWithdrawUrl = "https://api.shop.example/common/Handler.ashx?action=userwithdraw1" + sysParams;

    //获取分享信息
    public static final String shareUrl = "https://api.shop.example/common/Handler.ashx?action=getshare" + sysParams;

    //在售下架
    public static final String updateProductOnSaleUrl = "https://api.shop.example/common/Handler.ashx?action=updateproductonsale" + sysParams;

    //保存商品图片
    public static final String updateProductPicUrl = "https://api.shop.example/common/Handler.ashx?action=updateproductpic" + sysParams;

    //获取聊天店铺信息
    public static final String chatShopInfoUrl = "https://api.shop.example/common/Handler.ashx?action=getchatshopinfo" + sysParams;

    //微信登录接口
    public static final String wechatLoginUrl = "https://api.shop.example/common/Handler.ashx?action=wechatlogin" + sysParams;
    //QQ登录接口
    public static final String qqLoginUrl = "https://api.shop.example/common/Handler.ashx?action=qqlogin" + sysParams;
    //扫码登录接口
    public static final String appLoginScanUrl = "common/handler.ashx?action=apploginscan" + sysParams;
    //扫码登录，生成登录信息
    public static final String appLoginScanByIdUrl = "common/handler.ashx?action=apploginscanbyid" + sysParams;

    //获取APP版本信息
    public static final String appVersionUrl = "https://api.shop.example/common/handler.ashx?action=appversion" + sysParams;
    //意见反馈接口
    public static final String addFeedbackUrl = "https://api.shop.example/common/handler.ashx?action=addfeedback" + sysParams;

    //删除聊天消息
    public static final String delMsgByNoUrl = "https://api.shop.example/common/handler.ashx?action=delmsgbyno" + sysParams;

    //置顶聊天
    public static final String topFriendsUrl = "https://api.shop.example/common/handler.ashx?action=topfriends" + sysParams;

    //删除聊天记录
    public static final String delFriendsUrl = "https://api.shop.example/common/handler.ashx?action=delfriends" + sysParams;

    //取消顶置聊天
    public static final String cancelTopFriendsUrl = "https://api.shop.example/common/handler.ashx?action=cancletopfriends" + sysParams;

    //更新聊天消息状态
    public static final String updateMsgReadStatusByNoUrl = "https://api.shop.example/common/handler.ashx?action=updatemsgreadstatusbyno" + sysParams;

    //获取未读聊天信息数
    public static final String unreadMsgCountUrl = "https://api.shop.example/common/handler.ashx?action=getunreadmsgcount" + sysParams;

    //获取产品属性接口
    public static final String productAttrUrl = "https://api.shop.example/common/handler.ashx?action=getproductattr" + sysParams;

    //调整订单金额
    public static final String updateOrderAmountUrl = "https://api.shop.example/common/handler.ashx?action=updateorder_amount" + sysParams;

    //更新资质
    public static final String updateShopZihiUrl = "https://api.shop.example/common/handler.ashx?action=updateshopzihi" + sysParams;

    //添加优惠券
    public static final String addCouponUrl = "https://api.shop.example/common/handler.ashx?action=addcoupon" + sysParams;

    //获取店铺优惠券
    public static final String shopCouponsUrl = "https://api.shop.example/common/handler.ashx?action=getshopcoupons" + sysParams;

    //获取用户优惠券
    public static final String userCouponsUrl = "https://api.shop.example/common/handler.ashx?action=getusercoupons" + sysParams;

    //从店铺领取优惠券
    public static final String couponsFromShopUrl = "https://api.shop.example/common/handler.ashx?action=getcouponsfromshop" + sysParams;

    //获取优惠券信息
    public static final String shopCouponUrl = "https://api.shop.example/common/handler.ashx?action=getshopcoupon" + sysParams;

    //从消息中获取优惠券
    public static final String couponFromChatUrl = "https://api.shop.example/common/handler.ashx?action=getcouponfromchat" + sysParams;

    //确认地址
    public static final String confirmAddressUrl = "https://api.shop.example/common/handler.ashx?action=confirmaddress" + sysParams;

    //更新收货人信息
    public static final String updateConsigneeUrl = "https://api.shop.example/common/handler.ashx?action=updateconsignee" + sysParams;

    //更新优惠券信息
    public static final String updateShopCouponUrl = "https://api.shop.example/common/handler.ashx?action=updateshopcoupon" + sysParams;

    //删除优惠券
    public static final String deleteCouponUrl = "https://api.shop.example/common/handler.ashx?action=deletecoupon" + sysParams;

    //获取消息数
    public static final String msgCountUrl = "https://api.shop.example/common/handler.ashx?action=getmsgcount" + sysParams;

    //关于我们
    public static final String aboutUsUrl = "https://api.shop.example/common/handler.ashx?action=getaboutus" + sysParams;

    //调整价格
    public static final String modifyOrderAmountUrl = "https://api.shop.example/common/handler.ashx?action=modifyorderamount" + sysParams;

    //更新发货通知
    public static final String updateShipNoticeUrl = "https://api.shop.example/common/handler.ashx?action=updateshipnotice" + sysParams;

    //更新售后通知
    public static final String updateAfterSaleNoticeUrl = "https://api.shop.example/common/handler.ashx?action=updateaftersalenotice" + sysParams;

    //活动列表
    public static final String activityListUrl = "https://api.shop.example/common/handler.ashx?action=getactivitylist" + sysParams;

    //已报名商品列表
    public static final String enrolmentProductsUrl = "https://api.shop.example/common/handler.ashx?action=getenrolmentproducts" + sysParams;

    //某活动的报名商品
    public static final String activityProductsUrl = "https://api.shop.example/common/handler.ashx?action=getactivitytproducts" + sysParams;

    //报名商品接口
    public static final String enrolmentProductUrl = "https://api.shop.example/common/handler.ashx?action=enrolmentproduct" + sysParams;

    //取消活动报名商品
    public static final String delEnrolmentProductUrl = "https://api.shop.example/common/handler.ashx?action=delenrolmentproduct" + sysParams;

    //设置订单备注
    public static final String setOrderRemarkUrl = "https://api.shop.example/common/handler.ashx?action=setorderremark" + sysParams;

    //获取店铺运费模板
    public static final String shopYunfeiMubanUrl = "https://api.shop.example/common/handler.ashx?action=getshopyunfeimuban" + sysParams;

    //更新运费模板
    public static final String updateShopYunfeiMubanUrl = "https://api.shop.example/common/handler.ashx?action=updateshopyunfeimuban" + sysParams;

    //店铺运费模板详情
    public static final String shopYunfeiMubanInfoUrl = "https://api.shop.example/common/handler.ashx?action=getshopyunfeimubaninfo" + sysParams;

    //获取免邮设置
    public static final String shopOrderDiscountShipUrl = "https://api.shop.example/common/handler.ashx?action=getshoporderdiscount_ship" + sysParams;

    //设置满多少免邮接口
    public static final String setShopOrderDiscountUrl = "https://api.shop.example/common/handler.ashx?action=setshoporderdiscount" + sysParams;

    //获取提现记录
    public static final String userCommissionRaplyUrl = "https://api.shop.example/common/handler.ashx?action=getusercommissionraply" + sysParams;

    //按类型获取产品
    public static final String productsTypeUrl = "https://api.shop.example/common/handler.ashx?action=getproductstype" + sysParams;

    //判断新人优惠券是否领过
    public static final String isNewUserCouponUrl = "https://api.shop.example/common/handler.ashx?action=isgetnewusercoupon" + sysParams;

    //领取优惠券
    public static final String newUserCouponUrl = "https://api.shop.example/common/handler.ashx?action=getnewusercoupon" + sysParams;

    //红包展示
    public static final String hongbaoShowUrl = "https://api.shop.example/common/handler.ashx?action=gethongbaoshow" + sysParams;

    //领取红包
    public static final String hongbaoUrl = "https://api.shop.example/common/handler.ashx?action=gethongbao" + sysParams;

    //获取红包记录
    public static final String hongbaoLogUrl = "https://api.shop.example/common/handler.ashx?action=gethongbaolog" + sysParams;

    //积分记录获取
    public static final String userPointsLogUrl = "https://api.shop.example/common/handler.ashx?action=getuserpointslog" + sysParams;

    //签到接口
    public static final String qiandaoUrl = "https://api.shop.example/common/handler.ashx?action=qiandao" + sysParams;

    //获取系统设置接口
    public static final String settingUrl = "https://api.shop.example/common/handler.ashx?action=getsetting" + sysParams;

    //添加到黑名单
    public static final String addBlacklistUrl = "https://api.shop.example/common/handler.ashx?action=addblacklist" + sysParams;

    //黑名单列表
    public static final String blackUserListUrl = "https://api.shop.example/common/handler.ashx?action=getblackuserlist" + sysParams;

    //移出黑名单
    public static final String removeBlacklistUrl = "https://api.shop.example/common/handler.ashx?action=removeblacklist" + sysParams;

    //产品反馈
    public static final String addProductFeedbackUrl = "https://api.shop.example/common/handler.ashx?action=addproductfeedback" + sysParams;

    //获取捡定单产品接口
    public static final String jiandingUrl = "https://api.shop.example/common/Handler.ashx?action=getjianding" + sysParams;

    //提交捡定订单接口
    public static final String addJiandingOrderUrl = "https://api.shop.example/common/Handler.ashx?action=addjiandingorder" + sysParams;

    //捡定订单列表
    public static final String jiandingListUrl = "https://api.shop.example/common/Handler.ashx?action=getjiandinglist" + sysParams;

    //交保证金接口
    public static final String bzjPayUrl = "https://api.shop.example/common/Handler.ashx?action=bzjpay" + sysParams;

    //交vip接口
    public static final String vipPayUrl = "https://api.shop.example/common/Handler.ashx?action=vippay" + sysParams;

    //从产品库选产品（添加广告）
    public static final String adProductsUrl = "https://api.shop.example/common/Handler.ashx?action=getadproducts" + sysParams;

    //发布推广
    public static final String addAdOrderUrl = "https://api.shop.example/common/Handler.ashx?action=addadorder" + sysParams;

    //推广产品列表
    public static final String adOrderListUrl = "https://api.shop.example/common/Handler.ashx?action=getadorderlist" + sysParams;

    //设置推广商品
    public static final String setAdOrderProductUrl = "https://api.shop.example/common/Handler.ashx?action=setadorderproduct" + sysParams;

    //发送产品链接
    public static final String sendProLinkUrl = "https://api.shop.example/common/Handler.ashx?action=sendprolink" + sysParams;

    //店铺tab
    public static final String shopTabUrl = "https://api.shop.example/common/Handler.ashx?action=getshoptab" + sysParams;

    //店铺列表
    public static final String storeListUrl = "https://api.shop.example/common/Handler.ashx?action=getstorelist" + sysParams;

    //删除我的常用产品
    public static final String delProUrl = "https://api.shop.example/common/Handler.ashx?action=delpro" + sysParams;

    //加入常用到购物车
    public static final String additionalToCartUrl = "https://api.shop.example/common/Handler.ashx?action=AdditionalToCart" + sysParams;
}
