/*
 * Lays out a row of up to three category tiles, each a square image over a name. Constructors
 * inflate item_alltype_three_layout; iniData then stores the category list and flag, sizes each
 * tile and binds the three image/name pairs from viewId. A click on a tile's image opens the
 * category's target if it has one, else opens the goods list for its id_param when that is
 * non-empty. In every case the click also posts an OnTypeItemClickEvent on the BusProvider bus.
 * Unlike the other rows, any non-null entry is shown, with no check on its fields.
 */
package com.allavio.android.app.view.goods.type.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfo;
import com.allavio.android.app.goods.list.manager.GoodsManagerForGoods;
import com.allavio.android.app.manager.otto.ottoevent.OnTypeItemClickEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class GoodsTypeItemView extends BaseLinearLayout {
    private List<EntityGoodsTypeInfo> infos;
    private int width = 130;
    private View.OnClickListener onClickListener = null;
    /**
     * Stores the flag passed to iniData; the click handler passes the captured flag parameter to
     * GoGoodsList.
     */
    private int list_flag;


    public GoodsTypeItemView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static final int[] viewId = new int[]{
            R.id.image1, R.id.txtTypeName1,
            R.id.image2, R.id.txtTypeName2,
            R.id.image3, R.id.txtTypeName3,
    };

    public static final int view = R.layout.item_alltype_three_layout;

    public void iniData(EntityGoodsTypeHot infos, int width, int flag, View.OnClickListener listener) {
        this.infos = infos.getInfos();
        list_flag = flag;
        int padding = StringUtils.dpToPx(inflater.getContext(), 18f);
        // Same sizing as the activity row. Example: width 720 with 18dp = 36px gives (540 - 180) /
        // 3 = 120.
        this.width = (width / 4 * 3 - padding * 5) / 3;
        this.onClickListener = listener;
        int rowsize = 3, colnumn = viewId.length / rowsize;
        for (int i = 0; i < rowsize; i++) {
            final ImageView imageView = (ImageView) findViewById(viewId[i * colnumn]);
            final TextView name = (TextView) findViewById(viewId[i * colnumn + 1]);
            setLayout(imageView, this.width);
            // Only a null entry hides a tile, so an entry with empty fields is still shown.
            EntityGoodsTypeInfo info = i < this.infos.size() ? this.infos.get(i) : null;
            if (info == null) {
                imageView.setVisibility(View.INVISIBLE);
                name.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().display(imageView, info.getPhoto());
                name.setText(info.getName());
                // The tag joins id and type with '&'; for example, id 12 and type 3 give "12&3".
                imageView.setTag(info.getId() + "&" + info.getType());
                imageView.setOnClickListener(view -> {
                    // A target takes precedence, and the goods list route is tried only when there
                    // is no target. With no target and an empty id_param, neither route runs.
                    if (info.getTarget() != null) {
                        info.getTarget().Go(context);
                    } else if (!TextUtils.isEmpty(info.getId_param()))
                        GoodsManagerForGoods.GoGoodsList(context, info.getId_param(), "", false, flag);
                    // Posted after any navigation, including when neither route ran.
                    BusProvider.getInstance().post(new OnTypeItemClickEvent(info));

                    SensorsDataAutoTrackHelper.trackViewOnClick(view); // 该方法为数据埋点生成
                });
            }
        }
    }


    //******************************************view and data ini********************************/
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.context = context;
        this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(view, this, true);
    }

    @Override
    public boolean isHasInfos() {
        return this.infos != null && !this.infos.isEmpty();
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    /**
     * 设置布局的一些属性
     *
     * @param view
     * @param width
     */
    public void setLayout(View view, int width) {
        // Square of the given width with 10px side margins, written back to the view.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.setMargins(10, 0, 10, 0);
        view.setLayoutParams(layoutParams);
    }
}
