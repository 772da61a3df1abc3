/*
 * Callbacks a goods list view uses to report back, search, city, drawer and refresh actions.
 */
package com.allavio.android.app.manager.goods.list;

import android.view.View;

public interface OnGoodsListListener {
    void BackListener(View view);
    void ClickGoSearch(String s);
    void changeCity();
    void closeDrawer();
    void setRefresh(boolean flag);
    void openDrawer();
}
