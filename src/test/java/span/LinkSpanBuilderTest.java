/*
 * Builds a SpannableString from a sentence with LinkSpanBuilder and checks how the link text
 * inside it is marked. When the sentence holds the link text, that text becomes one ClickableSpan
 * that calls the listener when clicked. When it does not, the sentence comes back unchanged with
 * no clickable span.
 */
package span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The link text inside the sentence becomes one clickable span that calls the listener; absent text leaves it plain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkSpanBuilderTest {

    @Test
    public void linkTextBecomesClickableAndMissingTextStaysPlain() {
        final int[] clicks = {0};
        // The link text ends the sentence, so the span should run from its opening bracket to the
        // end.
        String source = "登录即同意《乐派用户协议》";
        SpannableString result = new LinkSpanBuilder()
                .setLink("#FF5757", "《乐派用户协议》")
                .setOnClickListener(v -> clicks[0]++)
                .build(source);

        ClickableSpan[] spans = result.getSpans(0, result.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // The span starts at the link text's first character.
        assertEquals(source.indexOf("《"), result.getSpanStart(spans[0]));
        assertEquals(source.length(), result.getSpanEnd(spans[0]));
        // A null view is enough, since the listener here ignores its argument.
        spans[0].onClick(null);
        assertEquals(1, clicks[0]);

        // "《隐私政策》" does not occur in the sentence, so no span is made and no listener is needed.
        SpannableString plain = new LinkSpanBuilder().setLink("#FF5757", "《隐私政策》").build(source);
        assertEquals(source, plain.toString());
        assertTrue(plain.getSpans(0, plain.length(), ClickableSpan.class).length == 0);
    }
}
