package com.allavio.android.app.entity.myepet.pet;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityPetInfo extends BasicEntity {

	private String is_main = "";
	private String petname = "";
	private String photo = "";
	private String pid = "";
	private String ptname = "";
	private String sex = "";

	public String getIs_main() {
		return is_main;
	}

	public String getPetname() {
		return petname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPid() {
		return pid;
	}

	public String getPtname() {
		return ptname;
	}

	public String getSex() {
		return sex;
	}
}
