/*
 * Labelled text input with a clear button: the title accepts HTML, the field reports its trimmed
 * content, and a delete icon appears only while the field holds text. The view listens to its own
 * EditText as a TextWatcher, so every change re-evaluates the icon, including changes made by
 * setEdContent or by the clear click. Tapping the icon empties the field and reports the click to
 * the analytics helper.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NameAuthenticationEditView extends BaseLinearLayout implements View.OnClickListener, TextWatcher {

    private ImageView                imgDelete;
    private EditText 				 edContent;
    private TextView                 tvTitle;

    public NameAuthenticationEditView(Context context) {
        super(context);
        this.initViews(context);
    }

    /**
     * Leading and trailing whitespace is removed, so a field holding only spaces returns an empty
     * string.
     */
    public String getEdContent() {
        return edContent.getText().toString().trim();
    }

    public NameAuthenticationEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public NameAuthenticationEditView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    @Override
    public void initViews(Context context){
        super.initViews(context);
        inflater.inflate(R.layout.name_authentication_edit_layout, this,true);
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
        this.edContent = (EditText) this.findViewById(R.id.edit_content);
        // The watcher is registered before any setter runs, so the icon tracks the text from the
        // first change; until then the icon keeps the visibility set in the layout.
        this.edContent.addTextChangedListener(this);
        this.imgDelete = (ImageView) this.findViewById(R.id.img_delete);
        this.imgDelete.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // Setting empty text fires onTextChanged, which hides the delete icon.
        this.edContent.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = edContent.getText().toString();
        // Empty text hides the icon, for example right after clearing; one typed character shows
        // it again.
        imgDelete.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setEdContent(String content) {
        this.edContent.setText(content);
    }


    public void setEdHint(String hint) {
        this.edContent.setHint(hint);
    }

    public void setTvTitle(final String title) {
        this.tvTitle.setText(Html.fromHtml(title));
    }
}
