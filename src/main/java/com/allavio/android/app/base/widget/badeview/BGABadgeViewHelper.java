/*
 * Holds badge settings for one host view and paints the badge into the host's canvas when the host
 * calls drawBadge from its onDraw. The setters and showTextBadge store their values and post an
 * invalidate, so a change appears on the next draw. Nothing is drawn until showTextBadge has been
 * called.
 */
package com.allavio.android.app.base.widget.badeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

/**
 * 在宿主控件右上角绘制圆角徽章；文字为空时绘制圆点
 */
public class BGABadgeViewHelper {

    private final View mBadgeable;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextRect = new Rect();
    private final RectF mBadgeRect = new RectF();
    private final int mBadgeBgColor = Color.RED;
    private int mBadgeTextColor = Color.WHITE;
    private int mBadgeTextSize;
    private int mBadgePadding;
    private String mBadgeText;
    private boolean mIsShowBadge;

    public BGABadgeViewHelper(View badgeable) {
        mBadgeable = badgeable;
        mBadgeTextSize = DensityUtil.spToPx(badgeable.getContext(), 10);
        mBadgePadding = DensityUtil.dpToPx(badgeable.getContext(), 4);
    }

    public void setBadgeTextColorInt(int color) {
        mBadgeTextColor = color;
        mBadgeable.postInvalidate();
    }

    public void setBadgeTextSizeSp(int sp) {
        // A negative value is ignored and the previous size is kept.
        if (sp >= 0) {
            mBadgeTextSize = DensityUtil.spToPx(mBadgeable.getContext(), sp);
            mBadgeable.postInvalidate();
        }
    }

    public void setBadgePaddingDp(int dp) {
        if (dp >= 0) {
            mBadgePadding = DensityUtil.dpToPx(mBadgeable.getContext(), dp);
            mBadgeable.postInvalidate();
        }
    }

    public void showTextBadge(String badgeText) {
        // Nothing in this class clears the flag, so once shown the badge stays; a null or empty
        // text shows a dot.
        mIsShowBadge = true;
        mBadgeText = badgeText;
        mBadgeable.postInvalidate();
    }

    public void drawBadge(Canvas canvas) {
        if (!mIsShowBadge) {
            return;
        }
        mBadgePaint.setTextSize(mBadgeTextSize);
        String text = mBadgeText == null ? "" : mBadgeText;
        float height;
        float width;
        if (TextUtils.isEmpty(text)) {
            // With no text the badge is a circle whose diameter is twice the padding.
            height = width = mBadgePadding * 2;
        } else {
            mBadgePaint.getTextBounds(text, 0, text.length(), mTextRect);
            height = mTextRect.height() + mBadgePadding * 2;
            // The width is at least the height, so a single digit still gives a circle and longer
            // text stretches into a pill.
            width = Math.max(height, mTextRect.width() + mBadgePadding * 2);
        }
        float right = mBadgeable.getWidth();
        // Anchored to the host's top-right corner, inside the view bounds.
        mBadgeRect.set(right - width, 0, right, height);
        mBadgePaint.setColor(mBadgeBgColor);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBadgePaint);
        if (!TextUtils.isEmpty(text)) {
            mBadgePaint.setColor(mBadgeTextColor);
            mBadgePaint.setTextAlign(Paint.Align.CENTER);
            // Moving the baseline by half of descent plus ascent centres the text vertically:
            // ascent -28 and descent 8 put the baseline 10 px below the centre.
            float baseline = mBadgeRect.centerY() - (mBadgePaint.descent() + mBadgePaint.ascent()) / 2;
            canvas.drawText(text, mBadgeRect.centerX(), baseline, mBadgePaint);
        }
    }
}
