/*
 * Holds one reward entry, made of a numeric value, an image and a content string, and fills it
 * from a JSON object in parse.
 */
package com.allavio.android.user.entity.pet.medal;

import com.allavio.android.app.base.entity.ImageBean5;

import org.json.JSONObject;

public class PetMedalTable2Info {
    private String content;
    private ImageBean5 image;
    private int value;

    public String getContent() {
        return this.content;
    }

    public ImageBean5 getImage() {
        return this.image;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns this so a caller can create and fill the object in one expression, as
     * PetMedalTable1Info does. optInt gives 0 and optString gives an empty string for missing
     * keys.
     */
    public PetMedalTable2Info parse(JSONObject jsonObject) {
        setValue(jsonObject.optInt("value"));
        setImage(new ImageBean5().parserJson(jsonObject.optJSONObject("image")));
        setContent(jsonObject.optString("content"));
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(ImageBean5 image) {
        this.image = image;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
