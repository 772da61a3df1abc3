/*
 * Contract for a pull-to-refresh loading view: it sets the labels shown while pulling, on release,
 * while refreshing and for the last update, along with its drawable and its text typeface.
 */
package com.allavio.android.app.refresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setPullLabel(CharSequence pullLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setLastUpdatedLabel(CharSequence label);

	public void setLoadingDrawable(Drawable Drawable);

	public void setTextTypeface(Typeface tf);
}
