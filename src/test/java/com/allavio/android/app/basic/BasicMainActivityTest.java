/*
 * Drives the older MainActivity tab host under Robolectric. With no kinds cached, opening the
 * third tab shows a wait toast. Feeding a kind reply straight into ResultSucceed then shows a
 * dialog listing each kind as its name plus count, and picking a row closes the dialog. A second
 * test checks that a push broadcast after a pause and resume starts exactly one activity.
 */
package com.allavio.android.app.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentTabHost;

import com.allavio.android.app.R;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.manager.AppConfigManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older tab host: five tabs, and the kind tab that asks for the pet kinds and lists them to choose from. */
@RunWith(RobolectricTestRunner.class)
public class BasicMainActivityTest {

    @Test
    public void theKindTabListsTheKindsTheServerSends() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabHost = activity.findViewById(android.R.id.tabhost);
        assertEquals(5, tabHost.getTabWidget().getTabCount());

        MainManager.getInstance().getInfos().clear(); // kinds that an earlier start's app init left in this JVM
        // Index 2 is the third tab; with the kinds cleared it has to ask for them, hence the wait
        // toast.
        tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        assertTrue(ShadowToast.showedToast("请稍后 ..."));

        // Hands the reply to the result handler directly with request code 2, as if the request
        // had come back.
        activity.ResultSucceed(new JSONObject("{\"choose_mode\":\"cat\",\"pet_type\":["
                + "{\"type\":\"dog\",\"name\":\"狗狗\",\"num\":\"12\"},{\"type\":\"cat\",\"name\":\"猫猫\",\"num\":\"8\"}]}"), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView kinds = dialog.findViewById(R.id.widget_dialog_content);
        assertEquals(2, kinds.getAdapter().getCount());
        // Each row joins the kind's name and num with two spaces; row 1 is the second kind in the
        // reply.
        assertEquals("猫猫  8", kinds.getAdapter().getItem(1));

        // Picking any row closes the dialog.
        kinds.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPushOpensItsTargetOnceAfterTheHostResumedAgain() {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        host.pause().resume();                                              // the user left the app and came back
        // Drains every activity started during setup and resume, so the checks below see only what
        // the push starts.
        while (shadowOf(host.get()).getNextStartedActivity() != null) {
            // what the start opened
        }
        // The push value is handed to the broadcast receiver through the "pushvalue" extra.
        host.get().sendBroadcast(new Intent(AppConfigManager.getInstance().Broadcast_JPush).putExtra("pushvalue", "goods|1001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(host.get()).getNextStartedActivity() != null);
        // A second poll finding nothing shows the push opened its target just once.
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }
}
