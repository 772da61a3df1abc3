/*
 * Carries a user's VIP badge data: a VIP icon, a grade icon, a caption text and a grade label. It
 * can be filled from a JSON object through the constructor or by calling FormatByJSON later.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityVipInfo extends BasicEntity {
    /**
     * The "0" and "" defaults hold only before parsing; FormatByJSON uses optString, so an absent
     * key leaves "" in place of "0".
     */
    private String vip_icon = "0";
    private String grade_icon = "0";
    private String text = "0";
    private String user_grade = "";

    public EntityVipInfo() {
    }

    /**
     * Parses at once, running the base class parse first and then the four fields.
     */
    public EntityVipInfo(JSONObject data) {
        this.FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        setVip_icon(data.optString("vip_icon"));
        setGrade_icon(data.optString("grade_icon"));
        setText(data.optString("text"));
        setUser_grade(data.optString("user_grade"));

    }

    /**
     * 获取vip_icon的值
     */
    public String getVip_icon() {
        return vip_icon;
    }

    /**
     * 设置vip_icon的值
     */
    public void setVip_icon(String vip_icon) {
        this.vip_icon = vip_icon;
    }

    public String getGrade_icon() {
        return grade_icon;
    }

    public void setGrade_icon(String grade_icon) {
        this.grade_icon = grade_icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    @Override
    public String toString() {
        // Prints all four fields, quoting each value, so an empty field shows as ''.
        return "EntityVipInfo{" +
                "vip_icon='" + vip_icon + '\'' +
                ", grade_icon='" + grade_icon + '\'' +
                ", text='" + text + '\'' +
                ", user_grade='" + user_grade + '\'' +
                '}';
    }
}
