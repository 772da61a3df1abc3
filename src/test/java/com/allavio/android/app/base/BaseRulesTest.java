/*
 * Runs Robolectric checks on base widgets and helpers. It covers the grouped adapter's position
 * mapping and the string helpers that split, join and highlight text. It checks that the
 * ratio-sized image and group views lay out again after a new ratio, that a tag paints its touch
 * ripple into a bitmap, and that an up/down margin animation ends at its target. Each test builds
 * its own objects. The view tests attach their views to an activity and drain the main looper so
 * layout and animation run before anything is read.
 */
package com.allavio.android.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.animation.ZLAnimationUtils;
import com.allavio.android.app.base.widget.AutoSizeImageView;
import com.allavio.android.app.base.widget.auto.AutoSizeGroup;
import com.allavio.android.app.base.widget.tag.core.TagItemView;
import com.allavio.android.app.base.view.grouped.BaseViewHolder;
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import tag.TagStyle;

/** Rules of the base part the cart list and the goods history rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRulesTest {

    /** Two shop groups as the cart shows them: the first with header, 2 goods and footer, the second with 1 goods only. */
    private static class CartLikeAdapter extends GroupedRecyclerViewAdapter {
        /**
         * Passes null to the base constructor; the test only asks counts, view types and
         * positions, so no view is inflated and the layout ids can all be 0.
         */
        CartLikeAdapter() {
            super(null);
        }

        /**
         * List layout this adapter yields: group 0 takes positions 0 to 3 (header, child, child,
         * footer), and group 1 takes position 4 (its one child).
         */
        @Override public int getGroupCount() { return 2; }
        @Override public int getChildrenCount(int g) { return g == 0 ? 2 : 1; }
        @Override public boolean hasHeader(int g) { return g == 0; }
        @Override public boolean hasFooter(int g) { return g == 0; }
        @Override public int getHeaderLayout(int viewType) { return 0; }
        @Override public int getFooterLayout(int viewType) { return 0; }
        @Override public int getChildLayout(int viewType) { return 0; }
        /**
         * Group 1's child reports the custom type 33 so the test can see a child type pass through
         * getItemViewType unchanged; group 0 keeps the base default.
         */
        @Override public int getChildViewType(int g, int c) { return g == 1 ? 33 : super.getChildViewType(g, c); }
        @Override public void onBindHeaderViewHolder(BaseViewHolder h, int g) { }
        @Override public void onBindFooterViewHolder(BaseViewHolder h, int g) { }
        @Override public void onBindChildViewHolder(BaseViewHolder h, int g, int c) { }
    }

    @Test
    public void groupedAdapterMapsListPositionsToGroupsHeadersChildrenAndFooters() {
        CartLikeAdapter adapter = new CartLikeAdapter();
        // Group 0 gives 1 header + 2 children + 1 footer = 4, and group 1 gives 1 child, for 5 in
        // all.
        assertEquals(5, adapter.getItemCount());
        assertEquals(GroupedRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        // Position 2 is group 0's second child, since positions 1 and 2 are its children.
        assertEquals(GroupedRecyclerViewAdapter.TYPE_CHILD, adapter.getItemViewType(2));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_FOOTER, adapter.getItemViewType(3));
        // Position 4 is group 1's only child, so the custom 33 comes back instead of TYPE_CHILD.
        assertEquals(33, adapter.getItemViewType(4));
        assertEquals(0, adapter.getGroupPositionForPosition(3));
        assertEquals(1, adapter.getGroupPositionForPosition(4));
        // Position 5 is one past the last item, so it belongs to no group.
        assertEquals(-1, adapter.getGroupPositionForPosition(5));
        // Group 1 has no header, yet the call still gives 4, the position where group 1 starts.
        assertEquals(4, adapter.getPositionForGroupHeader(1));
    }

    @Test
    public void goodsRecordIdsSplitAndJoinBackInOrder() {
        // "3,5,7" is split on the comma into a list, and 5 is then moved to the front.
        List<String> ids = StringUtil.FormatList(StringUtil.getcountString("3,5,7", ','));
        ids.remove("5");
        ids.add(0, "5");
        // Joining with the comma keeps the list order, giving "5,3,7".
        assertEquals("5,3,7", StringUtil.getString(StringUtil.FormatString(ids), ','));
        // A null list joins to the empty string rather than failing.
        assertEquals("", StringUtil.formatToStringByfuhao(null, ','));
        assertEquals("a|b", StringUtil.formatToStringByfuhao(Arrays.asList("a", "b"), '|'));
    }

    @Test
    public void textChecksAndHighlight() {
        // An 11-digit number starting with 1 passes, while one starting with 2 or one only 10
        // digits long is rejected.
        assertTrue(StringUtil.isMobileNO("13800000000"));
        assertFalse(StringUtil.isMobileNO("23800000000"));
        assertFalse(StringUtil.isMobileNO("1380000000"));
        assertTrue(StringUtil.isEmptyJSONArray(new JSONArray()));
        // A null value reads as the empty string.
        assertEquals("", StringUtil.getValue(null));
        // Each match of the keyword is wrapped in a font tag with the given colour, and an empty
        // keyword leaves the text as it was.
        assertEquals("call <font color='#FC6E51'>Lin</font> at 9", StringUtil.ReplaceAll("call Lin at 9", "Lin", "#FC6E51"));
        assertEquals("no change", StringUtil.ReplaceAll("no change", "", "#FC6E51"));
    }

    @Test
    public void autoSizeImageTakesANewRatioWhenAlreadyLaidOut() {
        // The view is 200 px wide with ratio 2:1, so its height should be 200 * 1 / 2 = 100.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        AutoSizeImageView image = new AutoSizeImageView(activity);
        image.setPercent(2, 1);
        parent.addView(image, new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        // Runs the layout that setContentView queued before the height is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, image.getHeight());
        // a thumbnail of a square ratio comes in
        image.setPercent(1, 1);
        // The new 1:1 ratio is set on a view already laid out; after this idle the height must
        // follow as 200 * 1 / 1 = 200.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, image.getHeight());
    }

    @Test
    public void autoSizeGroupTakesANewRatioWhenAlreadyLaidOut() {
        // Same check as for the image, on the group view: 100 high at 2:1 and 200 high once the
        // ratio turns 1:1.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        AutoSizeGroup group = new AutoSizeGroup(activity);
        group.setPercent(2, 1);
        parent.addView(group, new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, group.getHeight());
        group.setPercent(1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, group.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tagDrawsItsRippleWhereItIsTouched() {
        TagStyle style = new TagStyle();
        style.setContext(RuntimeEnvironment.getApplication());
        TagItemView tag = new TagItemView(RuntimeEnvironment.getApplication());
        tag.setText("狗粮");
        tag.setStyleBuilder(style);
        // Unspecified specs let the tag take its natural size from its text and style.
        tag.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        tag.layout(0, 0, tag.getMeasuredWidth(), tag.getMeasuredHeight());
        // The touch point lies half the horizontal padding in from the left, at mid-height.
        int x = style.getPaddingHorizontal() / 2, y = tag.getHeight() / 2;
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The ripple radius is widened to the full width after the touch, so the circle drawn from
        // the touch point covers it.
        style.setRippleRadius(tag.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), Bitmap.Config.ARGB_8888);
        tag.draw(new Canvas(bitmap));
        // Native graphics mode paints real pixels, so a pixel at the touch point that differs from
        // the background colour shows the ripple was drawn there.
        assertNotEquals(style.getBackgroundColor(), bitmap.getPixel(x, y));
    }

    @Test
    @Config(application = com.allavio.android.app.api.BaseApplication.class)
    public void upDownAnimationEndsAtFullProgressWhenItsMarginsPassItsSpan() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View panel = new View(activity);
        parent.addView(panel, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        // The holder starts at -1, so a test that never gets a progress callback fails the final
        // check.
        float[] progress = {-1f};
        // the panel moves up from a top margin of -300 to -400
        ZLAnimationUtils.Companion.translationUpDowReality(panel, -300, -400, p -> progress[0] = p);
        // One second of looper time lets the animation run to its end. The top margin must finish
        // at -400 and the last progress reported must be exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-400, ((FrameLayout.LayoutParams) panel.getLayoutParams()).topMargin);
        assertEquals(1f, progress[0], 0f);
    }
}
