/*
 * Plain holder for buytype, gid, pam and pam1. The three int fields read as 0 when never set, so a
 * 0 cannot be told apart from a missing value.
 */
package com.allavio.android.home.entity.template;

public class Template223ParamEntity {
    private String buytype;
    private int gid;
    private int pam;
    private int pam1;
    public String getBuytype() {
        return buytype;
    }

    public int getGid() {
        return gid;
    }

    public int getPam() {
        return pam;
    }

    public int getPam1() {
        return pam1;
    }

    public void setBuytype(String buytype2) {
        buytype=buytype2;
    }

    public void setGid(int gid2) {
        gid=gid2;
    }

    public void setPam(int pam2) {
        pam=pam2;
    }

    public void setPam1(int pam12) {
        pam1=pam12;
    }
}
