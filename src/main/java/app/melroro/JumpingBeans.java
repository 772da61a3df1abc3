/*
 * Animates part of a TextView's text with JumpingBeansSpan objects. The builder copies the view's
 * text and picks the range [start, end) to animate. build then writes a SpannableStringBuilder
 * back into the view, with one span per character or one span over the whole range. The returned
 * JumpingBeans keeps the spans so that stopJumping can tear down each of them.
 */
package app.melroro;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.widget.JumpingBeansSpan;

import java.lang.ref.WeakReference;

public class JumpingBeans {
    /**
     * Holds the spans that build attached, in range order. The array is empty when the range was
     * empty.
     */
    private final JumpingBeansSpan[] jumpingBeans;

    private JumpingBeans(JumpingBeansSpan[] spans,TextView textview){
        this.jumpingBeans = spans;
        WeakReference<TextView> weakTextView = new WeakReference<>(textview);
    }

    public void stopJumping(){
        for (JumpingBeansSpan bean : jumpingBeans) {
            bean.teardown();
        }
    }

    public static JumpingBeansBuilder with(@NonNull TextView textView){
        return new JumpingBeansBuilder(textView);
    }
    public static class JumpingBeansBuilder{
        private CharSequence text;
        private int start;
        private int end;
        private float animationRange = 0.65f;
        private int duration = 1300;
        /**
         * -1 means the per-character delay is derived in applyCharSpans from the duration and the
         * range length.
         */
        private int charDelay = -1;
        private boolean perCharacter;
        @NonNull
        private final TextView textView;
        JumpingBeansBuilder(@NonNull TextView textView){this.textView = textView;}
        private static CharSequence resolveText(TextView textView){
            return getSafeText(textView);
        }
        @NonNull
        private JumpingBeansSpan[] applySingleSpan(SpannableStringBuilder stringBuilder) {
            JumpingBeansSpan[] spans = new JumpingBeansSpan[]{new JumpingBeansSpan(this.textView, this.duration, 0, 0, this.animationRange)};
            stringBuilder.setSpan(spans[0], this.start, this.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spans;
        }
        @NonNull
        private JumpingBeansSpan[] applyCharSpans(SpannableStringBuilder stringBuilder) {
            // Example: appendJumpingDots animates 3 characters, so 1300 / (3 * 3) gives 144 with
            // integer division, and setup on "Loading" gives 1300 / 21 = 61. The end > start check
            // keeps an empty range from dividing by zero. The result is stored in the field, so
            // later builds on this builder reuse it.
            if (this.charDelay == -1 && this.end > this.start) {
                this.charDelay = this.duration / ((this.end - this.start) * 3);
            }

            JumpingBeansSpan[] spans = new JumpingBeansSpan[this.end - this.start];

            for(int i = this.start; i < this.end; ++i) {
                // i - start gives the span's position 0, 1, 2 and so on within the range, and that
                // position is passed with charDelay.
                JumpingBeansSpan span = new JumpingBeansSpan(this.textView, this.duration, i - this.start, this.charDelay, this.animationRange);
                stringBuilder.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans[i - this.start] = span;
            }

            return spans;
        }
        private static CharSequence getSafeText(@NonNull TextView textView) {
            // Null or empty text becomes "", so the callers can use length() and concat without a
            // null check.
            return TextUtils.isEmpty(textView.getText()) ? "" : textView.getText();
        }

        @NonNull
        public JumpingBeans.JumpingBeansBuilder setup() {
            this.text = resolveText(this.textView);
            this.perCharacter = true;
            this.start = 0;
            this.end = this.text.length();
            return this;
        }

        /** 在文本后追加三个逐个跳动的点 */
        @NonNull
        public JumpingBeans.JumpingBeansBuilder appendJumpingDots() {
            // Example: "Loading" (7 characters) becomes "Loading..." with end 10 and start 7, so
            // only the three dots are animated.
            this.text = TextUtils.concat(getSafeText(this.textView), "...");
            this.perCharacter = true;
            this.end = this.text.length();
            this.start = this.end - 3;
            return this;
        }

        @NonNull
        public JumpingBeans.JumpingBeansBuilder setAnimatedDutyCycle(float animatedRange) {
            return setAnimationRange(animatedRange);
        }

        @NonNull
        public JumpingBeans build() {
            // build relies on text, start and end, which only setup and appendJumpingDots assign,
            // so one of them must be called first.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(this.text);
            JumpingBeansSpan[] spans;
            if (this.perCharacter) {
                spans = this.applyCharSpans(stringBuilder);
            } else {
                spans = this.applySingleSpan(stringBuilder);
            }

            this.textView.setText(stringBuilder);
            return new JumpingBeans(spans, this.textView);
        }

        @NonNull
        public JumpingBeans.JumpingBeansBuilder setAnimationRange(@FloatRange(from = 0.0D,fromInclusive = false,to = 1.0D)float animationRange) {
            // Accepts the range (0, 1]: 1 is allowed, 0 and negative values are rejected, and
            // setAnimatedDutyCycle goes through the same check.
            if(animationRange <= 0F || animationRange > 1F){
                throw new IllegalArgumentException("The animated range must be in the (0, 1] range");
            }
            this.animationRange = animationRange;
            return this;
        }
    }

}
