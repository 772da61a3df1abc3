/*
 * Holds one message row and renders its subject for display, prefixing an unread marker when isnew
 * is "0". setReaded and getDisPlay share the isnew string. setReaded(false) stores "0" and so
 * turns the marker on, while setReaded(true) stores "1" and turns it off.
 */
package com.allavio.android.app.entity.myepet.msgcenter;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 消息信息
 * 
 */
public class EntityMsgInfo extends BasicEntity {

    /**
     * The String fields start as "", so getDisPlay and the getters do not see null by default;
     * user has no initializer and stays null until setUser.
     */
    private String pmid = "";
    private String isnew = "";
    private String updatetime = "";
    private String subject = "";
    private EntityMsgpetInfo user;
    private String fromtype = "";
    private String fromuid = "";

    /**
     * Returns HTML: the subject after a font tag colored #FF5B00 when isnew is "0", otherwise the
     * bare subject. The default "" and any value other than "0" give the bare subject.
     */
    public String getDisPlay() {
        return isnew.equals("0") ? "<font color='#FF5B00'>[未读]</font>" + subject : subject;
    }

    public String getFromtype() {
        return fromtype;
    }

    public String getFromuid() {
        return fromuid;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getPmid() {
        return pmid;
    }

    public String getSubject() {
        return subject;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public EntityMsgpetInfo getUser() {
        return user;
    }

    public void setFromtype(String fromtype) {
        this.fromtype = fromtype;
    }

    public void setFromuid(String fromuid) {
        this.fromuid = fromuid;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public void setReaded(boolean isReaded) {
        isnew = isReaded ? "1" : "0";
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUser(EntityMsgpetInfo user) {
        this.user = user;
    }

}
