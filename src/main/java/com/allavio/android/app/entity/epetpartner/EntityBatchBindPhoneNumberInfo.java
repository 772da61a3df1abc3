package com.allavio.android.app.entity.epetpartner;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityBatchBindPhoneNumberInfo extends BasicEntity {

	private String firstName = "";
	private String personName = "";
	private String phoneNumber = "";
	private boolean bind;

	public String getFirstName() {
		return firstName;
	}

	public String getPersonName() {
		return personName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public boolean isBind() {
		return bind;
	}
}
