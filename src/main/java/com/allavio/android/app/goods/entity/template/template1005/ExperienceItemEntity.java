/*
 * Ties one experience card together on top of BasicTemplateEntity: a jump target, the author block
 * and the content block. Only target has a setter, so user_info and detail stay null unless they
 * are filled from outside.
 */
package com.allavio.android.app.goods.entity.template.template1005;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

public class ExperienceItemEntity extends BasicTemplateEntity {
    /*各种跳转操作*/
    private EntityAdvInfo target;
    /*用户数据*/
    private ExperienceDivisionUserInfoEntity user_info;
    /*输出数据*/
    private ExperienceDivisionDetailEntity detail;

    public ExperienceDivisionDetailEntity getDetail() {
        return detail;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public ExperienceDivisionUserInfoEntity getUser_info() {
        return user_info;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
