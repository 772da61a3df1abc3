/*
 * Fills one trial-report cell from an EntityTrialReport: avatar, user name and publish time, an
 * optional title picture, HTML-rendered title and content, a pet image and a view icon sized by
 * their own ratios, pet attributes, view count, and a marker shown only when ischoice is "1". It
 * is a single static method with no state. The caller passes a holder whose layout contains all
 * these view ids.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.widget.library.image.circular.CirCularImage;

public class Templete20Helper {

    public static void setViewData(BaseViewHolder helper, EntityTrialReport info, Context context){
        CirCularImage header_img = helper.getView(R.id.header_img);
        ImageView tryout_img = helper.getView(R.id.tryout_img);
        ImageView img = helper.getView(R.id.img);
        ImageView browse_img = helper.getView(R.id.browse_img);
        TextView ischoice = helper.getView(R.id.ischoice);

        TextView header_name = helper.getView(R.id.header_name);
        TextView header_time = helper.getView(R.id.header_time);
        TextView describe_title = helper.getView(R.id.describe_title);
        TextView describe_txt = helper.getView(R.id.describe_txt);
        TextView pet_info = helper.getView(R.id.pet_info);
        TextView browse_num = helper.getView(R.id.browse_num);

        EpetBitmap.getInstance().DisPlay(header_img,info.getAvatar());
        header_name.setText(StringUtil.getValue(info.getUsername()));
        header_time.setText(StringUtil.getValue(info.getPubtime()));
        // Only the title picture is null-checked; petimg and view_img are dereferenced directly,
        // so each report must carry both.
        if(info.getTitle_pic() != null){
            EpetBitmap.getInstance().DisPlay(tryout_img,info.getTitle_pic().getImage());
        }
        // Html.fromHtml turns any markup in the title and content into styled text rather than
        // showing the tags.
        describe_title.setText(Html.fromHtml(StringUtil.getValue(info.getTitle())));
        describe_txt.setText(Html.fromHtml(StringUtil.getValue(info.getContent())));
        EntityImage petimg = info.getPetimg();
        EpetBitmap.getInstance().DisPlay(img,petimg.getImage());
        ViewUtils2.setSizeByRatio(img,petimg.getImg_size(),true);
        EntityImage view_img = info.getView_img();
        EpetBitmap.getInstance().DisPlay(browse_img,view_img.getImage());

        ViewUtils2.setSizeByRatio(browse_img,view_img.getImg_size(),true);


        pet_info.setText(StringUtil.getValue(info.getPetattr()));

        browse_num.setText(StringUtil.getValue(info.getView()));

        // Comparing from the literal side makes a null ischoice hide the marker instead of
        // throwing.
        if("1".equals(info.getIschoice())){
            ischoice.setVisibility(View.VISIBLE);
        }else{
            ischoice.setVisibility(View.GONE);
        }
    }
}
