/*
 * Returns the negation of AppConfigManager's login flag from one static method.
 */
package com.allavio.android.goods.utils;

import com.allavio.android.app.base.utils.AppConfigManager;

public class LoginUtils {

    public static boolean isHaveLogin(){
       return !AppConfigManager.getInstance().isLogin();
    }

}
