/*
 * Builds each row of a goods listing: photo, out-of-stock overlay, HTML title with optional
 * coloured prefix and type icon, plain or activity price, tip strip, activity label icons,
 * send_ware text, country badge, comment and sales counts, and an add-to-cart button. Every bind
 * sets both the shown and the hidden state of each optional part, since holders are reused from
 * the view tag. Remote images load through the shared image loader, the inherited DisPlayGoods
 * helper, or an HtmlImageGetter sized to the title line. Add-to-cart taps go through the base
 * adapter's click wrapper along with the position and the entry.
 */
package com.allavio.android.app.adapter.goods;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.pay.library.R;
import com.widget.library.CommonUtils;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;
import html.image.HtmlImageGetter;

/**
 * 生成商品列表的适配器
 */
@SuppressWarnings("all")
@Deprecated
public class GoodsListAdapter extends BitmapAdapter {

    private List<GoodsInfo> infos;
    private final int view = R.layout.item_listview_id_5;
    /**
     * getView reads indices 0 to 7; index 7 is also the id passed along with add-to-cart clicks.
     */
    public final int[] viewId = {R.id.item_imageview_id, R.id.item_quehuo_id, R.id.item_textview_id,
            R.id.item_price_id, R.id.item_discount_id, R.id.shangzai, R.id.item_sale_id, R.id.add_car};

    public GoodsListAdapter(LayoutInflater inflater, List<GoodsInfo> infos) {
        super(inflater);
        // Context is taken from the inflater; it is used for dp conversion, colours and the HTML
        // image getter.
        context = inflater.getContext();
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final GoodsInfo info = infos.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView
                    .findViewById(viewId[0]);
            holder.add_car = (ImageView) convertView
                    .findViewById(viewId[7]);
            holder.quehuo = (ImageView) convertView.findViewById(viewId[1]);
            holder.subject = (TextView) convertView
                    .findViewById(viewId[2]);
            holder.price = (TextView) convertView
                    .findViewById(viewId[3]);
            holder.tip = (MyTextView) convertView
                    .findViewById(viewId[4]);
            holder.hudong = (TextView) convertView
                    .findViewById(viewId[5]);
            holder.salenum = (TextView) convertView
                    .findViewById(viewId[6]);
            holder.txt_head_layout = (LinearLayout) convertView.findViewById(R.id.txt_head_layout);
            holder.img_country_photo = (CirCularImage) convertView.findViewById(R.id.img_country_photo);
            holder.sendWareText = (TextView) convertView.findViewById(R.id.tv_brand_name);
            holder.top_layuout = convertView.findViewById(R.id.top_layout);
            holder.tipText = (TextView) convertView.findViewById(R.id.tip);
            holder.ll_normal_price = (LinearLayout) convertView.findViewById(R.id.ll_normal_price);
            holder.ll_super_brand_day = (LinearLayout) convertView.findViewById(R.id.ll_super_brand_day);
            holder.tv_activity_price_subject = (TextView) convertView.findViewById(R.id.tv_activity_price_subject);
            holder.tv_activity_price = (TextView) convertView.findViewById(R.id.tv_activity_price);
            holder.mtv_sale_price = (MyTextView) convertView.findViewById(R.id.mtv_sale_price);
            holder.iv_sale_price_line = (ImageView) convertView.findViewById(R.id.iv_sale_price_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Without a photo URL, the image is cleared and a placeholder background shown; with one,
        // the background is removed so it does not show behind the loaded image.
        if (!TextUtils.isEmpty(info.getPhoto())) {
            holder.photo.setBackgroundResource(0);
            DisPlayGoods(holder.photo, info.getPhoto());
        } else {
            holder.photo.setImageDrawable(null);
            holder.photo.setBackgroundResource(R.drawable.epet_photo_small_bg);
        }

        /*
         * 对是否缺货情况，进行初始化
         */
        if (info.getCover_img_for_notice() != null &&
                !TextUtils.isEmpty(info.getCover_img_for_notice().getImg_url())) {
            // The overlay shows only when a notice image URL exists; if a size string is also
            // present, the view is resized by that ratio before loading.
            holder.quehuo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.getCover_img_for_notice().getImg_size())) {
                ViewUtils2.setSizeByRatio(holder.quehuo, info.getCover_img_for_notice().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(holder.quehuo, info.getCover_img_for_notice().getImg_url());
        } else {
            holder.quehuo.setVisibility(View.GONE);
        }

        holder.subject.setTag(info);

        // A null activity price selects the plain price layout. Otherwise the activity layout is
        // filled with its subject, the activity price and the original price.
        if (info.getActivityPrice() == null) {
            holder.ll_normal_price.setVisibility(View.VISIBLE);
            holder.ll_super_brand_day.setVisibility(View.GONE);
            holder.price.setText(info.getSale_price().toString());
        } else {
            holder.ll_super_brand_day.setVisibility(View.VISIBLE);
            holder.ll_normal_price.setVisibility(View.GONE);

            holder.tv_activity_price_subject.setText(info.getActivityPrice().getSubject());
            holder.tv_activity_price.setText(String.valueOf(info.getActivityPrice().getActivity_price()));
            holder.mtv_sale_price.setText(String.valueOf(info.getActivityPrice().getSale_price()));
            // The original price is measured with no constraint to get its natural text width. The
            // line image is then given exactly that width, which works before the row has been
            // laid out.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.mtv_sale_price.measure(w, h);
            int width = holder.mtv_sale_price.getMeasuredWidth();
            ViewGroup.LayoutParams params = holder.iv_sale_price_line.getLayoutParams();
            params.width = width;
            holder.iv_sale_price_line.setLayoutParams(params);
        }

        // The tag holds getActivityIcons, while the icons drawn into this layout below come from
        // getActivityLabels.
        holder.txt_head_layout.setTag(info.getActivityIcons());

        /*
         * 如果没有提示文字信息的则不显示相应的布局
         */

        if (TextUtils.isEmpty(info.getTip())) {
            holder.top_layuout.setVisibility(View.GONE);
        } else {
            holder.top_layuout.setVisibility(View.VISIBLE);
            holder.tipText.setText(info.getTip());
        }

        String subject = info.getSubject();
        if (!TextUtils.isEmpty(info.getSubject_tip())) {
            // The subject tip is prepended inside a coloured font tag, so the title is parsed as
            // HTML later; e.g. tip X and subject Y render as a coloured X followed by Y.
            subject = "<font color='#e9585b'>" + info.getSubject_tip() + "</font>" + subject;
        }

        // The default icon box is 23 by 17 dp, converted to pixels for this screen.
        int h = 17;
        int w = 23;
        int heigth = CommonUtils.dpToPx(context, h);
        int width = CommonUtils.dpToPx(context, w);

        if (info.getGtype_icon() != null && !TextUtils.isEmpty(info.getGtype_icon().getImage())) {
            // Width is rescaled to keep the icon's aspect ratio at the fixed height. E.g. a height
            // of 51 px with percent sizes of 30 wide and 15 high gives a scale of 3.4 and a width
            // of 102 px.
            Float scale = Float.valueOf(heigth + "") / Float.valueOf(info.getGtype_icon().getImagePercentHeight() + "");
            width = (int) (info.getGtype_icon().getImagePercentWidth() * scale);
            String imgUrl = info.getGtype_icon().getImage();
            // A URL that contains the fixed https prefix is rewritten to the http form. Either
            // way, the icon goes in front of the title, followed by two non-breaking spaces.
            if (imgUrl.indexOf("https://static.shopcdn.example/") != -1) {
                imgUrl = imgUrl.replace("https://static.shopcdn.example/", "http://static.shopcdn.example/");
                subject = "<img src='" + imgUrl +
                        "'></img>&nbsp;&nbsp;" + subject;
            } else {
                subject = "<img src='" + info.getGtype_icon().getImage() +
                        "'></img>&nbsp;&nbsp;" + subject;
            }
        }

        // The getter receives the computed size as a width-X-height string, e.g. 102X51, for
        // images inside the title HTML.
        HtmlImageGetter imageGetter = new HtmlImageGetter(context, holder.subject, width + "X" + heigth);
        holder.subject.setText(Html.fromHtml(subject, imageGetter, null));
        holder.subject.setMaxLines(2);


        // The send_ware text is hidden when empty; it is still set, so a recycled row does not
        // keep old text.
        holder.sendWareText.setVisibility(TextUtils.isEmpty(info.getSend_ware()) ? View.GONE : View.VISIBLE);
        holder.sendWareText.setText(info.getSend_ware());

        //显示活动标签图标
        ArrayList<EntityImage> icons = info.getActivityLabels();
        LinearLayout headLayout = holder.txt_head_layout;
        if (icons == null || icons.isEmpty()) {
            headLayout.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
            // Any exception while filling the icons is printed and the row is still returned,
            // possibly with some icons unset.
            try {
                // The last child of the layout is left out of the loop. Each looped child is
                // hidden first and shown again only if it is an ImageView whose index has a label.
                // E.g. with 4 children and 2 labels, children 0 and 1 show icons, child 2 is
                // hidden and child 3 is untouched.
                int viewCount = headLayout.getChildCount() - 1;
                int imageCount = icons.size();
                for (int i = 0; i < viewCount; i++) {
                    View child = headLayout.getChildAt(i);
                    child.setVisibility(View.GONE);
                    if (child instanceof ImageView && i < imageCount) {
                        final EntityImage image = icons.get(i);
                        child.setVisibility(View.VISIBLE);
                        ImageView img = (ImageView) child;
                        GlideImageLoader2.getInstance().display(img, image.getImage());
                        ViewUtils2.setSizeByRatio(img, image.getImg_size(), true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The discount text and the country badge each show only when their value is non-empty;
        // the badge loads from a cut URL with size 100.
        if (TextUtils.isEmpty(info.getDprice())) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(info.getDprice());
        }
        if (TextUtils.isEmpty(info.getCountry_photo())) {
            holder.img_country_photo.setVisibility(View.GONE);
        } else {
            holder.img_country_photo.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(holder.img_country_photo,
                    EpetImgUtils.getInstance().getCutUrl(info.getCountry_photo(), 100));
        }
        holder.hudong.setText(info.getComments());
        holder.salenum.setText(info.getSold());
        // A new wrapper is made on every bind so it carries the current position and entry, along
        // with viewId[7] as the action id.
        holder.add_car.setOnClickListener(new BasicAdapter.OnAdapterClick(viewId[7],
                position, info));
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (infos != null) {
            // Clearing also empties the caller's list, since the adapter holds the same object.
            infos.clear();
            infos = null;
        }
    }

    class ViewHolder {
        public View more;
        public View sale;
        public ImageView photo;
        public ImageView quehuo;
        public TextView subject;
        public TextView price;
        public View send;
        public MyTextView tip;
        public TextView hudong;
        public TextView salenum;
        public ImageView add_car;
        public TextView epet_price_big_style;
        public LinearLayout txt_head_layout;
        public CirCularImage img_country_photo;
        public TextView sendWareText;
        public View top_layuout;
        public TextView tipText;
        public LinearLayout ll_normal_price;
        public LinearLayout ll_super_brand_day;
        public TextView tv_activity_price_subject;
        public TextView tv_activity_price;
        public MyTextView mtv_sale_price;
        public ImageView iv_sale_price_line;
    }
}
