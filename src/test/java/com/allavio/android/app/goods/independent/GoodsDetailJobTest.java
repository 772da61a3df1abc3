package com.allavio.android.app.goods.independent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.goods.utils.GoodsImgBrowser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.List;

import shopserver.ShopServer;

/** A goods target opens the detail from the program's start; options, quantity, add to cart, collect, photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GoodsDetailJobTest {

    /** Starts the program logged in with a goods target, as a pushed link does, agreeing to the privacy dialog of a first start. */
    public static UserSteps openGoods(String gid) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        return user.startApp("goods", gid);
    }

    /** The params of the last request the stand-in logged for that path and do. */
    public static String lastRequest(String pathAndDo) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("target/shop-server.log"), StandardCharsets.UTF_8);
        for (int i = lines.size() - 1; i >= 0; i--) if (lines.get(i).contains(pathAndDo)) return lines.get(i);
        return "";
    }

    @Test
    public void detailOptionQuantityCartCollectPhotos() throws Exception {
        UserSteps user = openGoods("1001");
        assertEquals(GoodsDetailsIndependentActivity.class, user.top().getClass());
        JSONObject goods = ShopServer.start().store().goods("1001");
        String text = user.text();
        assertTrue(text, text.contains(goods.getString("subject")));
        assertTrue(text, text.contains("128.00") && text.contains("¥158.00"));
        assertTrue(text, text.contains("2kg，2种规格可选") && text.contains("库存50件，满99包邮"));
        assertTrue(text, text.contains("狗粮满199减20") && text.contains("评价(4)"));

        // the cart button of goods with options opens the option sheet; picking 8kg reloads sheet and page
        user.tap("加入购物车");
        assertTrue(user.text(), user.text().contains("库存50件，每单限购10件"));
        user.tap("8kg");
        text = user.text();
        assertTrue(text, text.contains("¥398.00") && text.contains("库存12件，每单限购10件"));
        assertTrue(text, text.contains("8kg，2种规格可选") && text.contains("库存12件，满99包邮"));

        // quantity 3, then the sheet's add-to-cart sends the goods, the option and the count
        user.tap("edit_change_num_add");
        user.tap("edit_change_num_add");
        user.tap("加入购物车");
        String add = lastRequest("/cart.html do=addToCart");
        assertTrue(add, add.contains("gid=1001") && add.contains("optid=1002") && add.contains("buynum=3"));

        // collect (the sheet closed on its button): kept for the account, the bar says so
        user.tap("RadioDetailFCollect");
        JSONArray collects = ShopServer.start().store().list("collects");
        assertEquals("1001", collects.getJSONObject(collects.length() - 1).getString("gid"));
        assertEquals("1", collects.getJSONObject(collects.length() - 1).getString("uid"));
        assertTrue(user.text(), user.text().contains("已收藏"));

        // the first photo opens the image browser over the goods' photos
        View photo = user.top().findViewById(com.allavio.android.app.goods.R.id.iv_commodity_details_1000);
        assertNotNull(photo);
        photo.performClick();
        user.settle();
        assertEquals(GoodsImgBrowser.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("1/" + goods.getJSONArray("photos").length()));
    }

    /** The collect row of the goods bar takes a tap beside its star too, not only on the star. */
    @Test
    public void tappingTheCollectRowCollectsTheGoods() throws Exception {
        UserSteps user = openGoods("1001");
        user.tap("LinearDetailFCollect");
        JSONArray collects = ShopServer.start().store().list("collects");
        assertEquals("1001", collects.getJSONObject(collects.length() - 1).getString("gid"));
        assertTrue(user.text(), user.text().contains("已收藏"));
    }

    /** The goods bar is built once: its base constructor builds it, and building it again put a second copy of its buttons beside the first. */
    @Test
    public void goodsBarShowsItsButtonsOnce() throws Exception {
        UserSteps user = openGoods("1001");
        int carts = 0;
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(user.top().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getId() == R.id.btnDetailFaddCart) carts++;
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        assertEquals(1, carts);
    }
}
