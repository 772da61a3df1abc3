package com.allavio.android.app.entity.system;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A cookie kept in the cookie table: name, value and domain.
 */
public class EntityMyCookie extends BasicEntity {

	private final String name;
	private final String value;
	private final String domain;

	public EntityMyCookie(String name, String value, String domain) {
		super();
		this.name = name;
		this.value = value;
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDomain() {
		return domain;
	}
}
