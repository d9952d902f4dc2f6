// Small stand-in for the ConvenientBanner library, written from this app's callers.
package com.bigkoo.convenientbanner.listener;

/**
 * Told which page of a ConvenientBanner was clicked.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
