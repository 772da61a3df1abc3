/*
 * Composite view that inflates a rating layout holding a title label and a RatingBar. It exposes
 * setters for the title text, the title color and the rating value, and a getter that reads the
 * bar's current rating.
 */
package com.allavio.android.app.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;

//评分view
public class RatingView extends BaseLinearLayout{

	protected TextView txtTitle;
	protected RatingBar ratingBar;
	public RatingView(Context context) {
		super(context);
		initViews(context);
	}

	public RatingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public RatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews( context);
	}

	public float getRating(){
		return ratingBar.getRating();
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		// Inflated straight into this view; the title and bar must be found here before any setter
		// or getter runs, since none of them checks for null.
		inflater.inflate(R.layout.view_rating, this, true);
		txtTitle=(TextView)findViewById(R.id.rating_title);
		ratingBar=(RatingBar)findViewById(R.id.rating);
	}

	public void setRating(float rating){
		ratingBar.setRating(rating);
	}

	public void setTextColor(int color)
	{
		txtTitle.setTextColor(color);
	}

	public void setTitle(String title){
		txtTitle.setText(title);
	}
}
