// Stand-in for NewbieGuide (huburt-Hu, not served): guide shown/removed callback.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
