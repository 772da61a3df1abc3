/*
 * Parses PayResult strings of the form key={value};... and checks the status and result fields.
 * The parsed results are then passed to AlipayUtils.onPayResult, and a listener records the
 * success flag and message it reports.
 */
package com.pay.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pay.library.alipay.PayResult;
import com.pay.library.utils.OnlinePayMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Alipay result string is split into status and result; only 9000 counts as paid, 8000 (pending) does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayResultTest {

    @Test
    public void resultStringParsesAndOnlyStatus9000IsPaid() {
        // The result value holds "&" and ";" inside its braces and must come back whole, so the
        // braces, not the semicolons, end a value.
        PayResult auth = new PayResult("resultStatus={9000};memo={处理成功};result={success=true&auth_code=a;b}");
        assertEquals("9000", auth.getResultStatus());
        // ToLogin returns the result field's content.
        assertEquals("success=true&auth_code=a;b", auth.ToLogin());
        // A null string gives an empty status instead of throwing.
        assertEquals("", new PayResult(null).getResultStatus());

        // One-element arrays let the lambda write values the test reads afterwards.
        final boolean[] paid = {false};
        final String[] message = {null};
        AlipayUtils alipay = new AlipayUtils((OnlinePayMode mode, boolean isSucceed, String msg) -> {
            paid[0] = isSucceed;
            message[0] = msg;
        });
        // Status 8000 reports not paid, together with the confirming message.
        alipay.onPayResult(new PayResult("resultStatus={8000};memo={};result={}"));
        assertFalse(paid[0]);
        assertEquals("支付结果确认中", message[0]);
        // Only 9000 sets the paid flag.
        alipay.onPayResult(new PayResult("resultStatus={9000};memo={};result={}"));
        assertTrue(paid[0]);
    }
}
