/*
 * Empty interface that declares no methods.
 */
package com.allavio.android.app.goods.listener.bottomDialog;

public interface ObtainPeriodsInfoListener {
}
