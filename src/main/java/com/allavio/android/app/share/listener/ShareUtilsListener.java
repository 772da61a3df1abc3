/*
 * Lookup hook that turns a share type key into its title and icon entity.
 */
package com.allavio.android.app.share.listener;

import com.allavio.android.app.share.entity.EntityShareType;

/**
 * 由分享页面给出某个分享去处的标题与图标
 */
public interface ShareUtilsListener {
    EntityShareType getEntityShareType(String type);
}
