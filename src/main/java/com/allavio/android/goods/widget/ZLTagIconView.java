/*
 * Shows a horizontal, scrollable row of small tag views, built either from a plain list of image
 * URLs (setInfos) or from ZLTagEntity objects (setTags). initViews builds the fixed hierarchy:
 * this layout holds a HorizontalScrollView, which holds one horizontal LinearLayout that receives
 * every tag. Both setters first clear that inner row, so each call replaces the previous tags. A
 * shared LayoutParams field sized in initViews gives tags their default size and spacing. Only
 * tags made through setTags get click handling, which forwards the tag's list position to the
 * optional AdapterView listener.
 */
package com.allavio.android.goods.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils2;
import dimen.DpUtils;

public class ZLTagIconView extends BaseLinearLayout {

    /**
     * Describes one tag for setTags. getBgType picks the kind of view, and getContext supplies the
     * label text or the image URL. getContextType is 0 for the built-in text style; any other
     * value is inflated as a layout resource that must produce a TextView. getImageView may supply
     * a ready ImageView; if it returns null, one is built from getContext and sized with
     * getParams.
     */
    public interface ZLTagEntity {
        TagType getBgType();

        int getBgImage();

        String getParams();

        String getContext();

        int getContextType();

        ImageView getImageView(Context context);
    }


    /**
     * 当前类型的枚举
     */
    public enum TagType {
        /**
         * Only IMAGE and TEXT produce a view in setTags; ACTIVITY entries fall into the default
         * branch and are skipped.
         */
        IMAGE,//当前的标识为图片形式
        TEXT,//当前为文字形式
        ACTIVITY//为活动Honor样式
    }

    /**
     * Default tag size: wrap-content width, 13dp height and a 5dp right margin. initViews creates
     * it, and the tag builders attach it to new views.
     */
    private LinearLayout.LayoutParams params;

    /**
     * Inner row that actually holds the tags; it is the only child of scrollView.
     */
    private LinearLayout linearLayout;

    private HorizontalScrollView scrollView;

    private final List<String> infos=new ArrayList<>();

    public ZLTagIconView(Context context) {
        super(context);
        initViews(context);
    }

    public ZLTagIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ZLTagIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Tags that overflow the width scroll sideways instead of wrapping; the scroll bar is
        // hidden.
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(linearLayout);

        params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, DpUtils.dip2px(context, 13.0F));
        params.setMargins(0, 0, DpUtils.dip2px(context, 5.0F), 0);
    }

    /**
     * Each URL becomes one image in list order, with its index as the view id. No click listener
     * is attached here. A null or empty list just leaves the row cleared.
     */
    public void setInfos(List<String> infos){
        linearLayout.removeAllViews();
        if (infos==null||infos.isEmpty()){
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            ImageView imageView=new ImageView(context);
            imageView = CreatedImg(imageView, i, infos.get(i));
            linearLayout.addView(imageView);
        }

    }

    /**
     * 创建一个新的图片
     *
     * @param index
     * @param url
     */
    protected ImageView CreatedImg(ImageView imageView, int index, String url) {
        // FIT_XY stretches the loaded image to the fixed 13dp height and whatever width the view
        // ends up with.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The id is the tag's position. The setTags click handler reports it as the item id.
        imageView.setId(index);
        imageView.setLayoutParams(params);
        //加载具体的图片内容
        ImageLoader.getInstance().displayImage(imageView, url);
        return imageView;
    }

    /**
     * An entity-supplied ImageView keeps its own size, and only its right margin is reset to 5dp.
     * This cast expects that view to already carry LinearLayout.LayoutParams. Otherwise a new
     * image is loaded from getContext and resized from getParams. A null entity yields null, which
     * setTags skips.
     */
    private ImageView getImageView(int i, ZLTagEntity zlTagEntity) {
        ImageView imageView;
        if (zlTagEntity != null) {
            imageView = zlTagEntity.getImageView(context);
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView = CreatedImg(imageView, i, zlTagEntity.getContext());
                ViewUtils2.setSizeByRatio(imageView, zlTagEntity.getParams(), true);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.setMargins(0, 0, DpUtils.dip2px(context, 5.0F), 0);
            }
        } else {
            imageView = null;
        }
        return imageView;
    }

    /**
     * Builds the TEXT tag. With context type 0 it is a 9sp red label over the entity's background
     * resource, using the shared 13dp-high params. Otherwise the type is inflated as a layout and
     * given wrap-content params with a 5dp right margin. In both cases the id is the index and the
     * text is getContext. A null entity yields null.
     */
    private TextView getTextView(int i, ZLTagEntity zlTagEntity) {
        TextView textView = null;
        if (zlTagEntity != null) {
            if (zlTagEntity.getContextType() == 0) {
                textView = new TextView(context);
                textView.setPadding(DpUtils.dip2px(context, 3.0F), 0,
                        DpUtils.dip2px(context, 3.0F), 1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                textView.setTextColor(ContextCompat.getColor(context, R.color.base_color_red_badge));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);
                textView.setBackgroundResource(zlTagEntity.getBgImage());
            } else {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(zlTagEntity.getContextType(), null);
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, DpUtils.dip2px(context, 5.0F), 0);
                textView.setLayoutParams(params);
            }

            textView.setId(i);
            textView.setText(zlTagEntity.getContext());
        }
        return textView;
    }

    /**
     * The index i, not a count of added views, is passed to the listener. Skipped entries
     * therefore leave gaps: with tags [TEXT, ACTIVITY, IMAGE], the image reports position 2.
     */
    public void setTags(List<ZLTagEntity> tags) {
        linearLayout.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        View view = null;
        ZLTagEntity zlTagEntity;

        for (int i = 0; i < tags.size(); i++) {
            zlTagEntity = tags.get(i);
            switch (zlTagEntity.getBgType()) {
                case TEXT:
                    view = getTextView(i, zlTagEntity);
                    break;
                case IMAGE:
                    view = getImageView(i, zlTagEntity);
                    break;
                default:
                    view = null;
                    break;
            }
            if (view != null) {
                final int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // No AdapterView exists here, so parent is always null. The id is
                            // v.getId(), which is the index for views this class built.
                            onItemClickListener.onItemClick(null, v, finalI, v.getId());
                        }
                        // Reports the click to the Sensors Data auto-tracking SDK, whether or not
                        // a listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                linearLayout.addView(view);
            }
        }
    }

    /**
     * Optional listener, set through setOnItemClickListener. It may stay null, and clicks still
     * reach the tracking call.
     */
    AdapterView.OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
