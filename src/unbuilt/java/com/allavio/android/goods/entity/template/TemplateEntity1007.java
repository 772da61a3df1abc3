/*
 * Holds a list of RelatedItemEntity, exposed by a single getter; nothing in this class sets it.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1007.RelatedItemEntity;

import java.util.List;

/**
 * 关联商品的集合
 * 
 * 
 */
public class TemplateEntity1007 extends BasicTemplateEntity {
	private List<RelatedItemEntity> items;

	public List<RelatedItemEntity> getItems() {
		return items;
	}

}
