/*
 * Holds one reservation entry parsed from JSON: its reserved flag, display name, avatar, uid, rank
 * and wait time, plus an HTML rank line built for display.
 */
package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityLibaoPostOrder extends BasicEntity{
	/**
	 * These defaults survive only when FormatByJSON gets null data; with data, each missing key
	 * overwrites them with 0, false or an empty string, e.g. turn_num 7 becomes 0.
	 */
	private boolean isOrder=true;
	private String disname="";
	private String avatar="";
	private String uid="";
	private int turn_num=7;
	private int wait_time=60*60;
	public EntityLibaoPostOrder(JSONObject data){
		FormatByJSON(data);
	}
	@Override
	public void FormatByJSON(JSONObject data) {
		super.FormatByJSON(data);
		if(data!=null){
			setOrder(data.optInt("turn_state")==1);
			setDisname(data.optString("disname"));
			setAvatar(data.optString("avatar"));
			setUid(data.optString("uid"));
			setTurn_num(data.optInt("turn_num"));
			setWait_time(data.optInt("wait_time"));
		}
	}
	public void setOrder(boolean isOrder) {
		this.isOrder = isOrder;
	}
	public boolean isOrder() {
		return isOrder;
	}
	public void setDisname(String disname) {
		this.disname = disname;
	}
	public String getDisname() {
		return disname;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUid() {
		return uid;
	}
	public void setTurn_num(int turn_num) {
		this.turn_num = turn_num;
	}
	public int getTurn_num() {
		return turn_num;
	}
	public String getTurnnum(){
		// Returns a grey label followed by the raw rank, e.g. turn_num 3 ends in 3; the string
		// carries HTML font markup.
		return "<font color='#ADADAD'>当前排名：</font>"+turn_num;
	}
	public void setWait_time(int wait_time) {
		this.wait_time = wait_time;
	}
	public int getWait_time() {
		return wait_time;
	}
}
