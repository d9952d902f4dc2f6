// Small stand-in for the zxing scanner library (com.yzq.zxinglibrary), written from this app's callers.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.common.Constant;

/**
 * The scanner screen, without a camera: it closes at once. With the setting chapifa.scan it
 * returns RESULT_OK and that text as the scanned content (extra Constant.CODED_CONTENT);
 * without it, it returns RESULT_CANCELED as if the user had left without scanning.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = System.getProperty("chapifa.scan");
        if (scanned != null) {
            Intent data = new Intent();
            data.putExtra(Constant.CODED_CONTENT, scanned);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
