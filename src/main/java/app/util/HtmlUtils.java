/*
 * Converts HTML to a Spanned by running a TagSoup Parser, configured with an HTMLSchema, through
 * HtmlSpannedConverter, which also takes an image getter and a tag handler.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import html.image.HtmlImageGetter;
import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;

public class HtmlUtils {

    /**
     * The schema is built once, on first use, and shared by every call. A new Parser is still
     * created per call.
     */
    private static class ParserHolder {
        private static final HTMLSchema parser = new HTMLSchema();
    }
    public static Spanned fromHtml(String source, int flags, HtmlImageGetter imageGetter, Html.TagHandler tagHandler) {
        Parser parser = new Parser();
        try {
            // Failures to set the property are wrapped in an unchecked RuntimeException.
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", ParserHolder.parser);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }

        return new com.allavio.android.app.base.utils.HtmlSpannedConverter(source, imageGetter, tagHandler, parser, flags).convert();
    }
    /**
     * Uses Html.FROM_HTML_MODE_LEGACY, a constant introduced in API 24.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Spanned fromHtml(String source, HtmlImageGetter imageGetter, Html.TagHandler tagHandler) {
        return fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }

}
