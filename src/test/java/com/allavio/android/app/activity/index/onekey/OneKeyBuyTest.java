package com.allavio.android.app.activity.index.onekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

/** The one-key buy: the pet's type and age give the matching goods, ticked, and its add puts each of them in the cart. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyBuyTest {

    static int num(String gid) throws Exception {
        Store store = ShopServer.start().store();
        JSONArray cart = store.owned("cart", store.find("accounts", "uid", "1"));
        int num = 0;
        for (int i = 0; i < cart.length(); i++) if (gid.equals(cart.getJSONObject(i).optString("gid"))) num += cart.getJSONObject(i).optInt("num");
        return num;
    }

    @Test
    public void theMatchingGoodsOfAYoungDogGoIntoTheCart() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("one_key", "");
        user.run("tap:成年(1岁及以上);tap:幼年(1岁以下);tap:下一步", false);
        assertEquals(user.report(), ActivityOnekeyGoods.class, user.top().getClass());
        JSONObject food = ShopServer.start().store().goods("1001"); // the puppy food matched for a young dog, with a snack (1004)
        assertTrue(user.text(), user.text().contains(food.getString("subject")));
        int food0 = num("1001"), snack0 = num("1004");
        user.tap("btn_onekey_addcart");
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(food0 + 1, num("1001"));
        assertEquals(snack0 + 1, num("1004"));
    }
}
