/*
 * Splits a list of inquiries into pages of a set size and shows them in a looping view pager,
 * where each page is a grid. initDatas builds one container per page that holds its items and the
 * column count. EntityInquiryAdapter turns each container into a page with its own RecyclerView,
 * and the inner Adapater binds each inquiry's image, category icon, title and category name.
 * Tapping a cell opens that inquiry's target through EntityAdvInfo.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityInquiry;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15Container;
import com.allavio.android.app.entity.templeteindex.EntityTempletePages;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.viewpager.WrapContentNavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Templete15Helper {
    WrapContentNavigaViewPager viewpager;
    private Context context;
    private int[] icon = {R.drawable.indicator_sel, R.drawable.indicator_nor};


    public Templete15Helper(WrapContentNavigaViewPager viewpager, Context context) {
        this.viewpager = viewpager;
        this.context = context;
        // The two drawables are handed to the pager as its indicator icons as soon as the helper
        // is built.
        this.viewpager.setCheckIcon(icon);
    }

    /**
     * This stays null until initDatas gets data it can page.
     */
    private EntityInquiryAdapter adapter;

    /**
     * 按每页数量将数据分页后设置到ViewPager
     */
    public void initDatas(EntityTemplete15 entityTemplete15) {
        EntityTempletePages pages = entityTemplete15.getPages();
        ArrayList<EntityInquiry> list = entityTemplete15.getList();
        // Both page settings arrive as strings and are parsed only when the list is not empty. A
        // non-numeric value throws NumberFormatException, and a perpage of 0 throws
        // ArithmeticException at the first modulo.
        String perpage = pages.getPerpage();
        String linenum = pages.getLinenum();

        ArrayList<EntityTemplete15Container> datas = new ArrayList<>();
        if (null != list && !list.isEmpty() && !TextUtils.isEmpty(perpage) && !TextUtils.isEmpty(linenum)) {
            int i = Integer.parseInt(perpage);
            int linens = Integer.parseInt(linenum);
            int size = list.size();
            ArrayList<EntityInquiry> data = new ArrayList<>(); // 每页的元素放入单独的集合中
            // j counts from 1 so that j % i == 0 marks the last item of a full page: with 7 items
            // and perpage 3, pages close after items 3 and 6.
            for (int j = 1; j <= size; j++) {
                data.add(list.get(j - 1));        // 元素加入data
                if (j % i == 0) {
                    EntityTemplete15Container dataBean = new EntityTemplete15Container();
                    // Each page gets its own EntityTempletePages, which carries only the column
                    // count.
                    EntityTempletePages pagesBean = new EntityTempletePages();
                    pagesBean.setLinenum("" + linens);
                    dataBean.setPages(pagesBean);
                    dataBean.setList(data);

                    datas.add(dataBean);
                    // A new list starts the next page, so a closed page keeps its own items.
                    data = new ArrayList<>();
                }

            }
            // The leftover items form one last short page: with 7 items it holds item 7 alone,
            // while with 6 items no extra page is added.
            if (size % i != 0) {
                EntityTemplete15Container dataBean = new EntityTemplete15Container();
                EntityTempletePages pagesBean = new EntityTempletePages();
                pagesBean.setLinenum("" + linens);
                dataBean.setPages(pagesBean);
                dataBean.setList(data);
                datas.add(dataBean);
            }


            adapter = new EntityInquiryAdapter(context, datas);
        }


        // If the data check fails, no new adapter is built and the pager gets whatever the field
        // already holds, which is null on the first call.
        viewpager.setAdapter(adapter);
    }

    class EntityInquiryAdapter extends LoopViewPagerAdapter<EntityTemplete15Container> {
        public EntityInquiryAdapter(Context mContext, ArrayList<EntityTemplete15Container> mAttrs) {
            super(mContext, mAttrs);
        }

        @Override
        protected View getItemView(EntityTemplete15Container data, int position) {
            // Each page is inflated fresh with no parent view.
            View view = LayoutInflater.from(context).inflate(R.layout.cell_main_index_templete_15_1, null);
            MyRecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            // linenum sets the number of grid columns on the page.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, Integer.parseInt(data.getPages().getLinenum())));
            Adapater adapater = new Adapater(data.getList());
            recyclerView.setAdapter(adapater);
            adapater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position counts within this page's list, so the click looks the inquiry up
                    // there and not in the full list.
                    EntityInquiry info = data.getList().get(position);
                    EntityAdvInfo entityAdvInfo = new EntityAdvInfo(info.getTarget());
                    entityAdvInfo.Go(context);
                }
            });
            return view;
        }
    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_15_1_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {

            EntityInquiry entityInquiry = (EntityInquiry) item;
            ImageView img = helper.getView(R.id.img);
            ImageView icon = helper.getView(R.id.icon);
            EntityImage image = entityInquiry.getImage();
            // The classify object and both images must be present, since none of them is checked
            // for null before use.
            EntityImage icon_img = entityInquiry.getClassify().getIcon_img();


            // Both views are sized from their own image sizes before loading, the main image with
            // false and the category icon with true.
            ViewUtils2.setSizeByRatio(img, image.getImg_size(), false);
            ViewUtils2.setSizeByRatio(icon, icon_img.getImg_size(), true);

            EpetBitmap.getInstance().DisPlay(img, image.getImage());
            EpetBitmap.getInstance().DisPlay(icon, icon_img.getImage());

            // The title and category name are passed through StringUtil.getValue before display.
            helper.setText(R.id.des, StringUtil.getValue(entityInquiry.getTitle()));
            helper.setText(R.id.name, StringUtil.getValue(entityInquiry.getClassify().getName()));

        }
    }


}
