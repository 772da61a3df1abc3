/*
 * Plain holder for one row of template 4: a prefix, left and right labels, a subtitle with its
 * color, and two int flags. Template 4 reads fold in two places. Rows with fold 0 are returned by
 * getLabelList, and any row with fold 1 makes isLookALL true.
 */
package com.allavio.android.user.mvp.model.subscribe;

public class SubscribeDetailTemplate4Item {
    private String prefix;
    private String left_label;
    private String sub_title;
    private String sub_title_color;
    private String right_label;
    /**
     * Both flags start at 1, so a row whose fold is never set counts as folded and is left out of
     * getLabelList.
     */
    private int is_light = 1;
    private int fold = 1;

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public int getIs_light() {
        return is_light;
    }

    public void setIs_light(int is_light) {
        this.is_light = is_light;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getLeft_label() {
        return left_label;
    }

    public void setLeft_label(String left_label) {
        this.left_label = left_label;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getSub_title_color() {
        return sub_title_color;
    }

    public void setSub_title_color(String sub_title_color) {
        this.sub_title_color = sub_title_color;
    }

    public String getRight_label() {
        return right_label;
    }

    public void setRight_label(String right_label) {
        this.right_label = right_label;
    }
}
