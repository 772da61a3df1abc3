// Stand-in for MagicIndicator (not served): wraps a tab title and pins a badge view to it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule;
    private BadgeRule yRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (inner instanceof View) {
            removeView((View) inner);
        }
        inner = innerPagerTitleView;
        if (inner instanceof View) {
            addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (badge == badgeView) {
            return;
        }
        if (badge != null) {
            removeView(badge);
        }
        badge = badgeView;
        if (badge != null) {
            // This stub first detaches the badge from any parent it already has; the library adds
            // it directly, and Android's addView throws IllegalStateException for a child that
            // already has a parent.
            if (badge.getParent() instanceof ViewGroup) {
                ((ViewGroup) badge.getParent()).removeView(badge);
            }
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || !(inner instanceof View)) {
            return;
        }
        View innerView = (View) inner;
        int w = badge.getMeasuredWidth();
        int h = badge.getMeasuredHeight();
        int x = badge.getLeft();
        int y = badge.getTop();
        if (xRule != null) {
            x = edge(innerView, xRule.getAnchor()) + xRule.getOffset();
        }
        if (yRule != null) {
            y = edge(innerView, yRule.getAnchor()) + yRule.getOffset();
        }
        badge.layout(x, y, x + w, y + h);
    }

    /** Position of the anchor edge inside this view. */
    private int edge(View innerView, BadgeAnchor anchor) {
        IMeasurablePagerTitleView m = inner instanceof IMeasurablePagerTitleView ? (IMeasurablePagerTitleView) inner : null;
        switch (anchor) {
            case LEFT:
                return innerView.getLeft();
            case TOP:
                return innerView.getTop();
            case RIGHT:
                return innerView.getRight();
            case BOTTOM:
                return innerView.getBottom();
            case CONTENT_LEFT:
                return m != null ? m.getContentLeft() : innerView.getLeft();
            case CONTENT_TOP:
                return m != null ? m.getContentTop() : innerView.getTop();
            case CONTENT_RIGHT:
                return m != null ? m.getContentRight() : innerView.getRight();
            default:
                return m != null ? m.getContentBottom() : innerView.getBottom();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Selection is only forwarded here, so the badge stays until it is replaced; the library
        // can also drop the badge on selection when its auto-cancel option is on, and this stub
        // has no such option.
        if (inner != null) inner.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public int getContentLeft() {
        return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return inner instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) inner).getContentTop() : getTop();
    }

    @Override
    public int getContentRight() {
        return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        return inner instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) inner).getContentBottom() : getBottom();
    }
}
