/*
 * Follows an account's reviews through the app and the ShopServer store. It covers the list of
 * received orders still waiting for a review, the review form with stars, text and gallery
 * pictures that upload to the server, the confirm dialog, the success page and its suggested
 * goods, and the done list where a review takes one append. The helper waiting() recomputes from
 * the store how many orders the list should show, and the tests compare screens against it.
 * Further tests cover the store's service evaluation tabs, a failing list pull ending its refresh,
 * and the event posted once after a service evaluation is saved.
 */
package com.allavio.android.app.activity.myepet.myevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** The account's orders waiting for a review; writing one with stars, text and a photo; the success page; my reviews and appending; the service evaluation list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderReviewJobTest {

    /** The account's received orders with a goods it has not reviewed, from the store. */
    private static int waiting(Store store, JSONObject account) throws Exception {
        // Both arrays hold only the given account's rows.
        JSONArray orders = store.owned("orders", account), reviews = store.owned("reviews", account);
        int count = 0;
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONArray lines = order.optJSONArray("goods");
            boolean open = false;
            // Lines are scanned only for orders whose status is received and which carry a goods
            // array; any other order never counts.
            for (int j = 0; "received".equals(order.optString("status")) && lines != null && j < lines.length(); j++) {
                boolean done = false;
                // A line counts as reviewed when any of the account's reviews matches both the
                // order's oid and the line's gid.
                for (int k = 0; k < reviews.length(); k++) {
                    done |= reviews.getJSONObject(k).optString("oid").equals(order.optString("oid"))
                            && reviews.getJSONObject(k).optString("gid").equals(lines.getJSONObject(j).optString("gid"));
                }
                // An order is open once any one line lacks a review, and counts once however many
                // lines are open. For example, an order of goods A and B with a review only for A
                // counts 1.
                open |= !done;
            }
            if (open) count++;
        }
        return count;
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null when the tree holds none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void waitingOrdersWriteAReview() throws Exception {
        UserSteps user = new UserSteps();
        // Logging in before startApp makes the review screen open with the account's session.
        user.logIn("13800000000");
        user.startApp("my_replys", "{}");
        assertEquals(ActivityMyEvaluate.class, user.top().getClass());
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        // the account's received orders with goods to review, from the store, latest first
        androidx.fragment.app.Fragment wait = ((androidx.fragment.app.FragmentActivity) user.top()).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = wait.getView().findViewById(R.id.listRecyclerView);
        // The list must hold as many rows as waiting() counts from the store.
        assertEquals(waiting(store, account), rows.getAdapter().getItemCount());
        EntityMyWaitEvaluate order = (EntityMyWaitEvaluate) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("880002", order.getOid());
        // The first row here is order 880002, so this tap opens that order's form.
        user.tap("评价");

        // the review form of that order: its goods, stars and text; publishing asks once more, then saves
        assertEquals(ActivityMyOrderEvaluate.class, user.top().getClass());
        JSONObject goods = store.goods("2003");
        assertTrue(user.text(), user.text().contains(goods.getString("subject")));
        // The rating bar sits inside grade_good, and four stars must reach the store as point 4.
        first(user.top().findViewById(R.id.grade_good), RatingBar.class).setRating(4);
        ((EditText) user.top().findViewById(R.id.editText)).setText("猫咪很爱吃，会回购。");
        user.tap("发布");
        assertTrue(user.text(), user.text().contains("确定发布这条评价吗？") && user.text().contains("继续编辑"));
        user.tap("确定发布");
        // The account's newest review is the last row of its owned reviews.
        JSONObject review = store.owned("reviews", account).getJSONObject(store.owned("reviews", account).length() - 1);
        assertEquals("880002", review.getString("oid"));
        assertEquals("2003", review.getString("gid"));
        assertEquals(4, review.getInt("point"));
        assertEquals("猫咪很爱吃，会回购。", review.getString("content"));

        // the success page, with the orders still waiting
        assertEquals(ActivityMyOrderEvaluateSuccess.class, user.top().getClass());
        // The page must report exactly one goods reviewed, matching the one-goods order just
        // saved.
        assertTrue(user.text(), user.text().contains("评价成功") && user.text().contains("您评价了1件商品"));
    }

    @Test
    public void anOrderOfTwoGoodsIsReviewedInOneSave() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // The route names order 880001 with an empty gid, so the form holds every goods of that
        // order.
        user.startApp("evaluation", "{\"oid\":\"880001\",\"gid\":\"\"}");
        assertEquals(ActivityMyOrderEvaluate.class, user.top().getClass());
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        // the form holds both goods of the order; each gets its words
        android.widget.LinearLayout form = user.top().findViewById(R.id.ll);
        int texts = 0;
        for (int i = 0; i < form.getChildCount(); i++) {
            EditText text = form.getChildAt(i).findViewById(R.id.editText);
            // Each form row that has a text field gets its own text, numbered 1, 2 and so on
            // through the pre-increment, and texts ends as the number of such rows.
            if (text != null) text.setText("品质不错，下次还买。" + ++texts);
        }
        assertEquals(2, texts);
        user.tap("发布");
        user.tap("确定发布");
        // one save takes both reviews; no second save is refused as already reviewed
        assertEquals(2, store.owned("reviews", account).length());
        assertEquals(ActivityMyOrderEvaluateSuccess.class, user.top().getClass());
        assertTrue(user.report(), !user.report().contains("该商品已评价"));
    }

    /** A picture of the phone's, picked in the gallery the form's add tile opens; it goes up to the stand-in. */
    private static void pickPicture(UserSteps user, String name) throws Exception {
        // A fresh temporary folder per call, so picked files never clash between tests.
        pickPicture(user, java.nio.file.Files.createTempDirectory("gallery").toFile(), name);
    }

    private static void pickPicture(UserSteps user, File folder, String name) throws Exception {
        user.tap("最多上传6张图片");
        user.tap("相册");
        // If the tap raised a dialog with the sure button, that button is tapped so the gallery
        // screen can open.
        if (user.dialog() != null && user.dialog().findViewById(R.id.widget_dialog_button_sure) != null) user.tap("widget_dialog_button_sure");
        assertTrue(user.report(), user.top() instanceof PhotoSelectActivity);
        // a picture of the phone's gallery
        folder.mkdirs();
        File picture = new File(folder, name);
        // A filled 48 by 48 bitmap written as JPEG at quality 90 gives the picked file real,
        // decodable picture bytes.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFAA6633);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the form's gallery takes pictures and videos: the system picker is asked for any type
        shadowOf(user.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        user.settle();
    }

    @Test
    public void reviewWithAPhotoShowsInMyReviewsAndTakesAnAppend() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("my_replys", "{}");
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        int uploads = store.owned("uploads", account).length();
        user.tap("评价");
        assertEquals(ActivityMyOrderEvaluate.class, user.top().getClass());
        pickPicture(user, "litter.jpg");
        assertEquals(ActivityMyOrderEvaluate.class, user.top().getClass());
        // Waits up to 100 rounds of 100 ms, about ten seconds, for the upload count to grow,
        // settling each round so work posted back to the main thread runs.
        for (int i = 0; i < 100 && store.owned("uploads", account).length() == uploads; i++) {
            Thread.sleep(100);
            user.settle();
        }
        user.type("editText", "结团很快，几乎没有粉尘。");
        user.tap("发布");
        user.tap("确定发布");
        // the review keeps the picture that went up
        JSONArray mine = store.owned("reviews", account);
        JSONObject review = mine.getJSONObject(mine.length() - 1);
        assertEquals("结团很快，几乎没有粉尘。", review.getString("content"));
        assertEquals(1, review.getJSONArray("images").length());
        // The image's URL path must name a file the store holds with some content.
        assertTrue(store.file(new URL(review.getJSONArray("images").getString(0)).getPath()).length > 0);

        // my reviews: the review with its picture and the append button
        user.back();
        assertEquals(ActivityMyEvaluate.class, user.top().getClass());
        // The second fragment holds the reviews already written.
        androidx.fragment.app.Fragment done = ((androidx.fragment.app.FragmentActivity) user.top()).getSupportFragmentManager().getFragments().get(1);
        assertTrue(user.text(), user.text().contains("结团很快，几乎没有粉尘。") && user.text().contains("追加评价"));
        RecyclerView photos = done.getView().findViewById(R.id.mRvEvaluateImg);
        assertEquals(1, photos.getAdapter().getItemCount());

        // appending: the append form of that review, then my reviews shows the append and no more button
        user.tap("追加评价");
        assertEquals(AddEvaluateActivity.class, user.top().getClass());
        user.type("mEtContent", "用了两周，味道也控制得很好。");
        user.tap("发表");
        // The review fetched before appending must now carry the append text.
        assertEquals("用了两周，味道也控制得很好。", review.getString("append"));
        assertEquals(ActivityMyEvaluate.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("用了两周，味道也控制得很好。") && !user.text().contains("追加评价"));
    }

    /** A photo the app keeps in its own folder (its package name holds "avi") goes up as a picture, not as a video. */
    @Test
    public void aPhotoInTheAppsOwnFolderGoesUpAsAPicture() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("my_replys", "{}");
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        int uploads = store.owned("uploads", account).length();
        user.tap("评价");
        // Unlike the other picture tests, the file lies under the app's cache directory rather
        // than a temporary folder.
        pickPicture(user, new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked"), "IMG_1.jpg");
        for (int i = 0; i < 100 && store.owned("uploads", account).length() == uploads; i++) {
            Thread.sleep(100);
            user.settle();
        }
        // Exactly one upload more than before, so the picture went up once.
        assertEquals(uploads + 1, store.owned("uploads", account).length());
    }

    @Test
    public void theLastOrderReviewedLeadsToGoodsToLike() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("my_replys", "{}");
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        // every received order but one reviewed: the one left is reviewed from the list, goods by goods
        JSONArray orders = store.owned("orders", account);
        // Collects every gid the account ordered, in any status, so suggestions can be checked
        // against everything bought.
        java.util.Set<String> bought = new java.util.HashSet<>();
        for (int i = 0; i < orders.length(); i++) {
            JSONArray lines = orders.getJSONObject(i).optJSONArray("goods");
            for (int j = 0; lines != null && j < lines.length(); j++) bought.add(lines.getJSONObject(j).getString("gid"));
        }
        // Reviews from the top of the list until waiting() finds no open order in the store; each
        // round fills every text field of the form and publishes.
        while (waiting(store, account) > 0) {
            user.tap("评价");
            assertEquals(ActivityMyOrderEvaluate.class, user.top().getClass());
            android.widget.LinearLayout form = user.top().findViewById(R.id.ll);
            for (int i = 0; i < form.getChildCount(); i++) {
                EditText text = form.getChildAt(i).findViewById(R.id.editText);
                if (text != null) text.setText("品质不错，下次还买。");
            }
            user.tap("发布");
            user.tap("确定发布");
        }
        // none waits: the success page offers the store's goods the account has not bought, best sold first
        assertEquals(ActivityMyOrderEvaluateSuccess.class, user.top().getClass());
        RecyclerView related = user.top().findViewById(R.id.rv_evaluation_success_related);
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) related.getAdapter()).getData();
        assertTrue(shown.size() > 0);
        // The bound starts at MAX_VALUE so the first item passes; each next item must sell no more
        // than the one before, which checks best-sold-first order.
        int sold = Integer.MAX_VALUE;
        for (Object each : shown) {
            JSONObject goods = store.goods(((com.allavio.android.home.entity.template.TemplateGoodsDataEntity221) each).getGid());
            // Each suggestion must exist in the store and must not be among the goods the account
            // bought.
            assertTrue(goods != null && !bought.contains(goods.getString("gid")) && goods.optInt("sold") <= sold);
            sold = goods.optInt("sold");
        }
    }

    @Test
    public void serviceEvaluationListShowsTheStoresReviewsAndServiceWords() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("service_evaluation", "3"); // the route's param names the tab to open: the service words
        assertEquals(com.allavio.android.app.activity.index.reply.ActivityIndexReply.class, user.top().getClass());
        androidx.viewpager.widget.ViewPager pages = user.top().findViewById(R.id.viewPager);
        android.widget.RadioGroup tabs = user.top().findViewById(R.id.my_tab_sale).findViewById(R.id.custom_view_mytoptab_group);
        // With param 3, the pager shows index 2 while the checked radio id is 3.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(3, tabs.getCheckedRadioButtonId());
        Store store = ShopServer.start().store();
        JSONArray words = store.list("service_evaluations");
        // Every service evaluation in the store must appear on that tab.
        for (int i = 0; i < words.length(); i++) {
            assertTrue(user.text(), user.text().contains(words.getJSONObject(i).getString("content")));
        }
        // the first tab: the store's latest review, its words under the goods
        tabs.getChildAt(0).performClick();
        user.settle();
        assertEquals(0, pages.getCurrentItem());
        // Picks the review with the greatest time string, which is the latest when all times share
        // one fixed format.
        JSONArray reviews = store.list("reviews");
        JSONObject latest = reviews.getJSONObject(0);
        for (int i = 1; i < reviews.length(); i++) {
            if (reviews.getJSONObject(i).getString("time").compareTo(latest.getString("time")) > 0) latest = reviews.getJSONObject(i);
        }
        assertTrue(user.text(), user.text().contains("评论内容：" + latest.getString("content")));
    }

    @Test
    public void aReviewListPullThatFailsEndsItsRefresh() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("service_evaluation", "1");
        androidx.viewpager.widget.ViewPager pages = user.top().findViewById(R.id.viewPager);
        com.allavio.android.app.refresh.PullToRefreshListView list = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter())
                .getItem(0).getView().findViewById(R.id.activity_listview_id);
        ShopServer server = ShopServer.start();
        // Keeps the current listV3 handler so the finally block can put it back for the tests that
        // follow.
        ShopServer.Action board = server.action("/comments.html", "listV3");
        // From here, every review list request is answered with the Refused error.
        server.on("/comments.html", "listV3", r -> { throw new ShopServer.Refused("评价加载失败"); });
        try {
            list.setRefreshing();
            user.settle();
            // The pull must stop refreshing even though the request failed.
            assertTrue(!list.isRefreshing());
        } finally {
            server.on("/comments.html", "listV3", board);
        }
    }

    @Test
    public void aSavedServiceEvaluationMovesOnToTheNextGoodsOnce() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // Opens the service evaluation screen directly for order 880001, skipping the route.
        user.start(new Intent(RuntimeEnvironment.getApplication(), com.allavio.android.app.activity.myepet.myreply.ActivityServiceEvaluate.class)
                .putExtra("oid", "880001"));
        // A one-element array lets the anonymous listener count the events it receives.
        int[] next = {0};
        // Otto delivers to @Subscribe methods by their parameter type, so this listener counts
        // OnNextGoodsEvent posts.
        Object listener = new Object() {
            @com.squareup.otto.Subscribe
            public void nextGoods(com.allavio.android.app.ottoevent.goods.OnNextGoodsEvent event) {
                next[0]++;
            }
        };
        // Unregistered in finally so the listener never outlives this test on the shared bus.
        com.allavio.android.app.base.otto.BusProvider.getInstance().register(listener);
        try {
            // the save's answer, without the reward option; the user taps the dialog's button
            ((com.allavio.android.app.activity.myepet.myreply.ActivityServiceEvaluate) user.top())
                    .ResultSucceed(new JSONObject("{\"msg\":\"评价成功\",\"rewardMsg\":\"\"}"), 2);
            user.tap("知道了");
            // Exactly one next-goods event after the dialog's button is tapped.
            assertEquals(1, next[0]);
        } finally {
            com.allavio.android.app.base.otto.BusProvider.getInstance().unregister(listener);
        }
    }
}
