/*
 * Builds the rows of a voucher list in one of three layouts, old, new and v505, and each has its
 * own layout resource, id array and holder class. getView asks getItemViewType, which defers to
 * BitmapAdapter, for the row type and compares it with OLD_TYPE, NEW_TYPE and V505_TYPE. On a
 * fresh row it inflates the matching layout, fills that type's holder with views found through the
 * id array in index order, and stores the holder as the view tag. On a recycled row it reads the
 * holder back from the tag. Because views are found by index, each id array must stay in step with
 * its holder's fields.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletCodeInfo;
import com.allavio.android.app.view.image.skin.EpetImageView;
import com.allavio.android.app.view.myepet.wallet.WalletTextView;
import com.allavio.android.app.view.mytextviews.skin.EpetTextView;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 我的代金券的适配器
 */
public class AdapterWalletCodes extends BitmapAdapter {
    /**
     * Held by reference and read by position in getView; getCount treats null as an empty list.
     */
    private List<EntityWalletCodeInfo> infos;

    private int view=R.layout.item_walletcodes_listview_layout_item_type1;
    /**
     * Eight ids, indexes 0 to 7, read in order into holder_old: icon, type, goods, value, code,
     * time, state and detail.
     */
    public int[] viewid={R.id.iconImg,R.id.typeTxt,R.id.txtGoods,R.id.valueTxt,R.id.codeTxt,R.id.timeTxt,R.id.codeState
            ,R.id.detialTxt};

    private int view_new=R.layout.item_walletcodes_listview_layout_item_v420;
    /**
     * Fourteen ids, indexes 0 to 13, read in order into holder_new; the button image is not in
     * this array.
     */
    public int[] viewid_new={R.id.top_tip,R.id.type_name,R.id.bg_type_layout,R.id.code_name,R.id.code_typestr,R.id.bt_name,R.id.avg_cost,R.id.life_end,R.id.code_type_money,R.id.code_type_zhe,R.id.open_bottom,R.id.txt_bottom,R.id.is_brandCode,R.id.image_used_overdue};

    private int view_v505=R.layout.item_walletcodes_listview_layout_item_v505;//新版本品牌优惠券
    /**
     * Twelve ids, indexes 0 to 11, read in order into holder_v505 from leftlayout to bottomtitle.
     */
    public int[] viewid_v505={R.id.leftlayout,R.id.pricetxt,R.id.lefttxt,R.id.rigthtxt,R.id.rigthtime,R.id.btntxt,R.id.pointimg,R.id.lineview,R.id.bottomlayout,R.id.bottomtxt,R.id.bottomrecyclerview,R.id.bottomtitle};


    /**
     * These values double as ListView view types, so each must lie between 0 and
     * getViewTypeCount() minus 1, that is 0 to 2.
     */
    private final int OLD_TYPE=0;
    private final int NEW_TYPE=1;
    private final int V505_TYPE=2;
    public AdapterWalletCodes(LayoutInflater inflater, List<EntityWalletCodeInfo> infos) {
        super(inflater);
        this.infos=infos;
    }

    @Override
    public int getCount() {
        return infos==null?0:infos.size();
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
    public int getViewTypeCount() {
        // Must equal the number of type constants above, since ListView keeps one recycle pool per
        // type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to BitmapAdapter; whatever it returns is compared with the three type constants
        // to choose the layout.
        return super.getItemViewType(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder_old holder_old=null;
        ViewHolder_new holder_new=null;
        ViewHolder_v505 holder_v505=null;

        int type=getItemViewType(position);
        // Read before any inflation, so an out-of-range position fails here with
        // IndexOutOfBoundsException before a view is built.
        EntityWalletCodeInfo entityWalletCodeInfo=infos.get(position);
        if(null==convertView){
            // All three holders are created, but only the one matching the type is filled and
            // tagged; the other two are dropped.
            holder_old=new ViewHolder_old();
            holder_new=new ViewHolder_new();
            holder_v505=new ViewHolder_v505();
            // Each branch inflates its own layout and tags its own holder, so a view is only ever
            // reused within its own type.
            if(type==OLD_TYPE){
                convertView=getInflater().inflate(view,null);
                //头像
                holder_old.imgTooth= (EpetImageView) convertView.findViewById(viewid[0]);
                //标题
                holder_old.txtType= (EpetTextView) convertView.findViewById(viewid[1]);
                //商品名
                holder_old.txtGoods= (MyTextView) convertView.findViewById(viewid[2]);
                //价格
                holder_old.txtValue= (EpetTextView) convertView.findViewById(viewid[3]);
                //编号
                holder_old.txtCodes= (MyTextView) convertView.findViewById(viewid[4]);
                //使用有效期
                holder_old.txtTimes= (MyTextView) convertView.findViewById(viewid[5]);
                //券的状态
                holder_old.codeState= (ImageView) convertView.findViewById(viewid[6]);
                //详情
                holder_old.txtDetial= (MyTextView) convertView.findViewById(viewid[7]);

                convertView.setTag(holder_old);
            }else if(type==NEW_TYPE){
                convertView=getInflater().inflate(view_new,null);
                holder_new.top_tip= (TextView) convertView.findViewById(viewid_new[0]);
                /*
                  优惠券头部信息
                 */
                holder_new.type_name= (TextView) convertView.findViewById(viewid_new[1]);
                holder_new.bg_type_layout= (RelativeLayout) convertView.findViewById(viewid_new[2]);
                holder_new.code_name= (WalletTextView) convertView.findViewById(viewid_new[3]);
                holder_new.code_typestr= (WalletTextView) convertView.findViewById(viewid_new[4]);
                //按钮
                holder_new.bt_name= (WalletTextView) convertView.findViewById(viewid_new[5]);
                //平均价格
                holder_new.avg_cost= (WalletTextView) convertView.findViewById(viewid_new[6]);
                //有效期信息
                holder_new.life_end= (TextView) convertView.findViewById(viewid_new[7]);
                holder_new.code_type_money= (WalletTextView) convertView.findViewById(viewid_new[8]);
                holder_new.code_type_zhe= (WalletTextView) convertView.findViewById(viewid_new[9]);
                holder_new.open_bottom= (ImageView) convertView.findViewById(viewid_new[10]);
                //关于头部的使用说明
                holder_new.txt_bottom= (TextView) convertView.findViewById(viewid_new[11]);


                holder_new.is_brandCode= (ImageView) convertView.findViewById(viewid_new[12]);
                holder_new.image_used_overdue= (ImageView) convertView.findViewById(viewid_new[13]);
                holder_new.bt_image= (ImageView) convertView.findViewById(R.id.bt_image);

                convertView.setTag(holder_new);
            }else if(type==V505_TYPE){
                convertView=getInflater().inflate(view_v505,null);
                holder_v505.leftlayout= (LinearLayout) convertView.findViewById(viewid_v505[0]);
                holder_v505.pricetxt= (MyTextView) convertView.findViewById(viewid_v505[1]);
                holder_v505.lefttxt= (MyTextView) convertView.findViewById(viewid_v505[2]);
                holder_v505.rigthtxt= (MyTextView) convertView.findViewById(viewid_v505[3]);
                holder_v505.rigthtime= (MyTextView) convertView.findViewById(viewid_v505[4]);
                holder_v505.btntxt= (MyTextView) convertView.findViewById(viewid_v505[5]);
                holder_v505.pointimg= (MyImageView) convertView.findViewById(viewid_v505[6]);
                holder_v505.lineview= convertView.findViewById(viewid_v505[7]);
                holder_v505.bottomlayout= (LinearLayout) convertView.findViewById(viewid_v505[8]);
                holder_v505.bottomtxt= (MyTextView) convertView.findViewById(viewid_v505[9]);
                holder_v505.bottomrecyclerview= (MyRecyclerView) convertView.findViewById(viewid_v505[10]);
                holder_v505.bottomtitle= (LinearLayout)convertView.findViewById(viewid_v505[11]);
                convertView.setTag(holder_v505);
            }
        }else {
            switch (type){
                case OLD_TYPE:
                    holder_old= (ViewHolder_old) convertView.getTag();
                    break;
                case NEW_TYPE:
                    holder_new= (ViewHolder_new) convertView.getTag();
                    break;
                case V505_TYPE:
                    holder_v505= (ViewHolder_v505) convertView.getTag();
                    break;
            }
        }
        return convertView;
    }

    /*
        定义一个新的ViewHolder
     */
    class ViewHolder_old {
        //头像
        public EpetImageView imgTooth;
        //型号
        public EpetTextView txtType;
        //商品名
        public MyTextView txtGoods;
        //标价
        public EpetTextView txtValue;
        //券号，券码
        public MyTextView txtCodes;
        //过期时间
        public MyTextView txtTimes;
        //优惠券标记
        public ImageView codeState;
        //详细
        public MyTextView txtDetial;
    }

    /*
   定义一个新的ViewHolder
    */
    class ViewHolder_new {
        /**
         * Filled from viewid_new[0]; the fields after it take indexes 1 to 13 in the order getView
         * reads them, apart from bt_image.
         */
        public TextView top_tip;
        /*
           优惠券头部信息
         */
        public TextView type_name;
        /**
         * Cast to RelativeLayout, so the view with this id in the layout must be a RelativeLayout
         * or the cast throws.
         */
        public RelativeLayout  bg_type_layout;
        //优惠券名称
        public WalletTextView code_name;
        //优惠券  名称 或型号
        public WalletTextView code_typestr;
        public WalletTextView bt_name;
        public WalletTextView avg_cost;
        public TextView life_end;
        public WalletTextView code_type_money;
        public WalletTextView code_type_zhe;
        public ImageView open_bottom;
        //关于头部的使用说明
        public TextView txt_bottom;

        //品牌优惠券
        public ImageView is_brandCode;

        /**
         * The only field in this holder found outside viewid_new, directly through R.id.bt_image,
         * so reordering the array leaves it alone.
         */
        public View bt_image;
        //是否使用过或是过期
       public ImageView image_used_overdue;

    }
    /*
    定义一个新的ViewHolder
     */
    class ViewHolder_v505 {
        /**
         * Filled from viewid_v505[0]; pricetxt through bottomrecyclerview take indexes 1 to 10,
         * and bottomtitle takes 11.
         */
        public LinearLayout leftlayout;
        public MyTextView pricetxt;
        public MyTextView lefttxt;
        public MyTextView rigthtxt;
        public MyTextView rigthtime;
        public MyTextView btntxt;
        public MyImageView pointimg;
        public View lineview;
        public LinearLayout bottomlayout;
        public MyTextView bottomtxt;
        public MyRecyclerView bottomrecyclerview;
        public ImageView brandCode;
        public LinearLayout bottomtitle;
    }
}
