package com.allavio.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older registration's first step: the phone number it accepts, and the step a new number leads to. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPhoneActivityTest {

    private static String next(RegisterPhoneActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.input_P_num)).setText(phone);
        activity.findViewById(R.id.register_phone_next_btn).performClick();
        return ((TextView) activity.findViewById(R.id.error_msg_text)).getText().toString();
    }

    @Test
    public void nextChecksThePhoneNumberBeforeAskingTheServer() {
        RegisterPhoneActivity activity = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        assertEquals("请输入电话号码！", next(activity, " "));
        assertEquals("电话号码格式不正确！", next(activity, "2380000000"));
        assertEquals("电话号码格式不正确！", next(activity, "1380000000"));
    }

    @Test
    public void aNewNumberOpensRegistrationWithIt() throws Exception {
        RegisterPhoneActivity activity = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        next(activity, "13800000000");
        activity.ResultSucceed(new JSONObject(), 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13800000000", started.getStringExtra("REGISTER_PHONE"));
        assertFalse(started.getBooleanExtra("is_register", true));
    }
}
