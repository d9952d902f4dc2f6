/*
 * Holds a share content answer: a numeric code and a DataBean with the title, text, link and icon
 * link of the share.
 */
package com.lorvenor.chapifa.bean;

/**
 * Share content answer: code (0 ok) and the share data.
 */
public class ShareModel {
    /**
     * Defaults to 0 when never set, the same value the class comment gives for success, so an
     * unset code cannot be told apart from a successful one.
     */
    private int code;
    /**
     * Stays null until set. Check it as well as the code, because a code of 0 does not by itself
     * mean data is present.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Title, text, link and icon of the share.
     */
    public static class DataBean {
        private String shareTitle;
        private String shareText;
        private String shareLinkUrl;
        private String shareIconUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public void setShareLinkUrl(String shareLinkUrl) {
            this.shareLinkUrl = shareLinkUrl;
        }

        public String getShareIconUrl() {
            return shareIconUrl;
        }

        public void setShareIconUrl(String shareIconUrl) {
            this.shareIconUrl = shareIconUrl;
        }
    }
}
