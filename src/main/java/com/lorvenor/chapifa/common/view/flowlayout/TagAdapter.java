/*
 * Holds the items behind a FlowLayout's tags, gives their count and positional access, and leaves
 * building each tag's view to subclasses.
 */
package com.lorvenor.chapifa.common.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tag views of a FlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;

    /**
     * A null list becomes an empty one, so getCount returns 0. A given list is kept by reference,
     * not copied.
     */
    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public TagAdapter(T[] data) {
        // The array is copied into a new, growable ArrayList.
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
