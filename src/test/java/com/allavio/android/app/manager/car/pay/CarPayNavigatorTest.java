/*
 * Checks that three CarPayNavigator calls, each carrying a checkout choice, reach a
 * ReceverEditOrder registered on the application as the matching OnEditorderListener callbacks, in
 * the order they were made. The Recorder writes every callback into the shared calls list as a
 * string holding its arguments, so one comparison checks which callbacks ran, with what values and
 * in what order.
 */
package com.allavio.android.app.manager.car.pay;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.IntentFilter;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.manager.cart.order.OnEditorderListener;
import com.allavio.android.app.manager.cart.order.ReceverEditOrder;
import com.allavio.android.app.order.recever.CartOrder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A checkout sub-screen's result reaches the order screen's receiver as the matching choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarPayNavigatorTest {

    /**
     * Filled only by Recorder; its order is the order in which the receiver called the listener.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void resultsReachTheOrderScreen() {
        Application app = RuntimeEnvironment.getApplication();
        BasicApplication.context = app; // the app's preferences (read by its logger) live on it
        ReceverEditOrder receiver = new ReceverEditOrder();
        receiver.setOnEditorderListener(new Recorder());
        // The filter holds only CartOrder.ACTION_EDIT_ORDER, so the receiver hears nothing sent
        // under another action.
        app.registerReceiver(receiver, new IntentFilter(CartOrder.ACTION_EDIT_ORDER));

        CarPayNavigator.navigate(app, 2, "a1b2");      // balance paid with the encrypted password
        CarPayNavigator.sendResult(app, 7, "V-100");  // voucher codes posted
        CarPayNavigator.open(app, 3, "1");            // pet coins switched on
        // Runs the work queued on the main looper, so anything the three calls posted, such as
        // broadcasts, reaches the receiver before the list is read.
        ShadowLooper.idleMainLooper();

        // sendResult's result must arrive as a false flag with the codes, and open's "1" as true;
        // a missing, extra or reordered callback fails the comparison.
        assertEquals(List.of("balance:a1b2", "codePost:false:V-100", "emoney:true"), calls);
    }

    /**
     * Callbacks the test does not expect still record a fixed marker such as "secret", so an
     * unexpected call shows in the failed comparison.
     */
    private class Recorder implements OnEditorderListener {
        public void createSecret(String buildKey) { calls.add("secret"); }
        public void createOreder(String buildKey) { calls.add("order"); }
        public void code616(String code) { calls.add("616"); }
        public void ChoosedCode(boolean check, boolean isGet) { calls.add("code:" + check + ":" + isGet); }
        public void ChoosedCodePost(boolean check, String invoice) { calls.add("codePost:" + check + ":" + invoice); }
        public void ChoosedEmoney(boolean check) { calls.add("emoney:" + check); }
        public void ChoosedBalancepay(String num) { calls.add("balance:" + num); }
        public void ChoosedCancelLeftPay(String leftid, boolean canUserBalance) { calls.add("left"); }
        public void ChoosedSendWay(String wid, String swid, String time) { calls.add("send"); }
        public void setNeedRefresh(boolean needRefresh) { calls.add("refresh:" + needRefresh); }
    }
}
