/*
 * Plain entity that holds one private string field and exposes no accessors.
 */
package com.allavio.android.app.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

//文字:填入 【AB】对应的文字，形象：填入对应的形象
public class CharacterTarget extends BasicEntity{

    private String ss;
}
