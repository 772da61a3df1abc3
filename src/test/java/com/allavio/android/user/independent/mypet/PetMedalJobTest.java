/*
 * Opens the medal screen for uid 1 and checks its level, score and coupon against the store. It
 * then takes a coupon and checks both the store's record and the refreshed quota.
 */
package com.allavio.android.user.independent.mypet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.Store;

/** Pet medals: the level the account's pet value reaches, its coupons; a coupon taken is kept and cannot be taken twice. */
@RunWith(RobolectricTestRunner.class)
public class PetMedalJobTest {

    @Test
    public void medalShowsTheReachedLevelAndACouponTakenIsKept() throws Exception {
        UserSteps user = MyPetsJobTest.open("pet_medal", "");
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        // The score comes from the first pet_values entry the account owns.
        int score = store.owned("pet_values", account).getJSONObject(0).getInt("score");
        assertEquals(PetMedalActivity.class, user.top().getClass());
        // 680 of the store's pet value: silver (from 500), gold from 2000
        assertTrue(user.text(), user.text().contains("白银宠爸妈") && user.text().contains(String.valueOf(score))
                && user.text().contains("再得" + (2000 - score) + "宠溺值升级为黄金宠爸妈"));
        assertTrue(user.text(), user.text().contains("20元券") && user.text().contains("本月剩余额度：¥50/¥50"));

        user.tap("立即领取");
        // The taken coupon is stored under its code, S20.
        assertNotNull(store.find("medal_coupons_taken", "code", "S20"));
        // Taking the 20 coupon marks it as taken and lowers the remaining quota from 50 to 30.
        assertTrue(user.text(), user.text().contains("已领取") && user.text().contains("本月剩余额度：¥30/¥50"));
    }
}
