/*
 * A "more" popup for the goods details page, sized to the full screen width and a match-parent
 * height. The constructor inflates the layout, registers this object as the click listener on four
 * views, and then creates the popup. onClick dispatches by view id. The footer entry asks the
 * attached details view for its history, and search and index route to named destinations. The
 * back view matches no branch. Every click, handled or not, dismisses the popup and is reported to
 * analytics.
 */
package com.allavio.android.goods.widget.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.goods.R;
import com.allavio.android.goods.mvp.view.IGoodsDetailsActivityView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 更多
 */
public class PopupGoodsMore extends BasePopup implements View.OnClickListener {

    /**
     * 分享目标
     */
    private EntityAdvInfo shareTarget;
    /**
     * 获取视图界面界面的接口
     */
    private IGoodsDetailsActivityView iGoodsDetailsActivityView;

    /**
     * 构造方法
     *
     * @param context 容器
     */
    public PopupGoodsMore(Context context, int top) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_goods_detial_share_layou, null);
        view.findViewById(R.id.view_goods_detial_footer).setOnClickListener(this);
        view.findViewById(R.id.view_goods_detial_search).setOnClickListener(this);
        view.findViewById(R.id.view_goods_detial_index).setOnClickListener(this);
        view.findViewById(R.id.back_popup_detial).setOnClickListener(this);
        // Created only after all listeners are set on the inflated view.
        CreatePopup(view, AppConstants.getScreenWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setShareTarget(EntityAdvInfo shareTarget) {
        this.shareTarget = shareTarget;
    }

    /**
     * Must be called before the footer entry is tapped; otherwise the history request is skipped
     * silently.
     */
    public void setGoodsDetailsActivityView(IGoodsDetailsActivityView iVGoodsDetailsActivity) {
        this.iGoodsDetailsActivityView = iVGoodsDetailsActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.view_goods_detial_footer) {
            if (iGoodsDetailsActivityView != null) {
                iGoodsDetailsActivityView.getHistory();
            }
        } else if (v.getId() == R.id.view_goods_detial_search) {
            ManagerRoute.jump(mContext, "search", "", "");
        } else if (v.getId() == R.id.view_goods_detial_index) {
            ManagerRoute.jump(mContext, "backtohome", "", "");
        }
        // Runs after every branch, including the back view, which has no action of its own.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
