// Small stand-in for the zxing scanner library (com.yzq.zxinglibrary), written from this app's callers.
package com.yzq.zxinglibrary.common;

/**
 * Keys of the scanner's result.
 */
public class Constant {

    /** The Intent extra holding the scanned text. */
    public static final String CODED_CONTENT = "codedContent";
}
