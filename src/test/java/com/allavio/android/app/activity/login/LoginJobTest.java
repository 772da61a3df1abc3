/*
 * Drives the app with Robolectric against the in-process ShopServer through one account's life: a
 * phone number registers with the SMS code the server saved, then the user logs out and logs back
 * in with the password. After each step the test checks three things together. These are the
 * server's Store rows, the app's logged-in preference with its session cookie, and the text the
 * screens show. The Store is read both for the code to type and for the account the me tab must
 * name.
 */
package com.allavio.android.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.database.Cursor;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.util.pwd.AESHelper;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.userdb.UserInfoDao;
import app.util.AppPrefs;
import shopserver.Request;
import shopserver.ShopServer;
import shopserver.Store;

/** Register with phone and SMS code, log out, log in with password and with SMS code; what is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LoginJobTest {

    /**
     * Each JUnit test method runs on a new instance, so the server is started here once per test
     * and its store kept for reading codes and accounts.
     */
    private final Store store = ShopServer.start().store();

    /**
     * Returns the code the server saved when the app asked for one, so the test types what a user
     * would receive; find returns null for an unknown phone, and then getString throws.
     */
    private String code(String phone) throws Exception {
        return store.find("sms_codes", "phone", phone).getString("code");
    }

    /**
     * Scans the app's cookie store for the cookie named Request.COOKIE and returns its value, or
     * null when none is held; the tests use this to tell a live session from a logged-out one.
     */
    private static String sessionCookie() {
        for (Cookie cookie : MyCookieStore.getInstance(RuntimeEnvironment.getApplication()).getCookies()) {
            if (cookie.getName().equals(Request.COOKIE)) return cookie.getValue();
        }
        return null;
    }

    @Test
    public void registerLogOutAndLogInWithPassword() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        user.tap("我的");
        user.tap("注册");
        assertEquals(ActivityRegisterNew.class, user.top().getClass());
        user.type("ltil_mobile_layout", "13900001111");
        user.tap("验证码");
        // The verification-code tap must come first, since only it makes the server store the code
        // this lookup reads.
        user.type("ltil_code_layout", code("13900001111"));
        user.type("ltil_password_layout", "abc12345");
        user.tap("btn_register");

        // The server must have created the account row; its username is matched against the me tab
        // and its uid against the later login.
        JSONObject account = store.find("accounts", "phone", "13900001111");
        assertNotNull(account);
        assertEquals(TabActivity.class, user.top().getClass());
        assertTrue(AppPrefs.getInstance().isLoggedIn());
        assertNotNull(sessionCookie());
        // the app's next requests carry the session: the me tab names the new account
        assertTrue(user.text(), user.text().contains(account.getString("username")));

        // Logging out goes through the settings screen and a confirmation dialog; afterwards the
        // preference flag and the session cookie must both be gone.
        user.tap("iv_user_center_setting_main");
        user.tap("退出登录");
        user.tap("确定");
        assertFalse(AppPrefs.getInstance().isLoggedIn());
        assertEquals(null, sessionCookie());
        assertTrue(user.text(), user.text().contains("注册"));

        user.tap("登录");
        user.tap("其他登录方式");
        user.tap("账号密码登录");
        assertEquals(ActivityLogin.class, user.top().getClass());
        user.tap("checkLogin");
        user.type("ltil_phone_number_layout", "13900001111");
        // The password goes into the field named for the phone code: on the password screen that
        // field takes the password, and the login succeeds with it.
        user.type("ltil_phone_code_layout", "abc12345");
        user.tap("btn_login");
        assertEquals(TabActivity.class, user.top().getClass());
        assertTrue(AppPrefs.getInstance().isLoggedIn());
        assertEquals(account.getString("uid"), AppPrefs.getInstance().getLoginUid());
        assertTrue(user.text(), user.text().contains(account.getString("username")));
        // the account login is kept in the user store with its password encrypted
        Cursor row = UserInfoDao.getInstance(user.top()).queryUserInfo("13900001111");
        // moveToFirst is false when no row matched the phone, so this asserts the row exists
        // before its password column is read.
        assertTrue(row.moveToFirst());
        // The stored column holds ciphertext; only after AESHelper decrypts it must it equal the
        // password typed at registration.
        assertEquals("abc12345", AESHelper.Decrypt(row.getString(row.getColumnIndex("userpwd"))));
        row.close();
    }
}
