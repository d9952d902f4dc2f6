package com.lorvenor.chapifa.common.view.transformerslayout.listener;

/**
 * A tap on an item of a TransformersLayout.
 */
public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
