/*
 * Shows a popup as wide as the screen with share, refresh, open and close entries. The constructor
 * inflates the layout and sends all four entries' clicks to onClick. onClick calls the matching
 * HeadDropDownListener method, then dismisses the popup and reports the click to Sensors Data
 * tracking.
 */
package app.sharepopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasePopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

public class HeadDropDownPopup extends BasePopup implements View.OnClickListener {
    public HeadDropDownPopup(Context context, int type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_headdropdown, null);
        view.findViewById(R.id.headdropdown_share).setOnClickListener(this);
        view.findViewById(R.id.headdropdown_refresh).setOnClickListener(this);
        view.findViewById(R.id.headdropdown_open).setOnClickListener(this);
        view.findViewById(R.id.headdropdown_close).setOnClickListener(this);
        // The width comes from AppConfig's screen width.
        CreatePopup(view, AppConfig.getScreenWidth(), -1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Close has no case, so it only dismisses. With a null listener, every entry only
        // dismisses.
        switch (v.getId()) {
            case R.id.headdropdown_share:
                if (this.listener != null) {
                    this.listener.OnWebViewShare();
                }
                break;
            case R.id.headdropdown_refresh:
                if (this.listener != null) {
                    this.listener.OnWebViewRefresh();
                }
                break;
            case R.id.headdropdown_open:
                if (this.listener != null) {
                    this.listener.OnWebViewShareBrowser();
                }
                break;
        }
        // Runs after every click, so any entry closes the popup.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Assigned through setListener after construction; until then a click only dismisses the popup
     * and is tracked.
     */
    protected HeadDropDownListener listener;

    public void setListener(HeadDropDownListener listener) {
        this.listener = listener;
    }

    public interface HeadDropDownListener {
        void OnWebViewShare();

        void OnWebViewShareBrowser();

        void OnWebViewRefresh();
    }
}
