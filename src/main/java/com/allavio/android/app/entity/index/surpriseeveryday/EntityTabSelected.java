package com.allavio.android.app.entity.index.surpriseeveryday;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

import org.json.JSONObject;

public class EntityTabSelected extends BasicEntity {
    private String time;
    private String state;
    private String tid;
    private String stateLabel = ""; // 状态
    private BasicEntity other;
    private List<BasicEntity> others;
    private int state_type;
    private int target_time;
    private String tip; // 提示

    public EntityTabSelected() {
    }

    @Override
    public void FormatByJSON(final JSONObject object) {
        if (TextUtils.isEmpty(object.toString())) {
            return;
        }
        this.setTime(object.optString("time"));
        this.setState(object.optString("state"));
        this.setTid(object.optString("tid"));
        this.setState_type(object.optInt("state"));
        this.setTip(object.optString("tip"));
        setStateLabel(object.optString("stateLabel"));
        this.setTarget_time(object.optInt("target_time"));
    }

    /**
     * @return the other
     */
    public BasicEntity getOther() {
        return other;
    }

    /**
     * @return the others
     */
    public List<BasicEntity> getOthers() {
        return others;
    }

    /**
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * @return 获取状态
     */
    public String getStateLabel() {
        return stateLabel;
    }

    /**
     * @return the state_type
     */
    public int getState_type() {
        return state_type;
    }

    /**
     * @return the target_time
     */
    public int getTarget_time() {
        return target_time;
    }

    /**
     * @return the tid
     */
    public String getTid() {
        return tid;
    }

    /**
     * @return the time
     */
    public String getTime() {
        return time;
    }

    /**
     * @return the tip
     */
    public String getTip() {
        return tip;
    }

    /**
     * @param other the other to set
     */
    public void setOther(final BasicEntity other) {
        this.other = other;
    }

    /**
     * @param others the others to set
     */
    public void setOthers(final List<BasicEntity> others) {
        this.others = others;
    }

    /**
     * @param state the state to set
     */
    public void setState(final String state) {
        this.state = state;
    }

    /**
     * @param stateLabel state
     */
    public void setStateLabel(String stateLabel) {
        this.stateLabel = stateLabel;
    }

    /**
     * @param state_type the state_type to set
     */
    public void setState_type(final int state_type) {
        this.state_type = state_type;
    }

    /**
     * @param target_time the target_time to set
     */
    public void setTarget_time(final int target_time) {
        this.target_time = target_time;
    }

    /**
     * @param tid the tid to set
     */
    public void setTid(final String tid) {
        this.tid = tid;
    }

    /**
     * @param time the time to set
     */
    public void setTime(final String time) {
        this.time = time;
    }

    /**
     * @param tip the tip to set
     */
    public void setTip(final String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "EntityTabSelected{" +
                "time='" + time + '\'' +
                ", state='" + state + '\'' +
                ", tid='" + tid + '\'' +
                ", other=" + other +
                ", others=" + others +
                ", state_type=" + state_type +
                ", target_time=" + target_time +
                ", tip='" + tip + '\'' +
                '}';
    }
}
