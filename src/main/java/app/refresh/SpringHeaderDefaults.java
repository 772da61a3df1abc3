/*
 * Abstract header handler that answers SpringView's three drag-height queries with 0. Subclasses
 * such as DefaultHeaderView supply only the view and animation callbacks.
 */
package app.refresh;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

public abstract class SpringHeaderDefaults implements SpringView.DragHander {

    @Override
    public int getDragLimitHeight(View rootView) {
        return 0;
    }

    @Override
    public int getDragMaxHeight(View rootView) {
        return 0;
    }

    @Override
    public int getDragSpringHeight(View rootView) {
        return 0;
    }
}
