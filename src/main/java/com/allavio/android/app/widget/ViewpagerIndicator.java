/*
 * A horizontal row of tabs that draws an indicator bar under the selected tab and recolors the
 * tabs. Each child is a LinearLayout whose second child is either a TextView, which gets
 * recolored, or a RelativeLayout whose first child is an ImageView, which gets its image by
 * position through GlideImageLoader2. setTabColor sets the colors, and init builds the paint from
 * the line color. scroll(position) measures the chosen tab, moves the indicator there, updates the
 * selection and redraws. Nothing is drawn until init or setPaint has created the paint.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import app.image.GlideImageLoader2;
import app.util.RandomColor;

public class ViewpagerIndicator extends LinearLayout {

    /**
     * 绘制指示器的画笔
     */
    private Paint paint;

    /**
     * 指示器的宽度
     */
    private int indicatorWidth;
    /**
     * 指示器的高度
     */
    private int indicatorHeight = 5;
    /**
     * 指示器左边的坐标
     */
    private int indicatorLeft;
    /**
     * 指示器顶部的坐标
     */
    private int indicatorTop;
    /**
     * 画笔的颜色
     */
    private int color;
    /**
     * tab的数量
     */
    private int tabCount;
    /**
     * 当前选中的tabIndex
     */
    private int selectedIndex;

    /**
     * Text color for unselected tabs; selectedColor is replaced by setTabColor.
     */
    private String normalColor = "#333333";
    private String selectedColor = "#AFAFAF";
    /**
     * 指示器线条的颜色（菜单的 menu_line_color）
     */
    private String lineColor = "#333333";

    public ViewpagerIndicator(Context context) {
        this(context, null);
    }

    public ViewpagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here; no paint is created, so onDraw draws nothing yet.
     */
    public ViewpagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 不做圆角处理
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            // Insets the bar by 5 on each side and stretches it 5 above indicatorTop and 5 below
            // indicatorHeight. Example: left 100, width 80, top 40 gives Rect(105, 35, 175, 50).
            canvas.drawRect(new Rect(indicatorLeft + 5, indicatorTop - 5, indicatorLeft + indicatorWidth - 5, indicatorTop + indicatorHeight + 5), paint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    /**
     * 设置选中的view的颜色
     *
     * @param colorStr
     * @param tag
     */
    public void setTabColor(String colorStr, String tag) {

        //  setting select view
        selectedColor = colorStr;
        // The second argument becomes the line color, which only takes effect when init runs
        // afterwards.
        lineColor = tag;
    }

    /**
     * 按线条颜色重新生成指示器画笔
     */
    public void init() {
        // Call after setTabColor so the paint picks up the new line color.
        setPaint(lineColor);
    }

    /**
     * 指示器移到 position 处的tab下并选中它
     *
     * @param position
     */
    public void scroll(int position) {
        // Reads the child's laid-out width and left, so it gives real values only after layout.
        // setMeasure also records the child count that updateNormalTabs loops over.
        indicatorWidth = getChildAt(position).getWidth();
        setMeasure(indicatorWidth, getChildCount());
        indicatorLeft = getChildAt(position).getLeft();
        // Runs after setMeasure because updateNormalTabs depends on tabCount.
        setSeletcView(position);
        invalidate();
    }


    /**
     * 设置没有选中的view的背景
     *
     * @param position
     * @param imagePath
     */
    public void setImageNormalPath(int position, String imagePath) {
        // Paths are keyed by tab position and are applied on the next selection change.
        normalImagePaths.put(position, imagePath);
    }


    /**
     * 设置选中的view的背景
     *
     * @param position
     * @param imagePath
     */
    public void setImageSelectPath(int position, String imagePath) {
        selectedImagePaths.put(position, imagePath);
    }

    private HashMap<Integer, String> selectedImagePaths = new HashMap<>();
    private HashMap<Integer, String> normalImagePaths = new HashMap<>();

    /**
     * 设置选中的图片
     *
     * @param position
     */
    public void setSeletcView(int position) {
        // Every tab is reset to normal first, then only the selected one is recolored. An image
        // tab with no selected path keeps its normal image.
        selectedIndex = position;
        updateNormalTabs();


        //  setting select view
        LinearLayout currentTab = (LinearLayout) getChildAt(selectedIndex);
        View tab = currentTab.getChildAt(1);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(RandomColor.Companion.parseColor(selectedColor));
        } else if (tab instanceof RelativeLayout && selectedImagePaths.containsKey(selectedIndex)) {
            ImageView imageView = (ImageView) (((RelativeLayout) tab).getChildAt(0));
            GlideImageLoader2.getInstance().display(imageView, selectedImagePaths.get(selectedIndex));


        }
    }

    /**
     * 重置不是选中状态下的所有状态
     */
    private void updateNormalTabs() {
        // tabCount stays 0 until setMeasure runs, so before the first scroll only the selected tab
        // is updated.
        for (int i = 0; i < tabCount; i++) {
            //第一个位置的子组件
            LinearLayout layout = (LinearLayout) getChildAt(i);
            View tab = layout.getChildAt(1);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(RandomColor.Companion.parseColor(normalColor));
            } else if (tab instanceof RelativeLayout) {
                ImageView v = (ImageView) (((RelativeLayout) tab).getChildAt(0));
                if (normalImagePaths.containsKey(i)) {
                    GlideImageLoader2.getInstance().display(v, normalImagePaths.get(i));
                }

            }

        }
    }

    /**
     * 设置指示器的宽度和tab的数量
     *
     * @param indictorWidth
     * @param tabCount
     */
    public void setMeasure(int indictorWidth, int tabCount) {
        // Places the indicator at the bottom edge using the measured height, which is 0 before the
        // first measure.
        this.indicatorTop = getMeasuredHeight();
        this.tabCount = tabCount;
        this.indicatorWidth = indictorWidth;
    }

    /**
     * 为画笔设置颜色和抗锯齿
     *
     * @param color
     */
    public void setPaint(String color) {
        // Each call builds a new anti-aliased Paint from the parsed color string.
        this.color = RandomColor.Companion.parseColor(color);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.color);
    }
}
