/*
 * Models one entry in a queue: display name, avatar, uid, rank, queued state and wait time. The
 * JSON constructor reads only the basic fields and keeps isOrder true and wait_time 0.
 * FormatByJSON also reads turn_state and wait_time. getDisname and isCancomeReceivePackage both
 * depend on isOrder, so whichever parse ran decides what they report.
 */
package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityLibaoturnInfo extends BasicEntity {
    private String disname="";
    private String avatar="";
    private String uid="";
    private int  turn_num=0;
    /**
     * Starts true, so an object built only through the JSON constructor counts as queued.
     */
    private boolean isOrder=true;
    private boolean orderEnable=true;
    private int wait_time=0;
    private String package_name="38元大礼包免费领";
    public EntityLibaoturnInfo(){
    }
    public EntityLibaoturnInfo(JSONObject object){
        super();
        // Skips super.FormatByJSON and does not read turn_state or wait_time.
        formatBasicMessageByJson(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(object!=null){
            formatBasicMessageByJson(object);
            // turn_state 1 means queued; any other value, or a missing key, makes the entry not
            // queued.
            setOrder(object.optInt("turn_state")==1);
            setWait_time(object.optInt("wait_time"));
        }
    }
    /**
     * Has no null check. The FormatByJSON path tests for null before calling it, but the JSON
     * constructor does not.
     */
    public void formatBasicMessageByJson(JSONObject object){
        setDisname(object.optString("disname"));
        setAvatar(object.optString("avatar"));
        setUid(object.optString("uid"));
        setTurn_num(object.optInt("turn_num"));
    }
    public String getDisname() {
        // While not queued, a fixed not-queued text replaces the stored name; the stored disname
        // itself is unchanged.
        if(isOrder){
            return disname;
        }else{
            return "当前未排队";
        }

    }

    public void setDisname(String disname) {
        this.disname = disname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTurn_num() {
        return turn_num;
    }

    public void setTurn_num(int turn_num) {
        this.turn_num = turn_num;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public boolean isOrderEnable() {
        return orderEnable;
    }

    public void setOrderEnable(boolean orderEnable) {
        this.orderEnable = orderEnable;
    }

    public String getTurnnum() {
        // Returns an HTML fragment with a grey label followed by the rank, e.g. turn_num 3 ends in
        // "</font>3".
        return "<font color='#999999'>当前排名：</font>"+turn_num;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
    public boolean isCancomeReceivePackage(){
        // Example: queued with wait_time 5 gives true, wait_time 6 gives false, and an entry that
        // is not queued is always false.
        return isOrder()&&wait_time<=5;
    }
}
