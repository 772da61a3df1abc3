/*
 * Horizontal tab bar built from radio buttons inside a scroll view, with an underline under the
 * selected tab and a hidden count badge. Construction inflates the layout and, when XML attributes
 * are present, reads a start position and a '|'-separated title string and passes them to
 * setTabItems and setPosition. Both methods post their work, setTabItems after 50 ms and
 * setPosition after 51 ms, so the position is applied after the buttons exist. Selection changes
 * arrive in onCheckedChanged, which animates the underline and reports the new id through
 * setResult. The inherited current_size, screenWidth and checked_posi hold the shared tab state.
 */
package com.allavio.android.app.view.adorableclawunion;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseTabView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.allavio.android.app.util.color.ColorUtils;

import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;
import app.util.LogUtils2;

public class ExperientialTeacherTab extends BaseTabView implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private HorizontalScrollView scrollView;
    private ImageView tabline;
    /**
     * One layout serves both the real tab buttons and the throwaway buttons that are inflated only
     * to read the tab text size for measuring.
     */
    private final
    int item_radiobtn = R.layout.item_custom_view_mytoptab_layout;


    @Override
    public int getSize() {
        return radioGroup.getChildCount();
    }

    private Context context;

    private TextView tv;
    private boolean isSlide = false;

    private RelativeLayout relativeLayout;
    String[] titles;

    /**
     * Filled by addRadioBtns; null means the next setTabItems run builds the buttons, while
     * non-null means it only renames them.
     */
    private RadioButton[] btns = null;
    private boolean isTablineForTextWidth = false;

    /**
     * 根据字符串 获取RadioButton 宽度
     */
    private int getRadioButtonWidth(String[] items) {
        // Finds the widest title. If every tab fits at that width it uses an equal share of the
        // screen; otherwise it uses the widest text plus 10 dp, so the bar scrolls. With a 1080 px
        // screen and 4 tabs, a widest title of 200 px gives 800 ≤ 1080, so each tab is 270 px; a
        // widest title of 300 px gives 1200 > 1080, so each tab is 300 px plus 10 dp. current_size
        // must already be set and above zero.
        int radioButtonWidth = 0;
        RadioButton rb = (RadioButton) this.inflater.inflate(item_radiobtn, null);
        int tempWidth = 0;
        for (int i = 0; i < items.length; i++) {
            tempWidth = ViewUtils2.measureTextWidth(items[i], rb.getPaint().getTextSize());
            if (radioButtonWidth < tempWidth) {
                radioButtonWidth = tempWidth;
            }
        }
        // 总宽度
        int width = this.screenWidth;
        // 默认 每个RadioButton 的宽度
        int setSize = width / this.current_size;
        // 总宽大于等于 单个RadioButton 宽度相加之和
        if (width >= (this.current_size * radioButtonWidth)) {
            radioButtonWidth = setSize;
        } else {
            radioButtonWidth = radioButtonWidth + ViewUtils2.dp2px(context, 10.0F);
        }
        return radioButtonWidth;
    }

    /**
     * 底部下划线，根据文本宽度设置宽度
     */
    public void setTablineForTextWidth(boolean isTablineForTextWidth) {
        this.isTablineForTextWidth = isTablineForTextWidth;
    }

    /**
     * 初始化加载RadioButton
     */
    protected final void addRadioBtns(String[] items, int m, int itemWidth) {
        // A null array leaves the current buttons untouched; m must not exceed the length of items
        // or of btns.
        if (items == null) {
            return;
        }
        // 清除已经添加的RadioButton
        radioGroup.removeAllViews();

        // 设置RadioButton大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
        // 获得RadioGroup对应RadioButton选择颜色
        ColorStateList tabTextColor = getCheckColor();
        for (int i = 0; i < m; ++i) {
            RadioButton rb = (RadioButton) this.inflater.inflate(item_radiobtn, null);
            // Ids start at 1, so the n-th tab has id n; setPosition and onCheckedChanged work with
            // these ids.
            rb.setId(i + 1);
            rb.setText(items[i]);
            rb.setTextColor(tabTextColor);
            radioGroup.addView(rb, params);
            btns[i] = rb;
        }

    }

    public void setTabItems(String[] titles) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Read inside the posted run rather than at call time, so the width comes from a
                // measure pass that may have happened during the 50 ms delay.
                screenWidth = getMeasuredWidth();

                ExperientialTeacherTab.this.titles = titles;
                if (titles == null) {
                    return;
                }
                // On the first run, or the first after setNewTabItems, the buttons are sized and
                // built. Later runs keep the existing buttons and only rename the first
                // current_size of them, so the new array needs at least that many entries.
                if (btns == null) {
                    current_size = ExperientialTeacherTab.this.titles.length;
                    btns = new RadioButton[current_size];
                    int width = 0;
                    if (isSlide) {
                        width = getRadioButtonWidth(titles);
                    } else {
                        // 判断自适应对齐
                        width = screenWidth / current_size;
                    }
                    // Without sliding, every tab gets screenWidth / current_size, e.g. 1080 / 3 =
                    // 360 px, and the underline takes the same width.
                    tabline.getLayoutParams().width = width;
                    LogUtils2.logInfo(ExperientialTeacherTab.this.titles.length + "");
                    // A single tab gets no visible underline; INVISIBLE keeps the line's space in
                    // the layout.
                    if (ExperientialTeacherTab.this.titles.length < 2) {
                        tabline.setVisibility(View.INVISIBLE);
                    } else {
                        tabline.setVisibility(View.VISIBLE);
                    }
                    // 判断tabLine 根据文本宽度综合
                    if (isTablineForTextWidth) {
                        RadioButton rb = (RadioButton) inflater.inflate(item_radiobtn, null);
                        // 获取RaidoBtn 宽度，赋给tabLine
                        int tabLineWidth = width;
                        // 根据第一个标签文本宽度，设置TabLine 宽度
                        int paddingItem = ViewUtils2.measureTextWidth(ExperientialTeacherTab.this.titles[0], rb.getPaint().getTextSize());
                        // Pads both sides by half the gap between the tab width and the first
                        // title's text width, so the line covers only about that text width. For
                        // example, a 270 px tab with a 90 px title gives 90 px on each side. Every
                        // tab uses this same padding, taken from the first title.
                        paddingItem = (tabLineWidth - paddingItem) / 2;
                        tabline.setPadding(paddingItem, 0, paddingItem, 0);
                    }
                    // 添加RadioButton
                    addRadioBtns(ExperientialTeacherTab.this.titles, current_size, width);

                } else {
                    for (int i = 0; i < current_size; i++) {
                        btns[i].setText(StringUtils.nullToEmpty(ExperientialTeacherTab.this.titles[i]));
                    }
                }
                // A new badge is created and added on each run and starts hidden; setUnUseNum
                // shows the latest one.
                tv = new TextView(context);
                tv.setText("");
                tv.setBackgroundResource(R.drawable.ico_nums_bg);
                tv.setTextSize(2.1311654E09F);
                tv.setTextColor(0xFFFFFFFF);
                tv.setGravity(Gravity.CENTER);
                tv.setTextAppearance(context, R.style.my_epet_order_num_style);

                relativeLayout.addView(tv);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Horizontal margins scale from a 1080 px design width: on a 720 px screen the
                // left margin is 230 * 720 / 1080 = 153 px and the right margin is 13 px.
                rp.setMargins(230 * screenWidth / 1080, 10, 20 * screenWidth / 1080, 15);
                tv.setLayoutParams(rp);
                tv.setVisibility(View.GONE);
            }
        }, 50);
    }

    /**
     * 选中设置
     */
    @TargetApi(14)
    public void setPosition(final int position) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Does nothing with fewer than two tabs or after onDestory has cleared the group.
                if (current_size < 2 || radioGroup==null) {
                    return;
                }
                // Clamps position to the range 0 to current_size; because ids start at 1, position
                // n selects the n-th button.
                int index = (position <= 0 ? 0 : position);
                if (position > current_size) {
                    index = current_size;
                }
                // Checks the button whose id equals index, then scrolls so that tab is centred.
                // With 200 px tabs on a 1080 px screen, index 5 gives 200 * 4 - (1080 - 200) / 2 =
                // 360, which puts the tab's left edge at 440 and its middle at 540.
                radioGroup.check(index + 0);
                // 设置扫描位置
                scrollView.setScrollX(tabline.getWidth() * (index - 1) - ((screenWidth - tabline.getWidth()) / 2));
            }
        }, 51);
    }

    /**
     * Returns the checked button's text, or the given text unchanged when no button is checked or
     * the group has been cleared.
     */
    public String getRadioText(String text) {
        RadioButton rb;
        for (int i = 0; radioGroup != null && i < radioGroup.getChildCount(); ++i) {
            rb = (RadioButton) radioGroup.getChildAt(i);
            if (rb.isChecked()) {
                text = rb.getText().toString();
                break;
            }
        }
        return text;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checked_posi) {
        // The checked_posi parameter is the new button id and shadows the field that holds the
        // previous one. The line moves and setResult fires only on a real change with more than
        // one tab, while analytics tracking runs on every callback.
        if (Integer.valueOf(this.checked_posi) != checked_posi && current_size > 1) {
            startAnimal(tabline, this.checked_posi, checked_posi, current_size);
            this.checked_posi = checked_posi;
            setResult(checked_posi);
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checked_posi);
    }

    /**
     * 未处理个数
     */
    public void setUnUseNum(int unUseNum) {

        // Zero or negative counts leave the badge as it was, so this method never hides it; tv
        // exists only after the first posted setTabItems run.
        if (unUseNum > 0) {
            tv.setText(unUseNum + "");
            tv.setVisibility(View.VISIBLE);
        }
    }

    public ExperientialTeacherTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public ExperientialTeacherTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ExperientialTeacherTab(Context context) {
        super(context);
        initViews(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        this.context = context;
        this.inflater.inflate(R.layout.custom_view_mytoptab_layout, this, true);
        // 初始化ScrowView
        relativeLayout = (RelativeLayout) findViewById(R.id.custom_layout_view);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
        radioGroup = (RadioGroup) findViewById(R.id.custom_view_mytoptab_group);
        radioGroup.setOnCheckedChangeListener(this);
        tabline = (ImageView) findViewById(R.id.custom_view_mytoptab_line);
        Drawable colorDrawable = new ColorDrawable(Color.parseColor("#F03E3E"));
        tabline.setImageDrawable(colorDrawable);
        // Without XML attributes the bar stays empty until setTabItems is called.
        if (attrs == null) {
            return;
        }
        obtainStyledAttributes(context, attrs);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs,
                com.allavio.android.app.R.styleable.customTabbar);
        // Index 0 is the start position, default 1, which is the first tab since ids start at 1;
        // index 1 is the title string, split on '|'.
        int position = type.getInteger(0, 1);
        String items = type.getString(1);
        String[] it = StringUtils.splitChars(items, '|');
        LogUtils2.logInfo("" + (it == null));
        if (it != null) {// 加载映射
            setTabItems(it);
            setPosition(position);
        }
        // Recycled after both posts are queued; the posted runs hold only the split array and the
        // position, not the TypedArray.
        type.recycle();
    }

    public void setRaddioBtnColor(String textColor) {
        if (TextUtils.isEmpty(textColor)) {
            return;
        }
        // Applies only to buttons present now; buttons built later by setTabItems get
        // getCheckColor instead.
        int child = radioGroup.getChildCount();
        String si = textColor;
        String uncheck = "";

        ColorStateList colorStateList = ColorUtils.createColorStateList(uncheck, si, si);
        for (int i = 0; i < child; i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            radioButton.setTextColor(colorStateList);
        }
    }

    public void setTabLineColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        // Parses with RandomColor rather than the Color.parseColor used for the default line
        // colour in initViews.
        Drawable colorDrawable = new ColorDrawable(RandomColor.Companion.parseColor(color));
        tabline.setImageDrawable(colorDrawable);
    }

    public void onDestory() {
        if (this.radioGroup != null) {
            // Once radioGroup is null, setPosition and setTextItem return early and getRadioText
            // falls back to its argument.
            this.radioGroup.removeAllViews();
            this.radioGroup = null;
        }
    }

    /**
     * 设置 Text 根据posi
     */
    public void setTextItem(int posi, String text) {
        if (current_size < 2 || radioGroup == null) {
            return;
        }
        // Unlike setPosition, this addresses the child index, clamped to 0 through current_size -
        // 1: with 4 tabs, posi 7 renames the last tab and -2 renames the first.
        int index = (posi <= 0 ? 0 : posi);
        if (posi >= current_size) {
            index = current_size - 1;
        }
        RadioButton rb = (RadioButton) radioGroup.getChildAt(index);
        rb.setText(text);
    }

    public void setNewTabItems(String[] titles, boolean isSlide) {
        this.isSlide = isSlide;
        // Clearing btns makes the next setTabItems run rebuild and resize the buttons using the
        // new isSlide choice; a null array keeps the current buttons, and setTabItems then returns
        // early.
        if (titles != null) {
            btns = null;
        }
        setTabItems(titles);
    }
}
