/*
 * Carries the reply to a WeChat pay order request: a status code, an error message, and the values
 * needed to build the payment request. Every member is a plain getter or setter, and nothing here
 * checks the code before data is read.
 */
package com.lorvenor.chapifa.bean;

/**
 * WeChat pay order answer: code (0 ok, 2 error with errmsg) and the request data.
 */
public class PayWxModel {
    /**
     * code defaults to 0, the success value, so a reply that omits code looks successful. getData
     * should still be checked for null before use.
     */
    private int code;
    private String errmsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields of a WeChat PayReq.
     */
    public static class DataBean {
        /**
         * All five values, timestamp included, are text. Nothing here parses, trims or checks any
         * of them, so they pass on exactly as received.
         */
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
