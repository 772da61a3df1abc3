package com.allavio.android.app.activity.goods.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.goods.detial.ActivityGoodsDetialReply;
import com.allavio.android.app.entity.goods.detial.ask.EntityAskList;
import com.allavio.android.app.fragment.ask.GoodsAskListFragment;
import com.allavio.android.app.goods.independent.GoodsDetailJobTest;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/** The goods' reviews and questions from the goods detail; a question asked shows in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GoodsReviewsAsksJobTest {

    @Test
    public void reviewsQuestionsAndAskOne() throws Exception {
        UserSteps user = GoodsDetailJobTest.openGoods("1001");

        // the review block's head opens the goods' reviews, latest first, a page at a time
        user.tap("好评率75%");
        assertEquals(ActivityGoodsDetialReply.class, user.top().getClass());
        String text = user.text();
        assertTrue(text, text.indexOf("狗狗不太爱吃，挑食。") < text.indexOf("换粮一周没有软便，推荐。"));
        assertTrue(text, !text.contains("幼犬很爱吃") && text.contains("客服回复：吃完一整袋了，毛色变亮了。"));
        user.top().onBackPressed(); // the reviews page has no dialog: back closes it
        user.settle();

        // the questions row opens the questions, with a filter per type and its count
        RecyclerView list = user.top().findViewById(com.allavio.android.app.goods.R.id.rv_commodity_details_template);
        list.scrollToPosition(list.getAdapter().getItemCount() - 3);
        user.settle();
        user.tap("查看全部");
        assertEquals(ActivityGoodsDetialAsk.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("全部(4)") && user.text().contains("库存配送(1)"));
        // the rows of the questions, latest first, laid out under the filters
        assertTrue(user.text(), user.text().contains(ShopServer.start().store().find("questions", "qid", "7004").getString("question")));

        // ask one of a type; it is kept and the list, pulled down, starts with it
        user.tap("我要咨询");
        assertEquals(ActivityAskPost.class, user.top().getClass());
        user.tap("库存配送");
        user.type("edittext_goods_ask_post", "8kg 装能发顺丰吗？");
        user.tap("提交");
        JSONArray questions = ShopServer.start().store().list("questions");
        JSONObject asked = questions.getJSONObject(questions.length() - 1);
        assertEquals("8kg 装能发顺丰吗？", asked.getString("question"));
        assertEquals("2", asked.getString("typeid"));
        assertEquals(ActivityGoodsDetialAsk.class, user.top().getClass());
        GoodsAskListFragment all = (GoodsAskListFragment) ((FragmentActivity) user.top()).getSupportFragmentManager().getFragments().get(0);
        PullToRefreshListView pull = all.getView().findViewById(R.id.activity_listview_id);
        all.onPullDownToRefresh(pull);
        user.settle();
        ListView rows = pull.getRefreshableView();
        assertEquals("8kg 装能发顺丰吗？", ((EntityAskList) rows.getAdapter().getItem(rows.getHeaderViewsCount())).getQuestime());
    }
}
