/*
 * Holds the address list of the receiving-address management screen, rebuilt from a JSON array on
 * each setInfos after BasicManager has seen the array. Entries are matched by adid both for
 * removal and for marking the selected address.
 */
package com.allavio.android.app.manager.myepet.address;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 收货地址管理界面的地址列表：整表设置、按adid删除、按adid设为当前选中的地址
 */
public class ManagerAddress extends BasicManager {

	private List<EntityAddressInfo> infos = new ArrayList<>();

	@Override
	public void setInfos(JSONArray array) {
		super.setInfos(array);
		// Old addresses are dropped first, so a null array leaves the list empty.
		infos.clear();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				infos.add(new EntityAddressInfo(array.optJSONObject(i)));
			}
		}
	}

	/**
	 * 删除adid对应的地址
	 */
	public void removeAddress(String adid) {
		for (int i = 0; i < infos.size(); i++) {
			if (infos.get(i).getAdid().equals(adid)) {
				// Only the first address with that adid is removed; an adid that matches none
				// changes nothing.
				infos.remove(i);
				return;
			}
		}
	}

	/**
	 * adid对应的地址设为选中，其余取消选中
	 */
	public void setDefaultAddress(String adid) {
		for (EntityAddressInfo info : infos) {
			// Exactly the entries whose adid equals the argument end up checked; an unmatched adid
			// leaves every address unchecked.
			info.setCheck(info.getAdid().equals(adid));
		}
	}

	@Override
	public List<EntityAddressInfo> getInfos() {
		return infos;
	}

	@Override
	public int getSize() {
		// onDestory sets the list to null, after which the size is 0.
		return infos == null ? 0 : infos.size();
	}

	@Override
	public boolean isHasInfos() {
		return infos != null && !infos.isEmpty();
	}

	@Override
	public void onDestory() {
		if (infos != null) {
			infos.clear();
			infos = null;
		}
	}
}
