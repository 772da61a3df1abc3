/*
 * Combines the user info, the detail and a target for one experience entry on top of
 * BasicTemplateEntity. User info and detail have getters only, while target also has a setter, so
 * target is the only field this class lets callers replace.
 */
package com.allavio.android.goods.entity.template.template1005;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;

/**
 * 试用报告 & 心得实体
 */
public class ExperienceItemEntity extends BasicTemplateEntity {


    private ExperienceDivisionUserInfoEntity user_info;
    private ExperienceDivisionDetailEntity detail;
    private EntityAdvInfo target;

    public ExperienceDivisionUserInfoEntity getUser_info() {
        return user_info;
    }

    public ExperienceDivisionDetailEntity getDetail() {
        return detail;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
