/*
 * Base holder for a tab's integer type code, read and written through plain accessors.
 */
package model;

/**
 * TabHelper 的选项卡数据：类型 0 为文字选项卡（TextTabData），其余为图片选项卡（FullTabData）
 */
public class TabData {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
