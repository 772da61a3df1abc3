/*
 * Checks three parts on their own: the cycle category entity built from JSON, the medal coupon
 * entity's parse, and the collapsing text view's cut. They run on a plain Application with native
 * graphics, so the text is really measured.
 */
package com.allavio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavio.android.opgc.widget.ExpandableTextView;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsCateListEntity;
import com.allavio.android.user.entity.pet.medal.PetMedalTicket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Cycle-delivery category tabs, pet medal coupons and the collapsing text of the content screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPartEntitiesTest {

    @Test
    public void categoryTabIsCheckedOnlyWhenTheServerMarksIt() throws Exception {
        MyCycleGoodsCateListEntity food = new MyCycleGoodsCateListEntity(
                new JSONObject("{\"cate_id\":\"7\",\"cate_name\":\"主粮\",\"goods_num\":\"3\",\"checked\":1}"));
        assertEquals("7", food.getCate_id());
        assertEquals("主粮", food.getCate_name());
        assertEquals("3", food.getGoods_num());
        assertTrue(food.isCheck());
        // Without a checked key, the tab is not checked.
        assertFalse(new MyCycleGoodsCateListEntity(new JSONObject("{\"cate_id\":\"8\"}")).isCheck());
    }

    @Test
    public void couponIsAvailableWhenFlaggedAsOneOrTrue() throws Exception {
        PetMedalTicket ticket = new PetMedalTicket().parse(
                new JSONObject("{\"code\":\"c1\",\"name\":\"满减券\",\"value\":\"10\",\"content\":\"领取\",\"available\":1}"));
        assertEquals("c1", ticket.getCode());
        assertEquals("10", ticket.getValue());
        assertTrue(ticket.isAvailable());
        // available counts as set for the number 1 and for the boolean true; 0 leaves it unset.
        assertTrue(new PetMedalTicket().parse(new JSONObject("{\"available\":true}")).isAvailable());
        assertFalse(new PetMedalTicket().parse(new JSONObject("{\"available\":0}")).isAvailable());
    }

    @Test
    public void longTextCollapsesWithOpenSuffixShortTextStaysWhole() {
        ExpandableTextView view = new ExpandableTextView(RuntimeEnvironment.getApplication());
        // A width of 200 and two lines leave room for far fewer characters than the text has;
        // initWidth is called before any text is set.
        view.initWidth(200);
        view.setMaxLines(2);
        StringBuilder longText = new StringBuilder();
        // 40 repeats of a four-character word make 160 characters.
        for (int i = 0; i < 40; i++) {
            longText.append("宠物日记");
        }
        view.setOriginalText(longText);
        String shown = view.getText().toString();
        // The cut text must end with the "...全文" suffix and be shorter than the original.
        assertTrue(shown, shown.endsWith("...全文"));
        assertTrue(shown.length() < longText.length());

        // Text that fits is shown unchanged, without the suffix.
        view.setOriginalText("短");
        assertEquals("短", view.getText().toString());
    }
}
