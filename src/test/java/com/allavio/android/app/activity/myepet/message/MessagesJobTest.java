/*
 * Runs the newer message centre end to end against the ShopServer store. It seeds an account with
 * one site message and one push message, then checks that the centre shows both. Clearing must
 * mark every message of the account read in the store. Turning the push channel off must change
 * only that setting. Customer service is opened from the more-tools screen. Further tests cover
 * the like-goods pages under the messages, and the chat SDK's permission dialog text. The last
 * test checks parsing of a like-goods item whose fields sit in a nested detail object.
 */
package com.allavio.android.app.activity.myepet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityMessageLikeGoodsInfo;
import com.allavio.android.app.base.entity.EntityMessageLikeGoodsItemInfo;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.allavio.android.user.independent.MoreToolActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/** The message centre with the user's site and push messages, clearing them, the message settings, customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MessagesJobTest {

    /**
     * Each test method runs on a new instance, so the server is started per test; accounts and
     * messages are seeded into this store.
     */
    private final Store store = ShopServer.start().store();

    @Test
    public void messageCentreShowsTheUsersMessagesAndKeepsClearingAndSettings() throws Exception {
        UserSteps user = new UserSteps();
        // Seeds account uid 32 before the app starts; logIn below signs in with its phone.
        store.add("accounts", new JSONObject().put("uid", "32").put("phone", "13700000032").put("username", "msg_user")
                .put("password", "msg12345"));
        // Two unread messages owned by uid 32, one in the site channel and one in the push
        // channel, each with a target of mode and param.
        store.add("messages", new JSONObject().put("mid", "9001").put("uid", "32").put("cid", "site").put("title", "订单已发货")
                .put("time", "2026-12-10 08:00:00").put("read", false).put("target", new JSONObject().put("mode", "order_list").put("param", "2")));
        store.add("messages", new JSONObject().put("mid", "9002").put("uid", "32").put("cid", "push").put("title", "周末猫粮满减")
                .put("time", "2026-12-11 08:00:00").put("read", false).put("target", new JSONObject().put("mode", "goods").put("param", "2001")));
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.logIn("13700000032");
        user.tap("我的");
        user.tap("iv_user_center_message_main");
        assertEquals(ActivityMessagesCenter.class, user.top().getClass());
        String text = user.text();
        assertTrue(text, text.contains("通知消息") && text.contains("订单已发货"));
        assertTrue(text, text.contains("活动消息") && text.contains("周末猫粮满减"));

        // The first right-hand icon clears the messages; after confirming, every message the
        // account owns must read true in the store.
        user.tap("rightview_imgs_1");
        user.tap("确定");
        JSONArray mine = store.owned("messages", store.find("accounts", "uid", "32"));
        for (int i = 0; i < mine.length(); i++) assertTrue(mine.getJSONObject(i).getBoolean("read"));

        user.tap("rightview_imgs_main");
        assertEquals(ActivityMessageSetting.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("活动消息"));
        // Tapping the push channel's row turns it off: the push setting must be 0 and every other
        // setting 1, with the cid as the assertion message.
        user.tap("活动消息");
        JSONArray settings = store.owned("message_settings", store.find("accounts", "uid", "32"));
        for (int i = 0; i < settings.length(); i++) {
            assertEquals(settings.getJSONObject(i).getString("cid"), "push".equals(settings.getJSONObject(i).getString("cid")) ? "0" : "1",
                    settings.getJSONObject(i).getString("open"));
        }

        // the customer-service entry opens the chat SDK's stand-in, which has no chat to show
        user.back();
        // Two backs leave the settings and the message centre for the me tab, where more tools
        // holds the customer-service entry.
        user.back();
        user.tap("更多工具");
        user.tap("在线客服");
        assertEquals(MoreToolActivity.class, user.top().getClass());
    }

    @Test
    public void pullingUpUnderTheMessagesShowsTheGoodsToLikePageByPage() throws Exception {
        UserSteps user = new UserSteps();
        store.add("accounts", new JSONObject().put("uid", "33").put("phone", "13700000033").put("username", "guess_user")
                .put("password", "msg12345"));
        user.startApp(null);
        if (user.dialog() != null) user.back();
        user.logIn("13700000033");
        user.tap("我的");
        user.tap("iv_user_center_message_main");
        // Pull-ups are started on the SmartRefreshLayout directly; autoLoadMore returns true when
        // it starts a load, and settle lets that page arrive before the next pull.
        SmartRefreshLayout pull = user.top().findViewById(R.id.sflGoodsListRefresh);
        assertTrue(pull.autoLoadMore()); // the user pulls up twice: the first page of guesses, then the next one
        user.settle();
        assertTrue(pull.autoLoadMore());
        user.settle();

        // an account with no orders or reviews is guessed the whole catalogue, best sold first, four a page
        List<JSONObject> goods = new ArrayList<>();
        // Copies the store's goods and sorts them by sold, highest first; a missing sold counts as
        // 0 through optInt, and List.sort is stable, so ties keep store order.
        for (int i = 0; i < store.list("goods").length(); i++) goods.add(store.list("goods").getJSONObject(i));
        goods.sort((a, b) -> Integer.compare(b.optInt("sold"), a.optInt("sold")));
        List<String> shown = new ArrayList<>(), expected = new ArrayList<>();
        // Collects the gids of every like-goods row the message manager holds, in order, skipping
        // rows of other kinds.
        for (BasicEntity row : ManagerMessage.getInstance().getInfos()) {
            if (row instanceof EntityMessageLikeGoodsInfo) for (EntityMessageLikeGoodsItemInfo item : ((EntityMessageLikeGoodsInfo) row).getInfos()) shown.add(item.getGid());
        }
        // Two pages of four make the first eight goods, or the whole catalogue when it has fewer;
        // for example, 11 goods give the top eight by sold.
        for (JSONObject one : goods.subList(0, Math.min(8, goods.size()))) expected.add(one.getString("gid"));
        assertEquals(expected, shown);
    }

    @Test
    public void theChatsPermissionAskNamesTheFeatureItIsFor() throws Exception {
        // A plain Activity is enough to host the dialog the permission event raises.
        android.app.Activity chat = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // the chat SDK asks for the camera to take a photo (its scene 7)
        new com.allavio.android.app.third.QiyuRequestPermissionEvent().onEvent(new com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry(
                7, java.util.Collections.singletonList(android.Manifest.permission.CAMERA)), chat, entry -> { });
        // The latest dialog must be the app's AlertDialog2, and its content must open with the
        // text naming the photo feature and the camera permission; the callback passed above does
        // nothing.
        String asked = ((com.widget.library.dialog.AlertDialog2) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(asked, asked.startsWith("为保证您拍照功能的正常使用，需要使用您的：相机权限"));
    }

    @Test
    public void aGuessWhoseGoodsComeInItsDetailKeepsThem() throws Exception {
        // The goods fields sit under a detail object, and the item must still read gid, title,
        // sold, image url and target from it.
        EntityMessageLikeGoodsItemInfo item = new EntityMessageLikeGoodsItemInfo(new JSONObject("{\"detail\":{\"gid\":\"1001\",\"title\":\"幼犬粮\","
                + "\"sold\":\"已售3\",\"img\":{\"img_url\":\"http://img.shop.example/1001.png\"},\"target\":{\"mode\":\"goods\",\"param\":\"1001\"}}}"));
        assertEquals("1001", item.getGid());
        assertEquals("幼犬粮", item.getTitle());
        assertEquals("已售3", item.getSold());
        assertEquals("http://img.shop.example/1001.png", item.getImg().getImg_url());
        assertEquals("1001", item.getTarget().getParam());
    }
}
