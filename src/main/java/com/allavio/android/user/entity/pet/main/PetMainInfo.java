/*
 * Holds the pet home header data: whether the user has one or several pets, the pet type, reward
 * and renew flags, a total-saved block with icon, title, value and suffix, and two tap targets.
 * parse reads a JSON object into the fields, and the getters add small derivations, such as
 * checking for a dog-typed pet and turning a missing suffix into an empty string.
 */
package com.allavio.android.user.entity.pet.main;

import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImageBean5;

import org.json.JSONObject;

public class PetMainInfo {

    private boolean hasPet; //是否有宠物
    private boolean hasPetMultiple; //是否有多个宠物
    private boolean topReward;
    private boolean showRenew; //是否显示续费入口
    private ImageBean5 totalSaveIcon;
    private String petType;
    private String saveTitle;
    private String saveValue; //省的钱
    private String saveSuffix;
    private EntityAdvInfo weekRank; //排行榜
    private EntityAdvInfo petTarget;

    public EntityAdvInfo getPetTarget() {
        return petTarget;
    }

    public String getPetType() {
        return petType;
    }

    public String getSaveSuffix() {
        // Returns an empty string instead of null, so callers can concatenate the suffix without a
        // null check.
        return TextUtils.isEmpty(saveSuffix)?"":saveSuffix;
    }

    public String getSaveTitle() {
        return saveTitle;
    }

    public String getSaveValue() {
        return saveValue;
    }

    /**
     * Picks a label from hasPet and isDog: without a pet a fixed no-pet label is returned; with a
     * pet, any petType other than dog gets the second label.
     */
    public String getSensorPetType(){
        if(isHasPet()){
            return isDog()?"狗":"猫";
        }else{
            return "无宠物资料";
        }
    }

    public ImageBean5 getTotalSaveIcon() {
        return totalSaveIcon;
    }

    public EntityAdvInfo getWeekRank() {
        return weekRank;
    }

    /**
     * Comparing against the literal first means a null petType gives false rather than throwing.
     */
    public boolean isDog() {
        return "dog".equals(petType);
    }

    public boolean isHasPet() {
        return hasPet;
    }

    public boolean isHasPetMultiple() {
        return hasPetMultiple;
    }

    public boolean isShowRenew() {
        return showRenew;
    }

    public boolean isTopReward() {
        return topReward;
    }

    public void parse(JSONObject data) {
        this.setPetType(data.optString("pet_type"));
        this.setHasPet(data.optBoolean("has_pet"));
        this.setHasPetMultiple(data.optBoolean("has_pet_multiple"));
        this.setTopReward(data.optBoolean("top_reward"));
        this.setShowRenew(data.optBoolean("show_renew"));
        // The total_save object and its nested money object are read without null checks, so parse
        // expects both to be present in the data.
        JSONObject total_save = data.optJSONObject("total_save");
        this.setTotalSaveIcon(new ImageBean5().parserJson(total_save.optJSONObject("img")));
        this.setSaveTitle(total_save.optString("title"));
        this.setSaveValue(total_save.optJSONObject("money").optString("value"));
        this.setSaveSuffix(total_save.optString("suffix_label"));
        // Both targets are created even when their keys are missing, so these fields are non-null
        // once parse returns normally.
        this.setWeekRank(new EntityAdvInfo(data.optJSONObject("week_rank")));
        this.setPetTarget(new EntityAdvInfo(data.optJSONObject("pet_target")));
    }

    public void setHasPet(boolean hasPet) {
        this.hasPet = hasPet;
    }

    public void setHasPetMultiple(boolean hasPetMultiple) {
        this.hasPetMultiple = hasPetMultiple;
    }

    public void setPetTarget(EntityAdvInfo petTarget) {
        this.petTarget = petTarget;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public void setSaveSuffix(String saveSuffix) {
        this.saveSuffix = saveSuffix;
    }

    public void setSaveTitle(String saveTitle) {
        this.saveTitle = saveTitle;
    }

    public void setSaveValue(String saveValue) {
        this.saveValue = saveValue;
    }

    public void setShowRenew(boolean showRenew) {
        this.showRenew = showRenew;
    }

    public void setTopReward(boolean topReward) {
        this.topReward = topReward;
    }

    public void setTotalSaveIcon(ImageBean5 totalSaveIcon) {
        this.totalSaveIcon = totalSaveIcon;
    }

    public void setWeekRank(EntityAdvInfo weekRank) {
        this.weekRank = weekRank;
    }
}
