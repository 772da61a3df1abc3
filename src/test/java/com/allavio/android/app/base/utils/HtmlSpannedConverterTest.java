/*
 * Feeds HTML through HtmlSpannedConverter with a TagSoup parser and checks the Spanned it returns.
 * A br becomes a newline, and the spaces inside the font tag survive. One colour span covers
 * exactly the font text and one bold span covers exactly the b text. A colour that cannot be
 * parsed adds no span.
 */
package com.allavio.android.app.base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.ccil.cowan.tagsoup.Parser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Font colours and bold cover exactly their text, br gives a line break, whitespace collapses, a bad colour adds no span. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlSpannedConverterTest {

    @Test
    public void styledRunsCoverTheirTextOnly() {
        Spanned text = new HtmlSpannedConverter("第1期立即发货，每隔<font color='#F03E3E'> 2周 </font>发货<br/><b>满99包邮</b>",
                null, null, new Parser(), 0).convert();
        // The br turns into "\n", and the spaces around the font text are kept in the plain text.
        assertEquals("第1期立即发货，每隔 2周 发货\n满99包邮", text.toString());

        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(Color.parseColor("#F03E3E"), colors[0].getForegroundColor());
        // The colour span starts and ends on the font tag's own text, spaces included.
        assertEquals(" 2周 ", text.subSequence(text.getSpanStart(colors[0]), text.getSpanEnd(colors[0])).toString());

        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("满99包邮", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());

        Spanned bad = new HtmlSpannedConverter("<font color='notacolor'>x</font>", null, null, new Parser(), 0).convert();
        // An unparseable colour value yields no ForegroundColorSpan at all.
        assertEquals(0, bad.getSpans(0, bad.length(), ForegroundColorSpan.class).length);
    }
}
