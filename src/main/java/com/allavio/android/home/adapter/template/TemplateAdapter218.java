/*
 * Binds one waterfall goods card per position from the TemplateEntity218 goods list held by
 * SubAdapter, all under view type 218. On every bind the card gets two listeners. Its cart button
 * goes through the static addCart and GoHttpAddCart pair to post an add-to-cart request. A click
 * on the card opens the goods route for the same item. addItem appends further goods to that same
 * list and raises mCount, so later positions bind the new items. The css background color is
 * applied last and only when css is present.
 */
package com.allavio.android.home.adapter.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateEntity218;
import com.allavio.android.home.entity.template.TemplateGoodsListEntity218;
import com.allavio.android.home.widget.GoodsListItemWaterfallView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.util.SensorsTracker;

import app.router.RouteNavigator;
import app.router.UrlParams;

/**
 * 瀑布流商品列表
 */
public class TemplateAdapter218 extends SubAdapter {

    /**
     * Each constructor only forwards to the matching SubAdapter constructor; any entity given must
     * be a TemplateEntity218, since onBindViewHolder and addItem cast mTemplateEntity to it.
     */
    public TemplateAdapter218(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, tmplateEntity, mLayoutParams);
    }

    public TemplateAdapter218(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, mLayoutParams);
    }

    public TemplateAdapter218(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity) {
        super(context, layoutHelper, count, tmplateEntity);
    }

    public TemplateAdapter218(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }


    @Override
    public int getItemCount() {
        int commonViews = super.getItemCount();
        return commonViews;
    }

    /**
     * Every position reports 218, which is the one value onCreateViewHolder maps to the 218
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 218;
    }

    /**
     * Builds a one-unit request for gId and extend_pam; info is not read. The result goes to the
     * foreground activity from MyActivityManager, or to context when there is none, in which case
     * context must be an Activity for the cast. If the chosen activity is not a BaseActivity,
     * nothing is sent.
     */
    public static void addCart(Context context, String gId, String extend_pam, JSONObject info) {

        HashMap<String, String> map = new HashMap<>();
        map.put("buynum", "1");
        map.put("gid", gId);
        map.put("extend_pam", extend_pam);

        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if(currentActivity == null ) currentActivity = (Activity)context;

        if (currentActivity instanceof BaseActivity) {
            // The BaseActivity itself is passed as the OnPostResultListener, so the response lands
            // in that activity along with the number given as the first argument.
            GoHttpAddCart(24, context, (BaseActivity) currentActivity, map);
        }

    }

    /**
     * Copies each map entry into a POST request as a parameter; a null or empty map simply adds
     * none. The first argument and the callback go straight to XHttpUtils.
     */
    public static void GoHttpAddCart(int i, Context mContext, OnPostResultListener mCallBack, HashMap<String, String> map) {

        XHttpUtils myhttp = new XHttpUtils(i, mContext, HttpRequest.HttpMethod.POST, mCallBack);

        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                myhttp.addPara(key, map.get(key));
            }
        }
        // Tracker parameters must be added before send so they travel with this request.
        SensorsTracker.getInstance().addPathParams(myhttp);
        myhttp.send("/cart.html?do=addToCart");
    }

    /**
     * Grows mCount by count and appends data to the entity's goods, then redraws the whole
     * adapter; since bind indexes goods by position, count should equal data.size(), e.g. adding
     * 10 goods with count 10 keeps positions 0..n-1 each backed by an item.
     */
    public void addItem(int count, List<TemplateGoodsListEntity218> data) {
        this.mCount += count;
        ((TemplateEntity218) mTemplateEntity).getData().getGoods().addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // position is used directly as an index into goods, so the item count must never exceed
        // the goods list size.
        final TemplateEntity218 mTemplateEntity = (TemplateEntity218) this.mTemplateEntity;
        final List<TemplateGoodsListEntity218> goods = mTemplateEntity.getData().getGoods();

        GoodsListItemWaterfallView recycler_View = holder.itemView.findViewById(R.id.item_waterfall_home_goods);

        // The cart callback ignores its index and basicEntity arguments and reads gid and
        // extend_pam from the bound position captured here.
        recycler_View.setOnListItemListener(new GoodsListItemWaterfallView.OnGoodsListItemListener() {
            @Override
            public void clickGoodsItemCart(int index, BasicEntity basicEntity) {

                TemplateAdapter218.addCart(mContext, goods.get(position).getGid(), goods.get(position).getExtend_pam(), null);

            }
        });

        // A tap on the card opens the "goods" route built from this item's gid and extend_pam,
        // with the two middle arguments fixed at 0.
        recycler_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RouteNavigator.open(mContext, "goods", UrlParams.buildGoodsParams(goods.get(position).getGid()
                        ,0
                        ,0
                        ,goods.get(position).getExtend_pam()));
            }
        });

        // Listeners are attached before the item data is set, so the card is fully wired once it
        // shows.
        recycler_View.setGoodsInfo(goods.get(position));


        CssEntity css = mTemplateEntity.getCss();

        // Without css the layout keeps whatever background it already had, including one set on an
        // earlier bind of a recycled view.
        if (css == null) {
            return;
        }

        ViewGroup layout = holder.itemView.findViewById(R.id.layout);
        // 设置背景颜色
        String background_color = css.getBackground_color();
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; an unparseable value throws
        // IllegalArgumentException here because nothing catches it.
        if (!TextUtils.isEmpty(background_color)) {
            layout.setBackgroundColor(Color.parseColor(background_color));
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view type 218 gets this layout; any other type falls back to SubAdapter.
        if (viewType == 218) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_218, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

}
