/*
 * Plays a user through the content screen opened from the "opgc_activity" target against the
 * ShopServer store. The column names must all show, and the visible column's cards must match the
 * store's posts with cid 1, in order. A favourite must flip the card's flag, raise its count by
 * one and be stored for uid 1. The card's target opens the comment page, whose rows match the
 * stored comments for that post, and a comment sent is stored and shown first.
 */
package com.allavio.android.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.adorableclawunion.CommentPageActivity;
import com.allavio.android.opgc.adapter.OPGCMainAdapter;
import com.allavio.android.opgc.fragment.OPGCFragmentTemplate;
import com.allavio.android.opgc.fragment.OPGCMainFragment;
import com.allavio.android.opgc.independent.OPGCIndependentActivity;
import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.TemplateModel1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/** The content screen from a server target: the store's columns and posts, a favourite and a comment kept. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {

    /**
     * Looks inside each OPGCMainFragment's child fragments for the template fragment whose
     * user-visible hint is set, i.e. the column on screen. Fails the test if there is none.
     */
    static OPGCFragmentTemplate shownColumn(FragmentActivity activity) {
        for (Fragment main : activity.getSupportFragmentManager().getFragments()) {
            if (!(main instanceof OPGCMainFragment)) continue;
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof OPGCFragmentTemplate && f.getUserVisibleHint()) return (OPGCFragmentTemplate) f;
            }
        }
        throw new AssertionError("no column shown");
    }

    @Test
    public void contentColumnsShowTheStorePostsAndAFavouriteAndACommentAreKept() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("opgc_activity", "");
        Store store = ShopServer.start().store();
        assertTrue(user.top() instanceof OPGCIndependentActivity);
        JSONArray columns = store.list("content_columns");
        // Every column name in the store must appear somewhere in the screen's text.
        for (int i = 0; i < columns.length(); i++) assertTrue(user.text().contains(columns.getJSONObject(i).getString("name")));

        // the first column lists the store's posts of its cid
        OPGCFragmentTemplate column = shownColumn((FragmentActivity) user.top());
        // Only TemplateModel1 entries count as post cards; other entity kinds in the adapter are
        // skipped.
        RecyclerView list = column.getView().findViewById(R.id.rv_opgc_template);
        List<TemplateModel1> cards = new ArrayList<>();
        for (BasicTemplateEntity e : ((OPGCMainAdapter) list.getAdapter()).getData()) if (e instanceof TemplateModel1) cards.add((TemplateModel1) e);
        List<String> expected = new ArrayList<>();
        JSONArray posts = store.list("posts");
        // Expected titles are the store's posts with cid "1", in store order; comparing lists
        // checks order as well as content.
        for (int i = 0; i < posts.length(); i++) if (posts.getJSONObject(i).getString("cid").equals("1")) expected.add(posts.getJSONObject(i).getString("title"));
        List<String> shown = new ArrayList<>();
        for (TemplateModel1 card : cards) shown.add(card.getData().getTitle());
        assertEquals(expected, shown);

        // favourite the first card (its star calls the column's listener): kept and counted
        TemplateModel1 first = cards.get(0);
        // Id and favourite count are read before the click so the change can be measured.
        String id = String.valueOf(first.getData().getId());
        int favs = Integer.parseInt(first.getData().getFavnums());
        column.onFavItemClick(id, "0");
        // Lets the favourite request and its reply run before the card is read.
        user.settle();
        assertEquals(1, first.getData().getIs_fav());
        // The count rises by one, e.g. "4" becomes "5".
        assertEquals(String.valueOf(favs + 1), first.getData().getFavnums());
        boolean kept = false;
        JSONArray marks = store.list("post_favs");
        // Kept only if some stored mark has both this post id and uid "1".
        for (int i = 0; i < marks.length(); i++) kept |= marks.getJSONObject(i).getString("id").equals(id) && marks.getJSONObject(i).getString("uid").equals("1");
        assertTrue(kept);

        // the card opens the post's comments, newest first; a comment sent is kept and shown on top
        first.getData().getTarget().Go(user.top());
        // Opening the card's target must land on the comment page.
        user.settle();
        assertTrue(user.top() instanceof CommentPageActivity);
        ListView comments = ((com.allavio.android.app.refresh.PullToRefreshListView) user.top().findViewById(R.id.activity_listview_id)).getRefreshableView();
        int before = 0;
        // Counts the stored comments for this post before sending; the page must show exactly that
        // many rows.
        for (int i = 0; i < store.list("post_comments").length(); i++) if (store.list("post_comments").getJSONObject(i).getString("article_id").equals(id)) before++;
        assertEquals(before, ContentSteps.rows(comments).size());
        user.type("ed_content", "洗完记得吹干");
        user.tap("tv_send");
        // The last stored comment is the one just sent.
        JSONObject added = store.list("post_comments").getJSONObject(store.list("post_comments").length() - 1);
        assertEquals("洗完记得吹干", added.getString("content"));
        assertEquals(id, added.getString("article_id"));
        assertEquals("1", added.getString("uid"));
        // The new comment is shown in the top row.
        assertTrue(ContentSteps.rows(comments).get(0).contains("洗完记得吹干"));
    }
}
