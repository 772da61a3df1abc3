/*
 * Shows the chosen photos and videos in a RecyclerView list and turns taps into callbacks.
 * onCreateViewHolder inflates one item layout, and PhotoViewHolder looks up its three views once.
 * onBindViewHolder then fills them from the PhotoInfo at that position, picking image or video
 * loading through the global image loader. Taps on the thumbnail and on the delete icon are
 * passed, with the bound position, to the listener set through setOnItemClickListener, and each
 * tap is also reported to the SensorsData tracker.
 */
package cn.finalteam.galleryfinal.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.R;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择已经选择的图片
 */
public class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.PhotoViewHolder> {

    private Activity mActivity;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list object. It must not be null, since getItemCount calls size() on it.
     */
    private List<PhotoInfo> mList = new ArrayList<>();
    private onItemClickListener mOnItemClickListener;

    public SelectedPhotoAdapter(Activity activity, List<PhotoInfo> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * May be set after construction or left null. Both click handlers check for null first, so a
     * tap with no listener is only tracked.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        PhotoInfo info = mList.get(position);
        Drawable defaultDrawable = mActivity.getResources().getDrawable(R.drawable.ic_gf_default_photo);

        // Images hide the video badge and load a thumbnail with the default drawable as
        // placeholder. Anything else shows the badge and goes through displayVideo without a
        // placeholder.
        if (info.isImage()) {
            holder.mIvVideoType.setVisibility(View.GONE);
            GalleryFinal.getCoreConfig().getImageLoader().displayImage(mActivity, info.getPhotoPath(), holder.mIvPhoto,
                    defaultDrawable, 50, 50);
        } else {
            holder.mIvVideoType.setVisibility(View.VISIBLE);
            GalleryFinal.getCoreConfig().getImageLoader().displayVideo(mActivity, info.getPhotoPath(), holder.mIvPhoto);
        }

        // The position captured here is the one from this bind. A new listener replaces it each
        // time the holder is rebound.
        holder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemDeleteClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_photo, null);
        return new PhotoViewHolder(view);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvDelete;
        public ImageView mIvVideoType;
        public GFImageView mIvPhoto;
        View mView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            mIvPhoto = (GFImageView) mView.findViewById(R.id.mIvSelectPhoto);
            mIvDelete = (ImageView) mView.findViewById(R.id.mIvDelete);
            mIvVideoType = (ImageView) mView.findViewById(R.id.mIvVideoType);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }

}
