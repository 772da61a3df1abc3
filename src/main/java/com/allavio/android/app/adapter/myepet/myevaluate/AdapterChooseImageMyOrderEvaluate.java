/*
 * Backs an AdapterView of media picked for a review upload, using the getView and ViewHolder
 * pattern. Each EntityChooseImage is either a local placeholder resource, shown as the add tile,
 * or a picked file, shown as a thumbnail with a status label, a delete control and a video mark.
 * Taps on the photo, delete control, label and add tile go through BasicAdapter.OnAdapterClick
 * with an action code and the row index. The image's state then adjusts which controls show.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import app.util.ViewUtils2;

/**
 * 评价上传图片列表
 */
public class AdapterChooseImageMyOrderEvaluate extends BitmapAdapter {

    private final int view = R.layout.layout_my_order_evaluate_goods_item_image_choosed;
    private List<EntityChooseImage> infos;
    /**
     * Ids of the photo, status label and delete control, read in that order when a row is first
     * inflated.
     */
    private final int[] viewId = {R.id.item_imageview_id, R.id.item_textview_id, R.id.item_image_delete_id};
    private int maxUpload = 0;
    /**
     * Side length for the photo. It is applied only when a row is inflated and stays 0 until
     * setImageWidth is called.
     */
    private int mWidth;
    private String upload_msg;

    public AdapterChooseImageMyOrderEvaluate(LayoutInflater inflater, List<EntityChooseImage> infos, String upload_msg) {
        super(inflater);
        this.infos = infos;
        this.upload_msg = upload_msg;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, although getItem and getView still index infos
        // directly.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int index) {
        return infos.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        ViewHolder holder;
        // The extension must end the path, so "a.mp4?x=1" is not treated as a video.
        Pattern pattern = Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)$");
        // A new row is inflated and its views are looked up once; recycled rows reuse the
        // ViewHolder stored in the tag.
        if (view == null) {
            view = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.photo = view.findViewById(this.viewId[0]);

            // Sizing happens only here, so setImageWidth must be called before rows are created
            // for the width to reach them.
            setLayout(holder.photo, mWidth, mWidth);

            holder.content = view.findViewById(this.viewId[1]);
            holder.delete = view.findViewById(this.viewId[2]);
            holder.layout = view.findViewById(R.id.add_image_layout);
            holder.cameraTxt = view.findViewById(R.id.content);
            holder.frameLayout = view.findViewById(R.id.item_layout_id);
            holder.videoIcon = view.findViewById(R.id.video_icon);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        EntityChooseImage image = infos.get(index);
        infos.size();
        // Local resources are placeholders that show only the add tile. Picked files show the
        // photo, label and delete control and hide the tile. Each branch sets every one of these
        // views because a recycled row may still carry the other kind's state.
        if (image.isLocalResource()) {
            holder.photo.setVisibility(View.GONE);
            holder.content.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.videoIcon.setVisibility(View.GONE);
        } else {
            holder.photo.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
            if (pattern.matcher(image.getPath()).find()) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }
        // The first slot shows upload_msg, and later slots show their index out of 6; index 2, for
        // example, shows "2/6".
        if (index == 0) {
            holder.cameraTxt.setText(upload_msg);
        } else {
            holder.cameraTxt.setText(index + "/6");
        }
        holder.content.setText(image.getStateStr());
        // Listeners are rebuilt on every bind so that a recycled view reports its current index;
        // codes 0 to 3 stand for photo, delete, label and add tile.
        holder.photo.setOnClickListener(new BasicAdapter.OnAdapterClick(0, index));
        holder.delete.setOnClickListener(new BasicAdapter.OnAdapterClick(1, index));
        holder.content.setOnClickListener(new BasicAdapter.OnAdapterClick(2, index));
        holder.layout.setOnClickListener(new BasicAdapter.OnAdapterClick(3, index));


        if (image.isLocalResource()) {
            holder.photo.setImageResource(image.getDrawableResource());
            holder.frameLayout.setBackgroundResource(R.drawable.shape_rectangle_solid_f3f4f5_border_no_corner_10);
        } else {
            // Clearing the background removes the placeholder frame a recycled row may have had;
            // picked files are then sized to 100dp and drawn from their thumb path on disk with
            // Glide.
            holder.frameLayout.setBackgroundResource(0);
            ViewUtils2.setSize(holder.photo, ViewUtils2.dp2px(context, 100), ViewUtils2.dp2px(context, 100));
            Glide.with(view).asBitmap().load(Uri.fromFile(new File(image.getThumb()))).into(holder.photo);
        }
        // This runs after the visibility settings above and overrides them. State -1 hides delete
        // and label, 1 and 3 show delete, 2 shows both, and 5 hides delete but shows the label.
        // Any other state keeps the earlier settings.
        switch (image.getState()) {
            case -1:
                holder.delete.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                break;
            case 1:
                holder.delete.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.delete.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.delete.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.delete.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return view;
    }

    class ViewHolder {
        public ImageView photo;
        public TextView content;
        public ImageView delete;
        public MyTextView cameraTxt;
        public LinearLayout layout;
        public FrameLayout frameLayout;
        public ImageView videoIcon;
    }

    public void setImageWidth(int width) {
        mWidth = width;
    }
}
