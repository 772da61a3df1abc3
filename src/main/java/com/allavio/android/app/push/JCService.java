/*
 * Registers a JPush common service that adds nothing to JCommonService.
 */
package com.allavio.android.app.push;

import cn.jpush.android.service.JCommonService;

public class JCService extends JCommonService{
}
