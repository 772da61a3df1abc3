/*
 * Holds one pet medal level and fills itself from a JSON object in parse, which reads the level
 * fields, the next_level title pair, the score block and an up_down array. Getters then return the
 * stored values, getNextLevel joins the two next-level strings, and isEmptyNextLevel tests the
 * next-level sub title. The up_down entries are turned into one HTML string kept in upgrade:
 * append formats each entry, and parse joins the entries with a separator.
 */
package com.allavio.android.user.entity.pet.medal;

import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImageBean5;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetMedalLevelInfo {
    private ImageBean5 image;
    private String levelColor;
    private String levelDesc;
    private String levelMame;
    private int levelProgress;
    private String nextSubTitle;
    private String nextTitle;
    /**
     * Built during parse from the target object inside the score block, not from a top-level key.
     */
    private EntityAdvInfo petValueTarget;

    private String scoreTitle;
    /**
     * Filled from the score block's sub_title key; there is no key named value.
     */
    private String scoreValue;

    /**
     * HTML markup that parse assembles from up_down. It has no setter, so parse is the only code
     * that sets it.
     */
    private String upgrade;


    /**
     * Wraps an entry's title and sub_title in two font tags joined by two non-breaking spaces. For
     * title "A" and sub_title "5", the result is the first tag holding A, then the spacer, then
     * the second tag holding 5. optString gives an empty string for a missing key, so a missing
     * part leaves that tag empty.
     */
    private String append(JSONObject item) {
        return String.format("<font color='#FFFFFF'>%s</font>&nbsp;&nbsp;<font color='#FFD74F'>%s</font>",
                item.optString("title"), item.optString("sub_title"));
    }


    public ImageBean5 getImage() {
        return image;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getLevelMame() {
        return levelMame;
    }

    public int getLevelProgress() {
        return levelProgress;
    }

    public String getNextSubTitle() {
        return nextSubTitle;
    }

    /**
     * 获取下一等级
     *
     * @return 下一等级
     */
    public String getNextLevel() {
        // Joins title and sub title with one space, so "A" and "B" give "A B"; a field that is
        // still null prints as the text null.
        return String.format("%s %s", getNextTitle(), getNextSubTitle());
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public EntityAdvInfo getPetValueTarget() {
        return petValueTarget;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public String getScoreValue() {
        return scoreValue;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public boolean isEmptyNextLevel() {
        // A null or empty sub title counts as no next level, and so does the literal string "0".
        // Any other text, even "00", counts as present.
        return TextUtils.isEmpty(nextSubTitle) || "0".equals(nextSubTitle);
    }

    public void parse(JSONObject jsonObject) {
        setImage(new ImageBean5().parserJson(jsonObject.optJSONObject("image")));
        setLevelMame(jsonObject.optString("level_name"));
        setLevelDesc(jsonObject.optString("level_desc"));
        setLevelProgress(jsonObject.optInt("level_progress"));
        setLevelColor(jsonObject.optString("level_color"));
        JSONObject nextLevelObject = jsonObject.optJSONObject("next_level");
        setNextTitle(nextLevelObject.optString("title"));
        setNextSubTitle(nextLevelObject.optString("sub_title"));

        JSONObject scoreObject = jsonObject.optJSONObject("score");
        setScoreTitle(scoreObject.optString("title"));
        setScoreValue(scoreObject.optString("sub_title"));
        setPetValueTarget(new EntityAdvInfo(scoreObject.optJSONObject("target")));
        // Reset first so that a reparse with an absent or empty up_down array leaves an empty
        // string instead of the previous markup.
        upgrade = "";
        JSONArray array = jsonObject.optJSONArray("up_down");
        if (null != array && array.length() > 0) {
            int length = array.length();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                // Only entries whose sub_title reads as a non-zero int are kept. optInt gives 0
                // for a missing or non-numeric value, so those entries are skipped. With sub_title
                // values 5, 0 and 3, the first and third entries are kept.
                if (array.optJSONObject(i).optInt("sub_title") != 0) {
                    // The separator goes only between kept entries: it is added before each kept
                    // entry after the first. So the 5, 0, 3 example gives entry, separator, entry,
                    // with nothing before or after.
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;<font color='#6A5C8D'>|</font>&nbsp;&nbsp;&nbsp;&nbsp;");
                    }
                    stringBuilder.append(append(array.optJSONObject(i)));
                }
            }
            this.upgrade = stringBuilder.toString();
        }
    }

    public void setImage(ImageBean5 image) {
        this.image = image;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setLevelMame(String levelMame) {
        this.levelMame = levelMame;
    }

    public void setLevelProgress(int levelProgress) {
        this.levelProgress = levelProgress;
    }

    public void setNextSubTitle(String nextSubTitle) {
        this.nextSubTitle = nextSubTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public void setPetValueTarget(EntityAdvInfo entityAdvInfo) {
        this.petValueTarget = entityAdvInfo;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public void setScoreValue(String scoreValue) {
        this.scoreValue = scoreValue;
    }
}
