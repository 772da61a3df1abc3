package app.text;

import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.UnicodeEscaper;

/**
 * Translator for escaping surrogate pairs.
 * <p>
 * The UTF-16 format used in the Java String and char primitive types uses surrogate
 * pairs to encode any character between U+10000 to U+10FFFF (the so-called
 * supplementary characters). This class translates such characters from their
 * surrogate-pair representation to their escaped numeric form.
 */
@Deprecated
public class SurrogateEscaper extends UnicodeEscaper {
    
    /**
     * Creates an escaper for every code point outside the inclusive range.
     */
    public static SurrogateEscaper forRange(int min,int max){
        return new SurrogateEscaper(min,max,false);
    }
    /**
     * Constructs a new <code>SurrogateEscaper</code> for the given range,
     * optionally only between the range.
     *
     * @param below
     *            the lowest code point of the range
     * @param above
     *            the highest code point of the range
     * @param between
     *            pass <code>true</code> to escape the inclusive range or pass <code>false</code> to
     *            escape everything except the inclusive range
     */
    public SurrogateEscaper(final int below, final int above, final boolean between) {
        super(below, above, between);
    }

    @Override
    protected String toUtf16Escape(final int codepoint) {
        final char[] surrogatePair = Character.toChars(codepoint);
        return "\\u" + CharSequenceTranslator.hex(surrogatePair[0]) +
                    "\\u" + CharSequenceTranslator.hex(surrogatePair[1]);
    }

}
