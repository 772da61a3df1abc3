/*
 * Older form of a goods list filter that parses options from JSON and tracks a single chosen
 * position and a chosen brand id. For varname "brandid", letter-grouped "rows" go into a sorted
 * infosBrandid list and "hot_rows" go into infos; for other filters, "rows" go into infos.
 * getDisname and getValue derive the label and value sent back from selectposi and brandid.
 * setCheckItem changes the checks and brandid but not selectposi.
 */
package com.allavio.android.app.goods.list.entity_old;

import com.allavio.android.app.entity.goods.EntitySelectorRow;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.goods.list.utils.OrderListManager;
import com.allavio.android.app.goods.list.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class EntityGoodsSelectorForGoods extends BasicEntity {
	/**
	 * 是否为快速筛选标识<br>
	 * 1:为快速标注
	 */
	private int is_quick = 0;
	/**
	 * 列表选中的位置<br>
	 */
	private int selectposi = 0;
	/**
	 * 当前筛选项目标识<br>
	 * 标示当前筛选是根据什么进行筛选的
	 */
	private String varname = "";
	/**
	 * 筛选名称
	 */
	private String name = "";
	/**
	 * 筛选品牌ID：当结束筛选以后，点击确定返回接口中需要加上 筛选的品牌ID<br>
	 * 当筛选项目为品牌的时候有些筛选回返回品牌的id作为参数供接口使用<br>
	 * 可能会存在数据项目这是品牌，但是品牌内容为空的现象<br>
	 */
	private String brandid = "";
	/**
	 * 筛选项选择的元素<br>
	 * 排除品牌的其他元素项
	 */
	private List<EntitySelectorRow> infos = new ArrayList<EntitySelectorRow>();
	/**
	 * 在判断品牌的时候，如果infos没有数据则提供另外的列表<br>
	 * 品牌的热卖项目列表主要用于呈现高频内容<br>
	 */
	private List<EntityValuelabel> infosBrandid = new ArrayList<EntityValuelabel>();
	/**
	 * 排序类实体<br>
	 */
	private OrderListManager orderListManager = new OrderListManager();

	public EntityGoodsSelectorForGoods(JSONObject jsonObject) {
		super();
		FormatByJSON(jsonObject);
	}

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if (null == jsonObject) {
			return;
		}
		setName(jsonObject.optString("name"));
		setVarname(jsonObject.optString("varname"));
		setIs_quick(jsonObject.optInt("is_quick"));
		JSONArray rows = jsonObject.optJSONArray("rows");
		JSONArray hot_rows = jsonObject.optJSONArray("hot_rows");
		// Brand options are split across two lists: infosBrandid holds every lettered brand and
		// infos holds the hot brands.
		if ("brandid".equals(getVarname())) {
			//[1]解析品牌对应内容
			if (null != rows && rows.length() > 0) {
				for (int i = 0; i < rows.length(); i++) {
					JSONObject temp = rows.optJSONObject(i);
					JSONArray items = temp.optJSONArray("items");
					for (int j = 0; j < items.length(); j++) {
						EntityValuelabel evlTem = new EntityValuelabel(items.optJSONObject(j), "id", "name").setFirstNamereturn(temp.optString("letter"));
						infosBrandid.add(evlTem);
					}
				}
				//排序
				Collections.sort(infosBrandid,new PinyinComparator());
			}

			//[2]解析品牌热卖
			if (null != hot_rows && hot_rows.length() > 0) {
				for (int i = 0; i < hot_rows.length(); i++) {
					EntitySelectorRow row = new EntitySelectorRow(hot_rows.optJSONObject(i));
					// If several hot rows are checked, the last one wins for both brandid and
					// selectposi.
					if (row.isCheck()) {
						brandid = row.getId() + "";
						selectposi = i;
					}
					infos.add(row);
				}
			}

		} else {
			if (null != rows && rows.length() > 0) {
				for (int i = 0; i < rows.length(); i++) {
					EntitySelectorRow row = new EntitySelectorRow(rows.optJSONObject(i));
					// As with hot rows, the last checked row sets selectposi; with none checked it
					// stays 0, which means the first row.
					if (row.isCheck()) {
						selectposi = i;
					}
					infos.add(row);
				}
			}
		}
	}

	/**
	 * Resolves the displayed label. A brand filter first looks up brandid among the lettered
	 * entries by value and returns its label. If no match is found, it uses the entry at
	 * selectposi. Other filters use the name of infos at selectposi. When there are no options, or
	 * selectposi is past the end, the fixed text "不限制" is returned.
	 */
	public String getDisname() {
		if (isHasInfos()) {
			if ("brandid".equals(varname)) {
				for (EntityValuelabel item : infosBrandid) {
					if (brandid.equals(item.getValue())) {
						return item.getLabel();
					}
				}
			}
			if ("brandid".equals(varname) && selectposi<infosBrandid.size()) {
				return infosBrandid.get(selectposi).getLabel();
			}else if (selectposi<infos.size()) {
				return infos.get(selectposi).getName();
			}
		}
		return "不限制";
	}

	public int getIs_quick() {
		return is_quick;
	}

	public String getName() {
		return name;
	}

	public List<EntitySelectorRow> getRows() {
		return infos;
	}

	/**
	 * 品牌的rows
	 * 
	 * @return
	 */
	public List<EntityValuelabel> getRowsBrandid() {
		return infosBrandid;
	}

	public int getSelectposi() {
		return selectposi;
	}

	/**
	 * 显示用的值
	 * 
	 * @return
	 */
	public String getValue() {
		// A brand filter returns brandid as is, even if it is empty; other filters return the id
		// at selectposi, and "0" means there are no options or selectposi is out of range.
		if (isHasInfos()) {
			if ("brandid".equals(varname)) {
				return brandid;
			}
			if (selectposi < infos.size()) {
				return infos.get(selectposi).getId() + "";
			}
		}

		return "0";
	}

	public String getVarname() {
		return varname;
	}

	/**
	 * 是否是品牌，并且品牌是否有内容
	 * 
	 * @return
	 */
	@Override
	public boolean isHasInfos() {
		// Brand filters are judged only by infosBrandid, so hot brands alone make isHasInfos false
		// and getDisname fall back to its fixed text.
		if ("brandid".equals(varname)) {
			return (null != infosBrandid && !infosBrandid.isEmpty());
		} else {
			return (null != infos && !infos.isEmpty());
		}
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	/**
	 * 设置选中项<br>
	 * 目前为品牌作的设置
	 * 
	 * @param Position
	 * @param type
	 *            -》0=其他，1=热卖标签
	 */
	public void setCheckItem(int Position, int type) {
		// Checks index Position in both lists and unchecks the rest. type picks where brandid
		// comes from: 1 takes it from infos, 0 from infosBrandid. For example, setCheckItem(2, 0)
		// checks infos[2] and infosBrandid[2] and sets brandid to infosBrandid[2]'s value.
		// selectposi is not changed.
		if (infos != null) {
			for (int i = 0; i < infos.size(); i++) {
				EntitySelectorRow item = infos.get(i);
				item.setCheck(Position == i);
				if (type == 1 && Position == i) {
					brandid = item.getId() + "";
				}
			}
		}

		if (infosBrandid != null) {
			for (int i = 0; i < infosBrandid.size(); i++) {
				EntityValuelabel item = infosBrandid.get(i);
				item.setCheck(Position == i);
				if (type == 0 && Position == i) {
					brandid = item.getValue();
				}
			}
		}

	}

	/**
	 * 默认选取第一项
	 */
	public void setDefault() {
		// Only the position is reset; the checks on the options and brandid stay as they were.
		this.selectposi = 0;
	}

	public void setIs_quick(int is_quick) {
		this.is_quick = is_quick;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRows(List<EntitySelectorRow> rows) {
		this.infos = rows;
	}

	public void setSelectposi(int posi) {
		this.selectposi = posi;
	}

	public void setVarname(String varname) {
		this.varname = varname;
	}

}
