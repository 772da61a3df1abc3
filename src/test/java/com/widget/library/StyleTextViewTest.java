/*
 * Checks how StyleTextView splits a price into an integer part and a decimal part, and how it
 * sizes the parts in the spanned text that apply() builds. Each setPartSize call sizes one piece
 * of text with an AbsoluteSizeSpan, and sizeAt reads back the size covering a given character.
 */
package com.widget.library;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Price text: split into integer and decimal parts, each part sized where it stands in the text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyleTextViewTest {

    @Test
    public void priceIsPrefixedAndItsPartsAreSizedInOrder() {
        StyleTextView view = new StyleTextView(RuntimeEnvironment.getApplication());
        String price = "1.10";
        // The currency sign is dropped, so "¥1.10" gives "1".
        assertEquals("1", view.getIntegerPart("¥" + price));
        // The decimal part keeps its dot.
        assertEquals(".10", view.getDecimalPart(price));
        // A price with no dot has an empty decimal part.
        assertEquals("", view.getDecimalPart("￥8"));

        view.setPriceText(price)
                .setPartSize("¥", 15)
                .setPartSize(view.getIntegerPart(price), 22)
                .setPartSize(view.getDecimalPart(price), 12)
                .apply();

        Spanned text = (Spanned) view.getText();
        // setPriceText adds the "¥" prefix: index 0 is "¥", 1 is "1", 2 is ".", 3 is "1" and 4 is
        // "0".
        assertEquals("¥1.10", text.toString());
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        // One span for each of the three parts.
        assertEquals(3, spans.length);
        // the integer "1" is the one after the currency sign, not the "1" of the decimals
        assertEquals(22, sizeAt(text, spans, 1));
        assertEquals(12, sizeAt(text, spans, 2));
        // Indexes 2 and 4 both fall in ".10", which spans 2 to 5, so both read 12.
        assertEquals(12, sizeAt(text, spans, 4));
        assertEquals(15, sizeAt(text, spans, 0));
    }

    @Test
    public void addTextPutsTheSizedPrefixBeforeThePrice() {
        StyleTextView view = new StyleTextView(RuntimeEnvironment.getApplication());
        // addText puts its text before the price set by withText, and sizes only that prefix.
        view.withText("9.9").addText("￥", 12).apply();

        Spanned text = (Spanned) view.getText();
        assertEquals("￥9.9", text.toString());
        AbsoluteSizeSpan[] spans = text.getSpans(0, 1, AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(12, spans[0].getSize());
    }

    /**
     * Returns the size of the first span whose start is at or before index and whose end lies
     * after it, or -1 when none covers it.
     */
    private static int sizeAt(Spanned text, AbsoluteSizeSpan[] spans, int index) {
        for (AbsoluteSizeSpan span : spans) {
            if (text.getSpanStart(span) <= index && index < text.getSpanEnd(span)) {
                return span.getSize();
            }
        }
        return -1;
    }
}
