/*
 * Opens content-area screens from their targets and compares what they show with the ShopServer
 * store. It covers the content tab's web page, the union tab bar's titles, the expert list and an
 * expert's page, and pet knowledge of a type. On a person's page it checks the rows, that roles
 * stop at five and that the list empties after its posts are deleted. For a video it checks a
 * stored like, and that a comment sent after loading more is listed once. The helpers find the
 * pull-to-refresh list on the top screen and the first RecyclerView in a view tree.
 */
package com.allavio.android.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.adorableclawunion.ActivityAdorableclawUnion;
import com.allavio.android.app.activity.adorableclawunion.AdorableClawUnionListActivity;
import com.allavio.android.app.activity.index.expert.ExpertDetailActiviyty;
import com.allavio.android.app.activity.index.expert.ExpertListActiviyty;
import com.allavio.android.app.activity.myepet.ActivityPetKnowledge;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.fragment.web.OPGCFragmentWebView;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.adorableclawunion.ExperientialTeacherTab;
import com.allavio.android.opgc.activity.VideoDetailsActivity;
import com.allavio.android.opgc.adapter.VideoDetailsAdapter;
import com.allavio.android.opgc.bean.VideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/** The content area's other screens from their server targets: the content tab, experts, pet knowledge, a person's page, a video's like and comments. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Re-read on each call, since the top screen changes as targets open.
     */
    private static ListView list(UserSteps user) {
        return ((PullToRefreshListView) user.top().findViewById(R.id.activity_listview_id)).getRefreshableView();
    }

    /**
     * Depth-first search of the view tree; returns the first RecyclerView found, or null if there
     * is none.
     */
    private static RecyclerView recycler(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void contentTabLoadsTheContentPage() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("backtohome", "");
        // After the bottom-bar tap, the content tab is the OPGCFragmentWebView that is not hidden;
        // if several match, the last wins.
        user.tap("navigation_bottom_crossrider_layout");
        OPGCFragmentWebView tab = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) user.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OPGCFragmentWebView && !f.isHidden()) tab = (OPGCFragmentWebView) f;
        }
        assertTrue(user.report(), tab != null);
        android.webkit.WebView web = tab.getView().findViewById(R.id.swipe_target);
        // The loaded address must be the content page with a pet_id query.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://wap.shop.example/app/opgc/main_new?pet_id="));
    }

    /** The union screen opens with its tab bar; titles given again rename its tabs, and a text set past the last tab goes to the last. */
    @Test
    public void unionScreenTabBarTakesItsTitles() throws Exception {
        UserSteps user = new UserSteps();
        user.start(new Intent(RuntimeEnvironment.getApplication(), ActivityAdorableclawUnion.class));
        assertTrue(user.report(), user.top() instanceof ActivityAdorableclawUnion);
        ExperientialTeacherTab tab = user.top().findViewById(R.id.myTabSale);
        RadioGroup tabs = tab.findViewById(R.id.custom_view_mytoptab_group);
        tab.setTabItems(new String[]{"狗狗", "猫猫"});
        user.settle();
        // The first titles fill the tabs in order, so tab 1 shows the second title.
        assertEquals("猫猫", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        // the titles again (e.g. with counts): the same tabs renamed
        tab.setTabItems(new String[]{"狗狗(2)", "猫猫(3)"});
        // Setting titles again renames the existing tabs rather than adding new ones.
        user.settle();
        assertEquals("猫猫(3)", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        // a position from 0: the tab count itself falls on the last tab
        tab.setTextItem(2, "猫猫(4)");
        // Position 2 with only two tabs lands on tab 1, the last.
        assertEquals("猫猫(4)", ((RadioButton) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void expertsKnowledgeAndAPersonsPageShowTheStore() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("expert_list", "");
        assertTrue(user.report(), user.top() instanceof ExpertListActiviyty);
        // Rows come back in list order, one per expert in the store.
        List<String> experts = ContentSteps.rows(list(user));
        JSONArray all = store.list("experts");
        assertEquals(all.length(), experts.size());
        for (int i = 0; i < all.length(); i++) {
            // Each row must show the title and honor of the store's expert at the same index.
            assertTrue(experts.get(i), experts.get(i).contains(all.getJSONObject(i).getString("title")) && experts.get(i).contains(all.getJSONObject(i).getString("honor")));
        }

        // an expert's row opens the expert's page with the expert's articles
        list(user).performItemClick(null, list(user).getHeaderViewsCount(), 0);
        // The click lands at the header count, i.e. the first expert row past any headers.
        user.settle();
        assertTrue(user.report(), user.top() instanceof ExpertDetailActiviyty);
        JSONObject first = all.getJSONObject(0);
        StringBuilder header = new StringBuilder();
        // Builds the header text from each header view so it can be searched.
        for (int i = 0; i < list(user).getHeaderViewsCount(); i++) ContentSteps.collect(list(user).getAdapter().getView(i, null, list(user)), header);
        // The header joins honor and title with a middle dot.
        assertTrue(header.toString(), header.toString().contains(first.getString("honor") + "·" + first.getString("title")));
        int articles = 0;
        for (int i = 0; i < store.list("expert_articles").length(); i++) {
            if (store.list("expert_articles").getJSONObject(i).getString("specialId").equals(first.getString("specialId"))) articles++;
        }
        // The expert's article count, taken from the store by specialId, must appear in the
        // header.
        assertTrue(header.toString().contains("( " + articles + "篇 )"));
        // Article rows are the adapter count minus header and footer views.
        assertEquals(articles, list(user).getAdapter().getCount() - list(user).getHeaderViewsCount() - list(user).getFooterViewsCount());

        // pet knowledge of a type, for the current pet type
        new EntityAdvInfo("knowledge_list", "4623").Go(user.top());
        // Opens pet knowledge of type 4623.
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityPetKnowledge);
        int knowledge = 0;
        for (int i = 0; i < store.list("knowledge").length(); i++) {
            JSONObject k = store.list("knowledge").getJSONObject(i);
            // A knowledge entry counts only if both its type and its pet_type match the current
            // config.
            if (k.getString("type").equals("4623") && k.getString("pet_type").equals(app.config.AppConfig.petType)) knowledge++;
        }
        RecyclerView knows = user.top().findViewById(R.id.listRecyclerView);
        assertEquals(knowledge, knows.getAdapter().getItemCount());

        // a person's page: the author's name and posts
        new EntityAdvInfo("mengzhua_personhome", "202").Go(user.top());
        // Opens the page of author 202.
        user.settle();
        assertTrue(user.report(), user.top() instanceof AdorableClawUnionListActivity);
        assertTrue(user.text().contains("喵星观察员的个人主页"));
        int posts = 0;
        // The page lists exactly the store's posts whose author is 202.
        for (int i = 0; i < store.list("posts").length(); i++) if (store.list("posts").getJSONObject(i).getString("author").equals("202")) posts++;
        assertEquals(posts, ContentSteps.rows(list(user)).size());
    }

    @Test
    public void aPersonsPageShowsTheFirstFiveOfMoreRoles() throws Exception {
        UserSteps user = new UserSteps();
        JSONArray roles = new JSONArray();
        // Six roles, all in the same colours, differing only in title number.
        for (int i = 1; i <= 6; i++) roles.put(new JSONObject().put("title", "角色" + i).put("color", "#FFFFFF").put("background", "#9C6ADE"));
        // Attaches the roles to author 202 in the store before the page is opened.
        ShopServer.start().store().find("content_authors", "uid", "202").put("role", roles);
        user.startApp("mengzhua_personhome", "202");
        assertTrue(user.report(), user.top() instanceof AdorableClawUnionListActivity);
        for (int i = 1; i <= 5; i++) assertTrue(user.text(), user.text().contains("角色" + i));
        // Only the first five roles show, and the sixth is left out.
        assertTrue(user.text(), !user.text().contains("角色6"));
    }

    @Test
    public void aPersonsPageWhosePostsAreGoneShowsNoneAfterAPullDown() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("mengzhua_personhome", "202");
        assertTrue(user.report(), !ContentSteps.rows(list(user)).isEmpty());
        JSONArray posts = ShopServer.start().store().list("posts");
        // Walks backwards so each removal does not shift the indices still to be visited.
        for (int i = posts.length() - 1; i >= 0; i--) if (posts.getJSONObject(i).getString("author").equals("202")) posts.remove(i);
        ((AdorableClawUnionListActivity) user.top()).onPullDownToRefresh(null);
        // The pull-down is called directly; after settling, the reload finds no posts and the list
        // must be empty.
        user.settle();
        assertEquals(0, ContentSteps.rows(list(user)).size());
    }

    @Test
    public void aLikeOnAContentVideoIsKept() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        user.startApp("cuteBookVideo", "{\"id\":802}");
        assertTrue(user.report(), user.top() instanceof VideoDetailsActivity);
        JSONObject video = store.find("content_videos", "id", "802");
        assertTrue(user.text().contains(video.getString("title")));
        // The like count is read from the store and must already be on screen.
        int likes = video.getInt("zan_num");
        assertTrue(user.text().contains(String.valueOf(likes)));
        user.tap("mIvZan");
        boolean kept = false;
        JSONArray marks = store.list("post_zans");
        // The like is kept only if a stored mark has id 802 and uid "1".
        for (int i = 0; i < marks.length(); i++) kept |= marks.getJSONObject(i).getString("id").equals("802") && marks.getJSONObject(i).getString("uid").equals("1");
        assertTrue(kept);
        VideoBean shown = (VideoBean) ((VideoDetailsAdapter) recycler(user.top().getWindow().getDecorView()).getAdapter()).getData().get(0);
        assertTrue(shown.is_zan());
        // The first adapter item is the video itself, now marked liked with one more like.
        assertEquals(likes + 1, shown.getZan_num());
    }

    @Test
    public void aCommentSentAfterLoadingMoreShowsEachCommentOnce() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        user.startApp("cuteBookVideo", "{\"id\":801}");
        user.tap("mLlComment");
        ((SmartRefreshLayout) user.dialog().findViewById(R.id.mRefresh)).autoLoadMore();
        // Opens the comment dialog and forces a load-more before sending a comment.
        user.settle();
        user.type("mEtInPut", "好可爱");
        user.tap("mTvSend");
        int top = 0;
        JSONArray comments = store.list("post_comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject c = comments.getJSONObject(i);
            // Top-level comments are those for post 801 with no reply_to.
            if (c.optString("article_id").equals("801") && c.optString("reply_to").isEmpty()) top++;
        }
        assertEquals(2, top);
        // The list must hold as many items as the store has top-level comments, so the comment
        // sent is not shown twice.
        assertEquals(top, ((RecyclerView) user.dialog().findViewById(R.id.mCommentListView)).getAdapter().getItemCount());
    }
}
