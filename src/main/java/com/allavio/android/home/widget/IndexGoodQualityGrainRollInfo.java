/*
 * Builds the bottom strip of a product card: a sales description text, a flipper holding one item
 * view per buyer entry, and an avatar view that shows avatar groups in turn. setInfo fills the
 * text and the flipper, stores the avatar groups and their count, then calls startAutoConversion.
 * That call shows the current group and schedules task, which moves avatarListSize to the next
 * group in a loop and schedules itself again. avatar_list, avatarListMaxSize and avatarListSize
 * are shared between setInfo, startAutoConversion and task.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.BuyListEntity;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import app.util.TextViewUtils;

public class IndexGoodQualityGrainRollInfo extends RelativeLayout{

    private Context context;
    private TextView indexGoodQualityGrainBottomContent;
    private ScalableViewFlipper indexGoodQualityGrainBottomViewFlipper;
    /**
     * 2 * 4000 gives 8000 ms between avatar group changes.
     */
    private int delayTime = 2 * 4000;
    private DiscussionAvatarView indexGoodQualityGrainDiscussionAvatarView;
    private WeakHandler handler = new WeakHandler();
    /**
     * Despite its name, holds the index of the group currently shown, from 0 to avatarListMaxSize
     * - 1.
     */
    private int avatarListSize = 0;
    private int avatarListMaxSize;
    private ArrayList<ArrayList<String>> avatar_list;


    public IndexGoodQualityGrainRollInfo(Context context) {
        super(context);
        initView(context);
    }

    public IndexGoodQualityGrainRollInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexGoodQualityGrainRollInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_index_good_quality_grain_roll_info, this, true);
        indexGoodQualityGrainBottomViewFlipper = findViewById(R.id.index_good_quality_grain_bottom_view_flipper);
        indexGoodQualityGrainBottomContent = findViewById(R.id.index_good_quality_grain_bottom_content);
        indexGoodQualityGrainDiscussionAvatarView = findViewById(R.id.index_good_quality_grain_discussion_avatar_view);
    }

    public void setInfo(List<BuyListEntity> list, ArrayList<ArrayList<String>> avatar_list, String sale_num_desc) {
        TextViewUtils.setText(indexGoodQualityGrainBottomContent, sale_num_desc);
        // Each buyer entry adds one more flipper child; the list must not be null, since a
        // for-each over null throws.
        for (BuyListEntity buyListEntity : list) {
            GoodQualityGrainFlipperItemView goodQualityGrainFlipperItemView = new GoodQualityGrainFlipperItemView(context);
            goodQualityGrainFlipperItemView.setInfo(buyListEntity);
            indexGoodQualityGrainBottomViewFlipper.addView(goodQualityGrainFlipperItemView);
            indexGoodQualityGrainBottomViewFlipper.setAutoStart(true);
        }

        this.avatar_list = avatar_list;
        // avatar_list must not be null here, because size() is called on it directly.
        avatarListMaxSize = avatar_list.size();
        startAutoConversion();
    }

    public void startAutoConversion() {
        // With no avatar groups, nothing is shown in the avatar view and no task is scheduled.
        if(avatar_list == null || avatarListMaxSize == 0){
            return;
        }
        indexGoodQualityGrainDiscussionAvatarView.initDatas(avatar_list.get(avatarListSize));
        // Removing any pending task before posting keeps at most one loop running, so repeated
        // calls do not make the groups change faster.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    // 用来循环启动handler的Runnable
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Wraps the index to the start; with 3 groups it runs 0, 1, 2, 0, and with 1 group it
            // stays at 0.
            if(avatarListSize == avatarListMaxSize - 1){
                avatarListSize = 0;
            }else{
                avatarListSize ++;
            }

            indexGoodQualityGrainDiscussionAvatarView.initDatas(avatar_list.get(avatarListSize));
            // 每八秒执行一次runnable.
            handler.postDelayed(task, delayTime);
        }
    };
}
