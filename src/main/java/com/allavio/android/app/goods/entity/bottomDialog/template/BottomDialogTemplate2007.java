/*
 * Template 2007 data: a title, an optional coloured suffix and a list of sub-time entries.
 * getTitleSuffix joins the title and suffix into one HTML-styled Spanned for display.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2007.SubtimesEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2007.SuffixEntity;

import java.util.List;

public class BottomDialogTemplate2007 extends BasicTemplateEntity {

    /**
     * Starts as an empty string, so getTitleSuffix has text to format when no title was set.
     */
    private String title = "";
    //标题后缀
    private SuffixEntity title_suffix;
    private List<SubtimesEntity> subtimes;

    public List<SubtimesEntity> getSubtimes() {
        return subtimes;
    }

    public void setSubtimes(List<SubtimesEntity> subtimes) {
        this.subtimes = subtimes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Spanned getTitleSuffix(){
        if (title_suffix != null){
            // The suffix label goes inside a font tag that carries its colour. For example, title
            // Daily, colour #999 and label (3) give the markup Daily<font color='#999'>(3)</font>.
            return Html.fromHtml(title + "<font color='" + title_suffix.getColor() + "'>" + title_suffix.getLabel() + "</font>");
        }else{
            // Without a suffix the title alone still goes through Html.fromHtml, so any markup in
            // it is parsed.
            return Html.fromHtml(title);
        }
    }

    public SuffixEntity getTitle_suffix() {
        return title_suffix;
    }

    public void setTitle_suffix(SuffixEntity title_suffix) {
        this.title_suffix = title_suffix;
    }
}
