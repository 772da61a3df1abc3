/*
 * Binds MyCollectInfo items to rows with photo, subject, time, price and a delete button. Pressing
 * delete opens an OptionDialog. Only when the user confirms does it call the registered
 * onDeleteListener with the item's fid as a string, and the listener does the actual removal.
 * setOndeleteListener must be called before any confirmation, because the callback is invoked
 * without a null check.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.MyCollectInfo;
import com.allavio.android.app.view.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyCollectListAdapter extends BasicAdapter {
	private onDeleteListener ondeleteListener;

	public void setOndeleteListener(onDeleteListener ondeleteListener) {
		this.ondeleteListener = ondeleteListener;
	}

	class ViewHolder {
		public TextView title, price, time;
		public ImageView photo;
		public Button delete;
	}

	private List<MyCollectInfo> infos = new ArrayList<MyCollectInfo>();
	private FinalBitmap bitmap;
	private LayoutInflater inflater;
	private Context context;

	public MyCollectListAdapter(Context context, int view, int[] viewId,
			List<MyCollectInfo> infos, Resources r) {
		super(null, view, viewId, r);
		this.infos = infos;
		inflater = LayoutInflater.from(context);
		bitmap = FinalBitmap.create(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		// Declared final so the anonymous click and confirm listeners can capture the item for
		// this bind.
		final MyCollectInfo Info = infos.get(position);
		ViewHolder myholder;
		if (contentView == null) {
			contentView = inflater.inflate(getView(), null);

			int[] viewIds = getViewId();
			myholder = new ViewHolder();

			myholder.photo = (ImageView) contentView.findViewById(viewIds[0]);
			myholder.title = (TextView) contentView.findViewById(viewIds[1]);
			myholder.time = (TextView) contentView.findViewById(viewIds[2]);
			myholder.price = (TextView) contentView.findViewById(viewIds[3]);
			myholder.delete = (Button) contentView.findViewById(viewIds[4]);

			contentView.setTag(myholder);
		} else
			myholder = (ViewHolder) contentView.getTag();

		bitmap.display(myholder.photo, Info.getPhoto() + "-100-100-c.png", getBitmap(R.drawable.epet_photo_small_bg), getBitmap(R.drawable.epet_photo_small_bg));

		myholder.title.setText(Info.getSubject());
		myholder.title.setTag(Info);

		myholder.time.setText(Info.getTime());
		myholder.price.setText("￥" + Info.getPrice());

		// A new listener replaces the old one on every bind, so a recycled button acts on the item
		// the row now shows.
		myholder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each press builds a fresh dialog and overwrites the shared field, which holds
				// only the most recent dialog.
				dialog = new OptionDialog(context, "取消收藏", "你确定要取消收藏吗？");
				dialog.setOnSureListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Appending an empty string turns fid into the String the interface
						// expects.
						ondeleteListener.Delete(Info.getFid() + "");
					}
				});
				dialog.show();
			}
		});

		return contentView;
	}

	private OptionDialog dialog;

	/**
	 * Callback supplied by the adapter's user; it receives the fid of the item whose removal was
	 * confirmed.
	 */
	public interface onDeleteListener {
		void Delete(String id);
	}

}
