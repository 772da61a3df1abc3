// Stand-in for NewbieGuide (huburt-Hu, not served): extra options of one highlight.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/**
 * Keeps only the draw listener; NewbieGuide's options also hold a click listener.
 */
public class HighlightOptions {
    private OnHighlightDrewListener onHighlightDrewListener;

    public OnHighlightDrewListener getOnHighlightDrewListener() {
        return onHighlightDrewListener;
    }

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
