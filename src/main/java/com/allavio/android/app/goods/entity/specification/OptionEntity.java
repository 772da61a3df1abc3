/*
 * Holds one option of a spec group. When setCheck is used, it keeps its int checked field in step
 * with the base class's check state.
 */
package com.allavio.android.app.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;

/** 规格的一个选项：gid 为选中后切换到的商品，checked 为 1 表示当前选中 */
public class OptionEntity extends BasicEntity {
    private String gid;
    private String name;
    private int checked;

    public OptionEntity() {
    }

    /**
     * Leaves checked at 0, so an option built this way reads as not selected until changed.
     */
    public OptionEntity(String gid, String name) {
        this.gid = gid;
        this.name = name;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public void setCheck(boolean check) {
        // The base state is set first, then checked mirrors it: true gives 1 and false gives 0.
        // Calling setChecked alone does not update the base state.
        super.setCheck(check);
        checked = check ? 1 : 0;
    }
}
