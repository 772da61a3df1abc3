/*
 * Shows an order's goods as a bottom-anchored popup window. onCreate reads a URL-safe Base64 JSON
 * extra plus a title and a source marker, builds the views, then parses the JSON in initData.
 * Goods rows go into one adapter. Order-level gifts go into a second adapter whose RecyclerView
 * sits in a footer view, and that footer is attached to the goods adapter only when gifts exist.
 * Each goods row can also nest one RecyclerView per gift group, rebuilt on every bind. Taps open
 * goods detail only when the source marker equals "orderDetial", and closing slides the window
 * downward.
 */
package com.allavio.android.app.activity.buycar.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.entity.cart.order.EntityCartOrderGoodsInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.cart.CartItemDpOrderView;
import com.allavio.android.app.view.cart.CartItemDpView;
import com.allavio.android.app.widget.MaxHeightLinearLayout;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import dimen.DimenUtils;

// 订单商品清单
@Route(path = "cart_order_goods_inventory")
public class ActivityCartOrderGoodsInventory extends BaseActivity {

   /**
    * Root container, capped at two thirds of the screen height and padded at the bottom by the
    * system inset in initViews.
    */
   private MaxHeightLinearLayout mLlRoot;
   private TextView mTvOrderInventoryTitle;
   private ImageView mIvClosePop;
   private static final int HTTP_INIT_CODE = 0;
   /**
    * Replaced by the "titleName" extra, which may be null, and the title text falls back to "商品"
    * when this is empty.
    */
   private String titleName = "";
   /* 跳转来源 */
   private String fromActivity = "";
   private RecyclerView mRvOrderGoodsInventory;
   private Context mContext;
   /**
    * Parsed fresh on each initData call, and its goods and order_present_goods lists are copied
    * into the two lists below.
    */
   private EntityCartOrderGoodsInfo mOrderGoodsData;

   /**
    * These list instances are handed to the adapters in initViews and are never reassigned, so
    * initData clears and refills the very lists the adapters hold.
    */
   private List<EntityCartOrderGoodsInfo.GoodsBean> mOrderGoodsList = new ArrayList<>();
   private List<EntityCartOrderGoodsInfo.OrderPresentGoodsBean> mOrderGiftsList = new ArrayList<>();
   private RecyclerView mRvOrderGiftsInventory;

   @Override
   public void finish() {
      super.finish();
      // Enter animation 0 and a slide-to-bottom exit; this call has to follow super.finish() to
      // apply to this closing.
      overridePendingTransition(0, R.anim.slide_out_to_bottom);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mContext = this;
      // Full width, content height and bottom gravity make the activity sit at the bottom of the
      // screen like a sheet.
      Window dialogWindow = getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.gravity = Gravity.BOTTOM;
      dialogWindow.setAttributes(lp);
      setContentView(R.layout.activity_cart_order_gifts_inventory);
      // The gravity change is written straight into the window's attribute object and is applied
      // with the setLayout call that follows.
      getWindow().getAttributes().gravity = Gravity.BOTTOM;
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The "json" extra is required, since getBytes is called on it next and a missing extra
      // throws NullPointerException; the decoded bytes become a String in the platform default
      // charset.
      json = getIntent().getStringExtra("json");

      // URL_SAFE 方式 base64 解码
      json = new String(Base64.decode(json.getBytes(), Base64.URL_SAFE));
      // A null source marker never equals "orderDetial", so item taps then only record the click.
      titleName = getIntent().getStringExtra("titleName");
      fromActivity = getIntent().getStringExtra("fromActivity");
      // initViews must run first, because initData uses the adapters and footer view it creates.
      initViews();
      initData(json);
   }

   /**
    * 展示罗列数据
    */
   public void initData(String json) {
      // Clearing first keeps repeated calls from duplicating rows.
      mOrderGoodsList.clear();
      mOrderGiftsList.clear();
      mOrderGoodsData = JSON.parseObject(json, EntityCartOrderGoodsInfo.class);
      // The parsed goods list must be non-null, because addAll throws on null; present goods are
      // optional and checked below.
      mOrderGoodsList.addAll(mOrderGoodsData.goods);
      if (null != mOrderGoodsData.order_present_goods && mOrderGoodsData.order_present_goods.size() > 0) {
         mOrderGiftsList.addAll(mOrderGoodsData.order_present_goods);
      }
      // Fills J_choose_goods_title with the name and the goods count, e.g. null titleName and 3
      // goods give "商品" and 3.
      mTvOrderInventoryTitle.setText(String.format(mContext.getResources().getString(R.string.J_choose_goods_title), TextUtils.isEmpty(titleName) ? "商品" : titleName, mOrderGoodsList.size()));
      if (mOrderGoodsList.size() > 0) {
         // Marking the last goods row lets its bind hide the divider line, which shows only on
         // non-last rows without sub gifts.
         mOrderGoodsList.get(mOrderGoodsList.size() - 1).isLast = true;
         mGoodsAdapter.setNewData(mOrderGoodsList);
      }
      if (null != mOrderGiftsList && mOrderGiftsList.size() > 0) {
         // 订单赠品
         mGoodsAdapter.addFooterView(footerView);
         mGiftsAdapter.setNewData(mOrderGiftsList);
      }
   }


   private String json = "";

   @Override
   public void initViews() {
      super.initViews();
      mLlRoot = findViewById(R.id.ll_root);
      // Integer division comes before the multiply, e.g. a height of 2340 gives 780 * 2 = 1560.
      mLlRoot.setMaxHeight((getScreenH() / 3) * 2);
      mTvOrderInventoryTitle = findViewById(R.id.tv_order_inventory_title);
      mIvClosePop = findViewById(R.id.iv_close_view_pager);
      mRvOrderGoodsInventory = findViewById(R.id.rv_order_gifts_inventory);
      // Bottom padding equal to the system bottom inset keeps the last rows clear of the
      // navigation area.
      mLlRoot.setPadding(0, 0, 0, DimenUtils.getBottomInset(this));
      mRvOrderGoodsInventory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      mGoodsAdapter = new BaseQuickAdapter<EntityCartOrderGoodsInfo.GoodsBean, BaseViewHolder>(R.layout.item_order_inventory_content, mOrderGoodsList) {
         @Override
         protected void convert(BaseViewHolder helper, EntityCartOrderGoodsInfo.GoodsBean goodsBean) {
            ImageView imageView = helper.getView(R.id.item_imageview_id);
            // The view's tag holds the photo URL last loaded into it, so a recycled holder showing
            // the same photo skips reloading, and a different item gets its new URL and image.
            if (imageView.getTag() == null || !imageView.getTag().toString().equals(goodsBean.photo)) {
               imageView.setTag(goodsBean.photo);//防止加载错误
               GlideImageLoader2.getInstance().display(imageView, goodsBean.photo);
            }
            helper
               .setText(R.id.item_textview_id, goodsBean.subject)
               .setText(R.id.item_price_id, goodsBean.price)
               .setText(R.id.tv_order_goods_format, goodsBean.format)
               .setText(R.id.tv_order_goods_del, TextUtils.isEmpty(goodsBean.del) || "0".equals(goodsBean.del) ? "" : "商品删除并退款" + "x" + goodsBean.del)
               .setText(R.id.item_buy_number_id, "x" + goodsBean.buynum)
               .setVisible(R.id.ll_cart_item_gift_container, null != goodsBean.sub_present_goods && goodsBean.sub_present_goods.size() > 0)
               .setVisible(R.id.item_cart_gift_line, !goodsBean.isLast && (null == goodsBean.sub_present_goods || goodsBean.sub_present_goods.size() == 0))
               .getView(R.id.iv_goods_order_inventory_item).setOnClickListener(new View.OnClickListener() {
                  @SensorsDataInstrumented
                  @Override
                  public void onClick(View v) {
                     // Navigation happens only when opened from order detail; click tracking runs
                     // either way.
                     if ("orderDetial".equals(fromActivity)) {
                        GoActivity.goGoodsDetail(mContext, goodsBean.gid, "");
                     }
                     SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  }
               });
            LinearLayout mLlGoodsGiftContainer = (LinearLayout) helper.getView(R.id.ll_cart_item_gift_container);
            // Holders are recycled, so nested gift lists are cleared and rebuilt from the current
            // item on every bind.
            mLlGoodsGiftContainer.removeAllViews();
            if (null != goodsBean.sub_present_goods && goodsBean.sub_present_goods.size() > 0) {
               for (int i = 0, size = goodsBean.sub_present_goods.size(); i < size; i++) {
                  // isLoad is reset just before the test below, so every gift group with items
                  // gets a new nested RecyclerView on each bind.
                  goodsBean.sub_present_goods.get(i).isLoad = false;
                  if (null != goodsBean.sub_present_goods.get(i).items && goodsBean.sub_present_goods.get(i).items.size() > 0 && !goodsBean.sub_present_goods.get(i).isLoad) {
                     RecyclerView recyclerView = new RecyclerView(mContext);
                     recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                     // Flags the group's last item, in the same way as the goods list.
                     goodsBean.sub_present_goods.get(i).items.get(goodsBean.sub_present_goods.get(i).items.size() - 1).isLast = true;
                     // Nested adapter over the group's own items list, one CartItemDpView per
                     // item.
                     BaseQuickAdapter<EntityCartOrderGoodsInfo.GoodsBean.SubPresentGoodsBean.ItemsBean, BaseViewHolder> mSubGiftsAdapter = new BaseQuickAdapter<EntityCartOrderGoodsInfo.GoodsBean.SubPresentGoodsBean.ItemsBean, BaseViewHolder>(R.layout.item_goods_gift_sub, goodsBean.sub_present_goods.get(i).items) {
                        @Override
                        protected void convert(BaseViewHolder helper, EntityCartOrderGoodsInfo.GoodsBean.SubPresentGoodsBean.ItemsBean itemsBean) {
                           ((CartItemDpView) helper.getView(R.id.cart_item_dp_view)).setSubPresentGoodsBean(itemsBean);
                           helper.getView(R.id.cart_item_dp_view).setOnClickListener(new View.OnClickListener() {
                              @SensorsDataInstrumented
                              @Override
                              public void onClick(View v) {
                                 if ("orderDetial".equals(fromActivity)) {
                                    GoActivity.goGoodsDetail(mContext, itemsBean.gid, "");
                                 }
                                 SensorsDataAutoTrackHelper.trackViewOnClick(v);
                              }
                           });
                        }
                     };
                     // Header row above the group's items showing the group's
                     // present_activity_title.
                     CartItemDpOrderView mDpOrderView = new CartItemDpOrderView(mContext);
                     mDpOrderView.setTitleName(goodsBean.sub_present_goods.get(i).present_activity_title);
                     mSubGiftsAdapter.addHeaderView(mDpOrderView);
                     mSubGiftsAdapter.setNewData(goodsBean.sub_present_goods.get(i).items);
                     recyclerView.setAdapter(mSubGiftsAdapter);
                     mLlGoodsGiftContainer.addView(recyclerView);
                     goodsBean.sub_present_goods.get(i).isLoad = true;
                  }
               }
            }
         }
      };
      // The footer holds the order-level gifts RecyclerView and is attached to the goods adapter
      // by initData.
      footerView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_gift_footer, null);
      mRvOrderGiftsInventory = footerView.findViewById(R.id.rv_gift_item);
      mRvOrderGiftsInventory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      // tag.color must be a string Color.parseColor accepts, such as "#FF0000", or binding throws
      // IllegalArgumentException.
      mGiftsAdapter = new BaseQuickAdapter<EntityCartOrderGoodsInfo.OrderPresentGoodsBean, BaseViewHolder>(R.layout.item_goods_gift_main, mOrderGiftsList) {
         @Override
         protected void convert(BaseViewHolder helper, EntityCartOrderGoodsInfo.OrderPresentGoodsBean orderPresentGoodsBean) {
            helper
               .setVisible(R.id.line, false)
               .setText(R.id.titleView, orderPresentGoodsBean.tag.content)
               .setText(R.id.tv_gifts_item_goods_name, orderPresentGoodsBean.detail.goods_name)
               .setText(R.id.tv_gifts_item_count, orderPresentGoodsBean.detail.goods_number)
               .setTextColor(R.id.titleView, Color.parseColor(orderPresentGoodsBean.tag.color))
               .getView(com.allavio.android.app.order.R.id.ll_goods_gifts_item).setOnClickListener(new View.OnClickListener() {
                  @SensorsDataInstrumented
                  @Override
                  public void onClick(View v) {
                     if ("orderDetial".equals(fromActivity)) {
                        // For order gifts the goods id is taken from target.param.
                        GoActivity.goGoodsDetail(mContext, orderPresentGoodsBean.target.param, "");
                     }
                     SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  }
               });
         }
      };
      mRvOrderGiftsInventory.setAdapter(mGiftsAdapter);
      mRvOrderGoodsInventory.setAdapter(mGoodsAdapter);
      // The close icon is handled by this activity's onClick.
      mIvClosePop.setOnClickListener(this);
   }

   @SensorsDataInstrumented
   @Override
   public void onClick(View v) {
      super.onClick(v);
      // Only the close icon finishes the page, and other clicks are left to the base class.
      if (v.getId() == R.id.iv_close_view_pager) {
         finish();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }


   /**
    * Created in initViews and used by initData, which attaches footerView to the goods adapter.
    */
   private BaseQuickAdapter<EntityCartOrderGoodsInfo.GoodsBean, BaseViewHolder> mGoodsAdapter;
   private BaseQuickAdapter<EntityCartOrderGoodsInfo.OrderPresentGoodsBean, BaseViewHolder> mGiftsAdapter;
   private View footerView;

}
