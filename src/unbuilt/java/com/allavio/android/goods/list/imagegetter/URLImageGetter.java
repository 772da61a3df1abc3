/*
 * Supplies inline images for HTML shown in a TextView: getDrawable returns a placeholder
 * URLDrawable at once, and an AsyncTask downloads the image off the UI thread, stores it in that
 * placeholder's drawable field and asks the TextView to lay out and redraw.
 */
package com.allavio.android.goods.list.imagegetter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class URLImageGetter implements Html.ImageGetter {
	private Context context;
	private TextView textView;
	private String size = "0X0";
	public URLImageGetter(Context context,TextView textView,String size){
		this.context = context;
		this.textView = textView;
		this.size = size;
	}

	@Override
	public Drawable getDrawable(String url) {
		URLDrawable urlDrawable = new URLDrawable(context, getDefaultImageBounds());

		ImageGetterAsyncTask getterTask =
				new ImageGetterAsyncTask(urlDrawable);

		getterTask.execute(url);
		textView.invalidate();
		return urlDrawable;
	}

	/**
	 * Loads the image in the background and sets it on the {@link URLDrawable}.
	 */
	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
		URLDrawable urlDrawable;

		public ImageGetterAsyncTask(URLDrawable u) {
			this.urlDrawable = u;
		}

		@Override
		protected Drawable doInBackground(String... params) {
			String source = params[0];
			return fetchDrawable(source);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			// A failed download yields null, so the placeholder keeps its default bounds and
			// nothing is redrawn.
			if (result == null) {
				return;
			}

			urlDrawable.drawable = result;
			if(URLImageGetter.this.textView != null) {
				URLImageGetter.this.textView.requestLayout();
				URLImageGetter.this.textView.invalidate();
			}
		}

		public Drawable fetchDrawable(String urlString) {
			Drawable drawable = null;
			try (InputStream is = new URL(urlString).openStream()) {
				drawable = Drawable.createFromStream(is, "");
			} catch (Exception e) {
				return null;
			}
			Rect rect = getDefaultImageBounds();

			if (drawable != null) {
				// Unlike the placeholder, the image bounds start at y 0, not 10; only the width
				// and height are taken from size.
				drawable.setBounds(0, 0, rect.width(), rect.height());
			}
			return drawable;
		}
	}

	public Rect getDefaultImageBounds() {
		// size must be "<width>X<height>" with an uppercase X and integer parts; "200X100" gives
		// Rect(0,10,200,110), a 200 by 100 box shifted 10 pixels down, while the default "0X0"
		// gives an empty box.
		return new Rect(0, 10, Integer.parseInt(size.split("X")[0]), Integer.parseInt(size.split("X")[1]) + 10);
	}

	public Context getContext() {
		return context;
	}


}
