package com.allavio.android.app.entity.video;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

public class EntityVideoGoods extends BasicEntity {

	private String epet_price = "";
	private String extend_pam = "";
	private String gid = "";
	private String photo = "";
	private String presubject = "";
	private String price = "";
	private String subject = "";
	private ArrayList<String> tags;

	public String getEpet_price() {
		return epet_price;
	}

	public String getExtend_pam() {
		return extend_pam;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPresubject() {
		return presubject;
	}

	public String getPrice() {
		return price;
	}

	public String getSubject() {
		return subject;
	}

	public ArrayList<String> getTags() {
		return tags;
	}
}
