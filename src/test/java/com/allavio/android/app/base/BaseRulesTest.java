package com.allavio.android.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.view.grouped.BaseViewHolder;
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Rules of the base part the cart list and the goods history rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRulesTest {

    /** Two shop groups as the cart shows them: the first with header, 2 goods and footer, the second with 1 goods only. */
    private static class CartLikeAdapter extends GroupedRecyclerViewAdapter {
        CartLikeAdapter() {
            super(null);
        }

        @Override public int getGroupCount() { return 2; }
        @Override public int getChildrenCount(int g) { return g == 0 ? 2 : 1; }
        @Override public boolean hasHeader(int g) { return g == 0; }
        @Override public boolean hasFooter(int g) { return g == 0; }
        @Override public int getHeaderLayout(int viewType) { return 0; }
        @Override public int getFooterLayout(int viewType) { return 0; }
        @Override public int getChildLayout(int viewType) { return 0; }
        @Override public int getChildViewType(int g, int c) { return g == 1 ? 33 : super.getChildViewType(g, c); }
        @Override public void onBindHeaderViewHolder(BaseViewHolder h, int g) { }
        @Override public void onBindFooterViewHolder(BaseViewHolder h, int g) { }
        @Override public void onBindChildViewHolder(BaseViewHolder h, int g, int c) { }
    }

    @Test
    public void groupedAdapterMapsListPositionsToGroupsHeadersChildrenAndFooters() {
        CartLikeAdapter adapter = new CartLikeAdapter();
        assertEquals(5, adapter.getItemCount());
        assertEquals(GroupedRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_CHILD, adapter.getItemViewType(2));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_FOOTER, adapter.getItemViewType(3));
        assertEquals(33, adapter.getItemViewType(4));
        assertEquals(0, adapter.getGroupPositionForPosition(3));
        assertEquals(1, adapter.getGroupPositionForPosition(4));
        assertEquals(-1, adapter.getGroupPositionForPosition(5));
        assertEquals(4, adapter.getPositionForGroupHeader(1));
    }

    @Test
    public void goodsRecordIdsSplitAndJoinBackInOrder() {
        List<String> ids = StringUtil.FormatList(StringUtil.getcountString("3,5,7", ','));
        ids.remove("5");
        ids.add(0, "5");
        assertEquals("5,3,7", StringUtil.getString(StringUtil.FormatString(ids), ','));
        assertEquals("", StringUtil.formatToStringByfuhao(null, ','));
        assertEquals("a|b", StringUtil.formatToStringByfuhao(Arrays.asList("a", "b"), '|'));
    }

    @Test
    public void textChecksAndHighlight() {
        assertTrue(StringUtil.isMobileNO("13800000000"));
        assertFalse(StringUtil.isMobileNO("23800000000"));
        assertFalse(StringUtil.isMobileNO("1380000000"));
        assertTrue(StringUtil.isEmptyJSONArray(new JSONArray()));
        assertEquals("", StringUtil.getValue(null));
        assertEquals("call <font color='#FC6E51'>Lin</font> at 9", StringUtil.ReplaceAll("call Lin at 9", "Lin", "#FC6E51"));
        assertEquals("no change", StringUtil.ReplaceAll("no change", "", "#FC6E51"));
    }
}
