package com.allavio.android.app.util.text;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A profile date (yyyy-MM-dd) opens the date picker on that day; unreadable text opens it on today. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateParserTest {

    @Test
    public void parse() {
        assertArrayEquals(new int[]{2015, 3, 9}, DateParser.parse("2015-03-09"));
        Calendar now = Calendar.getInstance();
        int[] today = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        assertArrayEquals(today, DateParser.parse("0000"));
        assertArrayEquals(today, DateParser.parse(""));
    }
}
