/*
 * Lets the user edit one text value passed in the "pam1" extra. The post button returns the
 * trimmed text under the same key with result code 14 and then leaves through onBackPressed, which
 * hides the soft keyboard first. The right title button clears the field.
 */
package com.allavio.android.app.activity.utilactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;

public class ActivityEditText extends BaseActivity
{

    private String Content="";
    private EditText editText;

    @Override
    public void RightListener(View v)
    {
        super.RightListener(v);
        // Clears only the field; nothing is returned until the post button is pressed.
        editText.setText("");
    }
    public void SaveTxt()
    {
        // Surrounding spaces are dropped, so input of only spaces returns an empty string.
        String txt=editText.getText().toString().trim();
        Intent intent=new Intent();
        intent.putExtra("pam1", txt);
        // The caller must check for result code 14, not RESULT_OK.
        setResult(14, intent);
        onBackPressed();
    }
    @Override
    public void initViews()
    {
        super.initViews();
        Content=getIntent().getStringExtra("pam1");
        editText=(EditText)findViewById(R.id.Edittext);
        // A null or empty extra leaves the field blank.
        if( !TextUtils.isEmpty(Content))
        {
            editText.setText(Content);
        }
        findViewById(R.id.post_btn).setOnClickListener(this);
        editText.requestFocus();
    }
    @Override
    public void onBackPressed()
    {
        // The keyboard is hidden before the activity closes, on both the save path and the back
        // key.
        HidenSoftKey();
        super.onBackPressed();
    }
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch(v.getId())
        {
            case R.id.post_btn:
                SaveTxt();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_edittext_layout);
        setRight(R.drawable.btn_top_delete);
        setTitle("文本编辑");
        initViews();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

}
