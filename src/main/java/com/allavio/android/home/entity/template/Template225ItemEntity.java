/*
 * A BasicTemplateEntity with curTime, stats and solidLine. They start as "" and 0, so getCurTime
 * returns null only if null was passed to setCurTime.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class Template225ItemEntity extends BasicTemplateEntity {
    private String curTime = "";
    private int stats = 0;
    private int solidLine = 0;

    public String getCurTime() {
        return curTime;
    }

    public int getSolidLine() {
        return solidLine;
    }

    public int getStats() {
        return stats;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setSolidLine(int solidLine) {
        this.solidLine = solidLine;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }
}
