package com.lorvenor.chapifa.common.image;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.AttrBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.bean.HistoryMsgBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.IntegralProductBean;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.MyFeedBackBean;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.bean.SystemMsgBean;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.UsersUnreadBean;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.bean.upDateUserDataModel;

import io.reactivex.j;

import java.util.List;

/**
 * Data calls of the app; each one returns a reactive stream of a wrapped server response.
 */
public interface ApiService {

    /**
     * The payload is typed only as Object. Any use of its fields needs a cast that the compiler
     * cannot check.
     */
    j<BaseResponse<Object>> fetchObject(String params);

    j<BaseResponse<RedPackZuLiBean>> fetchRedPackZuli(String params, String token);

    j<BaseResponse<NewProductTryBean>> fetchNewProductTry(String source, String token, String params);

    /**
     * Takes ts between hg_uid and params. fetchVideoLikes2 has the same payload type but no ts, so
     * its params argument is third instead of fourth.
     */
    j<BaseResponse<VideoLkiesBean>> fetchVideoLikes(String source, String hg_uid, String ts, String params);

    j<BaseResponse<upDateUserDataModel>> fetchUpdateUserData(String params);

    j<BaseResponse<ShareApplyBean>> fetchShareApply(String ts, String params);

    j<BaseResponse<VideoLkiesBean>> fetchVideoLikes2(String source, String hg_uid, String params);

    j<BaseResponse<MeUserDataModel>> fetchUserData(String params);

    j<BaseResponse<BaseBean>> submitAction(String params, String token);

    /**
     * Same as submitAction with ts appended as a third argument.
     */
    j<BaseResponse<BaseBean>> submitAction31(String params, String token, String ts);

    j<BaseResponse<UserShopDataModel>> fetchUserShopData(String token);

    j<BaseResponse<BaseBean>> submitAction2(String params, String token);

    j<BaseResponse<List<ChatHelpBean>>> fetchChatHelpList(String params);

    j<BaseResponse<BaseBean>> submitAction3(String params, String token);

    j<BaseResponse<List<AddressListBean>>> fetchAddressList(String ts);

    j<BaseResponse<BaseBean>> submitAction4(String params, String ts);

    j<BaseResponse<List<ThematicMenuBean>>> fetchThematicMenuList(String params);

    j<BaseResponse<BaseBean>> submitAction5(String params, String ts);

    j<BaseResponse<ThematicHomeBean>> fetchThematicHome(String token);

    j<BaseResponse<BaseBean>> submitAction6(String params, String ts);

    j<BaseResponse<ThematicHomeBean>> fetchThematicHome2(String params);

    j<BaseResponse<BaseBean>> submitAction7(String params, String ts);

    j<BaseResponse<ThematicAllBean>> fetchThematicAll(String params);

    j<BaseResponse<BaseBean>> submitAction8(String params, String ts);

    j<BaseResponse<BaseBean>> submitAction32(String order_sn);

    j<BaseResponse<BaseBean>> submitAction9(String params, String ts);

    j<BaseResponse<BaseBean>> submitAction40(String params);

    j<BaseResponse<BaseBean>> submitAction10(String params, String ts);

    j<BaseResponse<RedPacketInfoBean>> fetchRedPacketInfo(String ts);

    j<BaseResponse<PintuanDetailBean>> fetchPintuanDetail(String source, String ts);

    j<BaseResponse<BaseBean>> submitAction43(String params);

    j<BaseResponse<LiveInfoBean>> fetchLiveInfo(String token, String params);

    j<BaseResponse<HbInfoBean>> fetchHbInfo(String params);

    j<BaseResponse<BaseBean>> submitAction11(String params, String token);

    j<BaseResponse<List<GiftZoneRecommendBean>>> fetchGiftZoneList(String params);

    j<BaseResponse<WithDrawDetalBean>> fetchWithdrawDetail(String ts, String params);

    j<BaseResponse<BaseBean>> submitAction46(String params);

    j<BaseResponse<List<ChaDianLifeBean>>> fetchChaDianLifeList(String token, String params);

    j<BaseResponse<List<StrictRecommendBean>>> fetchStrictRecommend(String params);

    j<BaseResponse<BaseBean>> submitAction30(String params, String ts);

    j<BaseResponse<BaseBean>> submitAction48(String params);

    j<BaseResponse<BaseBean>> submitAction68(String params, String token);

    j<BaseResponse<WxPayBean>> fetchWxPay(String params);

    j<BaseResponse<BaseBean>> submitAction13(String params, String token);

    j<BaseResponse<String>> fetchString(String params);

    j<BaseResponse<ApplyShopNoPayBean>> fetchApplyShopNoPay(String token);

    j<BaseResponse<List<ShopBannerListBean>>> fetchShopBannerList(String token);

    j<BaseResponse<BaseBean>> submitAction50(String source);

    j<BaseResponse<BaseBean>> submitAction52(String token);

    j<BaseResponse<BaseBean>> submitAction54(String source);

    j<BaseResponse<HomeModel>> fetchHome();

    /**
     * business_type is an int here, while every other method that takes business_type declares it
     * as a String. A caller moving between this and submitAction34 or fetchCount has to convert
     * the value, for example 3 versus "3".
     */
    j<BaseResponse<BaseBean>> submitAction33(int business_type, String params, String business_number, String token, String ts);

    j<BaseResponse<SelectionRecommendBean>> fetchSelectionRecommend(String params);

    j<BaseResponse<List<SeckillProductListBean>>> fetchSeckillProductList(String token, String params);

    j<BaseResponse<HomeProductsModel>> fetchHomeProducts(String token, String whereBack, String params);

    j<BaseResponse<ProductDetailBean>> fetchProductDetail(String token, String ts, String source, String params);

    j<BaseResponse<HomeActivitisListBean>> fetchHomeActivitiesList(String params, String token,
                                                                   String ts, String source, String s_token);

    /**
     * business_type and business_number here are Strings, in the third and fourth positions,
     * followed by ts and source.
     */
    j<BaseResponse<BaseBean>> submitAction34(String params, String token, String business_type,
                                             String business_number, String ts, String source);

    /**
     * Same leading parameters as fetchHomeActivitiesList, with lat and lng inserted after source.
     * As a result s_token moves from the fifth to the seventh position.
     */
    j<BaseResponse<HomeActivitisListBean>> fetchHomeActivitiesList3(String params, String token, String ts,
                                                                    String source, String lat, String lng, String s_token);

    /**
     * Eight Strings. id is the last argument, after token and source.
     */
    j<BaseResponse<GroupOrderSubmitBean>> submitGroupOrder(String params, String ts,
                                                           String business_type, String business_number, String whereBack,
                                                           String token, String source, String id);

    /**
     * page and pageSize are Strings, so callers format the numbers themselves. For example, page 2
     * at 20 items per page is passed as "2" and "20".
     */
    j<BaseResponse<IntegralProductBean>> fetchIntegralProduct(String token, String params, String source,
                                                              String ts, String lat, String lng, String s_token, String page, String pageSize);

    /**
     * The three random-goods arguments come in the order is_random_goods, random_sort,
     * has_random_goods here. fetchShopComment takes them as has_random_goods, is_random_goods,
     * random_sort. All are Strings, so the compiler cannot catch a call that copies one order into
     * the other.
     */
    j<BaseResponse<HomeProductsModel>> fetchHomeProducts2(String token, String params, String ts,
                                                          String whereBack, String business_type,
                                                          String business_number, String stage, String is_random_goods,
                                                          String random_sort, String has_random_goods);

    /**
     * Thirteen String parameters with no type difference between them. Position is the only thing
     * tying a value to its name: lat is the tenth argument, lng the eleventh, and sign the last. A
     * swap compiles silently.
     */
    j<BaseResponse<BaseBean>> submitAction35(String params, String source, String token,
                                             String business_type, String business_number,
                                             String ts, String whereBack, String hg_uid, String s_token,
                                             String lat, String lng, String page, String sign);

    j<BaseResponse<List<PayTypeBean>>> fetchPayTypeList(String params);

    j<BaseResponse<HomeClassifyBean>> fetchHomeClassify(String params);

    j<BaseResponse<StoreApproveModel>> fetchStoreApprove(String params);

    j<BaseResponse<List<SearchLikeModel>>> fetchSearchLikeList(String params);

    j<BaseResponse<BaseBean>> submitAction55(String params);

    j<BaseResponse<List<StrictRecommendBean>>> fetchStrictRecommendList(String params);

    j<BaseResponse<List<StrictRecommendBean>>> fetchStrictRecommendList2(String params);

    j<BaseResponse<List<UserCouponListBean>>> fetchUserCouponList(String params);

    j<BaseResponse<MainCouponModel>> fetchMainCoupon(String params);

    j<BaseResponse<BaseBean>> submitAction56(String params);

    j<BaseResponse<List<LiveGoodsBean>>> fetchLiveGoodsList(String token);

    j<BaseResponse<CreatRoomBean>> fetchCreateRoom(String params);

    j<BaseResponse<LiveStartInfoBean>> fetchLiveStartInfo(String token);

    j<BaseResponse<List<BreakOrderBean>>> fetchBreakOrderList(String params);

    j<BaseResponse<List<BreakOrderSendBean>>> fetchBreakOrderSendList(String params);

    j<BaseResponse<List<GuessLikeListBean>>> fetchGuessLikeList(String token);

    j<BaseResponse<List<ChatShopNewBean>>> fetchChatShopNewList(String params);

    j<BaseResponse<String>> fetchString2(String params);

    j<BaseResponse<BaseBean>> submitAction57(String params);

    j<BaseResponse<List<UsersUnreadBean>>> fetchUnreadList(String params);

    j<BaseResponse<List<SeckillTabBean>>> fetchSeckillTabList();

    j<BaseResponse<RecommendBean>> fetchRecommend(String params);

    j<BaseResponse<ShopCarListBean>> fetchShopCarList(String params, String token);

    j<BaseResponse<RecommendBean>> fetchRecommend2(String s_token, String token, String params);

    /**
     * Unlike fetchSeckillProductList (token, params), this one starts with s_token and adds
     * category_id after params.
     */
    j<BaseResponse<List<SeckillProductListBean>>> fetchSeckillProductList2(String s_token, String token, String params, String category_id);

    j<BaseResponse<CommodityModel>> fetchCommodity(String ts, String source, String params, String hg_uid, String token);

    /**
     * The payload is a boxed Integer. Assigning it straight to an int auto-unboxes it, which
     * throws NullPointerException whenever the wrapped value is null.
     */
    j<BaseResponse<Integer>> fetchCount(String params, String business_type, String business_number,
                                        String ts, String source, String token);

    /**
     * whereBack is sixth and s_token last. The order differs from submitAction35, where whereBack
     * comes seventh and is followed by hg_uid.
     */
    j<BaseResponse<BaseBean>> submitAction36(String params, String ts, String token, String source, String hg_uid, String whereBack, String s_token);

    j<BaseResponse<VideoListBean>> fetchVideoList(String params, String token, String ts, String s_token,
                                                  String source, String lat, String lng, String hg_uid);

    /**
     * Nine String parameters. shop_name, submit_person_name and pay_account sit between
     * business_number and params, in that order.
     */
    j<BaseResponse<AppyShopBean>> fetchAppyShop(String source, String token, String ts,
                                                String business_type, String business_number,
                                                String shop_name, String submit_person_name, String pay_account, String params);

    j<BaseResponse<DailyGoodShopTabBean>> fetchDailyGoodShopTab();

    j<BaseResponse<StoreAdBean>> fetchStoreAd(String source);

    j<BaseResponse<List<CommentDetailsBean>>> fetchCommentDetailsList(String ts, String params);

    j<BaseResponse<LogisticsMsgBean>> fetchLogisticsMsg(String source, String params, String token);

    /**
     * The fourth parameter is named ng and is paired with lat. Here lat and ng follow params,
     * unlike fetchHomeActivitiesList3, where lat and lng come before s_token.
     */
    j<BaseResponse<DailyGoodShopListBean>> fetchDailyGoodShopList(String ts, String params, String lat, String ng);

    /**
     * The random-goods arguments come as has_random_goods, is_random_goods, random_sort. This is a
     * different order from fetchHomeProducts2, so match each call to its own declaration.
     */
    j<BaseResponse<ShopCommnetBean>> fetchShopComment(String ts, String params, String has_random_goods, String is_random_goods, String random_sort);

    j<BaseResponse<ShopHomeProductBean>> fetchShopHomeProduct(String business_type, String whereBack, String token, String business_number, String source, String ts, String params);

    /**
     * Same payload type as fetchApplyShopNoPay, which takes only token. This variant takes nine
     * Strings, with watermark seventh and sign last.
     */
    j<BaseResponse<ApplyShopNoPayBean>> fetchApplyShopNoPay2(String source, String params, String token, String business_type, String business_number, String watermark, String ts, String whereBack, String sign);

    j<BaseResponse<List<AttrBean>>> fetchAttrList();

    /**
     * Boxed Integer payload. Unboxing a null value into an int throws NullPointerException.
     */
    j<BaseResponse<Integer>> fetchCount3(String token);

    j<BaseResponse<BaseBean>> submitAction14(String shop_id, String token);

    j<BaseResponse<SystemMsgBean>> fetchSystemMsg(String token, String page, String params);

    j<BaseResponse<CommitItemBean>> fetchCommitItem(String token, String page, String pageSize, String params);

    j<BaseResponse<ShopProductBean>> fetchShopProduct(String ts, String source, String params, String token, String shop_id);

    /**
     * shop_id comes first here, and time sits just before params. submitAction14 and
     * submitAction15 instead take (shop_id, token) alone.
     */
    j<BaseResponse<BaseBean>> submitAction37(String shop_id, String ts, String s_token, String token,
                                             String has_random_goods, String page, String source, String time, String params);

    j<BaseResponse<ClassifyBean>> fetchClassify();

    j<BaseResponse<BaseBean>> submitAction12(String params);

    j<BaseResponse<BaseBean>> submitAction15(String shop_id, String token);

    j<BaseResponse<BaseBean>> submitAction41(String token, String source, String params);

    j<BaseResponse<AdOrderListBean>> fetchAdOrderList(String token, String source, String page, String ts);

    /**
     * s_token is first, with watermark between it and token.
     */
    j<BaseResponse<ShopManageDataBean>> fetchShopManageData(String s_token, String watermark, String token, String ts, String time);

    j<BaseResponse<List<AdListBean>>> fetchAdList();

    j<BaseResponse<BaseBean>> submitAction58(String params);

    j<BaseResponse<BaseBean>> submitAction16(String token, String params);

    j<BaseResponse<BaseBean>> submitAction44(String ts, String token, String params);

    j<BaseResponse<SignInBean>> fetchSignIn(String ts, String source, String token, String params);

    /**
     * params and params2 are separate arguments in the second and fifth positions, with source and
     * ts between them.
     */
    j<BaseResponse<BaseBean>> submitAction38(String token, String params, String source, String ts, String params2);

    j<BaseResponse<List<AdListBean>>> fetchAdList2();

    j<BaseResponse<BaseBean>> submitAction59(String params);

    j<BaseResponse<BaseBean>> submitAction17(String token, String params);

    j<BaseResponse<BabyPromoteListBean>> fetchBabyPromoteList(String token, String ts, String params);

    j<BaseResponse<AfterSaleBean>> fetchAfterSale(String token, String ts, String source, String params);

    /**
     * fetchPointRegist and fetchPointRegist2 take (token, ts, source, data, params). Versions 3 to
     * 8 take (ts, token, data, params), with ts first and no source. Moving a call between the two
     * groups means reordering the arguments, not just renaming the method.
     */
    j<BaseResponse<PointRegistBean>> fetchPointRegist(String token, String ts, String source, String data, String params);

    j<BaseResponse<HomeModel>> fetchHome2();

    j<BaseResponse<BaseBean>> submitAction60(String params);

    j<BaseResponse<BaseBean>> submitAction18(String token, String params);

    j<BaseResponse<BabyPromoteListBean>> fetchBabyPromoteList2(String token, String ts, String params);

    j<BaseResponse<UserAfterSaleDataBean>> fetchUserAfterSaleData(String token, String ts, String source, String params);

    j<BaseResponse<PointRegistBean>> fetchPointRegist2(String token, String ts, String source, String data, String params);

    j<BaseResponse<SettingModel>> fetchSetting();

    j<BaseResponse<BaseBean>> submitAction61(String token);

    j<BaseResponse<BaseBean>> submitAction19(String token, String params);

    j<BaseResponse<FootPrintBean>> fetchFootPrint(String watermark, String ts, String token);

    /**
     * page and pageSize are Strings here as well, and they come last, after source and token.
     */
    j<BaseResponse<FinanceBean>> fetchFinance(String source, String token, String page, String pageSize);

    /**
     * Identical parameter list and payload type to fetchHomeActivitiesList. At a call site only
     * the method name tells the two apart.
     */
    j<BaseResponse<HomeActivitisListBean>> fetchHomeActivitiesList2(String params, String token,
                                                                    String ts, String source, String s_token);

    j<BaseResponse<VipShowBean>> fetchVipShow();

    j<BaseResponse<BaseBean>> submitAction62(String params);

    j<BaseResponse<BaseBean>> submitAction20(String token, String params);

    j<BaseResponse<HongBaoListBean>> fetchHongBaoList(String business_type, String business_number, String params);

    j<BaseResponse<ThematicGoodsBean>> fetchThematicGoods(String ts, String source, String hg_uid, String params);

    j<BaseResponse<OrderSubmitPreviewBean>> fetchOrderSubmitPreview(String token, String params, String source, String ts, String s_token);

    j<BaseResponse<AnnualFeeBean>> fetchAnnualFee();

    j<BaseResponse<BaseBean>> submitAction63(String params);

    j<BaseResponse<BaseBean>> submitAction21(String token, String params);

    j<BaseResponse<RedPagePayBean>> fetchRedPagePay(String token, String params, String source);

    /**
     * Starts with ts and then token, the reverse of fetchPointRegist. There is also no source
     * argument.
     */
    j<BaseResponse<PointRegistBean>> fetchPointRegist7(String ts, String token, String data, String params);

    j<BaseResponse<BaseBean>> submitAction42(String params, String token, String ts, String source, String uid);

    j<BaseResponse<HeadLineApplyBean>> fetchHeadLineApply();

    j<BaseResponse<BaseBean>> submitAction64(String token);

    j<BaseResponse<BaseBean>> submitAction22(String token, String params);

    j<BaseResponse<ThematicVideoGoodsBean>> fetchThematicVideoGoods(String ts, String sign, String params);

    j<BaseResponse<PointRegistBean>> fetchPointRegist8(String ts, String token, String data, String params);

    j<BaseResponse<BaseBean>> submitAction45(String params, String token, String ts, String source, String uid);

    j<BaseResponse<ClassifyModel>> fetchClassifyModel();

    j<BaseResponse<BaseBean>> submitAction65(String token);

    j<BaseResponse<BaseBean>> submitAction23(String token, String params);

    j<BaseResponse<BaseBean>> submitAction47(String params, String token, String ts);

    j<BaseResponse<PointRegistBean>> fetchPointRegist3(String ts, String token, String data, String params);

    j<BaseResponse<List<String>>> fetchStringList(String ts, String nonce, String token, String sign, String params);

    /**
     * The element type is the nested HomeProductsModel.ListBean. Any change to that nested class
     * also changes what this call's payload holds.
     */
    j<BaseResponse<List<HomeProductsModel.ListBean>>> fetchHomeProductList();

    j<BaseResponse<WaitCommnetBean>> fetchWaitComment(String params);

    j<BaseResponse<BaseBean>> submitAction24(String token, String params);

    j<BaseResponse<WxPayBean>> fetchWxPay2(String source, String params, String token);

    j<BaseResponse<PointRegistBean>> fetchPointRegist4(String ts, String token, String data, String params);

    /**
     * method is the first argument and orderId the last, after params. Keep these positions
     * distinct from the token and ts in between.
     */
    j<BaseResponse<UserOrderBean>> fetchUserOrder(String method, String token, String ts,
                                                  String params, String orderId);

    j<BaseResponse<List<String>>> fetchStringList2();

    j<BaseResponse<List<CardListBean>>> fetchCardList(String params);

    j<BaseResponse<BaseBean>> submitAction25(String params, String token);

    j<BaseResponse<String>> fetchString4(String nonce, String ts, String sign);

    j<BaseResponse<PointRegistBean>> fetchPointRegist5(String ts, String token, String data, String params);

    j<BaseResponse<List<BankInfoBean>>> fetchBankInfoList();

    j<BaseResponse<String>> fetchString3(String s_tocken);

    j<BaseResponse<UuserOrderStjBean>> fetchUserOrderStj(String token, String page);

    j<BaseResponse<HeadLineOrderListBean>> fetchHeadLineOrderList(String ts, String source, String params);

    j<BaseResponse<PointRegistBean>> fetchPointRegist6(String ts, String token, String data, String params);

    j<BaseResponse<List<ExpressBean>>> fetchExpressList();

    /**
     * Same payload type as submitAdOrder2, but this one takes token while submitAdOrder2 takes
     * params.
     */
    j<BaseResponse<SubmitAdOrderBean>> submitAdOrder(String token);

    j<BaseResponse<ThematicHomeBean>> fetchThematicHome5(String token, String params);

    j<BaseResponse<HeadLineListBean>> fetchHeadLineList(String ts, String source, String params);

    j<BaseResponse<HistoryMsgBean>> fetchHistoryMsg(String token, String params, String ts, String source);

    j<BaseResponse<List<UnitBean>>> fetchUnitList();

    j<BaseResponse<SubmitAdOrderBean>> submitAdOrder2(String params);

    j<BaseResponse<ThematicHomeBean>> fetchThematicHome6(String ts, String params);

    j<BaseResponse<CollectArticleModel>> fetchCollectArticle(String token, String ts, String params);

    j<BaseResponse<HeadLinePayBean>> fetchHeadLinePay(String ts, String source, String token, String params);

    j<BaseResponse<BaseBean>> submitAction66(String params);

    j<BaseResponse<ThematicHomeBean>> fetchThematicHome3(String ts, String params);

    j<BaseResponse<CollectionModel>> fetchCollection(String token, String ts, String source);

    j<BaseResponse<ArticleListBean>> fetchArticleList(String token, String ts, String source, String params);

    j<BaseResponse<List<SamplePictureBean>>> fetchSamplePictureList(String params);

    j<BaseResponse<ThematicHomeBean>> fetchThematicHome4(String ts, String params);

    j<BaseResponse<List<CollectShopModel>>> fetchCollectShopList(String token, String s_token, String source);

    j<BaseResponse<GroupBookingBean>> fetchGroupBooking(String token, String source, String s_token, String params);

    /**
     * Boxed Integer payload. Unboxing a null value into an int throws NullPointerException.
     */
    j<BaseResponse<Integer>> fetchCount2(String source);

    j<BaseResponse<ShopInfoBean>> fetchShopInfo(String token, String include);

    /**
     * Boxed Integer payload. Unboxing a null value into an int throws NullPointerException.
     */
    j<BaseResponse<Integer>> fetchCount4(String source, String token, String hg_uid);

    j<BaseResponse<GroupBookingBean>> fetchGroupBooking2(String token, String source, String s_token, String params);

    j<BaseResponse<IntegralInfoBean>> fetchIntegralInfo(String token);

    j<BaseResponse<ShopHomeBean>> fetchShopHome(String token, String s_token);

    j<BaseResponse<BaseBean>> submitAction49(String token, String hg_uid, String params);

    j<BaseResponse<List<GroupBookListBean>>> fetchGroupBookList(String token, String source, String s_token, String params);

    j<BaseResponse<List<LastLogistBean>>> fetchLastLogistList(String ts);

    j<BaseResponse<BaseBean>> submitAction26(String ts, String params);

    j<BaseResponse<LiveListBean>> fetchLiveList(String token, String page, String source);

    j<BaseResponse<List<GroupBookListBean>>> fetchGroupBookList2(String token, String source, String s_token, String params);

    j<BaseResponse<ChatMsgListBean>> fetchChatMsgList(String token);

    j<BaseResponse<BaseBean>> submitAction27(String ts, String params);

    j<BaseResponse<BaseBean>> submitAction51(String ts, String sign, String params);

    j<BaseResponse<BaseBean>> submitAction39(String source, String data, String token, String params);

    j<BaseResponse<GetMsgMsgBean>> fetchGetMsgMsg(String ts);

    j<BaseResponse<BaseBean>> submitAction28(String ts, String params);

    j<BaseResponse<BaseBean>> submitAction53(String sign, String message, String params);

    /**
     * params and params2 are adjacent third and fourth arguments. Swapping them compiles without
     * complaint.
     */
    j<BaseResponse<MyFeedBackBean>> fetchMyFeedBack(String ts, String token, String params, String params2);

    j<BaseResponse<BaseBean>> submitAction67(String token);

    j<BaseResponse<BaseBean>> submitAction29(String ts, String params);

    j<BaseResponse<DailyNewBean>> fetchDailyNew(String ts, String hg_uid, String params);

    j<BaseResponse<VideoCommentListBean>> fetchVideoCommentList(String token, String nonce, String sign, String params);
}
