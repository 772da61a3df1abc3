/*
 * Renders a vertical list of user review cards, one per EntityTemplete10Commnet. bindData attaches
 * a vertical LinearLayoutManager and CommentAdapter2. For each row the adapter fills the avatar,
 * name, profession and join time, description, buy count and comment text. It picks a star
 * drawable from the score and reads the product subject and target from the entity's goods_info
 * JSON string. Long comments start clamped to three lines with an arrow that toggles the full
 * text, keeping the expanded state in the entity's check flag. Taps on the product block, the
 * comment text or the user block each navigate through EntityAdvInfo.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.templeteindex.EntityTemplete10Commnet;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import com.widget.library.CommonUtils;

public class CommentSection {

    AutoHeightRecyerView recyclerView;
    CommentAdapter2 adapter;
    private Context context;

    public CommentSection(AutoHeightRecyerView recyclerView, Context conetxt){
        this.recyclerView = recyclerView;
        this.context = conetxt;
    }

    public void bindData(ArrayList<EntityTemplete10Commnet> list){
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        adapter = new CommentAdapter2(list);
        recyclerView.setAdapter(adapter);
    }

    class CommentAdapter2 extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder>{


        public CommentAdapter2(List data) {
            super(data);
            addItemType(0,R.layout.item_comment);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            // The divider is hidden only on the last row, where the adapter position equals the
            // data size minus one.
            helper.setGone(R.id.v_line,helper.getAdapterPosition() == getData().size() - 1);
            final EntityTemplete10Commnet entity = (EntityTemplete10Commnet) item;
            // goods_info is parsed once per bind, and the product click listener captures the
            // result, so the shown subject and the navigation target come from the same JSON
            // object.
            final JSONObject info = JSON.parseObject(entity.getGoods_info());
            ImageView avatar = helper.getView(R.id.iv_avatar);

            String pet_img = entity.getPet_img();//宠物图片
            // The avatar is loaded only when a pet image URL is present.
            if(!TextUtils.isEmpty(pet_img)){
                GlideImageLoader2.getInstance().displayGoods(CommentSection.this.context,avatar,pet_img);
            }
            String username = entity.getUsername();//宠物名昵称或主人名字
            String pet_des = entity.getPet_des();//宠物描述
            String buy_times = entity.getBuy_times();//购买次数
            String comment_content = entity.getComment_content();//评论内容
            // Each text field falls back to an empty string when null or empty, so the views never
            // receive null.
            helper.setText(R.id.tv_username, TextUtils.isEmpty(username) ? "" : username);
            helper.setText(R.id.tv_age,entity.getProfession()+"  "+entity.getJoin_time());
            helper.setText(R.id.tv_info,TextUtils.isEmpty(pet_des)? "" :pet_des);
            helper.setText(R.id.tv_buy_times,TextUtils.isEmpty(buy_times)?"":buy_times);
            helper.setText(R.id.tv_comment,TextUtils.isEmpty(comment_content)?"":comment_content);

            ImageView imgRank = helper.getView(R.id.iv_hot);
            final TextView tvContent = helper.getView(R.id.tv_comment);
            // Measures the comment's pixel width as if drawn on a single line, using the
            // TextView's own paint. Empty or null content measures as 0.
            int length = (int) tvContent.getPaint().measureText(TextUtils.isEmpty(comment_content)?"":comment_content);
            helper.setGone(R.id.iv_under_arrow,true);
            // Three screen widths minus 90dp stands in for the room that three lines offer, and
            // the arrow is shown only when the one-line width exceeds it. On a 1080-pixel screen,
            // where 90dp comes to 270 pixels, the threshold is 3240 - 270 = 2970.
            if(length>AppConfig.getScreenWidth()*3- CommonUtils.dpToPx(getContext(),90)){
                helper.setGone(R.id.iv_under_arrow,false);
            }
            // Every bind resets the row to collapsed: check flag false, three lines and arrow at 0
            // degrees. A reused view therefore never keeps another row's expanded state, and the
            // first tap always expands.
            entity.setCheck(false);
            tvContent.setMaxLines(3);
            helper.getView(R.id.iv_under_arrow).setRotation(0f);


            // The toggle flips the entity's check flag. Expanding lifts the line limit and turns
            // the arrow from 0 to 180 degrees, and collapsing restores three lines and turns it
            // from 180 to 360, which looks the same as 0. requestLayout makes the list measure the
            // row again for its new height.
            helper.getView(R.id.iv_under_arrow).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(!entity.isCheck()){
                        tvContent.setMaxLines(Integer.MAX_VALUE);
                        tvContent.requestLayout();
                        entity.setCheck(true);
                        ObjectAnimator.ofFloat(helper.getView(R.id.iv_under_arrow),"rotation",0.0f,180.0f).setDuration(300).start();
                    }else{
                        tvContent.setMaxLines(3);
                        tvContent.requestLayout();
                        entity.setCheck(false);
                        ObjectAnimator.ofFloat(helper.getView(R.id.iv_under_arrow),"rotation",180.0f,360.0f).setDuration(300).start();
                    }
                    // The click is reported to the analytics helper after the toggle has been
                    // handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The score must be a numeric string or parseInt throws NumberFormatException. Values
            // 1 to 5 pick the matching star drawable, and any other number leaves the image view
            // unchanged.
            int rank = Integer.parseInt(entity.getScore());
            switch (rank){
                case 1:
                    imgRank.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_01));
                    break;
                case 2:
                    imgRank.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_02));
                    break;
                case 3:
                    imgRank.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_03));
                    break;
                case 4:
                    imgRank.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_04));
                    break;
                case 5:
                    imgRank.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_05));
                    break;
            }

            // A missing subject key in goods_info yields null, which is shown as an empty string.
            String subject = info.getString("subject");
            helper.setText(R.id.tv_goods_name,TextUtils.isEmpty(subject)?"":subject);



            // Tapping the product block goes to the target inside goods_info, not the review's own
            // target.
            helper.getView(R.id.rl_goods).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new EntityAdvInfo(info.getString("target")).Go(CommentSection.this.context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The comment text and the user block both open the review entity's own target.
            helper.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new EntityAdvInfo(entity.getTarget()).Go(CommentSection.this.context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new EntityAdvInfo(entity.getTarget()).Go(CommentSection.this.context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
}
