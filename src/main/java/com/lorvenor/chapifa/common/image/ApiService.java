/*
 * Declares the contract for the app's data calls. Each method takes its inputs as arguments and
 * returns an RxJava Observable whose item is a BaseResponse wrapping a typed payload: a single
 * bean, a List of beans, a String, an Integer or a raw Object. The interface holds no state and
 * requires no call order; how and when a request runs is left to the implementing class. Every
 * parameter is a String except the int first argument of submitAction33, so the compiler cannot
 * catch swapped or shifted arguments. Many near-identical methods differ only in which strings
 * they take and in what order, and callers must match each signature exactly.
 */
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

import io.reactivex.Observable;

import java.util.List;

/**
 * Data calls of the app; each one returns a reactive stream of a wrapped server response.
 */
public interface ApiService {

    /**
     * The payload is typed Object, so callers must cast it to the shape they expect. A wrong guess
     * fails with ClassCastException where the value is used, not at compile time.
     */
    Observable<BaseResponse<Object>> fetchObject(String params);

    /**
     * Takes params before token. Siblings such as fetchNewProductTry and fetchLiveInfo put token
     * before params, and because both are Strings, passing them in the wrong order still compiles.
     */
    Observable<BaseResponse<RedPackZuLiBean>> fetchRedPackZuli(String params, String token);

    Observable<BaseResponse<NewProductTryBean>> fetchNewProductTry(String source, String token, String params);

    /**
     * Yields the same payload as fetchVideoLikes2, which takes source, hg_uid and params but no
     * ts. Choose the variant by the arguments at hand; either one accepts any four or three
     * strings without complaint.
     */
    Observable<BaseResponse<VideoLkiesBean>> fetchVideoLikes(String source, String hg_uid, String ts, String params);

    Observable<BaseResponse<upDateUserDataModel>> fetchUpdateUserData(String params);

    /**
     * Here ts comes first and params second, as in fetchWithdrawDetail. Many submit calls use the
     * opposite order.
     */
    Observable<BaseResponse<ShareApplyBean>> fetchShareApply(String ts, String params);

    Observable<BaseResponse<VideoLkiesBean>> fetchVideoLikes2(String source, String hg_uid, String params);

    Observable<BaseResponse<MeUserDataModel>> fetchUserData(String params);

    /**
     * This method and all its numbered submitActionN siblings yield BaseResponse<BaseBean>. The
     * payload type therefore never tells them apart; only the method chosen and the argument order
     * decide which call is made.
     */
    Observable<BaseResponse<BaseBean>> submitAction(String params, String token);

    /**
     * Same leading pair as submitAction, with ts appended third. submitAction47 has this identical
     * shape.
     */
    Observable<BaseResponse<BaseBean>> submitAction31(String params, String token, String ts);

    Observable<BaseResponse<UserShopDataModel>> fetchUserShopData(String token);

    Observable<BaseResponse<BaseBean>> submitAction2(String params, String token);

    /**
     * List payloads like this one are plain java.util.List references, so the wrapped value may be
     * null as well as empty as far as the type is concerned. Check both before reading elements.
     */
    Observable<BaseResponse<List<ChatHelpBean>>> fetchChatHelpList(String params);

    Observable<BaseResponse<BaseBean>> submitAction3(String params, String token);

    Observable<BaseResponse<List<AddressListBean>>> fetchAddressList(String ts);

    /**
     * submitAction4 through submitAction10, plus submitAction30, all share the shape (params, ts).
     * A call routed to the wrong number compiles and runs, so each must be picked by name.
     */
    Observable<BaseResponse<BaseBean>> submitAction4(String params, String ts);

    Observable<BaseResponse<List<ThematicMenuBean>>> fetchThematicMenuList(String params);

    Observable<BaseResponse<BaseBean>> submitAction5(String params, String ts);

    /**
     * Six methods yield ThematicHomeBean. This one takes token alone, fetchThematicHome2 takes
     * params alone and fetchThematicHome5 takes token then params. fetchThematicHome3, 4 and 6 all
     * take ts then params and are interchangeable to the compiler.
     */
    Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome(String token);

    Observable<BaseResponse<BaseBean>> submitAction6(String params, String ts);

    Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome2(String params);

    Observable<BaseResponse<BaseBean>> submitAction7(String params, String ts);

    Observable<BaseResponse<ThematicAllBean>> fetchThematicAll(String params);

    Observable<BaseResponse<BaseBean>> submitAction8(String params, String ts);

    /**
     * One of the few submits keyed by a named identifier rather than a generic params string.
     * Nothing in the signature separates an empty order_sn from a real one.
     */
    Observable<BaseResponse<BaseBean>> submitAction32(String order_sn);

    Observable<BaseResponse<BaseBean>> submitAction9(String params, String ts);

    Observable<BaseResponse<BaseBean>> submitAction40(String params);

    Observable<BaseResponse<BaseBean>> submitAction10(String params, String ts);

    Observable<BaseResponse<RedPacketInfoBean>> fetchRedPacketInfo(String ts);

    Observable<BaseResponse<PintuanDetailBean>> fetchPintuanDetail(String source, String ts);

    Observable<BaseResponse<BaseBean>> submitAction43(String params);

    Observable<BaseResponse<LiveInfoBean>> fetchLiveInfo(String token, String params);

    Observable<BaseResponse<HbInfoBean>> fetchHbInfo(String params);

    /**
     * Like submitAction, submitAction2, submitAction3, submitAction13, submitAction25 and
     * submitAction68, this takes (params, token). submitAction16 through submitAction24 take the
     * reverse order.
     */
    Observable<BaseResponse<BaseBean>> submitAction11(String params, String token);

    Observable<BaseResponse<List<GiftZoneRecommendBean>>> fetchGiftZoneList(String params);

    Observable<BaseResponse<WithDrawDetalBean>> fetchWithdrawDetail(String ts, String params);

    Observable<BaseResponse<BaseBean>> submitAction46(String params);

    Observable<BaseResponse<List<ChaDianLifeBean>>> fetchChaDianLifeList(String token, String params);

    /**
     * fetchStrictRecommend, fetchStrictRecommendList and fetchStrictRecommendList2 have identical
     * parameters and payload types. A call sent to the wrong one compiles and returns the same
     * type, so only the method name separates them.
     */
    Observable<BaseResponse<List<StrictRecommendBean>>> fetchStrictRecommend(String params);

    Observable<BaseResponse<BaseBean>> submitAction30(String params, String ts);

    Observable<BaseResponse<BaseBean>> submitAction48(String params);

    Observable<BaseResponse<BaseBean>> submitAction68(String params, String token);

    /**
     * Takes params alone. fetchWxPay2 returns the same WxPayBean but needs source, params and
     * token, in that order.
     */
    Observable<BaseResponse<WxPayBean>> fetchWxPay(String params);

    Observable<BaseResponse<BaseBean>> submitAction13(String params, String token);

    /**
     * Payload is a bare String. fetchString2 has exactly this signature, fetchString3 takes a
     * single s_tocken argument, and fetchString4 takes nonce, ts and sign.
     */
    Observable<BaseResponse<String>> fetchString(String params);

    /**
     * Needs only token. fetchApplyShopNoPay2 returns the same bean from nine string arguments.
     */
    Observable<BaseResponse<ApplyShopNoPayBean>> fetchApplyShopNoPay(String token);

    Observable<BaseResponse<List<ShopBannerListBean>>> fetchShopBannerList(String token);

    Observable<BaseResponse<BaseBean>> submitAction50(String source);

    Observable<BaseResponse<BaseBean>> submitAction52(String token);

    Observable<BaseResponse<BaseBean>> submitAction54(String source);

    /**
     * Takes no arguments. fetchHome2 has the identical signature and payload type, so the choice
     * between them rests on the name alone.
     */
    Observable<BaseResponse<HomeModel>> fetchHome();

    /**
     * The only method with a non-String parameter: business_type is an int here, while
     * submitAction34, fetchHomeProducts2 and fetchHongBaoList take business_type as a String. A
     * caller holding the int 3 must pass it as is here but as "3", for example via String.valueOf,
     * to those siblings.
     */
    Observable<BaseResponse<BaseBean>> submitAction33(int business_type, String params, String business_number, String token, String ts);

    Observable<BaseResponse<SelectionRecommendBean>> fetchSelectionRecommend(String params);

    Observable<BaseResponse<List<SeckillProductListBean>>> fetchSeckillProductList(String token, String params);

    /**
     * whereBack is the second argument here but the fourth in fetchHomeProducts2. Both return
     * HomeProductsModel, so moving a call between them means reordering, not just adding,
     * arguments.
     */
    Observable<BaseResponse<HomeProductsModel>> fetchHomeProducts(String token, String whereBack, String params);

    Observable<BaseResponse<ProductDetailBean>> fetchProductDetail(String token, String ts, String source, String params);

    /**
     * Same five-argument shape as fetchHomeActivitiesList2, with the same payload.
     * fetchHomeActivitiesList3 inserts lat and lng between source and s_token, which pushes
     * s_token from fifth to seventh place.
     */
    Observable<BaseResponse<HomeActivitisListBean>> fetchHomeActivitiesList(String params, String token,
                                                                   String ts, String source, String s_token);

    Observable<BaseResponse<BaseBean>> submitAction34(String params, String token, String business_type,
                                             String business_number, String ts, String source);

    /**
     * Coordinates go in as Strings, so the caller formats them; a latitude held as the double
     * 30.25 becomes "30.25" through String.valueOf, and any rounding is the caller's choice. They
     * sit before s_token, so adapting a fetchHomeActivitiesList call means moving s_token to the
     * last slot.
     */
    Observable<BaseResponse<HomeActivitisListBean>> fetchHomeActivitiesList3(String params, String token, String ts,
                                                                    String source, String lat, String lng, String s_token);

    /**
     * Returns GroupOrderSubmitBean rather than BaseBean. It has eight String arguments with ts
     * second, token sixth and id last, an order unlike most methods here.
     */
    Observable<BaseResponse<GroupOrderSubmitBean>> submitGroupOrder(String params, String ts,
                                                           String business_type, String business_number, String whereBack,
                                                           String token, String source, String id);

    /**
     * page and pageSize are Strings, so page 1 with 20 items goes in as "1" and "20". The types
     * enforce no range, and zero or negative values pass straight through.
     */
    Observable<BaseResponse<IntegralProductBean>> fetchIntegralProduct(String token, String params, String source,
                                                              String ts, String lat, String lng, String s_token, String page, String pageSize);

    /**
     * Ten String arguments ending in stage, is_random_goods, random_sort and has_random_goods.
     * fetchShopComment takes the same three random flags in the order has_random_goods,
     * is_random_goods, random_sort, so copying arguments between the two calls needs care.
     */
    Observable<BaseResponse<HomeProductsModel>> fetchHomeProducts2(String token, String params, String ts,
                                                          String whereBack, String business_type,
                                                          String business_number, String stage, String is_random_goods,
                                                          String random_sort, String has_random_goods);

    /**
     * The longest signature here, with thirteen String arguments ending in sign. Because every
     * slot is a String, one shifted argument silently misroutes every value after it.
     */
    Observable<BaseResponse<BaseBean>> submitAction35(String params, String source, String token,
                                             String business_type, String business_number,
                                             String ts, String whereBack, String hg_uid, String s_token,
                                             String lat, String lng, String page, String sign);

    Observable<BaseResponse<List<PayTypeBean>>> fetchPayTypeList(String params);

    Observable<BaseResponse<HomeClassifyBean>> fetchHomeClassify(String params);

    Observable<BaseResponse<StoreApproveModel>> fetchStoreApprove(String params);

    Observable<BaseResponse<List<SearchLikeModel>>> fetchSearchLikeList(String params);

    Observable<BaseResponse<BaseBean>> submitAction55(String params);

    Observable<BaseResponse<List<StrictRecommendBean>>> fetchStrictRecommendList(String params);

    Observable<BaseResponse<List<StrictRecommendBean>>> fetchStrictRecommendList2(String params);

    Observable<BaseResponse<List<UserCouponListBean>>> fetchUserCouponList(String params);

    Observable<BaseResponse<MainCouponModel>> fetchMainCoupon(String params);

    Observable<BaseResponse<BaseBean>> submitAction56(String params);

    Observable<BaseResponse<List<LiveGoodsBean>>> fetchLiveGoodsList(String token);

    Observable<BaseResponse<CreatRoomBean>> fetchCreateRoom(String params);

    Observable<BaseResponse<LiveStartInfoBean>> fetchLiveStartInfo(String token);

    Observable<BaseResponse<List<BreakOrderBean>>> fetchBreakOrderList(String params);

    Observable<BaseResponse<List<BreakOrderSendBean>>> fetchBreakOrderSendList(String params);

    Observable<BaseResponse<List<GuessLikeListBean>>> fetchGuessLikeList(String token);

    Observable<BaseResponse<List<ChatShopNewBean>>> fetchChatShopNewList(String params);

    /**
     * Same signature and payload type as fetchString, so the method name alone selects which call
     * is made.
     */
    Observable<BaseResponse<String>> fetchString2(String params);

    Observable<BaseResponse<BaseBean>> submitAction57(String params);

    Observable<BaseResponse<List<UsersUnreadBean>>> fetchUnreadList(String params);

    Observable<BaseResponse<List<SeckillTabBean>>> fetchSeckillTabList();

    Observable<BaseResponse<RecommendBean>> fetchRecommend(String params);

    Observable<BaseResponse<ShopCarListBean>> fetchShopCarList(String params, String token);

    /**
     * Keeps params last like fetchRecommend but puts s_token and token ahead of it.
     */
    Observable<BaseResponse<RecommendBean>> fetchRecommend2(String s_token, String token, String params);

    /**
     * fetchSeckillProductList takes (token, params). This variant starts with s_token and adds
     * category_id after params, so its second argument is token, not params.
     */
    Observable<BaseResponse<List<SeckillProductListBean>>> fetchSeckillProductList2(String s_token, String token, String params, String category_id);

    Observable<BaseResponse<CommodityModel>> fetchCommodity(String ts, String source, String params, String hg_uid, String token);

    /**
     * Payload is a boxed Integer, as in fetchCount2, fetchCount3 and fetchCount4. Unboxing it into
     * an int throws NullPointerException if the wrapped value is null, so compare against null
     * first.
     */
    Observable<BaseResponse<Integer>> fetchCount(String params, String business_type, String business_number,
                                        String ts, String source, String token);

    Observable<BaseResponse<BaseBean>> submitAction36(String params, String ts, String token, String source, String hg_uid, String whereBack, String s_token);

    /**
     * lat and lng are Strings placed between source and hg_uid, formatted by the caller just as
     * for fetchHomeActivitiesList3.
     */
    Observable<BaseResponse<VideoListBean>> fetchVideoList(String params, String token, String ts, String s_token,
                                                  String source, String lat, String lng, String hg_uid);

    /**
     * shop_name, submit_person_name and pay_account sit between business_number and params. All
     * nine arguments are Strings, so the order is the only thing that matches values to slots.
     */
    Observable<BaseResponse<AppyShopBean>> fetchAppyShop(String source, String token, String ts,
                                                String business_type, String business_number,
                                                String shop_name, String submit_person_name, String pay_account, String params);

    Observable<BaseResponse<DailyGoodShopTabBean>> fetchDailyGoodShopTab();

    Observable<BaseResponse<StoreAdBean>> fetchStoreAd(String source);

    Observable<BaseResponse<List<CommentDetailsBean>>> fetchCommentDetailsList(String ts, String params);

    Observable<BaseResponse<LogisticsMsgBean>> fetchLogisticsMsg(String source, String params, String token);

    /**
     * The coordinate pair here is named lat and ng and comes after params, not before s_token as
     * in the activity-list calls.
     */
    Observable<BaseResponse<DailyGoodShopListBean>> fetchDailyGoodShopList(String ts, String params, String lat, String ng);

    Observable<BaseResponse<ShopCommnetBean>> fetchShopComment(String ts, String params, String has_random_goods, String is_random_goods, String random_sort);

    Observable<BaseResponse<ShopHomeProductBean>> fetchShopHomeProduct(String business_type, String whereBack, String token, String business_number, String source, String ts, String params);

    /**
     * Takes nine strings including watermark and ending with sign, although fetchApplyShopNoPay
     * returns the same bean from token alone.
     */
    Observable<BaseResponse<ApplyShopNoPayBean>> fetchApplyShopNoPay2(String source, String params, String token, String business_type, String business_number, String watermark, String ts, String whereBack, String sign);

    /**
     * Takes no arguments, as do fetchAdList, fetchAdList2, fetchBankInfoList, fetchExpressList and
     * fetchUnitList. Each returns a list payload with nothing to filter it from the caller side.
     */
    Observable<BaseResponse<List<AttrBean>>> fetchAttrList();

    Observable<BaseResponse<Integer>> fetchCount3(String token);

    /**
     * submitAction14 and submitAction15 both take (shop_id, token), so they are interchangeable to
     * the compiler.
     */
    Observable<BaseResponse<BaseBean>> submitAction14(String shop_id, String token);

    /**
     * page is a String in the middle slot, between token and params. fetchCommitItem adds pageSize
     * right after it.
     */
    Observable<BaseResponse<SystemMsgBean>> fetchSystemMsg(String token, String page, String params);

    Observable<BaseResponse<CommitItemBean>> fetchCommitItem(String token, String page, String pageSize, String params);

    Observable<BaseResponse<ShopProductBean>> fetchShopProduct(String ts, String source, String params, String token, String shop_id);

    /**
     * Nine arguments with shop_id first and time and params last. This differs from
     * fetchShopProduct, which puts shop_id last.
     */
    Observable<BaseResponse<BaseBean>> submitAction37(String shop_id, String ts, String s_token, String token,
                                             String has_random_goods, String page, String source, String time, String params);

    Observable<BaseResponse<ClassifyBean>> fetchClassify();

    Observable<BaseResponse<BaseBean>> submitAction12(String params);

    Observable<BaseResponse<BaseBean>> submitAction15(String shop_id, String token);

    Observable<BaseResponse<BaseBean>> submitAction41(String token, String source, String params);

    Observable<BaseResponse<AdOrderListBean>> fetchAdOrderList(String token, String source, String page, String ts);

    /**
     * Ends with time, like submitAction37, and begins with s_token rather than token.
     */
    Observable<BaseResponse<ShopManageDataBean>> fetchShopManageData(String s_token, String watermark, String token, String ts, String time);

    Observable<BaseResponse<List<AdListBean>>> fetchAdList();

    /**
     * submitAction58, 59, 60, 62, 63 and 66 take a single params string, while submitAction61, 64,
     * 65 and 67 take a single token. They share the BaseBean payload, so passing a token to a
     * params-only call still compiles.
     */
    Observable<BaseResponse<BaseBean>> submitAction58(String params);

    /**
     * submitAction16 through submitAction24 all take (token, params), the reverse of the (params,
     * token) order used by submitAction, submitAction2 and others.
     */
    Observable<BaseResponse<BaseBean>> submitAction16(String token, String params);

    Observable<BaseResponse<BaseBean>> submitAction44(String ts, String token, String params);

    Observable<BaseResponse<SignInBean>> fetchSignIn(String ts, String source, String token, String params);

    /**
     * Has two separate params slots, second and fifth. What goes in each is fixed by position
     * alone.
     */
    Observable<BaseResponse<BaseBean>> submitAction38(String token, String params, String source, String ts, String params2);

    Observable<BaseResponse<List<AdListBean>>> fetchAdList2();

    Observable<BaseResponse<BaseBean>> submitAction59(String params);

    Observable<BaseResponse<BaseBean>> submitAction17(String token, String params);

    /**
     * Same signature and payload as fetchBabyPromoteList2. fetchAfterSale and
     * fetchUserAfterSaleData also share one argument shape but return different beans.
     */
    Observable<BaseResponse<BabyPromoteListBean>> fetchBabyPromoteList(String token, String ts, String params);

    Observable<BaseResponse<AfterSaleBean>> fetchAfterSale(String token, String ts, String source, String params);

    /**
     * fetchPointRegist and fetchPointRegist2 take (token, ts, source, data, params).
     * fetchPointRegist3 through 8 take (ts, token, data, params), with ts and token swapped and no
     * source, so the variants cannot be swapped by renaming the call.
     */
    Observable<BaseResponse<PointRegistBean>> fetchPointRegist(String token, String ts, String source, String data, String params);

    Observable<BaseResponse<HomeModel>> fetchHome2();

    Observable<BaseResponse<BaseBean>> submitAction60(String params);

    Observable<BaseResponse<BaseBean>> submitAction18(String token, String params);

    Observable<BaseResponse<BabyPromoteListBean>> fetchBabyPromoteList2(String token, String ts, String params);

    Observable<BaseResponse<UserAfterSaleDataBean>> fetchUserAfterSaleData(String token, String ts, String source, String params);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist2(String token, String ts, String source, String data, String params);

    Observable<BaseResponse<SettingModel>> fetchSetting();

    Observable<BaseResponse<BaseBean>> submitAction61(String token);

    Observable<BaseResponse<BaseBean>> submitAction19(String token, String params);

    Observable<BaseResponse<FootPrintBean>> fetchFootPrint(String watermark, String ts, String token);

    /**
     * Paged by page and pageSize Strings after source and token, the same formatting as
     * fetchIntegralProduct.
     */
    Observable<BaseResponse<FinanceBean>> fetchFinance(String source, String token, String page, String pageSize);

    Observable<BaseResponse<HomeActivitisListBean>> fetchHomeActivitiesList2(String params, String token,
                                                                    String ts, String source, String s_token);

    Observable<BaseResponse<VipShowBean>> fetchVipShow();

    Observable<BaseResponse<BaseBean>> submitAction62(String params);

    Observable<BaseResponse<BaseBean>> submitAction20(String token, String params);

    Observable<BaseResponse<HongBaoListBean>> fetchHongBaoList(String business_type, String business_number, String params);

    Observable<BaseResponse<ThematicGoodsBean>> fetchThematicGoods(String ts, String source, String hg_uid, String params);

    Observable<BaseResponse<OrderSubmitPreviewBean>> fetchOrderSubmitPreview(String token, String params, String source, String ts, String s_token);

    Observable<BaseResponse<AnnualFeeBean>> fetchAnnualFee();

    Observable<BaseResponse<BaseBean>> submitAction63(String params);

    Observable<BaseResponse<BaseBean>> submitAction21(String token, String params);

    Observable<BaseResponse<RedPagePayBean>> fetchRedPagePay(String token, String params, String source);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist7(String ts, String token, String data, String params);

    /**
     * submitAction42 and submitAction45 share this five-argument shape. The last argument is named
     * uid, while other methods name a similar slot hg_uid.
     */
    Observable<BaseResponse<BaseBean>> submitAction42(String params, String token, String ts, String source, String uid);

    Observable<BaseResponse<HeadLineApplyBean>> fetchHeadLineApply();

    Observable<BaseResponse<BaseBean>> submitAction64(String token);

    Observable<BaseResponse<BaseBean>> submitAction22(String token, String params);

    /**
     * Same (ts, sign, params) shape as submitAction51, but returns ThematicVideoGoodsBean.
     */
    Observable<BaseResponse<ThematicVideoGoodsBean>> fetchThematicVideoGoods(String ts, String sign, String params);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist8(String ts, String token, String data, String params);

    Observable<BaseResponse<BaseBean>> submitAction45(String params, String token, String ts, String source, String uid);

    Observable<BaseResponse<ClassifyModel>> fetchClassifyModel();

    Observable<BaseResponse<BaseBean>> submitAction65(String token);

    Observable<BaseResponse<BaseBean>> submitAction23(String token, String params);

    Observable<BaseResponse<BaseBean>> submitAction47(String params, String token, String ts);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist3(String ts, String token, String data, String params);

    /**
     * Payload is a list of plain Strings. sign sits fourth, between token and params, while
     * fetchString4 has sign last and no token.
     */
    Observable<BaseResponse<List<String>>> fetchStringList(String ts, String nonce, String token, String sign, String params);

    /**
     * The element type is the nested HomeProductsModel.ListBean, not a top-level bean. Code
     * reading these items works with that nested class directly.
     */
    Observable<BaseResponse<List<HomeProductsModel.ListBean>>> fetchHomeProductList();

    Observable<BaseResponse<WaitCommnetBean>> fetchWaitComment(String params);

    Observable<BaseResponse<BaseBean>> submitAction24(String token, String params);

    Observable<BaseResponse<WxPayBean>> fetchWxPay2(String source, String params, String token);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist4(String ts, String token, String data, String params);

    /**
     * Five strings with method first and orderId last. The value given as method is only a string
     * to this signature, so nothing checks it here.
     */
    Observable<BaseResponse<UserOrderBean>> fetchUserOrder(String method, String token, String ts,
                                                  String params, String orderId);

    Observable<BaseResponse<List<String>>> fetchStringList2();

    Observable<BaseResponse<List<CardListBean>>> fetchCardList(String params);

    Observable<BaseResponse<BaseBean>> submitAction25(String params, String token);

    Observable<BaseResponse<String>> fetchString4(String nonce, String ts, String sign);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist5(String ts, String token, String data, String params);

    Observable<BaseResponse<List<BankInfoBean>>> fetchBankInfoList();

    Observable<BaseResponse<String>> fetchString3(String s_tocken);

    Observable<BaseResponse<UuserOrderStjBean>> fetchUserOrderStj(String token, String page);

    Observable<BaseResponse<HeadLineOrderListBean>> fetchHeadLineOrderList(String ts, String source, String params);

    Observable<BaseResponse<PointRegistBean>> fetchPointRegist6(String ts, String token, String data, String params);

    Observable<BaseResponse<List<ExpressBean>>> fetchExpressList();

    /**
     * Returns SubmitAdOrderBean rather than BaseBean. submitAdOrder2 returns the same type from
     * params instead of token.
     */
    Observable<BaseResponse<SubmitAdOrderBean>> submitAdOrder(String token);

    Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome5(String token, String params);

    Observable<BaseResponse<HeadLineListBean>> fetchHeadLineList(String ts, String source, String params);

    Observable<BaseResponse<HistoryMsgBean>> fetchHistoryMsg(String token, String params, String ts, String source);

    Observable<BaseResponse<List<UnitBean>>> fetchUnitList();

    Observable<BaseResponse<SubmitAdOrderBean>> submitAdOrder2(String params);

    Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome6(String ts, String params);

    Observable<BaseResponse<CollectArticleModel>> fetchCollectArticle(String token, String ts, String params);

    Observable<BaseResponse<HeadLinePayBean>> fetchHeadLinePay(String ts, String source, String token, String params);

    Observable<BaseResponse<BaseBean>> submitAction66(String params);

    Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome3(String ts, String params);

    Observable<BaseResponse<CollectionModel>> fetchCollection(String token, String ts, String source);

    Observable<BaseResponse<ArticleListBean>> fetchArticleList(String token, String ts, String source, String params);

    Observable<BaseResponse<List<SamplePictureBean>>> fetchSamplePictureList(String params);

    Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome4(String ts, String params);

    Observable<BaseResponse<List<CollectShopModel>>> fetchCollectShopList(String token, String s_token, String source);

    /**
     * Identical signature and payload to fetchGroupBooking2; fetchGroupBookList and
     * fetchGroupBookList2 form a second identical pair. Only the name picks the call.
     */
    Observable<BaseResponse<GroupBookingBean>> fetchGroupBooking(String token, String source, String s_token, String params);

    Observable<BaseResponse<Integer>> fetchCount2(String source);

    /**
     * The second argument is named include, an input no other method here takes.
     */
    Observable<BaseResponse<ShopInfoBean>> fetchShopInfo(String token, String include);

    Observable<BaseResponse<Integer>> fetchCount4(String source, String token, String hg_uid);

    Observable<BaseResponse<GroupBookingBean>> fetchGroupBooking2(String token, String source, String s_token, String params);

    Observable<BaseResponse<IntegralInfoBean>> fetchIntegralInfo(String token);

    Observable<BaseResponse<ShopHomeBean>> fetchShopHome(String token, String s_token);

    Observable<BaseResponse<BaseBean>> submitAction49(String token, String hg_uid, String params);

    Observable<BaseResponse<List<GroupBookListBean>>> fetchGroupBookList(String token, String source, String s_token, String params);

    Observable<BaseResponse<List<LastLogistBean>>> fetchLastLogistList(String ts);

    /**
     * submitAction26 through submitAction29 take (ts, params), the mirror of submitAction4 through
     * submitAction10 and submitAction30, which take (params, ts).
     */
    Observable<BaseResponse<BaseBean>> submitAction26(String ts, String params);

    Observable<BaseResponse<LiveListBean>> fetchLiveList(String token, String page, String source);

    Observable<BaseResponse<List<GroupBookListBean>>> fetchGroupBookList2(String token, String source, String s_token, String params);

    Observable<BaseResponse<ChatMsgListBean>> fetchChatMsgList(String token);

    Observable<BaseResponse<BaseBean>> submitAction27(String ts, String params);

    Observable<BaseResponse<BaseBean>> submitAction51(String ts, String sign, String params);

    Observable<BaseResponse<BaseBean>> submitAction39(String source, String data, String token, String params);

    Observable<BaseResponse<GetMsgMsgBean>> fetchGetMsgMsg(String ts);

    Observable<BaseResponse<BaseBean>> submitAction28(String ts, String params);

    /**
     * The middle argument is named message; sign comes first here rather than late as in most
     * signed calls.
     */
    Observable<BaseResponse<BaseBean>> submitAction53(String sign, String message, String params);

    /**
     * Like submitAction38, this has two params slots, third and fourth, filled purely by position.
     */
    Observable<BaseResponse<MyFeedBackBean>> fetchMyFeedBack(String ts, String token, String params, String params2);

    Observable<BaseResponse<BaseBean>> submitAction67(String token);

    Observable<BaseResponse<BaseBean>> submitAction29(String ts, String params);

    Observable<BaseResponse<DailyNewBean>> fetchDailyNew(String ts, String hg_uid, String params);

    /**
     * sign comes third, before params. The nonce slot is second, after token, unlike fetchString4
     * where nonce leads.
     */
    Observable<BaseResponse<VideoCommentListBean>> fetchVideoCommentList(String token, String nonce, String sign, String params);
}
