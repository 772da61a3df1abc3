package app.refresh;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

public abstract class SpringFooterDefaults implements SpringView.d_2 {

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
