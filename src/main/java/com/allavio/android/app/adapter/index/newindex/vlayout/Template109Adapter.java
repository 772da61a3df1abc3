/*
 * Renders the lottery turntable block of the index page as one vlayout section, binding a
 * background image, a featured goods card and a nested vertical list of recent winners from an
 * EntityTemplate109. The background loads first. The right-side goods data then fills the card,
 * and the left-side user list feeds an inner RecyclerView adapter. The turnTableLeftData field is
 * shared state that is set on each bind and read lazily by that inner adapter. Taps on a winner
 * row are routed through the main container's click, so a winner row and the card both open the
 * goods target.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityLotteryLeftData;
import com.allavio.android.app.entity.templeteindex.EntityLotteryRightData;
import com.allavio.android.app.entity.templeteindex.EntityLotteryUser;
import com.allavio.android.app.entity.templeteindex.EntityTemplate109;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

/**
 *
 * @decrite 数据渲染模板（转盘抽奖）
 */
public class Template109Adapter extends SubAdapter {
    /**
     * Holds the template passed to the constructors that take one; binding casts it to
     * EntityTemplate109 and stops when it is null.
     */
    public BasicEntity entityBasicTemplete;
    private boolean init;
    private OnSubMenuListener listener;
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field rather than a local so the inner winners adapter reads the data from the
     * latest bind whenever it asks for rows.
     */
    private EntityLotteryLeftData turnTableLeftData;
    private ViewGroup parent;


    /**
     * Does not store a template, so entityBasicTemplete stays null and binding ends right after
     * the super call unless the public field is assigned elsewhere.
     */
    public Template109Adapter(Context context, LayoutHelper layoutHelper, int viewTypeItem) {
        super(context, layoutHelper, viewTypeItem);
    }

    public Template109Adapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                              @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewTypeItem, layoutParams);
    }

    public Template109Adapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                              EntityBasicTemplete entityBasicTemplete) {
        super(context, layoutHelper, viewTypeItem, entityBasicTemplete);
        this.entityBasicTemplete = entityBasicTemplete;
    }

    public Template109Adapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                              EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewTypeItem, entityBasicTemplete, layoutParams);
        this.entityBasicTemplete = entityBasicTemplete;

    }

    /**
     * Also stores the listener, which can be replaced later through setListener.
     */
    public Template109Adapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                              EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                              OnSubMenuListener listener) {
        super(context, layoutHelper, viewTypeItem, entityBasicTemplete, layoutParams);
        this.entityBasicTemplete = entityBasicTemplete;
        this.listener = listener;
    }

    /**
     * Every position reports 109, so onCreateViewHolder's comparison against getItemViewType(0)
     * matches this type and inflates the turntable layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 109;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public void setListener(OnSubMenuListener listener) {
        this.listener = listener;
    }

    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires the stored template to be an EntityTemplate109; a non-null template of
        // another type would throw ClassCastException before the null check is reached.
        EntityTemplate109 entityTemplate = (EntityTemplate109) entityBasicTemplete;
        if (entityTemplate == null) {
            return;
        }
        // Assigned before the goods checks below; the right-hand data is captured as final so the
        // card click listener can read it later.
        turnTableLeftData = entityTemplate.getList().getLottery().getLeft_data();
        final EntityLotteryRightData turnTableRightData = entityTemplate.getList().getLottery().getRight_data();
        TextView tvGoodsTitle = holder.itemView.findViewById(R.id.tv_goods_title);//商品标题
        TextView tvGoodsPrice = holder.itemView.findViewById(R.id.tv_goods_price);//商品价格
        ImageView ivGoodsIcon = holder.itemView.findViewById(R.id.iv_goods_icon);//商品图标
        TextView tvGoodsNow = holder.itemView.findViewById(R.id.tv_goods_now);//按钮文字
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recycler_view_lottery_win);//中奖列表
        LinearLayout llMainLottery = holder.itemView.findViewById(R.id.ll_main_lottery_container);//整个转盘的父容器
        ImageView ivBg = holder.itemView.findViewById(R.id.iv_catch_up);//背景视图

        // The background is applied before the goods checks, so it shows even when binding returns
        // early; without a usable URL, the bundled turntable drawable is used instead.
        EntityImage bg = entityTemplate.getList().getBackground_image();
        if (bg != null && !TextUtils.isEmpty(bg.getImage())) {
            GlideImageLoader2.getInstance().displayWithScaleType(ivBg, bg.getImage(), ImageView.ScaleType.FIT_XY);
        } else
            ivBg.setBackgroundResource(R.drawable.ic_turntable_bg);
        // Missing right data or goods stops binding here, leaving the card texts, the winners list
        // and the container click unset for this holder.
        if (turnTableRightData == null)
            return;
        if (turnTableRightData.getGoods() == null)
            return;
        tvGoodsTitle.setText(turnTableRightData.getGoods().getSubject());
        tvGoodsPrice.setText(turnTableRightData.getGoods().getSale_price());
        tvGoodsNow.setText(turnTableRightData.getGoods().getButton());
        GlideImageLoader2.getInstance().display(ivGoodsIcon, turnTableRightData.getGoods().getImage().getImage());
        //转盘数据
        //中奖信息
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is created on every bind; its row count and rows come from
        // turnTableLeftData at the moment the inner list asks for them.
        recyclerView.setAdapter(new RecyclerView.Adapter<LotteryViewHolder>() {
            @NonNull
            @Override
            public LotteryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new LotteryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_lottery_win_info_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull LotteryViewHolder holder, int position) {
                // Only reached when getItemCount is above zero, which already means the user list
                // is non-null.
                EntityLotteryUser turnTableLeftDatum = turnTableLeftData.getUser().get(position);
                holder.mTvWinningUserNameFirst.setText(turnTableLeftDatum.getUsername());
                holder.mTvWinningGoodsNameFirst.setText(turnTableLeftDatum.getSubject());
                holder.mTvWinningGoodsPriceFirst.setText(turnTableLeftDatum.getSale_price());
                // The badge and divider depend on the total number of winners. For 3 winners,
                // positions 0, 1 and 2 get bg_one, bg_three and bg_two, with the divider shown on
                // the first two. For 2 winners, positions 0 and 1 get bg_one and bg_three, with
                // both dividers shown. For 1 winner, the single row gets bg_one and no divider.
                switch (getItemCount()) {
                    case 3:
                        if (position == 0) {
                            holder.mViewWinningLine.setVisibility(View.VISIBLE);
                            holder.mIvWinningLevelFirst.setBackgroundResource(R.drawable.bg_one);
                        } else if (position == 1) {
                            holder.mViewWinningLine.setVisibility(View.VISIBLE);
                            holder.mIvWinningLevelFirst.setBackgroundResource(R.drawable.bg_three);

                        } else if (position == 2) {
                            holder.mViewWinningLine.setVisibility(View.GONE);
                            holder.mIvWinningLevelFirst.setBackgroundResource(R.drawable.bg_two);

                        } else {
                            holder.mViewWinningLine.setVisibility(View.GONE);
                        }
                        break;

                    case 2:
                        if (position == 0) {
                            holder.mViewWinningLine.setVisibility(View.VISIBLE);
                            holder.mIvWinningLevelFirst.setBackgroundResource(R.drawable.bg_one);
                        } else if (position == 1) {
                            holder.mViewWinningLine.setVisibility(View.VISIBLE);
                            holder.mIvWinningLevelFirst.setBackgroundResource(R.drawable.bg_three);

                        } else {
                            holder.mViewWinningLine.setVisibility(View.GONE);
                        }
                        break;

                    case 1:
                        holder.mIvWinningLevelFirst.setBackgroundResource(R.drawable.bg_one);
                        holder.mViewWinningLine.setVisibility(View.GONE);

                        break;

                    // Counts above 3 land here; only the divider is hidden and the badge
                    // background is left as it was.
                    default:
                        holder.mViewWinningLine.setVisibility(View.GONE);

                }
                // A winner row click forwards to the container's click, so it runs the same goods
                // jump and tracking; the null check covers a layout without that container.
                holder.llLotteryMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (llMainLottery != null) {
                            llMainLottery.performClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }


            @Override
            public int getItemCount() {
                // Null left data or a null user list gives zero rows, so the winners list is
                // simply empty.
                return turnTableLeftData == null || turnTableLeftData.getUser() == null ? 0 : turnTableLeftData.getUser().size();
            }
        });


        //点击整个商品
        llMainLottery.setOnClickListener(new View.OnClickListener() {
            // Builds the jump from the goods target mode and param captured at bind time, opens
            // it, then logs the tap with SensorsData.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //普通商品点击
                EntityAdvInfo target = new EntityAdvInfo(turnTableRightData.getGoods().getTarget().getMode(), turnTableRightData.getGoods().getTarget().getParam());
                target.Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }


    /**
     * The empty override does no cleanup on recycling; each bind rebuilds the texts, images, inner
     * adapter and listeners anyway.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        this.parent = parent;
        // Since getItemViewType always returns 109, this branch handles the section's own rows;
        // other types fall back to SubAdapter.
        if (type == getItemViewType(0)) {
            return new MainViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.vlayout_turntable_main, parent, false));
        } else
            return super.onCreateViewHolder(parent, type);
    }

    /**
     * 中奖信息内容
     */
    class LotteryViewHolder extends RecyclerView.ViewHolder {
        TextView mTvWinningUserNameFirst;//中奖用户名
        TextView mTvWinningGoodsNameFirst;//中奖商品名称
        TextView mTvWinningGoodsPriceFirst;//中奖商品价格
        ImageView mIvWinningLevelFirst;//中奖等级
        View mViewWinningLine;//中奖分割线

        LinearLayout llLotteryMain;

        /**
         * Looks up each row's child views once when the holder is created, so binding only sets
         * text, badge and divider.
         */
        public LotteryViewHolder(View item) {
            super(item);
            mTvWinningUserNameFirst = item.findViewById(R.id.tv_winning_user_name_first);
            mTvWinningGoodsNameFirst = item.findViewById(R.id.tv_winning_goods_name_first);
            mTvWinningGoodsPriceFirst = item.findViewById(R.id.tv_winning_goods_price_first);
            mIvWinningLevelFirst = item.findViewById(R.id.iv_winning_level_first);
            mViewWinningLine = item.findViewById(R.id.view_winning_line);
            llLotteryMain = item.findViewById(R.id.ll_lottery_win_first);
        }
    }
}
