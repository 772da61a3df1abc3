/*
 * Turns an HTML string into a styled Spanned by giving a TagSoup parser a shared HTML schema, then
 * handing the source, parser, flags and image and tag handlers to a converter that builds the
 * result.
 */
package app.analytics;

import android.annotation.TargetApi;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import html.image.HtmlImageGetter;

public class HtmlCompat {

    /**
     * Holder class so the HTMLSchema is built once, on first use, and then shared by every parser.
     */
    private static class ParserHolder {

        private static final HTMLSchema parser = new HTMLSchema();

    }

    public static Spanned fromHtmlWithParser(String source,
                                             int flags,
                                             HtmlImageGetter imageGetter,
                                             Html.TagHandler tagHandler) {
        // A fresh Parser is made on each call; only the schema is shared.
        Parser parser = new Parser();
        try {
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema",
                    ParserHolder.parser);
        } catch (SAXNotRecognizedException e) {
            // Checked SAX exceptions are wrapped unchecked, so callers need not declare them.
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
        return new com.allavio.android.app.base.utils.HtmlSpannedConverter(source, imageGetter, tagHandler,
                parser, flags).convert();
    }

    @TargetApi(24)
    public static Spanned fromHtml(String source,
                       HtmlImageGetter imageGetter,
                       Html.TagHandler tagHandler) {
        return fromHtmlWithParser(source, 0, imageGetter, tagHandler);
    }
}
