/*
 * Builds one sort header item from a CheckTextView label and a SortImageView arrow, with the
 * arrow's mode as the state that drives the label. notifyDataChanged reads that mode and makes the
 * label checked and disabled for UP or DOWN, or enabled and unchecked otherwise. setMode changes
 * the arrow and then resyncs the label.
 */
package com.allavio.android.app.view.sort;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.view.image.SortImageView;
import com.allavio.android.app.view.image.SortImageView.Mode;
import com.allavio.android.app.view.mytextviews.checktext.CheckTextView;

public class SortItemView extends BaseLinearLayout {
	
	private SortImageView imageView;
	
	private CheckTextView textView;
	
	public SortItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public SortItemView(Context context) {
		super(context);
		initViews(context);
	}

	public SortItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		setGravity(Gravity.CENTER);
		inflater.inflate(R.layout.view_sort_item_layout, this,true);
		imageView = (SortImageView)findViewById(R.id.imgViewSortItem);
		textView = (CheckTextView) findViewById(R.id.txtViewSortItem);
		textView.setChecked(false);
		// The label's color state list is chosen once here from the stored preference flag, so a
		// later change of that flag does not recolor an existing item.
		if(ShareperferencesUitl.getInstance().isDog()){
			textView.setTextColor(getResources().getColorStateList(R.color.color_enable_gray_dog_style));
		}else{
			textView.setTextColor(getResources().getColorStateList(R.color.color_enable_gray_cat_style));
		}
		// Syncs the label with whatever mode the arrow starts in.
		notifyDataChanged();
	}

	public void setText(String value){
		// A null or empty value clears the label instead of passing null on.
		if(TextUtils.isEmpty(value)){
			textView.setText("");
		}else{
			textView.setText(value);
		}
	}
	
	public void setColor(int[] colors){
		textView.setColor(colors);
	}
	
	public void setTextSize(float size){
		textView.setTextSize(size);
	}
	
	public void setMode(Mode mode){
		imageView.setMode(mode);
		notifyDataChanged();
	}
	
	/**
	 * Unlike setMode, this does not call notifyDataChanged, so the label can lag the arrow until
	 * the next sync.
	 */
	public void setAutoMode(){
		imageView.setAutoMode();
	}
	
	public Mode getMode(){
		return imageView.getMode();
	}
	
	public void notifyDataChanged(){
		// UP and DOWN give the same label state; only the arrow shows direction.
		switch(imageView.getMode()){
			case UP:
				textView.setEnabled(false);
				textView.setChecked(true);
			break;
			case DOWN:
				textView.setEnabled(false);
				textView.setChecked(true);
			break;
			default:
				textView.setEnabled(true);
				textView.setChecked(false);
			break;
		}

	}
}
