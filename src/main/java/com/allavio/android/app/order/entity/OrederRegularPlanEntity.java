/*
 * Parses a regular-product delivery plan: optional subtitles, a logo, and, under "plandata", two
 * option groups. These are the delivery cycles from "subcycle" and the subscription counts from
 * "subtimes", each with its own title and "checkdata" list. After the parent has parsed the shared
 * fields, FormatByJSON logs the whole JSON and fills these groups. The selection getters scan a
 * group for its checked entry and, when none is checked, fall back to a newly built default entity
 * or to index 0, so callers always get a non-null result.
 */
package com.allavio.android.app.order.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.Logger;

/**
 * 常规品周期配送
 */
public class OrederRegularPlanEntity extends OrederMessgeEntity {

    /**
     * Null until a "plandata" object containing a "subcycle" object has been parsed; the getters
     * check for null.
     */
    private ArrayList<OrederCycleEntity> cycleEntityList;
    private ArrayList<OrederRegularSubscribeTimesEntity> subscribetimes;
    /**
     * This class keeps its own divider flag and overrides the parent's accessors. The flag starts
     * at "0" and is not read from JSON here, so isShowLine stays false until setDoNotShowLine
     * receives "1".
     */
    private String doNotShowLine = "0";//是否显示分隔线1.显示 0.不显示
    private String subcycleTitle = "";
    private String subtimesTitle = "";
    private String cyclelogo = "";
    private String cycletip = "";
    protected List<String> subtitles;

    public OrederRegularPlanEntity(int itemType, JSONObject jsonObj) {
        super(itemType, jsonObj);
        FormatByJSON(jsonObj);
    }

    /**
     * Does nothing when the "subcycle" object is absent. When it is present, the list is rebuilt
     * even if "checkdata" is missing, which gives an empty list.
     */
    private void setSubcycleData(JSONObject jsonObject) {
        if (jsonObject != null) {
            cycletip = jsonObject.optString("cycletip");
            setSubcycleTitle(jsonObject.optString("title"));
            JSONArray jsonArray = jsonObject.optJSONArray("checkdata");
            cycleEntityList = new ArrayList<OrederCycleEntity>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonSubject = jsonArray.optJSONObject(i);
                    OrederCycleEntity cycleEntity = new OrederCycleEntity(0, jsonSubject);
                    cycleEntityList.add(cycleEntity);
                }
            }
        }
    }

    /**
     * A null or empty array leaves the current subtitles untouched; they are null unless set
     * earlier.
     */
    private void setSubtitlesJson(JSONArray jsonArray) {
        List<String> subtitles = new ArrayList<>();
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String str = jsonArray.optString(i);
                subtitles.add(str);
            }
            this.subtitles = subtitles;
        }
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        super.FormatByJSON(jsonObj);
        if (jsonObj != null) {
            // Writes the full JSON to the log on every parse.
            Logger.logInfo(jsonObj.toString());
            setSubtitlesJson(jsonObj.optJSONArray("subtitles"));
            setCyclelogo(jsonObj.optString("cyclelogo"));
            JSONObject jsonObject = jsonObj.optJSONObject("plandata");
            if (jsonObject != null) {
                setSubcycleData(jsonObject.optJSONObject("subcycle"));
                setSubtimesData(jsonObject.optJSONObject("subtimes"));
            }
        }
    }

    /**
     * Same shape as setSubcycleData: the count list is rebuilt as soon as the "subtimes" object
     * exists, and each element is wrapped with item type 0.
     */
    public void setSubtimesData(JSONObject jsonObject) {
        if (jsonObject != null) {
            setSubtimesTitle(jsonObject.optString("title"));
            JSONArray jsonArray = jsonObject.optJSONArray("checkdata");
            subscribetimes = new ArrayList<OrederRegularSubscribeTimesEntity>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonSubject = jsonArray.optJSONObject(i);
                    OrederRegularSubscribeTimesEntity subscribeTimesEntity = new OrederRegularSubscribeTimesEntity(0, jsonSubject);
                    subscribetimes.add(subscribeTimesEntity);
                }
            }
        }
    }

    /**
     * Names of the cycle options in list order; an empty list when there are none.
     */
    public ArrayList<String> getCycleEntityListString() {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (cycleEntityList != null && cycleEntityList.size() > 0) {
            for (int i = 0; i < cycleEntityList.size(); i++) {
                arrayList.add(cycleEntityList.get(i).getName());
            }
        }
        return arrayList;
    }

    public OrederCycleEntity getCycleSelected() {
        OrederCycleEntity cycleEntity = null;
        if (cycleEntityList != null) {
            for (OrederCycleEntity cycleEntityTemp : cycleEntityList) {
                if (cycleEntityTemp.isCheck())
                    return cycleEntityTemp;
            }
        }
        // cycleEntity is still null here, so when no option is checked a new entity with item type
        // 1 and no JSON is returned.
        return cycleEntity == null ? new OrederCycleEntity(1, null) : cycleEntity;
    }

    public OrederRegularSubscribeTimesEntity getSubscribeTimesSelected() {
        OrederRegularSubscribeTimesEntity timesEntity = null;
        if (subscribetimes != null) {
            for (OrederRegularSubscribeTimesEntity entity : subscribetimes) {
                if (entity.isCheck())
                    return entity;
            }
        }
        // With no checked count, the fallback entity is built from null JSON, so its name, value
        // and subname keep their "0" defaults.
        return timesEntity == null ? new OrederRegularSubscribeTimesEntity(1, null) : timesEntity;
    }

    /**
     * Index of the first checked cycle option. It returns 0 both when the first option is checked
     * and when none is, so the result alone does not show whether anything is selected.
     */
    public int getCycleSelectedIndex() {
        if (cycleEntityList != null) {
            for (int i = 0; i < cycleEntityList.size(); i++) {
                if (cycleEntityList.get(i).isCheck())
                    return i;
            }
        }
        return 0;
    }

    @Override
    public String getDoNotShowLine() {
        return doNotShowLine;
    }

    @Override
    public boolean isShowLine() {
        return "1".equals(getDoNotShowLine()) ? true : false;
    }

    public ArrayList<OrederCycleEntity> getCycleEntityList() {
        return cycleEntityList;
    }

    public ArrayList<OrederRegularSubscribeTimesEntity> getSubscribetimes() {
        return subscribetimes;
    }

    public String getSubcycleTitle() {
        return subcycleTitle;
    }

    public String getSubtimesTitle() {
        return subtimesTitle;
    }

    @Override
    public void setDoNotShowLine(String doNotShowLine) {
        this.doNotShowLine = doNotShowLine;
    }

    public void setSubcycleTitle(String subcycleTitle) {
        this.subcycleTitle = subcycleTitle;
    }

    public void setSubtimesTitle(String subtimesTitle) {
        this.subtimesTitle = subtimesTitle;
    }

    public String getCycletip() {
        return cycletip;
    }

    public String getCyclelogo() {
        return cyclelogo;
    }

    public void setCycletip(String cycletip) {
        this.cycletip = cycletip;
    }

    @Override
    public OrederOperateEntity getOperateEntity() {
        return operateEntity;
    }

    @Override
    public void setOperateEntity(OrederOperateEntity operateEntity) {
        this.operateEntity = operateEntity;
    }

    public List<String> getSubtitles() {
        return subtitles;
    }

    public void setCyclelogo(String cyclelogo) {
        this.cyclelogo = cyclelogo;
    }

    public void setSubtitles(List<String> subtitles) {
        this.subtitles = subtitles;
    }
}
