/*
 * Shows a vertical list of user comments. Each row has an avatar, username, profession and join
 * time, pet description, buy count and a star image for a 1–5 score. It also shows the linked
 * goods subject, parsed from the JSON text `goods_info`. The comment text starts at three lines;
 * when its measured length suggests overflow, an arrow appears that toggles full and three-line
 * views and turns 180° each time. Tapping the goods opens the goods target; tapping the comment
 * text or the score area opens the comment's own target. `initDatas` only installs the layout
 * manager and the adapter.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.entity.templeteindex.EntityTemplete10Commnet;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class Templete10Helper {

    AutoHeightRecyerView recyerView;

    Adapater adapater;

    private Context context;

    public Templete10Helper(AutoHeightRecyerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }

    public void initDatas(ArrayList<EntityTemplete10Commnet> datas){
        this.recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));

        adapater = new Adapater(datas);

        this.recyerView.setAdapter(adapater);

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_10_1);
        }

        @Override
        protected void convert(final BaseViewHolder helper, BasicEntity item) {

            // Comparing the adapter position with the last index hides the divider on the last row
            // only; with 3 items, the row at position 2 hides it.
            int pos = helper.getAdapterPosition();

            int count = getData().size() - 1;

            helper.setGone(R.id.bottom_dirver,pos==count);

            final EntityTemplete10Commnet model = (EntityTemplete10Commnet)item;

            // `goods_info` holds JSON text, which is parsed again on each bind.
            JSONObject goodsObj = JSON.parseObject(model.getGoods_info());

            ImageView imageView = helper.getView(R.id.img_head);

            String pet_img = model.getPet_img();

            // The avatar is loaded only when the path is non-empty.
            if(!TextUtils.isEmpty(pet_img)){
                EpetBitmap.getInstance().DisPlayGoods(context,imageView, pet_img);
            }

            String username =model.getUsername();
            String pet_des = model.getPet_des();
            String buy_times = model.getBuy_times();
            String profession = model.getProfession();
            String join_time = model.getJoin_time();
            String comment_content = model.getComment_content();



            helper.setText(R.id.txt_username, TextUtils.isEmpty(username)?"":username);
            // Profession and join time share one view, separated by two spaces.
            helper.setText(R.id.txt_profession_join_time, profession +"  "+join_time);
            helper.setText(R.id.txt_pet_des,TextUtils.isEmpty(pet_des)?"":pet_des);
            helper.setText(R.id.txt_buy_times,TextUtils.isEmpty(buy_times)?"":buy_times);
            helper.setText(R.id.txt_comment_content, TextUtils.isEmpty(comment_content)?"":comment_content);

            ImageView img_score = helper.getView(R.id.img_score);
            final TextView txt_comment_content = helper.getView(R.id.txt_comment_content);


            // Text width if drawn as one line; a comment without content measures as empty.
            int leftLen =(int) txt_comment_content.getPaint().measureText(TextUtils.isEmpty(comment_content)?"":comment_content);


            // The arrow starts hidden. It is shown when the one-line width exceeds three screen
            // widths minus 90dp. For example, on a 1080px screen where 90dp is 270px, the limit is
            // 3240 - 270 = 2970px, so text measuring 3000px shows the arrow.
            helper.setGone(R.id.img_more,true);
            if(leftLen > SystemConfig.getScreenW() * 3 - WidgetUtils.widgetTransFormaDiptoPx(getContext(),90)) {
                helper.setGone(R.id.img_more,false);
            }


            // Rows are recycled, so each bind resets the item to collapsed: flag false, three
            // lines, arrow at 0°. Expanded state is not kept once a row is rebound.
            model.setCheck(false);
            txt_comment_content.setMaxLines(3);
            helper.getView(R.id.img_more).setRotation(0f);


            // The model's check flag records whether the text is expanded. Expanding lifts the
            // line limit and turns the arrow 0→180°; collapsing restores three lines and turns it
            // 180→360°, which looks the same as 0°. Both animations last 300ms.
            helper.getView(R.id.img_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!model.isCheck()){
                        txt_comment_content.setMaxLines(Integer.MAX_VALUE);
                        txt_comment_content.requestLayout();

                        model.setCheck(true);

                        ObjectAnimator.ofFloat(helper.getView(R.id.img_more),"rotation",0,180).setDuration(300).start();
                    }else{
                        txt_comment_content.setMaxLines(3);
                        txt_comment_content.requestLayout();

                        model.setCheck(false);

                        ObjectAnimator.ofFloat(helper.getView(R.id.img_more),"rotation",180,360).setDuration(300).start();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The score arrives as text. Non-numeric text throws NumberFormatException. Values
            // outside 1–5 match no case and leave the view's current drawable as it is.
            int score = Integer.parseInt(model.getScore());

            switch (score){
                case 1:
                    img_score.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_point_1));
                    break;
                case 2:
                    img_score.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_point_2));
                    break;
                case 3:
                    img_score.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_point_3));
                    break;
                case 4:
                    img_score.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_point_4));
                    break;
                case 5:
                    img_score.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_point_5));
                    break;
            }

            // The subject comes from the parsed goods JSON, not from the comment model.
            String subject = goodsObj.getString("subject");

            helper.setText(R.id.txt_subject,TextUtils.isEmpty(subject)?"":subject);

            helper.getView(R.id.layout_goods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods target is read from the JSON object when tapped and opened through
                    // `EntityAdvInfo.Go`.
                    new EntityAdvInfo(goodsObj.getString("target")).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The comment text and the score area open the same comment target.
            helper.getView(R.id.txt_comment_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EntityAdvInfo(model.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            helper.getView(R.id.layout_scroe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EntityAdvInfo(model.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
