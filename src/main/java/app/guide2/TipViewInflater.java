/*
 * Builds a tip view next to a guide highlight. createTipView inflates layoutRes into the container
 * and calls the onViewInflated hook. It then turns the gravity and offset fields into FrameLayout
 * margins beside the highlight's rectangle. computeMarginInfo does the geometry, and adjustMargins
 * lets a subclass change the result before it is added to the inflated layout params. highLight,
 * layoutRes and gravity must be set before createTipView runs.
 */
package app.guide2;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.app.hubert.guide.model.HighLight;

import app.util.LogUtils2;

/**
 * 提示界面生成器
 */
public class TipViewInflater {
    public HighLight highLight;

    @LayoutRes
    public int layoutRes;

    public int gravity;
    public int offset;

    protected void onViewInflated(final View view) {}

    /**
     * Places the tip on the named side of the highlight. LEFT and TOP anchor the view to the
     * container's right or bottom edge, so the margin is measured back from that edge. For
     * example, width 1080, rectF.left 300 and offset 20 give rightMargin 800, so the tip's right
     * edge sits at x 280, 20 px left of the highlight. RIGHT and BOTTOM keep gravity 0, which
     * FrameLayout lays out from the top-left. Only the four exact constants match; a combined
     * value such as LEFT|TOP leaves every margin at 0.
     */
    private MarginInfo computeMarginInfo(int gravity, ViewGroup container, View view) {
        MarginInfo info = new MarginInfo();
        RectF rectF = highLight.getRectF(container);
        switch (gravity) {
            case Gravity.LEFT:
                info.gravity = Gravity.RIGHT;
                info.rightMargin = (int) (container.getWidth() - rectF.left + offset);
                info.topMargin = (int) rectF.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.bottomMargin = (int) (container.getHeight() - rectF.top + offset);
                info.leftMargin = (int) rectF.left;
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) (rectF.right + offset);
                info.topMargin = (int) rectF.top;
                break;
            case Gravity.BOTTOM:
                info.topMargin = (int) (rectF.bottom + offset);
                info.leftMargin = (int) rectF.left;
                break;
        }
        return info;
    }

    /**
     * 调整TipView的边距
     */
    protected void adjustMargins(final MarginInfo marginInfo, final ViewGroup container,
                                 final View view) {
    }

    public final View createTipView(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
        onViewInflated(view);
        // The cast holds only when the container generates FrameLayout.LayoutParams, as inflate
        // with a root does; the computed margins are added to any margins declared in the layout
        // XML.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        MarginInfo margin = computeMarginInfo(gravity, container, view);
        LogUtils2.log(margin.toString());
        adjustMargins(margin, container, view);
        lp.gravity = margin.gravity;
        lp.leftMargin += margin.leftMargin;
        lp.topMargin += margin.topMargin;
        lp.rightMargin += margin.rightMargin;
        lp.bottomMargin += margin.bottomMargin;
        view.setLayoutParams(lp);

        return view;
    }

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }
}
