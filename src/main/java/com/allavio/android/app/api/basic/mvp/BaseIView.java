/*
 * Empty marker interface that bounds the view type a presenter holds.
 */
package com.allavio.android.app.api.basic.mvp;

public interface BaseIView {
}
