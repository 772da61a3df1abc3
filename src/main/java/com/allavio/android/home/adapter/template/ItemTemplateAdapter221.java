/*
 * Binds a mixed list of home-page template entries, choosing one of five layouts by item type 0 to
 * 4: goods, article, tools, activity and video. For each row, convert casts the entry to its
 * concrete entity class, installs a RemoveItemListener on the row's widget and then hands the
 * holder and entity to that widget. All listeners share two pieces of adapter state: relatedData,
 * from which a row is deleted at its current layout position, and showRemoveMongoliaPosition,
 * which records the last position a widget reported and is read back through
 * getShowRemoveMongoliaPosition.
 */
package com.allavio.android.home.adapter.template;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataArticleEntity221;
import com.allavio.android.home.entity.template.TemplateDataCommonEntity221;
import com.allavio.android.home.entity.template.TemplateDataToolsEntity221;
import com.allavio.android.home.entity.template.TemplateDataVideoEntity221;
import com.allavio.android.home.entity.template.TemplateGoodsDataEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.allavio.android.home.widget.IndexActivityCommonView;
import com.allavio.android.home.widget.IndexContentArticleView;
import com.allavio.android.home.widget.IndexContentToolsView;
import com.allavio.android.home.widget.IndexContentVideoView;
import com.allavio.android.home.widget.IndexRelatedGoodsView;

import java.util.List;

public class ItemTemplateAdapter221 extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    /**
     * Holds the list reference given to the constructor. The remove callbacks delete from it by
     * layout position, so its order must match the rows on screen.
     */
    private List<BasicEntity> relatedData;

    int position = -1;

    /**
     * Starts at 0 and is overwritten by each removeMongoliaPosition callback, so it holds
     * whichever row reported last.
     */
    private int showRemoveMongoliaPosition;

    /**
     * The type numbers registered here must match the values returned by getItemType and the cases
     * in convert, or a row gets the wrong layout and the wrong cast.
     */
    public ItemTemplateAdapter221(List<BasicEntity> data) {
        super(data);
        this.relatedData = data;
        addItemType(0, R.layout.index_item_goods_template_221);
        addItemType(1, R.layout.index_item_content_article_template_221);
        addItemType(2, R.layout.index_item_content_tools_template_221);
        addItemType(3, R.layout.index_item_activity_common_template_221);
        addItemType(4,R.layout.index_item_content_video_template_221);
    }

    /**
     * Type 1 rows. The cast assumes every entry reporting type 1 is a
     * TemplateDataArticleEntity221. The listener is installed before setArticleInfo receives the
     * data.
     */
    private void dealContentArticleTemplate(BaseViewHolder holder, BasicEntity item) {
        IndexContentArticleView indexContentArticleView = holder.getView(R.id.index_related_widget_content_article_view);
        TemplateDataArticleEntity221 articleEntity221 = (TemplateDataArticleEntity221) item;
        indexContentArticleView.setRemoveItemListener(new RemoveItemListener() {
            @Override
            public void removeGoodsItem() {
                // The position is read when the callback fires, not when the row is bound, so it
                // stays correct after earlier removals. For example, with rows 0 to 4, removing
                // row 1 makes the holder that was at 3 report 2.
                int pos = holder.getLayoutPosition();
                relatedData.remove(pos);
                // Only this row is notified, so the rows after it shift down by one without the
                // whole list being rebound.
                notifyItemRemoved(pos);
            }

            @Override
            public void removeMongoliaPosition() {
                // Records the reporting row's position without removing anything.
                showRemoveMongoliaPosition = holder.getLayoutPosition();
            }
        });
        indexContentArticleView.setArticleInfo(holder, articleEntity221);
    }

    /**
     * Type 2 rows, cast to TemplateDataToolsEntity221, with the same removal and
     * position-recording callbacks as the article row.
     */
    private void dealContentToolsTemplate(BaseViewHolder holder, BasicEntity item) {
        IndexContentToolsView indexContentToolsView = holder.getView(R.id.index_related_widget_content_tools_view);
        TemplateDataToolsEntity221 contentToolsEntity221 = (TemplateDataToolsEntity221) item;
        indexContentToolsView.setRemoveItemListener(new RemoveItemListener() {
            @Override
            public void removeGoodsItem() {
                int pos = holder.getLayoutPosition();
                relatedData.remove(pos);
                notifyItemRemoved(pos);
            }

            @Override
            public void removeMongoliaPosition() {
                showRemoveMongoliaPosition = holder.getLayoutPosition();
            }
        });
        indexContentToolsView.setToolsInfo(holder, contentToolsEntity221);
    }

    /**
     * Type 3 rows, cast to TemplateDataCommonEntity221, with the same shared callbacks.
     */
    private void dealActivityCommonTemplate(BaseViewHolder holder, BasicEntity item) {
        IndexActivityCommonView indexActivityCommonView = holder.getView(R.id.index_related_widget_activity_common_view);
        TemplateDataCommonEntity221 templateDataCommon = (TemplateDataCommonEntity221) item;
        indexActivityCommonView.setRemoveItemListener(new RemoveItemListener() {
            @Override
            public void removeGoodsItem() {
                int pos = holder.getLayoutPosition();
                relatedData.remove(pos);
                notifyItemRemoved(pos);
            }

            @Override
            public void removeMongoliaPosition() {
                showRemoveMongoliaPosition = holder.getLayoutPosition();
            }
        });
        indexActivityCommonView.setActivityCommonInfo(holder, templateDataCommon);
    }

    /**
     * Type 4 rows, cast to TemplateDataVideoEntity221, with the same shared callbacks.
     */
    private void dealContentVideoTemplate(BaseViewHolder holder, BasicEntity item) {
        IndexContentVideoView ctView = holder.getView(R.id.index_related_widget_content_video_view);
        TemplateDataVideoEntity221 contentVideoEntity221 = (TemplateDataVideoEntity221) item;
        ctView.setRemoveItemListener(new RemoveItemListener() {
            @Override
            public void removeGoodsItem() {
                int pos = holder.getLayoutPosition();
                relatedData.remove(pos);
                notifyItemRemoved(pos);
            }

            @Override
            public void removeMongoliaPosition() {
                showRemoveMongoliaPosition = holder.getLayoutPosition();
            }
        });
        ctView.setVideoInfo(holder, contentVideoEntity221);
    }

    /**
     * Type 0 rows, cast to TemplateGoodsDataEntity221, with the same shared callbacks.
     */
    private void dealGoodsTemplate(BaseViewHolder holder, BasicEntity item) {
        IndexRelatedGoodsView goodsView = holder.getView(R.id.index_related_widget_goods_view);
        TemplateGoodsDataEntity221 goodsDataEntity221 = (TemplateGoodsDataEntity221) item;
        goodsView.setRemoveItemListener(new RemoveItemListener() {
            @Override
            public void removeGoodsItem() {
                int pos = holder.getLayoutPosition();
                relatedData.remove(pos);
                notifyItemRemoved(pos);
            }

            @Override
            public void removeMongoliaPosition() {
                showRemoveMongoliaPosition = holder.getLayoutPosition();
            }
        });
        goodsView.setGoodsInfo(holder, goodsDataEntity221);
    }

    /**
     * Returns 0 if no widget has reported a position yet.
     */
    public int getShowRemoveMongoliaPosition() {
        return showRemoveMongoliaPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity item) {
        // 根据类型调用对应的方法
        int type = item.getItemType();
        // A type outside 0 to 4 matches no case, so the row is left unbound.
        switch (type) {
            case 0:
                // 商品
                dealGoodsTemplate(holder, item);
                break;
            case 1:
                // 资讯
                dealContentArticleTemplate(holder, item);
                break;
            case 2:
                // 工具
                dealContentToolsTemplate(holder, item);
                break;
            case 3:
                // 活动
                dealActivityCommonTemplate(holder, item);
                break;
            case 4:
                // 视频
                dealContentVideoTemplate(holder, item);
                break;
        }
    }

}
