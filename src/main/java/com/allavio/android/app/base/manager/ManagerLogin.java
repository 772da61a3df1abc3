/*
 * Announces a completed login to receivers inside the same app through a package-scoped broadcast.
 * The public constants name the action and the extra keys that senders and receivers must agree
 * on.
 */
package com.allavio.android.app.base.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.List;

public class ManagerLogin extends BasicManager {

    public static final String ACTION_LOGIN = "ACTION_EPETMALL_LOGIN";
    public static final String LOGIN_STATE = "EPETMALL_LOGIN_STATE";
    public static final String LOGIN_USERNAME = "EPETMALL_LOGIN_USERNAME";
    public static final String LOGIN_USERPWD = "EPETMALL_LOGIN_USERPWD";

    public static final String  ACTION_LOGIN_AUTH = "EPETMALL_ACTION_LOING_WITH_WEB";


    /**
     * Does nothing for a null context. The Intent is limited to this app's package and always
     * carries a true login state. Null or empty credentials are replaced with "" so receivers
     * never read null extras.
     */
    public void sendBroadcast(Context content, String username, String pwd, String extra){
        if(content != null) {
            Intent intent1 = new Intent(ManagerLogin.ACTION_LOGIN);
            intent1.setPackage(content.getPackageName());
            intent1.putExtra(ManagerLogin.LOGIN_STATE,true);
            intent1.putExtra(ManagerLogin.LOGIN_USERNAME,TextUtils.isEmpty(username)?"" :username);
            intent1.putExtra(ManagerLogin.LOGIN_USERPWD,TextUtils.isEmpty(pwd)? "" :pwd);
            content.sendBroadcast(intent1);
        }
    }

    /**
     * No entities are held, so the BasicManager queries return null, 0 and false.
     */
    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public boolean isHasInfos() {
        return false;
    }

    @Override
    public void onDestory() {

    }
}
