/*
 * Callback that hands a clicked position along with a Category1List and a Category2List to its
 * handler.
 */
package com.meldatra.vcoin.listener;

import com.meldatra.vcoin.bean.Category1List;
import com.meldatra.vcoin.bean.Category2List;

public interface OnVipTypesLeftItemClickListener {
    void onItemClickListener(int position, Category1List category1List,Category2List category2List);
}
