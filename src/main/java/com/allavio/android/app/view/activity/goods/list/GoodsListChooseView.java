/*
 * Drives a two-pane filter panel for a goods list. The left list shows selector groups, and the
 * right list shows the rows of the group at index. setInfos(JSONArray) rebuilds the groups and
 * then simulates a tap on the "hot" toggle so the first group's rows appear. Taps on either list,
 * and the hot/letter toggles, change check state inside the shared infos entities, then rebuild or
 * refresh the right adapter. letterOrHot picks which row list a brand group shows and which mode
 * setCheckItem gets. The confirm button reports only the checkbox state through SelectCxListener.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.list.AdapterGoodsChoose;
import com.allavio.android.app.adapter.goods.list.AdapterListSelect;
import com.allavio.android.app.adapter.index.onekey.AdapterOrderList;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.EntityGoodsSelector;
import com.allavio.android.app.entity.goods.EntitySelectorRow;
import com.allavio.android.app.entity.goods.list.EntitySelectInfo;
import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.allavio.android.app.listenner.SelectCxListener;
import com.allavio.android.app.manager.goods.list.OnGoodsListListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GoodsListChooseView extends BaseLinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private CheckBox cxCheckBox;
    private ListView listView;
    private ListView selector_right_listview;
    private Button btnClear;
    private Button btnSure;
    private List<EntityGoodsSelector> infos;
    private List<EntityGoodsSelector> listSelectinfos;
    private AdapterGoodsChoose goodsChoose;
    /**
     * Position in infos of the group whose rows the right list shows. Both the right-list click
     * handler and the toggles read from it.
     */
    int index = 0;
    private DialogSingleList dialogSingleList;
    protected OnGoodsListListener goodsListListener;
    public void setOnGoodsListener(OnGoodsListListener listListener) {
        this.goodsListListener = listListener;
    }

    public void setSelectCxListener(SelectCxListener selectCxListener) {
        this.selectCxListener = selectCxListener;
    }

    protected SelectCxListener selectCxListener;
    /**
     * Adapter of the right list. It is rebuilt on each group or toggle change, and it is null
     * before the first load and after an empty load.
     */
    private BasicAdapter selectorRow;
    private TextView mgoodsNum;
    /**
     * 类型 按首字母字母还是热度
     */
    private int letterOrHot = 1;

    private boolean isLookCx = false;
    private LinearLayout layout;
    private TextView byHot, byLetter;

    public GoodsListChooseView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    public List<EntityGoodsSelector> getChooses() {
        return infos;
    }

    /**
     * 同步更新选中项
     *
     * @param list 选中项
     */
    public void synchronizeSelectData(List<EntitySelectInfo> list) {
        // Matches each incoming selection to the group whose varname equals its value. It then
        // copies each item's check flag onto the row with the same id.
        if (list != null && infos != null) {
            for (EntitySelectInfo s : list) {
                for (EntityGoodsSelector entityGoodsSelector : infos) {
                    if (s.getValue().equals(entityGoodsSelector.getVarname())) {
                        List<EntitySelectorRow> rows = entityGoodsSelector.getRows();
                        entityGoodsSelector.getRowsBrandid();
                        List<EntitySelectItemInfo> entitySelectInfos = s.getEntitySelectInfos();
                        for (int i = 0; i < entitySelectInfos.size(); i++) {
                            EntitySelectItemInfo info = entitySelectInfos.get(i);
                            for (EntitySelectorRow entitySelectorRow : rows) {
                                if (entitySelectorRow.getId() == info.getId()) {
                                    entitySelectorRow.setCheck(info.isCheck());
                                    if (info.isCheck()) {
                                        // Stores i, the item's position in the incoming selection
                                        // list, not the matched row's position in rows.
                                        entityGoodsSelector.setSelectposi(i);
                                    }
                                    // Stops at the first row with a matching id, so a repeated id
                                    // only updates the earliest row.
                                    break;
                                }
                            }

                        }
                    }
                }
            }
            if (selectorRow != null)
                selectorRow.notifyDataSetChanged();
        }
    }

    /**
     * Resets every group to its default. In each non-empty brand-id list and row list, all entries
     * are unchecked and the first is checked. The group's brandid takes the first row's id before
     * setDefault runs. The caller refreshes the lists afterwards.
     */
    public void ClearChoosed() {
        if (isHasInfos()) {
            for (EntityGoodsSelector entityGoodsSelector : infos) {
                List<EntityValuelabel> rowsBrandid1 = entityGoodsSelector.getRowsBrandid();
                List<EntitySelectorRow> rows = entityGoodsSelector.getRows();
                //遍历选择项，并且将选中的赋值为0
                if (rowsBrandid1 != null && rowsBrandid1.size()>0) {
                    for (EntityValuelabel entitySelectorRow : rowsBrandid1) {
                        entitySelectorRow.setCheck(false);
                    }
                    //初始化将第一项赋值为1
                    rowsBrandid1.get(0).setCheck(true);
                }
                if (rows != null && rows.size() > 0) {
                    for (int i = 0; i < rows.size(); i++) {
                        for (EntitySelectorRow entitySelectorRow : rows) {
                            entitySelectorRow.setCheck(false);
                        }
                        rows.get(0).setCheck(true);
                        entityGoodsSelector.setBrandid("" + rows.get(0).getId());
                        entityGoodsSelector.setSelectposi(i);
                    }
                }
                entityGoodsSelector.setDefault();
            }
        }
    }

    public void setInfos(List<EntityGoodsSelector> infos) {
        this.infos = infos;
    }

    @Override
    public void setInfos(JSONArray _array) {
        // Clears and refills the same list object the left adapter was built on, instead of
        // replacing it. An empty or null array leaves infos empty.
        infos.clear();
        if (_array != null && _array.length() > 0) {
            for (int i = 0; i < _array.length(); i++) {
                EntityGoodsSelector temp = new EntityGoodsSelector(_array.optJSONObject(i));
                infos.add(temp);
            }
            // Marks the first group as the selected left-list entry.
            infos.get(0).setCheck(true);
            // Rebuilds the quick-filter list from groups whose is_quick equals 1. It is only
            // rebuilt when the array has entries.
            listSelectinfos.clear();
            for (int i = 0; i < infos.size(); i++) {
                EntityGoodsSelector item = infos.get(i);
                if (item.getIs_quick() == 1) {
                    listSelectinfos.add(item);
                }
            }
        }

        if (infos.size() > 0) {
            //品牌
            if ("brandid".equals(infos.get(0).getVarname())) {
                // Shows the hot/letter toggle row only when the first group's varname is
                // "brandid".
                layout.setVisibility(VISIBLE);
            } else {
                layout.setVisibility(GONE);
            }
            index=0;
            // Resets to the first group and runs the hot-toggle branch directly. This resets
            // letterOrHot to 1 and builds the right adapter from group 0's rows, whatever that
            // group's varname is.
            onClick(findViewById(R.id.by_hot));
            notifyDataSetChanged();
        } else {
            // With no groups, dropping the adapter lets notifyDataSetChanged detach the right
            // list.
            selectorRow = null;
            notifyDataSetChanged();
        }
    }

    public List<EntityGoodsSelector> getListSelectinfos() {
        return listSelectinfos;
    }

    /**
     * Silently ignores an index outside infos or a position at or beyond that group's row count.
     * For example, with 4 rows, posi 4 does nothing and posi 3 checks the last row.
     */
    public void setListSelectinfosPosi(int index, int posi) {
        if (infos.size() > 0) {
            if (index < infos.size()) {
                if (infos.get(index).getRows().size() > posi) {
                    infos.get(index).setCheckItem(posi, letterOrHot);
                    infos.get(index).setSelectposi(posi);
                }
            }
        }
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Both lists are created before the adapter takes infos, so later setInfos(JSONArray)
        // calls fill the list that adapter holds.
        infos = new ArrayList<>();
        listSelectinfos = new ArrayList<>();
        inflater.inflate(R.layout.view_goodslist_selector_layout, this, true);
        findViewById(R.id.main_back).setOnClickListener(this);

        cxCheckBox = (CheckBox) findViewById(R.id.check_search_range);
        findViewById(R.id.linearSearchRang).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.selector_listview);
        mgoodsNum = (TextView) findViewById(R.id.goods_num);
        layout = (LinearLayout) findViewById(R.id.layout);
        byHot = (TextView) findViewById(R.id.by_hot);
        byLetter = (TextView) findViewById(R.id.by_letter);
        listView.setOnItemClickListener(this);
        goodsChoose = new AdapterGoodsChoose(inflater, infos);
        listView.setAdapter(goodsChoose);
        selector_right_listview = (ListView) findViewById(R.id.selector_right_listview);
        // selectorRow is still null here, so the right list starts with no adapter until setInfos
        // or a group tap builds one.
        selector_right_listview.setAdapter(selectorRow);
        btnClear = (Button) findViewById(R.id.btn_clear_select);
        btnSure = (Button) findViewById(R.id.btn_sure);


        btnClear.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        byHot.setOnClickListener(this);
        byLetter.setOnClickListener(this);
        initListener();
        // The checkbox starts unchecked from isLookCx. The listener keeps the field in step, so
        // the confirm button reports the current state.
        cxCheckBox.setChecked(isLookCx);
        cxCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                isLookCx = b;
            }
        });
    }

    private void initListener() {
        selector_right_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                //选中状态置换
                infos.get(index).setCheckItem(position, letterOrHot);
                infos.get(index).setSelectposi(position);
                selectorRow.notifyDataSetChanged();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.main_back:
                break;
            case R.id.btn_clear_select:
                // Resets the check state in place, then redraws the left list and reattaches the
                // current right adapter.
                ClearChoosed();
                notifyDataSetChanged();
                break;
            case R.id.btn_sure:
                if (selectCxListener != null) {
                    // Reports only the checkbox state. The group selections stay in the entities,
                    // where getChooses() exposes them.
                    selectCxListener.selectCx(isLookCx);
                }
                break;
            case R.id.by_hot:
                // Both toggles use the group at index, which is the brand group whenever the
                // hot/letter switch is shown.
                if (infos.size() > 0) {
                    letterOrHot = 1;
                    brandType(byHot, byLetter);
                    EntityGoodsSelector selector = infos.get(index);
                    selectorRow = new AdapterListSelect(LayoutInflater.from(context), selector.getRows());
                    selector_right_listview.setAdapter(selectorRow);
                }

                break;
            case R.id.by_letter:
                if (infos.size() > 0) {
                    letterOrHot = 0;
                    EntityGoodsSelector selector = infos.get(index);
                    selectorRow = new AdapterOrderList(LayoutInflater.from(context), selector.getRowsBrandid());
                    selector_right_listview.setAdapter(selectorRow);
                    brandType(byLetter, byHot);
                }

                break;
        }
    }

    /**
     * Highlights textView1 with the red border and price color, and dims textView2 with the grey
     * border and title color. Below API 16 (JELLY_BEAN) setBackground does not exist, so the older
     * setBackgroundDrawable is used there.
     */
    private void brandType(TextView textView1, TextView textView2) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            textView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_red_boder_bg));
            textView2.setBackgroundResource(R.drawable.drawable_ededed_boder_bg);
        } else {
            textView1.setBackground(getResources().getDrawable(R.drawable.drawable_red_boder_bg));
            textView2.setBackgroundResource(R.drawable.drawable_ededed_boder_bg);
        }
        textView1.setTextColor(getResources().getColor(R.color.main_color_red_price_button));
        textView2.setTextColor(getResources().getColor(R.color.main_color_txt_title));
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(av, v, position);
        EntityGoodsSelector selector = infos.get(position);
        // Groups for which isHasInfos is false are ignored, so index and the highlight stay on the
        // previous group.
        if (selector.isHasInfos()) {
            index = position;
            if ("brandid".equals(selector.getVarname())) {//品牌不为空进行刷新数据
                layout.setVisibility(VISIBLE);
                // Brand groups reuse the toggle branches to keep the current hot or letter order.
                // Those branches already attach the adapter.
                if (letterOrHot == 1) {
                    onClick(byHot);
                } else {
                    onClick(byLetter);
                }
            } else {
                layout.setVisibility(GONE);
                selectorRow = new AdapterListSelect(LayoutInflater.from(context), selector.getRows());
            }
            // Only one group is checked at a time. The clicked position is rechecked after all are
            // cleared.
            for (EntityGoodsSelector entityGoodsSelector : infos) {
                entityGoodsSelector.setCheck(false);
            }
            infos.get(position).setCheck(true);
            goodsChoose.notifyDataSetChanged();
            selector_right_listview.setAdapter(selectorRow);
        }
    }

    /**
     * Guarded because onDestroy sets goodsChoose to null. It also reattaches selectorRow, which
     * detaches the right list when that is null.
     */
    public void notifyDataSetChanged() {
        if (goodsChoose != null) {
            goodsChoose.notifyDataSetChanged();
            selector_right_listview.setAdapter(selectorRow);
        }
    }

    public void setGoodsNum(int n) {
        // Builds an HTML label with the count n wrapped in a red font tag between two fixed text
        // pieces.
        mgoodsNum.setText(Html.fromHtml("有" + "<font color='#F03E3E'>" + n + "</font>" + "件商品"));
    }

    @Override
    public void onDestroy() {
        // Clears and drops the groups and releases the left adapter. No method here that reads
        // infos checks it for null afterwards.
        super.onDestroy();
        if (infos != null) {
            infos.clear();
            infos = null;
        }
        if (goodsChoose != null) {
            goodsChoose.onDestory();
            goodsChoose = null;
        }
    }
}
