package com.allavio.android.app.config.myepet;

/**
 * MyepetSafeConfig.java
 * 我的安全-设置
 */
public class MyepetSafeConfig {


    /**
     * 密码 修改
     */
    public static final int TEMPLETE_PASSWORD = 0;
    /**
     * 线条
     */
    public static final int TEMPLETE_LINE = 1;
    /**
     * 账号绑定标题
     */
    public static final int TEMPLETE_BINDING = 2;
    /**
     * 尾部描述
     */
    public static final int TEMPLETE_FOOTER = 3;


}
