/*
 * Declares one callback that receives a row's view and its bound item.
 */
package com.valnerio.mvvmframework.adapter;

import android.view.View;

public interface ItemBinder {
    void bindItem(View view, Object item);
}
