/*
 * Shows one goods reply as a row: reviewer name, pet type, join time, group name and icon, rating
 * image, text, avatar and a strip of thumbnails. Each constructor calls initViews, which inflates
 * the layout and caches the child views. setIndexReplyInfo then fills those views and stores the
 * reply as this view's tag. addPhotos wires each thumbnail to the image viewer, and the subject
 * link's onClick reads the stored tag.
 */
package com.allavio.android.app.view.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsDetialReply;
import com.allavio.android.app.entity.index.EntityIndexReplyInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class ItemIndexReplys extends BaseLinearLayout implements View.OnClickListener {
	public ItemIndexReplys(Context context) {
		super(context);
		initViews(context);
	}
	public ItemIndexReplys(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ItemIndexReplys(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	@Override
	public void initViews(Context context) {
		// The base setup runs first; the inflater used on the next line is inherited from
		// BaseLinearLayout.
		super.initViews(context);
		// Attaches the layout directly to this view, so the findViewById lookups below search its
		// children.
		inflater.inflate(R.layout.item_index_reply_layout, this, true);
		imgPhoto = (ImageView) findViewById(R.id.item_imageview_id);
		imgRat = (ImageView) findViewById(R.id.ratIndexReply);
		imgGroupIco = (ImageView) findViewById(R.id.img_user_group_ico);
		txtPetName = (TextView) findViewById(R.id.txtIndexReplyName);
		txtPetType = (TextView) findViewById(R.id.txtIndexReplyPetType);
		txtJoinTime = (TextView) findViewById(R.id.txtReply_user_join_time);
		txtGroupName = (TextView) findViewById(R.id.img_user_group_name);
		txtContent = (TextView) findViewById(R.id.item_textview_id);
		txtSubject = (MyTextView) findViewById(R.id.txtIndexReplysSubject);
		txtSubject.setOnClickListener(this);
		txtSubject.setUnderLine();
		photos_layout = (LinearLayout) findViewById(R.id.photos_layout);
	}

	public void setIndexReplyInfo(final EntityGoodsDetialReply item) {
		setTag(item);
		txtPetName.setText(item.getDisname());
		txtPetType.setText(item.getPettype_name());
		txtJoinTime.setText(item.getJoin_time());
		txtGroupName.setText(item.getGroup_title());
		txtContent.setText(item.getContent());
		txtSubject.setVisibility(GONE);
		imgRat.setImageResource(item.getPointRes());

		addPhotos(item.getPhotos());
		ImageLoader.getInstance().displayPhoto(imgPhoto,
				item.getAvatar());
		ImageLoader.getInstance().displayIcon(imgGroupIco,
				item.getGroup_icon());
	}

	/**
	 * Fills the fixed thumbnail slots in photos_layout by child position. For 3 photos and 5 image
	 * slots, slots 0 to 2 show and slots 3 and 4 hide. Photos beyond the slot count are not
	 * displayed, but the viewer still receives the whole list.
	 */
	public void addPhotos(final List<String> photos) {
		// Null or empty input hides the whole strip and leaves the slots untouched.
		if(photos == null || photos.isEmpty()){
			photos_layout.setVisibility(GONE);
			return;
		}
		photos_layout.setVisibility(VISIBLE);
		int childCount = photos_layout.getChildCount();
		for(int i = 0; i < childCount; i ++){
			View view = photos_layout.getChildAt(i);
			// The photo index is the child position, so a non-image child uses up an index and its
			// photo is skipped.
			if(view instanceof ImageView && i < photos.size()){
				view.setVisibility(VISIBLE);
				ImageLoader.getInstance().displayPhoto(view,
						photos.get(i));
				// Copies the loop index into a final local so the listener can capture it; the
				// viewer opens at that index within the full list.
				final int finalN = i;
				view.setOnClickListener(new OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						ManagerImageViewer.GoImages(context, finalN, photos);
					}
				});
			}else{
				view.setVisibility(GONE);
			}
		}
	}

	private ImageView imgPhoto;

	private ImageView imgRat;

	private ImageView imgGroupIco;

	private TextView txtPetName;

	private TextView txtPetType;

	private TextView txtJoinTime;

	private TextView txtGroupName;
	
	private TextView txtContent;
	private MyTextView txtSubject;
	private LinearLayout photos_layout;

	/**
	 * Registered only on the subject link. It opens goods detail only when the tag is an
	 * EntityIndexReplyInfo, passing its gid, 0 and an empty string.
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		if (getTag() != null
				&& getTag() instanceof EntityIndexReplyInfo) {// 商品的情况
			GoActivity.GoGoodsDetail(context,
					((EntityIndexReplyInfo) this.getTag()).getGid(), 0, "");
		}
	}
}
