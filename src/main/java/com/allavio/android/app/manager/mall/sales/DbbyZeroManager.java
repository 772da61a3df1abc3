package com.allavio.android.app.manager.mall.sales;

import com.allavio.android.app.entity.sales.db.EntityChangeGame;
import com.allavio.android.app.entity.sales.db.EntityDbInfo;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 零元夺宝 list: the goods (paged), the categories (kept as the JSON text the selector screen
 * takes), the orders to sort by, the user's game coins, and the E-money to game coin exchange info.
 */
public class DbbyZeroManager {

	private final List<EntityDbInfo> infos = new ArrayList<EntityDbInfo>();

	private String categorys = "";

	private List<EntityLabelKeyInfo> sorts = new ArrayList<EntityLabelKeyInfo>();

	private int myCoins = 0;

	private EntityChangeGame myInfo;

	public List<EntityDbInfo> getInfos() {
		return infos;
	}

	public boolean hasInfos() {
		return !infos.isEmpty();
	}

	/**
	 * Page 1 replaces the goods, later pages append to them.
	 */
	public void setInfos(int page, JSONArray array) {
		if (page <= 1)
			infos.clear();
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityDbInfo info = new EntityDbInfo();
			info.setDbid(jo.optString("dbid"));
			info.setGid(jo.optString("gid"));
			info.setSubject(jo.optString("subject"));
			info.setSale_price(jo.optString("sale_price"));
			info.setPhoto(jo.optString("photo"));
			info.setTbnum(jo.optInt("tbnum"));
			info.setPrice(jo.optString("price"));
			info.setNeed_coins(jo.optInt("need_coins"));
			infos.add(info);
		}
	}

	public String getCategorys() {
		return categorys;
	}

	public void setCategorys(String categorys) {
		this.categorys = categorys == null ? "" : categorys;
	}

	/** True when the categories hold at least one entry. */
	public boolean hasCategorys() {
		return categorys.length() > 2;
	}

	public List<EntityLabelKeyInfo> getSorts() {
		return sorts;
	}

	public void setSorts(List<EntityLabelKeyInfo> sorts) {
		this.sorts = sorts == null ? new ArrayList<EntityLabelKeyInfo>() : sorts;
	}

	public boolean hasSorts() {
		return !sorts.isEmpty();
	}

	public int getMyCoins() {
		return myCoins;
	}

	public void setMyCoins(int myCoins) {
		this.myCoins = myCoins;
	}

	/** Adds (or with a negative number takes) game coins. */
	public void changeMyCoins(int num) {
		myCoins += num;
	}

	public EntityChangeGame getMyInfo() {
		return myInfo;
	}

	public boolean hasMyInfo() {
		return myInfo != null;
	}

	/**
	 * The exchange info ("my"); a missing object clears it.
	 */
	public void setMyInfo(JSONObject json) {
		if (json == null) {
			myInfo = null;
			return;
		}
		myInfo = new EntityChangeGame();
		myInfo.setEmoney(json.optInt("emoney"));
		myInfo.setDuobaonum(json.optInt("duobaonum"));
		myInfo.setEmoney_to_game_cur(json.optInt("emoney_to_game_cur"));
		myInfo.setTips(json.optString("tips"));
	}

	public void onDestory() {
		infos.clear();
		sorts = new ArrayList<EntityLabelKeyInfo>();
		myInfo = null;
	}
}
