/*
 * Binds a title-bar cell with up to three slots (left, center, right) and top and bottom divider
 * lines, all taken from the EntityTextImageTitle held in the entry. setTitleValue draws both
 * lines, fills each slot through setTextOrImage, and finally sets the bar's height from
 * title_height. A slot shows text, an image or both, depending on its type. Each text or image
 * that has data opens its target when tapped and reports the click to the analytics SDK. A line
 * shows either an image or a background colour, and can have dp side margins.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.ColorUtils;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityLine;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityText;
import com.allavio.android.app.entity.templeteindex.EntityTextImageTitle;
import com.allavio.android.app.entity.templeteindex.EntityTextImageTitleItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class Templete21Helper {
    public static void setTitleValue(BaseViewHolder helper, EntityTemplete21 info, Context context) {

        EntityTextImageTitle entityTextImageTitle = info.getValue();
        EntityLine top_line = entityTextImageTitle.getTop_line();
        EntityLine bottom_line = entityTextImageTitle.getBottom_line();
        EntityTextImageTitleItem left = entityTextImageTitle.getLeft();
        EntityTextImageTitleItem right = entityTextImageTitle.getRight();
        EntityTextImageTitleItem center = entityTextImageTitle.getCenter();

        ImageView top_line_view = helper.getView(R.id.top_line);
        ImageView bottom_line_view = helper.getView(R.id.bottom_line);


        setLine(top_line, top_line_view, context);
        setLine(bottom_line, bottom_line_view, context);
        setTextOrImage(helper, R.id.left_txt, R.id.left_image, left, context);
        setTextOrImage(helper, R.id.center_txt, R.id.center_img, center, context);
        setTextOrImage(helper, R.id.right_txt, R.id.right_image, right, context);
        // The height is applied last, after all slots are filled, using the design height carried
        // by the entry.
        ViewUtils2.setHeightByDesign((RelativeLayout) helper.getView(R.id.layout_parent), entityTextImageTitle.getTitle_height());
    }

    /**
     * A null item returns at once and leaves both views of the slot untouched. Type "text" fills
     * only the text, "img" fills only the image, and any other value, null included, fills both.
     */
    private static void setTextOrImage(BaseViewHolder helper, int text_view_id, int image_view_id, EntityTextImageTitleItem item, final Context context) {
        if (item == null) {
            return;
        }
        String type = item.getType();
        if ("text".equals(type)) {
            setText(helper, text_view_id, item, context);
        } else if ("img".equals(type)) {
            setImage(helper, image_view_id, item, context);
        } else {
            setText(helper, text_view_id, item, context);
            setImage(helper, image_view_id, item, context);
        }
    }

    private static void setText(BaseViewHolder helper, int text_view_id, EntityTextImageTitleItem item, final Context context) {
        final EntityText entityText = item.getText();
        TextView textView = helper.getView(text_view_id);
        // Clearing the text and listener stops a reused cell from showing or opening the previous
        // entry's text.
        if (entityText == null) {
            textView.setText("");
            textView.setOnClickListener(null);
            return;
        }
        String textinfo = entityText.getTextinfo();
        textView.setText(StringUtil.getValue(textinfo));


        final RelativeLayout layoutParent = helper.getView(R.id.layout_parent);
        if (entityText != null) {

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap opens the text's target through EntityAdvInfo, then reports the
                    // click to the analytics SDK.
                    new EntityAdvInfo(entityText.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private static void setImage(BaseViewHolder helper, int image_view_id, EntityTextImageTitleItem item, final Context context) {
        final EntityImage imag = item.getImg();
        ImageView imageView = helper.getView(image_view_id);
        // A missing image hides the view with GONE, so the slot takes no space; otherwise the
        // image is loaded and sized by its ratio.
        if (imag != null) {
            imageView.setVisibility(View.VISIBLE);
            EpetBitmap.getInstance().DisPlay(imageView, imag.getImage());
            ViewUtils2.setSizeByRatio(imageView, imag.getImg_size(), true);
        } else {
            imageView.setVisibility(View.GONE);
        }



        final RelativeLayout layoutParent = helper.getView(R.id.layout_parent);
        if (imag != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the image's own target, then reports the click to the analytics SDK.
                    new EntityAdvInfo(imag.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * A null line is hidden. isline 0 hides the line with INVISIBLE, which keeps its space, and
     * any other value shows it. A line image with a non-empty URL is used first, and in every
     * other case the colour is used.
     */
    private static void setLine(EntityLine entityLine, ImageView line, Context context) {
        if (entityLine != null) {
            int isline = entityLine.getIsline();
            if (isline == 0) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            EntityImage line_image = entityLine.getLine_image();
            if (line_image != null) {
                String imageUrl = line_image.getImage();
                if (!TextUtils.isEmpty(imageUrl)) {
                    EpetBitmap.getInstance().DisPlay(line, imageUrl);
                    ViewUtils2.setSizeByRatio(line, line_image.getImg_size(), true);
                } else {
                    setLineColor(entityLine, line);
                }
            } else {
                setLineColor(entityLine, line);
            }
            int padding = entityLine.getPadding();
            // The padding is treated as dp and applied as equal left and right margins; zero
            // leaves the current margins as they are.
            if (padding != 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                padding = ViewUtils2.dp2px(context, padding);
                layoutParams.setMargins(padding, 0, padding, 0);
                line.setLayoutParams(layoutParams);
            }


        } else {
            line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty colour string leaves the view's background unchanged; otherwise the string is
     * parsed by ColorUtils.
     */
    private static void setLineColor(EntityLine entityLine, ImageView line) {
        String line_color = entityLine.getLine_color();
        if (!TextUtils.isEmpty(line_color)) {
            line.setBackgroundColor(ColorUtils.Companion.parseColor(line_color));
        }
    }
}
