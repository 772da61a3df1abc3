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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import shopserver.ShopServer;
import shopserver.Store;

/** J28: the hot video list shows the store's videos; a tap opens the detail, whose player gets the video's address. */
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
        for (EntityWetGradeInfo info : ((WetGradeListActivity) user.top()).getManager().getInfos()) shown.add(info.getTitle());
        assertEquals(titles, shown);
        assertTrue(user.text(), user.text().contains(titles.get(0)));

        JSONObject video = videos.getJSONObject(0);
        user.tap(video.getString("title"));
        Activity detail = user.top();
        assertEquals(WetGradeVideoDetailActivity.class, detail.getClass());
        JCVideoPlayer player = detail.findViewById(detail.getResources().getIdentifier("videoplayer", "id", detail.getPackageName()));
        assertEquals(video.getString("link"), player.url);
        String goods = store.goods(video.getJSONArray("gids").getString(0)).getString("subject");
        assertTrue(user.text(), user.text().contains(goods));
    }
}
