/*
 * Base for tag items: each one supplies its display text and a style builder.
 */
package com.allavio.android.app.base.widget.tag.bean;

public abstract class BaseTagStyleBean {
    public abstract TagStyleBuilder getStyleBuilder();
    public abstract String getText();

}
