/*
 * Drives a goods-list tab bar with default, sales, price and filter controls and keeps one
 * selected state in selectPosition: 1 default, 2 sales, 3 price ascending, 4 price descending, 5
 * filter. notifyDataChanged is the renderer that turns that state into checked texts, icons and
 * the price arrow mode. onClick turns view ids into ClickItem slots, and ClickItem updates the
 * state, refreshes and reports it through the inherited setResult. setNotifyDataChanged rebuilds
 * the state from the sort groups of a ManagerGoodsList, so the bar can be resynced after the list
 * loads.
 */
package com.allavio.android.app.view.mytab.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseTabView;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankInfo;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;
import com.allavio.android.app.manager.goods.list.ManagerGoodsList;
import com.allavio.android.app.view.image.SortImageView;
import com.allavio.android.app.view.image.skin.EpetImageView;
import com.allavio.android.app.view.mytextviews.checktext.CheckTextView;
import com.allavio.android.app.view.sort.SortItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品列表的排序/筛选tab
 */
public class MyTabViewOfGoodsList extends BaseTabView implements
        View.OnClickListener {

    /**
     * 构造方法
     * @param context
     * @param attrs
     * @param defStyle
     */
    public MyTabViewOfGoodsList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public MyTabViewOfGoodsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 构造方法
     * @param context
     */
    public MyTabViewOfGoodsList(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_mytab_of_goods_layout, this, true);
        current_size = 4;
        //初始化文字的颜色
        txtColors[1] = R.color.main_color_txt_gray;
        // Index 0 gets the red focus colour and index 1 the gray text colour, and the same array
        // is passed to each CheckTextView and the price view. The array already exists here
        // because field initializers run before the constructor body calls initViews.
        txtColors[0] = R.color.main_color_btn_red_foucs;
        txtDefault = (CheckTextView) findViewById(R.id.txtDefault);
        txtDefault.setColor(txtColors);
        imgDefault = (EpetImageView) findViewById(R.id.icoDefault);
        imgDefault.setOnClickListener(this);
        // Default taps come from the icon or from the whole default container, and onClick maps
        // both to slot 1.
        findViewById(R.id.linearDefaultView).setOnClickListener(this);
        txtSales = (CheckTextView) findViewById(R.id.txtsales);
        txtSales.setColor(txtColors);
        txtSales.setOnClickListener(this);
        sortItemView = (SortItemView) findViewById(R.id.sortPrices);
        sortItemView.setText("价格");
        sortItemView.setOnClickListener(this);
        sortItemView.setColor(txtColors);
        linearSelectView = findViewById(R.id.linearSelectView);
        // Filter taps are taken by this container rather than by the screen text, and onClick maps
        // them to slot 4.
        linearSelectView.setOnClickListener(this);
        screenIcon = (ImageView) findViewById(R.id.screen_icon);
        screen = (CheckTextView) findViewById(R.id.screen);
        screen.setColor(txtColors);
        // Sales starts unchecked; the initial selectPosition of 1 then renders the default sort as
        // chosen.
        txtSales.setChecked(false);
        notifyDataChanged();
    }

    /**
     * Tab排序的标题
     * @param first
     */
    public void setTabTitle1(String first) {
        // The null check covers calls made before initViews has found the view.
        if (txtDefault != null) {
            txtDefault.setText(first);
        }
    }

    /**
     * Tab筛选的标题
     * @param second
     */
    public void setTabTitle2(String second){
        if (txtSales != null){
            txtSales.setText(second);
        }
    }

    /**
     * 通知界面进行刷新
     *
     * @param goodsListManger
     */
    public void setNotifyDataChanged(ManagerGoodsList goodsListManger) {
        // Clears the three text checks before replaying the manager's flags. When the list is null
        // or empty nothing else changes and no refresh runs, so the price arrow and the icons keep
        // their previous state.
        txtDefault.setChecked(false);
        txtSales.setChecked(false);
        screen.setChecked(false);
        entitySortInfos = goodsListManger.getSortInfos();
        if (entitySortInfos != null && entitySortInfos.size() > 0) {
            //遍历排序筛选栏
            for (int i = 0; i < entitySortInfos.size(); i++) {
                //进行排序栏目的遍历
                List<EntitySortRankItemInfo> itemInfos = entitySortInfos.get(i).getList();
                // Each checked item overwrites selectPosition, so the last checked item in
                // group-then-item order wins. For example, a checked default item in group 0 and a
                // checked price_desc item in a later group leave selectPosition at 4.
                for (int j = 0; itemInfos != null && j < itemInfos.size(); j++) {
                    EntitySortRankItemInfo info = itemInfos.get(j);
                    // For a temp group, txtSales serves as its label: the group title replaces the
                    // text and the first item's flag sets the check, once per item.
                    // notifyDataChanged leaves txtSales untouched for states 1, 3 and 4, so this
                    // check survives the refresh.
                    if("temp".equals(entitySortInfos.get(i).getType())) {
                        setTabTitle2(entitySortInfos.get(i).getTitle());
                        //为筛选标签设置选中状态
                        txtSales.setChecked(entitySortInfos.get(i).getList().get(0).isCheck());
                    }
                    if (info.isCheck()) {
                        //如果是默认状态
                        if("default".equals(entitySortInfos.get(i).getType())){
                            // The checked index is handed to the manager before its title is read,
                            // so the label shows the chosen default option.
                            goodsListManger.setCheckedSort(j);
                            setTabTitle1(goodsListManger.getCurrentTitle1());
                            selectPosition = 1;
                        }
                        //设置for销量
                        if ("sold".equals(entitySortInfos.get(i).getType())) {
                            selectPosition = 2;
                            // Uses the flag of the group's first item, not the current item.
                            txtSales.setChecked(entitySortInfos.get(i).getList().get(0).isCheck());
                        }
                        //for设置价格（默认情况下）
                        if ("price".equals(entitySortInfos.get(i).getType())) {
                            if ("price_asc".equals(info.getValue())) {
                                sortItemView.setMode(SortImageView.Mode.UP);
                                selectPosition = 3;
                            }
                            if ("price_desc".equals(info.getValue())){
                                sortItemView.setMode(SortImageView.Mode.DOWN);
                                selectPosition = 4;
                            }
                        }
                    }
                }
            }
            notifyDataChanged();
        }
    }

    public void setSelectView(boolean isSelect) {
        // Shows or hides the filter container, which is the only view registered for filter taps.
        linearSelectView.setVisibility(isSelect ? VISIBLE : GONE);
    }

    private CheckTextView txtDefault;
    private EpetImageView imgDefault;
    private CheckTextView txtSales;
    private View linearSelectView;
    private SortItemView sortItemView;
    private ImageView screenIcon;
    private CheckTextView screen;
    /**
     * 排序内部数组
     */
    List<EntitySortRankInfo> entitySortInfos;
    /**
     * 文字颜色值
     */
    private int[] txtColors = new int[2];
    /**
     * 选中的位置
     */
    private int selectPosition = 1;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.icoDefault:
            case R.id.txtDefault:
            case R.id.linearDefaultView:
                ClickItem(1);
                break;
            case R.id.txtsales:
                ClickItem(2);
                break;
            case R.id.sortPrices:
                ClickItem(3);
                break;
            case R.id.linearSelectView:
                ClickItem(4);
                break;
        }
    }
    
    public void setSelectPosition(int position){
        // Does not refresh; call notifyDataChanged afterwards to show the new state.
        selectPosition = position;
    }
    /**
     * Turns a tapped slot into a state. Slot 1 stays 1, slot 2 may become 2, slot 3 becomes 3 or 4
     * by the new arrow mode, and any other slot becomes 5, so the filter tap (slot 4) yields state
     * 5.
     */
    private void ClickItem(int position) {
        switch (position) {
            case 1:
                //默认排序
                selectPosition = position;
                notifyDataChanged();
                setResult(position);
                break;
            case 2:
                // Needs at least two groups. Group 1 is toggled with setAutoCheck whatever its
                // type, but the sales state is chosen only when that type is sold. setResult(2)
                // runs even when no groups are loaded.
                if (entitySortInfos != null && entitySortInfos.size() > 1) {
                    //如果销量存在获取销量值
                    if("sold".equals(entitySortInfos.get(1).getType())) {
                        selectPosition = position;
                        notifyDataChanged();
                    }
                    entitySortInfos.get(1).setAutoCheck();
                }
                setResult(position);
                break;
            case 3:
                sortItemView.setAutoMode();
                // After setAutoMode, an UP arrow means ascending (3); any other mode, including
                // NONE, is treated as descending (4).
                if (sortItemView.getMode() == SortImageView.Mode.UP) {
                    selectPosition = 3;
                } else {
                    selectPosition = 4;
                }
                setResult(selectPosition);
                notifyDataChanged();
                break;
            //筛选
            default:
                selectPosition = 5;
                notifyDataChanged();
                setResult(selectPosition);
                break;
        }
    }

    public void notifyDataChanged() {
        // Values outside 1 to 5 change nothing. Only case 2 checks txtSales and only case 5 clears
        // it.
        switch (selectPosition) {
            //点击了默认排序
            case 1:
                txtDefault.setChecked(true);
                // This branch loads the highlighted default icon by file name through
                // EpetImageView, while the other branches use the dimmed drawable resource.
                imgDefault.setImageResource("ico_sort_down_singl.png");
                screen.setChecked(false);
                screenIcon.setImageResource(R.drawable.goods_list_ico_select);
                sortItemView.setMode(SortImageView.Mode.NONE);
                break;
            //销量排序
            case 2:
                txtDefault.setChecked(false);
                imgDefault.setImageResource(R.drawable.ico_sort_down_singl_none);
                txtSales.setChecked(true);
                screen.setChecked(false);
                screenIcon.setImageResource(R.drawable.goods_list_ico_select);
                sortItemView.setMode(SortImageView.Mode.NONE);
                break;
            //价格升序
            case 3:
                txtDefault.setChecked(false);
                imgDefault.setImageResource(R.drawable.ico_sort_down_singl_none);
                sortItemView.setMode(SortImageView.Mode.UP);
                screen.setChecked(false);
                screenIcon.setImageResource(R.drawable.goods_list_ico_select);
                break;
            //价格降序
            case 4:
                txtDefault.setChecked(false);
                imgDefault.setImageResource(R.drawable.ico_sort_down_singl_none);
                screen.setChecked(false);
                screenIcon.setImageResource(R.drawable.goods_list_ico_select);
                sortItemView.setMode(SortImageView.Mode.DOWN);
                break;
            //进行筛选了
            case 5:
                screen.setChecked(true);
                screenIcon.setImageResource(R.drawable.goods_list_ico_select_n);
                txtDefault.setChecked(false);
                txtSales.setChecked(false);
                sortItemView.setMode(SortImageView.Mode.NONE);
                break;
        }
    }

}
