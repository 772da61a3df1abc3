/*
 * Holds the choices and entered data for the pet detail form: type and state options come from the
 * server response, and sex options are fixed in the constructor. Each option list marks its
 * selection through its items' check flag; the key and label getters return the first checked
 * item, and the setters pass a key to every item. When setUpdate(true) is called before setInfo,
 * setInfo also fills info and preselects type, state and sex from the response. isEnablePost and
 * isEnablePostEvaluate read these selections to pick the first validation message.
 */
package com.allavio.android.app.manager.myepet.pet;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.entity.myepet.pet.EntityPetDetailInfo;
import com.allavio.android.app.manager.PublicJxtor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe:宠物详情管理类
 **/
public class ManagerPetDetail extends BasicManager {
    /**
     * Static, so these strings are shared by every instance and outlive any one of them; both
     * start as empty strings.
     */
    private static String petType = "";
    private static String petVariety = "";
    public static String getPetType() {
        return petType;
    }
    public static String getPetVariety() {
        return petVariety;
    }

    public static void setPetType(String petType) {
        ManagerPetDetail.petType = petType;
    }

    public static void setPetVariety(String petVariety) {
        ManagerPetDetail.petVariety = petVariety;
    }

    /**
     * Read only in setInfo, so it must be set before setInfo runs for the existing pet's data to
     * be loaded.
     */
    private boolean isUpdate = false;
    /**
     * Filled in place by FormatByJSON, so callers of getInfo keep seeing the same object.
     */
    private final EntityPetDetailInfo info = new EntityPetDetailInfo(null);
    private final List<EntityLabelKeyInfo> typeInfos = new ArrayList<>();
    private final List<EntityLabelKeyInfo> stateInfos = new ArrayList<>();

    /**
     * 性别选项：
     * 公(DD):1
     * 母(MM):2
     */
    private final List<EntityLabelKeyInfo> sexInfo = new ArrayList<>();

    public ManagerPetDetail() {
        // The list order fixes positions for setCheckSex, so setCheckSex(1) selects the entry with
        // key "2".
        sexInfo.clear();
        sexInfo.add(new EntityLabelKeyInfo("公(DD)", "1"));
        sexInfo.add(new EntityLabelKeyInfo("母(MM)", "2"));
    }

    public EntityPetDetailInfo getInfo() {
        return info;
    }

    @Override
    public List<EntityLabelKeyInfo> getInfos() {
        return typeInfos;
    }

    public List<EntityLabelKeyInfo> getSexInfo() {
        return sexInfo;
    }

    /**
     * Returns the key of the first checked entry, or an empty string when none is checked, which
     * isEnablePost treats as not chosen.
     */
    public String getSexKey() {
        for (EntityLabelKeyInfo labelKeyInfo : sexInfo) {
            if (labelKeyInfo.isCheck()) {
                return labelKeyInfo.getKey();
            }
        }
        return "";
    }

    public String getSexLabel() {
        for (EntityLabelKeyInfo labelKeyInfo : sexInfo) {
            if (labelKeyInfo.isCheck()) {
                return labelKeyInfo.getLabel();
            }
        }
        return "";
    }

    @Override
    public int getSize() {
        return isHasInfos() ? typeInfos.size() : 0;
    }

    public List<EntityLabelKeyInfo> getStateInfos() {
        return stateInfos;
    }

    public String getStateKey() {
        if (isHasStates()) {
            for (int i = 0; i < stateInfos.size(); i++) {
                if (stateInfos.get(i).isCheck()) {
                    return stateInfos.get(i).getKey();
                }
            }
        }
        return "";
    }

    public String getStateLabel() {
        if (isHasStates()) {
            for (int i = 0; i < stateInfos.size(); i++) {
                if (stateInfos.get(i).isCheck()) {
                    return stateInfos.get(i).getLabel();
                }
            }
        }
        return "";
    }

    public String getTypeKey() {
        if (isHasInfos()) {
            // getSize is 0 for an empty list, so no index is read and "" is returned.
            for (int i = 0; i < getSize(); i++) {
                if (getInfos().get(i).isCheck()) {
                    return getInfos().get(i).getKey();
                }
            }
        }
        return "";
    }

    public String getTypeLabel() {
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                if (getInfos().get(i).isCheck()) {
                    return getInfos().get(i).getLabel();
                }
            }
        }
        return "";
    }

    /**
     * 是否能够提交详情数据
     *
     * @return 未通过时的提示文字，通过则为空串
     */
    public String isEnablePost() {
        // 检查宠物类别是否已选
        if (TextUtils.isEmpty(getTypeKey())) {
            return "请选择宠物种类";
        }
        // 检查宠物状态是否已选
        if (TextUtils.isEmpty(getStateKey())) {
            return "请选择宠物状态";
        }
        // 检查宠物性别是否已选
        if (TextUtils.isEmpty(getSexKey())) {
            return "请选择宠物性别";
        }
        // 检查宠物生日是否已选
        if (TextUtils.isEmpty(info.getBirth())) {
            return "请选择宠物生日";
        }
        // Reaching here means type, state, sex and birth all passed; the checks run in order, so
        // with a type chosen but state and sex both missing, only the state message is returned.
        return "";
    }


    /**
     * 是否能够提交详情，用于评价宠物数据提交
     *
     * @return 未通过时的提示文字，通过则为空串
     */
    public String isEnablePostEvaluate() {
        // 检查宠物类别是否已选
        if (TextUtils.isEmpty(getTypeKey())) {
            return "请选择宠物种类";
        }
        // 检查宠物性别是否已选
        if (TextUtils.isEmpty(getSexKey())) {
            return "请选择宠物性别";
        }
        // 检查宠物生日是否已选
        if (TextUtils.isEmpty(info.getBirth())) {
            return "请选择宠物生日";
        }
        // Same ordered checks as isEnablePost without the state check, so an evaluation can pass
        // with no state selected.
        return "";
    }


    @Override
    public boolean isHasInfos() {
        return typeInfos != null && !typeInfos.isEmpty();
    }

    public boolean isHasStates() {
        return stateInfos != null && !stateInfos.isEmpty();
    }

    @Override
    public void onDestory() {
        if (typeInfos != null) {
            typeInfos.clear();
        }

        // Only the server-built lists are emptied; the fixed sex options and info are kept.
        if (stateInfos != null) {
            stateInfos.clear();
        }
    }

    public void setCheckSex(int position) {
        // A position outside 0..1 throws from List.get.
        setSexBykey(sexInfo.get(position).getKey());
    }

    /**
     * 设置状态选中项
     *
     * @param position 状态列表中的位置
     */
    public void setCheckedState(int position) {
        setCheckedState(stateInfos.get(position).getKey());
    }

    public void setCheckedType(int position) {
        setCheckedType(typeInfos.get(position).getKey());
    }

    @Override
    public void setInfo(JSONObject info) {
        super.setInfo(info);
        // A null response leaves the previous option lists and form data as they were.
        if (info == null) {
            return;
        }
        // 设置品种信息
        typeInfos.clear();
        // The option lists are rebuilt before the update branch because setCheckedType and
        // setCheckedState only act on a non-empty list; in the other order nothing would be
        // preselected.
        typeInfos.addAll(PublicJxtor.JxLabelKeys(info.optJSONArray("typelist"), "label", "value"));
        // 设置状态数据
        stateInfos.clear();
        stateInfos.addAll(PublicJxtor.JxLabelKeys(info.optJSONArray("stats"), "label", "value"));

        // 设置基本信息里的数据，仅在修改宠物详情时设置
        if (isUpdate) {
            // 设置基本信息
            this.info.FormatByJSON(info);
            // 设置一下品种选择
            setCheckedType(info.optJSONObject("kind").optString("value"));
            // 设置状态选中项
            setCheckedState(info.optJSONObject("live_stats").optString("value"));
            // 设置性别
            setSexBykey(info.optString("sex"));
        }
    }

    public void setSexBykey(String key) {
        // Each sex entry gets the key, and its own setCheckByKey sets its checked flag from it.
        for (int i = 0; i < sexInfo.size(); i++) {
            sexInfo.get(i).setCheckByKey(key);
        }
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * 根据key 设置选中项
     *
     * @param key 要选中项的key
     */
    public void setCheckedState(String key) {
        // 检查是否有数据
        if (isHasStates()) {
            // 按key设置每一项的选中状态
            for (int i = 0; i < stateInfos.size(); i++) {
                stateInfos.get(i).setCheckByKey(key);
            }
        }
    }

    public void setCheckedType(String key) {
        // 检查是否有数据
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                getInfos().get(i).setCheckByKey(key);
            }
        }
    }
}
