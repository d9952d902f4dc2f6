/*
 * Lists each signed-in account with its active flag, unread count, user profile and shop name; the
 * nested beans only hold values and do no checks.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The accounts signed in on this device (data); currentUser marks the active one.
 */
public class UserDataModel {
    /**
     * Null until set, and nothing here keeps exactly one entry marked current: zero or several
     * entries may have currentUser true, so a reader picking the active account has to handle both
     * cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false, and unReadCount to 0, when never set.
         */
        private boolean currentUser;
        private int unReadCount;
        /**
         * user and shop are separate nested objects, each null until set, so reading a nickname or
         * a shop name needs a null check on the object first.
         */
        private UserBean user;
        private ShopBean shop;

        public boolean isCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(boolean currentUser) {
            this.currentUser = currentUser;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class UserBean {
            private String head_Url;
            private String nickname;

            public String getHead_Url() {
                return head_Url;
            }

            public void setHead_Url(String head_Url) {
                this.head_Url = head_Url;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        public static class ShopBean {
            private String shopName;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }
    }
}
