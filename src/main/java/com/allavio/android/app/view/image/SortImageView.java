/*
 * Shows a sort-direction icon for one of three modes. setMode or setAutoMode changes the mode, and
 * notifyDataChanged then picks the matching picture. The up and down icons are passed as strings
 * (file names by default) through the String overload of setImageResource, while the none icon is
 * a drawable id.
 */
package com.allavio.android.app.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.R;
import com.allavio.android.app.view.image.skin.EpetImageView;

public class SortImageView extends EpetImageView {

    /**
     * value holds 0, 1 and 2, and tip holds a label meaning none, ascending and descending.
     */
    public enum Mode{
        NONE(0,"无"),
        UP(1,"升序"),
        DOWN(2,"降序"),
        ;
        private int value=0;
        private String tip="无";
        private Mode(int value,String tip){
            this.value=value;
            this.tip=tip;
        }

        public int value(){
            return this.value;
        }
        public String tip(){
            return this.tip;
        }
    }

    private int ico_none= R.drawable.ico_sore_none;
    private String up="ico_sort_up.png";
    private String down="ico_sort_down.png";

    private Mode currentMode=Mode.NONE;

    public SortImageView(Context context) {
        super(context);
        initViews(context);
    }

    public SortImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SortImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Replaces all three icons at once and redraws for the current mode.
     */
    public void setImageid(String upstr,String downstr,int none){
        this.up=upstr;
        this.down=downstr;
        this.ico_none=none;
        notifyDataChanged();
    }

    public Mode getMode() {
        return currentMode;
    }

    /**
     * Redraws even when the mode is unchanged, so passing the same mode still refreshes the icon.
     */
    public void setMode(Mode _mode) {
        if(this.currentMode!=_mode){
            this.currentMode = _mode;
        }
        notifyDataChanged();

    }
    /**
     * Cycles NONE to UP, then alternates between DOWN and UP; repeated calls never return to NONE,
     * and only setMode(Mode.NONE) does that.
     */
    public void setAutoMode(){
        switch (this.currentMode){
            case UP:
                setMode(Mode.DOWN);
                break;
            case DOWN:
                setMode(Mode.UP);
                break;

            case NONE:
            default:
                setMode(Mode.UP);
                break;
        }
    }

    /**
     * Runs from each constructor after the field initialisers, so the NONE icon is shown from the
     * start.
     */
    protected void initViews(Context context){
        notifyDataChanged();
    }

    public void notifyDataChanged(){


        // Any mode without its own case falls back to the none icon.
        switch (currentMode){
            case UP:
                setImageResource(this.up);
                break;
            case DOWN:
                setImageResource(this.down);
                break;

            case NONE:
            default:
                setImageResource(ico_none);
                break;
        }
    }
}
