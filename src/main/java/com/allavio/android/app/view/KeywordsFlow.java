/*
 * Lays keywords out as TextViews in equal-height rows, each with a random horizontal offset, size
 * and colour, and animates them with transforms computed from the distance between each word's
 * centre and the view's centre. keywords holds what go2Show displays next, while shown holds the
 * views now on screen; go2Show sends out and clears shown before building new views from keywords.
 * If go2Show is called before the view has a size, the request is stored and replayed from
 * onSizeChanged.
 */
package com.allavio.android.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 关键词飞入飞出：feedKeyword 放入关键词（最多 MAX 个），go2Show 把它们随机摆放在各自一行上，
 * 旧的关键词带动画离开、新的带动画进入。点击关键词交给 setOnItemClickListener 的监听（View 为 TextView）。
 */
public class KeywordsFlow extends FrameLayout {

    /** 新词从中间放大飞到各自位置，旧词缩回中间 */
    public static final int ANIMATION_IN = 1;
    /** 新词从外面缩小落到各自位置，旧词放大飞出 */
    public static final int ANIMATION_OUT = 2;
    /** 最多显示的关键词个数 */
    public static final int MAX = 10;

    /**
     * Sizes are drawn uniformly from 14 to 24 sp inclusive.
     */
    private static final int TEXT_SIZE_MIN = 14;
    private static final int TEXT_SIZE_MAX = 24;
    /**
     * One of these colours is picked at random for each keyword.
     */
    private static final int[] COLORS = {0xFFFC6E51, 0xFF4F4F4F, 0xFF74BE5F, 0xFFF03E3E, 0xFF999999, 0xFF3399FF};

    /**
     * Keywords fed since the last rubKeywords; go2Show does not remove them, so calling it again
     * shows the same words anew.
     */
    private final List<String> keywords = new ArrayList<String>();
    /**
     * Views currently displayed; the list is emptied as soon as they start leaving, although each
     * view stays attached until its exit animation ends.
     */
    private final List<TextView> shown = new ArrayList<TextView>();
    private final Random random = new Random();
    /**
     * Milliseconds for each enter and exit animation; setDuration affects only animation sets
     * created after it.
     */
    private long animDuration = 800;
    /**
     * Receives the clicked TextView and is read at click time, so it can be changed after the
     * words are shown.
     */
    private OnClickListener itemClickListener;
    /** 还没量出大小时，等 onSizeChanged 再显示 */
    private int pendingAnimType = 0;

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDuration(long duration) {
        this.animDuration = duration;
    }

    public void setOnItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 放入一个关键词，已满 MAX 个时不再放入
     */
    public boolean feedKeyword(String keyword) {
        // A null keyword is refused just as when the list is full; duplicate keywords are
        // accepted.
        if (keywords.size() >= MAX || keyword == null) {
            return false;
        }
        return keywords.add(keyword);
    }

    /**
     * 清空待显示的关键词（已显示的在下次 go2Show 时离开）
     */
    public void rubKeywords() {
        keywords.clear();
    }

    /**
     * 以 animType（ANIMATION_IN / ANIMATION_OUT）的动画显示当前的关键词
     */
    public boolean go2Show(int animType) {
        // Unknown types are rejected before any state changes.
        if (animType != ANIMATION_IN && animType != ANIMATION_OUT) {
            return false;
        }
        // Before layout the size is 0 and no rows can be computed, so the request is kept; if
        // several calls come before layout, the last one wins.
        if (getWidth() <= 0 || getHeight() <= 0) {
            pendingAnimType = animType;
            return false;
        }
        // Cleared first so that a later size change does not repeat this show.
        pendingAnimType = 0;
        // The exit has to run before the new words are added, because disappearShown iterates over
        // shown and clears it, and showKeywords then refills it.
        disappearShown(animType);
        showKeywords(animType);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting runs go2Show on a later turn of the message loop instead of inside the
        // size-change callback, so the new children are added outside it.
        if (pendingAnimType != 0 && w > 0 && h > 0) {
            final int animType = pendingAnimType;
            post(new Runnable() {
                @Override
                public void run() {
                    go2Show(animType);
                }
            });
        }
    }

    private void disappearShown(int animType) {
        for (final TextView text : shown) {
            AnimationSet set = createAnimation(text, animType, false);
            set.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                @Override
                public void onAnimationStart(android.view.animation.Animation animation) {
                }

                @Override
                public void onAnimationEnd(android.view.animation.Animation animation) {
                    // Removal is posted so that the view is detached after the animation callback
                    // returns rather than during it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            removeView(text);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(android.view.animation.Animation animation) {
                }
            });
            // Clicks are cleared so that a departing word no longer reaches the listener.
            text.setOnClickListener(null);
            text.startAnimation(set);
        }
        shown.clear();
    }

    /**
     * 每个关键词占一行，行内水平位置随机，字号和颜色随机
     */
    private void showKeywords(int animType) {
        int count = keywords.size();
        if (count == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each row gets height / count pixels; 500 px of content and 10 keywords give 50 px rows,
        // with any remainder left unused at the bottom.
        int rowHeight = height / count;
        for (int i = 0; i < count; i++) {
            TextView text = new TextView(getContext());
            text.setText(keywords.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TEXT_SIZE_MIN + random.nextInt(TEXT_SIZE_MAX - TEXT_SIZE_MIN + 1));
            text.setTextColor(COLORS[random.nextInt(COLORS.length)]);
            text.setSingleLine(true);
            text.setBackgroundColor(Color.TRANSPARENT);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
            // Measured without constraints to learn the text's natural size before its position is
            // chosen.
            text.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The width is capped at the available width so the random offset range is never
            // negative.
            int textWidth = Math.min(text.getMeasuredWidth(), width);
            int textHeight = text.getMeasuredHeight();
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Offsets run from 0 to width - textWidth - 1, so a 600 px area with 200 px of text
            // allows 0 to 399 plus padding; text as wide as the area is placed at the left edge,
            // which also avoids nextInt(0).
            params.leftMargin = getPaddingLeft() + (width > textWidth ? random.nextInt(width - textWidth) : 0);
            // Centred vertically in its row; text taller than the row starts at the row's top.
            params.topMargin = getPaddingTop() + i * rowHeight + Math.max(0, (rowHeight - textHeight) / 2);
            addView(text, params);
            shown.add(text);

            // Stores the word's centre within this view, because getLeft and getTop are not set
            // until layout; createAnimation reads it now and again when the word leaves.
            text.setTag(new int[]{params.leftMargin + textWidth / 2, params.topMargin + textHeight / 2});
            text.startAnimation(createAnimation(text, animType, true));
        }
    }

    /**
     * IN：进入时从控件中心放大飞到位置，离开时缩回中心；
     * OUT：进入时从外侧缩小落到位置，离开时放大飞向外侧
     */
    private AnimationSet createAnimation(TextView text, int animType, boolean enter) {
        // Views without the tag fall back to their laid-out bounds.
        int[] center = text.getTag() instanceof int[] ? (int[]) text.getTag()
                : new int[]{text.getLeft() + text.getWidth() / 2, text.getTop() + text.getHeight() / 2};
        // 该词中心到控件中心的距离
        float dx = getWidth() / 2f - center[0];
        float dy = getHeight() / 2f - center[1];
        // For a word centred at (100, 50) in a 400 by 300 view, dx and dy are both 100; IN enters
        // from an offset of (100, 100), that is from the view's centre, at scale 0, while OUT
        // enters from (-100, -100), further out, at scale 2.
        float farScale = animType == ANIMATION_IN ? 0f : 2f;
        float moveX = animType == ANIMATION_IN ? dx : -dx;
        float moveY = animType == ANIMATION_IN ? dy : -dy;

        // Passing true makes all three parts share the decelerate interpolator set below.
        AnimationSet set = new AnimationSet(true);
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Exit sets keep their end state, so a faded word stays invisible until it is removed;
        // entering words end in their normal state and do not need this.
        set.setFillAfter(!enter);
        TranslateAnimation translate;
        ScaleAnimation scale;
        AlphaAnimation alpha;
        if (enter) {
            translate = new TranslateAnimation(moveX, 0, moveY, 0);
            // Scaling pivots on the word's own centre, so the word grows or shrinks in place while
            // it moves.
            scale = new ScaleAnimation(farScale, 1f, farScale, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            alpha = new AlphaAnimation(0f, 1f);
        } else {
            translate = new TranslateAnimation(0, moveX, 0, moveY);
            scale = new ScaleAnimation(1f, farScale, 1f, farScale,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            alpha = new AlphaAnimation(1f, 0f);
        }
        set.addAnimation(translate);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        return set;
    }
}
