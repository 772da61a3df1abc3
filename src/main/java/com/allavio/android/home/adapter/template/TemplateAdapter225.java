/*
 * Binds the type-225 home-feed card: pet images, a pet name with a colored part, savings price and
 * labels, up to four participant avatars, a countdown or a "not joined" icon, and a pet view.
 * onCreateViewHolder inflates the card layout for the fixed type 225 that getItemViewType returns.
 * onBindViewHolder then reads the TemplateEntity225 held by SubAdapter in mTemplateEntity and
 * fills each view on every bind. Styling from the entity's CssEntity and the click-through to the
 * data's target are applied last, and only when css is present.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.pet.PetView;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity225;
import com.allavio.android.home.entity.template.TemplateEntity225;
import com.allavio.android.home.utils.HomePetViewHelper;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.HomeMyPetTime225View;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class TemplateAdapter225 extends SubAdapter {


    public TemplateAdapter225(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity baseEntity) {
        super(context, layoutHelper, viewType, baseEntity);

    }

    public TemplateAdapter225(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    /**
     * Every position reports 225, which is the only type onCreateViewHolder inflates itself; any
     * other type falls back to the superclass.
     */
    @Override
    public int getItemViewType(int position) {
        return 225;
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // The superclass binds first. The two guards that follow return before any view is
        // touched, so a recycled holder with no entity or no data keeps what it showed before.
        super.onBindViewHolder(holder, position);
        if (null == mTemplateEntity)
            return;
        // The cast requires the entity given to this adapter to be a TemplateEntity225; any other
        // type throws ClassCastException here.
        TemplateEntity225 templateEntity225 = (TemplateEntity225) mTemplateEntity;
        TemplateDataEntity225 templateDataEntity225 = templateEntity225.getData();
        if (null == templateDataEntity225)
            return;

        FrameLayout ll_template225_main = holder.itemView.findViewById(R.id.ll_template225_main);

        //------------------------------------------
        ImageView logo_img = holder.itemView.findViewById(R.id.logo_img);
        ImagesEntity imagesEntity = templateDataEntity225.getLogo_img();
        if (null != imagesEntity) {
            // The logo is sized from the image's img_size ratio before loading, so the view has
            // its final shape before the image arrives.
            ViewUtils2.setSizeByRatio(logo_img, imagesEntity.getImg_size(), true);
            GlideImageLoader2.getInstance().display(logo_img, imagesEntity.getImg_url());
        }
        ImageView pet_img = holder.itemView.findViewById(R.id.pet_img);
        ImagesEntity imagesEntitypet = templateDataEntity225.getPet_img();
        if (null != imagesEntitypet) {
            GlideImageLoader2.getInstance().display(pet_img, imagesEntitypet.getImg_url());
        }
        ImageView medal_img = holder.itemView.findViewById(R.id.medal_img);
        GlideImageLoader2.getInstance().display(medal_img, templateDataEntity225.getMedal_img());
        TextView pet_name = holder.itemView.findViewById(R.id.pet_name);
        // Only the pet name sits inside the font tag; later_label follows it uncolored. Because
        // the joined string goes through Html.fromHtml, any markup inside either value is parsed
        // rather than shown literally.
        pet_name.setText(Html.fromHtml("<font color='#FFEB12'>" + templateDataEntity225.getPet_name() + "</font>" + templateDataEntity225.getLater_label()));
        TextView save_monet = holder.itemView.findViewById(R.id.save_monet);
        save_monet.setText(templateDataEntity225.getSave_monet());
        TextView suffix_label = holder.itemView.findViewById(R.id.suffix_label);
        suffix_label.setText(templateDataEntity225.getSuffix_label());
        EpetPriceView save_money = holder.itemView.findViewById(R.id.save_money);
        // The "¥" style is registered before formatText, and the same "¥" prefix is added to the
        // amount so the price view has the registered symbol to style.
        save_money.addPriceStyle("¥", R.style.style_homne_mypet_225_rmb, 0);
        save_money.formatText("¥" + templateDataEntity225.getSave_money());
        TextView join_user = holder.itemView.findViewById(R.id.join_user);
        join_user.setText(Html.fromHtml(templateDataEntity225.getJoin_user()));
        TextView sp_val = holder.itemView.findViewById(R.id.sp_val);
        // String.valueOf turns sp_val into text. If sp_val is an int, passing it straight in would
        // pick TextView.setText(int), which looks up a string resource.
        sp_val.setText(String.valueOf(templateDataEntity225.getSp_val()));
        ImageView join_imgs1 = holder.itemView.findViewById(R.id.join_imgs1);
        ImageView join_imgs2 = holder.itemView.findViewById(R.id.join_imgs2);
        ImageView join_imgs3 = holder.itemView.findViewById(R.id.join_imgs3);
        ImageView join_imgs4 = holder.itemView.findViewById(R.id.join_imgs4);
        final List<String> join_imgs = templateDataEntity225.getJoin_imgs();
        if (join_imgs != null) {
            // Only sizes 1 to 4 match a case, and each case fills slots 1..n from list positions
            // 0..n-1. For example, 3 URLs fill join_imgs1 to join_imgs3 and leave join_imgs4
            // untouched. An empty list or more than four entries matches nothing, so no avatar is
            // loaded and a recycled view keeps its earlier images.
            switch (join_imgs.size()) {
                case 1:
                    GlideImageLoader2.getInstance().display(join_imgs1, join_imgs.get(0));
                    break;
                case 2:
                    GlideImageLoader2.getInstance().display(join_imgs2, join_imgs.get(1));
                    GlideImageLoader2.getInstance().display(join_imgs1, join_imgs.get(0));
                    break;
                case 3:
                    GlideImageLoader2.getInstance().display(join_imgs3, join_imgs.get(2));
                    GlideImageLoader2.getInstance().display(join_imgs2, join_imgs.get(1));
                    GlideImageLoader2.getInstance().display(join_imgs1, join_imgs.get(0));
                    break;
                case 4:
                    GlideImageLoader2.getInstance().display(join_imgs4, join_imgs.get(3));
                    GlideImageLoader2.getInstance().display(join_imgs3, join_imgs.get(2));
                    GlideImageLoader2.getInstance().display(join_imgs2, join_imgs.get(1));
                    GlideImageLoader2.getInstance().display(join_imgs1, join_imgs.get(0));
                    break;

            }
        }

        ImageView timeIconView = holder.itemView.findViewById(R.id.timeIconView);
        HomeMyPetTime225View timeView = holder.itemView.findViewById(R.id.timeView);

        String stats = templateDataEntity225.getStats();
        // Calling equals on the literal keeps a null stats safe; any value other than "1", null
        // included, takes the else branch.
        if ("1".equals(stats)) {
            timeIconView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            // For state "1" the icon is hidden and the time view is shown and filled from
            // getTimesList.
            timeView.initMenu(templateDataEntity225.getTimesList());
        } else {

            ImagesEntity not_join_imgs = templateDataEntity225.getNot_join_img();
            if (null != not_join_imgs)
                GlideImageLoader2.getInstance().display(timeIconView, not_join_imgs.getImg_url());
            // In every other state the icon is shown and the time view hidden. The icon image
            // loads only when not_join_img exists; otherwise it keeps whatever it last showed.
            timeIconView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
        }

        // A new helper is made on each bind and passed the light-info list and pet type for the
        // pet view.
        HomePetViewHelper homePetViewHelper = new HomePetViewHelper();
        PetView pet_view = holder.itemView.findViewById(R.id.home_pet_main_pet_view);
        homePetViewHelper.setPetView(templateDataEntity225.getLightInfoList(), pet_view, templateDataEntity225.getPetType());


        //------------------------------------------
        CssEntity css = templateEntity225.getCss();
        // With no css the method ends here, so the background, the bottom padding and the click
        // listener below are all skipped, and the card gets no click handler on this bind.
        if (null == css) return;
        String bgColor = css.getBackground_color();
        if (!TextUtils.isEmpty(bgColor)) {
            ll_template225_main.setBackgroundColor(RandomColor.Companion.parseColor(bgColor));
        }
        // The bottom padding is half of margin_bottom after dp-to-px conversion. For example,
        // margin_bottom 20 at density 2 gives 40 px, so 20 px of padding.
        ViewUtils.setViewPaddingBottom(ll_template225_main, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);

        ll_template225_main.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The target is read from the data captured at bind time; with no target the click
                // only reaches the tracking call.
                EntityAdvInfo target = templateDataEntity225.getTarget();
                if (target != null) {
                    target.Go(mContext);
                }
                // Tracking runs after navigation and on every click, whether or not a target
                // existed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 225 inflates template_main_index_225 here, attached to the parent's layout
        // params but not added to it.
        switch (viewType) {
            case 225:
                return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_225, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public TemplateAdapter225(Context context, LayoutHelper helper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, helper, viewType, layoutParams);
    }

    public TemplateAdapter225(Context context, LayoutHelper helper, int viewType, BasicEntity baseEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, helper, viewType, baseEntity, layoutParams);
    }


}
