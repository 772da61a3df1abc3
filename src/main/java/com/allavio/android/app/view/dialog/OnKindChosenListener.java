/*
 * Called with the kind dialog itself and the tapped kind, so the receiver decides whether to
 * dismiss.
 */
package com.allavio.android.app.view.dialog;

import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.base.entity.EntityMainKindInfo;

/**
 * 宠物种类选择对话框选中一项后的回调
 */
public interface OnKindChosenListener {
    void ChoosedKind(BasicDialog dialog, EntityMainKindInfo info);
}
