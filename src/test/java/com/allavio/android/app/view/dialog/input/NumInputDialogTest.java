/*
 * Checks that confirming NumInputDialog reports the old and new quantity to its listener, with the
 * typed number clamped to the range set in setUp. confirm shows the dialog, types into its first
 * EditText, clicks the positive button and runs the main looper, so each check sees the listener's
 * latest values.
 */
package com.allavio.android.app.view.dialog.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Confirming the typed quantity reports it clamped to [min, max]; empty or unreadable input counts as the minimum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumInputDialogTest {
    private NumInputDialog dialog;
    /**
     * Start at -1 so that a listener call that never happened shows as a failed check.
     */
    private int oldNum = -1, newNum = -1;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 3 is the quantity before editing, which the listener receives as its first argument.
        dialog = new NumInputDialog(activity, 3, (o, n) -> {
            oldNum = o;
            newNum = n;
        });
        // The range is 1 to 10, so 99 becomes 10 and 0 becomes 1.
        dialog.setMinNum(1);
        dialog.setMaxNum(10);
    }

    private void confirm(String text) {
        dialog.show();
        findEdit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted on the main looper by the click, so the listener has been called
        // before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first EditText found, or null when the tree holds none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmReportsClampedNumber() {
        confirm("7");
        assertEquals(3, oldNum);
        assertEquals(7, newNum);
        confirm("99");
        assertEquals(10, newNum);
        confirm("0");
        assertEquals(1, newNum);
        confirm("");
        assertEquals(1, newNum);
        // Eleven digits are more than an int can hold, yet the result must still be the maximum,
        // 10.
        confirm("99999999999");
        assertEquals(10, newNum);
    }
}
