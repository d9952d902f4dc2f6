/*
 * Adds one argument-free callback to BaseView; it signals an event and carries no data.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;

public interface EmptyView extends BaseView {
    void onEmpty();
}
