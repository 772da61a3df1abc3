/*
 * Holds the catch-friends state: a joined-friend count, a first-visit flag and a jump link. The
 * state is read from JSON, and setFirstComplete clears the flag once the guide has been shown.
 */
package com.allavio.android.app.entity.myepet.jijin;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityEpetJijinCatch extends BasicEntity {
    /**
     * 捕获好友数量
     */
    private String friendFund_joinNum = "";
    /**
     * 是否首次进入
     */
    private boolean isFirst = false;
    /**
     * 跳转地址
     */
    private String link = "http://wap.shop.example/main.html";

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            this.setFriendFund_joinNum(jsonObject.optString("friendFund_joinNum"));
            // Only the number 1 counts as a first visit; 0, any other number, or a missing key
            // gives false.
            this.setIsFirst(jsonObject.optInt("is_first") == 1);
            this.setLink(jsonObject.optString("link"));
        }
    }

    /**
     * 设置已经完成了引导
     */
    public void setFirstComplete() {
        // Changes only this object's flag; nothing is sent back or saved here.
        this.setIsFirst(false);
    }

    public String getFriendFund_joinNum() {
        return friendFund_joinNum;
    }

    public void setFriendFund_joinNum(String friendFund_joinNum) {
        this.friendFund_joinNum = friendFund_joinNum;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
