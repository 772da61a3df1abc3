/*
 * Turns the data object of one content response into models: tabs, the pet list with the selected
 * pet id, the search box, banner images and a list of typed templates. All parsing happens in the
 * constructor. A null object leaves every field at its default, with the two lists empty but not
 * null. Template entries go through parseTemplate, which picks a model class by type number and
 * drops unknown types. Only the tab list and the selected pid survive Java serialization.
 */
package com.allavio.android.opgc.mvp.model;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.opgc.model.ColumnModel;
import com.allavio.android.opgc.model.PetDetails;
import com.allavio.android.opgc.model.PetObjModel;
import com.allavio.android.opgc.model.SearchObjModel;
import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.TemplateModel1;
import com.allavio.android.opgc.model.template.TemplateModel2;
import com.allavio.android.opgc.model.template.TemplateModel4;
import com.allavio.android.opgc.model.template.template3.TemplateModel3;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 内容页一次请求的数据：栏目页签、宠物、搜索框、轮播图及模板列表（模块一至四）
 */
public class OpgcManager implements Serializable {
    private List<ColumnModel> columnListModel;
    /**
     * Transient, like the three fields below. Field initializers do not run on deserialization, so
     * after it these are all null, the two lists included.
     */
    private transient PetObjModel petObjModel;
    private transient SearchObjModel searchObjModel;
    private transient ArrayList<ImagesEntity> advModelList = new ArrayList<>();
    private transient ArrayList<BasicTemplateEntity> templateModuleEntity = new ArrayList<>();
    private int selectionPetPid;

    public OpgcManager(JSONObject data) {
        // Returning early keeps columnListModel and petObjModel null, while both lists are already
        // empty.
        if (data == null) {
            return;
        }
        JSONArray column = data.optJSONArray("column");
        if (column != null) {
            columnListModel = JSON.parseArray(column.toString(), ColumnModel.class);
        }
        JSONObject pet = data.optJSONObject("pet");
        if (pet != null) {
            petObjModel = JSON.parseObject(pet.toString(), PetObjModel.class);
            if (petObjModel.getPetList() != null) {
                // Every entry is checked with no break, so with several entries flagged 1 the last
                // pid wins; with none, selectionPetPid stays 0.
                for (PetDetails details : petObjModel.getPetList()) {
                    if (details.getCheck() == 1) {
                        selectionPetPid = details.getPid();
                    }
                }
            }
        }
        JSONObject search = data.optJSONObject("search");
        if (search != null) {
            searchObjModel = JSON.parseObject(search.toString(), SearchObjModel.class);
        }
        JSONArray advs = data.optJSONArray("advs");
        if (advs != null) {
            for (int i = 0; i < advs.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to ImagesEntity as it is.
                advModelList.add(new ImagesEntity(advs.optJSONObject(i)));
            }
        }
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                BasicTemplateEntity template = parseTemplate(list.optJSONObject(i));
                // Null entries and unknown types come back null and are skipped, so list positions
                // may not match the JSON indexes.
                if (template != null) {
                    templateModuleEntity.add(template);
                }
            }
        }
    }

    /**
     * 按 type 解析一个模板；未知类型返回 null（不显示）
     */
    static BasicTemplateEntity parseTemplate(JSONObject item) {
        if (item == null) {
            return null;
        }
        Class<? extends BasicTemplateEntity> type;
        // A missing type reads as 0 through optInt and falls to the default branch.
        switch (item.optInt("type")) {
            case 1:
                type = TemplateModel1.class;
                break;
            case 2:
                type = TemplateModel2.class;
                break;
            case 3:
                type = TemplateModel3.class;
                break;
            case 4:
                type = TemplateModel4.class;
                break;
            default:
                return null;
        }
        // fastjson fills the bean fields first, then FormatByJSON receives the same raw object.
        BasicTemplateEntity template = JSON.parseObject(item.toString(), type);
        template.FormatByJSON(item);
        // The type is also stored on the template, e.g. type 3 gives a TemplateModel3 with item
        // type 3.
        template.setItemType(item.optInt("type"));
        return template;
    }

    public List<ColumnModel> getColumnListModel() {
        return columnListModel;
    }

    public PetObjModel getPetObjModel() {
        return petObjModel;
    }

    public SearchObjModel getSearchObjModel() {
        return searchObjModel;
    }

    public ArrayList<ImagesEntity> getAdvModelList() {
        return advModelList;
    }

    public ArrayList<BasicTemplateEntity> getTemplateModuleEntity() {
        return templateModuleEntity;
    }

    public int getSelectionPetPid() {
        return selectionPetPid;
    }
}
