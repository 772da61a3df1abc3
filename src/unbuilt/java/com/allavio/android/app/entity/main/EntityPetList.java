/*
 * Parses the home-screen pet-type list. FormatByJSON stores the "choose_mode" choice in AppConfig,
 * flags a first install when that choice is empty, rebuilds the EntityMainKindInfo list from
 * "pet_type" with each item checked against the choice, and takes two text lines from "text".
 * getCurrentChoosedPet then finds the checked item, while setCheckedBymode rechecks every item
 * against a new mode.
 */
package com.allavio.android.app.entity.main;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import app.config.AppConfig;
import com.allavio.android.app.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页宠物类型列表，choose_mode缺省为空时视为首次安装
 */
public class EntityPetList extends BasicEntity {

    /**
     * True after FormatByJSON whenever "choose_mode" is missing or empty.
     */
    protected boolean isFirstInstall = false;
    private String title = "小主终于来了！请选择您要去往的星球吧！";
    private boolean isShowMaosha = true;
    private String text1 = "全国满99元包邮,重庆、四川、西安、武汉主城满38元包邮";
    private String text2 = "正品 • 精选 • 一站式";

    private final List<EntityMainKindInfo> infos = new ArrayList<>();

    @Override
    public boolean isHasInfos() {
        return (null != infos && !infos.isEmpty());
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    public List<EntityMainKindInfo> getInfos() {
        return infos;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            //首先对类型进行存储
            String DefaultChoosed = jsonObject.optString("choose_mode");
            // Only "cat", "dog" and "fish" change the shared AppConfig.petType and siteLabel; any
            // other value, including empty, leaves them as they were.
            if ("cat".equals(DefaultChoosed)) {
                AppConfig.petType = "cat";
                AppConfig.siteLabel = "猫站";
            } else if ("dog".equals(DefaultChoosed)) {
                AppConfig.petType = "dog";
                AppConfig.siteLabel = "狗站";
            } else if ("fish".equals(DefaultChoosed)) {
                AppConfig.petType = "fish";
                AppConfig.siteLabel = "水族站";
            }
            setIsFirstInstall(TextUtils.isEmpty(DefaultChoosed));
            //解析宠物类型列表
            if (jsonObject.has("pet_type")) {
                // The list is cleared only when "pet_type" is present, so JSON without that key
                // keeps the earlier items, and an empty array leaves the list empty.
                infos.clear();
                JSONArray array = jsonObject.optJSONArray("pet_type");
                if (!StringUtil.isEmptyJSONArray(array)) {
                    for (int i = 0; i < array.length(); i++) {
                        // With an empty choose_mode, an item that lacks "type" matches the empty
                        // string and is checked.
                        infos.add(new EntityMainKindInfo(DefaultChoosed, array.optJSONObject(i)));
                    }
                }
            }
            // Missing "line1" or "line2" keys replace the default text with empty strings.
            if(jsonObject.has("text")) {
                this.setIsShowMaosha(true);
                this.setText1(jsonObject.optJSONObject("text").optString("line1"));
                this.setText2(jsonObject.optJSONObject("text").optString("line2"));
            }
            getCurrentChoosedPet();
        }
    }

    public int getCurrentChoosedPet() {
        // Returns the first checked index, or -1 when none is checked: choose_mode "cat" with
        // items dog, cat gives 1.
        int CheckedPetIndex = -1;
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                if (infos.get(i).isCheck()) {
                    CheckedPetIndex = i;
                    break;
                }
            }
        }
        return CheckedPetIndex;
    }

    /**
     * Reads the kind saved in preferences, not the checked state of infos, so the two can differ.
     */
    public String getCheckedType() {
        return  ShareperferencesUitl.getInstance().getCurrentKind();
    }

    /**
     * Each item compares the mode with its stored type, where an empty JSON type has already been
     * turned into "dog".
     */
    public void setCheckedBymode(String mode) {
        if (isHasInfos()) {
            for (EntityMainKindInfo info : infos) {
                info.setCheck(mode);
            }
        }
    }

    public boolean isFirstInstall() {
        return isFirstInstall;
    }

    public void setIsFirstInstall(boolean firstInstall) {
        isFirstInstall = firstInstall;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowMaosha() {
        return isShowMaosha;
    }

    public void setIsShowMaosha(boolean showMaosha) {
        isShowMaosha = showMaosha;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
