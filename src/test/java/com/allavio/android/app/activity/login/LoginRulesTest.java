/*
 * Checks the cases where login must refuse or redirect, each driven through the screens with
 * UserSteps against the ShopServer store. A wrong password and a wrong SMS code each leave the
 * user logged out, and the right code then signs in. A screen that needs login detours to the
 * login screen and then goes on to its target. Union login options never sign in. A login answer
 * broadcast after the screen restarted raises one toast. Registering a known phone is refused, and
 * so is registering with a wrong code. Several tests seed accounts straight into the store before
 * the app starts.
 */
package com.allavio.android.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.myepet.ActivityMyCollect;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;
import shopserver.ShopServer;
import shopserver.Store;

/** The rules login rests on: wrong password or code refused, the not-logged-in path, union login that never signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LoginRulesTest {

    /**
     * Each test method runs on a new instance, so the server is started once per test; its store
     * is used to seed accounts and read codes.
     */
    private final Store store = ShopServer.start().store();

    @Test
    public void wrongPasswordAndWrongCodeAreRefusedTheSmsCodeLogsIn() throws Exception {
        UserSteps user = new UserSteps();
        // The account is put in the store before startApp, so the login screens meet it as an
        // existing account with uid 33 and password right123.
        store.add("accounts", new JSONObject().put("uid", "33").put("phone", "13700000033").put("username", "rules_user")
                .put("password", "right123"));
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.tap("我的");
        user.tap("登录");
        user.tap("其他登录方式");
        user.tap("账号密码登录");
        user.tap("checkLogin");
        user.type("ltil_phone_number_layout", "13700000033");
        // A password other than the seeded one must give the refusal toast, keep the password
        // login screen on top and leave the user logged out.
        user.type("ltil_phone_code_layout", "wrong123");
        user.tap("btn_login");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityLogin.class, user.top().getClass());
        assertFalse(AppPrefs.getInstance().isLoggedIn());
        user.back();
        user.tap("收起");

        // the one-key login's carrier service is not reachable here: the app falls back to the SMS code login
        user.tap("checkLogin");
        user.tap("本机号码一键登录");
        // The one-key tap must leave the login screen on top, which is how the fallback is
        // checked.
        assertEquals(ActivityLogin.class, user.top().getClass());
        user.tap("checkLogin");
        user.type("ltil_phone_number_layout", "13700000033");
        user.tap("验证码");
        String code = store.find("sms_codes", "phone", "13700000033").getString("code");
        // Picks a code sure to be wrong: if the server sent 000000 the test types 111111,
        // otherwise 000000, so the refusal never passes or fails by chance.
        user.type("ltil_phone_code_layout", code.equals("000000") ? "111111" : "000000");
        user.tap("btn_login");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.getInstance().isLoggedIn());
        // Typing the real code on the same screen after the refusal must succeed, so the wrong
        // attempt leaves the saved code usable.
        user.type("ltil_phone_code_layout", code);
        user.tap("btn_login");
        assertEquals(TabActivity.class, user.top().getClass());
        assertTrue(AppPrefs.getInstance().isLoggedIn());
        // The logged-in uid is the seeded 33, so the app took its identity from the server's
        // answer for that phone.
        assertEquals("33", AppPrefs.getInstance().getLoginUid());
    }

    @Test
    public void aLoginOnlyScreenWithoutSessionLeadsToLoginAndBack() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.tap("我的");
        // Before any login the me tab must offer login and register and must not show the preset
        // account's name.
        assertTrue(user.text(), user.text().contains("登录") && user.text().contains("注册") && !user.text().contains("豆豆妈"));
        // The collection screen needs a session, so the tap must open the login screen instead of
        // the collection.
        user.tap("我的收藏");
        assertEquals(ActivityLoginNew.class, user.top().getClass());
        user.tap("其他登录方式");
        user.tap("账号密码登录");
        user.tap("checkLogin");
        // This phone and password belong to an account the store already holds; none is seeded
        // here.
        user.type("ltil_phone_number_layout", "13800000000");
        user.type("ltil_phone_code_layout", "pet123456");
        user.tap("btn_login");
        // After login the app goes on to the screen first asked for, which lists goods 1003 from
        // the store.
        assertEquals(ActivityMyCollect.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains(store.goods("1003").getString("subject")));
    }

    @Test
    public void unionLoginStandInsNeverSignIn() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.tap("我的");
        user.tap("登录");
        user.tap("其他登录方式");
        // Each union option is tapped in turn and any dialog it raises is dismissed; the login
        // screen must stay on top and the user logged out, and the option's label serves as the
        // assertion message.
        for (String way : new String[]{"微信登录", "QQ登录", "微博登录", "支付宝登录"}) {
            user.tap(way);
            if (user.dialog() != null) user.back();
            assertEquals(way, ActivityLoginNew.class, user.top().getClass());
            assertFalse(way, AppPrefs.getInstance().isLoggedIn());
        }
    }

    @Test
    public void aWechatAnswerIsTakenOnceAfterTheLoginScreenCameBack() {
        // Builds the login screen alone, without UserSteps, so the lifecycle below can be driven
        // step by step.
        ActivityController<ActivityLoginNew> login = Robolectric.buildActivity(ActivityLoginNew.class).setup();
        login.pause().stop().restart().resume();  // the user went to WeChat and came back
        // Counts toasts before the broadcast, so the last assertion proves the broadcast added
        // exactly one.
        int toasts = ShadowToast.shownToastCount();
        ManagerBroadcast.sendBroadcastLoginResult(login.get(), "weixin", 0, "您取消了授权"); // WeChat's answer, as its entry screen sends it
        // Idling the main looper delivers the broadcast and anything it posts before the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您取消了授权", ShadowToast.getTextOfLatestToast());
        // One more toast, not two, shows the answer is handled once even though the screen went
        // through pause, stop and restart.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void registerOffersLoginForAKnownPhoneAndRefusesAWrongCode() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.tap("我的");
        user.tap("注册");
        user.type("ltil_mobile_layout", "13800000000");
        user.tap("验证码");
        // Asking a code for a phone that already has an account must raise text saying it is
        // registered; the dialog itself is the assertion message.
        assertTrue(String.valueOf(user.dialog()), user.text().contains("该手机号已注册"));
        user.back();

        user.type("ltil_mobile_layout", "13900003333");
        user.tap("验证码");
        String code = store.find("sms_codes", "phone", "13900003333").getString("code");
        // The same sure-wrong choice as in the login test: 111111 when the real code is 000000,
        // else 000000.
        user.type("ltil_code_layout", code.equals("000000") ? "111111" : "000000");
        user.type("ltil_password_layout", "abc12345");
        user.tap("btn_register");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityRegisterNew.class, user.top().getClass());
        // No account row may exist for the new phone after the refused code.
        assertEquals(null, store.find("accounts", "phone", "13900003333"));
    }
}
