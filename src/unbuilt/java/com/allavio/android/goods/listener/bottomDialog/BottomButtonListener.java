/*
 * Hands the tapped button's entity to the bottom dialog's handler.
 */
package com.allavio.android.goods.listener.bottomDialog;

import com.allavio.android.goods.entity.bottomDialog.BottomDialogButtonEntity;

/**
 * 底部弹窗按钮点击事件
 */
public interface BottomButtonListener {
    void buttonEvent(BottomDialogButtonEntity buttonEntity);
}
