package com.lorvenor.chapifa.common.view.transformerslayout.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * The view holder of one TransformersLayout item: initView finds the item's views once, onBind
 * fills them for an item.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Called once from the constructor with the inflated item layout. */
    protected abstract void initView(View itemView);

    /** Shows data, the item at position of list. */
    public abstract void onBind(Context context, List<T> list, T data, int position);
}
