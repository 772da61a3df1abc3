package com.allavio.android.app.view.guide;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class ParallaxTransformer implements ViewPager.PageTransformer {
	@SuppressLint("NewApi")
	private void transformPageTypeOne(final View page, final float position) {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				int height = page.getHeight();
				float width = (1 * page.getWidth());
				ViewGroup groupview = (ViewGroup) page;
				for (int i = 0; i < groupview.getChildCount(); i++) {
					View childAt = groupview.getChildAt(i);
					if (childAt != null) {
						childAt.setTranslationX(position * width);
					}
					width *= (1 - 0.3f);
				}
			}
		});

	}

	@SuppressLint("NewApi")
	private void transformPageTypeTwo(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);

		} else if (position <= 1) { // [-1,1]
			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				view.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}

			// Scale the page down (between 0.85 and 1)
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

			// Fade the page relative to its size.
			view.setAlpha((scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f + 0.5f);

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
	}

	@Override
	public void transformPage(View view, float position) {
		transformPageTypeTwo(view, position);
	}
}
