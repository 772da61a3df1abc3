/*
 * Walks the search route through UserSteps against the ShopServer store. The search page shows its
 * hot words, and an empty keyword keeps it on top. A hot word opens the goods list. A typed
 * keyword opens the comprehensive search, whose posts and Q&A tab are checked against store
 * records. Goods rows are built and compared with GoodsListJobTest's helpers, so the expected
 * order comes from that class.
 */
package com.allavio.android.app.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.search.ComprehensiveSearchActivity;
import com.allavio.android.app.goods.list.GoodsListActivity;
import com.allavio.android.app.goods.list.GoodsListJobTest;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import shopserver.Store;

/** The search page's hot words from the stand-in; an empty search stays put; a hot word lists its goods; a typed keyword finds the content and the questions that hold it. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void searchShowsHotWordsRefusesAnEmptyKeywordAndListsAWordsGoods() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("search", "");
        assertEquals(ActivitySearch.class, user.top().getClass());
        // Three hot words show and 猫砂 does not, which the second test then types itself.
        for (String word : new String[]{"狗粮", "肉干", "皇家"}) assertTrue(user.text(), user.text().contains(word));
        assertTrue(user.text(), !user.text().contains("猫砂"));

        TextView field = user.top().findViewById(R.id.index_search_edit);
        // The search action goes out with the field still empty; after settling, the search page
        // is still on top.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        user.settle();
        assertEquals(ActivitySearch.class, user.top().getClass());

        user.tap("狗粮"); // the top hot word finds the goods of 狗狗主粮 (the dog food): a page of three and the next
        assertEquals(GoodsListActivity.class, user.top().getClass());
        // Expected rows are the store subjects of goods 1001, 1002, 1003 and 1006, in that order.
        assertEquals(GoodsListJobTest.subjects(store, "1001", "1002", "1003", "1006"), GoodsListJobTest.rows(user));
    }

    @Test
    public void aTypedKeywordFindsTheContentAndTheQuestionsThatHoldIt() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("search", "");
        // Types into the field named by its id; the search action that follows carries this
        // keyword.
        user.type("index_search_edit", "猫砂");
        TextView field = user.top().findViewById(R.id.index_search_edit);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        user.settle();
        assertEquals(ComprehensiveSearchActivity.class, user.top().getClass());
        // Post 502 must be listed and post 504 must not, so the results follow the keyword.
        assertTrue(user.text(), user.text().contains(store.find("posts", "id", "502").getString("title")));
        assertTrue(user.text(), !user.text().contains(store.find("posts", "id", "504").getString("title")));

        ViewGroup tabs = user.top().findViewById(R.id.mTab); // the Q&A tab lists the questions that hold the keyword
        ((View) ((CommonNavigator) tabs.getChildAt(0)).getPagerTitleView(2)).performClick();
        user.settle();
        assertEquals(2, ((ViewPager) user.top().findViewById(R.id.mViewPager)).getCurrentItem());
        // Question 7005 must be listed and 7001 must not.
        assertTrue(user.text(), user.text().contains(store.find("questions", "qid", "7005").getString("question")));
        assertTrue(user.text(), !user.text().contains(store.find("questions", "qid", "7001").getString("question")));
    }
}
