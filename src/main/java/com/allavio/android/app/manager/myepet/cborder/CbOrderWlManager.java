/*
 * Keeps the logistics companies offered when entering a return's tracking number, plus the
 * position of the one picked. The choice is stored as an index; every read goes through
 * getSelectedCompany, which checks the index against the list, and the name and key getters fall
 * back to an empty string when nothing is picked.
 */
package com.allavio.android.app.manager.myepet.cborder;

import com.allavio.android.app.entity.system.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 退换货填写物流单号：物流公司列表及当前选中的物流公司
 */
public class CbOrderWlManager {

	private final List<EntityLabelKeyInfo> infos = new ArrayList<EntityLabelKeyInfo>();

	/**
	 * 当前选中的物流公司位置，-1 表示未选择
	 */
	private int selectedPosition = -1;

	/**
	 * 设置物流公司列表（每项为 label/key），重新设置后清除已选择的公司
	 */
	public void setInfos(JSONArray array) {
		infos.clear();
		// A new list makes the old position meaningless, so the choice is reset to none.
		selectedPosition = -1;
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				infos.add(new EntityLabelKeyInfo(array.optJSONObject(i)));
			}
		}
	}

	public List<EntityLabelKeyInfo> getInfos() {
		return infos;
	}

	public boolean isHasInfos() {
		return !infos.isEmpty();
	}

	/**
	 * 选择物流公司
	 */
	public void selectCompany(int position) {
		// Out-of-range positions are ignored and the previous choice stays; with 3 companies,
		// selectCompany(3) changes nothing.
		if (position >= 0 && position < infos.size()) {
			selectedPosition = position;
		}
	}

	/**
	 * 当前选中的物流公司，未选择时为 null
	 */
	public EntityLabelKeyInfo getSelectedCompany() {
		if (selectedPosition >= 0 && selectedPosition < infos.size()) {
			return infos.get(selectedPosition);
		}
		return null;
	}

	public String getSelectedCompanyName() {
		EntityLabelKeyInfo company = getSelectedCompany();
		// An empty string rather than null when no company is selected.
		return company == null ? "" : company.getLabel();
	}

	public String getCompanyKey() {
		EntityLabelKeyInfo company = getSelectedCompany();
		return company == null ? "" : company.getKey();
	}

	/**
	 * 界面销毁时清除数据
	 */
	public void onDestory() {
		infos.clear();
		selectedPosition = -1;
	}
}
