/*
 * Holds group-buy display data: text content, an int group-buy flag, a person tag and a list of
 * user icon strings.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

/**
 * 拼团信息
 */

public class TemplateItemGroupBuyEntity221 {
    private String      content;
    /**
     * An int flag that stays 0 until set, so missing data looks the same as an explicit 0.
     */
    private   int   is_group_buy;
    private   String   person_tag;
    private   ArrayList<String>  user_icons;

    public String getContent() {
        return content;
    }

    public int getIs_group_buy() {
        return is_group_buy;
    }

    public String getPerson_tag() {
        return person_tag;
    }

    /**
     * Returns the stored ArrayList itself, not a copy, and null if it was never set.
     */
    public ArrayList<String> getUser_icons() {
        return user_icons;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_group_buy(int is_group_buy) {
        this.is_group_buy = is_group_buy;
    }

    public void setPerson_tag(String person_tag) {
        this.person_tag = person_tag;
    }

    public void setUser_icons(ArrayList<String> user_icons) {
        this.user_icons = user_icons;
    }
}
