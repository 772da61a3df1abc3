// Stand-in for Android-PickerView (Bigkoo, not served): option picker dialog with one wheel per level.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel1 = new WheelView(context);
        wheel1.setId(R.id.options1);
        wheel1.setCyclic(false);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** One level of options. */
    public void setPicker(final List<T> options) {
        wheel1.setAdapter(new WheelAdapter<Object>() {
            @Override
            public int getItemsCount() {
                return options == null ? 0 : options.size();
            }

            @Override
            public Object getItem(int index) {
                return options.get(index);
            }
        });
        wheel1.setCurrentItem(0);
    }

    @Override
    void onConfirm(View v) {
        if (listener != null) {
            // Only one wheel here, so the second and third indices are always 0; the library's
            // picker can show two or three linked levels.
            listener.onOptionsSelect(wheel1.getCurrentItem(), 0, 0, v);
        }
    }
}
