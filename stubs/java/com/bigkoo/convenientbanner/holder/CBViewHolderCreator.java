// Small stand-in for the ConvenientBanner library, written from this app's callers.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new page holder for a ConvenientBanner.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
