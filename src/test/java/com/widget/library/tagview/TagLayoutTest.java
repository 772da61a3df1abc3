/*
 * Builds a TagLayout of five tags, each at least 120 px wide, and measures it at exactly 300 px
 * wide with unlimited height. With a 10 px gap, two tags fit a row: 120 + 10 + 120 = 250, while a
 * third would need 380. The tests check the wrapped positions, the line gap, the layout's height,
 * what maxLines hides and what the listeners report. Both listeners write to one events list, so
 * the tests can check how many reports arrive and in which order.
 */
package com.widget.library.tagview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.selection.SelectableItem;
import tag.TagClickListener;

/** Tags wrap onto a new line when the row is full; maxLines hides the lines below; a click reports the row id and index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "mdpi")
public class TagLayoutTest {
    private TagLayout layout;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        layout = new TagLayout(RuntimeEnvironment.getApplication());
        // Every measure and click report repeats this id, 7.
        layout.setCurrentId(7);
        // Receives the id, the tag count and the line count.
        layout.setOnTagMeasureListener((id, count, lines) -> events.add("measured " + id + " " + count + " " + lines));
        layout.setOnTagClickListener(new TagClickListener() {
            @Override
            public void onTagClick(int id, int index, String tag) {
                events.add("click " + id + " " + index + " " + tag);
            }

            // Only plain clicks are recorded; the other callbacks do nothing.
            @Override
            public void onTagLongClick(int id, int index, String tag) {
            }

            @Override
            public void onSelectedTagDrag(int id, int index, String tag) {
            }

            @Override
            public void onTagCrossClick(int id, int index) {
            }
        });
        List<SelectableItem> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            final String text = "tag" + i;
            rows.add(new SelectableItem() {
                @Override
                public String getText() {
                    return text;
                }

                @Override
                public boolean isSelected() {
                    return false;
                }
            });
        }
        // setTags makes one TextView child for each item, which the loop below relies on.
        layout.setTags(rows);
        for (int i = 0; i < layout.getChildCount(); i++) {
            ((TextView) layout.getChildAt(i)).setMinWidth(120);   // two tags and a 10px gap fit in 300px, three do not
        }
    }

    private void measureAndLayout() {
        // Unspecified height lets the layout pick its own from its lines.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    @Test
    public void wrapsTwoTagsALineAndReportsTheLineCountOnce() {
        // With maxLines 0 the test expects no limit, so all three lines show.
        layout.setMaxLines(0);
        measureAndLayout();
        // Measuring twice checks that the line count is reported only once.
        measureAndLayout();

        // Five tags at two per row give lines of 2, 2 and 1.
        assertEquals(3, layout.getLineCount());
        assertEquals(List.of("measured 7 5 3"), events);
        View first = layout.getChildAt(0);
        View second = layout.getChildAt(1);
        View third = layout.getChildAt(2);
        assertEquals(first.getTop(), second.getTop());
        // 120 px for the first tag plus the 10 px gap.
        assertEquals(130, second.getLeft());
        assertEquals(0, third.getLeft());
        // Lines are 8 px apart at mdpi.
        assertEquals(first.getBottom() + 8, third.getTop());
        // The measured height ends at the last tag's bottom, with nothing added below it.
        assertEquals(layout.getChildAt(4).getBottom(), layout.getMeasuredHeight());
    }

    @Test
    public void oneLineHidesTheRestAndAClickReportsIdAndIndex() {
        layout.setMaxLines(1);
        measureAndLayout();

        // With one line, the layout is as tall as a single tag.
        assertEquals(layout.getChildAt(0).getMeasuredHeight(), layout.getMeasuredHeight());
        assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
        // Tags past the first line become INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, layout.getChildAt(2).getVisibility());

        layout.getChildAt(1).performClick();
        // The second tag reports index 1 along with its text.
        assertEquals("click 7 1 tag1", events.get(events.size() - 1));
    }
}
