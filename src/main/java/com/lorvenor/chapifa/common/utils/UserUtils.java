/*
 * Keeps the logged-in user's session, profile, shop data, notice texts and feature flags in one
 * private preferences file named "user", with one getter or setter per value. Strings go through
 * get and put, which read with an empty-string default and write with apply. Ints and booleans use
 * the preferences calls directly, with defaults of 0 and false. Being logged in means only that a
 * non-empty user id is stored, so an unset or empty userId reads as logged out. A value written
 * here is seen by the next read straight away, because apply updates the in-memory copy before the
 * disk write.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvenor.chapifa.MyApplication;

/**
 * The logged-in user and shop, kept in SharedPreferences. Each value has one key; where screens
 * read a value under another name than the one it is saved under, both names use that key.
 */
public class UserUtils {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the platform returns the same cached instance for a name, so
     * calling this on every access does not reopen the file.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("user", 0);
    }

    private static String get(String key) {
        // A missing key reads as the empty string, so callers can test the result with
        // TextUtils.isEmpty.
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply returns at once and writes to disk in the background; later reads already see the
        // change.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean isLogin() {
        // For example, a stored userId of "" or no userId at all gives false; any other value,
        // even a space, gives true.
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getUserId() {
        return get("userId");
    }

    public static void setUserId(String value) {
        put("userId", value);
    }

    public static String getToken() {
        return get("token");
    }

    public static void setToken(String value) {
        put("token", value);
    }

    public static String getAccount() {
        return get("account");
    }

    public static void setAccount(String value) {
        put("account", value);
    }

    /** The user's shop id; 0 while the user has no shop. */
    public static int getShopId() {
        return prefs().getInt("shopId", 0);
    }

    public static void setShopId(int value) {
        prefs().edit().putInt("shopId", value).apply();
    }

    public static String getRoleMode() {
        return get("roleMode");
    }

    public static void setRoleMode(String value) {
        put("roleMode", value);
    }

    public static String getShopName() {
        return get("shopName");
    }

    public static void setShopName(String value) {
        put("shopName", value);
    }

    public static String getNickname() {
        return get("nickname");
    }

    public static void setNickname(String value) {
        put("nickname", value);
    }

    public static String getRealName() {
        // Reads the key that setUserName writes.
        return get("userName");
    }

    public static void setUserName(String value) {
        put("userName", value);
    }

    public static String getAvatar() {
        // Reads the key that setUserPicUrl writes.
        return get("userPicUrl");
    }

    public static void setUserPicUrl(String value) {
        put("userPicUrl", value);
    }

    public static String getHomeUrl() {
        // Reads the key that setWapUrl writes.
        return get("wapUrl");
    }

    public static void setWapUrl(String value) {
        put("wapUrl", value);
    }

    /** The shop pages' path; while none is known no address contains the value given. */
    public static String getShopUrlPath() {
        String path = get("shopUrlPath");
        return TextUtils.isEmpty(path) ? "\n" : path;
    }

    public static String getProjectTips() {
        // Reads the key that setActivityTips writes.
        return get("activityTips");
    }

    public static void setActivityTips(String value) {
        put("activityTips", value);
    }

    public static String getPointsTips() {
        // Reads the key that setJifen writes.
        return get("jifen");
    }

    public static void setJifen(String value) {
        put("jifen", value);
    }

    public static String getPointsNotice() {
        // Reads the key that setJifenAlert writes.
        return get("jifenAlert");
    }

    public static void setJifenAlert(String value) {
        put("jifenAlert", value);
    }

    public static String getHotTips() {
        // Reads the key that setBaokuan writes.
        return get("baokuan");
    }

    public static void setBaokuan(String value) {
        put("baokuan", value);
    }

    public static String getHotNotice() {
        // Reads the key that setBaokuanAlert writes.
        return get("baokuanAlert");
    }

    public static void setBaokuanAlert(String value) {
        put("baokuanAlert", value);
    }

    public static void setYanxuan(String value) {
        put("yanxuan", value);
    }

    public static void setYanxuanAlert(String value) {
        put("yanxuanAlert", value);
    }

    public static void setHaocha(String value) {
        put("haocha", value);
    }

    public static void setPintuanTips(String value) {
        put("pintuanTips", value);
    }

    public static void setKebaoming(String value) {
        put("kebaoming", value);
    }

    public static void setShopNo(String value) {
        put("shopNo", value);
    }

    public static void setShopLogo(String value) {
        put("shopLogo", value);
    }

    public static void setShopMobile(String value) {
        put("shopMobile", value);
    }

    public static void setShopNoticeUrl(String value) {
        put("shopNoticeUrl", value);
    }

    public static void setAboutUrl(String value) {
        put("aboutUrl", value);
    }

    public static void setShareRegUrl(String value) {
        put("shareRegUrl", value);
    }

    public static void setBuySale(boolean value) {
        prefs().edit().putBoolean("buySale", value).apply();
    }

    public static void setDaohang(boolean value) {
        prefs().edit().putBoolean("daohang", value).apply();
    }

    public static void setJianding(boolean value) {
        prefs().edit().putBoolean("jianding", value).apply();
    }

    public static boolean isLahei() {
        // False until setLahei has stored a value.
        return prefs().getBoolean("lahei", false);
    }

    public static boolean isQunfa() {
        // False until setQunfa has stored a value.
        return prefs().getBoolean("qunfa", false);
    }

    public static void setLahei(boolean value) {
        prefs().edit().putBoolean("lahei", value).apply();
    }

    public static void setQunfa(boolean value) {
        prefs().edit().putBoolean("qunfa", value).apply();
    }

    public static void setShowHits(boolean value) {
        prefs().edit().putBoolean("showHits", value).apply();
    }
}
