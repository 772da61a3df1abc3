/*
 * Builds one send-type entry from a JSON object: its swid, name and tip, plus a list of time
 * choices taken from the nested "sendtimes" object. Each choice carries a check flag. The
 * selection methods treat the list by index, finding the first checked entry or checking exactly
 * one entry.
 */
package com.allavio.android.app.entity.myepet.editorder;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配送方式
 * 
 */
public class EntitySendTypeInfo extends BasicEntity {
	public String swid;
	private List<EntityLabelKeyInfo> infos;
	public String label;
	public String remark;

	{
		swid = "";
		label = "";
		infos = new ArrayList<EntityLabelKeyInfo>();
	}

	public EntitySendTypeInfo(JSONObject sendTypeObject) {
		FormatByJSON(sendTypeObject);
	}

	/**
	 * Reads keys with optString, which yields "" for a missing key, so swid, label and remark
	 * become "" rather than null when absent. A null object leaves every field at its initial
	 * value. The time list is cleared first in both branches, so calling this again replaces the
	 * old choices instead of appending.
	 */
	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			setSwid(object.optString("swid"));
			setLabel(object.optString("name"));
			setRemark(object.optString("tip"));
			JSONObject timesObject = object.optJSONObject("sendtimes");
			if (timesObject == null) {
				infos.clear();
			} else {
				infos.clear();
				// These two values come from the sendtimes object and apply to every entry: each
				// entry gets the same remark, and def_value decides which entries start checked.
				String remark = timesObject.optString("tip");
				String def_value = timesObject.optString("def_value");
				JSONArray listArray = timesObject.optJSONArray("list");
				if (listArray != null && listArray.length() > 0) {
					for (int i = 0; i < listArray.length(); i++) {
						JSONObject valueObject = listArray.optJSONObject(i);
						EntityLabelKeyInfo valueInfo = new EntityLabelKeyInfo(valueObject, "value", "label");
						valueInfo.setReamrk(remark);
						// An entry is checked when its "value" equals def_value. With def_value
						// "2" and entries valued "1", "2", "3", only the second is checked;
						// entries sharing that value would all be checked.
						valueInfo.setCheck(def_value.equals(valueObject.optString("value")));
						infos.add(valueInfo);
					}
				}
			}
		}
	}

	/**
	 * Returns the first checked entry, or null when none is checked or the list is empty.
	 */
	public EntityLabelKeyInfo getCheckedTime() {
		int position = isCheckedTimes();
		if (position >= 0) {
			return infos.get(position);
		}
		return null;
	}

	public List<EntityLabelKeyInfo> getInfos() {
		return infos;
	}

	public String getLabel() {
		return label;
	}

	public String getRemark() {
		return remark;
	}

	public String getSwid() {
		return swid;
	}

	/**
	 * Returns the index of the first checked entry, or -1 when the list is null, empty or has no
	 * checked entry.
	 */
	public int isCheckedTimes() {
		if (isHasInfos()) {
			for (int i = 0; i < infos.size(); i++) {
				if (infos.get(i).isCheck()) {
					return i;
				}
			}
		}
		return -1;
	}

	public boolean isEmptyRemark() {
		return TextUtils.isEmpty(remark);
	}

	@Override
	public boolean isHasInfos() {
		return infos != null && !infos.isEmpty();
	}

	/**
	 * Checks the entry at position and unchecks all others. For three entries, position 1 gives
	 * false, true, false; a position outside the list, such as -1, unchecks them all.
	 */
	public void setCheckedTime(int position) {
		if (isHasInfos()) {
			for (int i = 0; i < infos.size(); i++) {
				infos.get(i).setCheck(position == i);
			}
		}
	}

	/**
	 * Replaces the list reference. Passing null makes isHasInfos false, so the selection methods
	 * return -1 or null.
	 */
	public void setInfos(List<EntityLabelKeyInfo> infos) {
		this.infos = infos;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSwid(String swid) {
		this.swid = swid;
	}

}
