/*
 * Holds one pet row of a cycle-goods list: two side strings, the pet's age and name, and a tap
 * target, all filled from a JSON object. The constructor sets the item type first and then parses,
 * so a row built this way is ready to bind; on null data only the item type is set.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class MyCycleGoodsPetListEntity extends BasicEntity {

    private String left_str;

    private String age;

    private String name;

    private String right_str;

    private EntityAdvInfo target;

    public MyCycleGoodsPetListEntity(int item_type, JSONObject data) {
        setItemType(item_type);
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        if (data != null) {

            this.setLeft_str(data.optString("left_str"));
            this.setRight_str(data.optString("right_str"));

            // Age and name come from a nested pet_info object; if it is absent they keep their
            // previous values (null for a new instance) rather than becoming empty strings.
            JSONObject pet_info = data.optJSONObject("pet_info");
            if (pet_info != null) {
                this.setAge(pet_info.optString("age"));
                this.setName(pet_info.optString("name"));
            }

            // target is replaced on each parse, even when the target key is missing; how a null
            // JSON object is handled is up to the EntityAdvInfo constructor.
            this.target = new EntityAdvInfo(data.optJSONObject("target"));

        }
    }

    public String getAge() {
        return age;
    }

    public String getLeft_str() {
        return left_str;
    }

    public String getName() {
        return name;
    }

    public String getRight_str() {
        return right_str;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setLeft_str(String left_str) {
        this.left_str = left_str;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight_str(String right_str) {
        this.right_str = right_str;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
