/*
 * Plain data holder for a pet avatar string, a list of PetDetails and an EntityAdvInfo target,
 * with no parsing or checks.
 */
package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import java.util.List;

public class PetObjModel extends BasicEntity {
    private String petAvatar;
    private List<PetDetails> petList;
    private EntityAdvInfo target;

    public String getPetAvatar() {
        return petAvatar;
    }

    public List<PetDetails> getPetList() {
        return petList;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setPetAvatar(String petAvatar) {
        this.petAvatar = petAvatar;
    }

    /**
     * The caller's list reference is kept as it is, so changes made to it later show through
     * getPetList, and a null passed in stays null.
     */
    public void setPetList(List<PetDetails> petList) {
        this.petList = petList;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
