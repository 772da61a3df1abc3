package com.allavio.android.app.goods.listener.bottomDialog;

import com.allavio.android.app.goods.widget.collocation.EntityDpMenu;

public interface BottomDialogAdapterListener {
    /**
     * 加购为单个盆子的特殊处理
     * @param url
     * @param sizeId
     */
    void bottomDialogInitData(String url, String sizeId);

    /**
     * 加购组合盆子的满减条件处理
     * @param spaceEntity
     */
    void changeDpInfo(EntityDpMenu spaceEntity);
}
