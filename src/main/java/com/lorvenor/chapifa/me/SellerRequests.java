package com.lorvenor.chapifa.me;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Form posts of the seller's screens that no presenter covers (sign-ups of each type, flash-sale
 * products, shop lists and settings). Each answer is parsed with Gson and handed on; a failed
 * request hands on null.
 */
public final class SellerRequests {

    public interface Result<T> {
        void onResult(T value);
    }

    private SellerRequests() {
    }

    /** Posts the fields (name, value pairs) and parses the answer into the given type. */
    public static <T> void post(String url, final Type type, final Result<T> result, String... fields) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            builder.addParams(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        final String log = url;
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.log(log, "response:" + response);
                T value = null;
                try {
                    value = new Gson().fromJson(response, type);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                result.onResult(value);
            }
        });
    }

    /** status 0: products open to sign-up; otherwise the products signed up. */
    public static void loadProducts(String type, int status, String keyword, Result<BaseResponse<PointRegistBean>> result) {
        post(status == 0 ? ApiUrls.activityProductsUrl : ApiUrls.enrolmentProductsUrl,
                new TypeToken<BaseResponse<PointRegistBean>>() { }.getType(), result,
                "shopid", UserUtils.getShopId() + "", "type", type, "keyword", keyword == null ? "" : keyword);
    }

    /** status 0 signs the product up; otherwise it quits the sign-up. */
    public static void signUp(String type, int status, int productId, Result<BaseResponse<BaseBean>> result) {
        post(status == 0 ? ApiUrls.enrolmentProductUrl : ApiUrls.delEnrolmentProductUrl,
                new TypeToken<BaseResponse<BaseBean>>() { }.getType(), result,
                "shopid", UserUtils.getShopId() + "", "type", type, "productid", productId + "");
    }
    /**
     * The products of one flash-sale activity: allowed (open to sign-up) or the ones signed up.
     */
    public static void loadActivityProducts(boolean allowed, int activityId, String keyword,
                                            Result<com.lorvenor.chapifa.bean.ActivityprojectAllowModel> result) {
        post(allowed ? ApiUrls.activityProductsUrl : ApiUrls.enrolmentProductsUrl,
                com.lorvenor.chapifa.bean.ActivityprojectAllowModel.class, result,
                "shopid", UserUtils.getShopId() + "", "activityid", activityId + "", "keyword", keyword == null ? "" : keyword);
    }

    /** Takes a signed-up product out of its flash-sale activity. */
    public static void quitActivityProduct(int activityProductsId, Result<BaseResponse<BaseBean>> result) {
        post(ApiUrls.delEnrolmentProductUrl, new TypeToken<BaseResponse<BaseBean>>() { }.getType(), result,
                "shopid", UserUtils.getShopId() + "", "id", activityProductsId + "");
    }
}
