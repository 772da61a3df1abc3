/*
 * Builds a SpannableString whose text, from the first occurrence of a marker substring to the end,
 * is coloured and/or clickable. Set options on a Builde, then call its Builde(content) method. The
 * Clickable span forwards taps to the given listener.
 */
package com.allavio.android.app.spannable;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SpannableStringBuilde {

    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
            // The listener runs first, then the analytics helper records the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the link colour set by the superclass but removes the underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public static class Builde {

        private String foregroundColor;
        private String discolor;

        private View.OnClickListener listener;

        public Builde() {
        }


        public Builde setSpanForeground(String foregroundColor, String discolor) {
            this.foregroundColor = foregroundColor;
            this.discolor = discolor;
            return this;
        }

        public Builde setTextClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Both spans start at the first index of discolor and run to the end of content: for
         * "Agree to Terms" with discolor "Terms", indexOf gives 9 and the span covers 9..14. Each
         * span is added only when its own setting and discolor are non-empty.
         */
        public SpannableString Builde(String content) {
            SpannableString spanString = new SpannableString(content);
            if (listener != null && !TextUtils.isEmpty(discolor)) {
                spanString.setSpan(new Clickable(listener), content.indexOf(discolor), spanString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(foregroundColor) && !TextUtils.isEmpty(discolor)) {
                // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
                // on an unknown string.
                ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor(foregroundColor));
                spanString.setSpan(spanColor, content.indexOf(discolor), content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanString;
        }

    }
}
