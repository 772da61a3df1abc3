/*
 * A settings-style row with a title, a two-state check image, an optional question icon and a tip
 * line. Each constructor calls initViews, which inflates the layout and binds the child views. The
 * setters then change text, visibility and which drawable pair the check image uses. question_tip
 * is written by setTipContent and read by onClick, which shows it in a dialog when the question
 * icon is tapped. getChecked turns the check state into "1" or "0".
 */
package com.allavio.android.app.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.dialog.AlertDialog2;

public class CheckLinearLayout extends BaseLinearLayout implements View.OnClickListener {

    private TextView txtTitle, right_text;
    private MyCheckImage checkImageView;
    private ImageView imgQuestion;
    private TextView tipTitle;
    protected String question_tip = "";
    /**
     * The default drawable pair for the check image; setRightResourcesType(0) selects it again.
     */
    private final int viewids[] = new int[]{R.drawable.check_useable_true, R.drawable.check_useable_false};
    /**
     * Both entries are the same drawable, so with this pair the image looks the same whichever
     * entry is shown.
     */
    private final int viewids1[] = new int[]{R.drawable.ico_right, R.drawable.ico_right};

    public CheckLinearLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CheckLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CheckLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 获取选择状态
     */
    public String getChecked() {
        // Checked gives "1", unchecked gives "0".
        return isChecked() ? "1" : "0";
    }

    @Override
    public void initViews(Context context) {
        // The base setup runs before the inherited inflater is used; the layout is attached to
        // this view, so findViewById on this finds its children.
        super.initViews(context);
        inflater.inflate(R.layout.layout_check_linearlayout, this, true);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        tipTitle = (TextView) findViewById(R.id.right);
        imgQuestion = (ImageView) findViewById(R.id.img_question);
        // Only the question icon is registered, so onClick fires just for taps on it.
        imgQuestion.setOnClickListener(this);
        checkImageView = (MyCheckImage) findViewById(R.id.check_iamge);
        //设置资源
        checkImageView.setResources(viewids);
        // This id comes from a different R class than the other views in this layout.
        right_text = (TextView) findViewById(com.allavio.android.user.R.id.right_text);
    }

    public boolean isChecked() {
        return checkImageView.isChecked();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // An empty or null tip shows no dialog, but the click is still tracked below.
        if (!TextUtils.isEmpty(question_tip)) {
            AlertDialog2 dialog = new AlertDialog2(context, question_tip);
            // Aligns the dialog text to the top-start corner instead of its default placement.
            dialog.getContentView().setGravity(Gravity.START | Gravity.TOP);
            dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setAutoCheck() {
        checkImageView.setAutoCheck();
    }

    public void setCheck(boolean checked) {
        checkImageView.setChecked(checked);
    }

    public void setEnabled(boolean enabled) {
        // Only the title's enabled state changes; the check image and the row itself are left as
        // they were.
        txtTitle.setEnabled(enabled);
    }

    public void setNoRightResourcesType() {
        checkImageView.setVisibility(GONE);
    }

    /**
     * 设置下面的其他
     *
     * @param other
     */
    public void setOtherTip(String other) {
        // INVISIBLE rather than GONE, so the tip line keeps its space when the text is empty.
        tipTitle.setVisibility(!TextUtils.isEmpty(other) ? VISIBLE : INVISIBLE);
        tipTitle.setText(other);
    }

    /**
     * A type of 0 picks viewids; any other value picks viewids1.
     */
    public void setRightResourcesType(int type) {
        //设置资源
        checkImageView.setResources(type == 0 ? viewids : viewids1);
    }

    public void setRightText(String right) {
        right_text.setText(right);
    }

    public void setTipContent(String content) {
        // This is the same view that setOtherTip shows, so calling this after setOtherTip hides
        // that text again.
        tipTitle.setVisibility(INVISIBLE);
        this.question_tip = content;
        // The question icon is shown only when there is tip text for onClick to display.
        if (TextUtils.isEmpty(content))
            imgQuestion.setVisibility(GONE);
        else
            imgQuestion.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }
}
