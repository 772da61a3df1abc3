/*
 * Holds a TemplateEntity1088 header and a list of ExperienceItemEntity, with plain getters and
 * setters.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1005.ExperienceItemEntity;

import java.util.List;

/**
 * 犬粮经验之道的类型
 * 
 * 
 */
public class TemplateEntity1005 extends BasicTemplateEntity {
	private TemplateEntity1088 header;
	/**
	 * Package-private, so code in the same package can reach the list without the accessors.
	 */
	List<ExperienceItemEntity> items;

	public List<ExperienceItemEntity> getItems() {
		return items;
	}

	public void setItems(List<ExperienceItemEntity> items) {
		this.items = items;
	}

	public TemplateEntity1088 getHeader() {
		return header;
	}

	public void setHeader(TemplateEntity1088 header) {
		this.header = header;
	}

}
