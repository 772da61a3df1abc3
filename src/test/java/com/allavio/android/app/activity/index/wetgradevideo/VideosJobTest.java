/*
 * Opens the hot-video list, the presell list and the single video page by route through UserSteps.
 * What they show is compared with the ShopServer store's videos, video_presells and goods. The
 * list tests read the activity's manager to compare titles in order, and one empties the store's
 * videos before a pull to refresh. The presell tests use type 0, passed in the route's JSON
 * parameter, and one edits a goods price in the store before start. Players are checked by the
 * address handed to the JCVideoPlayer or to the VideoView shadow.
 */
package com.allavio.android.app.activity.index.wetgradevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.entity.templeteindex.EntityWetGradeInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import android.widget.TextView;
import android.widget.VideoView;

import com.allavio.android.home.independent.HomeVideoSinglePage;

import org.robolectric.Shadows;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import shopserver.ShopServer;
import shopserver.Store;

/** The hot video list shows the store's videos; a tap opens the detail, whose player gets the video's address. */
@RunWith(RobolectricTestRunner.class)
public class VideosJobTest {

    @Test
    public void hotVideoListOpensADetailWhosePlayerGetsTheVideosAddress() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("hot_video", "");
        assertEquals(WetGradeListActivity.class, user.top().getClass());
        JSONArray videos = store.list("videos");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) titles.add(videos.getJSONObject(i).getString("title"));
        List<String> shown = new ArrayList<>();
        // Titles come from the manager's infos, so count and order must match the store's list
        // exactly, not only what fits on screen.
        for (EntityWetGradeInfo info : ((WetGradeListActivity) user.top()).getManager().getInfos()) shown.add(info.getTitle());
        assertEquals(titles, shown);
        assertTrue(user.text(), user.text().contains(titles.get(0)));

        JSONObject video = videos.getJSONObject(0);
        // Tapping the first video's title opens its detail.
        user.tap(video.getString("title"));
        Activity detail = user.top();
        assertEquals(WetGradeVideoDetailActivity.class, detail.getClass());
        // The player's id is looked up by name at run time through getIdentifier.
        JCVideoPlayer player = detail.findViewById(detail.getResources().getIdentifier("videoplayer", "id", detail.getPackageName()));
        // The player's url field must hold the video's link.
        assertEquals(video.getString("link"), player.url);
        // off wifi, the notice names the megabytes playing it takes
        assertTrue(user.text(), user.text().matches("(?s).*播放将使用[0-9.]+M手机流量.*") && user.text().contains(video.getString("video_size") + "M"));
        // The detail also shows the subject of the goods named by the video's first gid.
        String goods = store.goods(video.getJSONArray("gids").getString(0)).getString("subject");
        assertTrue(user.text(), user.text().contains(goods));
    }

    @Test
    public void hotVideoListPulledAfterTheStoreEmptiedShowsNoVideos() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("hot_video", "");
        WetGradeListActivity list = (WetGradeListActivity) user.top();
        // The first load filled the manager, so the empty result below comes from the refresh.
        assertTrue(list.getManager().getInfos().size() > 0);
        JSONArray videos = store.list("videos");
        while (videos.length() > 0) videos.remove(0);
        // Pulling with a null view asks again, and the empty reply must clear the old list rather
        // than keep it.
        list.onPullDownToRefresh(null);
        user.settle();
        assertEquals(0, list.getManager().getInfos().size());
    }

    @Test
    public void presellListsTheStoresPresellsOfItsTypeAndARowOpensItsVideo() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        // The route's JSON passes type 0 and menushow 1.
        user.startApp("fashions_presell", "{\"type\":\"0\",\"menushow\":\"1\"}");
        assertEquals(WetGradePresellActivity.class, user.top().getClass());
        JSONArray presells = store.list("video_presells");
        JSONObject shown = null;
        for (int i = 0; i < presells.length(); i++) {
            JSONObject p = presells.getJSONObject(i);
            String subject = store.goods(p.getString("gid")).getString("subject");
            // Each presell's goods subject shows exactly when its type is 0. shown keeps the last
            // type-0 presell for the tap below.
            assertEquals(user.text(), "0".equals(p.getString("type")), user.text().contains(subject));
            if ("0".equals(p.getString("type"))) shown = p;
        }

        user.tap(store.goods(shown.getString("gid")).getString("subject"));
        assertEquals(WetGradeVideoDetailActivity.class, user.top().getClass());
        JCVideoPlayer player = user.top().findViewById(user.top().getResources().getIdentifier("videoplayer", "id", user.top().getPackageName()));
        // The detail plays the link of the video whose vid the presell names.
        assertEquals(store.find("videos", "vid", shown.getString("vid")).getString("link"), player.url);
    }

    @Test
    public void presellRowOfAWholeNumberPriceShowsThatPrice() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        JSONArray presells = store.list("video_presells");
        JSONObject goods = null;
        // goods ends as the last type-0 presell's goods. Its price is set to 88 in the store
        // before the app starts.
        for (int i = 0; i < presells.length(); i++) {
            if ("0".equals(presells.getJSONObject(i).getString("type"))) goods = store.goods(presells.getJSONObject(i).getString("gid"));
        }
        goods.put("price", "88");
        user.startApp("fashions_presell", "{\"type\":\"0\",\"menushow\":\"1\"}");
        assertEquals(WetGradePresellActivity.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains(goods.getString("subject")));
        TextView price = user.top().findViewById(user.top().getResources().getIdentifier("item_price_id", "id", user.top().getPackageName()));
        TextView decimals = user.top().findViewById(user.top().getResources().getIdentifier("item_discount_id", "id", user.top().getPackageName()));
        // A whole-number price fills the price text with 88 and leaves the decimals text empty.
        assertEquals("88", price.getText().toString());
        assertEquals("", decimals.getText().toString());
    }

    @Test
    public void singleVideoPagePlaysTheAddressItIsGiven() throws Exception {
        UserSteps user = new UserSteps();
        // The second video's link goes in as the route's parameter.
        String link = ShopServer.start().store().list("videos").getJSONObject(1).getString("link");
        user.startApp("video_play", link);
        assertEquals(HomeVideoSinglePage.class, user.top().getClass());
        VideoView video = user.top().findViewById(user.top().getResources().getIdentifier("home_video_single_page", "id", user.top().getPackageName()));
        // The VideoView shadow records the URI string it was given.
        assertEquals(link, Shadows.shadowOf(video).getVideoURIString());
    }
}
