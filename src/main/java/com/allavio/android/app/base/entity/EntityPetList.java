/*
 * Parses the pet-kind selection payload. It reads the chosen mode, writes the matching pet type
 * and site label into AppConfig's static fields, rebuilds the list of EntityMainKindInfo entries
 * and sets the header texts. Each entry is checked when its type equals the chosen mode, and
 * getCurrentChoosedPet finds the position of the first checked entry.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.StringUtils;

public class EntityPetList extends BasicEntity {
    private final List<EntityMainKindInfo> infos = new ArrayList<>();
    protected boolean isFirstInstall = false;
    private boolean isShowMaosha = true;
    /**
     * These defaults stay until a "text" object supplies new lines; title has no JSON source.
     */
    private String text1 = "全国满99元包邮,重庆、四川、西安、武汉主城满38元包邮";
    private String text2 = "正品 • 精选 • 一站式";
    private String title = "小主终于来了！请选择您要去往的星球吧！";

    public void FormatByJSON(JSONObject jsonobject) {
        super.FormatByJSON(jsonobject);
        if (jsonobject != null) {
            String s = jsonobject.optString("choose_mode");
            // Only cat, dog and fish change the global config; any other value, or none, leaves
            // AppConfig as it was.
            if ("cat".equals(s)) {
                AppConfig.petType = "cat";
                AppConfig.siteLabel = "猫站";
            } else if ("dog".equals(s)) {
                AppConfig.petType = "dog";
                AppConfig.siteLabel = "狗站";
            } else if ("fish".equals(s)) {
                AppConfig.petType = "fish";
                AppConfig.siteLabel = "水族站";
            }
            // An empty or absent choose_mode marks a first install.
            setIsFirstInstall(TextUtils.isEmpty(s));
            // The list is replaced only when pet_type is present. A present but empty array clears
            // it, and an absent key keeps the old entries. Each element must be a JSON object,
            // since the kind constructor reads its type directly.
            if (jsonobject.has("pet_type")) {
                infos.clear();
                JSONArray jsonarray = jsonobject.optJSONArray("pet_type");
                if (!StringUtils.isEmptyArray(jsonarray)) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        infos.add(new EntityMainKindInfo(s, jsonarray.optJSONObject(i)));
                    }
                }
            }
            if (jsonobject.has("text")) {
                setIsShowMaosha(true);
                // "text" must hold an object, because the result of optJSONObject is used without
                // a null check.
                setText1(jsonobject.optJSONObject("text").optString("line1"));
                setText2(jsonobject.optJSONObject("text").optString("line2"));
            }
            getCurrentChoosedPet();
        }
    }

    /**
     * Reads the saved kind from AppPrefs, not from the list.
     */
    public String getCheckedType() {
        return AppPrefs.getInstance().getCurrentKindName();
    }

    /**
     * Returns the index of the first checked entry, or -1 when the list is empty or nothing is
     * checked. For example, kinds [dog, cat] with choose_mode "cat" give 1.
     */
    public int getCurrentChoosedPet() {
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                if (infos.get(i).isCheck()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public List<EntityMainKindInfo> getInfos() {
        return infos;
    }

    public int getSize() {
        if (isHasInfos()) {
            return infos.size();
        }
        return 0;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFirstInstall() {
        return isFirstInstall;
    }

    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    public boolean isShowMaosha() {
        return isShowMaosha;
    }

    /**
     * Rechecks every entry by type equality, so entries whose type equals s end up checked and all
     * others unchecked; s must be non-null.
     */
    public void setCheckedBymode(String s) {
        if (isHasInfos()) {
            for (EntityMainKindInfo entitymainkindinfo : infos) {
                entitymainkindinfo.setCheck(s);
            }
        }
    }

    public void setIsFirstInstall(boolean flag) {
        isFirstInstall = flag;
    }

    public void setIsShowMaosha(boolean flag) {
        isShowMaosha = flag;
    }

    public void setText1(String s) {
        text1 = s;
    }

    public void setText2(String s) {
        text2 = s;
    }

    public void setTitle(String s) {
        title = s;
    }
}
