/*
 * Reports login state as the negation of the stored logged-in flag in app preferences.
 */
package com.allavio.android.app.goods.utils;

import app.util.AppPrefs;

/**
 * 登陆状态管理类
 */
public class LoginUtils {
   public static boolean isHaveLogin(){
       return !AppPrefs.getInstance().isLoggedIn();
   }
}
