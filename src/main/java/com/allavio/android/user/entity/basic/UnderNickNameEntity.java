/*
 * Models one tag shown under the nickname. ImagesEntity parses the image part and this class adds
 * text and type. The BackgroundStyleProvider methods present it as a text-style tag whose content
 * is the text and whose layout depends on type.
 */
package com.allavio.android.user.entity.basic;

import android.content.Context;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.TagType;
import com.allavio.android.app.base.view.BackgroundStyleProvider;
import com.allavio.android.user.R;

import org.json.JSONObject;

/**
 * 昵称下方的标签（under_nick_name）
 */

public class UnderNickNameEntity extends ImagesEntity implements BackgroundStyleProvider {

    //显示的文本
    private String text = "";


    //类型，"0" 使用第一种文本标签布局，其余使用第二种
    private String type = "";


    /**
     * Leaves text and type as empty strings until FormatByJSON runs; UserInfoEntity creates each
     * tag this way and parses it right after.
     */
    public UnderNickNameEntity() {

    }

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            text = obj.optString("text");
            type = obj.optString("type");
        }
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public TagType getBgType() {
        return TagType.TEXT;
    }

    @Override
    public int getBgImage() {
        return 0;
    }

    public String getParams() {
        return null;
    }

    @Override
    public ImageView getImageView(Context context) {
        return null;
    }

    @Override
    public String getContext() {
        return text;
    }

    /**
     * Only the exact string "0" selects the first layout. An empty, missing or any other type,
     * such as "1", falls to the second.
     */
    @Override
    public int getContextType() {
        return "0".equals(type) ? R.layout.under_nike_tag_text : R.layout.under_nike_tag_text_2;
    }
}
