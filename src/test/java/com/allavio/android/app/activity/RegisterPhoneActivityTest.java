/*
 * Types a number into RegisterPhoneActivity, clicks next and reads the error label, then feeds the
 * server's answer straight into ResultSucceed to check the intent for RegisterActivity. The last
 * test fills RegisterActivity's form through UserSteps. It then checks that the logged register
 * request was sent as a POST over TLS.
 */
package com.allavio.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.goods.independent.GoodsDetailJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older registration's first step: the phone number it accepts, and the step a new number leads to. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPhoneActivityTest {

    /**
     * Sets the number, clicks next and returns the error label's text. The label keeps its old
     * text unless the click rewrites it, so each call reads the outcome of its own check.
     */
    private static String next(RegisterPhoneActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.input_P_num)).setText(phone);
        activity.findViewById(R.id.register_phone_next_btn).performClick();
        return ((TextView) activity.findViewById(R.id.error_msg_text)).getText().toString();
    }

    @Test
    public void nextChecksThePhoneNumberBeforeAskingTheServer() {
        RegisterPhoneActivity activity = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        // A lone space counts as no number, so the input is trimmed before the empty check.
        assertEquals("请输入电话号码！", next(activity, " "));
        // These two numbers are ten digits long, one starting with 2 and one with 1. Both fail, so
        // the format rule rejects this length whatever the first digit is.
        assertEquals("电话号码格式不正确！", next(activity, "2380000000"));
        assertEquals("电话号码格式不正确！", next(activity, "1380000000"));
    }

    @Test
    public void aNewNumberOpensRegistrationWithIt() throws Exception {
        RegisterPhoneActivity activity = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        // An eleven-digit number starting with 1 passes the local checks, so the click goes on to
        // the server request.
        next(activity, "13800000000");
        // Hands the callback an empty JSON answer with index 1, in place of the server's reply to
        // the number check.
        activity.ResultSucceed(new JSONObject(), 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        // The number typed on this screen travels to the next step in the REGISTER_PHONE extra.
        assertEquals("13800000000", started.getStringExtra("REGISTER_PHONE"));
        // The default here is true, so the assertion passes only if is_register is actually
        // present and set to false.
        assertFalse(started.getBooleanExtra("is_register", true));
    }

    @Test
    public void theRegistrationFormGoesToTheServerOverTls() throws Exception {
        UserSteps user = new UserSteps();
        user.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("REGISTER_PHONE", "13800000099").putExtra("is_register", false));
        user.type("register_yancode_edit", "123456");
        user.type("register_username_edit", "new_user");
        user.type("register_userpwd_edit", "secret123");
        user.type("sure_userpwd_edit", "secret123");
        user.tap("reg_post_btn");
        // Finds the last logged request for this path with do=postSubmit. The line is passed as
        // the assertion message, so a failure shows the full request.
        String line = GoodsDetailJobTest.lastRequest("/appmall/register.html do=postSubmit");
        assertTrue(line, line.startsWith("POST (TLS) "));
    }
}
