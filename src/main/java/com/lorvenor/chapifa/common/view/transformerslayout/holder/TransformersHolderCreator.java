package com.lorvenor.chapifa.common.view.transformerslayout.holder;

import android.view.View;

/**
 * Makes the items of a TransformersLayout: the item layout, and a holder for each inflated one.
 */
public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View rootView);

    int getLayoutId();
}
