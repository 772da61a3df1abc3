/*
 * Shows a vertical list of cards in an AutoHeightRecyerView. Each card has a top image, a
 * lower-left icon and name, a lower-right image with a number, and a text line that may start with
 * an inline tip image. bindList builds the adapter and opens the tapped card's target. convert
 * sizes each image from its img_size before loading it. For the tip, it computes a pixel size from
 * the screen width and hands it to HtmlImageGetter as a "WxH" string.
 */
package app.home.section;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.templeteindex.EntityLowerInfo;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16ListInfo;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.user.R;

import app.config.AppConfig;
import html.image.HtmlImageGetter;
import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版16 绑定
 */
public class Templete16Binder {
    private Context context;
    AutoHeightRecyerView recyclerView;
    Templete16Adapter adapter;

    public Templete16Binder(AutoHeightRecyerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void bindList(final ArrayList<EntityTemplete16ListInfo> list) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Templete16Adapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes list, the same list given to the adapter, so it maps to the
                // tapped card.
                EntityTemplete16ListInfo info = list.get(position);
                new EntityAdvInfo(info.getTarget()).Go(context);
            }
        });
    }

    class Templete16Adapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        /**
         * data is a raw List, and convert casts each item to EntityTemplete16ListInfo.
         */
        public Templete16Adapter(List data) {
            super(data);
            addItemType(0, R.layout.item_home_templete16);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            // image, lower_left with its icon_img, lower_right with its image, and tip are all
            // used without null checks, so each must be non-null.
            EntityTemplete16ListInfo temp = (EntityTemplete16ListInfo) item;

            ImageView topImage = helper.getView(R.id.imgview_0);
            ViewUtils2.setSizeByRatio(topImage, temp.getImage().getImg_size(), true);
            GlideImageLoader2.getInstance().display(topImage, temp.getImage().getImage());

            ImageView lower_left = helper.getView(R.id.imgview_left);
            EntityLowerInfo lower_left_data = temp.getLower_left();
            ViewUtils2.setSizeByRatio(lower_left, lower_left_data.getIcon_img().getImg_size(), true);
            GlideImageLoader2.getInstance().display(lower_left, lower_left_data.getIcon_img().getImage());

            helper.setText(R.id.textview_11, StringUtils.nullToEmpty(lower_left_data.getName()));

            ImageView lower_right = helper.getView(R.id.imagview_buy);

            TextView tv_num = helper.getView(R.id.textview_message);
            int numHeight = tv_num.getHeight();

            EntityLowerInfo lower_right_data = temp.getLower_right();

            ViewUtils2.setSizeByRatio(lower_right, lower_right_data.getImage().getImg_size(), true);
            GlideImageLoader2.getInstance().display(lower_right, lower_right_data.getImage().getImage());
            //设置中间的文字
            helper.setText(R.id.textview_num, lower_right_data.getNum());
            //加载中间的提示标签
            float target_width = 0;
            float target_height = 0;
            // A null or empty description becomes "", so the HTML text starts from an empty
            // string.
            String tagText = TextUtils.isEmpty(temp.getDescription()) ? "" : temp.getDescription();
            // Without a tip image both sizes stay 0, and the getter receives "0X0" along with the
            // description alone.
            if (temp.getTip().getImage() != null && !TextUtils.isEmpty(temp.getTip().getImage())) {
                //计算最终的宽高
                int image_percent_width = temp.getTip().getImagePercentWidth(); //图片相对于750的宽度
                int image_percent_height = temp.getTip().getImagePercentHeight(); //图片相对于实际分辨率的高度比例

                // The percent width is relative to a 750-wide design and is scaled to the screen
                // with integer division, then 20px is added. For example, width 100 on a 1080px
                // screen gives 108000 / 750 = 144, plus 20 = 164.
                target_width = AppConfig.getScreenWidth() * image_percent_width / 750 + 20;

                // Height keeps the design's aspect ratio in float math: a design height of 40 with
                // width 100 gives 40 * 164 / 100 = 65.6, which is cast to 65 when passed on.
                target_height = image_percent_height * target_width / image_percent_width;

                LogUtils2.logInfo("计算后的图标" + " width = " + (int) target_width + "     ,   height = " + (int) target_height);
                // The tip image is placed before the description, followed by two non-breaking
                // spaces, and is middle-aligned with the text.
                tagText = "<img src='" + temp.getTip().getImage() + "' align='middle' ></img>&nbsp;&nbsp;" + tagText;
            }
            // The size string, such as "164X65", tells HtmlImageGetter how large to draw the
            // inline image inside tv_num.
            tv_num.setText(Html.fromHtml(tagText,new HtmlImageGetter(context, tv_num, (int) target_width + "X" + (int) target_height),null));

            // Limits the tip line to two lines.
            tv_num.setMaxLines(2);

        }


    }
}
