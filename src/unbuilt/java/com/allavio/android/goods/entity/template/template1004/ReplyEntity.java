/*
 * Read-only holder for a reply's target, user info and remark. It has no setters or parser and
 * does not extend BasicEntity, so this class never assigns these fields itself.
 */
package com.allavio.android.goods.entity.template.template1004;

import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 回复
 */
public class ReplyEntity {
    private EntityAdvInfo target;
    private EvaluationUserInfoEntity user_info;
    private RemarkEntity remark;

    public EntityAdvInfo getTarget() {
        return target;
    }

    public EvaluationUserInfoEntity getUser_info() {
        return user_info;
    }

    public RemarkEntity getRemark() {
        return remark;
    }
}
