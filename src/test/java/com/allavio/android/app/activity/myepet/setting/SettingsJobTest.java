/*
 * Runs the settings and account-security screens end to end with UserSteps against the ShopServer
 * store. Most tests seed an account, log in, reach the settings page from the me tab, and walk
 * rows by label or view id. After each change they read the account object that store.add returned
 * to confirm the new value. Verification codes for the password and phone forms are read back from
 * the store's sms_codes after the code button is tapped. A tall screen qualifier gives lower rows
 * room to be laid out and tapped.
 */
package com.allavio.android.app.activity.myepet.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CompoundButton;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.BindPhoneActivity;
import com.allavio.android.app.activity.myepet.PayPwdUpActivity;
import com.allavio.android.app.goods.independent.GoodsDetailJobTest;
import com.allavio.android.app.activity.myepet.safe.ActivityBindEmail;
import com.allavio.android.app.activity.myepet.safe.ActivityBindingPhone;
import com.allavio.android.app.activity.myepet.safe.ActivityModifyLoginPayPassword;
import com.allavio.android.app.activity.myepet.safe.ActivitySafeManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import app.util.AppPrefs;
import shopserver.ShopServer;
import shopserver.Store;

/** Settings and account security (nickname, avatar, login and pay password, e-mail, phone, version); each change is kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SettingsJobTest {

    /**
     * JUnit builds a new instance for each test method, so this field is fetched from
     * ShopServer.start() each time; every seed and lookup below goes through it.
     */
    private final Store store = ShopServer.start().store();

    @Test
    public void nicknameAvatarPasswordsEmailAndPhoneChangesAreKept() throws Exception {
        UserSteps user = new UserSteps();
        // Seeds uid 31 with a known nickname, username and password and an empty email; later
        // assertions read this returned object to see each saved change.
        JSONObject account = store.add("accounts", new JSONObject().put("uid", "31").put("phone", "13700000031")
                .put("username", "settings_user").put("nickname", "小白").put("password", "old12345").put("email", ""));
        // Here the app starts before logIn, so a notice shown at start has to be closed before the
        // login and the me tab taps.
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.logIn("13700000031");
        user.tap("我的");
        user.tap("iv_user_center_setting_main");
        assertEquals(ActivitySetting.class, user.top().getClass());
        // Both seeded values on the settings page tie it to the seeded account before anything is
        // changed.
        assertTrue(user.text(), user.text().contains("小白") && user.text().contains("settings_user"));

        user.tap("昵称");
        // The nickname editor uses the shared dialog widget ids: text goes into
        // widget_dialog_content and widget_dialog_button_sure submits it.
        user.type("widget_dialog_content", "小黑");
        user.tap("widget_dialog_button_sure");
        assertEquals("小黑", account.getString("nickname"));
        assertTrue(user.text(), user.text().contains("小黑"));

        // the avatar: picked from the phone's pictures in the gallery the photo row opens, uploaded and kept
        user.tap("user_face_img");
        user.tap("相册");
        // This confirm accepts the prompt that follows choosing the album; only then is the
        // gallery's PhotoSelectActivity expected on top.
        user.tap("widget_dialog_button_sure");
        assertTrue(user.report(), user.top() instanceof PhotoSelectActivity);
        // A real 64x64 JPEG is written to the app's external files directory, so the Uri handed
        // back points at a readable image.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Robolectric's receiveResult delivers RESULT_OK with the file's Uri, as a content picker
        // would; the first Intent describes the GET_CONTENT image request being answered.
        shadowOf(user.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // settle lets the upload and its reply finish before the account's avatar is checked.
        user.settle();
        // The stored avatar must begin with a prefix that carries uid 31, showing the upload was
        // recorded for this account.
        assertTrue(user.report(), account.getString("avatar").startsWith("http://img.shop.example/avatar/31_"));

        user.tap("账户安全");
        assertEquals(ActivitySafeManager.class, user.top().getClass());
        user.tap("登录密码");
        assertEquals(ActivityModifyLoginPayPassword.class, user.top().getClass());
        user.type("ltil_mobile_layout", "13700000031");
        user.tap("验证码");
        // The code is whatever the store issued for this phone when the code button was tapped, so
        // it is looked up only after that tap.
        user.type("ltil_code_layout", store.find("sms_codes", "phone", "13700000031").getString("code"));
        user.type("ltil_password_layout", "new12345");
        user.tap("btn_sure");
        // The new login password lands in the account's password field, and the form closes back
        // to the security manager.
        assertEquals("new12345", account.getString("password"));
        assertEquals(ActivitySafeManager.class, user.top().getClass());

        // The same ActivityModifyLoginPayPassword class serves the pay password; the row that
        // opened it decides the field, as the paypass assertion below shows.
        user.tap("支付密码");
        assertEquals(ActivityModifyLoginPayPassword.class, user.top().getClass());
        user.type("ltil_mobile_layout", "13700000031");
        user.tap("验证码");
        user.type("ltil_code_layout", store.find("sms_codes", "phone", "13700000031").getString("code"));
        user.type("ltil_password_layout", "135790");
        user.tap("btn_sure");
        assertEquals("135790", account.getString("paypass"));
        assertEquals(ActivitySafeManager.class, user.top().getClass());

        user.tap("绑定邮箱");
        assertEquals(ActivityBindEmail.class, user.top().getClass());
        user.type("edit_bind_email", "pet@mail.example");
        user.tap("确定");
        assertEquals("pet@mail.example", account.getString("email"));
        assertTrue(user.text(), user.text().contains("pet@mail.example"));
        user.back();
        user.back();

        user.tap("绑定手机");
        assertEquals(ActivityBindingPhone.class, user.top().getClass());
        user.type("ltil_phone", "13700000099");
        user.tap("验证码");
        // The code is looked up by the new number, because the binding form asks for it for the
        // number being bound.
        user.type("ltil_code", store.find("sms_codes", "phone", "13700000099").getString("code"));
        user.tap("btn_binding_phone");
        assertEquals("13700000099", account.getString("phone"));
        assertTrue(AppPrefs.getInstance().getStringDate("login_token").startsWith("t31_")); // the reply's session token is kept
        assertEquals(ActivitySafeManager.class, user.top().getClass());
        user.back();

        // the version entry: the store's release is the one running
        user.tap("版本检测");
        assertTrue(user.text(), user.text().contains("当前已是最新版本"));

        // privacy rights: the personalised-push switch turned off stays off on the next visit
        if (user.dialog() != null) user.back();
        // Any dialog left by the version check is closed first so this row is reachable. The
        // switch is toggled once, the page is left and reopened, and the check reads the reopened
        // page's switch rather than the first view.
        user.tap("隐私权限");
        user.tap("personalized_push");
        user.back();
        user.tap("隐私权限");
        // Unchecked after reopening means the off state was saved, not just held by the earlier
        // page's view.
        assertFalse(((CompoundButton) user.top().findViewById(R.id.personalized_push)).isChecked());
    }

    /**
     * Checks that saving a new nickname does not use up the username change: the username row
     * still opens its editor, and the new username is saved.
     */
    @Test
    public void aNewNicknameLeavesTheOneUsernameChangeOpen() throws Exception {
        UserSteps user = new UserSteps();
        JSONObject account = store.add("accounts", new JSONObject().put("uid", "31").put("phone", "13700000031")
                .put("username", "settings_user").put("nickname", "小白").put("password", "old12345").put("email", ""));
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.logIn("13700000031");
        user.tap("我的");
        user.tap("iv_user_center_setting_main");
        user.tap("昵称");
        user.type("widget_dialog_content", "小黑");
        user.tap("widget_dialog_button_sure");
        assertEquals("小黑", account.getString("nickname"));

        // the username, not changed yet, opens its editor, and its one change is kept
        user.tap("用户名");
        // The editor's title in the screen text shows that the username row opened an editor; the
        // report message shows the screen if it did not.
        assertTrue(user.report(), user.text().contains("修改用户名"));
        user.type("widget_dialog_content", "settings_new");
        user.tap("widget_dialog_button_sure");
        assertEquals("settings_new", account.getString("username"));
    }

    @Test
    public void theVersionStandsOnTheVersionRow() throws Exception {
        UserSteps user = new UserSteps();
        store.add("accounts", new JSONObject().put("uid", "31").put("phone", "13700000031")
                .put("username", "settings_user").put("nickname", "小白").put("password", "old12345").put("email", ""));
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.logIn("13700000031");
        user.tap("我的");
        user.tap("iv_user_center_setting_main");
        // each row shows its title, then its value: the running version belongs to the version check, not to "about"
        String text = user.text();
        // indexOf finds the version row's title, then the first about label after it. For example,
        // in "版本检测 V4.75 关于" version is 0 and about is 11. If the about label is missing, about is
        // -1, so the check below fails.
        int version = text.indexOf("版本检测"), about = text.indexOf("关于", version);
        // The version must lie between the two titles, so a version shown under the about row
        // fails the check.
        assertTrue(text, version >= 0 && about > version && text.substring(version, about).contains("V4.75"));
    }

    @Test
    public void theOlderBindPhoneAndPayPasswordFormsGoToTheServerOverTls() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // user.start opens the older form directly by Intent without going through the settings
        // menu, so only the logIn above sets up the session.
        user.start(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        user.type("bind_phone", "13700000032");
        user.type("bind_checkcode", "123456");
        user.tap("post_btn");
        // lastRequest gives the latest recorded request for that path and action; its text begins
        // with the method and a TLS marker, which startsWith checks.
        String bind = GoodsDetailJobTest.lastRequest("/appmall/user/bdphone.html do=postSubmit");
        assertTrue(bind, bind.startsWith("POST (TLS) "));
        user.start(new Intent(RuntimeEnvironment.getApplication(), PayPwdUpActivity.class));
        user.type("pay_oldpwd_e", "123456");
        user.type("pay_newpwd_e", "654321");
        user.type("pay_surepwd_e", "654321");
        user.tap("post_up_login_btn");
        String pay = GoodsDetailJobTest.lastRequest("/appmall/user/paypass.html do=postSubmit");
        assertTrue(pay, pay.startsWith("POST (TLS) "));
    }
}
