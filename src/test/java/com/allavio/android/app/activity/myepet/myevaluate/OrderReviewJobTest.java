package com.allavio.android.app.activity.myepet.myevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** J10: the account's orders waiting for a review, (partly: the list from the store). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderReviewJobTest {

    @Test
    public void waitingOrdersWriteAReview() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("my_replys", "{}");
        System.out.println(user.report());
        assertEquals(ActivityMyEvaluate.class, user.top().getClass());
        // the account's received orders with goods to review, from the store (the list's rows are not laid out yet: its
        // refresh layout gives the list no height here, so the rows are read from its adapter)
        androidx.fragment.app.Fragment wait = ((androidx.fragment.app.FragmentActivity) user.top()).getSupportFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView rows = wait.getView().findViewById(R.id.listRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("880002", ((com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getOid());
    }
}
