/*
 * Describes the planned-purchase category template: a title with an optional colored suffix and a
 * list of SubtimesEntity entries. getTitleSuffix merges the title and suffix into one Spanned
 * through Html.fromHtml for display.
 */
package com.allavio.android.goods.entity.bottomDialog.template;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2007.SubtimesEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2007.SuffixEntity;

import java.util.List;

//计划购买 品类
public class BottomDialogTemplate2007 extends BasicTemplateEntity{

    /**
     * Starts as an empty string so getTitleSuffix has a title to build from when none is set;
     * setTitle can still store null.
     */
    private String  title="";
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

    public Spanned getTitleSuffix(){
        if(null!=title_suffix){
            // The label goes inside a font tag with the suffix color. For example, title "Plan",
            // color "#FF0000" and label " x3" give Plan<font color='#FF0000'> x3</font>, shown as
            // "Plan" followed by red " x3".
            return Html.fromHtml(title+"<font color='"+title_suffix.getColor()+"'>"+title_suffix.getLabel()+"</font>");
        }else{
            return Html.fromHtml(title);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SuffixEntity getTitle_suffix() {
        return title_suffix;
    }

    public void setTitle_suffix(SuffixEntity title_suffix) {
        this.title_suffix = title_suffix;
    }
}
