/*
 * Gives EasyPickerView four items, moves it with moveTo and records each index its listener
 * reports as changed. It checks that moveTo stops at the last item when asked for an index past
 * the end, and that moving to the current index reports nothing. Setting new data is expected to
 * start again at index 0.
 */
package com.widget.library.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** moveTo stops on the nearest existing item and reports a changed index once; new data starts again at the first item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasyPickerViewTest {

    @Test
    public void moveToClampsAndReportsChanges() {
        EasyPickerView picker = new EasyPickerView(RuntimeEnvironment.getApplication());
        final List<Integer> changes = new ArrayList<>();
        picker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                changes.add(curIndex);
            }

            @Override
            public void onScrollFinished(int curIndex) {
            }
        });
        // Four items give indexes 0 to 3.
        picker.setDataList(Arrays.asList("1周", "2周", "3周", "4周"));

        picker.moveTo(2);
        assertEquals(2, picker.getCurIndex());
        // 9 is past the end and is expected to stop at 3, the last index.
        picker.moveTo(9);
        assertEquals(3, picker.getCurIndex());
        picker.moveTo(3);
        // Moving to 3 while already at 3 adds no change, so only 2 and 3 are listed.
        assertEquals(Arrays.asList(2, 3), changes);

        picker.setDataList(Arrays.asList("1月", "2月"));
        // Two new items, and the picker starts over at the first one.
        assertEquals(0, picker.getCurIndex());
    }
}
