/*
 * Lists three tag kinds as enum constants: IMAGE, TEXT and ACTIVITY.
 */
package com.allavio.android.app.base.view;

public enum TagType {
   IMAGE,TEXT,ACTIVITY
}
