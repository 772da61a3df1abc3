/*
 * Holds the shared state behind a two-pane category view: left-side groups, a right-side item list
 * built from a server JSON payload, and a list of recently viewed categories. setInfos fills the
 * groups and setChecked marks one; setChilds or setRankChilds then rebuild the right list as a
 * flat sequence of entities whose item type, from 0 to 5, tells row kinds apart. When a payload
 * sets show_history to 1, its first title carries the marker "88888", and FormatTypesByCommon or
 * notifyChangedChildData insert or rebuild a "00000"-marked history block ahead of it from
 * historyInfos.
 */
package com.allavio.android.app.manager.goods;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;
import com.allavio.android.app.entity.ad.EntityIndexAdInfos;
import com.allavio.android.app.entity.goods.rank.EntityGoodsData;
import com.allavio.android.app.entity.goods.type.EntityGoodsActivityHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsActivityInfo;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfo;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeGroup;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfo;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfoTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerMainType extends BasicManager {
    private String window = "";
    private JSONObject epetPageTag;
    private int typePosition = 0;//选中的分类位置
    private final List<EntityGoodsTypeInfo> historyInfos = new ArrayList<>();
    private final List<EntityGoodsTypeGroup> TypeGroup = new ArrayList<>();
    /**
     * Caches one payload per genre key, kept in key order by the TreeMap; only the first payload
     * seen for a genre is stored.
     */
    private final Map<String, JSONObject> leftTabData = new TreeMap<>();
    private JSONObject rankData = new JSONObject();
    /**
     * Right-side list shared by setChilds, setRankChilds, addAd and the history block code; each
     * entry's item type marks its row kind.
     */
    private final List<BasicEntity> typeInfos = new ArrayList<>();
    public int tab = 0;
    public int index = 0;

    public static ManagerMainType instance;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized ManagerMainType getInstance() {
        if (instance == null) {
            instance = new ManagerMainType();
        }
        return instance;
    }

    /**
     * 是否有历史分类
     */
    public boolean isHasCommon() {
        return historyInfos != null && !historyInfos.isEmpty();
    }

    /**
     * 在历史分类最前面添加一项，最多保留6项
     *
     * @param info
     */
    public void AddCommon(EntityGoodsTypeInfo info) {
        // Inserting first means isHasCommon is always true below, so the trim always runs; with
        // seven entries the one at index 6 is dropped, leaving the newest six.
        historyInfos.add(0, info);
        if (isHasCommon()) {
            if (historyInfos.size() > 6)
                historyInfos.remove(6);
        }
    }

    @Override
    public boolean isHasInfos() {
        return TypeGroup != null && !TypeGroup.isEmpty();
    }

    public boolean isHasChinds() {
        return typeInfos != null && !typeInfos.isEmpty();
    }

    @Override
    public int getSize() {
        return isHasInfos() ? TypeGroup.size() : 0;
    }

    public void cleanLeftTabData() {
        leftTabData.clear();
    }

    @Override
    public List<EntityGoodsTypeGroup> getInfos() {
        return TypeGroup;
    }

    @Override
    public void setInfos(JSONArray array) {
        // Replaces the groups outright; a null or empty array leaves the list empty.
        TypeGroup.clear();
        if (!StringUtils.isEmptyArray(array)) {
            for (int i = 0; i < array.length(); i++) {
                TypeGroup.add(new EntityGoodsTypeGroup(array.optJSONObject(i)));
            }
        }
    }

    /**
     * 设置选中的左侧分类
     *
     * @param site
     */
    public void setChecked(int site) {
        // typePosition is updated even when site is out of range, and in that case no group ends
        // up checked.
        if (isHasInfos()) {
            this.typePosition = site;
            for (int i = 0; i < getSize(); i++) {
                TypeGroup.get(i).setCheck(i == site);
            }
        }
    }

    /**
     * 添加子节点信息
     *
     * @param genre
     * @param obj
     */
    public void setChilds(String genre, JSONObject obj) {
        if (TextUtils.isEmpty(genre))
            return;
        // A later payload for the same genre does not replace the cached one, but it still
        // rebuilds the right list below.
        if (!leftTabData.containsKey(genre)) {
            leftTabData.put(genre, obj);
        }
        obj.optString("categorys");
        epetPageTag = obj.optJSONObject("epetPageTag");
        typeInfos.clear();
        // Scroll ads become at most one entry of item type 4, grouping every ad whose img_url is
        // non-empty; if none qualify, nothing is added.
        if (obj.has("scrolladv")) {
            JSONArray scroll = obj.optJSONArray("scrolladv");
            if (scroll != null && scroll.length() > 0) {
                EntityIndexAdInfos infos = new EntityIndexAdInfos();
                List<EntityIndexAdInfo> mlist = new ArrayList<EntityIndexAdInfo>();
                for (int i = 0; i < scroll.length(); i++) {
                    JSONObject data = scroll.optJSONObject(i);
                    if (null != data) {
                        EntityIndexAdInfo info = new EntityIndexAdInfo(scroll.optJSONObject(i));
                        info.setSrc(data.optString("img_url"));
                        info.setParam(data.optJSONObject("target"));
                        info.setImg_size(data.optString("img_size"));
                        if (info.getSrc() != null && !"".equals(info.getSrc()))
                            mlist.add(info);

                    }
                }
                if (0 < mlist.size()) {
                    infos.setItemType(4);
                    infos.setAdInfos(mlist);
                    typeInfos.add(infos);
                }
            }
        }
        JSONArray jsonArray = obj.optJSONArray("cate_list");
        if (!StringUtils.isEmptyArray(jsonArray)) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.optJSONObject(i);
                int type = data.optInt("type");
                EntityGoodsTypeInfoTitle info = new EntityGoodsTypeInfoTitle();
                info.FormatByJSON(data);
                // Only a payload with show_history equal to 1 gets the "88888" marker that
                // FormatTypesByCommon and notifyChangedChildData look for.
                info.setTypeid(obj.optInt("show_history") == 1 ? "88888" : "");
                info.setItemType(3);
                JSONArray cateList = data.optJSONArray("list");
                switch (type) {
                    // A type 0 title is added even when its list is empty; types 1 and 2 add their
                    // title only when they have items.
                    case 0:
                        typeInfos.add(info);
                        if (!StringUtils.isEmptyArray(cateList)) {
                            List<EntityGoodsTypeInfo> datas = JSON.parseArray(cateList.toString(), EntityGoodsTypeInfo.class);
                            // j advances only inside the inner loop, so the items are cut into
                            // rows of three; for example, seven items give rows of 3, 3 and 1.
                            for (int j = 0; j < datas.size(); ) {
                                List<EntityGoodsTypeInfo> smarData = new ArrayList<>();
                                for (int k = 0; k < 3; k++) {
                                    if (j < datas.size()) {
                                        smarData.add(datas.get(j));
                                        j++;
                                    }
                                }
                                EntityGoodsTypeHot hot = new EntityGoodsTypeHot();
                                hot.setItemType(0);
                                hot.setInfos(smarData);
                                typeInfos.add(hot);
                            }
                        }
                        break;
                    case 1:
                        if (!StringUtils.isEmptyArray(cateList)) {
                            typeInfos.add(info);
                            List<EntityGoodsActivityInfo> datas = JSON.parseArray(cateList.toString(), EntityGoodsActivityInfo.class);
                            for (int j = 0; j < datas.size(); ) {
                                List<EntityGoodsActivityInfo> smarData = new ArrayList<>();
                                for (int k = 0; k < 3; k++) {
                                    if (j < datas.size()) {
                                        smarData.add(datas.get(j));
                                        j++;
                                    }
                                }
                                EntityGoodsActivityHot hot = new EntityGoodsActivityHot();
                                hot.setItemType(1);
                                hot.setInfos(smarData);
                                typeInfos.add(hot);
                            }
                        }
                        break;
                    case 2:
                        if (!StringUtils.isEmptyArray(cateList)) {
                            //品牌列表
                            typeInfos.add(info);
                            List<EntityGoodsBrandInfo> datas = JSON.parseArray(cateList.toString(), EntityGoodsBrandInfo.class);
                            for (int j = 0; j < datas.size(); ) {
                                List<EntityGoodsBrandInfo> smarData = new ArrayList<>();
                                // Brand rows hold two items each, so five brands give rows of 2, 2
                                // and 1.
                                for (int k = 0; k < 2; k++) {
                                    if (j < datas.size()) {
                                        smarData.add(datas.get(j));
                                        j++;
                                    }
                                }
                                EntityGoodsBrandHot hot = new EntityGoodsBrandHot();
                                hot.setItemType(2);
                                hot.setInfos(smarData);
                                typeInfos.add(hot);
                            }
                        }
                        break;
                }
            }
        }

    }

    /**
     * 为子节点添加数据（排行版）
     *
     * @param datas
     */
    public void setRankChilds(List<EntityGoodsData> datas) {
        // Replaces every right-side entry with ranking items of item type 5, dropping ads, titles
        // and history rows.
        typeInfos.clear();
        for (EntityGoodsData data : datas) {
            data.setItemType(5);
            typeInfos.add(data);
        }
    }

    /**
     * 清空右侧子分类（加载失败时列表置空）
     */
    public void ClearChilds() {
        typeInfos.clear();
    }

    public List<BasicEntity> getChildInfos() {
        return typeInfos;
    }

    /**
     * 格式化常用分类（解析常用分类数据）
     *
     * @param info
     */
    public void FormatTypesByCommon(String info) {
        // Runs only when the first right-side entry is the "88888" title, so history is shown only
        // for categories that asked for it.
        if (!TextUtils.isEmpty(info) && typeInfos.size() > 0 && typeInfos.get(0) instanceof EntityGoodsTypeInfoTitle && "88888".equals(((EntityGoodsTypeInfoTitle) (typeInfos.get(0))).getTypeid()))
            formatHistoryData(info);
    }

    /**
     * 解析常用数据实现
     */
    private void formatHistoryData(String info) {
        try {
            // History is cleared before parsing, so if the string is not a JSON array, history is
            // left empty and the right list is unchanged.
            historyInfos.clear();
            List<BasicEntity> infos = new ArrayList<>();
            EntityGoodsTypeInfoTitle info0 = new EntityGoodsTypeInfoTitle();
            info0.setTitle("最近浏览");
            info0.setTypeid("00000");
            infos.add(info0);
            JSONArray array = new JSONArray(info);
            // An empty array still inserts the "最近浏览" title on its own.
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); ) {
                    // This list shadows the field only inside the loop; the insert after the loop
                    // targets the field.
                    List<EntityGoodsTypeInfo> typeInfos = new ArrayList<>();
                    for (int j = 0; j < 3; j++) {
                        if (i < array.length()) {
                            typeInfos.add(JSON.parseObject(array.optJSONObject(i).toString(), EntityGoodsTypeInfo.class));
                            i++;
                        }
                    }
                    EntityGoodsTypeHot info1 = new EntityGoodsTypeHot();
                    // The "00000" cateid lets notifyChangedChildData find and strip these rows
                    // later.
                    info1.setCateid("00000");
                    info1.setInfos(typeInfos);
                    infos.add(info1);
                    // History is rebuilt from the parsed copies, in the same order as the input
                    // string.
                    historyInfos.addAll(typeInfos);
                }
            }
            // Puts the history block ahead of the "88888" title, so that title is no longer first
            // until the block is removed.
            typeInfos.addAll(0, infos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestory() {

    }

    public void addCommonType(EntityGoodsTypeInfo info) {
        if (null != info) {
            int pos = exist(info);
            // An entry already at index 0 is left alone; one further down is moved to the front,
            // and an unknown one (-1) is added at the front.
            if (0 < pos) {
                historyInfos.remove(pos);
                AddCommon(info);
            } else if (pos != 0) {
                AddCommon(info);
            }
        }
    }

    /**
     * Returns the first history index whose Tocompare value equals that of infon, or -1 when the
     * history is empty or has no match.
     */
    public int exist(BasicEntity infon) {
        if (isHasCommon()) {
            for (int i = 0; i < historyInfos.size(); i++) {
                if (historyInfos.get(i).Tocompare().equals(((EntityGoodsTypeInfo) infon).Tocompare())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int getTypePosition() {
        return typePosition;
    }

    /**
     * 添加一个推荐位
     *
     * @param fromJson
     */
    public void addAd(String fromJson) {
        if (!TextUtils.isEmpty(fromJson)) {
            try {
                EntityIndexAdInfo info = JSON.parseObject(fromJson, EntityIndexAdInfo.class);
                // The parsed ad goes to the front of the right list; a fastjson parse error is
                // ignored and the list is left unchanged.
                typeInfos.add(0, info);
            } catch (com.alibaba.fastjson.JSONException e) {

            }

        }
    }

    public List<EntityGoodsTypeInfo> getHistoryInfos() {
        return historyInfos;
    }

    public void addHistoryInfosOne(EntityGoodsTypeInfo obj) {
        // Appends at the end without the six-entry trim AddCommon applies.
        historyInfos.add(obj);
    }

    public void notifyChangedChildData() {
        // With "88888" first, no history block is present yet and one is built; with "00000"
        // first, the old block is removed before rebuilding.
        if (typeInfos.size() > 0 && typeInfos.get(0) instanceof EntityGoodsTypeInfoTitle) {
            if ("88888".equals(((EntityGoodsTypeInfoTitle) (typeInfos.get(0))).getTypeid())) {
                FormatTypesByCommon(JSON.toJSONString(getHistoryInfos()));
            } else if ("00000".equals(((EntityGoodsTypeInfoTitle) (typeInfos.get(0))).getTypeid())) {
                typeInfos.remove(0);
                // Removes the leading rows tagged "00000", which leaves the "88888" title first
                // again so FormatTypesByCommon will accept it.
                while (typeInfos.size() > 0 && typeInfos.get(0) instanceof EntityGoodsTypeHot && "00000".equals(((EntityGoodsTypeHot) typeInfos.get(0)).getCateid())) {
                    typeInfos.remove(0);
                }
                // The current history is serialized and parsed back, so the rebuilt block and
                // historyInfos hold fresh copies.
                FormatTypesByCommon(JSON.toJSONString(getHistoryInfos()));
            }
        }
    }

    public Map<String, JSONObject> getLeftTabData() {
        return leftTabData;
    }

    /**
     * Holds whatever ranking payload was last set; it starts as an empty JSON object.
     */
    public JSONObject getRankData() {
        return rankData;
    }

    public void setRankData(JSONObject rankData) {
        this.rankData = rankData;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }
}
