/*
 * Holds one tax fee line: a name, a value, a delete-line flag, an image and a notice. FormatByJSON
 * fills the strings and the image. The notice is set only through setNotice.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class TaxEntity extends BasicEntity {
    /**
     * Package-private, so classes in this package can reach the image directly without the getter.
     */
    ImagesEntity img ;
    private String name;
    private String value;
    private NoticeEntity notice ;

    /**
     * Kept as the raw JSON string, with no boolean conversion.
     */
    private String show_delete_line;

    public ImagesEntity getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public NoticeEntity getNotice() {
        return notice;
    }

    public String getShow_delete_line() {
        return show_delete_line;
    }

    public String getValue() {
        return value;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(NoticeEntity notice) {
        this.notice = notice;
    }

    public void setShow_delete_line(String show_delete_line) {
        this.show_delete_line = show_delete_line;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);

        // Null json changes nothing. Otherwise missing string keys become "", and a fresh image is
        // built even if "img" is absent.
        if(null != json){
            this.name = json.optString("name");
            this.value = json.optString("value");
            this.show_delete_line = json.optString("show_delete_line");

            this.img = new ImagesEntity();
            this.img.FormatByJSON(json.optJSONObject("img"));
        }
    }
}
