/*
 * Describes the express fee line: an image, a name, a value text, a delete-line flag and a notice.
 * FormatByJSON parses all of these from JSON except the notice, and TaxEntity has the same shape.
 */
package com.allavio.android.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class ExpressEntity extends BasicEntity {
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    ImagesEntity img;
    private String name;
    private String value;
    private NoticeEntity notice;
    private String show_delete_line;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            name=json.optString("name");
            value=json.optString("value");
            // The delete-line flag stays the string as sent; no conversion to boolean happens
            // here.
            show_delete_line=json.optString("show_delete_line");
            // img is created on every non-null parse, even without an img key. FormatByJSON does
            // not touch notice, which keeps whatever setNotice stored.
            img=new ImagesEntity();
            img.FormatByJSON(json.optJSONObject("img"));
        }
    }

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public NoticeEntity getNotice() {
        return notice;
    }

    public void setNotice(NoticeEntity notice) {
        this.notice = notice;
    }

    public String getShow_delete_line() {
        return show_delete_line;
    }

    public void setShow_delete_line(String show_delete_line) {
        this.show_delete_line = show_delete_line;
    }
}
