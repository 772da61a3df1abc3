package com.allavio.android.app.push.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 推送相关的服务
 */
public class JCService extends JCommonService {
}
