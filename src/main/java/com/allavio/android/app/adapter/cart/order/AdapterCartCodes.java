/*
 * Backs the cart's coupon list with two row layouts, chosen from each entry's typeid: 1 selects
 * the older layout and 2 selects the newer one. getView first creates or reuses the holder for the
 * row's type, then binds it. The older layout is styled from tp alone. The newer layout combines
 * bg_type, tp, code_type, is_brandCode and checked to pick badges, backgrounds, text colours and
 * button state. The entity's check flag is also the expand state of the newer row's detail text; a
 * click on the arrow toggles it and the next bind reads it back.
 */
package com.allavio.android.app.adapter.cart.order;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.cart.order.code.EntityCartCodeInfo;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.allavio.android.app.view.image.skin.EpetImageView;
import com.allavio.android.app.view.myepet.wallet.WalletTextView;
import com.allavio.android.app.view.mytextviews.skin.EpetTextView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterCartCodes extends BitmapAdapter {
    /**
     * OLD_TYPE and NEW_TYPE are the values getItemViewType returns, and they must stay below
     * getViewTypeCount for the list's recycling to work.
     */
    private final int OLD_TYPE = 0;
    private final int NEW_TYPE = 1;//新的抵用券布局区分

    private List<EntityCartCodeInfo> infos;
    /**
     * Layout for the older coupon row, inflated first for every new row; the case 1 branch then
     * replaces that view with the newer layout.
     */
    private int view = R.layout.adapter_cartcode_name;

    class ViewHolder_old {
        public EpetImageView topbToothImg;//标签图片
        public EpetTextView txtTitle;//抵用券名称
        public EpetTextView txtValue;//金额
        public MyTextView txtCodes;//编码
        public MyTextView txtLife;//有限期
        public EpetCheckImage checkImageView;//是否选中
        public MyTextView txtDetialTip;//详细提示
    }

    //新抵用券布局
    class ViewHolder_new {

        public TextView top_tip;

        public WalletTextView code_type_money;
        public WalletTextView code_type_zhe;

        //平均价格
        public WalletTextView avg_cost;

        //中间的名字
        public WalletTextView code_name;

        //上品 兑换券图标
        public WalletTextView code_typestr;

        public TextView type_name;

        public TextView life_end;

        // 品牌图标
        public ImageView is_brandCode;

        //按钮
        public WalletTextView bt_name;
        public ImageView bt_image;

        //展开详情
        public RelativeLayout buttom_details_layout;
        public ImageView open_bottom;//展开，关闭图标
        public TextView txt_bottom;//展开内容


        public RelativeLayout bg_type_layout;


    }

    //旧抵用券布局
    public int[] viewid = {
            R.id.item_imageview_id, R.id.item_textview_id,
            R.id.item_price_id, R.id.item_numbers_id,
            R.id.item_validdate_id, R.id.item_imagviewcheck_id,
            R.id.item_tip_id
    };

    //新抵用券布局
    private int view_new = R.layout.adapter_cartcode_name_new;

    //新抵用券布局id
    public int[] viewid_new = {
            R.id.top_tip,
            R.id.code_type_money,
            R.id.code_type_zhe,
            R.id.avg_cost,
            R.id.code_name,
            R.id.code_typestr,
            R.id.type_name,
            R.id.life_end,
            R.id.bt_name,
            R.id.is_brandcode,
            R.id.bg_type_layout,
            R.id.buttom_details_layout};

    public AdapterCartCodes(LayoutInflater inflater, List<EntityCartCodeInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    public Object getItem(int position) {
        return infos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Two types give the list separate recycle pools, which is why getView can cast a reused
     * view's tag by type without checking it.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // typeid 1 maps to the old layout and 2 to the new one; any other value is passed to the
        // superclass.
        if (infos.get(position).getTypeid() == 1) {
            return OLD_TYPE;
        } else if (infos.get(position).getTypeid() == 2) {
            return NEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        //0 old  1 new
        int type = getItemViewType(position);

        ViewHolder_old holder_old = null;
        ViewHolder_new holder_new = null;
        View view = null;
        // Declared final so the arrow's click listener below can read and flip this entity's check
        // flag.
        final EntityCartCodeInfo info = infos.get(position);
        if (convertView == null) {
            view = getInflater().inflate(this.view, null);
            holder_new = new ViewHolder_new();
            switch (type) {
                // Case 0 is OLD_TYPE and case 1 is NEW_TYPE, matching the values getItemViewType
                // returns.
                case 0:
                    holder_old = new ViewHolder_old();
                    holder_old.topbToothImg = (EpetImageView) view
                            .findViewById(viewid[0]);
                    holder_old.txtTitle = (EpetTextView) view
                            .findViewById(viewid[1]);
                    holder_old.txtValue = (EpetTextView) view
                            .findViewById(viewid[2]);
                    holder_old.txtCodes = (MyTextView) view
                            .findViewById(viewid[3]);
                    holder_old.txtLife = (MyTextView) view
                            .findViewById(viewid[4]);
                    holder_old.checkImageView = (EpetCheckImage) view
                            .findViewById(viewid[5]);
                    holder_old.txtDetialTip = (MyTextView) view
                            .findViewById(viewid[6]);
                    view.setTag(holder_old);
                    break;
                case 1:
                    view = getInflater().inflate(view_new, null);
                    holder_new.top_tip = (TextView) view.findViewById(viewid_new[0]);
                    holder_new.code_type_money = (WalletTextView) view.findViewById(viewid_new[1]);
                    holder_new.code_type_zhe = (WalletTextView) view.findViewById(viewid_new[2]);
                    holder_new.avg_cost = (WalletTextView) view.findViewById(viewid_new[3]);
                    holder_new.code_name = (WalletTextView) view.findViewById(viewid_new[4]);
                    holder_new.code_typestr = (WalletTextView) view.findViewById(viewid_new[5]);
                    holder_new.type_name = (TextView) view.findViewById(viewid_new[6]);
                    holder_new.life_end = (TextView) view.findViewById(viewid_new[7]);
                    holder_new.bt_name = (WalletTextView) view.findViewById(viewid_new[8]);
                    holder_new.is_brandCode = (ImageView) view.findViewById(viewid_new[9]);
                    holder_new.bg_type_layout = (RelativeLayout) view.findViewById(viewid_new[10]);

                    //详情页
                    holder_new.buttom_details_layout = (RelativeLayout) view.findViewById(viewid_new[11]);
                    // These three views are looked up by id directly rather than through
                    // viewid_new.
                    holder_new.open_bottom = (ImageView) view.findViewById(R.id.open_bottom);
                    holder_new.txt_bottom = (TextView) view.findViewById(R.id.txt_bottom);


                    holder_new.bt_image = (ImageView) view.findViewById(R.id.bt_img);

                    view.setTag(holder_new);

                    break;
            }
        } else {
            view = convertView;
            // A recycled view always comes from the same type's pool, so its tag already holds the
            // matching holder class.
            switch (type) {
                case 0:
                    holder_old = (ViewHolder_old) view.getTag();
                    break;
                case 1:
                    holder_new = (ViewHolder_new) view.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                // A tp of 1 gives the active style with the check image visible; every other tp
                // greys the title and amount and hides the check image.
                if (info.getTp() == 1) {//当tp为1时展示
                    holder_old.topbToothImg.setBackgroundResource(R.drawable.ic_code_tp_one, R.drawable.ic_code_tp_one_bv10);
                    holder_old.txtTitle.notifyDataChanged();
                    holder_old.txtValue.notifyDataChanged();
                    holder_old.checkImageView.setVisibility(View.VISIBLE);
                } else {
                    holder_old.topbToothImg.setBackgroundResource(R.drawable.ic_code_tp_two);
                    holder_old.txtTitle.setTextColor(context.getResources().getColor(R.color.main_color_txt_gray9));
                    holder_old.txtValue.setTextColor(context.getResources().getColor(R.color.main_color_txt_gray9));
                    holder_old.checkImageView.setVisibility(View.GONE);
                }
                holder_old.txtTitle.setTextHtml(info.getType_str());
                holder_old.txtValue.setTextHtml(info.getAvg_cost());
                // The code is wrapped in brackets, for example a code of A12 is shown as "(A12)".
                holder_old.txtCodes.setTextHtml("(" + info.getCode() + ")");
                holder_old.txtLife.setTextHtml(info.getTimes());
                holder_old.checkImageView.setChecked(info.isCheck());
                holder_old.txtDetialTip.setTextHtml(info.getTip());
                break;
            case 1:
                // Newer layout: plain setText for the text fields, then the visibility and colour
                // rules below, each driven by entity fields.
                info.getLife_end();

                holder_new.top_tip.setText(info.getTop_tip());
                holder_new.avg_cost.setText(info.getAvg_cost());
                holder_new.code_name.setText(info.getCode_name());
                holder_new.code_typestr.setText(info.getCode_typestr());
                holder_new.type_name.setText(info.getType_name());
                holder_new.life_end.setText(info.getShow_time());


                //如果有详情内容显示出来
                if (info.getTip().equals("")) {
                    holder_new.buttom_details_layout.setVisibility(View.GONE);
                } else {
                    holder_new.buttom_details_layout.setVisibility(View.VISIBLE);
                }

                //根据bt_name 控制按钮显示和隐藏
                String bt_name = info.getButton().getBt_name();
                if (!"".equals(bt_name) && bt_name != null) {
                    holder_new.bt_name.setText(bt_name);
                    holder_new.bt_name.setVisibility(View.VISIBLE);
                    holder_new.bt_name.setClickable(true);
                } else {
                    holder_new.bt_name.setVisibility(View.GONE);
                }


                //角标状态控制
                int code_type = info.getCode_type();
                if (code_type == 0) {
                    holder_new.code_type_money.setVisibility(View.VISIBLE);
                    holder_new.code_type_zhe.setVisibility(View.GONE);
                } else if (code_type == 1) {
                    holder_new.code_type_money.setVisibility(View.GONE);
                    holder_new.code_type_zhe.setVisibility(View.VISIBLE);
                }

                //判断显示是品牌图标
                int bg_type = info.getBg_type();

                // The brand icon depends on is_brandCode and on whether bg_type is 5 with tp 1.
                // For example is_brandCode 1, bg_type 5, tp 1 gives icon_code_03_sp; the same with
                // tp 2 gives icon_code_03_no.
                int is_brandCode = info.getIs_brandCode();
                if (is_brandCode == 0) {
                    holder_new.is_brandCode.setBackgroundResource(bg_type == 5 && info.getTp() == 1 ? R.drawable.icon_code_name_03_g_sp2 : R.drawable.icon_code_name_03_g_sp);
                } else if (is_brandCode == 1) {
                    holder_new.is_brandCode.setBackgroundResource(bg_type == 5 && info.getTp() == 1 ? R.drawable.icon_code_03_sp : R.drawable.icon_code_03_no);
                }

                //按钮控制 可使用和已过期状态
                String checked = info.getChecked();//1可使用
                if (checked.equals("0")) {
                    holder_new.bt_name.setBackgroundResource(R.drawable.button_none_background);
                    holder_new.bt_name.setTextColor(context.getResources().getColor(R.color.widget_white));
                    holder_new.bt_image.setSelected(false);
                    holder_new.bt_image.setImageResource(R.drawable.icon_code_no_02);
                } else if (checked.equals("1")) {
                    holder_new.bt_name.setBackgroundResource(R.drawable.bg_fang_btn_white_foucs);
                    holder_new.bt_name.setMyTextColor(bg_type, info.getTp());
                    holder_new.bt_image.setSelected(true);
                    holder_new.bt_image.setImageResource(R.drawable.icon_code_check_01);

                }


                // These two fields are reset to white before the bg_type branch because a recycled
                // row may still carry the gray3 colour set for bg_type 5.
                holder_new.type_name.setTextColor(ContextCompat.getColor(context, R.color.widget_white));
                holder_new.life_end.setTextColor(ContextCompat.getColor(context, R.color.widget_white));

                //大体背景颜色块
                holder_new.code_type_money.setMyBackgroundResource(bg_type, info.getTp());
                holder_new.code_type_zhe.setMyBackgroundResource(bg_type, info.getTp());


                holder_new.code_name.setMyTextColor(bg_type, info.getTp());
                holder_new.code_typestr.setMyTextColor(bg_type, info.getTp());

                holder_new.avg_cost.setMyTextColor(bg_type, info.getTp());

                // The values 0, 1, 2, 3 and 5 each pick a background; any other bg_type keeps the
                // previous background. Only 5 switches the type name and expiry text to dark gray.
                if (bg_type == 0) {//背景墙色
                    holder_new.bg_type_layout.setBackgroundResource(R.drawable.miyue_code_bg);
                } else if (bg_type == 1) {
                    holder_new.bg_type_layout.setBackgroundResource(R.drawable.zhiyue_code_bg);
                } else if (bg_type == 2) {
                    holder_new.bg_type_layout.setBackgroundResource(R.drawable.lingzhi_code_bg);
                } else if (bg_type == 3) {
                    holder_new.bg_type_layout.setBackgroundResource(R.drawable.yueshu_code_bg);
                } else if (bg_type == 5) {
                    holder_new.bg_type_layout.setBackgroundResource(R.drawable.qita_code_bg);
                    holder_new.type_name.setTextColor(ContextCompat.getColor(this.context, R.color.main_color_txt_gray3));
                    holder_new.life_end.setTextColor(ContextCompat.getColor(this.context, R.color.main_color_txt_gray3));
                }


                // This runs after the bg_type choice, so tp 4 always ends with the gray
                // background. It also removes the image click; for other tp values the image gets
                // an OnAdapterClick built with 1 and this position.
                if (info.getTp() == 4) {
                    //灰色 时背景色
                    holder_new.bg_type_layout.setBackgroundResource(R.drawable.hui_code_bg);
                    //控制按钮点击
                    holder_new.bt_image.setOnClickListener(null);
                } else {
                    holder_new.bt_image.setOnClickListener(new OnAdapterClick(1, position));
                }
                // The tip is rendered as HTML. Expansion is restored from the entity's check flag,
                // so a recycled row shows this entry's state rather than the previous one's, with
                // the arrow at 180 degrees when open.
                holder_new.txt_bottom.setText(Html.fromHtml(info.getTip()));
                holder_new.txt_bottom.setVisibility(info.isCheck() ? View.VISIBLE : View.GONE);
                holder_new.open_bottom.setRotation(info.isCheck() ? 180 : 0);

                final ImageView open_bottom = holder_new.open_bottom;
                final TextView txt_bottom = holder_new.txt_bottom;

                // Opening animates the arrow from 0 to 180 degrees, and closing from 180 to 360,
                // which looks the same as the 0 that the next bind sets. The flag is written to
                // the entity so it survives scrolling.
                holder_new.open_bottom.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (!info.isCheck()) {//如果是关闭的  则打开
                            info.setCheck(true);
                            ObjectAnimator.ofFloat(open_bottom, "rotation",
                                    0, 180)
                                    .setDuration(300)
                                    .start();

                            //展开详细内容
                            txt_bottom.setVisibility(View.VISIBLE);


                        } else {
                            info.setCheck(false);
                            ObjectAnimator.ofFloat(open_bottom, "rotation",
                                    180, 360)
                                    .setDuration(300)
                                    .start();
                            //隐藏详细内容
                            txt_bottom.setVisibility(View.GONE);
                        }
                        // The click is reported to Sensors Data analytics after the row's state
                        // has been toggled.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;

        }
        return view;
    }

    /**
     * Only replaces the list reference; it does not call notifyDataSetChanged itself.
     */
    public void setInfos(List<EntityCartCodeInfo> infos) {
        this.infos = infos;
    }

}
