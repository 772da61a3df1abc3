/*
 * Binds a title row onto a view holder: left, center and right slots, a top divider line, and a
 * height taken from the template. bindTemplate reads the template value and passes the top line to
 * bindLine. It then passes each slot, with its text and image view ids, to bindItem, which binds
 * text, image or both depending on the slot's type. Tapping a text or image builds an
 * EntityAdvInfo from that part's target and navigates there. All methods are static and keep no
 * state between calls.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityLine;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityText;
import com.allavio.android.app.entity.templeteindex.EntityTextImageTitle;
import com.allavio.android.app.entity.templeteindex.EntityTextImageTitleItem;
import com.allavio.android.user.R;

import app.image.GlideImageLoader2;
import app.util.ColorParser;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 图文都有标题模版绑定
 */
public class TemplateImageTitleBinder {

    /**
     * 绑定某个具体项目的数据
     *
     * @param holder
     * @param viewID
     * @param item   子项目数据
     */
    private static void bindImageItem(BaseViewHolder holder, int viewID, EntityTextImageTitleItem item, final Context context) {
        final EntityImage image = item.getImg();
        ImageView imageView = holder.getView(viewID);
        // A null image hides the view with GONE, which frees its space. Otherwise the view is
        // shown, loaded and resized from img_size.
        if (!(image == null)) {
            imageView.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(imageView, image.getImage());
            ViewUtils2.setSizeByRatio(imageView, image.getImg_size(), true);
        } else {
            imageView.setVisibility(View.GONE);
        }
        RelativeLayout rl=holder.getView(R.id.layout_parent);

        // The click listener is set only when an image exists; without one the view is GONE and
        // cannot be tapped.
        if (!(image == null)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //图片点击事件
                    EntityAdvInfo target = new EntityAdvInfo(image.getTarget());
                    target.Go(context);
                }
            });
        }
    }

    /**
     * 绑定分割线
     *
     * @param line
     * @param line_view
     */
    private static void bindLine(EntityLine line, ImageView line_view, Context context) {
        if (!(line == null)) {
            // isline 0 uses INVISIBLE, so the line keeps its space while hidden; any other value
            // shows it.
            if (line.getIsline() == 0) {
                line_view.setVisibility(View.INVISIBLE);
            } else {
                line_view.setVisibility(View.VISIBLE);
            }
            EntityImage line_image = line.getLine_image();
            // A line image with a non-empty URL takes priority over the colour. A null image or an
            // empty URL falls back to the solid line_color.
            if (!(line_image == null)) {
                String url = line_image.getImage();
                if (!TextUtils.isEmpty(url)) {
                    GlideImageLoader2.getInstance().display(line_view, url);
                    //设置正确的尺寸
                    ViewUtils2.setSizeByRatio(line_view, line_image.getImg_size(), true);
                } else {
                    //采用分割线显示为纯色
                    setLineColor(line, line_view);
                }
            } else {
                //采用分割线显示为纯色
                setLineColor(line, line_view);
            }

            //设置边距
            int padding = line.getPadding();
            // Zero padding leaves the view's current margins as they are.
            if (!(padding == 0)) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line_view.getLayoutParams();
                // Converts dp to px, rounding to the nearest pixel. For example, padding 10 at
                // density 2.75 gives 27.5 + 0.5 = 28px, used as both the left and right margin.
                int padding_real = (int) (padding * context.getResources().getDisplayMetrics().density + 0.5f);
                params.setMargins(padding_real, 0, padding_real, 0);
                line_view.setLayoutParams(params);
            }
        } else {
            // With no line data the view is hidden but still takes its space.
            line_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置分割线颜色
     *
     * @param data
     * @param line_view
     */
    private static void setLineColor(EntityLine data, ImageView line_view) {
        String line_color = data.getLine_color();
        // An empty colour string leaves the background unchanged; otherwise ColorParser turns the
        // string into a colour int.
        if (!TextUtils.isEmpty(line_color)) {
            line_view.setBackgroundColor(ColorParser.INSTANCE.parseColor(line_color));
        }
    }

    /**
     * 绑定项目文字
     *
     * @param holder
     * @param viewID
     * @param item   子项目数据
     */
    private static void bindTextItem(BaseViewHolder holder, int viewID, final EntityTextImageTitleItem item, final Context context) {
        final EntityText text = item.getText();
        // With no text data, the view is blanked and its old click listener is removed, so a
        // reused holder keeps neither the previous text nor the previous target.
        if (text == null) {
            holder.setText(viewID, "");
            holder.<View>getView(viewID).setOnClickListener(null);
            return;
        }


        String str = text.getTextinfo();
        TextView textView = holder.getView(viewID);

        textView.setText(StringUtils.nullToEmpty(str));
        RelativeLayout rl=holder.getView(R.id.layout_parent);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntityAdvInfo target = new EntityAdvInfo(text.getTarget());
                target.Go(context);
            }
        });

    }

    /**
     * 绑定具体项目的
     *
     * @param holder
     * @param textViewId  文字区域ID
     * @param imageViewId 图片部分界面ID
     * @param item        子项目数据
     */
    private static void bindItem(BaseViewHolder holder, int textViewId, int imageViewId, EntityTextImageTitleItem item, final Context context) {
        // A null slot returns without touching its views, so they keep whatever they showed
        // before.
        if (item == null) {
            return;
        }

        final String type = item.getType();

        //文字
        if ("text".equals(type)) {

            bindTextItem(holder, textViewId, item, context);
        }
        //图片
        else if ("img".equals(type)) {

            bindImageItem(holder, imageViewId, item, context);
        } else {

            bindTextItem(holder, textViewId, item, context);
            bindImageItem(holder, imageViewId, item, context);
        }
    }

    /**
     * 模版绑定
     *
     * @param helper
     * @param templete  模版
     * @param context
     */
    public static void bindTemplate(BaseViewHolder helper, EntityTemplete21 templete, Context context) {
        // getValue() must return non-null, since its fields are read without a check.
        final EntityTextImageTitle temp = templete.getValue();
        EntityLine topLine = temp.getTop_line();
        temp.getBottom_line();


        EntityTextImageTitleItem left_data = temp.getLeft();//左
        EntityTextImageTitleItem right_data = temp.getRight();//右
        EntityTextImageTitleItem center_data = temp.getCenter();//中



        ImageView top_line = helper.getView(R.id.line_top); //上

        // Only the top line is bound to a view here.
        bindLine(topLine, top_line, context);


        bindItem(helper, R.id.txt_left, R.id.img_left, left_data, context);

        bindItem(helper, R.id.txt_center, R.id.img_center, center_data, context);
        bindItem(helper, R.id.txt_right, R.id.img_right, right_data, context);

        RelativeLayout rl = helper.getView(R.id.layout_parent);
        //设置高度
        int height = temp.getTitle_height();
        ViewUtils2.setHeightByDesign(rl, height);
    }
}
