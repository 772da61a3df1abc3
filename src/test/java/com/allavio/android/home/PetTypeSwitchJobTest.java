/*
 * Starts the app on the dog home, opens the station switch from the home, picks the cat station
 * and checks that the tab comes back with only cat goods and the cat station's label.
 */
package com.allavio.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import shopserver.ShopServer;
import shopserver.Store;

/** The home's station switch turns the home to the chosen pet type's page and goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PetTypeSwitchJobTest {

    @Test
    public void choosingTheCatStationReloadsTheHomeWithCatGoods() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp(null);
        String dogGoods = store.goods("1001").getString("subject");
        String catGoods = store.goods("2001").getString("subject");
        assertTrue(user.text(), user.text().contains(dogGoods));

        user.tap("fl_main_index_fragment");
        assertEquals(EpetTypeSwitchActivity.class, user.top().getClass());
        user.tap("猫猫站");
        // Gives the switch and the home's reload time to finish before the text is read.
        user.run("wait:1500", false);

        assertEquals(TabActivity.class, user.top().getClass());
        // The choice lands in the static AppConfig.petType as the store's key for cats.
        assertEquals("cat", AppConfig.petType);
        String text = user.text();
        assertTrue(text, text.contains(catGoods));
        // No dog goods may be left over from the earlier feed.
        assertFalse(text, text.contains(dogGoods));
        assertTrue(text, text.contains("猫猫站"));
    }
}
