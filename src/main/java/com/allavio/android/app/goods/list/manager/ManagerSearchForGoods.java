/*
 * Keeps the goods search state in one lazily created instance: up to ten recent search records, a
 * string copy of them, hot keywords and a suggestion list. The first getInstance call loads
 * history from SqlKeyWords through the application context. addKeyWord and deleteKey change both
 * the in-memory records and the table. addKeyWordInfos changes memory only. Each change to records
 * is followed by getInfosStrings, so the string list stays in step. setInfos fills the hot
 * keywords and setDataByJson rebuilds the suggestions.
 */
package com.allavio.android.app.goods.list.manager;

import com.allavio.android.app.entity.EntitiyCellDriver;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.EntityKeyWordInfo;
import com.allavio.android.app.goods.list.entity_old.EntitySuggestInfoForGoods;
import com.allavio.android.app.goods.list.sql.SqlKeyWords;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.StringUtils;

/**
 * 商品搜索关键词及搜索记录管理
 */
public class ManagerSearchForGoods extends BasicManager {

    /**
     * 单例模式
     */
    public static ManagerSearchForGoods instance = null;
    /**
     * 搜索关键词集合
     */
    private final List<String> infos = new ArrayList<>();
    /**
     * 最近10条搜索记录
     */
    private final List<EntityKeyWordInfo> records = new ArrayList<>();
    /**
     * 最近的搜索记录，字符串。
     * */
    private List<String> recordsStringList = new ArrayList<>();
    /**
     * 搜索联想信息
     */
    public final List<BasicEntity> keyInfos = new ArrayList<>();

    /**
     * 单例模式 构造函数初始化 近10条搜索记录
     */
    private ManagerSearchForGoods() {
        // Takes at most the first ten rows in the order getAllKeyWords returns them; for example,
        // 15 stored rows give records 0 to 9.
        List<EntityKeyWordInfo> dataNumberInfos = new ArrayList<>();
        dataNumberInfos.addAll(SqlKeyWords.getInstance(BasicApplication.getMyContext()).getAllKeyWords());
        if (dataNumberInfos.size() > 10) {
            records.addAll(dataNumberInfos.subList(0, 10));
        } else {
            records.addAll(dataNumberInfos);
        }
    }

    /**
     * Synchronized, so two threads calling first at once still build one instance and read the
     * table once.
     */
    public synchronized static ManagerSearchForGoods getInstance() {
        if (instance == null) {
            instance = new ManagerSearchForGoods();
        }
        return instance;
    }

    /**
     * 查找时加入记录
     *
     * @param key 关键词
     */
    public final void addKeyWord(String key) {
        LogUtils2.logInfo("epet----");
        LogUtils2.logInfo("epet-" + key);
        // The match is exact string equality against the in-memory records. A repeated keyword is
        // neither moved to the front nor written again.
        if (exist(key)) {
            return;
        }
        Date dNow = new Date();
        EntityKeyWordInfo info = new EntityKeyWordInfo(key, dNow.getTime());
        // Newest first. With ten records, adding one makes eleven, and the last (oldest) entry is
        // dropped to return to ten. The dropped entry is not deleted from the table here.
        records.add(0, info);
        if (records.size() > 10) {
            records.remove(records.size() - 1);
        }
        getInfosStrings();
        if (addKeyWordSql(info)) {
            LogUtils2.logInfo("--epet-添加成功：" + key);
        } else {
            LogUtils2.logInfo("--epet-添加失败：" + key);
        }
    }

    /**
     * 查找时加入记录
     *
     * @param key 关键词
     */
    public final void addKeyWordInfos(String key) {
        // Same list update as addKeyWord, but nothing is written to the keyword table.
        if (exist(key)) {
            return;
        }
        Date dNow = new Date();
        EntityKeyWordInfo info = new EntityKeyWordInfo(key, dNow.getTime());
        records.add(0, info);
        if (records.size() > 10) {
            records.remove(records.size() - 1);
        }
        getInfosStrings();
    }

    public void addPetVarietyInfos() {

    }

    /**
     * 添加一个关键词
     */
    public final boolean addKeyWordSql(EntityKeyWordInfo key) {
        return SqlKeyWords.getInstance(BasicApplication.getMyContext()).insertKeyWord(key);
    }

    /**
     * 删除所有搜索记录 或者 删除单条搜索记录
     */
    public final void deleteKey(int index) {
        // Any negative index clears every record in memory and in the table. A non-negative index
        // must be below getLogsSize(), or get(index) throws.
        if (index < 0) {
            records.clear();
            SqlKeyWords.getInstance(BasicApplication.getMyContext()).ClearKeyWord();
            getInfosStrings();
            return;
        }
        if (!isHasLogs()) {
            return;
        }
        // The table row is deleted by the record's content before the in-memory entry at that
        // index is removed.
        SqlKeyWords.getInstance(BasicApplication.getMyContext()).deleteKeyWord(getInfos().get(index).getContent());
        records.remove(index);
        getInfosStrings();
    }

    public final boolean exist(String key) {
        if (isHasLogs()) {
            for (EntityKeyWordInfo info : this.records) {
                if (info.getContent().equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<EntityKeyWordInfo> getInfos() {
        // Returns the live list, so a caller's change also changes the history held here.
        return records;
    }

    /**
     * 获取最近的搜索记录字符串版
     */
    public List<String> getInfosStrings() {
        // Reuses one list instance that is cleared and refilled on each call; a list a caller
        // received earlier changes with it.
        recordsStringList.clear();
        for (int i = 0; i < records.size() && i < 10; i++) {
            EntityKeyWordInfo entityKeyWordInfo = records.get(i);
            recordsStringList.add(entityKeyWordInfo.getContent());
        }
        return recordsStringList;
    }

    public final List<String> getKeys() {
        return infos;
    }

    /**
     * 获取历史数量
     */
    public final int getLogsSize() {
        if (isHasLogs()) {
            return this.records.size();
        }
        return 0;
    }

    @Override
    public int getSize() {
        // Counts the hot keywords set by setInfos, not the search records; getLogsSize counts
        // those.
        if (isHasInfos()) {
            return infos.size();
        }
        return 0;
    }

    /**
     * 是否有
     */
    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    /**
     * 是否有最近记录
     */
    public final boolean isHasLogs() {
        return !this.records.isEmpty();
    }

    public void setDataByJson(JSONObject json) {
        // A null json leaves the previous suggestions in place; any other object replaces them
        // completely.
        if (json != null) {
            // 清空联想数据
            keyInfos.clear();
            // 产品
            JSONArray content = json.optJSONArray("content");
            if (!StringUtils.isEmptyArray(content)) {
                for (int index = 0; index < content.length(); index++) {
                    EntitySuggestInfoForGoods cellForGoodsSearch = new EntitySuggestInfoForGoods(content.optJSONObject(index));
                    // Entries from "content" get item type 0 and entries from "base" get type 1.
                    // Each entry is followed by a divider cell, so two content entries and one
                    // base entry give six list items.
                    cellForGoodsSearch.setItemType(0);
                    keyInfos.add(cellForGoodsSearch);
                    EntitiyCellDriver cellDriverForGoods = new EntitiyCellDriver(R.color.line_bg_color2, 1);
                    keyInfos.add(cellDriverForGoods);
                }
            }

            // 品种
            JSONArray base = json.optJSONArray("base");
            if (!StringUtils.isEmptyArray(base)) {
                for (int index = 0; index < base.length(); index++) {
                    EntitySuggestInfoForGoods cellForGoodsSearch = new EntitySuggestInfoForGoods(base.optJSONObject(index));
                    cellForGoodsSearch.setItemType(1);
                    keyInfos.add(cellForGoodsSearch);

                    EntitiyCellDriver cellDriverForGoods = new EntitiyCellDriver(R.color.line_bg_color2, 1);
                    keyInfos.add(cellDriverForGoods);
                }
            }
        }
    }

    @Override
    public void setInfos(JSONArray array) {
        // The base class handles the array first; then up to twelve "words" strings are taken in
        // order. A 20-item array yields 12 keys and a 5-item array yields 5.
        super.setInfos(array);
        infos.clear();
        if (!StringUtils.isEmptyArray(array)) {
            int j = 12;
            if (array.length() < j) {
                j = array.length();
            }
            for (int i = 0; i < j; i++) {
                infos.add(array.optJSONObject(i).optString("words"));
            }
        }
    }

    @Override
    public void onDestory() {

    }
}
