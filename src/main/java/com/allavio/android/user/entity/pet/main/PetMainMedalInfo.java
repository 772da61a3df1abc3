/*
 * Holds a pet medal level: icon, level name and description, begin and end labels, and a progress
 * number, read from JSON by parse. A null argument leaves every field as it was, so the same
 * instance can be parsed again without being reset first.
 */
package com.allavio.android.user.entity.pet.main;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.ImageBean5;

import org.json.JSONObject;

public class PetMainMedalInfo {
    private ImageBean5 image; //图标
    private String levelName;
    private String levelDesc;
    private String levelBegin;
    private String levelEnd;
    private int levelProcess;

    public ImageBean5 getImage() {
        return image;
    }

    public String getLevelBegin() {
        return levelBegin;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getLevelEnd() {
        return levelEnd;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevelProcess() {
        return levelProcess;
    }

    /**
     * Only a non-null object is read; inside it, missing keys still overwrite fields with empty
     * strings or 0.
     */
    public void parse(@Nullable JSONObject data) {
        if (data != null) {
            this.setImage(new ImageBean5().parserJson(data.optJSONObject("image")));
            this.setLevelDesc(data.optString("level_desc"));
            this.setLevelName(data.optString("level_name"));
            this.setLevelBegin(data.optString("level_begin"));
            this.setLevelEnd(data.optString("level_end"));
            // The JSON key is level_progress while the field is levelProcess; optInt gives 0 when
            // the key is absent or not a number.
            this.setLevelProcess(data.optInt("level_progress"));
        }
    }

    public void setImage(ImageBean5 image) {
        this.image = image;
    }

    public void setLevelBegin(String levelBegin) {
        this.levelBegin = levelBegin;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setLevelEnd(String levelEnd) {
        this.levelEnd = levelEnd;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelProcess(int levelProcess) {
        this.levelProcess = levelProcess;
    }
}
