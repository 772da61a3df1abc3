/*
 * Drives LoginActivity under Robolectric. Two tests click its buttons and read the latest toast or
 * the next activity started for a result. The third calls the success callback directly, with no
 * network, and checks that the password is stored encrypted in both the preferences and the SQL
 * user store. Before that test, the two helper singletons are cleared so they are rebuilt against
 * this test's context.
 */
package com.allavio.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;

import com.allavio.android.app.R;
import com.allavio.android.app.util.ShareperferencesUitl;
import com.allavio.android.app.util.SqlManagers;
import com.allavio.android.app.util.pwd.AESHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The older login screen: what it asks for before it sends a login, how it keeps a login, and where its register button leads. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginAsksForTheNameThenThePasswordBeforeSending() {
        // setup() runs create, start and resume, so the buttons are wired before the first click.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_btn).performClick();
        // Both fields are empty, so the name check reports first. getTextOfLatestToast reads only
        // the newest toast, so each assertion checks the click just before it.
        assertEquals("请输入您的用户名！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_username_edit)).setText("tom");
        // The name is now filled but the password is still empty, so the password check is the one
        // that reports.
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerOpensThePhoneRegistrationForAResult() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.register_btn).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RegisterPhoneActivity.class.getName(), next.intent.getComponent().getClassName());
        // The request code must be 9. A result handler in LoginActivity that matches on that code
        // would miss the registration result if the code changed.
        assertEquals(9, next.requestCode);
    }

    @Test
    public void aLoginKeepsThePasswordEncryptedInPrefsAndTheUserStore() {
        ShareperferencesUitl.shareperferencesUitl = null; // as on a fresh install
        SqlManagers.instance = null;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passes an empty JSON answer, index 0, and the name and password, as a successful login
        // would after the network step.
        activity.ResultSucceed(new JSONObject(), 0, "tom", "abc123");

        // The stored value is read back through AESHelper.Decrypt. The test fails if plain text is
        // stored, or if the write and the read use different keys.
        assertEquals("abc123", AESHelper.Decrypt(activity.getSharedPreferences(ShareperferencesUitl.SHAREPREFERNCENSNAME,
                Context.MODE_PRIVATE).getString(ShareperferencesUitl.LOGIN_USER_PWD, "")));
        Cursor row = SqlManagers.getInstance(activity).getUserByUsername("tom");
        // moveToFirst must come before reading a column. If no row exists for "tom", it returns
        // false and getString throws, which fails the test.
        row.moveToFirst();
        assertEquals("abc123", AESHelper.Decrypt(row.getString(row.getColumnIndex(SqlManagers.USERPWD))));
        row.close();
    }
}
