// Stand-in for NewbieGuide (huburt-Hu, not served): lets the app draw into a highlight after it is cut out.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
