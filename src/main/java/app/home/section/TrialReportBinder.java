/*
 * Fills one trial report card in a view holder with the author's avatar and name, publish time,
 * and cover image. It also fills the HTML title and content, pet-attribute and view-count icons
 * sized from their img_size, and a choice label. bindReport is static and keeps no state.
 */
package app.home.section;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.allavio.android.user.R;
import com.widget.library.image.circular.CirCularImage;

import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 试用报告绑定
 */
public class TrialReportBinder {

    /**
     * @param helper   holder
     * @param item     数据
     * @param context  窗体
     */
    public static void bindReport(BaseViewHolder helper, final EntityTrialReport item, Context context) {
        CirCularImage avatar = helper.getView(R.id.imv_avatar); //作者头像
        ImageView img_morentu = helper.getView(R.id.img_morentu); //默认图
        ImageView img_titlepic_style = helper.getView(R.id.img_titlepic_style);
        ImageView img_look = helper.getView(R.id.img_look);
        TextView txt_choice = helper.getView(R.id.txt_choice);
        TextView username = helper.getView(R.id.text_username); //作者名
        TextView pubtime = helper.getView(R.id.text_publish_time); //发布时间
        TextView title = helper.getView(R.id.txt_title); //标题
        TextView txt_content = helper.getView(R.id.txt_content); //内容
        TextView text_peat = helper.getView(R.id.text_peat); //宠物的属性
        TextView txt_view = helper.getView(R.id.txt_view); //浏览量


        //填充作者头像
        GlideImageLoader2.getInstance().display(avatar, item.getAvatar());

        //填充作者名
        username.setText(StringUtils.nullToEmpty(item.getUsername()));

        //填充发布时间
        pubtime.setText(StringUtils.nullToEmpty(item.getPubtime()));

        //填充样式图
        if (item.getTitle_pic() != null) {
            // A null title_pic skips loading and leaves img_morentu as it was.
            GlideImageLoader2.getInstance().display(img_morentu, item.getTitle_pic().getImage());
        }

        //填充标题
        title.setText(Html.fromHtml(StringUtils.nullToEmpty(item.getTitle())));

        //填充内容
        txt_content.setText(Html.fromHtml(StringUtils.nullToEmpty(item.getContent())));

        //填充宠物属性图
        EntityImage petimg = item.getPetimg();
        // petimg must be non-null, since it is used without a check.
        GlideImageLoader2.getInstance().display(img_titlepic_style, petimg.getImage());
        //设置大小
        ViewUtils2.setSizeByRatio(img_titlepic_style, petimg.getImg_size(), true);


        //填充眼睛图图
        EntityImage view_img = item.getView_img();
        // view_img must be non-null for the same reason.
        GlideImageLoader2.getInstance().display(img_look, view_img.getImage());
        //设置大小
        ViewUtils2.setSizeByRatio(img_look, view_img.getImg_size(), true);


        //宠物属性与浏览量
        text_peat.setText(StringUtils.nullToEmpty(item.getPetattr())
        );
        txt_view.setText(StringUtils.nullToEmpty(item.getView()));


        //判断是否精选
        if ("1".equals(item.getIschoice())) {
            txt_choice.setVisibility(View.VISIBLE);
        } else {
            txt_choice.setVisibility(View.GONE);
        }
    }
}
