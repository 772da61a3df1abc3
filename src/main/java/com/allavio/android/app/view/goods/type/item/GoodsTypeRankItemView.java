/*
 * Shows one ranking column: a header with a first-level category name above a vertical list whose
 * rows each have a title, a subtitle, an optional bottom image, a clickable label and up to three
 * stepped product photos. A constructor inflates the layout through initViews, then iniData binds
 * an EntityGoodsData. On each call it builds a fresh LinearLayoutManager and inner Adapater from
 * the entity's list. The adapter's convert fills one row per EntityGoodsDataList, routing product
 * images through setImage. A tap on a row's label runs the row's target with the outer view's
 * context.
 */
package com.allavio.android.app.view.goods.type.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.rank.EntityGoodsData;
import com.allavio.android.app.entity.goods.rank.EntityGoodsDataList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class GoodsTypeRankItemView extends BaseLinearLayout {
    public GoodsTypeRankItemView(Context context) {
        super(context);
        initViews(context);
    }


    public GoodsTypeRankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsTypeRankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The last entity passed to iniData. It stays null until then, which isHasInfos reports as
     * having no data.
     */
    private EntityGoodsData infos;

    /**
     * Can be called again with new data. It replaces the layout manager and adapter rather than
     * updating the old adapter, so rows from the earlier entity are dropped.
     */
    public void iniData(EntityGoodsData entity) {
        infos = entity;
        TextViewUtils.setText((TextView) findViewById(R.id.type_view_rank_col_title_txt), infos.getFirst_cate_name());
        MyRecyclerView recyclerView = findViewById(R.id.type_view_rank_col_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        Adapater adapater = new Adapater(infos.getList());
        recyclerView.setAdapter(adapater);
        adapater.notifyDataSetChanged();
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Stores the context in the inherited field, because the row click listener later hands
        // GoodsTypeRankItemView.this.context to the target.
        this.context = context;
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Attaches the inflated layout to this view, so the findViewById calls in iniData find the
        // title and the list inside it.
        LayoutInflater.from(context).inflate(R.layout.type_view_rank_col, this, true);
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    /**
     * Registers only item type 0, so every row uses type_view_rank_col_item and convert casts each
     * entry to EntityGoodsDataList.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List infos) {
            super(infos);
            addItemType(0, R.layout.type_view_rank_col_item);
        }

        /**
         * Does nothing when the image entity is null, leaving whatever the view showed before.
         * With isdo true, a product photo goes through ImageLoadUtils with 3 dp converted to
         * pixels. With isdo false, only the URL is loaded with Glide and center crop, as for the
         * top images.
         */
        private void setImage(ImagesEntity url_image, MyImageView imageView, boolean isdo) {
            if (null == url_image) {
                return;
            }
            if (isdo) {
                ImageLoadUtils.loadImageWithOptions(getContext(), imageView, url_image, StringUtils.dpToPx(getContext(), 3.0f), false, false);
            } else {
                GlideImageLoader2.getInstance().displayWithScaleType(imageView, url_image.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity item) {
            EntityGoodsDataList entity = (EntityGoodsDataList) item;
            MyTextView title = (MyTextView) baseViewHolder.getView(R.id.type_view_rank_col_item_title);
            MyTextView title2 = (MyTextView) baseViewHolder.getView(R.id.type_view_rank_col_item_title2);
            MyImageView buttonImage = (MyImageView) baseViewHolder.getView(R.id.type_view_rank_col_item_button);
            FrameLayout label = (FrameLayout) baseViewHolder.getView(R.id.type_view_rank_col_item_label);


            TextViewUtils.setText(title, entity.getTitle());
            TextViewUtils.setText(title2, entity.getSubtitle());
            // The bottom image is removed with GONE when absent. When present, its view is first
            // sized from the entity's img_size ratio and then loaded.
            if (null != entity.getButtom_img()) {
                buttonImage.setVisibility(View.VISIBLE);
                ViewUtils2.setSizeByRatio(buttonImage, entity.getButtom_img().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(buttonImage, entity.getButtom_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                buttonImage.setVisibility(View.GONE);
            }
            // The whole label is the click target. Without a target, the tap is only tracked.
            label.setOnClickListener((view) -> {
                if (null != entity.getTarget()) {
                    entity.getTarget().Go(GoodsTypeRankItemView.this.context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            MyImageView left = baseViewHolder.getView(R.id.type_view_rank_col_item_left);
            MyImageView lefttop = baseViewHolder.getView(R.id.type_view_rank_col_item_left_top);
            MyImageView center = baseViewHolder.getView(R.id.type_view_rank_col_item_center);
            MyImageView centertop = baseViewHolder.getView(R.id.type_view_rank_col_item_center_top);
            MyImageView right = baseViewHolder.getView(R.id.type_view_rank_col_item_right);
            MyImageView righttop = baseViewHolder.getView(R.id.type_view_rank_col_item_right_top);
            View labelleft = baseViewHolder.getView(R.id.type_view_rank_col_item_photo_frame_left);
            View labelcenter = baseViewHolder.getView(R.id.type_view_rank_col_item_photo_frame_center);
            View labelright = baseViewHolder.getView(R.id.type_view_rank_col_item_photo_frame_right);
            // The left and center frames get right margins of 150 and 80 design units, and the
            // three frames shrink from 130 to 115 to 105, so the right slot is the smallest.
            FrameLayout.LayoutParams layoutParamsleft = (FrameLayout.LayoutParams) labelleft.getLayoutParams();
            FrameLayout.LayoutParams layoutParamscenter = (FrameLayout.LayoutParams) labelcenter.getLayoutParams();
            layoutParamsleft.rightMargin = ViewUtils2.designToPx(150);
            layoutParamscenter.rightMargin = ViewUtils2.designToPx(80);
            ViewUtils2.setSizeByRatio(labelleft, "130x130", true);
            ViewUtils2.setSizeByRatio(labelcenter, "115x115", true);
            ViewUtils2.setSizeByRatio(labelright, "105x105", true);
            // Items map right to left: goodlist index 0 goes to the right slot, 1 to the center
            // and 2 to the left. For a list of 2, the switch enters at case 2 and fills center and
            // right. Sizes 0 or above 3 match no case, so no photos are set.
            if (null != entity.getGoodlist()) {
                // Falls through on purpose: a larger list also fills the lower positions.
                switch (entity.getGoodlist().size()) {
                    case 3:
                        setImage(entity.getGoodlist().get(2).getPhoto(), left, true);
                        setImage(entity.getGoodlist().get(2).getTop_img(), lefttop, false);
                    case 2:
                        setImage(entity.getGoodlist().get(1).getPhoto(), center, true);
                        setImage(entity.getGoodlist().get(1).getTop_img(), centertop, false);
                    case 1:
                        setImage(entity.getGoodlist().get(0).getPhoto(), right, true);
                        setImage(entity.getGoodlist().get(0).getTop_img(), righttop, false);
                }
            }
        }
    }
}
