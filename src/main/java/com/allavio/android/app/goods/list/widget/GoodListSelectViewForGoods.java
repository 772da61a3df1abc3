/*
 * Runs a filter bar of four tabs, each with a label, an arrow and an underline. Each tab is held
 * at the same index in several parallel lists. The setData variants and setDataSelector fill the
 * labels and hide the slots they do not use. A click records the tab in mSelectIndex, shows its
 * underline, turns its arrow and tells the listener. popWindowClose later undoes that look for the
 * tab saved in lastIndex. setSelectText marks one item in the current tab's category, writes its
 * label on that tab and stores the choice in selectMap.
 */
package com.allavio.android.app.goods.list.widget;

import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.allavio.android.app.entity.goods.EntitySelectorRow;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsSelectorForGoods;
import com.allavio.android.app.goods.list.entity_old.EntitySelectInfoForGoods;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品列表的筛选
 */
@Deprecated
public class GoodListSelectViewForGoods extends LinearLayout implements View.OnClickListener {

    /**
     * Index (0–3) of the tab clicked last; it starts at 0, so setSelectText called before any
     * click acts on the first tab.
     */
    private int mSelectIndex = 0;
    /**
     * 记录选择的数据
     */
    public HashMap<String, String> selectMap = new HashMap<String, String>();

    //初始化文字
    ArrayList<TextView> textViews = new ArrayList<TextView>();

    /**
     * These are the same views as the textViews entries; setSelectText writes to them directly
     * through its switch.
     */
    TextView text1 = null;
    TextView text2 = null;
    TextView text3 = null;
    TextView text4 = null;

    //初始化图标
    ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

    ImageView image1 = null;
    ImageView image2 = null;
    ImageView image3 = null;
    ImageView image4 = null;

    ArrayList<LinearLayout> linearLayouts = new ArrayList<LinearLayout>();

    LinearLayout layout1 = null;
    LinearLayout layout2 = null;
    LinearLayout layout3 = null;
    LinearLayout layout4 = null;

    ArrayList<View> views = new ArrayList<View>();

    View bottomOne = null;
    View bottomTwo = null;
    View bottomThree = null;
    View bottomFour = null;

    /**
     * Shown or hidden together with the matching tab in layouts whenever data is set.
     */
    ArrayList<LinearLayout> bottomLayouts = new ArrayList<LinearLayout>();

    /**
     * items holds the underlines, layouts the tab containers and arrows the icons; index i in each
     * belongs to tab i.
     */
    ArrayList<View> items = new ArrayList<View>();
    ArrayList<LinearLayout> layouts = new ArrayList<LinearLayout>();
    ArrayList<ImageView> arrows = new ArrayList<ImageView>();

    public GoodListSelectViewForGoods(Context context) {
        super(context);
        initView(context);
    }

    public GoodListSelectViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodListSelectViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public GoodListSelectViewForGoods(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 上一次的筛选view位置
     */
    private int lastIndex = -1;

    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        // Attaches the inflated layout to this view; it must run before the findViewById calls
        // below, which search only this view's children.
        LayoutInflater.from(context).inflate(R.layout.view_goodlist_select_view_for_goods, this, true);

        // All four tabs share one listener; onClick tells them apart by view id.
        findViewById(R.id.layout1).setOnClickListener(this);
        findViewById(R.id.layout2).setOnClickListener(this);
        findViewById(R.id.layout3).setOnClickListener(this);
        findViewById(R.id.layout4).setOnClickListener(this);

        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout1));
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout2));
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout3));
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout4));

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);

        // Every per-tab list is filled in tab order 1 to 4, so index i always means the same tab;
        // the loops and the index-based lookups depend on each list holding exactly four entries.
        textViews.add((TextView) findViewById(R.id.text1));
        textViews.add((TextView) findViewById(R.id.text2));
        textViews.add((TextView) findViewById(R.id.text3));
        textViews.add((TextView) findViewById(R.id.text4));

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);

        imageViews.add((ImageView) findViewById(R.id.image1));
        imageViews.add((ImageView) findViewById(R.id.image2));
        imageViews.add((ImageView) findViewById(R.id.image3));
        imageViews.add((ImageView) findViewById(R.id.image4));

        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);

        linearLayouts.add((LinearLayout) findViewById(R.id.layout1));
        linearLayouts.add((LinearLayout) findViewById(R.id.layout2));
        linearLayouts.add((LinearLayout) findViewById(R.id.layout3));
        linearLayouts.add((LinearLayout) findViewById(R.id.layout4));

        bottomOne = findViewById(R.id.bottom_one);
        bottomTwo = findViewById(R.id.bottom_two);
        bottomThree = findViewById(R.id.bottom_three);
        bottomFour = findViewById(R.id.bottom_four);

        items.add(bottomOne);
        items.add(bottomTwo);
        items.add(bottomThree);
        items.add(bottomFour);

        layouts.add(layout1);
        layouts.add(layout2);
        layouts.add(layout3);
        layouts.add(layout4);

        arrows.add(image1);
        arrows.add(image2);
        arrows.add(image3);
        arrows.add(image4);
    }

    /**
     * 设置数据
     *
     * @param strings 字符串
     */
    public void setData(ArrayList<String> strings) {
        // Null or empty input returns at once and leaves the earlier labels and visibility in
        // place.
        if (strings == null || strings.isEmpty()) return;

        // With two strings, tabs 0 and 1 are shown with those labels and tabs 2 and 3 are set to
        // GONE together with their bottom layouts.
        for (int i = 0; i < textViews.size(); i++) {
            if (i < strings.size()) {
                bottomLayouts.get(i).setVisibility(View.VISIBLE);
                layouts.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setText(strings.get(i));
            } else {
                layouts.get(i).setVisibility(View.GONE);
                bottomLayouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /*****
     * 设置数据
     ***/
    public void setData(List<EntitySelectInfoForGoods> strings) {
        if (strings == null || strings.isEmpty()) return;

        for (int i = 0; i < textViews.size(); i++) {
            if (i < strings.size()) {
                bottomLayouts.get(i).setVisibility(View.VISIBLE);
                layouts.get(i).setVisibility(View.VISIBLE);
                // The same as the string version, but the label is each entry's tip.
                textViews.get(i).setText(strings.get(i).getTip());
            } else {
                layouts.get(i).setVisibility(View.GONE);
                bottomLayouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置选中数据
     */
    public void setSelectText(List<EntitySelectInfoForGoods> entitySelectInfos, int position, int position2) {

        if (entitySelectInfos == null || entitySelectInfos.isEmpty()) {
            return;
        }

        // mSelectIndex chooses the category, so the tab last clicked decides which category is
        // changed; an index outside the list makes this a no-op.
        if (mSelectIndex < 0 || mSelectIndex >= entitySelectInfos.size()) {
            return;
        }

        //获取当前选择的类别
        EntitySelectInfoForGoods entitySelectInfo = entitySelectInfos.get(mSelectIndex);

        List<EntitySelectItemInfo> selectItemInfos = entitySelectInfo.getEntitySelectInfos();

        if (selectItemInfos == null || selectItemInfos.isEmpty()) {
            return;
        }

        // position is the item inside that category; position2 is not read.
        if (position < 0 || position >= selectItemInfos.size()) {
            return;
        }

        //选中的实体类
        EntitySelectItemInfo entitySelectItemInfo = selectItemInfos.get(position);

        if (entitySelectItemInfo == null) return;

        // Single choice: every item is cleared before the chosen one is checked, so at most one
        // item per category stays checked.
        for (EntitySelectItemInfo item : selectItemInfos) {
            item.setCheck(false);
        }
        //设置选中
        entitySelectItemInfo.setCheck(true);

        String value = entitySelectItemInfo.getValue();
        String tip = entitySelectItemInfo.getTip();

        // An item whose value is "0" shows the category's own tip on the tab instead of the item's
        // tip.
        if ("0".equals(value)) {
            tip = entitySelectInfo.getTip();
        }

        // Only indexes 0–3 have a label view; any other index updates the check marks and
        // selectMap but no text.
        switch (mSelectIndex) {
            case 0:
                text1.setText(tip);
                break;
            case 1:
                text2.setText(tip);
                break;
            case 2:
                text3.setText(tip);
                break;
            case 3:
                text4.setText(tip);
                break;
        }

        //设置保存数据
        selectMap.clear();
        // selectMap keeps only the latest choice, as two fixed keys: "key" holds the category
        // value and "value" holds the item value.
        selectMap.put("key", entitySelectInfo.getValue());
        selectMap.put("value", entitySelectItemInfo.getValue());
    }

    /**
     * Works on mSelectIndex, so onClick must set the index before calling this; it clears the
     * tab's background and turns the arrow from 0 to 180 degrees over 200 ms.
     */
    private void showBottomLine() {
        items.get(mSelectIndex).setVisibility(View.VISIBLE);
        //改变背景颜色
        layouts.get(mSelectIndex).setBackgroundResource(0);
        //箭头朝下
        ObjectAnimator.ofFloat(arrows.get(mSelectIndex), "rotation", 0f, 180f).setDuration(200).start();
    }

    /**
     * 关闭popWindow 修改某一部分view的状态
     */
    public void popWindowClose() {
        // lastIndex is -1 when no tab is open, either at start or after an earlier close, so a
        // repeat call does nothing.
        if (lastIndex == -1) return;
        // Turns the arrow on from 180 to 360 degrees, which looks the same as its start at 0.
        ObjectAnimator.ofFloat(arrows.get(lastIndex), "rotation", 180f, 360f).setDuration(200).start();
        items.get(lastIndex).setVisibility(View.INVISIBLE);
        // Puts back the gray background that showBottomLine cleared with resource 0.
        layouts.get(lastIndex).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_fang_btn_gray_f6f6f6));
        // Resetting to -1 marks the tab as closed, which the guard above relies on.
        lastIndex = -1;
    }

    public int getmSelectIndex() {
        return mSelectIndex;
    }

    /**
     * 给view设置数据
     *
     * @param selectors 筛选
     */
    public void setDataSelector(List<EntityGoodsSelectorForGoods> selectors) {
        if (selectors == null || selectors.isEmpty()) return;
        int visibility;
        for (int i = 0; i < textViews.size(); i++) {
            if (i < selectors.size()) {
                bottomLayouts.get(i).setVisibility(View.VISIBLE);
                layouts.get(i).setVisibility(View.VISIBLE);
                setTextSelector(textViews.get(i), selectors.get(i));
            } else {
                // Three selectors set the fourth slot to GONE. One or two selectors set the unused
                // slots to INVISIBLE, so they still take up layout space.
                if (selectors.size() > 2) {
                    visibility = View.GONE;
                } else {
                    visibility = View.INVISIBLE;
                }
                layouts.get(i).setVisibility(visibility);
                bottomLayouts.get(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Every checked row writes the label, so when several rows are checked the last one wins; if
     * none is checked the text stays as it was.
     */
    private void setTextSelector(TextView textView, EntityGoodsSelectorForGoods selectorForGoods) {
        List<EntitySelectorRow> rows = selectorForGoods.getRows();
        for (EntitySelectorRow goodsSelectorRow : rows) {
            if (goodsSelectorRow.isCheck()) {
                // A checked row with id 0 shows the selector's own name rather than the row's
                // name.
                if (goodsSelectorRow.getId() == 0) {
                    textView.setText(selectorForGoods.getName());
                } else {
                    textView.setText(goodsSelectorRow.getName());
                }
            }
        }

    }

    /**
     * 列表数据选择的事件监听类
     */
    public interface OnGoodListSelectListene {
        /**
         * Receives the index (0–3) of the tab just clicked, after its underline and arrow have
         * been updated.
         */
        public void listSelected(int index);
    }

    /**
     * 筛选选择的监听类
     */
    public OnGoodListSelectListene onGoodListSelectListene = null;

    /**
     * 获取列表数据选择的事件监听类
     *
     * @return 获取监听类
     */
    public OnGoodListSelectListene getOnGoodListSelectListene() {
        return onGoodListSelectListene;
    }

    /**
     * 设置筛选的listener
     *
     * @param onGoodListSelectListene
     */
    public void setOnGoodListSelectListene(OnGoodListSelectListene onGoodListSelectListene) {
        this.onGoodListSelectListene = onGoodListSelectListene;
    }

    @Override
    public void onClick(View v) {

        // An id that matches no tab leaves mSelectIndex unchanged, so the underline and callback
        // apply to the tab selected before.
        int id = v.getId();
        if (id == R.id.layout1) {
            mSelectIndex = 0;
        } else if (id == R.id.layout2) {
            mSelectIndex = 1;
        } else if (id == R.id.layout3) {
            mSelectIndex = 2;
        } else if (id == R.id.layout4) {
            mSelectIndex = 3;
        }
        /*************
         * 显示界面下方的线**/
        showBottomLine();
        // Saved after the underline is shown, so popWindowClose can undo the look for this same
        // tab.
        lastIndex = mSelectIndex;
        //点击事件
        if (onGoodListSelectListene != null) {
            // Without a listener the click still changes the tab's look but notifies no one.
            onGoodListSelectListene.listSelected(mSelectIndex);
        }

    }
}
