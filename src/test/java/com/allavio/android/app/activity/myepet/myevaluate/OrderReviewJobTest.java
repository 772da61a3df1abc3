package com.allavio.android.app.activity.myepet.myevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** J10: the account's orders waiting for a review; writing one with stars and text; the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderReviewJobTest {

    /** The account's received orders with a goods it has not reviewed, from the store. */
    private static int waiting(Store store, JSONObject account) throws Exception {
        JSONArray orders = store.owned("orders", account), reviews = store.owned("reviews", account);
        int count = 0;
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONArray lines = order.optJSONArray("goods");
            boolean open = false;
            for (int j = 0; "received".equals(order.optString("status")) && lines != null && j < lines.length(); j++) {
                boolean done = false;
                for (int k = 0; k < reviews.length(); k++) {
                    done |= reviews.getJSONObject(k).optString("oid").equals(order.optString("oid"))
                            && reviews.getJSONObject(k).optString("gid").equals(lines.getJSONObject(j).optString("gid"));
                }
                open |= !done;
            }
            if (open) count++;
        }
        return count;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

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
        user.logIn("13800000000");
        user.startApp("my_replys", "{}");
        assertEquals(ActivityMyEvaluate.class, user.top().getClass());
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        // the account's received orders with goods to review, from the store, latest first (the list's refresh layout
        // gives it no height here, so it is laid out at the screen's size before its row is tapped)
        androidx.fragment.app.Fragment wait = ((androidx.fragment.app.FragmentActivity) user.top()).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = wait.getView().findViewById(R.id.listRecyclerView);
        assertEquals(waiting(store, account), rows.getAdapter().getItemCount());
        EntityMyWaitEvaluate order = (EntityMyWaitEvaluate) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("880002", order.getOid());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2400);
        withText(rows.getChildAt(0), "评价").performClick();
        user.settle();

        // the review form of that order: its goods, stars and text; publishing asks once more, then saves
        assertEquals(ActivityMyOrderEvaluate.class, user.top().getClass());
        JSONObject goods = store.goods("2003");
        assertTrue(user.text(), user.text().contains(goods.getString("subject")));
        first(user.top().findViewById(R.id.grade_good), RatingBar.class).setRating(4);
        ((EditText) user.top().findViewById(R.id.editText)).setText("猫咪很爱吃，会回购。");
        user.tap("发布");
        user.tap("残忍离开");
        JSONObject review = store.owned("reviews", account).getJSONObject(store.owned("reviews", account).length() - 1);
        assertEquals("880002", review.getString("oid"));
        assertEquals("2003", review.getString("gid"));
        assertEquals(4, review.getInt("point"));
        assertEquals("猫咪很爱吃，会回购。", review.getString("content"));

        // the success page, with the orders still waiting
        assertEquals(ActivityMyOrderEvaluateSuccess.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("评价成功") && user.text().contains("您评价了1件商品"));
    }
}
