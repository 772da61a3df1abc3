/*
 * Keeps the message centre's two paged lists, push messages and site messages, each filled one
 * fetched page at a time from a JSON array. Both setters share one rule: a page number of 1 or
 * less clears the list before reading, any higher page appends, so callers must pass the page they
 * fetched. Fields are copied one by one with optString, so a missing field becomes an empty string
 * rather than null.
 */
package com.allavio.android.app.manager.msg;

import com.allavio.android.app.entity.myepet.msgcenter.EntityMsgInfo;
import com.allavio.android.app.entity.myepet.msgcenter.EntityMsgpetInfo;
import com.allavio.android.app.entity.myepet.msgcenter.EntityPushInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息中心: the site messages (getMsgInfos) and the push messages (getInfos), each paged.
 */
public class MsgManager {

	private final List<EntityPushInfo> infos = new ArrayList<EntityPushInfo>();

	private final List<EntityMsgInfo> msgInfos = new ArrayList<EntityMsgInfo>();

	/** The push messages. */
	public List<EntityPushInfo> getInfos() {
		return infos;
	}

	public boolean isHasInfos() {
		return !infos.isEmpty();
	}

	/** The site messages. */
	public List<EntityMsgInfo> getMsgInfos() {
		return msgInfos;
	}

	public boolean isHasMsgInfos() {
		return !msgInfos.isEmpty();
	}

	/**
	 * Push messages: page 1 replaces them, later pages append.
	 */
	public void setInfos(JSONArray array, int page) {
		// Page 0 counts like page 1, so it also replaces the list.
		if (page <= 1)
			infos.clear();
		// A null array on page 1 leaves the list empty; on a later page the list stays as it was.
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			// Entries that are not JSON objects are skipped, so a page may add fewer items than
			// its length.
			if (jo == null)
				continue;
			EntityPushInfo info = new EntityPushInfo();
			info.setAsid(jo.optString("asid"));
			info.setContent(jo.optString("content"));
			info.setHandler(jo.optString("handler"));
			info.setSendtime(jo.optString("sendtime"));
			info.setStats(jo.optString("stats"));
			infos.add(info);
		}
	}

	/**
	 * Site messages: page 1 replaces them, later pages append.
	 */
	public void setMsgInfos(JSONArray array, int page) {
		if (page <= 1)
			msgInfos.clear();
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityMsgInfo info = new EntityMsgInfo();
			info.setPmid(jo.optString("pmid"));
			info.setIsnew(jo.optString("isnew"));
			info.setUpdatetime(jo.optString("updatetime"));
			info.setSubject(jo.optString("subject"));
			info.setFromtype(jo.optString("fromtype"));
			info.setFromuid(jo.optString("fromuid"));
			// Each site message gets its own sender entity, filled from the entry's "user" object.
			EntityMsgpetInfo user = new EntityMsgpetInfo();
			user.FormatByJSON(jo.optJSONObject("user"));
			info.setUser(user);
			msgInfos.add(info);
		}
	}

	/**
	 * Clears both lists; the manager can be filled again afterwards.
	 */
	public void onDestory() {
		infos.clear();
		msgInfos.clear();
	}
}
