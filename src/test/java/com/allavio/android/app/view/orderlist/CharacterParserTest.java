/*
 * Checks that CharacterParser.getSelling turns Chinese characters into toneless lower-case pinyin,
 * keeps letters and digits as they are, and returns an empty string for null.
 */
package com.allavio.android.app.view.orderlist;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chinese characters become toneless lower-case pinyin without spaces; other characters stay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CharacterParserTest {

    @Test
    public void getSelling() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("chongwuliang", parser.getSelling("宠物粮"));
        assertEquals("A1gou", parser.getSelling("A1狗"));
        assertEquals("", parser.getSelling(null));
    }
}
