/*
 * Single-method callback that passes an item's int position to its handler.
 */
package com.meldatra.vcoin.listener;

public interface OnDialogItemClickListener {
    void onItemClickListener(int pos);
}
