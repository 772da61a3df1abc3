/*
 * Parses one discount offer from JSON into string fields plus a countdown in seconds, and builds
 * HTML snippets and a button state from them. FormatByJSON fills every field through its setter,
 * so each missing key becomes an empty string or 0. getTimerStr formats the current leftsecond and
 * Gotime lowers it by one per call, so together they drive a countdown display that moves only as
 * often as Gotime is called.
 */
package com.allavio.android.app.entity.sales.onedis;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.util.time.DateParser;

import org.json.JSONObject;

public class EntityOneDiscount extends BasicEntity {
    public String atid="";
    public String gid="";
    public String sale_price="";
    public String price="";
    public String save_price="";
    public String subject="";
    public String photo="";
    public String unitmsg="";
    public String btn_stats="";
    public String units="";
    public String begdate="";
    /**
     * Remaining seconds; after parsing only Gotime and setLeftsecond change it, and Gotime never
     * decrements it past 0.
     */
    public long leftsecond=0;
    public String beg_year="";
    public String beg_month="";
    public String beg_day="";
    public EntityOneDiscount(JSONObject data){
        FormatByJSON(data);
    }
    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        // Null data leaves every field at its empty default, which getBtnAble treats as enabled
        // and getBtnState maps to the unknown-state label.
        if(data!=null){
            setAtid(data.optString("atid"));
            setGid(data.optString("gid"));
            setSale_price(data.optString("sale_price"));
            setPrice(data.optString("price"));
            setSave_price(data.optString("save_price"));
            setSubject(data.optString("subject"));
            setPhoto(data.optString("photo"));
            setUnitmsg(data.optString("unitmsg"));
            setBtn_stats(data.optString("btn_stats"));
            setUnits(data.optString("units"));
            setBegdate(data.optString("begdate"));
            // A missing key gives 0, which Gotime then leaves unchanged.
            setLeftsecond(data.optLong("leftsecond"));
            setBeg_year(data.optString("beg_year"));
            setBeg_month(data.optString("beg_month"));
            setBeg_day(data.optString("beg_day"));
        }
    }
    public String getAtid() {
        return atid;
    }

    public String getBeg_day() {
        return beg_day;
    }

    public String getBeg_month() {
        return beg_month;
    }

    public String getBeg_year() {
        return beg_year;
    }

    public String getBegdate() {
        return begdate;
    }

    public boolean getBtnAble(){
        // Starts true, so any state other than finished or today_finished, including an empty or
        // unrecognised value, leaves the button enabled; enabled and incoming also keep it true.
        boolean able=true;
        if(btn_stats.equals("enabled")||btn_stats.equals("incoming")){
            able=true;
        }else if(btn_stats.equals("finished")){
            able=false;
        }else if(btn_stats.equals("today_finished")){
            able=false;
        }
        return able;
    }

    public String getBtnState(){
        // Maps the four known states to button labels and any other value, including an empty
        // string, to the unknown-state label; matching is exact and case-sensitive.
        String state="";
        if(btn_stats.equals("enabled")){
            state="立即抢购";
        }else if(btn_stats.equals("incoming")){
            state="即将开始";
        }else if(btn_stats.equals("finished")){
            state="被抢光了";
        }else if(btn_stats.equals("today_finished")){
            state="今日已完";
        }else{
            state="未知状态";
        }
        return  state;
    }
    public String getGid() {
        return gid;
    }

    public long getLeftsecond() {
        return leftsecond;
    }

    public String getLessTip(){
        // HTML with the saved amount and the units inserted as stored strings, separated by a line
        // break.
        return "节省：<font color='#FF5B00'>"+save_price+"</font>元<br/>数量：<font color='#FF5B00'>"+units+"</font>";
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSave_price() {
        return save_price;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimerStr(){
        // Uses the first four entries returned by DateParser.parse, shown as a day count followed
        // by three colon-separated parts; an array shorter than four makes the indexing throw.
        String[] arrays= DateParser.parse(leftsecond);
        return "<font color='#11C258'>"+arrays[0]+"</font>天&nbsp;&nbsp;<font color='#11C258'>"+arrays[1]+"</font>:<font color='#11C258'>"+arrays[2]+"</font>:<font color='#11C258'>"+arrays[3]+"</font>";
    }

    public String getTiyanPrice(){
        return "体验价：<font color='#FF5B00'>"+price+"</font>元";
    }

    public String getUnitmsg() {
        return unitmsg;
    }
    public String getUnits() {
        return units;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBeg_day(String beg_day) {
        this.beg_day = beg_day;
    }

    public void setBeg_month(String beg_month) {
        this.beg_month = beg_month;
    }

    public void setBeg_year(String beg_year) {
        this.beg_year = beg_year;
    }

    public void setBegdate(String begdate) {
        this.begdate = begdate;
    }

    public void setBtn_stats(String btn_stats) {
        this.btn_stats = btn_stats;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLeftsecond(long leftsecond) {
        this.leftsecond = leftsecond;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSave_price(String save_price) {
        this.save_price = save_price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnitmsg(String unitmsg) {
        this.unitmsg = unitmsg;
    }

    public void setUnits(String units) {
        this.units = units;
    }
    public void Gotime(){
        // Subtracts one second per call while positive, so a countdown at 1 goes to 0 and then
        // stays there; the display changes only when this is called and getTimerStr is read again.
        if(leftsecond>0){
            leftsecond--;
        }
    }
}
