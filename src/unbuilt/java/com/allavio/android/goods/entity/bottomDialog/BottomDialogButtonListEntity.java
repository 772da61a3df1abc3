/*
 * Wraps the bottom dialog buttons in a list under the field name button.
 */
package com.allavio.android.goods.entity.bottomDialog;

import java.util.List;

public class BottomDialogButtonListEntity {
    private List<BottomDialogButtonEntity> button;
}
