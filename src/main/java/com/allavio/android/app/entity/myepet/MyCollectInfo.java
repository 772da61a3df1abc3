/*
 * Plain holder for one collected item: fid and gid as ints, and photo, price, subject and time as
 * strings.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyCollectInfo extends BasicEntity {

	/**
	 * Both int ids read 0 until they are set.
	 */
	private int fid;
	private int gid;
	private String photo = "";
	/**
	 * Price is kept as text and shown as given; it defaults to empty.
	 */
	private String price = "";
	private String subject = "";
	private String time = "";

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
