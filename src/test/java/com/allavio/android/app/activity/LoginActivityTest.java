package com.allavio.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.allavio.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The older login screen: what it asks for before it sends a login, and where its register button leads. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginAsksForTheNameThenThePasswordBeforeSending() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入您的用户名！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_username_edit)).setText("tom");
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerOpensThePhoneRegistrationForAResult() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.register_btn).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RegisterPhoneActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(9, next.requestCode);
    }
}
