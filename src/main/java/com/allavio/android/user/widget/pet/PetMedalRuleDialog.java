/*
 * Dialog that shows a medal rule text. It reuses the tip dialog's layout and view ids, with a
 * fixed title and an HTML message supplied by the caller.
 */
package com.allavio.android.user.widget.pet;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;

public class PetMedalRuleDialog extends Dialog {
    private TextView titleView;
    private AssStyleTextView valueView1;
    public PetMedalRuleDialog(@NonNull Context context) {
        super(context, R.style.user_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pet_main_tip_layout);
        titleView = findViewById(R.id.user_pet_main_tip_dialog_title);
        valueView1 = findViewById(R.id.user_pet_main_tip_dialog_value);
    }

    /**
     * The title is written on every call; only the body comes from the argument and is rendered
     * through Html.fromHtml.
     */
    public void setMessage(String message) {
        titleView.setText("规则说明");
        valueView1.setText(Html.fromHtml(message));
    }
}
