/*
 * Keeps three lists for the goods search screen: hot words from a JSON array, suggestion rows from
 * a JSON object, and a search history of up to ten keywords, newest first. The history is loaded
 * once from SqlKeyWords when the lazily created singleton is built. addKeyWord and deleteKey then
 * change the in-memory list and the database together, while addKeyWordInfos changes memory only.
 * After each history change, getInfosStrings rebuilds a shared string list of the keyword
 * contents.
 */
package com.allavio.android.goods.list.manager;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.EntityKeyWordInfo;
import com.allavio.android.goods.list.entity_old.EntitiyCellDriverForGoods;
import com.allavio.android.goods.list.entity_old.EntitySuggestInfoForGoods;
import com.allavio.android.goods.list.sql.SqlKeyWords;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索资源管理类
 */
public class ManagerSearchForGoods extends BasicManager {
	/**
	 * Hot words from setInfos, at most 12.
	 */
	private final List<String> infos = new ArrayList<String>();
	private final List<EntityKeyWordInfo> records = new ArrayList<EntityKeyWordInfo>();
	/**
	 * Reused on each getInfosStrings call, so a list returned earlier changes when the history
	 * changes.
	 */
	private List<String> recordsStringList=new ArrayList<String>();
	
	/**
	 * Suggestion rows, each followed by a divider entity, so its size is twice the number of
	 * suggestions.
	 */
	public final List<BasicEntity> keyInfos = new ArrayList<BasicEntity>();
	
	public static ManagerSearchForGoods instance;

	public static synchronized ManagerSearchForGoods getInstance() {
		if (instance == null) {
			instance = new ManagerSearchForGoods();
		}
		return instance;
	}

	private ManagerSearchForGoods() {

		List<EntityKeyWordInfo> list = new ArrayList<EntityKeyWordInfo>();
		list.addAll(SqlKeyWords.getInstance(BasicApplication.getMyContext())
				.getAllKeyWords());
		// Only the first ten stored keywords are kept in memory; the database itself is not
		// trimmed.
		if (list.size() > 10) {
			records.addAll(list.subList(0, 10));
		} else {
			records.addAll(list);
		}
	}

	@Override
	public void onDestory() {

	}

	@Override
	public boolean isHasInfos() {
		// Returns true when infos holds at least one entry, so getSize returns infos.size() then.
		return infos != null && !infos.isEmpty();
	}

	@Override
	public int getSize() {
		return this.isHasInfos() ? infos.size() : 0;
	}

	@Override
	public void setInfos(JSONArray jarray) {
		super.setInfos(jarray);
		infos.clear();
		if (!DensityUtils.isEmpty(jarray)) {
			// Caps the count at 12: a 20-entry array yields 12 words, and a 5-entry array yields
			// 5.
			final int length = jarray.length() < 12 ? jarray.length() : 12;
			for (int i = 0; i < length; i++) {
				infos.add(jarray.optJSONObject(i).optString("words"));
			}
		}
	}
	
	public void setDataByJson(JSONObject json){
		if(json!=null){
			keyInfos.clear();
			EntitySuggestInfoForGoods cell;
			// "content" rows come first with item type 0, then "base" rows with item type 1.
			JSONArray card=json.optJSONArray("content");
			if(!DensityUtils.isEmpty(card)){
				for (int i = 0; i < card.length(); i++) {
					cell=new EntitySuggestInfoForGoods(card.optJSONObject(i));
					cell.setItemType(0);
					keyInfos.add(cell);
					keyInfos.add(new EntitiyCellDriverForGoods(R.color.line_bg_color2,1));
				}
			}
			
			JSONArray prompt=json.optJSONArray("base");
			if(!DensityUtils.isEmpty(prompt)){
				for (int i = 0; i < prompt.length(); i++) {
					cell=new EntitySuggestInfoForGoods(prompt.optJSONObject(i));
					cell.setItemType(1);
					keyInfos.add(cell);
					keyInfos.add(new EntitiyCellDriverForGoods(R.color.line_bg_color2,1));
				}
			}
			
		}
		
	}

	public void addPetVarietyInfos() {

	}

	public final List<String> getKeys() {
		return infos;
	}

	public final boolean isHasLogs() {
		return !records.isEmpty();
	}

	public final int getLogsSize() {
		return isHasLogs() ? records.size() : 0;
	}

	@Override
	public List<EntityKeyWordInfo> getInfos() {
		return records;
	}
	
	public List<String> getInfosStrings(){
		recordsStringList.clear();
		for (int i = 0; i < records.size() && i<10; i++) {
			EntityKeyWordInfo entity=records.get(i);
			recordsStringList.add(entity.getContent());
		}
		return recordsStringList;
	}

	public final void addKeyWordInfos(String key) {
		if (!exist(key)) {
			Date date = new Date();
			EntityKeyWordInfo info = new EntityKeyWordInfo(key, date.getTime());
			// New keywords go to the front; pushing an 11th entry drops the oldest one at the end,
			// in memory only.
			records.add(0, info);
			if (records.size() > 10) {
				records.remove(records.size() - 1);
			}
			getInfosStrings();
		}
	}

	public final void addKeyWord(String key) {
		LogUtils.log("epet----");
		LogUtils.log("epet-" + key);
		// Duplicates are ignored, so a repeated search neither moves to the front nor is stored
		// again.
		if (!exist(key)) {
			Date date = new Date();
			EntityKeyWordInfo info = new EntityKeyWordInfo(key, date.getTime());
			records.add(0, info);
			if (records.size() > 10) {
				records.remove(records.size() - 1);
			}
			getInfosStrings();
			// 将其装入数据库
			boolean isSave = addKeyWordSql(info);
			if (isSave) {
				LogUtils.log("--epet-添加成功：" + key);
			} else {
				LogUtils.log("--epet-添加失败：" + key);
			}
		}
	}

	public final boolean addKeyWordSql(EntityKeyWordInfo info) {
		return SqlKeyWords.getInstance(BasicApplication.getMyContext())
				.insertKeyWord(info);
	}

	/**
	 * Exact, case-sensitive match against the in-memory history only, which holds at most ten
	 * entries.
	 */
	public final boolean exist(String key) {
		if (isHasLogs()) {
			for (EntityKeyWordInfo info : records) {
				if (info.getContent().equals(key)) {
					return true;
				}
			}
		}
		return false;
	}

	public final void deleteKey(int index) {
		// Any negative index clears the whole history, both in memory and in the database.
		if (index < 0) {
			records.clear();
			SqlKeyWords
					.getInstance(BasicApplication.getMyContext())
					.ClearKeyWord();
			getInfosStrings();
		} else {
			if (isHasLogs()) {
				// index must be below the history size; the database row is deleted by content
				// before the list entry is removed.
				EntityKeyWordInfo info = getInfos().get(index);
				SqlKeyWords.getInstance(BasicApplication.getMyContext())
						.deleteKeyWord(info.getContent());
				records.remove(index);
				getInfosStrings();
			}
		}

	}

}
