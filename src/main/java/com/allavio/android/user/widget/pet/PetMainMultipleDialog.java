/*
 * Dialog that explains the pet coin rules. setBean fills a title and an HTML-rendered description,
 * then writes up to two rules into two fixed image and value slots. Extra rules are ignored. When
 * there is only one rule, the second slot keeps whatever the layout or an earlier bind left there.
 */
package com.allavio.android.user.widget.pet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.pet.main.PetMainScoreInfo;
import com.widget.library.AssStyleTextView;

import java.util.List;

/**
 * Description :宠币的弹窗规则
 */
public class PetMainMultipleDialog extends Dialog {
    private TextView titleView;
    private TextView subTitleView;
    private EpetImageView imageView1;
    private EpetImageView imageView2;
    private AssStyleTextView valueView1;
    private AssStyleTextView valueView2;
    public PetMainMultipleDialog(@NonNull Context context) {
        super(context, R.style.user_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pet_main_multiple_layout);
        titleView = findViewById(R.id.user_pet_main_multiple_dialog_title);
        subTitleView = findViewById(R.id.user_pet_main_multiple_dialog_sub_title);
        imageView1 = findViewById(R.id.user_pet_main_multiple_dialog_image_1);
        imageView2 = findViewById(R.id.user_pet_main_multiple_dialog_image_2);
        valueView1 = findViewById(R.id.user_pet_main_multiple_dialog_value_1);
        valueView2 = findViewById(R.id.user_pet_main_multiple_dialog_value_2);
    }
    /**
     * Builds the value line by joining the rule's label and value, for example a label "x" and a
     * value "2" give "x2". The full text, the value part and the colour parsed from the rule go to
     * the styled text view. Color.parseColor throws IllegalArgumentException if the colour string
     * is malformed.
     */
    private void setValue(@NonNull PetMainScoreInfo.rule rule, @NonNull EpetImageView imageView, @NonNull AssStyleTextView valueView) {
        imageView.setImageBean(rule.getImage());
        String valueText = String.format("%s%s",rule.getStr(),rule.getValue());
        valueView.setTextAssColor(valueText, rule.getValue(), Color.parseColor(rule.getValueColor()));
    }
    /**
     * The title and description are set before the empty-rules check, so they appear even when
     * there are no rules. The first rule is read only when isEmptyRules reports rules present, and
     * the second only when the list holds more than one.
     */
    public void setBean(@NonNull PetMainScoreInfo infoBean) {
        titleView.setText(infoBean.getRuleTitle());
        subTitleView.setText(Html.fromHtml(infoBean.getDesc()));
        List<PetMainScoreInfo.rule> list = infoBean.getRuleList();
        if (infoBean.isEmptyRules()) {
            return;
        }
        int size = list.size();
        setValue(list.get(0), imageView1, valueView1);
        if (size > 1) {
            setValue(list.get(1), imageView2, valueView2);
        }
    }
}
