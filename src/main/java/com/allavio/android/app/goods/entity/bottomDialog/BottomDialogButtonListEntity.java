/*
 * Holds a list of bottom dialog buttons in one private field with no accessors.
 */
package com.allavio.android.app.goods.entity.bottomDialog;

import java.util.List;

public class BottomDialogButtonListEntity {

    private List<BottomDialogButtonEntity> button;

}
