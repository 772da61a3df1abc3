/*
 * Checks that UrlFilter.filterUrls lists each link in a text once, in the order it first appears,
 * and that StringSplitter wraps every occurrence of those links in a coloured font tag. It also
 * checks the character overload of StringSplitter.split, which breaks a string at a separator and
 * returns null for empty input.
 */
package com.allavio.android.app.util.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Links in a question or reply are found once each and shown coloured; the rest of the text stays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkColouringTest {

    @Test
    public void linksInTextAreFoundAndColoured() {
        // The first link appears twice and the second one extends it with a path and query, so
        // both duplicate removal and matching of the longer link are tested.
        String content = "看这里 http://a.example/g 和 http://a.example/g/2?x=1 , 再看 http://a.example/g";
        List<String> urls = UrlFilter.filterUrls(content);
        assertEquals(Arrays.asList("http://a.example/g", "http://a.example/g/2?x=1"), urls);
        // Every occurrence is coloured, the repeated link included, although the list holds it
        // once.
        assertEquals("看这里 <font color='#0000E3'>http://a.example/g</font> 和 "
                        + "<font color='#0000E3'>http://a.example/g/2?x=1</font> , 再看 "
                        + "<font color='#0000E3'>http://a.example/g</font>",
                StringSplitter.split(content, urls, "#0000E3"));
    }

    @Test
    public void textWithoutLinksStaysAsItIs() {
        assertTrue(UrlFilter.filterUrls("没有链接").isEmpty());
        // Null text gives an empty list, not null.
        assertTrue(UrlFilter.filterUrls(null).isEmpty());
        assertEquals("没有链接", StringSplitter.split("没有链接", UrlFilter.filterUrls("没有链接"), "#0000E3"));
    }

    @Test
    public void addressIdsSplitByTheirSeparator() {
        assertArrayEquals(new String[]{"1", "22", "333"}, StringSplitter.split("1,22,333", ','));
        assertArrayEquals(new String[]{"四川", "成都", "武侯"}, StringSplitter.split("四川.成都.武侯", '.'));
        // Empty input gives null, not an empty array.
        assertNull(StringSplitter.split("", ','));
    }
}
