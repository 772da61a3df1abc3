/*
 * Describes one pick-list: its variable id and title, the id and name of the row currently chosen,
 * and the rows to choose from. It is Serializable, so the whole selector can be passed along,
 * nested rows included.
 */
package com.allavio.android.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 选择器的实体类描述
 */
public class SelectorInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String varname;/* 变量id */
	public String name;/* 标题名称 */
	public String currentRowsName;/* 当前选中数据的名称 */
	/**
	 * Starts at 0 before any row is chosen; nothing here checks that it matches an id in rows, or
	 * that currentRowsName agrees with it.
	 */
	public int currentRowsid = 0;/* 当前选中的数据id */
	public List<SeleRow> rows;/* 选择器的数据集 */

	public String getVarname() {
		return varname;
	}

	public void setVarname(String varname) {
		this.varname = varname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCurrentRowsid() {
		return currentRowsid;
	}

	public void setCurrentRowsid(int currentRowsid) {
		this.currentRowsid = currentRowsid;
	}

	public String getCurrentRowsName() {
		return currentRowsName;
	}

	public void setCurrentRowsName(String currentRowsName) {
		this.currentRowsName = currentRowsName;
	}

	public List<SeleRow> getRows() {
		return rows;
	}

	public void setRows(List<SeleRow> rows) {
		this.rows = rows;
	}

	/**
	 * Non-static inner class, so serializing a SeleRow also writes the enclosing SelectorInfo,
	 * which it references implicitly.
	 */
	public class SeleRow implements Serializable {
		private static final long serialVersionUID = 1L;

		public int id;/* 选择器的id */
		public String name;/* 选择区域展示的标题 */

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}
}
