package com.allavio.android.user.independent.mypet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;
import com.allavio.android.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** J21 pet home: the medal level from the store's pet value, the main pet's kind's categories kept in plans; the medal opens the medals. */
@RunWith(RobolectricTestRunner.class)
public class PetHomeJobTest {

    @Test
    public void petHomeShowsTheLevelAndItsMedalOpensTheMedals() throws Exception {
        UserSteps user = MyPetsJobTest.open("pet_subscribe", "");
        assertEquals(user.report(), PetMainActivity.class, user.top().getClass());
        int score = ShopServer.start().store().owned("pet_values", ShopServer.start().store().find("accounts", "uid", "1")).getJSONObject(0).getInt("score");
        assertEquals(String.valueOf(score), ((TextView) user.top().findViewById(R.id.user_pet_main_medal_level_begin)).getText().toString());
        assertEquals("/2000", ((TextView) user.top().findViewById(R.id.user_pet_main_medal_level_end)).getText().toString());
        // the seed's plan holds 2 of goods 1001 (puppy food, under dog main food) and one more of the same top category
        assertTrue(user.report(), user.text().contains("狗狗主粮(3)") && user.text().contains("狗狗零食"));
        user.tap("user_pet_main_medal_logo_img");
        assertEquals(PetMedalActivity.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("白银宠爸妈"));
    }
}
