/*
 * Plain property holder for one pet: pid, petname, photo and ptname as strings, and sex and
 * is_main as int flags.
 */
package com.allavio.android.app.entity.myepet.pet;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A pet of the user (parsed by fastjson); sex 1 and is_main 1 mark male and main pet.
 */
public class EntityPetInfo extends BasicEntity {

	private String pid = "";
	private String petname = "";
	private String photo = "";
	private String ptname = "";
	/**
	 * Both flags read 0 until set, so an unset pet counts as neither male nor main under the rule
	 * that 1 means yes.
	 */
	private int sex;
	private int is_main;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPetname() {
		return petname;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPtname() {
		return ptname;
	}

	public void setPtname(String ptname) {
		this.ptname = ptname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getIs_main() {
		return is_main;
	}

	public void setIs_main(int is_main) {
		this.is_main = is_main;
	}

}
