/*
 * Drives the bundle-menu activity through its answer callback and child clicks, checks
 * ManagerDpMenu's choice rules directly, and opens the multi-piece offer sheet on that activity to
 * test its rule list and quantity stepper. The shared LIST answer holds two bundles. w1 has a pick
 * limit of one (randomnum 1) and goods 11 already ticked. w2 has a limit of two over three goods.
 * Each test builds its own activity or manager, so only Robolectric's toast record is read across
 * steps.
 */
package com.allavio.android.app.activity.goods.detial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.manager.goods.detial.ManagerDpMenu;
import com.allavio.android.app.popup.goods.PopupSaleMoreAddPreferential;
import com.allavio.android.app.view.myedit.CNEditView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older bundle menu (getWithbuyList answer, choice rules) and the multi-piece offer sheet. */
@RunWith(RobolectricTestRunner.class)
public class BundleMenuAndOfferTest {

    /**
     * Group index 0 is w1 and index 1 is w2 in both the activity's list and the manager. Goods 11
     * starts with checked "1", which is why the first pick of another child in group 0 is refused.
     */
    private static final String LIST = "[{\"wtid\":\"w1\",\"title\":\"套餐一\",\"randomnum\":\"1\",\"goodslist\":"
            + "[{\"gid\":\"11\",\"checked\":\"1\"},{\"gid\":\"12\"}]},{\"wtid\":\"w2\",\"title\":\"套餐二\",\"randomnum\":\"2\","
            + "\"goodslist\":[{\"gid\":\"21\"},{\"gid\":\"22\"},{\"gid\":\"23\"}]}]";

    /**
     * Reads the tick from the entity behind the adapter rather than from any view, so it sees the
     * state the activity's clicks changed. The cast expects each child to be an EntityDpMenuGoods.
     */
    private static boolean checked(ExpandableListView list, int group, int child) {
        return ((EntityDpMenuGoods) list.getExpandableListAdapter().getChild(group, child)).isCheck();
    }

    @Test
    public void bundleMenuKeepsTheChoiceOfTheOpenGroupWithinItsLimit() throws Exception {
        // The activity is set up with pam1 holding the wtid values w1 and w2, and pam2, before any
        // answer arrives.
        ActivitydapeiMenu activity = Robolectric.buildActivity(ActivitydapeiMenu.class,
                new Intent().putExtra("pam1", "w1,w2").putExtra("pam2", "1001")).setup().get();
        // Calling CheckResult with a succeed answer skips the network. After it, the first group
        // is expected to be open.
        activity.CheckResult(ModeResult.SUCCEED, 1, "", new JSONObject("{\"code\":\"succeed\",\"list\":" + LIST + "}"));
        ExpandableListView list = activity.findViewById(R.id.expan_list_dp_goods);
        assertTrue(list.isGroupExpanded(0));

        activity.onChildClick(list, null, 0, 1, 0);       // group 1 allows one piece, 11 is already ticked
        // The refused pick is shown by this toast and leaves child 1 unticked.
        assertEquals("已经满足条件", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(list, 0, 1));
        activity.onChildClick(list, null, 0, 0, 0);       // untick 11, then 12 fits
        activity.onChildClick(list, null, 0, 1, 0);
        // With 11 unticked, group 0 has 0 picks, and 0 + 1 stays within the limit of one, so 12 is
        // taken.
        assertTrue(checked(list, 0, 1));

        list.expandGroup(1);                              // opening another group drops the first one's choice
        assertFalse(list.isGroupExpanded(0));
        assertFalse(checked(list, 0, 1));
        // After the choice was dropped, adding with a null view finds no bundle chosen and answers
        // with the toast asking for at least one.
        activity.Addcart(null);
        assertEquals("请至少选择一个套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerWithoutListClosesTheMenu() throws Exception {
        // Built without extras, so only the answer below decides what happens.
        ActivitydapeiMenu activity = Robolectric.buildActivity(ActivitydapeiMenu.class).setup().get();
        // A succeed answer without a list key counts as no bundles: a toast, and the activity
        // finishes.
        activity.CheckResult(ModeResult.SUCCEED, 1, "", new JSONObject("{\"code\":\"succeed\"}"));
        assertEquals("没有搭配套餐", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void managerSendsTheCurrentGroupsGoodsAndId() throws Exception {
        ManagerDpMenu manager = new ManagerDpMenu();
        // A fresh manager reports an empty string, not null, for its ids.
        assertEquals("", manager.getSelectedIds());
        manager.setInfos(new JSONArray(LIST));
        // Picks go to the current group. Group 1 is w2, with a limit of two.
        manager.setCurrentGroup(1);
        manager.selectGoods(1, 2);
        manager.selectGoods(1, 0);
        manager.selectGoods(1, 1);                        // third pick over the limit of two
        // Goods come out in list order and comma-joined, so 21 comes before 23 although 23 was
        // picked first. The refused third pick, 22, is absent.
        assertEquals("21,23", manager.getSelectedGoods());
        // Only the current group's wtid is sent.
        assertEquals("w2", manager.getSelectedIds());
        manager.clearGroup(1);
        // Clearing the group unticks its goods, leaving an empty string.
        assertEquals("", manager.getSelectedGoods());
        manager.setInfos(null);
        // A null array leaves the manager without infos rather than failing.
        assertFalse(manager.isHasInfos());
    }

    @Test
    public void offerRulesFollowTheQuantity() throws Exception {
        // The activity only hosts the sheet and gets no bundle answer here.
        ActivitydapeiMenu activity = Robolectric.buildActivity(ActivitydapeiMenu.class).setup().get();
        PopupSaleMoreAddPreferential sheet = new PopupSaleMoreAddPreferential(activity, 0);
        GoodsDetialManager goods = new GoodsDetialManager();
        goods.getInfo().setSubject("猫粮");
        goods.getInfo().setSale_price("12");
        sheet.showGoods(goods, "", false);
        ListView rules = sheet.findViewById(R.id.list_moreyh_rules);
        // Before any rules arrive, the rule list stays hidden.
        assertEquals(View.GONE, rules.getVisibility());

        // The rules arrive with the 3-piece rule first, and the sale price is 12.
        sheet.ResultSucceed(new JSONObject("{\"rules\":[{\"num\":3,\"price\":\"9\"},{\"num\":2,\"price\":\"10\"}],"
                + "\"good\":{\"sale_price\":\"12\"}}"), 1);
        assertEquals(View.VISIBLE, rules.getVisibility());
        rules.performItemClick(null, 1, 1);               // rules sorted by count: 2 pieces, 3 pieces
        CNEditView quantity = sheet.findViewById(R.id.myedit_goods_detial_formats_num);
        // Clicking the 3-piece rule sets the stepper to that rule's count.
        assertEquals(3, quantity.getNumber());
        String tip = ((TextView) sheet.findViewById(R.id.txt_moreyh_tip)).getText().toString();
        // The price is per piece: 3 × (12 − 9) = 9.00 saved. The 2-piece rule would give 2 × (12 −
        // 10) = 4.00.
        assertTrue(tip, tip.contains("节省：¥ 9.00"));

        // Picking the 2-piece rule sets the quantity to 2, so one tap on add reaches 3.
        rules.performItemClick(null, 0, 0);
        quantity.findViewById(R.id.edit_change_num_add).performClick();  // 2 -> 3 reaches the 3-piece rule
        assertEquals(3, quantity.getNumber());
        tip = ((TextView) sheet.findViewById(R.id.txt_moreyh_tip)).getText().toString();
        // The tip follows the quantity rather than the last clicked rule, so at 3 pieces the
        // 3-piece saving of 9.00 applies again.
        assertTrue(tip, tip.contains("节省：¥ 9.00"));
    }
}
