package com.lorvenor.chapifa.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app market the user can pick to rate the app; built from the package manager.
 */
public class MarKetInfoBean {
    private Drawable appIcon;
    private String marketName;
    private String marketPackageName;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketPackageName() {
        return marketPackageName;
    }

    public void setMarketPackageName(String marketPackageName) {
        this.marketPackageName = marketPackageName;
    }
}
