// Stand-in for NewbieGuide (huburt-Hu, not served): an area of the screen left uncovered by the guide.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    Shape getShape();

    /** The highlighted area in the coordinates of the given view (the guide layer). */
    RectF getRectF(View target);

    int getRound();

    HighlightOptions getOptions();
}
