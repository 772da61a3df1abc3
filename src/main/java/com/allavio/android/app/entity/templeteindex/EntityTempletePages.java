/*
 * Holds the perpage and linenum values as strings. It extends nothing, so unlike most holders here
 * it is not a BasicEntity.
 */
package com.allavio.android.app.entity.templeteindex;

public class EntityTempletePages{
    /**
     * Strings, not ints, so a caller computing rows or pages from them must parse them and handle
     * null or text that is not a number.
     */
    private String perpage;
    private String linenum;

    public String getLinenum() {
        return linenum;
    }

    public String getPerpage() {
        return perpage;
    }

    public void setLinenum(String linenum) {
        this.linenum = linenum;
    }

    public void setPerpage(String perpage) {
        this.perpage = perpage;
    }
}
