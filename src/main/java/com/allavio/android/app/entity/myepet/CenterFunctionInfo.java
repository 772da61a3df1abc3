package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * An entry of the user-centre function grid: its name, its mark and its icon (drawable id).
 */
public class CenterFunctionInfo extends BasicEntity {

	private final String name;
	private final String mark;
	private final int imageid;

	public CenterFunctionInfo(String name, String mark, int imageid) {
		super();
		this.name = name;
		this.mark = mark;
		this.imageid = imageid;
	}

	public String getName() {
		return name;
	}

	public String getMark() {
		return mark;
	}

	public int getImageid() {
		return imageid;
	}
}
