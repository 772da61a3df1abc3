package app.refresh;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

public abstract class SpringHeaderDefaults implements SpringView.d_2 {

    @Override
    public int a(View rootView) {
        return 0;
    }

    @Override
    public int b(View rootView) {
        return 0;
    }

    @Override
    public int c(View rootView) {
        return 0;
    }
}
