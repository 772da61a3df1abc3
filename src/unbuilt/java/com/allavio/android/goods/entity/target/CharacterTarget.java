/*
 * Holds a single private string field, ss, with no accessors, and adds nothing else to
 * BasicEntity.
 */
package com.allavio.android.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 商品评论的操作信息
 * 
 * 
 */
public class CharacterTarget extends BasicEntity {
	private String ss;

}
