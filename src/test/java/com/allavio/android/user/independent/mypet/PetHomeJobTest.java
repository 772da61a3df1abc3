package com.allavio.android.user.independent.mypet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.pet.ActivityMypetMain;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;
import com.allavio.android.user.MeTabJobTest;
import com.allavio.android.user.R;
import com.allavio.android.user.independent.subscribe.ActivityMyCycleDelivery;
import com.allavio.android.user.independent.subscribe.ActivityOneKeyCycle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

/** The pet home: the medal level from the store's pet value, the main pet's kind's categories kept in plans; the medal opens the medals.
 *  A category's standing list: the plans' goods and the one-key recommendation, which alone leaves it; goods join the cycle. */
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

    @Test
    @Config(qualifiers = "h1200dp")                                    // the one-key renewal's second line shows below its first
    public void oneKeyMatchFillsAnEmptyCategoryItsDeleteTakesItBackAndTheHomeAddsAPet() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        JSONArray pets = store.list("pets");
        for (int i = pets.length() - 1; i >= 0; i--) if ("1".equals(pets.getJSONObject(i).optString("uid"))) pets.remove(i);
        user.logIn("13800000000");
        user.startApp("pet_subscribe", "");
        // no plan keeps dog snacks: one-key match recommends goods of that category
        user.tap("user_pet_main_one_key_matching");
        assertTrue(user.report(), user.text().contains("狗狗零食(1)"));
        String gid = store.owned("pet_home_recommends", account).getJSONObject(0).getString("gid");
        assertEquals("2", store.find("categories", "cateid", store.goods(gid).getString("cateid")).getString("parent"));
        // the one-key renewal: the open plan's goods in stock (2 of the puppy food) and the match, with their total
        user.tap("user_pet_main_one_key_subscribe");
        assertEquals(user.report(), ActivityOneKeyCycle.class, user.top().getClass());
        JSONObject food = store.goods("1001");
        JSONObject snack = store.goods(gid);
        String total = String.format(java.util.Locale.ROOT, "%.2f", 2 * food.getDouble("price") + snack.getDouble("price"));
        assertTrue(user.report(), user.text().contains(food.getString("subject")) && user.text().contains(snack.getString("subject"))
                && user.text().contains(total) && user.text().contains("去结算(3)"));
        user.back();
        user.top().findViewById(R.id.user_pet_main_goods_2).findViewById(R.id.user_pet_main_goods_item_delete).performClick();
        user.settle();
        assertTrue(user.report(), !user.text().contains("狗狗零食(1)") && user.text().contains("狗狗零食"));
        assertEquals(0, store.owned("pet_home_recommends", account).length());
        // without a pet the home asks for one: a variety and a birthday
        assertEquals(View.VISIBLE, user.top().findViewById(R.id.user_pet_main_first_root).getVisibility());
        user.tap("pet_main_pet_type_view");
        user.tap("柯基");
        user.tap("pet_main_pet_birth_view");
        ((DatePickerDialog) user.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        user.settle();
        user.tap("确定");
        assertEquals(1, store.owned("pets", account).length());
        assertEquals("103", store.owned("pets", account).getJSONObject(0).getString("type"));
        assertEquals(View.GONE, user.top().findViewById(R.id.user_pet_main_first_root).getVisibility());
        user.tap("我的宠物");                                       // the page's link to the pet list shows the pet added
        assertEquals(user.report(), ActivityMypetMain.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("柯基"));
    }

    @Test
    @Config(qualifiers = "h1200dp")                                    // the goods sheet's terms show below its head
    public void aCategoryOpensItsStandingListWhereOnlyTheRecommendationLeavesAndGoodsJoinTheCycle() throws Exception {
        UserSteps user = MyPetsJobTest.open("pet_subscribe", "");
        JSONObject account = ShopServer.start().store().find("accounts", "uid", "1");
        user.tap("user_pet_main_one_key_matching");
        user.tap("狗狗零食(1)");
        assertEquals(user.report(), ActivityMyCycleDelivery.class, user.top().getClass());
        assertTrue(user.report(), user.text().contains("狗狗主粮(3)") && user.text().contains("一键匹配") && user.text().contains("冠能 牛肉干 100g"));
        user.tap("一键匹配");
        assertEquals(0, ShopServer.start().store().owned("pet_home_recommends", account).length());
        assertTrue(user.report(), !user.text().contains("一键匹配") && !user.text().contains("狗狗零食(1)"));
        user.tap("狗狗主粮(3)");                                    // a plan's goods stay: they are changed in the plan
        user.tap("周期购中");
        assertEquals("周期购中的商品请到订阅详情修改", ShadowToast.getTextOfLatestToast());
        assertTrue(user.report(), user.text().contains("狗狗主粮(3)"));
        user.tap("狗狗零食");                                       // goods in stock (the snack) join the cart with the terms chosen
        View row = MeTabJobTest.find(user.top().getWindow().getDecorView(), "冠能 牛肉干 100g"); // its row's button, not the first of both pages
        while (row.findViewById(R.id.cycleDeliveryButton) == null) row = (View) row.getParent();
        row.findViewById(R.id.cycleDeliveryButton).performClick();
        user.settle();
        user.tap("6");
        user.tap("加入周期购");
        user.tap("去结算");
        assertEquals(user.report(), ActivityOneKeyCycle.class, user.top().getClass());
        assertTrue(user.report(), user.text().contains("共6期") && user.text().contains("冠能 牛肉干 100g"));
    }
}
