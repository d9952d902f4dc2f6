// Small stand-in for the Android-PickerView library, written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the indexes chosen in an options picker.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
