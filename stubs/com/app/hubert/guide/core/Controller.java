// Stand-in for NewbieGuide (huburt-Hu, not served): shows a guide as a dimmed layer with cut-out highlights over the activity.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private static final int BACKGROUND = 0xb2000000;

    private final Builder builder;
    private GuideLayout layer;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    /** Shows the first page unless the guide's label has already been shown its allowed number of times. */
    public void show() {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing() || builder.pages.isEmpty() || layer != null) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A guide with no label skips the show counter and appears every time in this stub,
        // whereas the library's show() throws when no label has been set.
        if (!TextUtils.isEmpty(builder.label)) {
            int shown = prefs.getInt(builder.label, 0);
            if (shown >= builder.showCounts) {
                return;
            }
            prefs.edit().putInt(builder.label, shown + 1).apply();
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                pageIndex = 0;
                showPage(content);
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
            }
        });
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showPage(ViewGroup content) {
        GuidePage page = builder.pages.get(pageIndex);
        if (layer != null) {
            content.removeView(layer);
        }
        layer = new GuideLayout(content.getContext(), page);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so touches do not reach the views beneath, but no click listener is set, so a
        // tap outside the dismiss ids does nothing; the library's pages by default react to a tap
        // anywhere on the layer.
        layer.setClickable(true);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(content.getContext()).inflate(page.getLayoutResId(), layer, false);
            layer.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View button = view.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            next();
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
    }

    private void next() {
        if (layer == null) {
            return;
        }
        if (pageIndex + 1 < builder.pages.size()) {
            pageIndex++;
            showPage((ViewGroup) layer.getParent());
        } else {
            remove();
        }
    }

    /** Dims everything and clears the highlighted areas. */
    private static final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(BACKGROUND);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clear);
                        break;
                    default:
                        canvas.drawRect(rect, clear);
                        break;
                }
                if (highLight.getOptions() != null && highLight.getOptions().getOnHighlightDrewListener() != null) {
                    highLight.getOptions().getOnHighlightDrewListener().onHighlightDrew(canvas, rect);
                }
            }
        }
    }
}
