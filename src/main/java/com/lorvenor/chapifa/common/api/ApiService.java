/*
 * Turns each server call into a cold RxJava Observable built by post. Nothing is sent until
 * subscription, and every subscription sends the request again. post flattens alternating
 * name/value arguments into a form body, runs the call synchronously on the shared client, and
 * turns an HTTP failure, missing body or null parse into an error on the stream. The public
 * methods differ only in reply type, target address and field names. The client's interceptor
 * reads a system property on each request to decide which server actually receives it.
 */
package com.lorvenor.chapifa.common.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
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
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's server calls: each method POSTs its parameters as a form to its ApiUrls address (or to
 * an action of the same handler where ApiUrls names none) and emits the reply read into a
 * BaseResponse. All requests share one OkHttpClient; when the setting chapifa.server is set (for
 * example http://127.0.0.1:8123), requests to the app's *.example hosts go to that server instead,
 * path and query kept.
 */
public class ApiService {
    /**
     * Base of every action() address; its host ends in ".example", so the interceptor may redirect
     * it.
     */
    private static final String HANDLER = "https://api.shop.example/common/Handler.ashx";
    /**
     * Gson instances are thread-safe, so one instance serves every concurrent post.
     */
    private static final Gson GSON = new Gson();
    /**
     * Created lazily by getOkHttpClient and shared by every call, so all requests share its
     * connection pool and timeouts.
     */
    private static OkHttpClient client;

    /** The one HTTP client of the app; OkHttpUtils.initClient gets it too. */
    public static synchronized OkHttpClient getOkHttpClient() {
        // The check and the creation sit inside the synchronized method, so concurrent first
        // callers still get the same instance.
        if (client == null) {
            // Connect timeout 15 s and read timeout 20 s; an expiry surfaces as an IOException and
            // so as an onError on the calling Observable.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(ApiService::toLocalServer)
                    .build();
        }
        return client;
    }

    /**
     * Application interceptor: it runs once per call, before redirects and retries, and may
     * replace the request's scheme, host and port while leaving the rest of the request as it was.
     */
    private static Response toLocalServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so changing the property at runtime takes effect on the next call
        // without rebuilding the client.
        String server = System.getProperty("chapifa.server");
        // An unset or empty property, or one HttpUrl cannot parse, gives null, and the request
        // goes out unchanged.
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        // Only hosts ending in ".example" are redirected; "api.shop.example" matches, while a bare
        // host "example" does not.
        if (base != null && request.url().host().endsWith(".example")) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    /** An action of the app's handler that ApiUrls does not list, with the same system info. */
    private static String action(String name) {
        // sysParams is joined directly after the action name, with no separator added here.
        return HANDLER + "?action=" + name + ApiUrls.sysParams;
    }

    /** POSTs the name/value pairs (null values left out) and reads the reply as the given type. */
    private static <T> Observable<T> post(TypeToken<T> type, String url, String... fields) {
        // fromCallable defers the work to subscription. execute() blocks, so the subscriber has to
        // subscribe off the Android main thread.
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            // Reads arguments as name/value pairs. With ("a", "1", "b") the loop adds a=1 and
            // stops, so a trailing name without a value is dropped.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                // A null value leaves the whole field out rather than sending an empty one.
                if (fields[i + 1] != null) form.add(fields[i], fields[i + 1]);
            }
            Request request = new Request.Builder().url(url).post(form.build()).build();
            // try-with-resources closes the response, and its connection, on success and on every
            // throw path.
            try (Response response = getOkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // Any non-2xx status, or a missing body, becomes an IOException that names the
                // status code and URL.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                // body.string() reads the whole reply into memory before Gson parses it into the
                // type captured by the TypeToken.
                T result = GSON.fromJson(body.string(), type.getType());
                // Gson returns null instead of throwing for some inputs. RxJava's fromCallable
                // does not allow null results, so the null is turned into a parse error here.
                if (result == null) throw new JsonParseException("empty reply from " + url);
                return result;
            }
        });
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson needs to
     * fill BaseResponse's data field. A null keyword is simply not sent.
     */
    public Observable<BaseResponse<AdOrderListBean>> getAdOrders(String user_id, String token,
            String type, String keyword) {
        return post(new TypeToken<BaseResponse<AdOrderListBean>>() { }, ApiUrls.adOrderListUrl,
                "userid", user_id, "token", token, "type", type, "keyword", keyword);
    }

    /**
     * Status goes to setAdOrderProductUrl as text exactly as the caller formats it.
     */
    public Observable<BaseResponse<BaseBean>> updateAdOrderStatus(String product_id, String status) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.setAdOrderProductUrl,
                "productid", product_id, "status", status);
    }

    /**
     * No form fields: the action and the system parameters in the URL make up the whole request.
     */
    public Observable<BaseResponse<List<AdListBean>>> getAdList() {
        return post(new TypeToken<BaseResponse<List<AdListBean>>>() { }, action("getadlist"));
    }

    /**
     * Paged by offset rather than by page number, unlike most list calls here.
     */
    public Observable<BaseResponse<BabyPromoteListBean>> getBabyPromotes(String user_id,
            String token, String offset) {
        return post(new TypeToken<BaseResponse<BabyPromoteListBean>>() { }, ApiUrls.adProductsUrl,
                "userid", user_id, "token", token, "offset", offset);
    }

    /**
     * The url argument travels as a form field in the POST body, not as the request address.
     */
    public Observable<BaseResponse<BaseBean>> submitPromoteAction(String url, String price) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("addpromote"), "url", url,
                "price", price);
    }

    /**
     * The reply's data is a bare list of pictures for the one product.
     */
    public Observable<BaseResponse<List<SamplePictureBean>>> getSamplePictures(String product_id) {
        return post(new TypeToken<BaseResponse<List<SamplePictureBean>>>() { }, action("getsamplepictures"),
                "productid", product_id);
    }

    /**
     * Reply data is the new order's SubmitAdOrderBean.
     */
    public Observable<BaseResponse<SubmitAdOrderBean>> submitAdOrder(String ad_id) {
        return post(new TypeToken<BaseResponse<SubmitAdOrderBean>>() { }, ApiUrls.addAdOrderUrl,
                "adid", ad_id);
    }

    public Observable<BaseResponse<BaseBean>> deleteAdOrder(String ad_id) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("deladorder"), "adid", ad_id);
    }

    /**
     * Reply data is a bare list of the user's addresses.
     */
    public Observable<BaseResponse<List<AddressListBean>>> getAddressList(String user_id) {
        return post(new TypeToken<BaseResponse<List<AddressListBean>>>() { }, ApiUrls.addressListUrl,
                "userid", user_id);
    }

    /**
     * page and pagesize are strings, sent as the caller formats them.
     */
    public Observable<BaseResponse<AfterSaleBean>> getAfterSaleList(String shopId, String token,
            String page, String pagesize) {
        return post(new TypeToken<BaseResponse<AfterSaleBean>>() { }, ApiUrls.storeAfOrdersUrl,
                "shopid", shopId, "token", token, "page", page, "pagesize", pagesize);
    }

    /**
     * flag is passed through unchanged; the articleaction handler decides what it means.
     */
    public Observable<BaseResponse<BaseBean>> submitArticleAction(String uid, String flag) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("articleaction"),
                "userid", uid, "flag", flag);
    }

    public Observable<BaseResponse<ClassifyModel>> getClassifies() {
        return post(new TypeToken<BaseResponse<ClassifyModel>>() { }, action("getarticleclassify"));
    }

    /**
     * Filters by cid and pages by length and page.
     */
    public Observable<BaseResponse<ArticleListBean>> getArticles(String uid, String cid,
            String length, String page) {
        return post(new TypeToken<BaseResponse<ArticleListBean>>() { }, action("getarticles"),
                "userid", uid, "cid", cid, "length", length, "page", page);
    }

    /**
     * Sends no fields; every product attribute comes back as a list.
     */
    public Observable<BaseResponse<List<AttrBean>>> getAttributes() {
        return post(new TypeToken<BaseResponse<List<AttrBean>>>() { }, ApiUrls.productAttrUrl);
    }

    public Observable<BaseResponse<List<CardListBean>>> getUserBankList(String userId) {
        return post(new TypeToken<BaseResponse<List<CardListBean>>>() { }, ApiUrls.userBankListUrl,
                "userid", userId);
    }

    /**
     * Caller names map to the server's fields: user_token goes as token and verification_code as
     * code.
     */
    public Observable<BaseResponse<BaseBean>> addUserBank(String user_id, String user_token,
            String bank_name, String bank_accounts, String account_name, String bank_type,
            String verification_code) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.addUserBankUrl,
                "userid", user_id, "token", user_token, "bankname", bank_name,
                "bankaccounts", bank_accounts, "accountname", account_name, "banktype", bank_type,
                "code", verification_code);
    }

    /**
     * Removes the card given by id for userid.
     */
    public Observable<BaseResponse<BaseBean>> deleteUserBank(String user_id, String id) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.delUserBankUrl,
                "userid", user_id, "id", id);
    }

    /**
     * The reply's data is read as a plain string.
     */
    public Observable<BaseResponse<String>> getBankSms(String user_id) {
        return post(new TypeToken<BaseResponse<String>>() { }, ApiUrls.bankSmsUrl, "userid", user_id);
    }

    public Observable<BaseResponse<List<BankInfoBean>>> getChinaBanks() {
        return post(new TypeToken<BaseResponse<List<BankInfoBean>>>() { }, action("getbanklist"));
    }

    /** The lines of an order to split into shipments; the caller hands the order id. */
    public Observable<BaseResponse<List<BreakOrderBean>>> getBreakOrders(String orderId) {
        return post(new TypeToken<BaseResponse<List<BreakOrderBean>>>() { }, action("getbreakorders"),
                "orderid", orderId);
    }

    /** Ships (type 0) or edits (type 1) an order's shipments, given as JSON, in the caller's order. */
    public Observable<BaseResponse<BaseBean>> submitBreakOrder(int type, String token,
            String userId, String orderId, String shipments) {
        // String.valueOf sends type as decimal text, so 0 goes as "0"; the shipments JSON goes
        // under the data field.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("addbreakorder"),
                "type", String.valueOf(type), "token", token, "userid", userId,
                "orderid", orderId, "data", shipments);
    }

    /**
     * Sent shipments of the order, returned as a list.
     */
    public Observable<BaseResponse<List<BreakOrderSendBean>>> getBreakOrderSends(String orderId) {
        return post(new TypeToken<BaseResponse<List<BreakOrderSendBean>>>() { }, action("getbreakordersends"),
                "orderid", orderId);
    }

    public Observable<BaseResponse<ShopCarListBean>> getShopCarList(String shopId, String userId) {
        return post(new TypeToken<BaseResponse<ShopCarListBean>>() { }, ApiUrls.cartListUrl,
                "shopid", shopId, "userid", userId);
    }

    /**
     * num is already text, so the caller formats the quantity; actionType goes as actiontype.
     */
    public Observable<BaseResponse<BaseBean>> addToCart(String token, String goodsId, String num,
            String userId, String shopId, String actionType) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.addCartUrl, "token", token,
                "goodsid", goodsId, "num", num, "userid", userId, "shopid", shopId,
                "actiontype", actionType);
    }

    public Observable<BaseResponse<GetMsgMsgBean>> getMessage(String rid) {
        return post(new TypeToken<BaseResponse<GetMsgMsgBean>>() { }, ApiUrls.messageUrl, "rid", rid);
    }

    /**
     * Conversations of userid, read from friendsUrl.
     */
    public Observable<BaseResponse<ChatMsgListBean>> getChatList(String uid) {
        return post(new TypeToken<BaseResponse<ChatMsgListBean>>() { }, ApiUrls.friendsUrl,
                "userid", uid);
    }

    /**
     * rid names the conversation marked read for userid.
     */
    public Observable<BaseResponse<BaseBean>> markMessageRead(String rid, String uid) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.updateMsgReadStatusByNoUrl,
                "rid", rid, "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> deleteChatMessage(String rid, String uid) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.delMsgByNoUrl, "rid", rid,
                "userid", uid);
    }

    /**
     * uid goes as userid and uid1 as touserid.
     */
    public Observable<BaseResponse<BaseBean>> reportChat(String uid, String uid1) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("reportchat"), "userid", uid,
                "touserid", uid1);
    }

    /**
     * Goes to delFriendsUrl with only the userid field.
     */
    public Observable<BaseResponse<BaseBean>> clearChatHistory(String uid) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.delFriendsUrl,
                "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> topChat(String rid, String uid, boolean top) {
        // The boolean only picks the address: true uses topFriendsUrl and false uses
        // cancelTopFriendsUrl, with the same fields.
        return post(new TypeToken<BaseResponse<BaseBean>>() { },
                top ? ApiUrls.topFriendsUrl : ApiUrls.cancelTopFriendsUrl, "rid", rid, "userid", uid);
    }

    public Observable<BaseResponse<List<ExpressBean>>> getExpressCompanies() {
        return post(new TypeToken<BaseResponse<List<ExpressBean>>>() { }, ApiUrls.expressUrl);
    }

    public Observable<BaseResponse<BaseBean>> submitFeedback(String user_id, String token,
            String content_type, String product_num, String opinion) {
        // content_type and product_num go as contenttype and productnum.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.addFeedbackUrl,
                "userid", user_id, "token", token, "contenttype", content_type,
                "productnum", product_num, "opinion", opinion);
    }

    public Observable<BaseResponse<List<ChaDianLifeBean>>> getChaDianLife(String user_id,
            String user_token) {
        return post(new TypeToken<BaseResponse<List<ChaDianLifeBean>>>() { }, action("getchadianlife"),
                "userid", user_id, "token", user_token);
    }

    public Observable<BaseResponse<IntegralInfoBean>> getIntegralInfo(String user_id) {
        // The points log comes from userPointsLogUrl, while getIntegralCount asks the handler for
        // the total.
        return post(new TypeToken<BaseResponse<IntegralInfoBean>>() { }, ApiUrls.userPointsLogUrl,
                "userid", user_id);
    }

    public Observable<BaseResponse<Integer>> getIntegralCount(String user_id) {
        // The reply's data is a boxed Integer and may be null if the server sends none.
        return post(new TypeToken<BaseResponse<Integer>>() { }, action("getuserpoints"),
                "userid", user_id);
    }

    public Observable<BaseResponse<Integer>> updateLiveCount(String uid, String token, String flag) {
        // Returns the updated number as an Integer; flag selects the change.
        return post(new TypeToken<BaseResponse<Integer>>() { }, action("liveroomsetting"),
                "userid", uid, "token", token, "flag", flag);
    }

    public Observable<BaseResponse<List<LiveGoodsBean>>> getLiveGoods(String uid) {
        return post(new TypeToken<BaseResponse<List<LiveGoodsBean>>>() { }, action("getlivegoods"),
                "userid", uid);
    }

    public Observable<BaseResponse<CreatRoomBean>> createLiveRoom(String uid) {
        // The reply carries the new room in CreatRoomBean.
        return post(new TypeToken<BaseResponse<CreatRoomBean>>() { }, action("createliveroom"),
                "userid", uid);
    }

    public Observable<BaseResponse<LiveInfoBean>> getLiveInfo(String uid, String type) {
        // type is forwarded unchanged to choose which live info comes back.
        return post(new TypeToken<BaseResponse<LiveInfoBean>>() { }, action("getliveinfo"),
                "userid", uid, "type", type);
    }

    public Observable<BaseResponse<LiveStartInfoBean>> getLiveStartInfo(String uid) {
        return post(new TypeToken<BaseResponse<LiveStartInfoBean>>() { }, action("getlivestartinfo"),
                "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> updateLiveState(String uid, String token,
            String flag) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updatelivestate"),
                "userid", uid, "token", token, "flag", flag);
    }

    public Observable<BaseResponse<LiveListBean>> getLiveList(String startPage, String pageSize,
            String token) {
        // startPage is sent as page.
        return post(new TypeToken<BaseResponse<LiveListBean>>() { }, action("getlivelist"),
                "page", startPage, "pagesize", pageSize, "token", token);
    }

    public Observable<BaseResponse<BaseBean>> setLiveNotice(String rid, String token, String flag) {
        // Keyed by room id rid rather than by user.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("setlivenotice"), "rid", rid,
                "token", token, "flag", flag);
    }

    public Observable<BaseResponse<BaseBean>> removeLiveGoods(String uid, String pid) {
        // Removes product pid from userid's live goods.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("removelivegoods"),
                "userid", uid, "pid", pid);
    }

    public Observable<BaseResponse<BaseBean>> setLiveGoodsStatus(String uid, String pid) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("setlivegoodsstatus"),
                "userid", uid, "pid", pid);
    }

    public Observable<BaseResponse<BaseBean>> updateLiveCover(String uid, String token, String bg) {
        // bg is sent as the new cover value.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updatelivecover"),
                "userid", uid, "token", token, "bg", bg);
    }

    public Observable<BaseResponse<List<String>>> getLiveTags() {
        // No fields; the reply's data is a list of tag strings.
        return post(new TypeToken<BaseResponse<List<String>>>() { }, action("getlivetags"));
    }

    public Observable<BaseResponse<BaseBean>> saveLiveRoomSettings(String rid, String token,
            String spwd, String old_spwd, String show_spwd) {
        // old_spwd and show_spwd go as oldspwd and showspwd.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("saveliveroomsetting"),
                "rid", rid, "token", token, "spwd", spwd, "oldspwd", old_spwd, "showspwd", show_spwd);
    }

    public Observable<BaseResponse<LogisticsMsgBean>> getLogisticsTrace(String orderId,
            String expressNo, String expressId) {
        // All three keys go to expressDetailUrl; a null one is omitted.
        return post(new TypeToken<BaseResponse<LogisticsMsgBean>>() { }, ApiUrls.expressDetailUrl,
                "orderid", orderId, "expressno", expressNo, "expressid", expressId);
    }

    public Observable<BaseResponse<RecommendBean>> getRecommendByOrder(String orderId,
            String token, String uid) {
        // Recommendations tied to orderId, read as a RecommendBean.
        return post(new TypeToken<BaseResponse<RecommendBean>>() { }, action("getorderrecommend"),
                "orderid", orderId, "token", token, "userid", uid);
    }

    public Observable<BaseResponse<RecommendBean>> getRecommendProducts(String uid) {
        // Same reply type as getRecommendByOrder, from a different action with only userid.
        return post(new TypeToken<BaseResponse<RecommendBean>>() { }, action("getrecommend"),
                "userid", uid);
    }

    public Observable<BaseResponse<Integer>> submitOrderInfo(String uid, String token, String type,
            String goods_id, String attr_id, String goods_number) {
        // goods_id, attr_id and goods_number go as goodsid, attrid and goodsnumber; the reply's
        // data is an Integer.
        return post(new TypeToken<BaseResponse<Integer>>() { }, ApiUrls.saveOrderTxnUrl,
                "userid", uid, "token", token, "type", type, "goodsid", goods_id, "attrid", attr_id,
                "goodsnumber", goods_number);
    }

    public Observable<BaseResponse<List<PayTypeBean>>> getPayTypes(String shopId) {
        // Payment types allowed for shopId, as a list.
        return post(new TypeToken<BaseResponse<List<PayTypeBean>>>() { }, action("getpaytypes"),
                "shopid", shopId);
    }

    public Observable<BaseResponse<WxPayBean>> requestPay(String payType, String orderIds,
            String token) {
        // orderIds is one string, passed unchanged as orderids.
        return post(new TypeToken<BaseResponse<WxPayBean>>() { }, ApiUrls.appPayDataUrl,
                "paytype", payType, "orderids", orderIds, "token", token);
    }

    public Observable<BaseResponse<String>> getPayStatus(String orderNo, String orderId,
            String token) {
        // The reply's data is read as plain text.
        return post(new TypeToken<BaseResponse<String>>() { }, action("getpaystatus"),
                "orderno", orderNo, "orderid", orderId, "token", token);
    }

    public Observable<BaseResponse<AppyShopBean>> applyShop(String token, String shopName,
            String type, String logoPic, String address, String busLicence, String legal,
            String legalPic, String oppositeLegalPic) {
        // Opens a shop through activeStoreUrl with nine fields; any null one is left out.
        return post(new TypeToken<BaseResponse<AppyShopBean>>() { }, ApiUrls.activeStoreUrl,
                "token", token, "shopname", shopName, "type", type, "logopic", logoPic,
                "address", address, "buslicence", busLicence, "legal", legal, "legalpic", legalPic,
                "oppositelegalpic", oppositeLegalPic);
    }

    public Observable<BaseResponse<ApplyShopNoPayBean>> applyShopNoPay(String token,
            String shopName, String type, String logoPic, String address, String busLicence,
            String legal, String legalPic, String oppositeLegalPic) {
        // Same fields as applyShop, sent to a different action and read as ApplyShopNoPayBean.
        return post(new TypeToken<BaseResponse<ApplyShopNoPayBean>>() { }, action("activestorenopay"),
                "token", token, "shopname", shopName, "type", type, "logopic", logoPic,
                "address", address, "buslicence", busLicence, "legal", legal, "legalpic", legalPic,
                "oppositelegalpic", oppositeLegalPic);
    }

    public Observable<BaseResponse<AnnualFeeBean>> getAnnualFee() {
        // No fields; the fee comes back in AnnualFeeBean.
        return post(new TypeToken<BaseResponse<AnnualFeeBean>>() { }, action("getannualfee"));
    }

    public Observable<BaseResponse<WxPayBean>> requestApplyWxPay(String orderNo) {
        // Payment data for the application order orderNo, from bzjPayUrl.
        return post(new TypeToken<BaseResponse<WxPayBean>>() { }, ApiUrls.bzjPayUrl,
                "orderno", orderNo);
    }

    public Observable<BaseResponse<String>> checkApplyPayStatus(String orderNo) {
        // The payment status is read as a string.
        return post(new TypeToken<BaseResponse<String>>() { }, action("getapplypaystatus"),
                "orderno", orderNo);
    }

    public Observable<BaseResponse<ApplyShopNoPayBean>> getApplyDetail(String shopId) {
        // Application details for shopId, read into the same bean as applyShopNoPay.
        return post(new TypeToken<BaseResponse<ApplyShopNoPayBean>>() { }, action("getapplydetail"),
                "shopid", shopId);
    }

    public Observable<BaseResponse<List<ShopBannerListBean>>> getShopBannerList(String shopId) {
        // Banners of shopId, as a list.
        return post(new TypeToken<BaseResponse<List<ShopBannerListBean>>>() { }, action("getshopbanners"),
                "shopid", shopId);
    }

    public Observable<BaseResponse<BaseBean>> updateShopInfo(String token) {
        // Only the token is sent to storeSettingUrl.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.storeSettingUrl,
                "token", token);
    }

    public Observable<BaseResponse<BaseBean>> updateShopStatus(String token) {
        // Only the token is sent, as in updateShopLogo.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updateshopstatus"),
                "token", token);
    }

    public Observable<BaseResponse<BaseBean>> updateShopLogo(String token) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updateshoplogo"),
                "token", token);
    }

    public Observable<BaseResponse<ShopCommnetBean>> getShopComments(String goodsId, String big,
            String topic, String label, String page) {
        // Filters are big, topic and label, paged by page, all as strings.
        return post(new TypeToken<BaseResponse<ShopCommnetBean>>() { }, ApiUrls.goodsCommentUrl,
                "goodsid", goodsId, "big", big, "topic", topic, "label", label, "page", page);
    }

    public Observable<BaseResponse<BaseBean>> submitComment(String token, String goodId,
            String orderId, String content, String pics) {
        // pics is one string, passed as given.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.addCommentsUrl,
                "token", token, "goodsid", goodId, "orderid", orderId, "content", content, "pics", pics);
    }

    public Observable<BaseResponse<ShopInfoBean>> getShopInfo(String mId, String mToken) {
        // mId and mToken go as shopid and token.
        return post(new TypeToken<BaseResponse<ShopInfoBean>>() { }, ApiUrls.storesInfoUrl,
                "shopid", mId, "token", mToken);
    }

    public Observable<BaseResponse<ShopHomeBean>> getShopHome(String shopId, String userId) {
        // The shop's home data for shopId, with userid also sent.
        return post(new TypeToken<BaseResponse<ShopHomeBean>>() { }, ApiUrls.storeDefaultUrl,
                "shopid", shopId, "userid", userId);
    }

    public Observable<BaseResponse<ShopHomeProductBean>> getShopHomeProducts(String shopId,
            String shopCateNameId, String orderByPrice, String page, String pageSize,
            String goodsName, String userId) {
        // Seven filters go to storesProductsUrl; a null goodsName or category leaves that filter
        // out.
        return post(new TypeToken<BaseResponse<ShopHomeProductBean>>() { }, ApiUrls.storesProductsUrl,
                "shopid", shopId, "shopcatenameid", shopCateNameId, "orderbyprice", orderByPrice,
                "page", page, "pagesize", pageSize, "goodsname", goodsName, "userid", userId);
    }

    public Observable<BaseResponse<BaseBean>> updateShopNotice(String shopNotice, String shopId) {
        // Sends the new notice text for shopId.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updateshopnotice"),
                "shopnotice", shopNotice, "shopid", shopId);
    }

    public Observable<BaseResponse<BaseBean>> updateShopBanner(String banner_pic, String shopId, String id) {
        // id picks which banner the new banner_pic replaces.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updateshopbanner"),
                "bannerpic", banner_pic, "shopid", shopId, "id", id);
    }

    public Observable<BaseResponse<BaseBean>> updateShopAddress(String shop_address, String shopId) {
        // Sends the new address text for shopId.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("updateshopaddress"),
                "shopaddress", shop_address, "shopid", shopId);
    }

    public Observable<BaseResponse<ShopManageDataBean>> getShopManageData(String shopId,
            String userId, String gl_field, String start_date, String end_date) {
        // Shares storeProductsUrl with getShopProducts; the two differ only in the fields sent and
        // the reply type.
        return post(new TypeToken<BaseResponse<ShopManageDataBean>>() { }, ApiUrls.storeProductsUrl,
                "shopid", shopId, "userid", userId, "glfield", gl_field, "startdate", start_date,
                "enddate", end_date);
    }

    public Observable<BaseResponse<ShopProductBean>> getShopProducts(String shopId, String userId,
            String goodsId, String out_trade_no, String page) {
        // out_trade_no goes as outtradeno; the reply is read as ShopProductBean.
        return post(new TypeToken<BaseResponse<ShopProductBean>>() { }, ApiUrls.storeProductsUrl,
                "shopid", shopId, "userid", userId, "goodsid", goodsId, "outtradeno", out_trade_no,
                "page", page);
    }

    public Observable<BaseResponse<NewProductTryBean>> submitTryApplication(String pid, String uid,
            String info) {
        // info is sent as given with pid and userid.
        return post(new TypeToken<BaseResponse<NewProductTryBean>>() { }, action("addtryapply"),
                "pid", pid, "userid", uid, "info", info);
    }

    public Observable<BaseResponse<HomeModel>> getHomeData() {
        // No fields; the whole home page comes back in one HomeModel.
        return post(new TypeToken<BaseResponse<HomeModel>>() { }, ApiUrls.appHomeUrl);
    }

    public Observable<BaseResponse<SettingModel>> getSettings() {
        // No fields; app settings come back in SettingModel.
        return post(new TypeToken<BaseResponse<SettingModel>>() { }, ApiUrls.settingUrl);
    }

    public Observable<BaseResponse<upDateUserDataModel>> updateUserData(String userId) {
        // Only userid is sent to updateUserInfoUrl.
        return post(new TypeToken<BaseResponse<upDateUserDataModel>>() { }, ApiUrls.updateUserInfoUrl,
                "userid", userId);
    }

    public Observable<BaseResponse<MeUserDataModel>> getUserData(String token) {
        // Looked up by token alone, not by user id.
        return post(new TypeToken<BaseResponse<MeUserDataModel>>() { }, ApiUrls.userInfoUrl,
                "token", token);
    }

    public Observable<BaseResponse<UserShopDataModel>> getUserShopData(String uid) {
        // The user's shop data for userid, including the notice list.
        return post(new TypeToken<BaseResponse<UserShopDataModel>>() { }, ApiUrls.userDefaultUrl,
                "userid", uid);
    }

    public Observable<BaseResponse<VideoListBean>> getVideoList(String user_id, String token,
            String currentPage, String pageSize, String type, String keyword, String time,
            String sort) {
        // currentPage is sent as page; keyword, time and sort are left out when null.
        return post(new TypeToken<BaseResponse<VideoListBean>>() { }, action("getvideolist"),
                "userid", user_id, "token", token, "page", currentPage, "pagesize", pageSize,
                "type", type, "keyword", keyword, "time", time, "sort", sort);
    }

    public Observable<BaseResponse<VideoLkiesBean>> getVideoLikes(String user_id, String token,
            String video_id) {
        // Likes of video_id, with user id and token sent too.
        return post(new TypeToken<BaseResponse<VideoLkiesBean>>() { }, action("getvideolikes"),
                "userid", user_id, "token", token, "videoid", video_id);
    }

    public Observable<BaseResponse<BaseBean>> getVideoTags(String user_id, String token) {
        // The reply is read only as BaseBean.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("getvideotags"),
                "userid", user_id, "token", token);
    }

    public Observable<BaseResponse<BaseBean>> reportVideo(String video_id, String strint) {
        // strint is sent as content.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("reportvideo"),
                "videoid", video_id, "content", strint);
    }

    public Observable<BaseResponse<BaseBean>> followUser(String video_id, String strint) {
        // UserUtils id and token are read when followUser is called, not on subscription, because
        // the argument array is built first.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("followuser"),
                "videoid", video_id, "content", strint, "userid", UserUtils.getUserId(), "token", UserUtils.getToken());
    }

    public Observable<BaseResponse<BaseBean>> collectVideo(String video_id, String strint) {
        // strint is sent as content, as in reportVideo.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("collectvideo"),
                "videoid", video_id, "content", strint);
    }

    public Observable<BaseResponse<BaseBean>> toggleVideoLike(String video_id, String user_id,
            String token) {
        // A single call for both like and unlike; the server decides which.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("videolike"),
                "videoid", video_id, "userid", user_id, "token", token);
    }

    public Observable<BaseResponse<VideoLkiesBean>> getVideoLikeStatus(String video_id,
            String user_id, String token, String type) {
        // type is forwarded unchanged with the video and user keys.
        return post(new TypeToken<BaseResponse<VideoLkiesBean>>() { }, action("getvideolikestatus"),
                "videoid", video_id, "userid", user_id, "token", token, "type", type);
    }

    public Observable<BaseResponse<VideoCommentListBean>> getVideoComments(String video_id,
            String user_id, String user_token, String type) {
        // user_token is sent as token.
        return post(new TypeToken<BaseResponse<VideoCommentListBean>>() { }, action("getvideocomments"),
                "videoid", video_id, "userid", user_id, "token", user_token, "type", type);
    }

    public Observable<BaseResponse<VipShowBean>> getVipShow() {
        // No fields; the VIP display data comes back in VipShowBean.
        return post(new TypeToken<BaseResponse<VipShowBean>>() { }, action("getvipshow"));
    }

    public Observable<BaseResponse<WithDrawDetalBean>> getWithdrawDetail(String user_id,
            String token) {
        // Withdrawal details from userCommissionRaplyUrl.
        return post(new TypeToken<BaseResponse<WithDrawDetalBean>>() { }, ApiUrls.userCommissionRaplyUrl,
                "userid", user_id, "token", token);
    }

    public Observable<BaseResponse<MainCouponModel>> getNewUserCoupon(String uid) {
        // Checks the new-user coupon for userid; receiveNewUserCoupon claims it at a different
        // address.
        return post(new TypeToken<BaseResponse<MainCouponModel>>() { }, ApiUrls.isNewUserCouponUrl,
                "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> receiveNewUserCoupon(String uid) {
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.newUserCouponUrl,
                "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> claimShopCoupons(String uid, String couponIds) {
        // couponIds is one string, sent unchanged as couponids.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.couponsFromShopUrl,
                "userid", uid, "couponids", couponIds);
    }

    public Observable<BaseResponse<HbInfoBean>> getHbInfo(String code) {
        // The red-packet code alone picks what is shown.
        return post(new TypeToken<BaseResponse<HbInfoBean>>() { }, ApiUrls.hongbaoShowUrl,
                "code", code);
    }

    public Observable<BaseResponse<RedPackZuLiBean>> openRedPacket(String uid, String code) {
        // Same address as getRedPacket; this call also sends code.
        return post(new TypeToken<BaseResponse<RedPackZuLiBean>>() { }, ApiUrls.hongbaoUrl,
                "userid", uid, "code", code);
    }

    public Observable<BaseResponse<Object>> getRedPacket(String uid) {
        // The data is typed Object, so Gson fills it with maps, lists, strings, doubles or
        // booleans.
        return post(new TypeToken<BaseResponse<Object>>() { }, ApiUrls.hongbaoUrl, "userid", uid);
    }

    public Observable<BaseResponse<HomeProductsModel>> getProductsByType(String type, String page,
            String pageSize) {
        // Lists products of a type, paged by page and pagesize.
        return post(new TypeToken<BaseResponse<HomeProductsModel>>() { }, ApiUrls.productsTypeUrl,
                "type", type, "page", page, "pagesize", pageSize);
    }

    public Observable<BaseResponse<BaseBean>> addFavorite(String token, String id) {
        // id is the item to add as a favorite for the token's user.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.addFavoriteUrl,
                "token", token, "id", id);
    }

    public Observable<BaseResponse<List<LastLogistBean>>> getLastLogistics(String uid) {
        // The latest shipments of uid as a bare list; these rows feed LogisticsAdapter2.
        return post(new TypeToken<BaseResponse<List<LastLogistBean>>>() { }, ApiUrls.shipNoticeUrl,
                "userid", uid);
    }

    public Observable<BaseResponse<Integer>> getMessageCount(String uid, String token) {
        // The unread count is read as an Integer.
        return post(new TypeToken<BaseResponse<Integer>>() { }, ApiUrls.msgCountUrl, "userid", uid,
                "token", token);
    }

    public Observable<BaseResponse<BaseBean>> recordAdClick(String adid, String uid, String admemo) {
        // adid, uid and admemo go to addPinDaoTjUrl.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.addPinDaoTjUrl,
                "adid", adid, "userid", uid, "admemo", admemo);
    }

    public Observable<BaseResponse<ClassifyBean>> getCategoryList() {
        // No fields; the whole category tree comes back in ClassifyBean.
        return post(new TypeToken<BaseResponse<ClassifyBean>>() { }, ApiUrls.categoryListUrl);
    }

    public Observable<BaseResponse<HeadLineApplyBean>> getHeadLineApply() {
        // Headline slots open to order; these feed HeadLineApplyAdapter.
        return post(new TypeToken<BaseResponse<HeadLineApplyBean>>() { }, action("getheadlineapply"));
    }

    public Observable<BaseResponse<HeadLinePayBean>> submitHeadLineOrder(String productId,
            String location, String newsId, String uid) {
        // location is sent as given, with the product, news item and user.
        return post(new TypeToken<BaseResponse<HeadLinePayBean>>() { }, action("addheadlineorder"),
                "productid", productId, "location", location, "newsid", newsId, "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> deleteHeadLineOrder(String uid, String id) {
        // Deletes headline order id for userid.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, action("delheadlineorder"),
                "userid", uid, "id", id);
    }

    public Observable<BaseResponse<HeadLineOrderListBean>> getHeadLineOrders(String uid,
            String page, String pageSize) {
        // Paged headline orders of uid.
        return post(new TypeToken<BaseResponse<HeadLineOrderListBean>>() { }, action("getheadlineorders"),
                "userid", uid, "page", page, "pagesize", pageSize);
    }

    public Observable<BaseResponse<BaseBean>> submitUserApprove(String userId, String personNum,
            String personName, String frontIdCardUrl, String backIdCardUrl,
            String handheldIdCardUrl, String doorPhotoUrl, String shopInteriorUrl,
            String licenseUrl) {
        // Nine fields go to updatePersonInfoUrl; each picture is a URL string, and the handheld
        // one is sent as shouchiidcard.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.updatePersonInfoUrl,
                "userid", userId, "idcard", personNum, "realname", personName,
                "idcardpic1", frontIdCardUrl, "idcardpic2", backIdCardUrl,
                "shouchiidcard", handheldIdCardUrl, "doorpic", doorPhotoUrl,
                "shoppic", shopInteriorUrl, "yingyezhizhao", licenseUrl);
    }

    public Observable<BaseResponse<DailyGoodShopTabBean>> getDailyShopTabs() {
        // No fields; the reply holds the daily shop tabs.
        return post(new TypeToken<BaseResponse<DailyGoodShopTabBean>>() { }, ApiUrls.shopTabUrl);
    }

    public Observable<BaseResponse<DailyNewBean>> getDailyNew(String categoryId, String page,
            String pageSize) {
        // categoryId selects the list; page and pagesize page it.
        return post(new TypeToken<BaseResponse<DailyNewBean>>() { }, action("getdailynew"),
                "categoryid", categoryId, "page", page, "pagesize", pageSize);
    }

    public Observable<BaseResponse<List<HomeProductsModel.ListBean>>> getHotList() {
        // No fields; the reply is a bare list of home product entries.
        return post(new TypeToken<BaseResponse<List<HomeProductsModel.ListBean>>>() { }, action("gethotlist"));
    }

    public Observable<BaseResponse<List<UnitBean>>> getUnits() {
        // No fields; units come back as a list.
        return post(new TypeToken<BaseResponse<List<UnitBean>>>() { }, ApiUrls.unitUrl);
    }

    public Observable<BaseResponse<StoreApproveModel>> getStoreApprove(String uid) {
        // The stored qualification data of uid, from shopZizhiUrl.
        return post(new TypeToken<BaseResponse<StoreApproveModel>>() { }, ApiUrls.shopZizhiUrl,
                "userid", uid);
    }

    public Observable<BaseResponse<BaseBean>> submitStoreApprove(String shopType, String uid,
            String realName, String idCard, String idCardPic1, String idCardPic2,
            String handheldIdCardPic, String companyName, String creditCode,
            String businessLicensePic, String foodLicensePic, String photos, String address) {
        // Thirteen fields go to updateShopZihiUrl. creditCode is sent as daimazheng,
        // foodLicensePic as zizhi1 and photos as zizhi2.
        return post(new TypeToken<BaseResponse<BaseBean>>() { }, ApiUrls.updateShopZihiUrl,
                "shoptype", shopType, "userid", uid, "realname", realName, "idcard", idCard,
                "idcardpic1", idCardPic1, "idcardpic2", idCardPic2,
                "shouchiidcard", handheldIdCardPic, "companyname", companyName,
                "daimazheng", creditCode, "yingyezhizhao", businessLicensePic,
                "zizhi1", foodLicensePic, "zizhi2", photos, "address", address);
    }

    public Observable<BaseResponse<ThematicHomeBean>> getThematicHome(String activityId) {
        // Themed home data for activityId, from the handler's getthematichome action.
        return post(new TypeToken<BaseResponse<ThematicHomeBean>>() { }, action("getthematichome"),
                "activityid", activityId);
    }
}
