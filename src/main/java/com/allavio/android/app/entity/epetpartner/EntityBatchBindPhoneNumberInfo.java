/*
 * Holds one contact row for batch phone binding: a first name, the person's name, a phone number,
 * and whether that number is already bound. Everything is set only through setters.
 */
package com.allavio.android.app.entity.epetpartner;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityBatchBindPhoneNumberInfo extends BasicEntity {

	private String firstName = "";
	private String personName = "";
	private String phoneNumber = "";
	/**
	 * Starts false, so a row counts as unbound until setBind(true) is called.
	 */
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

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setBind(boolean bind) {
		this.bind = bind;
	}
}
