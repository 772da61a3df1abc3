package com.allavio.android.app.entity.system;

import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * A cookie of the shop's cookie store (name, value and domain, for the whole site), kept in the cookie table.
 */
public class EntityMyCookie extends BasicClientCookie {

	public EntityMyCookie(String name, String value, String domain) {
		super(name, value);
		setDomain(domain);
		setPath("/");
	}
}
