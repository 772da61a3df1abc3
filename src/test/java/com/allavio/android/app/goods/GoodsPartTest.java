/*
 * Exercises goods-detail pieces one at a time under Robolectric, with a plain Application and
 * native graphics, and without starting any screen. Each test builds its object directly: option
 * entities, JSON-parsed dialog entities, the page-data holder, the detail pager and the shrinking
 * label. The only state that outlives a test is whatever WeakDataHolder.getInstance() keeps.
 */
package com.allavio.android.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2004;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2007.SubtimesEntity;
import com.allavio.android.app.goods.entity.specification.OptionEntity;
import com.allavio.android.app.goods.entity.template.template1008.EndTimeEntity;
import com.allavio.android.app.goods.list.widget.AutoScaleTextView;
import com.allavio.android.app.goods.utils.WeakDataHolder;
import com.allavio.android.app.goods.widget.ControlSlideViewpager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Goods detail: specification choice, bottom-dialog data, the page data hand-over, the detail pager and the list's shrinking label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPartTest {

    @Test
    public void choosingAnOptionMarksItCheckedAndUncheckingClearsIt() {
        OptionEntity option = new OptionEntity("", "2kg");
        // A new option starts unchecked, and the check state is read as the int 0.
        assertEquals(0, option.getChecked());
        option.setCheck(true);
        // The int and boolean getters must agree: after setCheck(true) the int reads 1 and the
        // boolean reads true.
        assertEquals(1, option.getChecked());
        assertTrue(option.isCheck());
        option.setCheck(false);
        assertEquals(0, option.getChecked());
    }

    @Test
    public void bottomDialogDataParsesFromServerJson() throws Exception {
        // is_selected arrives as the number 1 and setIs_selected takes an int, yet getIs_selected
        // is asserted as a boolean, so 1 must read true and 0 must read false.
        SubtimesEntity periods = JSON.parseObject(
                "{\"subtimes\":6,\"price\":89.5,\"discount_price\":99,\"is_selected\":1}", SubtimesEntity.class);
        assertEquals(6, periods.getSubtimes());
        // The delta of 0.001 allows for double rounding when 89.5 is compared.
        assertEquals(89.5, periods.getPrice(), 0.001);
        assertTrue(periods.getIs_selected());
        periods.setIs_selected(0);
        assertFalse(periods.getIs_selected());

        // Only max and number are asserted; min and stock_str only have to parse without error.
        BottomDialogTemplate2004 buyNum = JSON.parseObject(
                "{\"min\":1,\"max\":20,\"number\":2,\"stock_str\":\"库存充足\"}", BottomDialogTemplate2004.class);
        assertEquals(20, buyNum.getMax());
        assertEquals(2, buyNum.getNumber());

        // EndTimeEntity reads org.json rather than fastjson, and the value 1700000000 must come
        // back as a long.
        EndTimeEntity end = new EndTimeEntity(new JSONObject("{\"value\":1700000000,\"font_color\":\"#ffffff\"}"));
        assertEquals(1700000000L, end.getValue());
        // A missing value key yields 0L instead of throwing.
        assertEquals(0L, new EndTimeEntity(new JSONObject("{}")).getValue());
    }

    @Test
    public void pageDataIsHandedOverByIdAndUnknownIdsGiveNull() {
        Object manager = new Object();
        // Both getInstance() calls have to reach the same holder, or assertSame fails.
        WeakDataHolder.getInstance().saveData("1001", manager);
        assertSame(manager, WeakDataHolder.getInstance().getData("1001"));
        // An id that was never saved gives null rather than an exception.
        assertNull(WeakDataHolder.getInstance().getData("no-such-goods"));
    }

    @Test
    public void detailPagerIgnoresSwipesWhileScrollIsOff() {
        ControlSlideViewpager pager = new ControlSlideViewpager(RuntimeEnvironment.getApplication());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Scrolling is turned off before any event is sent, so both handlers return false: the
        // pager neither takes the gesture from its children nor consumes it.
        pager.setScroll(false);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void longLabelShrinksToFitButNotBelowHalfSize() {
        AutoScaleTextView sized = new AutoScaleTextView(RuntimeEnvironment.getApplication(), null);
        float start = sized.getTextSize();
        // Layout gives the view a width of 100 pixels before any text is set, so the shrink has a
        // width to fit the text into.
        sized.layout(0, 0, 100, 50);
        sized.setText("很长很长很长很长很长很长很长很长很长很长的商品说明");
        assertTrue(sized.getTextSize() < start);
        // The shrink is bounded on both sides: with a start of 14 the new size must be below 14
        // and at least 7.
        assertTrue(sized.getTextSize() >= start / 2);
        sized.setText("短");
        // Short text brings back the full size, so each setText recomputes the size instead of
        // only lowering it.
        assertEquals(start, sized.getTextSize(), 0.01);
    }
}
