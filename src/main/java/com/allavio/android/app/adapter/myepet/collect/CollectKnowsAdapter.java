/*
 * Binds a list of saved knowledge entries in article (type 17) and video (type 18) forms, plus
 * line and spacer rows. Both entry forms share the image and HTML description binding. Articles
 * add a delete action routed to a KnowsPresenter, and videos add a right-hand image with a count.
 * Whether the delete action exists depends on the presenter type given to the constructor.
 */
package com.allavio.android.app.adapter.myepet.collect;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.api.basic.mvp.BasePresneter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.MyepetLineInfo;
import com.allavio.android.app.entity.myepet.collect.CollectKnowsInfo;
import com.allavio.android.app.entity.myepet.collect.KnowsRightInfo;
import com.allavio.android.app.manager.presenter.myepet.KnowsPresenter;
import com.allavio.android.app.manager.presenter.myepet.PetKnowsPresenter;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;

public class CollectKnowsAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    /**
     * Set only when the constructor receives a KnowsPresenter; while it is null, article rows get
     * no delete click listener.
     */
    @Nullable
    private KnowsPresenter collectPresenter;
    @Nullable
    private PetKnowsPresenter petKnowsPresenter;

    /**
     * The presenter is tested with instanceof rather than cast, so any BasePresneter is accepted;
     * one that is neither subtype leaves both fields null.
     */
    public CollectKnowsAdapter(BasePresneter presneter, List<BasicEntity> data) {
        super(data);

        if(presneter instanceof KnowsPresenter){
            collectPresenter= (KnowsPresenter) presneter;
        }
        if(presneter instanceof PetKnowsPresenter){
            petKnowsPresenter= (PetKnowsPresenter) presneter;
        }
        addItemType(17, R.layout.layout_myepet_collect_know);
        addItemType(18, R.layout.layout_myepet_collect_know_video);
        addItemType(14, R.layout.layout_parent_empty);
        addItemType(15, R.layout.layout_parent_divider);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        if(helper.getItemViewType()==17 || helper.getItemViewType()==18){
            final CollectKnowsInfo collectInfo = (CollectKnowsInfo) item;
            // Both entry forms bind image and HTML description the same way, with the image
            // rounded to a radius of 15; the branches below add only what each form has.
            MyImageView imageView = (MyImageView) helper.getView(R.id.item_imageview_id);
            ImageLoadUtils.loadRoundedImageUrl(getContext(), imageView, collectInfo.image.getImage(), 15, false);
            MyTextView textView = (MyTextView) helper.getView(R.id.item_textview_id);
            textView.setTextHtml(collectInfo.description);
            if(helper.getItemViewType()==17){
                if(collectPresenter!=null){
                    helper.getView(R.id.layout_delete_know).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // The position is read at tap time, so it reflects rows removed before
                            // this one; the article type is sent along with the entry id.
                            collectPresenter.httpDeleteZhishi(collectInfo.kid, helper.getLayoutPosition(),collectInfo.article_type);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }

            if(helper.getItemViewType()==18){
                KnowsRightInfo knowsRightInfo= collectInfo.knowsRightInfo;
                // When a video entry has no right-hand info, the effect image and count are not
                // set on this bind.
                if(knowsRightInfo!=null){
                    MyImageView myImageView = (MyImageView) helper.getView(R.id.iv_effect);
                    MyTextView myTextView = (MyTextView) helper.getView(R.id.tv_effect);
                    GlideImageLoader2.getInstance().display(myImageView,knowsRightInfo.image.image);
                    myTextView.setText(knowsRightInfo.num);
                }
            }
        }
        if (helper.getItemViewType() == 14) {
            final MyepetLineInfo info = (MyepetLineInfo) item;
            LinearLayout parentLayout = (LinearLayout) helper.getView(R.id.layout_myepet_layout);
            // Same line-row binding as the favourites goods adapter: right-aligned, vertically
            // centred, with horizontal padding from the entity's margins and none above or below.
            parentLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            parentLayout.setPadding(info.getMarginLeft(), 0, info.getMarginRight(), 0);
        }

        if (helper.getItemViewType() == 15) {
            // spacer rows need no binding
        }
    }
}
