/*
 * Keeps the search page's state in one shared instance that is created lazily: a recent-search
 * history mirrored to the SqlKeyWords database, hot keywords, search suggestions, and ranking and
 * local-delivery data parsed from JSON. On first creation the history is loaded from the database
 * and capped at ten entries. addKeyWord looks up any matching entry with exist, then handleSQL
 * moves or inserts the new entry at the front and writes the matching database update or insert.
 * After each history change getInfosStrings rebuilds a second list of hot-key-style entries from
 * the history, so callers holding that list see the new order.
 */
package com.allavio.android.app.manager.index;

import android.util.Log;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.EntitiyCellDriver;
import com.allavio.android.app.entity.EntityHotKeyInfo;
import com.allavio.android.app.entity.EntitySuggestInfo;
import com.allavio.android.app.entity.RankGoodsBean;
import com.allavio.android.app.goods.entity.hourarrive.EntityLocalDelivery;
import com.allavio.android.app.goods.list.entity.EntityKeyWordInfo;
import com.allavio.android.app.goods.list.sql.SqlKeyWords;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.LogUtils2;

public class ManagerSearch extends BasicManager {
    // 热门搜索
    private final List<EntityHotKeyInfo> infos = new ArrayList<EntityHotKeyInfo>();

    // 历史搜索记录
    private final List<EntityKeyWordInfo> records = new ArrayList<EntityKeyWordInfo>();

    /**
     * Derived from records and rebuilt in place by getInfosStrings; the same list object is
     * returned every time, so anyone holding it sees later rebuilds.
     */
    private List<EntityHotKeyInfo> recordsStringList = new ArrayList<EntityHotKeyInfo>();


    /**
     * Assigned only in getInstance.
     */
    public static ManagerSearch instance = null;

    // 单例模式
    private ManagerSearch() {
        // 获得历史搜索记录
        List<EntityKeyWordInfo> allKeyWords = new ArrayList<EntityKeyWordInfo>();

        allKeyWords.addAll(SqlKeyWords.getInstance(BaseApplication.getMyContext()).getAllKeyWords());// 所有的历史搜索记录

        // Keeps at most the first ten rows the database returns, e.g. 14 stored rows give 10
        // history entries; nothing is deleted from the database here.
        if (allKeyWords.size() > 10) {
            records.addAll(allKeyWords.subList(0, 10));
        } else {
            records.addAll(allKeyWords);
        }

    }

    /**
     * Synchronized so two threads cannot both see null and each build an instance that reloads
     * history from the database.
     */
    public static synchronized ManagerSearch getInstance() {
        if (null == instance) {
            instance = new ManagerSearch();
        }
        return instance;
    }

    /**
     * @param pos 历史纪录中的位置
     * @param key 要加入的关键词
     */
    private void handleSQL(int pos, EntityKeyWordInfo key) {
        // pos is -1 when exist found no match. The new entry goes in front; if that makes eleven
        // entries, the last one is dropped from memory only, and the database receives an insert.
        if (pos == -1) {
            records.add(0, key);
            // 判断历史记录只能有十条
            if (records.size() > 10) {
                records.remove(records.size() - 1);
            }
            // The derived list is rebuilt from memory before the database write, so it reflects
            // the change even if the write fails.
            getInfosStrings();
            if (addKeyWordSql(key)) {
                Log.e("keyword", "--shop-添加成功：");
            } else {
                Log.e("keyword", "--shop-添加失败：");
            }
        } else {
            // Removing the old entry before reinserting it at 0 moves a repeated search to the
            // front, e.g. [a,b,c] searching b again gives [b,a,c]. The database row is updated
            // instead of inserted, so no duplicate row is written.
            records.remove(pos);
            records.add(0, key);
            // 判断历史记录只能有十条
            if (records.size() > 10) {
                records.remove(records.size() - 1);
            }
            getInfosStrings();
            if (updateKeyWordSql(key)) {
                Log.e("keyword", "--shop-更新成功：");
            } else {
                LogUtils2.logInfo("--shop-更新失败：");
            }
        }
    }

    /**
     * 添加一条关键词到搜索历史中
     *
     * @param word 关键词
     */
    public final void addKeyWord(String word) {
        // exist matches the content exactly with String.equals, so a word differing only in case
        // or spacing becomes a separate entry; the timestamp is the current time in milliseconds.
        int pos = exist(word);
        Date date = new Date();
        EntityKeyWordInfo key = new EntityKeyWordInfo(word, date.getTime());
        handleSQL(pos, key);
    }

    /**
     * 添加一条数据到数据库
     * @param entity 要添加的数据对象
     * */
    public final boolean addKeyWordSql(EntityKeyWordInfo entity) {
        return SqlKeyWords.getInstance(BaseApplication.getMyContext()).insertKeyWord(entity);
    }

    /**
     * 删除一条搜索历史
     *
     * @param pos 要删除的历史记录的位置,如果小于0则删除所有
     */
    public final void deleteKey(int pos) {
        // A negative position clears both the in-memory history and every stored keyword.
        if (pos < 0) {
            records.clear();
            SqlKeyWords.getInstance(BaseApplication.getMyContext()).ClearKeyWord();
            getInfosStrings();
        } else {
            // pos must be a valid index into records. The database row is deleted by its content
            // before the entry is removed, because the content is read from that entry.
            if (isHasLogs()) {
                SqlKeyWords.getInstance(BaseApplication.getMyContext()).deleteKeyWord(
                        getInfos().get(pos).getContent());
                records.remove(pos);
                getInfosStrings();
            }
        }
    }

    /**
     * 判断数据是否存在
     *
     * @param word 要判断的key
     */
    public final int exist(String word) {
        // Returns the index of the first entry whose content equals word, or -1 when none does or
        // the history is empty.
        if (isHasLogs()) {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getContent().equals(word)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public ArrayList<RankGoodsBean> getCheckGoodsBeans() {
        return rankGoodsBeans;
    }

    /**
     * 获得所有的信息
     */
    @Override
    public List<EntityKeyWordInfo> getInfos() {
        return records;
    }

    /**
     * 获得所有的信息
     */
    public List<EntityHotKeyInfo> getInfosStrings() {
        // Clears and refills the one shared list from at most the first ten history entries,
        // copying each entry's target only when it is not null.
        recordsStringList.clear();
        for (int i = 0; i < records.size() && i < 10; i++) {
            EntityKeyWordInfo entityKeyWordInfo = records.get(i);
            EntityHotKeyInfo entityHotKeyInfo = new EntityHotKeyInfo();
            entityHotKeyInfo.setWords(entityKeyWordInfo.getContent());
            if (records.get(i).getTarget() != null) {
                entityHotKeyInfo.setTarget(records.get(i).getTarget());
            }

            recordsStringList.add(entityHotKeyInfo);
        }

        return recordsStringList;
    }

    /**
     * 得到所有的关键词
     */
    public final List<EntityHotKeyInfo> getKeys() {
        return infos;
    }

    /**
     * 得到历史记录的长度
     */
    public final int getLogsSize() {
        return isHasLogs() ? records.size() : 0;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    /**
     * 判断是否有热门搜索关键词
     */
    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    /**
     * 判断是否有历史记录
     */
    public final boolean isHasLogs() {
        return !records.isEmpty();
    }

    @Override
    public void onDestory() {

    }

    /**
     * 使用json填充信息,数据解析,json->entitype
     *
     * @param json 要解析的json
     */
    @Override
    public void setInfos(JSONArray json) {
        // The parent is called first, then the list is cleared. At most the first twelve array
        // entries are parsed, e.g. 20 become 12. When StringUtils.isEmptyArray reports the array
        // empty, the hot list stays empty.
        super.setInfos(json);
        infos.clear();

        if (!StringUtils.isEmptyArray(json)) {
            int jsonLen = json.length() < 12 ? json.length() : 12;
            EntityHotKeyInfo keyInfo;
            for (int i = 0; i < jsonLen; i++) {
                // 解析数据
                keyInfo = new EntityHotKeyInfo(json.optJSONObject(i));
                // 添加数据
                infos.add(keyInfo);
            }
        }
    }

    /**
     * A flat list for the suggestion view in which every suggestion is followed by a divider cell,
     * so suggestions sit at even indexes and dividers at odd ones.
     */
    public final List<BasicEntity> keyInfos = new ArrayList<BasicEntity>();

    private EntityLocalDelivery localDelivery;
    private String              rankTitle;
    private String              rankSubtitle;
    private EntityAdvInfo       rankTarget;
    private ArrayList<RankGoodsBean> rankGoodsBeans = new ArrayList<>();

    public void setLocalDelivery(JSONObject json) {
        localDelivery = new EntityLocalDelivery(json);
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public String getRankSubtitle() {
        return rankSubtitle;
    }

    public EntityAdvInfo getRankTarget() {
        return rankTarget;
    }

    public EntityLocalDelivery getLocalDelivery() {
        return localDelivery;
    }

    public boolean isHasLocalDelivery() {
        return localDelivery != null;
    }

    /**
     * The title and subtitle read as "" when the key is missing, per org.json optString. The
     * target is always replaced, even when "target" is absent. The goods list is cleared and then
     * refilled from "rank_list".
     */
    public void setRank(JSONObject jsonRank) {
        rankTitle = jsonRank.optString("title");
        rankSubtitle = jsonRank.optString("subtitle");
        rankTarget = new EntityAdvInfo(jsonRank.optJSONObject("target"));
        rankGoodsBeans.clear();
        JSONArray rank_list = jsonRank.optJSONArray("rank_list");
        if (!StringUtils.isEmptyArray(rank_list)) {
            for (int i = 0; i < rank_list.length(); i++) {
                rankGoodsBeans.add(new RankGoodsBean(rank_list.optJSONObject(i)));
            }
        }
    }

    /**
     * A null object leaves keyInfos unchanged. Otherwise "content" items are typed 0 and "base"
     * items typed 1, in that order; e.g. two content items and one base item give six entries once
     * the dividers are counted.
     */
    public void setDataByJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            keyInfos.clear();
            JSONArray conten_key_json = jsonObject.optJSONArray("content");

            if (!StringUtils.isEmptyArray(conten_key_json)) {
                for (int i = 0; i < conten_key_json.length(); ++i) {
                    EntitySuggestInfo item = new EntitySuggestInfo(conten_key_json.optJSONObject(i));
                    item.setItemType(0);
                    keyInfos.add(item);
                    keyInfos.add(new EntitiyCellDriver(R.color.line_bg_color2, 1));
                }
            }

            JSONArray base_key_json = jsonObject.optJSONArray("base");
            if (!StringUtils.isEmptyArray(base_key_json)) {
                for (int i = 0; i < base_key_json.length(); i++) {
                    EntitySuggestInfo item = new EntitySuggestInfo(base_key_json.optJSONObject(i));
                    item.setItemType(1);
                    keyInfos.add(item);
                    keyInfos.add(new EntitiyCellDriver(R.color.line_bg_color2, 1));
                }
            }
        }
    }



    public void addPetVarietyInfos() {


    }

    /**
     * 更新一条搜索历史
     * */
    public final boolean updateKeyWordSql(EntityKeyWordInfo entityKeyWordInfo) {
        return SqlKeyWords.getInstance(BaseApplication.getMyContext()).updateKeyWord(entityKeyWordInfo);
    }
    /**
     * 添加一条关键词到搜索历史中
     *
     * @param word 关键词
     */
    public final void addKeyWord(EntityHotKeyInfo word) {
        // Works like the String overload but keeps the hot key's target in the stored entry, so
        // getInfosStrings can copy it back out.
        int pos = exist(word.getWords());
        Date date = new Date();
        EntityKeyWordInfo key = new EntityKeyWordInfo(word.getWords(), date.getTime(), word.getTarget());
        handleSQL(pos, key);
    }

}
