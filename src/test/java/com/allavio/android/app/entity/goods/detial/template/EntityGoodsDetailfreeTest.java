/*
 * Parses the free-services row of a goods detail with FormatByJSON. The row keeps its type and
 * index and builds one EntityGoodsDetailfreeItem per element of list. The second case parses twice
 * into the same row, showing that the list is rebuilt and not appended to.
 */
package com.allavio.android.app.entity.goods.detial.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The free-services row of the goods detail page: its row type and the services it lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityGoodsDetailfreeTest {

    @Test
    public void takesItsRowTypeAndEveryServiceWithItsLink() throws Exception {
        EntityGoodsDetailfree row = new EntityGoodsDetailfree();
        // The first service carries is_delete and a target object; the second leaves both out, so
        // it shows the defaults.
        row.FormatByJSON(new JSONObject("{\"type\":2,\"index\":4,\"list\":["
                + "{\"icon\":\"a.png\",\"name\":\"运费\",\"value\":\"¥10\",\"is_delete\":1,\"target\":{\"mode\":\"web\",\"param\":\"u\"}},"
                + "{\"icon\":\"b.png\",\"name\":\"包邮\",\"value\":\"满99\"}]}"));

        assertEquals(2, row.getItemType());
        assertEquals(4, row.getIndex());
        assertEquals(2, row.getItemList().size());
        EntityGoodsDetailfreeItem first = row.getItemList().get(0);
        assertEquals("运费", first.getName());
        assertEquals(1, first.getIs_delete());
        assertNotNull(first.getTarget());
        // The target is kept as a JSON object, so its mode is read with optString.
        assertEquals("web", first.getTarget().optString("mode"));
        // A missing is_delete reads as 0 and a missing target as null.
        assertEquals(0, row.getItemList().get(1).getIs_delete());
        assertNull(row.getItemList().get(1).getTarget());
    }

    @Test
    public void parsingAgainReplacesTheServices() throws Exception {
        EntityGoodsDetailfree row = new EntityGoodsDetailfree();
        row.FormatByJSON(new JSONObject("{\"type\":2,\"list\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"));
        row.FormatByJSON(new JSONObject("{\"type\":2,\"list\":[{\"name\":\"c\"}]}"));

        // Two services, then one, leave just one: the second answer's "c".
        assertEquals(1, row.getItemList().size());
        assertEquals("c", row.getItemList().get(0).getName());
    }
}
