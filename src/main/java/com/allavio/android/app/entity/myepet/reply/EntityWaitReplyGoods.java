/*
 * Plain holder for a goods item's gid, photo, subject, reply flag and reply status, set only
 * through setters. No JSON parsing happens here, so string fields stay null and isreply stays 0
 * until set.
 */
package com.allavio.android.app.entity.myepet.reply;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityWaitReplyGoods extends BasicEntity {
	private String gid;
	private int isreply;
	private String photo;
	private String subject;
	private String replystatus;

	public String getGid() {
		return gid;
	}

	public int getIsreply() {
		return isreply;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReplystatus() {
		return replystatus;
	}

	public String getSubject() {
		return subject;
	}

	public boolean isReplyed(){
		// Only the value 1 counts as replied; the default 0 and any other number give false.
		return 1==isreply;
	}
	
	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setIsreply(int isreply) {
		this.isreply = isreply;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReplystatus(String replystatus) {
		this.replystatus = replystatus;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

}
