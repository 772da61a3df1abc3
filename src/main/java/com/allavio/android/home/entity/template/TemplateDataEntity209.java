/*
 * Holds two TemplateDataItemEntity209 blocks of the same type, berserk and egroup, so one kind of
 * renderer can be used for either block.
 */
package com.allavio.android.home.entity.template;

public class TemplateDataEntity209 {
    private TemplateDataItemEntity209 berserk;  //疯抢
    private TemplateDataItemEntity209 egroup;   //拼单

    public TemplateDataItemEntity209 getBerserk() {
        return berserk;
    }

    public TemplateDataItemEntity209 getEgroup() {
        return egroup;
    }

    public void setBerserk(TemplateDataItemEntity209 berserk2) {
        berserk=berserk2;
    }

    public void setEgroup(TemplateDataItemEntity209 egroup2) {
        egroup=egroup2;
    }
}
