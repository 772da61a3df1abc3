package app.analytics;

import android.annotation.TargetApi;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import s8.f_2;
import s8.h_2;
import v4.HtmlImageGetter;

public class HtmlCompat {

    private static class ParserHolder {

        private static final f_2 parser = new f_2();

    }

    public static Spanned fromHtmlWithParser(String source,
                                             int flags,
                                             HtmlImageGetter imageGetter,
                                             Html.TagHandler tagHandler) {
        h_2 parser = new h_2();
        try {
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema",
                    ParserHolder.parser);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
        return new HtmlToSpannedConverter(source, imageGetter, tagHandler,
                parser, flags).convert();
    }

    @TargetApi(24)
    public static Spanned fromHtml(String source,
                       HtmlImageGetter imageGetter,
                       Html.TagHandler tagHandler) {
        return fromHtmlWithParser(source, 0, imageGetter, tagHandler);
    }
}
