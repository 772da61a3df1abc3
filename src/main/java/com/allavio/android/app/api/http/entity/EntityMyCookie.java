/*
 * A cookie with a name, value and domain whose path is fixed to "/", so it matches every path on
 * that domain.
 */
package com.allavio.android.app.api.http.entity;

import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * 本地保存的 Cookie（名称、值、域名），对整个域名的所有路径有效
 */
public class EntityMyCookie extends BasicClientCookie {

    public EntityMyCookie(String name, String value, String domain) {
        super(name, value);
        setDomain(domain);
        setPath("/");
    }
}
