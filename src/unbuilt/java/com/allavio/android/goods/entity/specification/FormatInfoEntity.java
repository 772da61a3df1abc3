/*
 * Holds a list of FormatsEntity plus a default_format string. Nothing in this class checks that
 * the default matches any entry in the list.
 */
package com.allavio.android.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

/**
 * 规格信息
 * 
 * 
 * 
 */
public class FormatInfoEntity extends BasicEntity {
	private String default_format;
	private List<FormatsEntity> formats;

	public String getDefault_format() {
		return default_format;
	}

	public void setDefault_format(String default_format) {
		this.default_format = default_format;
	}

	public List<FormatsEntity> getFormats() {
		return formats;
	}

	public void setFormats(List<FormatsEntity> formats) {
		this.formats = formats;
	}

}
