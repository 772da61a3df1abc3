/*
 * Shows mixed search results in a RecyclerView through the quick-adapter library, which maps item
 * types 0, 1 and 10086 to three layouts. For each row, convert switches on the entity's item type.
 * Type 0 shows a suggestion with an icon, a label and an optional key line. Type 1 shows a record
 * with its key and up to three title slots. Type 10086 goes to the static load method, which sizes
 * and colours a driver view. The constructor registers child view ids so the library reports taps
 * on those views to its child-click listener.
 */
package com.allavio.android.app.adapter.index.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.EntitiyCellDriver;
import com.allavio.android.app.entity.EntitySuggestInfo;
import com.allavio.android.user.R;
import app.image.GlideImageLoader2;
import app.util.ViewUtils2;
import device.DeviceIdUtils;

import java.util.List;

public class SearchUnionAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    public SearchUnionAdapter(List<BasicEntity> data) {
        super(data);
        // Each entity's getItemType must return one of these keys; convert casts types 0 and 1 to
        // EntitySuggestInfo, so those items must be that class.
        addItemType(0, R.layout.item_search_key_word_history);
        addItemType(1, R.layout.item_search_history_record);
        addItemType(10086, R.layout.item_search_record_driver);

        // These ids span the layouts; the library reports a tap only for an id that exists in the
        // row's own layout.
        addChildClickViewIds(R.id.iv_clear,
                R.id.keyword, R.id.left, R.id.center, R.id.right);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        switch (item.getItemType()) {
            case 10086:
                load(helper.getView(R.id.layout_parent), item);
                break;
            case 0:
                EntitySuggestInfo record = (EntitySuggestInfo) item;
                ImageView imageView = helper.getView(com.pay.library.R.id.image);
                GlideImageLoader2.getInstance().display(imageView, record.getIcon().getImage());
                // The image is scaled by ratio using the icon's img_size value.
                ViewUtils2.setSizeByRatio(imageView, record.getIcon().getImg_size(),true);
                helper.setText(R.id.keyword, record.getLabel());
                TextView descView = helper.getView(R.id.left);
                // Both branches set visibility so a reused row never keeps the key text from an
                // earlier item.
                if (!TextUtils.isEmpty(record.getKey())) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(record.getKey());
                } else descView.setVisibility(View.GONE);

                break;
            case 1:
                EntitySuggestInfo entitySuggestInfo = (EntitySuggestInfo) item;
                helper.setText(R.id.keyword, entitySuggestInfo.getKey());
                // Every slot is hidden first, and the loop then shows one slot for each title. For
                // example, two titles fill and show left and center while right stays gone. Titles
                // past the third match no case and are skipped. The delete button stays hidden in
                // this row type.
                helper.setGone(R.id.item_delete_button_id,true);
                helper.setGone(R.id.left,true);
                helper.setGone(R.id.center,true);
                helper.setGone(R.id.right,true);
                for (int i = 0; i < entitySuggestInfo.getTitleInfos().size(); i++) {
                    switch (i) {
                        case 0:
                            helper.setText(R.id.left, entitySuggestInfo.getTitleInfos().get(i).getTitle());
                            helper.setGone(R.id.left,false);
                            break;
                        case 1:
                            helper.setText(R.id.center, entitySuggestInfo.getTitleInfos().get(i).getTitle());
                            helper.setGone(R.id.center,false);
                            break;
                        case 2:
                            helper.setText(R.id.right, entitySuggestInfo.getTitleInfos().get(i).getTitle());
                            helper.setGone(R.id.right,false);
                            break;
                    }
                }

                break;
        }
    }


    /**
     * Only acts on an EntitiyCellDriver and returns early if the view has no driver child. The
     * view's context must be an Activity, because it is cast to one to read the screen width.
     */
    public static void load(View view, BasicEntity entity) {
        if (entity instanceof EntitiyCellDriver) {
            EntitiyCellDriver driver = (EntitiyCellDriver) entity;
            View root = view.findViewById(R.id.driver);
            if (root == null) {
                return;
            }
            // Width is the full screen width and height is the driver's own height value.
            root.setLayoutParams(new RelativeLayout.LayoutParams(DeviceIdUtils.getScreenWidth((Activity) view.getContext()), driver.getHeight()));

            // getColor is used as a colour resource id and resolved through ContextCompat.
            root.setBackgroundColor(ContextCompat.getColor(view.getContext(), driver.getColor()));
        }
    }
}
