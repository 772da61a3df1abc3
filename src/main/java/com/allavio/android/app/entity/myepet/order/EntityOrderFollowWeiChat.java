/*
 * Holds the WeChat entry of the tracking list: an image, a tip text and a visibility flag. It is
 * tagged item type 2 whether it is built by the constructor or parsed.
 */
package com.allavio.android.app.entity.myepet.order;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityOrderFollowWeiChat extends BasicEntity{

    private String mailno = "";
    private String img = "";
    private String tip = "";

    /**
     * Starts true, and FormatByJSON leaves it alone; only setVisible changes it.
     */
    private boolean visible = true;

    /**
     * Sets type 2 here so an entry that is never parsed still has it.
     */
    public EntityOrderFollowWeiChat(String mailno){
        this.mailno = mailno;
        setItemType(2);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        setImg(jsonObject.optString("img"));
        setTip(jsonObject.optString("tip"));
        setItemType(2);
    }


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }
}
