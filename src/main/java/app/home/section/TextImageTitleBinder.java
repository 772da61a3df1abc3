/*
 * Binds a title row onto the views of a SubAdapter.MainViewHolder. The row has left, center and
 * right slots, each able to show text, an image or both, plus optional top and bottom lines. bind
 * is the entry point: it binds both lines, then each slot through bindItem, and finally sets the
 * parent layout's height from the design title height. bindItem dispatches on the slot type to
 * bindText and bindImage, and bindLine falls back to bindLineColor when a line has no image url.
 * All methods are static and keep no state, and views are looked up by id on the holder's itemView
 * each time.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityLine;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityText;
import com.allavio.android.app.entity.templeteindex.EntityTextImageTitle;
import com.allavio.android.app.entity.templeteindex.EntityTextImageTitleItem;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.RandomColor;
import app.util.ViewUtils2;

/**
 * Descriptionï¼š左中右文本图片显示器
 */
public class TextImageTitleBinder {
    public static void bind(SubAdapter.MainViewHolder holder, EntityTemplete21 templete, Context context){
        // getValue() must be non-null. The lines and slots it returns may be null, and the helpers
        // check for that.
        EntityTextImageTitle temp = templete.getValue();
        EntityLine top_line = temp.getTop_line();
        EntityLine bottom_line = temp.getBottom_line();
        EntityTextImageTitleItem leftItem = temp.getLeft();
        EntityTextImageTitleItem rightItem = temp.getRight();
        EntityTextImageTitleItem centerItem = temp.getCenter();

        ImageView ivTop = holder.itemView.findViewById(R.id.top_line);
        ImageView ivBottom = holder.itemView.findViewById(R.id.bottom_line);

        bindLine(top_line, ivTop, context);
        bindLine(bottom_line, ivBottom, context);

        // Each slot gets its own pair of text and image view ids, so the slots share no views.
        bindItem(holder,R.id.ltv_text,R.id.liv_img,leftItem,context);
        bindItem(holder,R.id.ctv_text,R.id.civ_img,centerItem,context);
        bindItem(holder,R.id.rtv_text,R.id.riv_img,rightItem,context);

        RelativeLayout layout_content = holder.itemView.findViewById(R.id.layout_parent);
        // Runs after the slots are bound; title_height is the design-unit value passed to
        // setHeightByDesign.
        ViewUtils2.setHeightByDesign(layout_content,temp.getTitle_height());
    }

    private static void bindItem(SubAdapter.MainViewHolder holder, int textViewId, int imageViewId,
                                 EntityTextImageTitleItem item,
                                 Context context){
        // A null slot leaves its views untouched, so they keep whatever they showed before.
        if(item == null)return;
        String type = item.getType();
        // The constants are compared against the type, so a null type is safe. Any type other than
        // text or img, including null, binds both the text and the image.
        if("text".equals(type)){
            bindText(holder,textViewId,item,context);
        }else if("img".equals(type)){
            bindImage(holder,imageViewId,item,context);
        }else{
            bindText(holder,textViewId,item,context);
            bindImage(holder,imageViewId,item,context);
        }
    }

    private static void bindText(SubAdapter.MainViewHolder holder,
                                 int holderId,
                                 EntityTextImageTitleItem item,
                                 final Context context){
        final EntityText text = item.getText();
        TextView txtView = holder.itemView.findViewById(holderId);
        // Clearing the text and the listener keeps a reused row from showing or opening an earlier
        // title's text.
        if(null == text){
            txtView.setText("");
            txtView.setOnClickListener(null);
            return;
        }

        String textInfo = text.getTextinfo();
        txtView.setText(StringUtils.nullToEmpty(textInfo));

        RelativeLayout layout_content = holder.itemView.findViewById(R.id.layout_parent);
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //跳转
                new EntityAdvInfo(text.getTarget()).Go(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private static void bindImage(SubAdapter.MainViewHolder holder, int holderId,
                                        EntityTextImageTitleItem item,final Context context){
        final EntityImage img = item.getImg();
        final ImageView imageView = holder.itemView.findViewById(holderId);

        // The image is hidden when the entity is missing or its url is empty; otherwise it is
        // loaded and sized from img_size.
        if(null == img || TextUtils.isEmpty(img.getImage())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(imageView, img.getImage());
            ViewUtils2.setSizeByRatio(imageView, img.getImg_size(),true);
        }
        // The click listener is attached whenever the entity exists, even when the view was just
        // hidden for an empty url.
        if(null != img){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    new EntityAdvInfo(img.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private static void bindLine(EntityLine line, ImageView ivLine, Context context){
        if(null == line){
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            ivLine.setVisibility(View.INVISIBLE);
        }else{
            // isline 0 hides the line and any other value shows it; the image or color below is
            // applied either way.
            if(0 == line.getIsline()){
                ivLine.setVisibility(View.INVISIBLE);
            }else{
                ivLine.setVisibility(View.VISIBLE);
            }
            EntityImage img = line.getLine_image();
            // The line image takes precedence; a missing image or an empty url falls back to the
            // line color.
            if(null == img){
                bindLineColor(line,ivLine);
            }else{
                String url = img.getImage();
                if(TextUtils.isEmpty(url)){
                    bindLineColor(line,ivLine);
                }else{
                    GlideImageLoader2.getInstance().display(ivLine,url);
                    ViewUtils2.setSizeByRatio(ivLine,img.getImg_size(),true);
                }

            }

            int paddingSize = line.getPadding();
            // A non-zero padding is converted with dp2px and applied as equal left and right
            // margins, while zero keeps the existing margins. The cast requires the line's parent
            // to be a RelativeLayout.
            if( paddingSize!= 0){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLine.getLayoutParams();
                int padding = ViewUtils2.dp2px(context,paddingSize);
                layoutParams.setMargins(padding,0,padding,0);
                ivLine.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 通过颜色配置线条的颜色
     * @param line
     * @param ivLine
     */
    private static void bindLineColor(EntityLine line, ImageView ivLine){
        // A null or empty color leaves the current background unchanged; otherwise the string is
        // parsed by RandomColor.Companion.parseColor.
        String lineColor = line.getLine_color();
        if(!TextUtils.isEmpty(lineColor)){
            ivLine.setBackgroundColor(RandomColor.Companion.parseColor(lineColor));
        }
    }
}
