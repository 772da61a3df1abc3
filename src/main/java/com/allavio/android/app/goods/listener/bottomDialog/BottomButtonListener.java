/*
 * Callback run when a control in the bottom dialog is tapped, handing over that control's
 * BottomDialogButtonEntity.
 */
package com.allavio.android.app.goods.listener.bottomDialog;

import com.allavio.android.app.goods.entity.bottomDialog.BottomDialogButtonEntity;

public interface BottomButtonListener {
    /**
     * 点击各控件的对应回调方法
     * @param bottomDialogButtonEntity
     */
    void buttonEvent(BottomDialogButtonEntity bottomDialogButtonEntity);
}
