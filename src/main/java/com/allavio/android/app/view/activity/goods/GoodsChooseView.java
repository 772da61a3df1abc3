/*
 * A filter panel for goods search: it lists selector entries parsed from JSON, lets each entry
 * open a single-choice dialog of its rows, and holds two checkboxes for search range and in-stock
 * only. The selector list is created once in initViews and shared with the list adapter, so
 * setInfos refills it in place and then refreshes the adapter. The confirm button only asks the
 * registered OnGoodsListListener to refresh, and callers read the current choices back through
 * getChooses and the flag getters. onDestroy releases the list and adapter, after which the view
 * should not be fed again.
 */
package com.allavio.android.app.view.activity.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.list.AdapterGoodsChoose;
import com.allavio.android.app.adapter.goods.list.AdapterListSelect;
import com.allavio.android.app.adapter.index.onekey.AdapterOrderList;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.EntityGoodsSelector;
import com.allavio.android.app.manager.goods.list.OnGoodsListListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 选择自动生成的视图对象
 *
 * @deprecated
 */
@Deprecated
public class GoodsChooseView extends BaseLinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    protected OnGoodsListListener goodsListListener;
    private CheckBox checkAllRang;
    private CheckBox checkOnlyStock;
    private ListView listView;
    /**
     * This is the same list object the adapter displays, so it must be changed in place rather
     * than replaced, or the adapter stops seeing it.
     */
    private List<EntityGoodsSelector> infos;
    private AdapterGoodsChoose goodsChoose;
    private Button btnClear;
    private Button btnSure;
    /**
     * The adapter and dialog are built for the most recent row tap, and each tap replaces both.
     */
    private BasicAdapter selectorRow;
    private DialogSingleList dialogSingleList;
    public void setOnGoodsListener(OnGoodsListListener listener) {
        goodsListListener = listener;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    public List<EntityGoodsSelector> getChooses() {
        return infos;
    }

    /**
     * Resets every selector to its default choice; the caller must refresh the adapter afterwards,
     * as the clear button does.
     */
    public void ClearChoosed() {
        if (isHasInfos()) {
            for (EntityGoodsSelector g : infos) {
                g.setDefault();
            }
        }
    }

    /**
     * 设置信息
     *
     * @param infos
     */
    @Override
    public void setInfos(JSONArray infos) {
        // Dereferences the list directly, so this must not run after onDestroy has set it to null.
        // A null or empty array leaves the list empty but still refreshes the display.
        this.infos.clear();
        if (infos != null && infos.length() > 0) {
            for (int i = 0; i < infos.length(); i++) {
                this.infos.add(new EntityGoodsSelector(infos.optJSONObject(i)));
            }
        }
        notifyDataSetChanged();
    }

    public GoodsChooseView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsChooseView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 当前是否是全网搜索
     *
     * @return
     */
    public boolean isAllRange() {
        // True while the range checkbox is unchecked.
        return !checkAllRang.isChecked();
    }

    /**
     * Flags are sent as strings: "1" for true and "0" for false.
     */
    public String getIsAllRange() {
        return isAllRange() ? "1" : "0";
    }

    /**
     * 设置搜索范围
     *
     * @param isAll
     */
    public void setRange(boolean isAll) {
        checkAllRang.setChecked(isAll);
    }

    /**
     * 当前是否是仅有货
     *
     * @return
     */
    public boolean isOnlyStock() {
        return checkOnlyStock.isChecked();
    }

    /**
     * 获取是否只是有货
     *
     * @return
     */
    public String getOnlyStock() {
        return isOnlyStock() ? "1" : "0";
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The list must exist before the adapter is constructed around it.
        this.infos = new ArrayList<EntityGoodsSelector>();
        inflater.inflate(R.layout.activity_selector_layout, this, true);
        findViewById(R.id.main_back).setOnClickListener(this);
        checkAllRang = (CheckBox) findViewById(R.id.check_search_range);
        // Each checkbox sits in a row whose click toggles it, so tapping anywhere in the row flips
        // the box.
        findViewById(R.id.linearSearchRang).setOnClickListener(this);
        checkOnlyStock = (CheckBox) findViewById(R.id.check_search_stock);
        findViewById(R.id.linearOnlyStock).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.selector_listview);
        listView.setOnItemClickListener(this);
        goodsChoose = new AdapterGoodsChoose(inflater, infos);
        listView.setAdapter(goodsChoose);
        btnClear = (Button) findViewById(R.id.btn_clear_select);
        btnSure = (Button) findViewById(R.id.btn_sure);
        btnClear.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.btn_clear_select://清除选择
                ClearChoosed();
                notifyDataSetChanged();
                break;
            case R.id.btn_sure:

                if (goodsListListener != null) {
                    // Confirming applies nothing here; it only signals the listener to reload with
                    // the current filters, and it does nothing when no listener is set.
                    goodsListListener.setRefresh(true);
                }
                break;
            case R.id.linearSearchRang://设置搜索范围
                if (checkAllRang != null) {
                    checkAllRang.setChecked(!checkAllRang.isChecked());
                }
                break;
            case R.id.linearOnlyStock://是否仅有货
                if (checkOnlyStock != null) {
                    checkOnlyStock.setChecked(!checkOnlyStock.isChecked());
                }
                break;
            default:
                break;

        }
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // The position indexes infos directly, matching the adapter that was built on the same
        // list.
        EntityGoodsSelector selector = infos.get(position);
        if (selector.isHasInfos()) {
            // Entries whose varname is brandid show their brand rows with the order-list adapter,
            // and all others use the generic list-select adapter over their rows. Entries without
            // rows open nothing.
            if ("brandid".equals(selector.getVarname())) {
                selectorRow = new AdapterOrderList(LayoutInflater.from(context), selector.getRowsBrandid());
            } else {
                selectorRow = new AdapterListSelect(LayoutInflater.from(context), selector.getRows());
            }
            // The dialog title is the selector's name prefixed with the word for "choose", and
            // picking an item closes the dialog.
            dialogSingleList = new DialogSingleList(context, "选择" + selector.getName(), selectorRow, new DialogSingleList.OnItemClickListener() {
                @Override
                public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int index, long id) {
                    dialog.dismiss();
                }

                @Override
                public void DialogDismiss(BasicDialog dialog) {
                }
            });
            dialogSingleList.show();
        }
    }


    public void notifyDataSetChanged() {
        if (goodsChoose != null) goodsChoose.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are nulled after release, so later calls rely on the null checks in
        // notifyDataSetChanged and isHasInfos.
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
