/*
 * Builds a sort row from JSON through the EntitySelectInfo constructor, which makes one choice per
 * element of rows and takes each choice's checked flag. setItemCheck(position) then marks only
 * that choice, and getValue and getTip follow it. A position past the end unchecks every choice,
 * and the value and tip fall back to the row's own varname and name.
 */
package com.allavio.android.app.entity.goods.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The goods-list sort row: the picked choice gives the value sent and the tip shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntitySelectInfoTest {

    /**
     * Two choices, the first checked from the start by "checked":1.
     */
    private static EntitySelectInfo sortRow() throws Exception {
        return new EntitySelectInfo(new JSONObject("{\"varname\":\"orderby\",\"name\":\"排序\",\"rows\":["
                + "{\"id\":1,\"name\":\"默认\",\"value\":\"def_desc\",\"checked\":1},"
                + "{\"id\":2,\"name\":\"销量\",\"value\":\"sold_desc\"}]}"));
    }

    @Test
    public void pickingAChoiceChecksOnlyItAndTakesItsValueAndTip() throws Exception {
        EntitySelectInfo info = sortRow();
        assertEquals(2, info.getEntitySelectInfos().size());
        assertTrue(info.getEntitySelectInfos().get(0).isCheck());

        // Position 1 is the second choice, 销量, whose value is sold_desc.
        info.setItemCheck(1);

        assertFalse(info.getEntitySelectInfos().get(0).isCheck());
        assertTrue(info.getEntitySelectInfos().get(1).isCheck());
        assertEquals("sold_desc", info.getValue());
        assertEquals("销量", info.getTip());
    }

    @Test
    public void aPositionOutsideTheRowUnchecksAllAndKeepsTheRowValues() throws Exception {
        EntitySelectInfo info = sortRow();

        // With two choices, 5 matches none of them.
        info.setItemCheck(5);

        assertFalse(info.getEntitySelectInfos().get(0).isCheck());
        assertFalse(info.getEntitySelectInfos().get(1).isCheck());
        assertEquals("orderby", info.getValue());
        assertEquals("排序", info.getTip());
    }
}
