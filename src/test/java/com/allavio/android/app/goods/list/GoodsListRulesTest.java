/*
 * Calls GoodsListAPIForGoods.httpInitData directly with a listener that keeps only the success
 * JSON, lets UserSteps.settle run the pending work, and then collects the gid of each row under
 * data.lists. Assertions compare ordered gid lists, so the order of the rows is checked as well as
 * which rows appear. AppConfig.petType is static state: the first test sets it to cat and sets it
 * back to dog on its last line.
 */
package com.allavio.android.app.goods.list;

import static org.junit.Assert.assertEquals;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.goods.list.mvp.model.GoodsListAPIForGoods;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;

/** The rules a goods list rests on, asked through the app's list request: pet type, filters, sorts, paging. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListRulesTest {

    /**
     * Used only for settle(), which runs pending work until the list response has been delivered.
     */
    private final UserSteps user = new UserSteps();

    /** The gids of the list the app's request gets for a page, keyword, category and filter/sort params. */
    private List<String> list(int page, String keyword, String cateid, String sort, HashMap<String, String> filters) throws Exception {
        // A one-element array lets the anonymous listener store its result, because a local
        // variable captured by the listener cannot be reassigned.
        JSONObject[] answer = new JSONObject[1];
        GoodsListAPIForGoods api = new GoodsListAPIForGoods();
        api.setContext(RuntimeEnvironment.getApplication());
        // Across the calls only page, keyword, cateid, sort and filters change; every other
        // argument stays fixed.
        api.httpInitData(1, page, keyword, "", cateid, null, sort, false, false, null, filters, null, -1, new OnPostResultListener() {
            public void resultFirst(int code, Object... v) { }
            // Only success is recorded. On any other outcome answer[0] stays null and the next
            // lookup throws, which fails the test.
            public void ResultSucceed(JSONObject data, int code, Object... v) { answer[0] = data; }
            public void ResultFailed(int code, String msg, Object... v) { }
            public void ResultFinal(int code, Object... v) { }
            public void onHttpLoading(int p, long c, long cur, boolean up, Object... v) { }
            public void resultOtherMode(JSONObject data, int code, Object... v) { }
        });
        user.settle();
        List<String> gids = new ArrayList<>();
        JSONArray rows = answer[0].getJSONObject("data").optJSONArray("lists");
        // A response without lists gives an empty list, as page 3 for cat does.
        for (int i = 0; rows != null && i < rows.length(); i++) gids.add(rows.getJSONObject(i).getJSONObject("data").getString("gid"));
        return gids;
    }

    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        // Keys and values alternate: params("price", "0-200") gives {price=0-200}. An odd count
        // throws on the last key.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    @Test
    public void petTypeChoosesTheGoodsAndAKeywordSearchesAll() throws Exception {
        AppConfig.petType = "cat";
        assertEquals(List.of("2001", "2002", "2003"), list(1, "", "", "", null));
        assertEquals(List.of("2004", "2005", "2006"), list(2, "", "", "", null));
        // Three rows per page, so the six cat goods end on page 2.
        assertEquals(List.of(), list(3, "", "", "", null));
        // With a keyword, dog goods come back even though petType is cat; they are also filtered
        // to a price of 0 to 200 and sorted by price ascending.
        assertEquals(List.of("1005", "1001"), list(1, "皇家", "", "{\"orderby\":\"price_asc\"}", params("price", "0-200")));
        AppConfig.petType = "dog";
    }

    @Test
    public void filtersNarrowAndSortsOrderTheCategory() throws Exception {
        assertEquals(List.of("1003", "1002", "1001"), list(1, "", "1", "{\"orderby\":\"price_desc\"}", null));
        // Comma-separated price ranges combine, and stock 1 narrows the result further.
        assertEquals(List.of("1004", "1001", "1005"), list(1, "", "", "{\"orderby\":\"sold_desc\"}", params("price", "0-50,50-200", "stock", "1")));
        assertEquals(List.of("1003", "1006"), list(1, "", "1", "", params("brandid", "102")));
        // Adding stock to the brand filter narrows 1003 and 1006 down to 1006.
        assertEquals(List.of("1006"), list(1, "", "1", "", params("brandid", "102", "stock", "1")));
    }
}
