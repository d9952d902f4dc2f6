/*
 * Copies the three known keys out of a raw result map into strings that are never null, for simple
 * status checks.
 */
package com.lorvenor.chapifa.common.utils;

import java.util.Map;

/**
 * The result map the Alipay SDK returns from payV2: its status code ("9000" is paid), the
 * result text and the memo.
 */
public class AlipayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    /**
     * A null map, a missing key or a null value leaves that field at ""; other keys are ignored.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = value;
            } else if ("result".equals(entry.getKey())) {
                result = value;
            } else if ("memo".equals(entry.getKey())) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Values appear as given, for example resultStatus={9000};memo={};result={...} when the
        // memo is empty.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
