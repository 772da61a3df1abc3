/*
 * Binds a list of template entities to RecyclerView rows: the constructor maps each item type
 * number to a layout, and convert picks a fill method by the entity's item type. Type 1 rows show
 * a cover, time, title, description, author and favourite state. Type 2 and 3 rows hand their data
 * lists to nested adapters, and type 4 rows show a cover plus a horizontal video list. Most click
 * handlers build or read a navigation target and open it with the stored context, while favourite
 * taps go to the listener given at construction.
 */
package com.allavio.android.opgc.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.opgc.R;
import com.allavio.android.opgc.adapter.template.ItemTemplate2Adapter;
import com.allavio.android.opgc.adapter.template.ItemTemplate3Adapter;
import com.allavio.android.opgc.listener.OnFavItemClickListener;
import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.TemplateModel1;
import com.allavio.android.opgc.model.template.TemplateModel2;
import com.allavio.android.opgc.model.template.TemplateModel4;
import com.allavio.android.opgc.model.template.template3.TemplateModel3;
import com.allavio.android.opgc.model.template.template4.VideoListMoreModel;
import com.allavio.android.opgc.mvp.view.TempOpgctemDataView4;
import com.allavio.android.opgc.mvp.view.TempOpgctemDataView4More;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class OPGCMainAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> {

    /**
     * Receives the entity id and the current favourite flag when a type 1 row's favourite area is
     * tapped.
     */
    private OnFavItemClickListener listener;
    /**
     * Used for image loading, dp conversion, nested adapters and opening targets; image loads in
     * type 1 rows are skipped when it is null.
     */
    private Context context;

    public OPGCMainAdapter(Context context, List<BasicTemplateEntity> data, OnFavItemClickListener listener) {
        super(data);
        this.listener = listener;
        this.context = context;
        // These type numbers must match the cases in convert; type 0 has no case there, so its
        // placeholder layout is shown without any binding.
        addItemType(0, R.layout.item_head_placeholder);
        addItemType(1, R.layout.template_opgc_type1);
        addItemType(2, R.layout.template_opgc_type2);
        addItemType(3, R.layout.template_opgc_type3);
        addItemType(4, R.layout.template_opgc_video);
    }

    /**
     * 创建模块一
     */
    private void createTemplate1(BaseViewHolder helper, BasicTemplateEntity baseEntity) {
        TemplateModel1 entity = ((TemplateModel1) baseEntity);
        // Returns before touching any view when the model or its data is missing, so a recycled
        // row keeps whatever it showed last.
        if (entity == null || (entity != null && entity.getData() == null)) {
            return;
        }
        MyImageView image = helper.itemView.findViewById(R.id.image_cover);
        // Passing false skips ratio-based sizing, so the cover keeps the size its layout gives it.
        dealImageEventForTemplate1(image, entity.getData().getCover(), false, entity);


        String times = entity.getData().getTimes();
        LinearLayout layout_time = helper.itemView.findViewById(R.id.layout_time);
        MyTextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        // Only an exactly empty time string hides the time row; any other value, including null,
        // leaves the row visible and is set as its text.
        if ("".equals(times)){
            layout_time.setVisibility(View.GONE);
        }else {
            layout_time.setVisibility(View.VISIBLE);
            tv_time.setText(times);
        }

        MyTextView tv_title = helper.itemView.findViewById(R.id.tv_title);
        String title = entity.getData().getTitle();
        // The title is parsed as HTML; an empty title leaves the previous text in place, unlike
        // the description below, which is cleared.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        MyTextView tv_describe = helper.itemView.findViewById(R.id.tv_describe);
        String describe = entity.getData().getDescribe();
        if (!TextUtils.isEmpty(describe)) {
            tv_describe.setText(Html.fromHtml(describe));
        } else {
            tv_describe.setText("");
        }

        ImageView image_avatar = helper.itemView.findViewById(R.id.image_avatar);
        if (context != null) {
            ImageLoadUtils.loadCircleImage(context,image_avatar,entity.getData().getUser().getAvatar());
        }

        MyTextView tv_username = helper.itemView.findViewById(R.id.tv_username);
        tv_username.setText(entity.getData().getUser().getUsername());
        LinearLayout layout_user = helper.itemView.findViewById(R.id.layout_user);
        layout_user.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation runs only when both the user and its target exist; the click is
                // tracked either way.
                if (entity.getData().getUser() != null && entity.getData().getUser().getTarget() != null) {
                    EntityAdvInfo advInfo = new EntityAdvInfo(entity.getData().getUser().getTarget().getMode(), entity.getData().getUser().getTarget().getParam());
                    advInfo.Go(context);
                    // After opening the target, an IsNeedRefreshPage event carrying false is
                    // posted on the shared bus for its subscribers.
                    BusProvider.getInstance().post(new IsNeedRefreshPage(false));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        MyTextView tv_follow = helper.itemView.findViewById(R.id.tv_follow);
        // The follow label is shown for any non-zero is_follow value.
        if (entity.getData().getIs_follow() == 0) {
            tv_follow.setVisibility(View.GONE);
        }else {
            tv_follow.setVisibility(View.VISIBLE);
        }

        MyImageView image_fav = helper.itemView.findViewById(R.id.image_fav);
        if (entity.getData().getIs_fav() == 0) {
            image_fav.setImageResource(R.drawable.template_article_collection_uncheck);
        }else {
            image_fav.setImageResource(R.drawable.template_article_collection_check);
        }
        helper.itemView.findViewById(R.id.fav_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Sends the state before the tap: "0" when the item is not yet a favourite, "1"
                // when it already is. This adapter does not change the icon itself, so the icon
                // updates only on a later bind.
                if (entity.getData().getIs_fav() == 0) {
                    listener.onFavItemClick(""+entity.getData().getId(),"0");
                }else {
                    listener.onFavItemClick(""+entity.getData().getId(),"1");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        MyTextView tv_favnums = helper.itemView.findViewById(R.id.tv_favnums);
        tv_favnums.setText(""+entity.getData().getFavnums());
        LinearLayout layout_data = helper.itemView.findViewById(R.id.layout_data);
        layout_data.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (entity.getData().getTarget() != null) {
                    EntityAdvInfo advInfo = new EntityAdvInfo(entity.getData().getTarget().getMode(), entity.getData().getTarget().getParam());
                    advInfo.Go(context);
                    BusProvider.getInstance().post(new IsNeedRefreshPage(false));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Margins are changed only when a bottom margin string is present; since the string is
        // parsed as an int, a non-numeric value throws NumberFormatException. A recycled row keeps
        // any margins set by an earlier bind.
        if (!TextUtils.isEmpty(entity.getMarginButtom())){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)layout_data.getLayoutParams();
            layoutParams.leftMargin = StringUtils.dpToPx(context,10);
            layoutParams.rightMargin = StringUtils.dpToPx(context,10);

            // Half of the converted value is applied: if dpToPx returns 30, the bottom margin
            // becomes 15 pixels, and with 31 integer division also gives 15.
            layoutParams.bottomMargin = StringUtils.dpToPx(context, Integer.parseInt(entity.getMarginButtom())) / 2;

            layout_data.setLayoutParams(layoutParams);
        }
    }

    /**
     * 创建模块二
     */
    private void createTemplate2(BaseViewHolder helper, BasicTemplateEntity baseEntity) {
        TemplateModel2 entity = (TemplateModel2) baseEntity;
        MyRecyclerView recyclerview = (MyRecyclerView) helper.itemView.findViewById(R.id.recyclerview);
        if (recyclerview != null) {
            // The span count equals the number of items, so every item sits in one row; an empty
            // list gives a span count of 0, which GridLayoutManager rejects. The layout manager
            // and adapter are rebuilt on every bind.
            recyclerview.setLayoutManager(new GridLayoutManager(context, entity.getData().size()));
            recyclerview.setAdapter(new ItemTemplate2Adapter(context, entity.getData()));
        }
    }

    /**
     * 创建模块三
     */
    private void createTemplate3(BaseViewHolder helper, BasicTemplateEntity baseEntity) {
        TemplateModel3 entity = ((TemplateModel3) baseEntity);
        if (entity == null || (entity != null && entity.getData() == null)) {
            return;
        }

        GravitySnapRecyclerView gsrv_template3
                = (GravitySnapRecyclerView) helper.itemView.findViewById(R.id.gsrv_template3);
        // A new nested adapter is created on every bind from the model's data list.
        gsrv_template3.setAdapter(new ItemTemplate3Adapter(context,entity.getData()));

        LinearLayout layout = helper.itemView.findViewById(R.id.layout);
        // Side margins are reapplied on each bind; the bottom margin changes only when a value is
        // given and otherwise keeps what the layout or an earlier bind set.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.leftMargin = StringUtils.dpToPx(context,15);
        layoutParams.rightMargin = StringUtils.dpToPx(context,5);

        if (!TextUtils.isEmpty(entity.getMarginButtom())) {
            layoutParams.bottomMargin = StringUtils.dpToPx(context, Integer.parseInt(entity.getMarginButtom())) / 2;
        }

        layout.setLayoutParams(layoutParams);

    }
    /**
     * 创建模块四
     */
    private void createTemplate4(BaseViewHolder helper, BasicTemplateEntity baseEntity) {
        TemplateModel4 entity = (TemplateModel4) baseEntity;
        if (entity == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.image);
        GlideImageLoader2.getInstance().displayWithScaleType(imageView, entity.getData().getCover().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the data's own target directly and, unlike the type 1 handlers, posts no
                // bus event.
                EntityAdvInfo entityAdvInfo = entity.getData().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_title = helper.getView(R.id.title);
        tv_title.setText(entity.getData().getTitle());

        TextView tv_index = helper.getView(R.id.inex);
        tv_index.setText(entity.getData().getJishu());

        MainHorizontalListView recyclerview = (MainHorizontalListView) helper.itemView.findViewById(R.id.recyclerview);
        // The list is filled only when there is a non-empty video list; otherwise the horizontal
        // list keeps its earlier content.
        if (recyclerview != null && entity.getData() != null && entity.getData().getVideoList() != null
                && entity.getData().getVideoList().size() > 0) {
            // The videos are copied so that appending the extra entry leaves the model's list
            // unchanged.
            ArrayList temps = new ArrayList<>();
            temps.addAll(0, entity.getData().getVideoList());
            // With five or more videos, an extra entry of type 1 is appended that reuses the first
            // video's target, so 6 videos become 7 entries. Fewer than five get no extra entry.
            if (temps.size() >= 5) {
                VideoListMoreModel videoListMoreModel = new VideoListMoreModel();
                videoListMoreModel.setItemType(1);
                videoListMoreModel.setTarget(entity.getData().getVideoList().get(0).getTarget());
                temps.add(videoListMoreModel);
            }
            recyclerview.setHasFixedSize(true);
            // The binder for type 1 renders the appended entry; the binder for type 0 renders
            // entries of that type.
            recyclerview.addItemBinder(new TempOpgctemDataView4(0, R.layout.template_opgc_video_list));
            recyclerview.addItemBinder(new TempOpgctemDataView4More(1, R.layout.template_opgc_video_list_more));
            recyclerview.initDatas(temps);
            recyclerview.setItemWidthIndex(3.0);
        }

        View layout_data = helper.getView(R.id.layout_data);
        // Only the side margins are set for this row; the bottom margin is left as the layout
        // defines it.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)layout_data.getLayoutParams();
        layoutParams.leftMargin = StringUtils.dpToPx(context,10);
        layoutParams.rightMargin = StringUtils.dpToPx(context,10);

        layout_data.setLayoutParams(layoutParams);
    }

    /**
     * 图片处理点击事件
     *
     * @param img     图片组件
     * @param images  图片内容
     * @param bRation 是否根据图片的宽高比来显示
     */
    private void dealImageEventForTemplate1(ImageView img, final ImagesEntity images, boolean bRation, TemplateModel1 entity) {
        // Returns before attaching a click handler when there is no image URL, so no new handler
        // is set for such covers.
        if (img == null || images == null || TextUtils.isEmpty(images.getImg_url())) {
            return;
        }
        if (bRation) {
            ViewUtils2.setSizeByRatio(img, images.getImg_size(), true);
        }
        if (context != null) {
            ImageLoadUtils.loadRoundedImage(context, img, images, false);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (entity.getData().getTarget() != null) {
                    EntityAdvInfo advInfo = new EntityAdvInfo(entity.getData().getTarget().getMode(), entity.getData().getTarget().getParam());
                    advInfo.Go(context);
                    BusProvider.getInstance().post(new IsNeedRefreshPage(false));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        // Types without a case, such as 0, are left exactly as inflated.
        switch (item.getItemType()) {
            case 1://模块一
                createTemplate1(helper, item);
                break;
            case 2://模块二
                createTemplate2(helper, item);
                break;
            case 3://模块三
                createTemplate3(helper, item);
                break;
            case 4://模块四
                createTemplate4(helper, item);
                break;
        }
    }
}
