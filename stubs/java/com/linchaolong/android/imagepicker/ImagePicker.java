// Small stand-in for the ImagePicker library (com.linchaolong), written from this app's callers.
package com.linchaolong.android.imagepicker;

import android.app.Activity;

/**
 * The image picker helper; the app only hands it permission results, and as this stand-in never
 * asks for a permission it has nothing to do with them.
 */
public class ImagePicker {

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
    }
}
