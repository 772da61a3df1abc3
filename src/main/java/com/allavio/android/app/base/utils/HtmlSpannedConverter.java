/*
 * SAX content handler that builds styled text while the given reader parses HTML. convert
 * registers itself with the reader and parses the whole source, and the start and end callbacks
 * then pair up. A styled tag drops a zero-width Mark at the current end, and its end tag turns the
 * last Mark with that name into a style span over the text added since. characters appends text
 * with whitespace collapsed, block tags add line breaks, images go through the ImageGetter and
 * unlisted tags go to the TagHandler. Each converter owns one builder, so a second convert call
 * appends to the same text.
 */
package com.allavio.android.app.base.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用给定的 HTML 解析器（TagSoup）把 HTML 转成带样式的文字：粗体/斜体/下划线/删除线、字体颜色、
 * 链接、图片（交给 ImageGetter）、换行与段落；其它标签交给 TagHandler。
 */
public class HtmlSpannedConverter implements ContentHandler {

    /**
     * Finds color only at the start of a style or right after a semicolon, so
     * "background-color:red" does not match. The match captures up to the next semicolon:
     * "font-size:12px; color: #ff0000" gives "#ff0000".
     */
    private static final Pattern STYLE_COLOR = Pattern.compile("(?:^|;)\\s*color\\s*:\\s*([^;]+)", Pattern.CASE_INSENSITIVE);

    private final String source;
    private final XMLReader reader;
    private final Html.ImageGetter imageGetter;
    private final Html.TagHandler tagHandler;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public HtmlSpannedConverter(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler,
                                XMLReader parser, int flags) {
        // A null source is parsed as empty text.
        this.source = source == null ? "" : source;
        this.imageGetter = imageGetter;
        this.tagHandler = tagHandler;
        this.reader = parser;
    }

    public Spanned convert() {
        reader.setContentHandler(this);
        try {
            reader.parse(new InputSource(new StringReader(source)));
        } catch (IOException | SAXException e) {
            // A parse failure surfaces as an unchecked RuntimeException, and no partial result is
            // returned.
            throw new RuntimeException(e);
        }
        // 起止标记换成真正的样式
        Object[] marks = builder.getSpans(0, builder.length(), Mark.class);
        // Marks whose end tag never arrived are dropped here without adding their style, so an
        // unclosed tag styles nothing.
        for (Object mark : marks) {
            builder.removeSpan(mark);
        }
        return builder;
    }

    /** 开始标签的位置标记，结束时换成样式 */
    private static class Mark {
        final String tag;
        final Object style;

        Mark(String tag, Object style) {
            this.tag = tag;
            this.style = style;
        }
    }

    private void start(String tag, Object style) {
        int len = builder.length();
        // SPAN_MARK_MARK keeps a zero-length span at this offset even when text is inserted there,
        // so its start stays where the tag opened.
        builder.setSpan(new Mark(tag, style), len, len, Spannable.SPAN_MARK_MARK);
    }

    private void end(String tag) {
        Mark[] marks = builder.getSpans(0, builder.length(), Mark.class);
        // Takes the last entry with this tag name in the span array. An end tag with no matching
        // open mark does nothing.
        for (int i = marks.length - 1; i >= 0; i--) {
            Mark mark = marks[i];
            if (mark.tag.equals(tag)) {
                int where = builder.getSpanStart(mark);
                builder.removeSpan(mark);
                // Skips styles that would cover no text: <b></b> adds no span, only the mark is
                // removed.
                if (mark.style != null && where != builder.length()) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from growing the closed
                    // style.
                    builder.setSpan(mark.style, where, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
        }
    }

    private void newLine() {
        int len = builder.length();
        // A break is added only when text exists and does not already end with one. Nested blocks
        // like <div><p> therefore give one break, and blocks at the very start give none.
        if (len > 0 && builder.charAt(len - 1) != '\n') {
            builder.append('\n');
        }
    }

    /** 颜色无法解析时不加颜色 */
    private static Object colorStyle(String value) {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of color names; anything
        // else throws IllegalArgumentException and yields null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new ForegroundColorSpan(Color.parseColor(value.trim()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Locale.ROOT makes <B> and <b> the same tag whatever the device language.
        String tag = localName.toLowerCase(Locale.ROOT);
        switch (tag) {
            case "br":
                // A br always appends a break, even right after another one, unlike block tags.
                builder.append('\n');
                break;
            case "p":
            case "div":
            case "li":
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
                newLine();
                // Headings only get bold; p, div and li take a color from their inline style, if
                // one is given.
                if (tag.startsWith("h")) {
                    start(tag, new StyleSpan(Typeface.BOLD));
                } else {
                    start(tag, styleColor(attributes));
                }
                break;
            case "b":
            case "strong":
                start(tag, new StyleSpan(Typeface.BOLD));
                break;
            case "i":
            case "em":
            case "cite":
            case "dfn":
                start(tag, new StyleSpan(Typeface.ITALIC));
                break;
            case "u":
                start(tag, new UnderlineSpan());
                break;
            case "s":
            case "strike":
            case "del":
                start(tag, new StrikethroughSpan());
                break;
            case "big":
                // big scales text to 1.25 times and small to 0.8 times the surrounding size.
                start(tag, new RelativeSizeSpan(1.25f));
                break;
            case "small":
                start(tag, new RelativeSizeSpan(0.8f));
                break;
            case "sup":
                start(tag, new SuperscriptSpan());
                break;
            case "sub":
                start(tag, new SubscriptSpan());
                break;
            case "font":
                // A missing or unparsable color still opens a mark with a null style, so the
                // matching end tag pairs up and adds nothing.
                start(tag, colorStyle(attributes.getValue("", "color")));
                break;
            case "span":
                start(tag, styleColor(attributes));
                break;
            case "a":
                String href = attributes.getValue("", "href");
                // A link without href still opens a mark so its end tag pairs up; no URLSpan is
                // added.
                start(tag, href == null ? null : new URLSpan(href));
                break;
            case "img":
                startImg(attributes.getValue("", "src"));
                break;
            // Structural tags add nothing themselves; the text inside them still arrives through
            // characters.
            case "html":
            case "body":
            case "head":
                break;
            default:
                if (tagHandler != null) {
                    // Unlisted tags go to the TagHandler together with the live builder, so it can
                    // insert or style text in place.
                    tagHandler.handleTag(true, tag, builder, reader);
                }
                break;
        }
    }

    private Object styleColor(Attributes attributes) {
        String style = attributes.getValue("", "style");
        if (style == null) {
            return null;
        }
        Matcher matcher = STYLE_COLOR.matcher(style);
        return matcher.find() ? colorStyle(matcher.group(1)) : null;
    }

    private void startImg(String src) {
        Drawable drawable = imageGetter == null || src == null ? null : imageGetter.getDrawable(src);
        // With no ImageGetter, no src or a null drawable, the image is skipped and no replacement
        // character is added.
        if (drawable == null) {
            return;
        }
        int len = builder.length();
        // The object replacement character is the one char the ImageSpan draws over; src is kept
        // as the span's source.
        builder.append("\uFFFC");
        builder.setSpan(new ImageSpan(drawable, src), len, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName.toLowerCase(Locale.ROOT);
        switch (tag) {
            // These tags open no mark, so there is nothing to close.
            case "br":
            case "img":
            case "html":
            case "body":
            case "head":
                break;
            case "p":
            case "div":
            case "li":
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
                // The block's style is closed before its trailing break, so the span does not
                // cover the newline.
                end(tag);
                newLine();
                break;
            case "b":
            case "strong":
            case "i":
            case "em":
            case "cite":
            case "dfn":
            case "u":
            case "s":
            case "strike":
            case "del":
            case "big":
            case "small":
            case "sup":
            case "sub":
            case "font":
            case "span":
            case "a":
                end(tag);
                break;
            default:
                if (tagHandler != null) {
                    tagHandler.handleTag(false, tag, builder, reader);
                }
                break;
        }
    }

    /** 连续空白合并为一个空格（与浏览器一致），换行只来自标签 */
    @Override
    public void characters(char[] ch, int start, int length) {
        // For "a \n  b" the whole run of spaces and the newline become one space, giving "a b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = ch[start + i];
            if (c == ' ' || c == '\n' || c == '\t' || c == '\r') {
                char prev;
                int len = sb.length();
                if (len == 0) {
                    int bl = builder.length();
                    // An empty builder counts as following a line break, so whitespace at the very
                    // start, or right after a block break, is dropped.
                    prev = bl == 0 ? '\n' : builder.charAt(bl - 1);
                } else {
                    prev = sb.charAt(len - 1);
                }
                if (prev != ' ' && prev != '\n') {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
        }
        builder.append(sb);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
        // 去掉末尾多余的换行
        int len = builder.length();
        // Removes trailing breaks one at a time, so "text\n\n" ends as "text".
        while (len > 0 && builder.charAt(len - 1) == '\n') {
            builder.delete(len - 1, len);
            len--;
        }
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    /**
     * This callback and the other empty ones leave the output unchanged.
     */
    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }
}
