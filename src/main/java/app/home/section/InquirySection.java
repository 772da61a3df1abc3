/*
 * Splits a flat list of inquiry entries into pages and shows them in a looping view pager, with a
 * grid on each page. bindData reads the per-page count and the per-row column count from the
 * template's page settings. It cuts the list into EntityTemplete15Container pages that each carry
 * the column count, and hands them to InquiryPagerAdapter. For each page the pager adapter
 * inflates a grid recycler view backed by InquiryAdapter, which sizes and loads the entry image
 * and category icon and sets the title and category name. A tap routes to that entry's target.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityInquiry;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15Container;
import com.allavio.android.app.entity.templeteindex.EntityTempletePages;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.viewpager.WrapContentNavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class InquirySection {

    WrapContentNavigaViewPager pager;
    private InquiryPagerAdapter pagerAdapter;
    private Context context;
    /**
     * The two indicator drawables are handed to the pager as its check icons, in the order gray
     * then orange.
     */
    private int[] checkIcons = {R.drawable.circle_gray,R.drawable.circle_orange};

    public InquirySection(WrapContentNavigaViewPager pager,Context context){
        this.pager = pager;
        this.context = context;
        pager.setCheckIcon(checkIcons);
    }

    public void bindData(EntityTemplete15 entityTemplete15){
        EntityTempletePages entityTempletePages = entityTemplete15.getPages();
        ArrayList<EntityInquiry> list = entityTemplete15.getList();
        String perpage = entityTempletePages.getPerpage();//每页显示数量
        String linenum = entityTempletePages.getLinenum();//每行显示数量
        ArrayList<EntityTemplete15Container> containers = new ArrayList<>();
        // With no entries or a missing setting, the pager is given the current pagerAdapter field
        // and no pages are built.
        if(list==null || list.isEmpty() || TextUtils.isEmpty(perpage) || TextUtils.isEmpty(linenum)){
            pager.setAdapter(pagerAdapter);
            return;
        }

        // Both settings arrive as strings, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        int perPage = Integer.parseInt(perpage);//每页显示
        int lineNum = Integer.parseInt(linenum);//每行 列数

        int length = list.size();
        ArrayList<EntityInquiry> items = new ArrayList<>();
        // Counting from 1 makes i % perPage == 0 fall on the last entry of each full page. With 7
        // entries and perPage 3, pages close at i = 3 and i = 6.
        for(int i = 1; i<= length; i++){
            items.add(list.get(i-1));
            if(i%perPage==0){
                //装载一页数据
                EntityTemplete15Container container = new EntityTemplete15Container();
                EntityTempletePages pages = new EntityTempletePages();
                // The column count is stored back as a string because the page settings hold it
                // that way. getItemView parses it again.
                pages.setLinenum(""+lineNum);
                container.setPages(pages);
                container.setList(items);
                containers.add(container);
                // A new list is started after each page, because the finished container keeps a
                // reference to the old one.
                items = new ArrayList<>();
            }
        }
        // Leftover entries form one last, shorter page. With 7 entries and 3 per page, 7 % 3 = 1
        // gives a third page with one entry. An exact multiple adds no empty page.
        if(length%perPage!=0){
            EntityTemplete15Container container = new EntityTemplete15Container();
            EntityTempletePages pages = new EntityTempletePages();
            pages.setLinenum(""+lineNum);
            container.setPages(pages);
            container.setList(items);
            containers.add(container);
        }

        pagerAdapter = new InquiryPagerAdapter(context,containers);
        pager.setAdapter(pagerAdapter);
    }

    class InquiryPagerAdapter extends LoopViewPagerAdapter<EntityTemplete15Container>{

        public InquiryPagerAdapter(Context context, ArrayList<EntityTemplete15Container> container) {
            super(context,container);
        }

        @Override
        protected View getItemView(final EntityTemplete15Container item, int position) {
            // Each call inflates a fresh page view with no parent. The adapter is responsible for
            // attaching it.
            final View itemView = LayoutInflater.from(InquirySection.this.context).inflate(R.layout.view_inquiry,null);
            MyRecyclerView recyclerView = itemView.findViewById(com.pay.library.R.id.recyclerview);
            // The grid column count comes from the page's own linenum, which bindData copied into
            // every container.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, Integer.parseInt(item.getPages().getLinenum())));
            InquiryAdapter adapter = new InquiryAdapter(item.getList());
            recyclerView.setAdapter(adapter);

            //点击事件
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The position is relative to this page's list, so the entry is looked up in
                    // item.getList() rather than the full list.
                    EntityInquiry inquiry  = item.getList().get(position);
                    EntityAdvInfo target = new EntityAdvInfo(inquiry.getTarget());
                    target.Go(InquirySection.this.context);
                }
            });
            return itemView;
        }
    }

    class InquiryAdapter extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder>{
        public InquiryAdapter(List data) {
            super(data);
            addItemType(0, R.layout.item_inquiry);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityInquiry entity = (EntityInquiry) item;
            ImageView ivImage = helper.getView(R.id.iv_img);
            ImageView ivIcon = helper.getView(androidx.media.R.id.icon);
            EntityImage image = entity.getImage();
            // getClassify() is used for both the icon and its name, so each entry must have a
            // classify object.
            EntityImage icon = entity.getClassify().getIcon_img();

            // Both views are sized from their img_size before the images load. The flag passed is
            // false for the entry image and true for the icon.
            ViewUtils2.setSizeByRatio(ivImage, image.getImg_size(), false);
            ViewUtils2.setSizeByRatio(ivIcon, icon.getImg_size(), true);

            GlideImageLoader2.getInstance().display(ivImage,image.getImage());
            GlideImageLoader2.getInstance().display(ivIcon,icon.getImage());
            helper.setText(R.id.tv_text,StringUtils.nullToEmpty(entity.getTitle()));
            helper.setText(R.id.tv_icon_text,StringUtils.nullToEmpty(entity.getClassify().getName()));
        }
    }
}
