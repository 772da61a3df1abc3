/*
 * Builds a full-screen-width popup from an inflated layout and routes taps on its four views
 * through one click handler. A tap either asks the attached details view for history or jumps to
 * the search or home route. Every tap then dismisses the popup. The details view is attached
 * through a setter after construction and may be absent.
 */
package com.allavio.android.app.goods.widget.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.mvp.view.IGoodsDetailsActivityView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

/**
 * Description :   窗口
 */
public class PopupGoodsMore extends BasePopup implements View.OnClickListener {
    /**
     * Stays null until setGoodsDetailsActivityView is called, so onClick checks it before use.
     */
    private IGoodsDetailsActivityView iGoodsDetailsActivityView;
    private EntityAdvInfo shareTarget;

    public PopupGoodsMore(Context activity, int maxHeight) {
        super(activity);
        // The layout is inflated with a null root, so it is not attached to any parent here;
        // CreatePopup receives it directly.
        View contener = LayoutInflater.from(activity).inflate(R.layout.popup_goods_detial_share_layou, null);
        contener.findViewById(R.id.view_goods_detial_footer).setOnClickListener(this);
        contener.findViewById(R.id.view_goods_detial_search).setOnClickListener(this);
        contener.findViewById(R.id.view_goods_detial_index).setOnClickListener(this);
        contener.findViewById(R.id.back_popup_detial).setOnClickListener(this);

        int width = AppConfig.getScreenWidth();

        CreatePopup(contener, width, -1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back_popup_detial view matches none of these branches, so tapping it only dismisses
        // the popup.
        if (v.getId() == R.id.view_goods_detial_footer) {
            if (iGoodsDetailsActivityView != null) {
                iGoodsDetailsActivityView.getHistory();
            }
        } else if (v.getId() == R.id.view_goods_detial_search) {
            ManagerRoute.jump(mContext, "search", "", "");
        } else if (v.getId() == R.id.view_goods_detial_index) {
            ManagerRoute.jump(mContext, "backtohome", "", "");
        }
        // Runs for every tap, so the popup closes after any action, including a jump.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setGoodsDetailsActivityView(IGoodsDetailsActivityView iGoodsDetailsActivityView) {
        this.iGoodsDetailsActivityView = iGoodsDetailsActivityView;
    }

    public void setShareTarget(EntityAdvInfo shareTarget) {
        this.shareTarget = shareTarget;
    }
}
