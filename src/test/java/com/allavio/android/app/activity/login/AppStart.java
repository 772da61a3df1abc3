package com.allavio.android.app.activity.login;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.api.http.sql.CookieSql;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.user.utils.WeakDataHolder;

import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;

/**
 * The program's start for the account jobs' tests, as after a fresh install: what a previous test left in the app's
 * process-wide holders (the cookie store and its table, the preferences, the me tab's last answer) goes, then the launcher, the privacy consent and
 * the splash run as a user passes them.
 */
public final class AppStart {

    private AppStart() {
    }

    public static UserSteps startApp() throws Exception {
        MyCookieStore.instance = null;
        CookieSql.instance = null;
        AppPrefs.instance = null;
        MyCookieStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        WeakDataHolder.getInstance().saveData("USER_CENTER_INFO", null);
        UserSteps user = new UserSteps();
        user.start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), TabActivity.class));
        if (user.dialog() != null) user.tap("yseButton");
        for (int i = 0; i < 6 && !(user.top() instanceof TabActivity); i++) {
            if (user.text().contains("跳过")) user.tap("跳过");
            else user.run("wait:1000", false);
        }
        return user;
    }
}
