/*
 * Holds one reply: a jump target, the replying user and the reply content. Nothing in this class
 * assigns the fields, so they are filled by outside code or stay null.
 */
package com.allavio.android.app.goods.entity.template.template1004;

import com.allavio.android.app.base.entity.EntityAdvInfo;

public class ReplyEntity {
    //操作时
    private EntityAdvInfo target;
    //回复用户数据
    private EvaluationUserInfoEntity user_info;
    //回复内容
    private RemarkEntity remark;

    public RemarkEntity getRemark() {
        return remark;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public EvaluationUserInfoEntity getUser_info() {
        return user_info;
    }
}
